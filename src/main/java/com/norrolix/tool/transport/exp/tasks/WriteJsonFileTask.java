/*
 * Streams buffered rows into one or more JSON files through JsonCoder. beforeWrite configures the
 * coder, optionally with a quoted table name, and opens the first file; writeHeader and
 * writeFooter emit the coder's opening and closing text. writeBufItem converts each column through
 * getColumnValue, which hands it to getColumnValueLow to turn LOBs, structures and other values
 * into JSON literals, then writes one row at a time. Every row after the first in a file is
 * preceded by a comma, tracked by currFileRow, which switchToNewFile resets whenever it starts a
 * file. Splitting compares the writer's reported length with maxSize.
 */
package com.norrolix.tool.transport.exp.tasks;

import com.norrolix.common.persistence.dao.DataAccessException;
import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.sql.util.SQLUtil;
import com.norrolix.common.util.JdbcUtil;
import com.norrolix.common.util.JsonUtil;
import com.norrolix.common.util.StringEncoder;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.TextWriter;
import com.norrolix.tool.transport.support.coder.JsonCoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;

public class WriteJsonFileTask extends AbstractWriteFileTask {

	/**
	 * Wraps the table name in double quotes before it is given to the coder.
	 */
	protected static final String PS_FIX = "\"";
	
	/**
	 * Rows written into the current file; 0 means the next row needs no leading comma.
	 */
	protected int currFileRow = 0;
	protected JsonCoder coder;
	
	public WriteJsonFileTask(TransportTaskInfo sourceInfo,
			BlockingQueue<BufItem> buffer, TransportMetaData metaData) {
		super(sourceInfo, buffer, metaData);
	}//end of constructor
	

