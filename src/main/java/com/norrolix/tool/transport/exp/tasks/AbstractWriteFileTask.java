/*
 * Takes BufItems from a blocking queue and writes them to an export file, leaving the file format
 * to subclasses through beforeWrite, writeHeader, writeBufItem and switchToNewFile. run takes one
 * start item and opens the file and writes the header. It then writes each item until one with a
 * row count of zero arrives; at that point it writes the tail and footer and marks the task
 * SUCCESS. The shared errorOccured flag and the task's status info carry failures: handleException
 * sets the flag, clears the queue and keeps the first throwable, and handleFinally turns that
 * stored status into CANCELED or FAIL. generateFileName and getColumnValue give subclasses output
 * paths that avoid existing files, and column text formatted by SQL type.
 */
package com.norrolix.tool.transport.exp.tasks;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.dao.DataAccessException;
import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.sql.util.SQLUtil;
import com.norrolix.common.util.JdbcUtil;
import com.norrolix.common.util.MiscUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.model.TransportTaskInfo.TransportTaskStatus;
import com.norrolix.tool.preference.ToolPreference;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.TextWriter;
import com.norrolix.tool.transport.support.task.AbstractTransportTask;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Types;
import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * 写结果集到常规文件的抽象类
 */
public abstract class AbstractWriteFileTask extends AbstractTransportTask
{

    protected StringBuilder builder;

    protected TextWriter writer;

    protected BufItem bufItem;
    
    /**
     * Read from the preference once, when the task is built; when false, LOB columns are written
     * as placeholder constants instead of their content.
     */
    protected boolean exportWithLob= ToolPreference.isTableExportWithLob();
    
    /**
     * Index appended to split file names; subclasses raise it before asking generateFileName for
     * the next part.
     */
    protected int fileCount = 0;
    
    protected boolean needSplit;
    
    protected long maxSize;
    
    protected String encoding;
    
    protected String destFullFileName;
    
    /**
     * Stays null until the first generateFileName call of a split export; from then on every name
     * is derived from it.
     */
    protected String fullNameWithoutSuffix=null;

	/**
	 * Names of the columns to write and their count; subclasses fill these in beforeWrite.
	 */
	protected List<String> columns;

	protected int columnCount;
    
    public AbstractWriteFileTask( TransportTaskInfo sourceInfo, BlockingQueue<BufItem> buffer,
        TransportMetaData metaData )
    {
        super(sourceInfo,buffer,metaData);        
    }

    @Override
    public void run()
    {
        try
        {
            // The first item taken only signals the start; opening the file and writing the header
            // are skipped when another task has already set the error flag.
            taskInfo.setTimeStart(System.currentTimeMillis());
            //等待开始写入
            buffer.take();
            if(!errorOccured.get())
            {
                beforeWrite();
                writeHeader();                
            }
            for (;;)
            {
                //最后一个结果为rowCount=0的Item
                bufItem = buffer.take(); 
                // The flag is checked before the item is used, so items taken after a failure are
                // dropped. A stored status is rethrown so that handleException keeps that first
                // cause; otherwise an InterruptedException is thrown in its place.
                if (errorOccured.get())
                {
                    if(taskInfo.getStatusInfo()!=null)
                    {
                        throw (Exception)taskInfo.getStatusInfo();
                    }
                    throw new InterruptedException();
                }
                // A zero-row item marks the end of the data: the tail and footer are written once,
                // and success is recorded before finally runs.
                if (bufItem.getRowCount() == 0)
                {
                    handelRowDataTail();
                    writeFooter();
                    //成功执行任务
                    taskInfo.setStatus(TransportTaskStatus.SUCCESS);
                    observer.taskFinish();
                    return;
                }
                writeBufItem();
            }
        }
        catch (Throwable e)
        {
            // Any Throwable, including errors from subclass writes, ends the loop here;
            // handleFinally still runs afterwards and sets FAIL or CANCELED from the stored
            // status.
            handleException(e);
            return;
        }
        finally
        {
            handleFinally();
        }
    }
    
   
    /**
     * Once fullNameWithoutSuffix is set, each call returns base + "_" + fileCount + suffix; for
     * example, fileCount 2 gives "dir/name_2" plus the suffix. Otherwise the base is the
     * directory, the separator and the file name, plus the timestamp suffix when one is enabled.
     */
    protected String generateFileName()
    {
 
        if(fullNameWithoutSuffix!=null)
        {
            return new StringBuilder(fullNameWithoutSuffix).append("_").append(fileCount).append(metaData.getSelectedFileType().getFileSuffix()).toString();
        }
        String fname = taskInfo.getFileName();
        if (metaData.isGenTimestampSuffix())
        {
            fname += metaData.getTimestampSuffix();
        }
        fname = metaData.getFileDir() + SystemUtil.FILE_SEPARATOR + fname;
        String pathName = fname;
        int count = 1;
        // Unless overwriting is allowed, "(1)", "(2)" and so on are tried in turn: if name+suffix
        // and name(1)+suffix both exist, count reaches 2 and the base becomes "name(2)".
        while (!metaData.isOverwriteExistFile() && checkFileExistence(pathName+metaData.getSelectedFileType().getFileSuffix()))
        {
            pathName = fname + "(" + count + ")";
            count++;
        }
        // The de-duplicated base is kept only for split exports, so later parts share it; the
        // first part itself carries no "_n" index.
        if(metaData.isSplitFile()||metaData.isSplitByRow())
        {
            fullNameWithoutSuffix=pathName;
        }
        return pathName+metaData.getSelectedFileType().getFileSuffix();
    }
    
