/*
 * Exports the rows of one or more table viewers to a single file whose format is chosen by its
 * extension: Excel, text or CSV, HTML, SQL or JSON. run asks for the file and dispatches to one
 * export method. Each export method walks every viewer's rows through nextRow and turns each cell
 * into a string with getColumnValue. It then hands the row to an ExportAction coder that formats
 * it. Text, SQL, JSON and HTML output is buffered and saved in batches: the first save does not
 * append and every later one does. The hook methods getTableName, isColumnTypeString and
 * getColumnNullSymbol return neutral defaults here.
 */
package com.norrolix.tool.action;

import com.norrolix.common.excel.ExcelWriter;
import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.persistence.dao.DataAccessException;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.sql.util.SQLUtil;
import com.norrolix.common.util.JdbcUtil;
import com.norrolix.common.util.JsonUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.dialog.ExceptionDialog;
import com.norrolix.tool.preference.ToolPreference;

import java.io.IOException;
import java.sql.Blob;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Item;

public class TableExportAction extends ExportAction {
	protected static Log log = LogFactory.getLog(TableExportAction.class);
	protected List<CommonTableViewer> tvList;
	protected boolean canExportSql = false;
	/**
	 * Both settings are read from preferences when the action is constructed, so later preference
	 * changes do not affect an existing instance.
	 */
	protected String encoding = ToolPreference.getTableExportEncoding();
	protected boolean exportWithLob = ToolPreference.isTableExportWithLob();
	/**
	 * Rows per flush in the buffered exports; see the row % BATCH_SIZE checks.
	 */
	protected final static int BATCH_SIZE = 200;

	public TableExportAction(CommonTableViewer tv, boolean canExportSql) {
		// A null viewer becomes a null list, which makes run return at once.
		this(tv == null ? null : Arrays.asList(tv), canExportSql);
	}

	public TableExportAction(List<CommonTableViewer> tvList, boolean canExportSql) {
		this.tvList = tvList;
		this.canExportSql = canExportSql;
	}

	@Override
	public void run() {
		if (tvList == null || tvList.size() == 0) {
			return;
		}
		// canExportSql is passed to the file chooser; an empty result ends the action without
		// exporting.
		String fileName = ExportAction.chooseExportFile(getShell(), canExportSql);
		if (StringUtil.isEmpty(fileName)) {
			return;
		}

		// Extensions are matched case-insensitively, so DATA.CSV counts as text; any other
		// extension exports nothing. Every exception, including DataAccessException from LOB
		// reading, ends up in the exception dialog.
		try {
			if (fileName.toLowerCase().endsWith(".xls") || fileName.toLowerCase().endsWith(".xlsx")) {
				exportExcels(fileName, tvList);
			} else if (fileName.toLowerCase().endsWith(".txt") || fileName.toLowerCase().endsWith(".csv")) {
				exportTexts(fileName, tvList);
			} else if (fileName.toLowerCase().endsWith(".html")) {
				exportHtmls(fileName, tvList);
			} else if (fileName.toLowerCase().endsWith(".sql")) {
				exportSqls(fileName, tvList);
			} else if (fileName.toLowerCase().endsWith(".json")) {
				exportJsons(fileName, tvList);
			}
		} catch (Exception e) {
			ExceptionDialog.showException(getShell(), Messages.getMessage("tool.action.table_export_action.exportfail"), e);
		}
	}

	/**
	 * No table name by default; the SQL statements and the JSON table name use whatever this
	 * returns.
	 */
	protected String getTableName(CommonTableViewer tv) {
		return "";
	}

	protected int getColumnCount(CommonTableViewer tv) {
		return tv.getColumnCount();
	}

	protected List<String> getColumnNames(CommonTableViewer tv) {
		Item[] columns = tv.getColumnItems();
		List<String> columnNameList = new ArrayList<String>();

		for (int i = 0; i < columns.length; i++) {
			columnNameList.add(columns[i].getText());
		}
		return columnNameList;
	}

	/**
	 * Returns false here, so getColumnValue adds no quotes unless this is overridden.
	 */
	protected boolean isColumnTypeString(CommonTableViewer tv, Object element, int column) {
		return false;
	}

	/**
	 * Null means no null symbol applies, so getColumnValue falls back to the real cell value.
	 */
	protected String getColumnNullSymbol(CommonTableViewer tv, Object element, int column, String nullValue) {
		return null;
	}

	/**
	 * With LOB export on and an SQLRow element, a Clob is read as text and a Blob as a hex string.
	 * Any other value, or LOB export off, uses the viewer's column text. Read failures are logged
	 * and rethrown as the unchecked DataAccessException.
	 */
	protected String getColumnValueLow(CommonTableViewer tv, Object element, int column) {
		if (exportWithLob && element instanceof SQLRow) {
			Object content = ((SQLRow) element).getValue(column);
			try {
				if (content instanceof Clob) {
					return JdbcUtil.getClobData((Clob) content);
				} else if (content instanceof Blob) {
					return StringUtil.bytesToHexString(JdbcUtil.getBlobData((Blob) content), true);
				}
			} catch (Exception e) {
				log.error(e);
				throw new DataAccessException(e);
			}
		}
		Object columnText = tv.getColumnTextPublic(element, column);
		return columnText != null ? columnText.toString() : null;
	}

