/*
 * Turns buffered rows into SQL INSERT or UPDATE statement files, one statement per row.
 * beforeWrite requires a table name, opens the first file and fixes the column list. writeBufItem
 * builds the table name, formats each column through getColumnValue into a SQL literal (or passes
 * LOB objects raw when LOB export is on) and lets SQLCoder write the statement. Splitting counts
 * rows, not bytes: switchToNewFile runs before each row and opens a new file every sqlmaxRow rows.
 * The files have no header or footer, so a split only closes one writer and opens the next.
 */
package com.norrolix.tool.transport.exp.tasks;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.sql.util.SQLUtil;
import com.norrolix.common.util.DateUtil;
import com.norrolix.common.util.JdbcUtil;
import com.norrolix.common.util.StringEncoder;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.TextWriter;
import com.norrolix.tool.transport.support.coder.SQLCoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Struct;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;

public class WriteSqlFileTask extends AbstractWriteFileTask {

	/**
	 * Maximum statements per file when splitting by row; it is the modulo divisor in
	 * switchToNewFile.
	 */
	private int sqlmaxRow;
	private SQLCoder coder;
	
	public WriteSqlFileTask(TransportTaskInfo sourceInfo, BlockingQueue<BufItem> buffer, TransportMetaData metaData) {
		super(sourceInfo, buffer, metaData);
	}//end of constructor
	
