/*
 * Supplies the rows of a SQL query's result set to the transport base class. init runs the task's
 * SQL and stores the column names and column info on the task info. nextRow returns rows one at a
 * time and returns null when none are left. closeResource closes the result set and restores the
 * previous session when a new one was opened. When the call returns procedure results, the result
 * set taken is the one at this task's position among the tasks that share the same statement.
 */
package com.norrolix.tool.transport.exp.tasks;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.dao.DaoFactory;
import com.norrolix.common.persistence.dao.IJdbcDao;
import com.norrolix.common.persistence.jdbc.LazyResultSetProcessor;
import com.norrolix.common.persistence.model.SQLProcedure;
import com.norrolix.common.persistence.model.SQLResultSet;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.task.AbstractDbOperateTask;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;

/**
 * 读取结果集数据任务
 * 
 */
public class ExportResultSetTask extends AbstractDbOperateTask
{
    protected SQLResultSet resultSet;

    public ExportResultSetTask( TransportTaskInfo sourceInfo, BlockingQueue<BufItem> buffer,
        TransportMetaData metaData )
    {
        super(sourceInfo,buffer,metaData);
    }
    
    /**
     * Throws a RuntimeException when no result set can be found.
     */
    public void initResultSet() throws Exception
    {
        IJdbcDao jdbcDao = DaoFactory.getDao(IJdbcDao.class);
        // The result is either a single SQLResultSet or an Iterator over SQLProcedure entries, one
        // for each statement of a procedure call.
        Object result= jdbcDao.execute2(taskInfo.getRealSql(metaData),null, new LazyResultSetProcessor());
        if(result instanceof SQLResultSet)
        {
            resultSet =(SQLResultSet)result;
        }
        //如果是执行存储过程的结果
        if(result instanceof Iterator<?>)
        {
            // rsId starts as this task's index and drops by one for each task before the first one
            // with the same full statement. For example, with tasks 0 and 1 on other SQL and tasks
            // 2 to 4 sharing a statement, task 4 gets rsId 2.
            String curSql=taskInfo.getFullSqlSataement();
            int rsId=metaData.indexOfTask(taskInfo);
            for(int i=0;i<metaData.getTaskCount();i++ )
            {
                TransportTaskInfo info=metaData.getTaskInfo(i);
                if(info.getFullSqlSataement().equals(curSql))
                {
                    break;
                }
                rsId--;
            }
            // rsNum counts only non-null result sets, starting from -1, so rsId 2 selects the
            // third one that is not null.
            int rsNum=-1;
            for(Iterator<?> iterator=(Iterator<?>)result;iterator.hasNext();)
            {
                SQLProcedure sqlProcedure=(SQLProcedure)iterator.next();
                SQLResultSet curSqlResultSet=(SQLResultSet) sqlProcedure.getResult();
                if(curSqlResultSet!=null)
                {
                    rsNum++;
                }
                if(rsNum==rsId)
                {
                    resultSet = curSqlResultSet;
                    break;
                }
            }
        }
        if(resultSet==null)
        {
            throw new RuntimeException(Messages.getMessage("tool.export.page.progress.error_message.resultset"));
        }
    }
   
    @Override
    protected void init() throws Exception
    {
        initResultSet();
        taskInfo.setAllColumns(resultSet.getColumnNames());
        taskInfo.setColumnsInfo(resultSet.getColumns());
    }

    @Override
    protected SQLRow nextRow() throws Exception
    {
        // When init has not set the result set, the query runs here first; null tells the caller
        // there are no more rows.
        if(resultSet!=null)
        {
            return resultSet.hasNext()?resultSet.next():null;
        }
        else
        {
            initResultSet();
            if(resultSet==null)
            {
                return null;
            }
            return resultSet.hasNext()?resultSet.next():null;
        }
    }

    @Override
    protected void closeResource()
    {
        if (resultSet != null)
        {
            resultSet.close();
        }
        // Puts back the session that was current before this task, when the task ran on a new
        // session.
        if(metaData.isOpenNewSession()&&session!=null)
        {
            SessionContext.setCurrentSession(oldSession);
        }
    }


}
