/*
 * Streams buffered rows into one or more HTML table files. beforeWrite opens the first file and
 * fixes the column list. writeHeader emits the document head, the table head and the optional
 * title and column-name rows, writeBufItem hands each row to HtmlCoder, and writeFooter closes the
 * table and the document. When splitting is on, switchToNewFile runs before every row; once the
 * current file has reached maxSize it ends that file with a footer and starts the next with a
 * fresh header, so each file is complete HTML. The shared StringBuilder collects header and footer
 * text and is emptied after each write.
 */
package com.norrolix.tool.transport.exp.tasks;

import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.util.StringEncoder;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.TextWriter;
import com.norrolix.tool.transport.support.coder.HtmlCoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;

public class WriteHtmlFileTask extends AbstractWriteFileTask{

	protected HtmlCoder coder;
	
	public WriteHtmlFileTask(TransportTaskInfo sourceInfo, BlockingQueue<BufItem> buffer,
			TransportMetaData metaData) {
		super(sourceInfo, buffer, metaData);
	}

	@Override
	protected void beforeWrite() throws UnsupportedEncodingException,
			FileNotFoundException {
		
		this.needSplit = metaData.isSplitFile();
		// The split size is given in megabytes; the long literals keep the product in long
		// arithmetic, e.g. a setting of 10 gives 10,485,760.
		this.maxSize = metaData.getFileSplitSize() * 1024L * 1024L;
		this.coder = new HtmlCoder();
		this.encoding = metaData.getEncoding();
		this.destFullFileName = generateFileName();
		this.writer = new TextWriter(new OutputStreamWriter(new FileOutputStream(destFullFileName), encoding), needSplit, StringEncoder.getInstance(encoding));
		// 获取所有原始列对象信息
		this.columns = this.metaData.isExportSelectedColumns() ? Arrays.asList(this.taskInfo.getSelectedColumns()) : Arrays.asList(this.taskInfo.getAllColumns());
		// columnCount bounds the per-row loop in writeBufItem, so rows are read only up to the
		// selected or full column list, whichever the metadata chose.
		this.columnCount = this.columns.size();
		this.builder = new StringBuilder();
		
	}//end of beforeWrite
	
	
	@Override
	protected void writeHeader() throws IOException {
		
		this.coder.writeHead(this.builder, this.encoding);
		this.builder.append(SystemUtil.LINE_SEPARATOR);
		this.coder.writeTableHead(this.builder);
		this.builder.append(StringUtil.LINE_SEPARATOR);
		
		//---write the headline---输出表头
		if(this.metaData.isWriteTableName()){
			// Falls back to "ResultSet" when there is no table name and prefixes the schema when
			// one exists, e.g. schema HR and table EMP give "HR.EMP".
			String tableFullName = StringUtil.isEmpty(this.taskInfo.getSourceOrDestTable()) ? "ResultSet" : this.taskInfo.getSourceOrDestTable();
			tableFullName = StringUtil.isEmpty(this.taskInfo.getSourceOrDestSchema()) ? tableFullName : this.taskInfo.getSourceOrDestSchema() + "." + tableFullName;
			this.coder.writeTableNameHeader(this.builder, tableFullName, this.columnCount);
			this.builder.append(StringUtil.LINE_SEPARATOR);
		}
		//---write the headline---	
		if(this.metaData.isColNameAtFirstRow()){
			this.coder.writeColumnHeader(this.builder, this.columns);
			this.builder.append(StringUtil.LINE_SEPARATOR);
		}			
		this.writer.write(this.builder.toString());
		this.writer.flush();
		// Clearing the builder lets writeFooter and later headers reuse it without repeating this
		// text.
		this.builder.setLength(0);
	}//end of writeHeader
	
	
	@Override
	protected void switchToNewFile() throws IOException {
		// The check runs before each row, so a file can exceed maxSize by the last row written
		// into it; with splitting off, everything stays in the first file.
		if(!this.needSplit || (this.writer.getLength() < this.maxSize)){
			return;
		}
		//换新文件一定是当前文件的内容已经达到设定要求,因此头文件尾文件都需要输出
		writeFooter();
		this.writer.close();
		fileCount++;
		this.destFullFileName = generateFileName();
		this.writer = new TextWriter(new OutputStreamWriter(new FileOutputStream(this.destFullFileName), encoding), needSplit, StringEncoder.getInstance(encoding));
		this.writeHeader();
	}//end of switchToNewFile
	
	
	@Override
	protected void writeFooter() throws IOException {
		this.coder.writeTableRoot(this.builder);
		this.builder.append(StringUtil.LINE_SEPARATOR);
		this.coder.writeFoot(this.builder);
		this.writer.write(this.builder.toString());
		this.builder.setLength(0);
		this.writer.flush();
	}//end of writeFooter

	
	@Override
	protected void writeBufItem() throws Throwable {
		
		for(int i = 0; i < this.bufItem.getRowCount(); i++){
			
			//---write to file---
			switchToNewFile();
			List<Object> valueObjectList = new ArrayList<Object>();	
			SQLRow row = (SQLRow)this.bufItem.getItem(i);
			for(int column = 0; column < this.columnCount; column++){
				Object value = row.getValue(column);
				//导出大字段时,clob/blob对象原样交给coder写出
				if(exportWithLob && (value instanceof Clob || value instanceof Blob)){
					valueObjectList.add(value);
				}
				else{
					valueObjectList.add(getColumnValue(this.bufItem.getItem(i), column, null));
				}
			}
			// rowTransported is passed as the row index and keeps counting across split files.
			this.coder.writeRow(this.writer, this.rowTransported, valueObjectList, this.exportWithLob);
			this.writer.write(SystemUtil.LINE_SEPARATOR);
			this.rowTransported++;
		}
		this.writer.flush();
		//---write to file---
	}//end of writeBufItem
	
}