	@Override
	protected void beforeWrite() throws UnsupportedEncodingException, FileNotFoundException {
        // Every statement names the table, so an export without one stops here with a localized
        // message before any file is created.
        if(StringUtil.isEmpty(this.taskInfo.getSourceOrDestTable()))
        	throw new RuntimeException(Messages.getMessage("tool.export.page.progress.error_message.empty_tablename_tosql"));
		// Splitting here follows the row-based settings, not the file-size settings the other
		// writers read.
		this.needSplit = metaData.isSplitByRow();
		this.sqlmaxRow = metaData.getSplitRowSize();
		this.coder = new SQLCoder();
		this.encoding = metaData.getEncoding();
		this.destFullFileName = generateFileName();
		this.writer = new TextWriter(new OutputStreamWriter(new FileOutputStream(this.destFullFileName), encoding), needSplit, StringEncoder.getInstance(encoding));
		// 获取所有原始列对象信息
		this.columns = this.metaData.isExportSelectedColumns() ? Arrays.asList(this.taskInfo.getSelectedColumns()) : Arrays.asList(this.taskInfo.getAllColumns());
		this.columnCount = this.columns.size();
		this.builder = new StringBuilder();
	}//end of beforeWrite
	
	
	/**
	 * Writes nothing: SQL output has no preamble, and switchToNewFile adds none to later files
	 * either.
	 */
	@Override
	protected void writeHeader() throws IOException {
	}//end of writeHeader
	
	
	@Override
	protected void writeBufItem() throws Throwable {
		String schema = this.taskInfo.getSourceOrDestSchema();
		String table = this.taskInfo.getSourceOrDestTable();
		// Schema and table are each wrapped in double quotes only when a schema is present, e.g.
		// HR and EMP give "HR"."EMP"; without a schema the bare table name is used.
		String fullTableName = StringUtil.isEmpty(schema) ? table : "\"" + schema + "\".\"" + table + "\"";
		for(int i = 0; i < this.bufItem.getRowCount(); i++){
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
					valueObjectList.add(getColumnValue(this.bufItem.getItem(i), column, "'"));
				}
			}
			// Any sqlType other than INSERT produces UPDATE statements.
			if(this.metaData.getSqlType() == TransportMetaData.SqlType.INSERT)
				this.coder.writeRow(this.writer, fullTableName, this.columns, valueObjectList, this.exportWithLob);
			else
				this.coder.writeUpdateRow(this.writer, fullTableName, this.columns, valueObjectList, this.exportWithLob);
			this.writer.write(SystemUtil.LINE_SEPARATOR);
			this.rowTransported++;
		}
		this.writer.flush();
	}//end of writeBufItem
	
	
	@Override
	protected void switchToNewFile() throws IOException {
		if(!this.needSplit)
			return;
		// rowTransported counts rows over all files, so with sqlmaxRow 1000 the check fires before
		// rows 1000, 2000 and so on, leaving 1000 statements in each full file. At 0 nothing
		// switches; a sqlmaxRow of zero makes the modulo throw ArithmeticException from the second
		// row on.
		if(this.rowTransported > 0 && this.rowTransported % this.sqlmaxRow == 0){
			this.writer.flush();
			this.writer.close();	
			this.fileCount++;
			this.destFullFileName = generateFileName();
			this.writer = new TextWriter(new OutputStreamWriter(new FileOutputStream(this.destFullFileName), encoding), needSplit, StringEncoder.getInstance(encoding));
		}
	}//end of switchToNewFile
	
	
	@Override
	protected String getColumnValue(Object row, int columnIndex, String psFix) throws Throwable {
		Object value = ((SQLRow) row).getValue(columnIndex);	
		// SQL NULL becomes the bare keyword null, not a quoted string.
		if(value == null){
			return "null";
		}
		// Type and type name come from getColumnsInfo at the same index as the row value.
		SQLColumn destColumn = (SQLColumn) this.taskInfo.getColumnsInfo()[columnIndex];
		StringBuilder valueBuilder = new StringBuilder();
		switch(destColumn.getType())
		{
			case Types.INTEGER:
			case Types.DECIMAL:
			case Types.DOUBLE:
			case Types.FLOAT:
			case Types.NUMERIC:
			case Types.REAL:
			case Types.SMALLINT:
			case Types.BIGINT:
			case Types.TINYINT:
			case Types.BIT:
			case Types.BOOLEAN:
			{
				// Numeric and boolean values are written unquoted in their String.valueOf form.
				valueBuilder.append(String.valueOf(value));
				break;
			}
			case Types.CHAR:
			{
				valueBuilder.append('\'');
				// Unlike VARCHAR, CHAR values go through StringUtil.rightTrim before escaping and
				// quoting.
				valueBuilder.append(SQLUtil.processSingleQuoteOfName(StringUtil.rightTrim(String.valueOf(value))));
				valueBuilder.append('\'');
				break;
			}
			case Types.BINARY:
			case Types.VARBINARY:
			{
				// Byte arrays are hex-encoded directly; any other value is hex-encoded from its
				// string's bytes in the platform default charset.
				if (value instanceof byte[]){
					valueBuilder.append(StringUtil.bytesToHexString((byte[]) value, true));
				}
				else{
					valueBuilder.append(StringUtil.bytesToHexString(String.valueOf(value).getBytes(), true));
				}
				break;
			}
			case Types.LONGVARCHAR:
			case Types.CLOB:
			{
				valueBuilder.append('\'');
				if(value instanceof Clob){
					// Without LOB export a Clob is replaced by the placeholder text, still inside
					// quotes.
					valueBuilder.append(this.exportWithLob ? SQLUtil.processSingleQuoteOfName(JdbcUtil.getClobData((Clob)value)) : SQLUtil.COLUMN_VALUE_CLOB);
				}
				else{
					valueBuilder.append(SQLUtil.processSingleQuoteOfName(String.valueOf(value)));
				}
				valueBuilder.append('\'');
				break;
			}
			case Types.BLOB:
			case Types.LONGVARBINARY:
			{
				if(value instanceof Blob){
					Blob blob = (Blob)value;
					// An empty Blob becomes the empty string literal '' and skips hex encoding.
					if(blob.length() == 0){
						valueBuilder.append("''");
						break;
					}
					if(this.exportWithLob){
						valueBuilder.append(StringUtil.bytesToHexString(JdbcUtil.getBlobData((Blob)value), true));
					}
					else{
						valueBuilder.append('\'');
						valueBuilder.append(SQLUtil.COLUMN_VALUE_BLOB);
						valueBuilder.append('\'');	
					}
				}else{
					// A value that is not a Blob is cast to byte[], so these types must arrive as
					// a Blob or a byte array.
					valueBuilder.append(StringUtil.bytesToHexString((byte[])value, true));
				}
				break;
			}
			case Types.DATE:
			{
				String date = null;
				if(value instanceof java.util.Date){
					date = DateUtil.getDate((java.util.Date)value);
				}
				else if(value instanceof Calendar){
					Calendar cal = (Calendar)value;
					date = DateUtil.getDate(new java.util.Date(cal.getTimeInMillis()));
				}
				else{
					date = String.valueOf(value);
					//字符串含多个空格时视为带时区,先按时区解析,失败则去掉最后一段
					if(date.indexOf(' ') < date.lastIndexOf(' ')){
						date = DateUtil.getDate(DateUtil.parseWithTimeZone(date));
						if(date == null)
							date = String.valueOf(value).substring(0, String.valueOf(value).lastIndexOf(' '));
					}
				}
				valueBuilder.append("'").append(date).append("'");
				break;
			}
			case Types.TIME:
			{
				String time = null;
				if(value instanceof java.util.Date){
					time = DateUtil.getTime((java.util.Date)value);
				}
				else if(value instanceof Calendar){
					Calendar cal = (Calendar)value;
					time = DateUtil.getTime(new java.util.Date(cal.getTimeInMillis()));
				}
				else{
					time = String.valueOf(value);
					//字符串含多个空格时视为带时区,先按时区解析,失败则去掉最后一段
					if(time.indexOf(' ') < time.lastIndexOf(' ')){
						time = DateUtil.getTime(DateUtil.parseWithTimeZone(time));
						if(time == null)
							time = String.valueOf(value).substring(0, String.valueOf(value).lastIndexOf(' '));	
					}
				}
				valueBuilder.append("'").append(time).append("'");
				break;
			}
			case Types.TIMESTAMP:
			{
				String timestamp = null;
				if(value instanceof java.util.Date){
					timestamp = DateUtil.getDateTime((java.util.Date)value);
				}
				else if(value instanceof Calendar){
					Calendar cal = (Calendar)value;
					timestamp = DateUtil.getDateTime(new java.util.Date(cal.getTimeInMillis()));
				}
				else{
					timestamp = String.valueOf(value);
					//字符串含多个空格时视为带时区,先按时区解析,失败则去掉最后一段
					if(timestamp.indexOf(' ') < timestamp.lastIndexOf(' ')){
						timestamp = DateUtil.getDateTime(DateUtil.parseWithTimeZone(timestamp));
						if(timestamp == null)
							timestamp = String.valueOf(value).substring(0, String.valueOf(value).lastIndexOf(' '));	
					}
				}
				valueBuilder.append("'").append(timestamp).append("'");
				break;
			}
			case Types.STRUCT:
			{
				// Struct and Array values both go through SQLUtil.convertStructTOstr, and the
				// result is written without added quotes.
				if(value instanceof Struct){
					valueBuilder.append(SQLUtil.convertStructTOstr(value));
				}
				else if(value instanceof Array){
					valueBuilder.append(SQLUtil.convertStructTOstr(value));
				}
				else{
					valueBuilder.append(String.valueOf(value));
				}
				break;
			}
			case Types.ARRAY:
			{
				if(value instanceof Array){
					valueBuilder.append(SQLUtil.convertStructTOstr(value));
				}else{
					valueBuilder.append(String.valueOf(value));
				}
				break;	
			}
			case Types.VARCHAR:
			{
				// Columns whose type name is BFILE become a bfilename call: "DIR:a.txt" gives
				// bfilename('DIR','a.txt'). With no colon the second argument is the text 'null',
				// and anything after a second colon is dropped.
				if(destColumn.getTypeName().equalsIgnoreCase("BFILE")){
					//bfilename('目录','文件名')
					valueBuilder.append("bfilename(");
					valueBuilder.append('\'');
					String[] bfile = String.valueOf(value).split(":");
					valueBuilder.append(SQLUtil.processSingleQuoteOfName(bfile[0]));
					valueBuilder.append("','");
					if(bfile.length > 1){
						valueBuilder.append(SQLUtil.processSingleQuoteOfName(bfile[1]));
					}else{
						valueBuilder.append("null");
					}
					valueBuilder.append('\'');
					valueBuilder.append(")");
					break;
				}
				valueBuilder.append('\'');
				valueBuilder.append(SQLUtil.processSingleQuoteOfName(String.valueOf(value)));
				valueBuilder.append('\'');
				break;
			}
			default:
			{
				// Any other type is escaped and single-quoted as text.
				valueBuilder.append('\'');
				valueBuilder.append(SQLUtil.processSingleQuoteOfName(String.valueOf(value)));
				valueBuilder.append('\'');
				break;
			}
		}//end of switch
		return valueBuilder.toString();	
	}//end of getColumnValue
	
}