	@Override
	protected void beforeWrite() throws UnsupportedEncodingException, FileNotFoundException {
		
		this.needSplit = metaData.isSplitFile();
		// Megabytes to bytes in long arithmetic, e.g. 5 gives 5,242,880.
		this.maxSize = metaData.getFileSplitSize() * 1024L * 1024L;
		this.coder = new JsonCoder(metaData.isWriteTableName(), metaData.isJsonIntent(), metaData.isJsonLineBreak());
		if(metaData.isWriteTableName()){
			String tableFullName = StringUtil.isEmpty(this.taskInfo.getSourceOrDestTable()) ? "ResultSet" : this.taskInfo.getSourceOrDestTable();
			// E.g. schema HR and table EMP give "HR.EMP" with the double quotes included; without
			// a table the name is "ResultSet" in quotes.
			tableFullName = StringUtil.isEmpty(this.taskInfo.getSourceOrDestSchema()) ? PS_FIX + tableFullName + PS_FIX : PS_FIX + this.taskInfo.getSourceOrDestSchema() + "." + tableFullName + PS_FIX;
			this.coder.setTableName(tableFullName);
		}
		this.encoding = metaData.getEncoding();
		this.destFullFileName = generateFileName();
		this.writer = new TextWriter(new OutputStreamWriter(new FileOutputStream(destFullFileName), encoding), needSplit, StringEncoder.getInstance(encoding));

		//获取所有原始列对象信息
		this.columns = this.metaData.isExportSelectedColumns() ? Arrays.asList(this.taskInfo.getSelectedColumns()) : Arrays.asList(this.taskInfo.getAllColumns());
		this.columnCount = this.columns.size();
		this.builder = new StringBuilder();
		
	}//end of beforeWrite

	
	@Override
	protected void writeHeader() throws IOException {
		this.coder.writeHead(this.builder);
		this.writer.write(this.builder.toString());
		this.builder.setLength(0);
		writer.flush();
	}//end of writeHeader
	
	
	@Override
	protected void writeBufItem() throws Throwable {
		
		//---写入文件内容---
		for(int batchIndex = 0; batchIndex < this.bufItem.getRowCount(); batchIndex++){
		
			// Switching first matters: a new file resets currFileRow to 0, so the first row after
			// its header gets no comma.
			switchToNewFile();
			if(currFileRow > 0)
				this.builder.append(",");
			// The comma is still only in the builder here; it reaches the file together with the
			// line break and row text below.
			writer.flush();

			List<String> valueList = new ArrayList<String>();
			for(int column = 0; column < this.columnCount; column++){
				// This class's getColumnValue ignores psFix, and each value comes back already in
				// JSON form.
				valueList.add(getColumnValue(this.bufItem.getItem(batchIndex), column, PS_FIX));
			}//end of for
			this.builder.append(SystemUtil.LINE_SEPARATOR);
			this.coder.writeRow(this.builder, this.columns, valueList);
			this.rowTransported++;
			this.currFileRow++;
			//---write cache---
			writer.write(this.builder.toString());
			this.builder.setLength(0);
			writer.flush();
			//---write cache---
		}//end of for
		//---写入文件内容---
	}//end of writeBufItem
	
	
	@Override
	protected String getColumnValueLow(Object val, int columnIndex, int type) throws Exception{
		
		// A SQL null returns the JSON literal null directly, bypassing JsonUtil.
		if (val == null)
			return "null";
		
		switch (type) {
		case Types.ROWID:
		case Types.STRUCT:
		case Types.ARRAY:
			try {
				// A failed conversion is only logged, and the original object then goes to
				// JsonUtil.toJson.
				val = SQLUtil.convertStructTOstr(val);
			} catch (Exception e) {
				log.error(e);
			}
			break;
		case Types.BLOB:
		case Types.LONGVARBINARY:
			if (val instanceof Blob) {
				// LOB content is read only when LOB export is on and either no size limit applies
				// or the length is within it; with a limit of 1000 a 1500-byte Blob yields the
				// placeholder. Values of these types that are not Blob objects skip this and go
				// straight to toJson.
				if (this.exportWithLob && (!this.metaData.isLimitExportLobSize() || ((Blob) val).length() <= this.metaData.getLobSizeLimit())) {
					try {
						val = JdbcUtil.getBlobData((Blob) val);
					} catch (Exception e) {
						throw new DataAccessException(e);
					}
				} else {
					val = SQLUtil.COLUMN_VALUE_BLOB;
				}
			}
			break;
		case Types.CLOB:
		case Types.LONGVARCHAR:
			if (val instanceof Clob) {
				if (this.exportWithLob && (!this.metaData.isLimitExportLobSize() || ((Clob) val).length() <= this.metaData.getLobSizeLimit())) {
					try {
						val = JdbcUtil.getClobData((Clob) val);
					} catch (Exception e) {
						throw new DataAccessException(e);
					}
				}else{
					val = SQLUtil.COLUMN_VALUE_CLOB;
				}
			}
			break;
		default:
			break;
		}// end of switch
		
		// Every branch ends here, so placeholders and LOB data are serialized by JsonUtil too,
		// with HTML escaping disabled when the metadata asks for it.
		return JsonUtil.toJson(val, this.metaData.isDisableHtmlEscaping());
	}
	
	
	@Override
	protected String getColumnValue(Object row, int columnIndex, String psFix) throws Throwable {
		Object val = ((SQLRow) row).getValue(columnIndex);
		// The type is read from getColumnsInfo at the same index as the row value, so both must
		// share column order.
		return getColumnValueLow(val, columnIndex, ((SQLColumn) this.taskInfo.getColumnsInfo()[columnIndex]).getType());
	}

	
	@Override
	protected void switchToNewFile() throws IOException {
		if (this.needSplit && this.writer.getLength() >= this.maxSize) {
			//结束上一个文件
			writeFooter();
			this.writer.close();
			//换新文件
			this.fileCount++;
			this.destFullFileName = generateFileName();
			this.writer = new TextWriter(new OutputStreamWriter(new FileOutputStream(destFullFileName), encoding), needSplit, StringEncoder.getInstance(encoding));
			//写入新文件头
			writeHeader();
			//切换后当前文件行数置0
			this.currFileRow = 0;
		}
	}//end of switchToNewFile
	
	
	@Override
	protected void handelRowDataTail() {
		// Removes one trailing comma from the builder if present; an empty builder is left as it
		// is.
		if(this.builder.length() > 0 && this.builder.charAt(this.builder.length() - 1) == ',')
			this.builder.deleteCharAt(this.builder.length() - 1);
	}
	
	
	@Override
	protected void writeFooter() throws IOException {
		// Starts the footer on a new line after the last row.
		this.builder.append(SystemUtil.LINE_SEPARATOR);
		this.coder.writeFoot(this.builder);
		this.writer.write(this.builder.toString());
		this.builder.setLength(0);
		writer.flush();
	}//end of writeFooter
	
}
