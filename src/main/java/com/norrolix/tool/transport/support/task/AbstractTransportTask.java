/*
 * Base for transport tasks that share a BlockingQueue of BufItem batches and an AtomicBoolean
 * error flag. The flag must be injected through setErrorOccured before stop or a subclass's run,
 * both of which dereference it. relevanTask holds a paired task that is handed the same session.
 */
package com.norrolix.tool.transport.support.task;

import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.TaskObserver;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractTransportTask implements Runnable{
    protected final static Log log = LogFactory.getLog(AbstractTransportTask.class);

    protected TransportMetaData metaData;
    protected TransportTaskInfo taskInfo;
    /**
     * Incremented by subclasses for each row handled, and read back through getRowTransported.
     */
    protected int rowTransported = 0;
    protected Session session;
    protected BlockingQueue<BufItem> buffer;
    protected AtomicBoolean errorOccured;
    protected TaskObserver observer;
    
    protected AbstractTransportTask relevanTask;

    public AbstractTransportTask(TransportTaskInfo taskInfo, BlockingQueue<BufItem> buffer, TransportMetaData metaData) {
        this.taskInfo   = taskInfo;
        this.buffer     = buffer;
        this.metaData    = metaData;
    }

    public void setSession(Session session){
        this.session = session;
        // Also makes it the current session in SessionContext, so later SessionContext lookups
        // return it.
        SessionContext.setCurrentSession(session);
    }

    public TaskObserver getObserver() {
        return observer;
    }

    public void setObserver(TaskObserver observer) {
        this.observer = observer;
    }

    public int getRowTransported() {
        return rowTransported;
    }

    public void setErrorOccured(AtomicBoolean errorOccured) {
        this.errorOccured = errorOccured;
    }
    
    
    public void setRelevanTask(AbstractTransportTask relevanTask) {
        this.relevanTask = relevanTask;
    }

    public void stop(){
        // Does not interrupt anything: AbstractDbOperateTask's read loop ends at its next check of
        // the flag.
        errorOccured.set(true);
    }

    /**
     * Does nothing here; subclasses supply the work.
     */
    public void run() {
    	
    }

    protected abstract void handleException(Throwable e);

    protected abstract void handleFinally();
}