	/**
	 * psFix selects quoting for string columns. A single quote wraps the value and passes it
	 * through SQLUtil.processSingleQuoteOfName; a double quote encodes it with JsonUtil.toJson;
	 * null, empty or other values leave it unchanged. No quoting happens when getColumnNullSymbol
	 * supplies the value.
	 */
	protected String getColumnValue(CommonTableViewer tv, Object element, int column, String psFix, String nullValue) {
		String value = getColumnNullSymbol(tv, element, column, nullValue);
		if (value == null) {
			value = getColumnValueLow(tv, element, column);

			// 按给定的引号包裹并转义字符串值
			if (isColumnTypeString(tv, element, column) && StringUtil.isNotEmpty(psFix)) {
				switch (psFix) {
				case "'":
					value = "'" + SQLUtil.processSingleQuoteOfName(value) + "'";
					break;
				case "\"":
					value = JsonUtil.toJson(value, true);
					break;
				}
			}
		}
		return value;
	}

	/**
	 * row is the index of the previous element, so -1 yields element 0; null is returned once the
	 * next index reaches the element count, which ends the caller's loop.
	 */
	protected Object nextRow(CommonTableViewer tv, int row) {
		int rowCount = tv.getElementCount();
		if (rowCount <= 0) {
			return null;
		}
		if (++row >= rowCount) {
			return null;
		}
		return tv.getItem(row).getData();
	}

	protected void exportExcels(String fileName, List<CommonTableViewer> tvList) {
		ExportAction.ExcelCoder excelCoder = new ExportAction.ExcelCoder();

		ExcelWriter excelWriter = excelCoder.createWriter(fileName);
		Object workbook = excelCoder.createWorkbook(fileName, excelWriter);

		int sheets = tvList.size();
		for (int i = 0; i < sheets; i++) {
			CommonTableViewer tv = tvList.get(i);

			String sheetName = Messages.getMessage("tool.action.table_export_action.resultset");
			// The index suffix is added only for several viewers; for example, three viewers give
			// the suffixes _0, _1 and _2.
			if (sheets > 1) {
				sheetName += "_" + i;
			}
			Object sheet = excelCoder.createSheet(excelWriter, workbook, sheetName, i);

			int columnCount = getColumnCount(tv);

			// 写入头行
			excelCoder.writeSheetColumnHeader(excelWriter, workbook, sheet, getColumnNames(tv));
			 
			int row = -1;
			Object element = null;
			// row starts at -1 and is post-incremented, so inside the body it equals the current
			// element's index: the call with -1 returns element 0 and leaves row at 0.
			while ((element = nextRow(tv, row++)) != null) {
				List<String> valueList = new ArrayList<String>();
				for (int column = 0; column < columnCount; column++) {
					valueList.add(getColumnValue(tv, element, column, null, null));
				}

				// Rows are shifted by one, so element 0 is written to sheet row 1, after the
				// header.
				excelCoder.writeSheetRow(excelWriter, workbook, sheet, row + 1, valueList);
			}
		}
		// The whole workbook is filled before it is written, with no batching.
		excelCoder.writeWorkbook(excelWriter, workbook);
		excelCoder.closeWorkbook(excelWriter, workbook);
	}

	protected void exportTexts(String fileName, List<CommonTableViewer> tvList) throws IOException {
		// Starts false so only the first save does not append; every later batch and viewer is
		// added to the same file.
		boolean append = false;
		for (CommonTableViewer tv : tvList) {
			StringBuilder buffer = new StringBuilder();

			TextCoder textCoder = new TextCoder();

			int columnCount = getColumnCount(tv);

			// 写入头行
			textCoder.writeColumnHeader(buffer, getColumnNames(tv));
			buffer.append(SystemUtil.LINE_SEPARATOR);

			int row = -1;
			Object element = null;
			while ((element = nextRow(tv, row++)) != null) {
				List<String> valueList = new ArrayList<String>();
				for (int column = 0; column < columnCount; column++) {
					valueList.add(getColumnValue(tv, element, column, "'", null));
				}

				textCoder.writeRow(buffer, valueList);
				buffer.append(SystemUtil.LINE_SEPARATOR);

				// Flushes after the elements at index 0, 200, 400 and so on; the save after the
				// loop writes the remainder.
				if (row % BATCH_SIZE == 0) {
					ExportAction.saveExportFile(getShell(), fileName, buffer.toString(), encoding, append);
					buffer.setLength(0);
					append = true;
				}
			}

			ExportAction.saveExportFile(getShell(), fileName, buffer.toString(), encoding, append);
			append = true;
		}
	}

