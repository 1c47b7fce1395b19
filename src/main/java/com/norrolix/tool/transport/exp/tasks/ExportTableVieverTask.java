/*
 * Supplies export rows taken from a table viewer rather than from a fresh query. nextRow runs
 * doGetNextRow through observer.executeSync and reads either the selected elements or all items,
 * at the index given by rowTransported. The database is queried only in init, and only when column
 * names or column info are missing. That query is SELECT * on the quoted schema and table, or the
 * task's full SQL when either name is empty. Procedure results are matched to the task by the same
 * position rule as in the plain result-set export.
 */
package com.norrolix.tool.transport.exp.tasks;

import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.dao.DaoFactory;
import com.norrolix.common.persistence.dao.IJdbcDao;
import com.norrolix.common.persistence.jdbc.LazyResultSetProcessor;
import com.norrolix.common.persistence.model.SQLProcedure;
import com.norrolix.common.persistence.model.SQLResultSet;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportMetaData.ExportType;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.task.AbstractDbOperateTask;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;

public class ExportTableVieverTask extends AbstractDbOperateTask
{
    protected SQLResultSet resultSet;

  
    public ExportTableVieverTask( TransportTaskInfo sourceInfo, BlockingQueue<BufItem> buffer,
        TransportMetaData metaData )
    {
        super(sourceInfo,buffer,metaData);
    }
     
    
    public void initResultSet() throws Exception
    {
        String tableName=taskInfo.getSourceOrDestTable();
        String schemaName=taskInfo.getSourceOrDestSchema();
        // Double quotes make the identifiers case-sensitive: schema S and table T give SELECT *
        // FROM "S"."T" WHERE 1=1;.
        String queryColumnSql = "SELECT * FROM \""+schemaName+"\".\""+tableName+"\" WHERE 1=1;";
        //SQL语句转储
        if(StringUtil.isEmpty(tableName)||StringUtil.isEmpty(schemaName))
        {
            queryColumnSql=taskInfo.getFullSqlSataement();
        }
        IJdbcDao jdbcDao = DaoFactory.getDao(IJdbcDao.class);
        Object result= jdbcDao.execute(queryColumnSql,null, new LazyResultSetProcessor());
        if(result instanceof SQLResultSet)
        {
            resultSet =(SQLResultSet)result;
        }
        //如果是执行存储过程的结果
        if(result instanceof Iterator<?>)
        {
            String curSql=taskInfo.getFullSqlSataement();
            // rsId becomes this task's position among the tasks sharing its statement, and rsNum
            // counts the result sets that are not null, as in the plain result-set export.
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
    protected SQLRow nextRow() throws Exception
    {
        // The one-element array lets the Runnable hand its value back. Anything that is not an
        // SQLRow, null included, ends the rows.
        final Object[] row=new Object[1];
        observer.executeSync(new Runnable()
        {
            public void run()
            {
                row[0]=doGetNextRow((CommonTableViewer)taskInfo.getSourceTv(), rowTransported);
            };
        });
        if(row[0]instanceof SQLRow)
        {
            return (SQLRow)row[0];
        }
        else
        {
            return null;
        }
    }
    
    /**
     * The row index is the count of rows already transported. SELECTED exports index into the
     * selection array, and other exports read the data of the viewer item at that index. Past the
     * end, null is returned.
     */
    protected Object doGetNextRow(CommonTableViewer tv, int row)
    {
        Object nextRow;
        if (metaData.getExportType() == ExportType.SELECTED)
        {
            Object[] sqlRows = tv.getSelectionElements();
            int rowCount = sqlRows.length;
            if (rowCount < 0)
                return null;
            if (row >= rowCount)
                return null;
            nextRow = sqlRows[row];
        }
        else
        {
            int rowCount = tv.getElementCount();
            if (rowCount < 0)
                return null;
            if (row >= rowCount)
                return null;

            nextRow = tv.getItem(row).getData();
        }

        // A row whose status is 4 is returned as null, which nextRow treats as the end of the
        // rows.
        if (nextRow != null && ((SQLRow) nextRow).getStatus() == 4)
        {
            nextRow = null;
        }
        return nextRow;
    }
  
    @Override
    protected void init() throws Exception
    {
        // When the task info already holds column names and info, no query runs and resultSet
        // stays null, so closeResource has nothing to close.
        if(taskInfo.getAllColumns()==null||taskInfo.getColumnsInfo()== null)
        {
            initResultSet();
            if(resultSet!=null)
            {
                taskInfo.setAllColumns(resultSet.getColumnNames());
                taskInfo.setColumnsInfo(resultSet.getColumns());
            }
        }
    }


    @Override
    protected void closeResource()
    {
        if (resultSet != null)
        {
            resultSet.close();
        }
    }
}