    private boolean checkFileExistence(String filePath)
    {
        return Files.exists(Paths.get(filePath));
    }
    
    protected abstract void beforeWrite() throws UnsupportedEncodingException, FileNotFoundException;

    protected abstract void writeHeader() throws IOException;

    protected abstract void writeBufItem() throws Throwable;
    
    protected abstract void switchToNewFile() throws IOException;
    
  
    /**
     * Looks the type up by position in the task's column info, so it relies on the buffer's column
     * order matching the source columns.
     */
    protected boolean isColumnTypeString(int columnIndex)
    {
        // 正常情况下，BUF中的列下标顺序同原始列一致
        int columnType = ((SQLColumn) taskInfo.getColumnsInfo()[columnIndex]).getType();
        return SQLUtil.isStringValue(columnType);
    }
    
    /**
     * A null value becomes the configured null string. LOB content is read only when exportWithLob
     * is on and either no size limit is set or the length is within it; otherwise a placeholder
     * constant is used. Read failures are wrapped in DataAccessException.
     */
    protected String getColumnValueLow(Object val,int columnIndex,int type)throws Exception {
         String value;
        if (val == null)
        {
            return metaData.getNullString();
        }
        value = val.toString();
        switch (type)
        {
            case Types.DATE:
            case Types.TIMESTAMP:
                if (ToolPreference.isDateTimeFormat())
                {
                    // Only a non-negative columnIndex gets the trimming; a negative index keeps
                    // the plain toString text.
                    if (columnIndex >= 0)
                    {
                        value = StringUtil.trimToEmpty(val.toString());
                        value = StringUtil.trimTime(value);
                    }
                }
                break;
            case Types.DECIMAL:
                if (val instanceof BigDecimal)
                {
                    // toPlainString avoids exponent notation, so a BigDecimal of 1E+3 is written
                    // as "1000".
                    value = ((BigDecimal) val).toPlainString();
                }
                break;
            case Types.CLOB:
            case Types.LONGVARCHAR:
                if (val instanceof Clob)
                {
                    if (exportWithLob&&(!metaData.isLimitExportLobSize()||((Clob) val).length()<=metaData.getLobSizeLimit()))
                    {
                        try
                        {
                            value = JdbcUtil.getClobData((Clob) val);
                        }
                        catch(Exception e)
                        {
                            throw new DataAccessException(e);
                        }
                    }
                    else
                    {
                        value = SQLUtil.COLUMN_VALUE_CLOB;
                    }
                }

                break;
            case Types.BLOB:
            case Types.LONGVARBINARY:
                if (val instanceof Blob)
                {

                    if (exportWithLob&&(!metaData.isLimitExportLobSize()||((Blob) val).length()<=metaData.getLobSizeLimit()))
                    {
                        try
                        {
                            //txt只能最大返回这么多（1G）
                            if(((Blob) val).length()>=1073741823L)
                            {
                                throw new IllegalArgumentException(new StringBuilder("BLOB ").append(Messages.getMessage("tool.export.page.exp_strategy.lobSize")).append(": ").append(1073741823).toString());
                            }
                            value = StringUtil.bytesToHexString(JdbcUtil.getBlobData((Blob) val),true);
                            // An empty hex result is replaced by "0x", so a zero-length BLOB is
                            // still written as a value.
                            value=StringUtil.isNotEmpty(value)?value:"0x";
                        }
                        catch(Exception e)
                        {
                            throw new DataAccessException(e);
                        }
                    }
                    else
                    {
                        value = SQLUtil.COLUMN_VALUE_BLOB;
                    }
                }
                break;
            case Types.STRUCT:
            case Types.ARRAY:
        	try {
        		// If the conversion throws, the toString text set above is kept.
        		value = SQLUtil.convertStructTOstr(val);
        	  }
        	  catch (Exception sqlExp) {
        		  // 转换失败时保留原始字符串
        	  }
        	  break;
            case Types.BINARY:
            case Types.VARBINARY:
               // Only byte arrays are turned into hex; other objects keep their toString text.
               if(val instanceof byte[])
               {
                    value = StringUtil.bytesToHexString((byte[])val,true);
               }
                break;
        }

        // When SystemUtil.getOS() is not 1, carriage returns, line feeds and tabs become spaces,
        // so that one value stays on one line.
        if (SystemUtil.getOS() != 1)
        {
            // 过滤换行符
            value = value.replaceAll("[\r\n\t]", " ");
        }
        return value;  
    }

