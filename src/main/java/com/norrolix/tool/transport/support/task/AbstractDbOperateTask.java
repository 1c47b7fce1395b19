/*
 * Reads rows through the subclass's nextRow, packs them into BufItem batches and puts them on the
 * shared queue, after switching sessions and calling init. A one-slot marker item goes in before
 * the rows when no error is flagged at the start, again on failure, and again in handleFinally,
 * which then calls closeResource.
 */
package com.norrolix.tool.transport.support.task;

import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.util.MiscUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;

import java.util.concurrent.BlockingQueue;

public abstract class AbstractDbOperateTask extends AbstractTransportTask {

	/**
	 * The 4096 default is replaced in the constructor by the metadata's read batch size.
	 */
	protected int batchSize = 2<<11;
	/**
	 * Taken from SessionContext when the task is constructed, on the constructing thread, before
	 * the constructor body copies it into session.
	 */
	protected Session oldSession = SessionContext.currentSession();

	public AbstractDbOperateTask(TransportTaskInfo taskInfo, BlockingQueue<BufItem> buffer, TransportMetaData metaData) {
		super(taskInfo, buffer, metaData);
		this.session = oldSession;
		this.batchSize = metaData.getReadBatchSize();
	}

	protected void setSession(boolean useNewSession) throws Throwable {
		this.session = getNewSession(oldSession, useNewSession);
		if (useNewSession) {
			this.session.connect();
		}
		SessionContext.setCurrentSession(this.session);
		// relevanTask must be set before this runs, since it is dereferenced here.
		relevanTask.setSession(session);
	}

	/**
	 * A null old session gives null. Otherwise the old session is reused, or a connected copy is
	 * built with its schema; the copy is closed and the error rethrown if connect or setSchema
	 * fails.
	 */
	protected Session getNewSession(Session oldSession, boolean create) throws Throwable {
		if (oldSession == null) {
			return null;
		}

		if (!create) {
			return oldSession;
		}

		Session newSession = new Session();
		newSession.reset(oldSession, true);

		try {
			newSession.connect();
			newSession.setSchema(oldSession.getSchema());
		} catch (Throwable e) {
			MiscUtil.close(newSession);
			newSession = null;
			throw e;
		}

		return newSession;
	}

	public void run() {
		try {
			
			if (! errorOccured.get() ) {
				taskInfo.setStatus(TransportTaskInfo.TransportTaskStatus.INPROGRESS);
				observer.updateUI();

				setSession(metaData.isOpenNewSession());	
				init();
				buffer.put(new BufItem(1));
			}
			BufItem bufItem = new BufItem(batchSize);

			Object element;
			while (!errorOccured.get() && (element = nextRow()) != null) {
				bufItem.putItem(element);
				rowTransported++;

				// With a batch size of 4096, 10000 rows give two full batches here and 1808 rows
				// in the final put after the loop.
				if (bufItem.isFull()) {
					buffer.put(bufItem);
					bufItem = new BufItem(batchSize);
				}
				// The limit is checked after the row is added, so a limit of 10 queues exactly 10
				// rows.
				if(metaData.isExportRowLimit() && rowTransported == metaData.getRowLimitCount()){
					break;
				}
			}

			buffer.put(bufItem);
		} catch (Throwable e) {
			handleException(e);
		} finally {
			handleFinally();
		}
	}

	protected void handleException(Throwable e) {
		taskInfo.setStatusInfo(e);
		// Raising the shared flag ends this task's read loop, and any task sharing the flag sees
		// the failure.
		errorOccured.set(true);
		e.printStackTrace();
		
		try {
			buffer.put(new BufItem(1));
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}

	protected void handleFinally() {
		try {
			buffer.put(new BufItem(1));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		closeResource();
	}

	protected abstract void init() throws Throwable;

	protected abstract Object nextRow() throws Exception;

	protected abstract void closeResource();
}