	protected void exportSqls(String fileName, List<CommonTableViewer> tvList) throws IOException {
		boolean append = false;

		SQLCoder sqlCoder = new ExportAction.SQLCoder();

		for (CommonTableViewer tv : tvList) {
			StringBuilder buffer = new StringBuilder();
			
			String tableName = getTableName(tv); 
			// With several viewers, each block of statements is preceded by a -- line holding the
			// table name.
			if (tvList.size() > 1) {
				buffer.append("--" + tableName);
				buffer.append(SystemUtil.LINE_SEPARATOR);
			}

			int columnCount = getColumnCount(tv);

			List<String> columnNameList = getColumnNames(tv);

			int row = -1;
			Object element = null;
			while ((element = nextRow(tv, row++)) != null) {
				List<String> valueList = new ArrayList<String>();
				for (int column = 0; column < columnCount; column++) {
					// "null" is handed to getColumnNullSymbol as the null text; the single quote
					// turns string columns into quoted SQL literals when isColumnTypeString allows
					// it.
					valueList.add(getColumnValue(tv, element, column, "'", "null"));
				}

				sqlCoder.writeRow(buffer, tableName, columnNameList, valueList);
				buffer.append(SystemUtil.LINE_SEPARATOR);

				if (row % BATCH_SIZE == 0) {
					ExportAction.saveExportFile(getShell(), fileName, buffer.toString(), encoding, append);
					buffer.setLength(0);
					append = true;
				}
			}

			ExportAction.saveExportFile(getShell(), fileName, buffer.toString(), encoding, append);
			append = true;
		}
	}

	protected void exportJsons(String fileName, List<CommonTableViewer> tvList) throws IOException {
		boolean append = false;

		StringBuilder buffer = new StringBuilder();

		JsonCoder jsonCoder = new ExportAction.JsonCoder();
		// The name comes from the first viewer only, even though rows from every viewer go into
		// one JSON body.
		jsonCoder.setTableName(JsonUtil.toJson(getTableName(tvList.get(0)), true));

		jsonCoder.writeHead(buffer);

		for (CommonTableViewer tv : tvList) {
			int columnCount = getColumnCount(tv);

			List<String> columnNameList = getColumnNames(tv);

			int row = -1;
			Object element = null;
			while ((element = nextRow(tv, row++)) != null) {
				// Each row is preceded by a line break and followed by a comma; the comma is
				// appended after any flush, so it lands in the next batch.
				buffer.append(SystemUtil.LINE_SEPARATOR);

				List<String> valueList = new ArrayList<String>();
				for (int column = 0; column < columnCount; column++) {
					valueList.add(getColumnValue(tv, element, column, "\"", null));
				}

				jsonCoder.writeRow(buffer, columnNameList, valueList);

				if (row % BATCH_SIZE == 0) {
					ExportAction.saveExportFile(getShell(), fileName, buffer.toString(), encoding, append);
					
					buffer.setLength(0);

					append = true;
				}
				
				buffer.append(",");
			}
		}

		// Removes the comma left by the last row before the footer; if the last row triggered a
		// flush, the buffer holds just that comma.
		if (buffer.charAt(buffer.length() - 1) == ',') {
			buffer.deleteCharAt(buffer.length() - 1);
		}

		buffer.append(SystemUtil.LINE_SEPARATOR);
		jsonCoder.writeFoot(buffer);
		
		ExportAction.saveExportFile(getShell(), fileName, buffer.toString(), encoding, append);
	}

	protected void exportHtmls(String fileName, List<CommonTableViewer> tvList) throws IOException {
		boolean append = false;

		StringBuilder buffer = new StringBuilder();

		HtmlCoder tableHtmlCoder = new ExportAction.HtmlCoder();

		// Head and foot are written once, and each viewer gets its own table between them.
		tableHtmlCoder.writeHead(buffer, encoding);
		buffer.append(SystemUtil.LINE_SEPARATOR);

		for (CommonTableViewer tv : tvList) {
			tableHtmlCoder.writeTableHead(buffer);
			buffer.append(StringUtil.LINE_SEPARATOR);

			int columnCount = getColumnCount(tv);
			List<String> columnNameList = getColumnNames(tv);
			tableHtmlCoder.writeColumnHeader(buffer, columnNameList);
			buffer.append(StringUtil.LINE_SEPARATOR);

			int row = -1;
			Object element = null;
			while ((element = nextRow(tv, row++)) != null) {
				List<String> valueList = new ArrayList<String>();
				for (int column = 0; column < columnCount; column++) {
					valueList.add(getColumnValue(tv, element, column, null, null));
				}

				tableHtmlCoder.writeRow(buffer, row, valueList);
				buffer.append(SystemUtil.LINE_SEPARATOR);

				if (row % BATCH_SIZE == 0) {
					ExportAction.saveExportFile(getShell(), fileName, buffer.toString(), encoding, append);
					buffer.setLength(0);
					append = true;
				}
			}

			// Closes this viewer's table; rows since the last flush stay buffered until the final
			// save after the footer.
			tableHtmlCoder.writeTableRoot(buffer);
			buffer.append(StringUtil.LINE_SEPARATOR);
		}

		tableHtmlCoder.writeFoot(buffer);

		ExportAction.saveExportFile(getShell(), fileName, buffer.toString(), encoding, append);
	}
}
