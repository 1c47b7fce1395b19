/*
 * Writes rows into a spreadsheet through ExcelCoder, one sheet per workbook, and can start a new
 * file every maxRow rows. With multiToOne, the caller supplies the coder, writer, workbook and
 * sheet name through the setters, so several tasks add sheets to one shared workbook. In that mode
 * only the task marked multiAndFinal writes and closes it. beforeWrite builds the column list and
 * a type array for each column position. writeBufItem writes each row either as text or as typed
 * objects.
 */
package com.norrolix.tool.transport.exp.tasks;

import com.norrolix.common.excel.ExcelWriter;
import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.coder.ExcelCoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * 
 * 写结果集到excel文件任务
 *
 */
public class WriteExcelFileTask extends AbstractWriteFileTask
{
    public WriteExcelFileTask( TransportTaskInfo sourceInfo, BlockingQueue<BufItem> buffer,
        TransportMetaData metaData )
    {
        super(sourceInfo,buffer,metaData);   
    }
    
	protected ExcelCoder excelCoder=null;
	
	/**
	 * Writer for the workbook; separate from the inherited text writer field of the same name.
	 */
	protected ExcelWriter writer=null;
	
	protected Object workbook = null;
	
	protected String sheetName;
	
	protected Object sheet;
    
    protected int[] columnsType;
    /**
     * Row limit per file when splitting by row, with the header row included.
     */
    int maxRow;
    /**
     * Index of the last row written in the current sheet; -1 means nothing has been written yet.
     */
    int rowInSheet=-1;
    
    boolean multiToOne=false;
    boolean multiAndFinal=false;

	public void setMultiToOne(boolean multiToOne) {
		this.multiToOne = multiToOne;
	}

	public void setMultiAndFinal(boolean multiAndFinal) {
		this.multiAndFinal = multiAndFinal;
	}

	public void setExcelCoder(ExcelCoder excelCoder) {
		this.excelCoder = excelCoder;
	}

	public void setWriter(ExcelWriter writer) {
		this.writer = writer;
	}

	public void setWorkbook(Object workbook) {
		this.workbook = workbook;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	@Override
    protected void beforeWrite()  throws UnsupportedEncodingException, FileNotFoundException
    {
        // Only row-based splitting drives new files here.
        needSplit=metaData.isSplitByRow();
        maxRow=metaData.getSplitRowSize();
        destFullFileName = generateFileName();
        if(!this.multiToOne){
        	excelCoder=new ExcelCoder();
            writer=excelCoder.createWriter(destFullFileName);
            workbook = excelCoder.createWorkbook(destFullFileName,writer);
            
            sheetName=StringUtil.isEmpty(taskInfo.getSourceOrDestTable())?"ResultSet":taskInfo.getSourceOrDestTable();
            // Sheet names are limited to 31 characters, so longer names are cut to 28 characters
            // plus "...", which makes exactly 31.
            if(sheetName.length()>31){
            	sheetName=new StringBuilder(sheetName.substring(0,28)).append("...").toString();
            }
        }
        // A sheet is created in both modes, so in multiToOne mode the supplied workbook and sheet
        // name must already be set.
        sheet=excelCoder.createSheet(writer, workbook,sheetName,0);

        columns =
            metaData.isExportSelectedColumns() ? Arrays.asList(taskInfo
                .getSelectedColumns()) : Arrays.asList(taskInfo.getAllColumns());
        columnCount = columns.size();
        // Types are stored by position in columns. An exported column missing from the column info
        // keeps type 0, and info columns that are not exported are skipped.
        columnsType=new int[columns.size()];
        for(Object column:taskInfo.getColumnsInfo())
        {
        	SQLColumn sqlColumn=(SQLColumn) column;
            int idx = columns.indexOf(sqlColumn.getName());
            if(idx!=-1){
            	columnsType[idx]=sqlColumn.getType();
            }
        }
    }

    @Override
    protected void writeHeader() throws IOException 
    {
        if (metaData.isColNameAtFirstRow())
        {
        	excelCoder.writeSheetColumnHeader(writer, workbook, sheet, columns);
        	// The header takes row 0, so data starts at row 1.
        	rowInSheet++;
        }
    }
    
    @Override
    protected void switchToNewFile() throws IOException
    {
    	// Called before each row. With maxRow 100, a header and rows 1 to 99 give rowInSheet 99,
    	// and 100 % 100 == 0 triggers a switch, so each file holds 100 rows including the header.
    	// The new name comes from the shared base plus the raised fileCount, and rowInSheet resets
    	// to -1 before the new header.
    	if(needSplit&&rowInSheet>0&&(rowInSheet+1)%maxRow==0){
            writeFooter();
            fileCount++;
			destFullFileName = generateFileName();
			writer=excelCoder.createWriter(destFullFileName);
            workbook = excelCoder.createWorkbook(destFullFileName,writer);
            sheet=excelCoder.createSheet(writer, workbook,sheetName,0);
            rowInSheet=-1;
            writeHeader();
        }
    }
    
	protected void writeFooter() throws IOException {
		// A task sharing a workbook leaves it open unless it is the final one.
		if(!this.multiToOne||this.multiAndFinal){
			 excelCoder.writeWorkbook(writer, workbook);
			 excelCoder.closeWorkbook(writer, workbook);
		}
	}
	

    
    @Override
    protected void writeBufItem() throws Throwable
    {
        //专门对象类型写入
		for(int i=0;i<bufItem.getRowCount();i++)
		{
        	switchToNewFile();
        	rowInSheet++;
        	// In text mode each value goes through getColumnValue; otherwise the numeric values
        	// stay objects and the column types are passed along with them.
        	if(metaData.isWriteValueAsText())
            {
    			List<String> valueList=new ArrayList<String>();
    			for(int column=0;column<columnCount;column++)
        		{
        			valueList.add(getColumnValue(bufItem.getItem(i), column,null));
        			excelCoder.writeSheetRow(writer, workbook, sheet, rowInSheet, valueList);
        		}
            }
            else
            {
                List<Object> valueList=new ArrayList<Object>();
                for(int column=0;column<columnCount;column++)
                {
                	valueList.add(getColumnValueObject(bufItem.getItem(i), column,null));
                }
                excelCoder.writeSheetRow(writer, workbook, sheet, rowInSheet, valueList,columnsType);
            }
    		// Counted per row and not per item.
    		rowTransported++;
		}
    }
    
 
    protected Object getColumnValueObject(Object row, int columnIndex, String psFix) throws Throwable
    {
        SQLColumn columnInfo = (SQLColumn) taskInfo.getColumnsInfo()[columnIndex];
        Object val = ((SQLRow)row).getValue(columnIndex);
        // A null value becomes the configured null string through the text path.
        if(val==null){
        	return getColumnValue(row, columnIndex, psFix);
        }
        switch (columnInfo.getType())
        {
            case Types.BIT:
            case Types.SMALLINT:
            case Types.INTEGER:
            case Types.BIGINT:
            case Types.DOUBLE: 
            case Types.FLOAT:
            case Types.TINYINT:
                // These numeric types are returned unchanged so that cells keep numbers; DECIMAL
                // and all other types become text.
                return val;
			default:
				break;
		}
        return getColumnValue(row, columnIndex, psFix);
    }
    
    @Override
    protected void handleFinally() {
    	// Closes the workbook this task owns, or the shared one when it is the final task, on
    	// failure paths too, before the base cleanup runs.
    	if((!this.multiToOne||this.multiAndFinal) && excelCoder!=null){ 
    		excelCoder.closeWorkbook(writer, workbook);
    	}
    	super.handleFinally();
    }
}