    /**
     * Wraps the text from getColumnValueLow in psFix, but only for string-typed columns and only
     * when psFix is not empty. A value equal to the null string is returned bare, including real
     * text that happens to match it.
     */
    protected String getColumnValue(Object row, int columnIndex, String psFix) throws Throwable
    {
        SQLColumn columnInfo = (SQLColumn) taskInfo.getColumnsInfo()[columnIndex];
        String value;
        Object val = ((SQLRow) row).getValue(columnIndex);
        value=getColumnValueLow(val,columnIndex,columnInfo.getType());
        if (value.equals(metaData.getNullString()))
        {
            return value;
        }

        if (isColumnTypeString(columnIndex) && StringUtil.isNotEmpty(psFix))
        {
            // With a single quote, date and time types and types whose name contains INTERVAL are
            // quoted as they are, and other values have their quotes processed first; any other
            // psFix is added unchanged on both sides, so "\"" turns abc into "abc".
            if (psFix.equals("'"))
            {
                switch (columnInfo.getType())
                {
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        value = '\'' + value + '\'';
                        break;
                    default:
                        if (columnInfo.getTypeName() != null
                            && columnInfo.getTypeName().toUpperCase().indexOf("INTERVAL") != -1)
                        {
                            value = '\'' + value + '\'';
                        }
                        else
                        {
                            // 处理单引号
                            value = '\'' + SQLUtil.processSingleQuoteOfName(value) + '\'';
                        }
                        break;
                }
            }
            else
            {
                value = psFix + value + psFix;
            }
        }
        return value;
    }
    
    /**
     * Runs once when the end item arrives, just before writeFooter.
     */
    protected void handelRowDataTail()
    {
        //子类需要时覆写
    }
    
    protected void writeFooter() throws IOException
    {
        //子类需要时覆写
    }
    
    @Override
    protected void handleFinally()
    {
        Object statusObject = taskInfo.getStatusInfo();
        if (statusObject != null)
        {
            // The status is CANCELED only when the stored exception's message equals the localized
            // cancel text, so a change to that text turns cancels into FAIL. An exception whose
            // message is null is marked FAIL.
            if (statusObject instanceof Exception && Messages.getMessage("tool.export.page.progress.error_message.canceled").equals(((Exception)statusObject).getMessage()))
            {
                taskInfo.setStatus(TransportTaskStatus.CANCELED);
            } 
            else
            {               
                taskInfo.setStatus(TransportTaskStatus.FAIL);
            }
        }
        // Runs on every path, success included; the session is closed only when the export opened
        // its own.
        MiscUtil.close(writer);
        if (metaData.isOpenNewSession()&&session != null)
        {
            MiscUtil.close(session);
        }
        // The observer is told on success as well as on failure.
        observer.allTaskFinished();
    }
    
    @Override
    protected void handleException(Throwable e)
    {
        // Setting the flag and clearing the queue makes the other side stop and drops items not
        // yet written; only the first throwable is stored, so the earliest cause is the one
        // reported.
        errorOccured.set(true);
        buffer.clear();
        if(taskInfo.getStatusInfo()==null)
        {
            taskInfo.setStatusInfo(e);
        }
        observer.taskFail();
        e.printStackTrace();
    }
   
}
