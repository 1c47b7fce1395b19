package com.norrolix.tool.action;

import com.norrolix.common.excel.ExcelException;
import com.norrolix.common.excel.ExcelHandlerFactory;
import com.norrolix.common.excel.ExcelWriter;
import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.resource.image.Images;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Export Action
 */
public class ExportAction extends ActionBase {
	
	/**
	 * Constructor
	 */
	public ExportAction() {
		super();
		
		setText(Messages.getMessage("tool.action.export_action.name"));
		setImageDescriptor(ImageFactory.getImageDescriptor(Images.EXPORT));
		setDisabledImageDescriptor(ImageFactory.getImageDescriptor(Images.EXPORT_DISABLED));
		setId("com.norrolix.ui.action.file.export");
		setActionDefinitionId("com.norrolix.ui.action.file.export");
	}

	/**
	 * Choose export file
	 * @param shell
	 * @param canExportSql
	 * @return
	 */
	public static String chooseExportFile(Shell shell, boolean canExportSql) {
		// Get file name
		FileDialog dialog = new FileDialog (shell, SWT.SAVE);
		if (canExportSql) {
			dialog.setFilterNames(new String[] {Messages.getMessage("file.filter.xlsx"), Messages.getMessage("file.filter.txt"), Messages.getMessage("file.filter.html"), Messages.getMessage("file.filter.sql"), Messages.getMessage("file.filter.json"), Messages.getMessage("file.filter.csv")});
			// The extension array must stay in the same order as the filter names above, because
			// SWT pairs the two arrays by index.
			dialog.setFilterExtensions(new String [] {"*.xlsx", "*.txt", "*.html", "*.sql", "*.json", "*.csv"});
		} else {
			dialog.setFilterNames(new String[] {Messages.getMessage("file.filter.xlsx"), Messages.getMessage("file.filter.txt"), Messages.getMessage("file.filter.html"), Messages.getMessage("file.filter.json"), Messages.getMessage("file.filter.csv")});
			dialog.setFilterExtensions(new String [] {"*.xlsx", "*.txt", "*.html", "*.json", "*.csv"});
		}
		// Returns null when the user cancels.
		String fileName = dialog.open();
		if (fileName == null) {
			return null;
		}
		
		// File exist?
		File file = new File(fileName);
		if (file.exists()) {
			String title = Messages.getMessage("tool.action.table_export_action.saveas");
			String message = Messages.getMessage("tool.action.table_export_action.exist", new Object[] {fileName});
			String[] buttons = new String[] {Messages.getMessage("tool.action.table_export_action.yes"), Messages.getMessage("tool.action.table_export_action.no")};
			// Only the button returning 0 (the first, "yes") confirms the overwrite. Closing the
			// dialog or choosing "no" returns null, just like cancelling the file dialog.
			int rc = SimpleMessageDialog.openCustom(shell, 4, title, message, buttons, new int[] {0, 3}, 3);
			if (rc != 0) {
				return null;
			}
		}

		return fileName;
	}
	
	/**
	 * Save the export file, create new file if not exist, or overwrite the existed file
	 * @param shell Shell instance
	 * @param fileName The name of the export file
	 * @param content The contents to be exported
	 * @param encoding File encoding
	 * @throws IOException I/O error
	 */
	public static void saveExportFile(final Shell shell, final String fileName, final String content,
			final String encoding) throws IOException {
		saveExportFile(shell, fileName, content, encoding, false);
	}

	/**
	 * Save the export file, create new file if not exist, or overwrite the existed file
	 * @param shell Shell instance
	 * @param fileName The name of the export file
	 * @param content The contents to be exported
	 * @param encoding File encoding
	 * @param append Append the content to the end of the existed file
	 * @throws IOException I/O error
	 */
	public static void saveExportFile(final Shell shell, final String fileName, final String content,
			final String encoding, final boolean append) throws IOException {
		if (append) {
			// Append adds to the end of an existing file, while the other branch replaces the
			// whole file content.
			FileUtil.writeTextAppend(new File(fileName), content, encoding);
		} else {
			FileUtil.writeText(new File(fileName), content, encoding);
		}
	}

	/**
	 * XLSX coder
	 */
	public static class ExcelCoder {
		
		/**
		 * Create Excel writer
		 * @param fileName Output file name
		 * @return Excel writer
		 */
		public ExcelWriter createWriter(String fileName) {
			return ExcelHandlerFactory.getExcelWriter(fileName);
		}
		
		/**
		 * Create workbook
		 * @param fileName Output file name
		 * @param writer Excel writer
		 * @return Workbook
		 */
		public Object createWorkbook(String fileName, ExcelWriter writer) {
			return writer.createWorkbook(fileName);
		}
		
		/**
		 * Create sheet
		 * @param writer Excel writer
		 * @param workbook Workbook
		 * @param sheetName Sheets name
		 * @param sheetIndex Sheets sequence, base number is O
		 * @return Sheet
		 */
		public Object createSheet(ExcelWriter writer, Object workbook, String sheetName, int sheetIndex) {
			return writer.createSheet(workbook, sheetName, sheetIndex);
		}

		/**
		 * Write worksheet column header
		 * @param writer Excel writer
		 * @param workbook Workbook
		 * @param sheet Sheet
		 * @param columnList Column list
		 */
		public void writeSheetColumnHeader(ExcelWriter writer, Object workbook, Object sheet, List<String> columnList) {
			// Write columns
			int size = columnList.size();
			for (int i = 0; i < size; i++) {
				// The header always goes on row 0, so data rows written with writeSheetRow must
				// then start at row index 1.
				writer.setCellValue(sheet, 0, i, columnList.get(i), null);
			}
		}
		
		/**
		 * Write worksheet data row
		 * @param writer Excel writer
		 * @param workbook Workbook
		 * @param sheet Sheet
		 * @param rowIndex Row number, base on 1 or data only rows, base on 0 or header and data rows
		 * @param valueList Column values
		 * @throws ExcelException Call writer to throw exception while fail to write data cell
		 */
		public void writeSheetRow(ExcelWriter writer, Object workbook, Object sheet, int rowIndex, List<String> valueList) throws ExcelException {
			// Write columns
			int size = valueList.size();
			for (int i = 0; i < size; i++) {
				writer.setCellValue(sheet, rowIndex, i, valueList.get(i), null);
			}
		}
		
		/**
		 * Write workbook content to file
		 * @param writer Excel writer
		 * @param workbook Workbook
		 */
		public void writeWorkbook(ExcelWriter writer, Object workbook) {
			writer.write(workbook);
		}
		
		/**
		 * Close workbook, if workbook not be closed while write to file, close it after write it
		 * @param writer Excel writer
		 * @param workbook Workbook
		 */
		public void closeWorkbook(ExcelWriter writer, Object workbook) {
			writer.close(workbook);
		}
	}
	
	/**
	 * SQL coder
	 */
	public static class SQLCoder {
		
		/**
		 * Write a data row
		 * @param buffer StringBuilder instance
		 * @param tableName Table name
		 * @param columnList Column list
		 * @param valueList Column value list
		 */
		public void writeRow(StringBuilder buffer, String tableName, List<String> columnList, List<String> valueList) {
			// Write header
			buffer.append("insert into ");
			buffer.append(tableName);
			buffer.append(" (");
			
			// Write columns
			int size = columnList.size();
			for (int i = 0; i < size; i++) {
				// Column names are wrapped in double quotes as SQL identifiers, but quotes inside
				// a name are not escaped. The table name above is written unquoted.
				buffer.append('"').append(columnList.get(i)).append('"');
				// A separator goes after every column except the last, so an empty list yields
				// "()".
				if (i != size - 1) {
					buffer.append(", ");
				}
			}
			buffer.append(")");
			
			// Write values
			buffer.append(" values (");
			size = valueList.size();
			String value;
			for (int i = 0; i < size; i++) {
				value = valueList.get(i);
				// Null or empty values are written as the SQL keyword null. Other values are
				// written as given, with no quoting, so callers must pass text that is already a
				// valid SQL literal.
				buffer.append(StringUtil.isEmpty(value) ? "null" : value);
				if (i != size - 1) {
					buffer.append(", ");
				}
			}
			buffer.append(");");
		}
	}
	
	/**
	 * JSON coder
	 */
	public static class JsonCoder {
		private boolean writeTableName = true;
		private String tableName;
		private boolean intent = true;
		private boolean lineBreak = true;
		
		/**
		 * Constructor
		 */
		public JsonCoder() {
			// Do nothing
		}
		
		/**
		 * Constructor
		 * @param writeTableName Write table name
		 * @param intent Intent of each field of each row
		 * @param lineBreak Line break at data row end
		 */
		public JsonCoder(boolean writeTableName, boolean intent, boolean lineBreak) {
			this.writeTableName = writeTableName;
			this.intent = intent;
			this.lineBreak = lineBreak;
		}

		/**
		 * Get write table name
		 * @return Is write table name
		 */
		public boolean isWriteTableName() {
			return writeTableName;
		}

		/**
		 * Get intent
		 * @return Intent
		 */
		public boolean isIntent() {
			return intent;
		}

		/**
		 * Set table name
		 * @param tableName Table name
		 */
		public void setTableName(String tableName) {
			this.tableName = tableName;
		}
		
		/**
		 * Write content header
		 * @param buffer StringBuilder instance
		 */
		public void writeHead(StringBuilder buffer) {
			// Table name
			if (writeTableName) {
				// The table name is written without quotes, so this header is only valid JSON when
				// the caller passes a name that already carries its own quotes.
				buffer.append(new StringBuilder("{").append(this.tableName).append(":").toString());
			}
			// Array header
			buffer.append("[");
		}
		
		/**
		 * Write content footer
		 * @param buffer StringBuilder instance
		 */
		public void writeFoot(StringBuilder buffer) {
			// Array footer
			buffer.append("]");
			// Table name
			if (writeTableName) {
				buffer.append("}");
			}
		}

		/**
		 * Write a data row
		 * @param buffer StringBuilder instance
		 * @param columnList Column list
		 * @param valueList Column value list
		 */
		public void writeRow(StringBuilder buffer, List<String> columnList, List<String> valueList) {
			// Write fields
			int size = columnList.size();
			if (intent) {
				buffer.append("    ");
			}
			buffer.append("{");
			if (lineBreak) {
				buffer.append("\n");
			}
			for (int i = 0; i < size; i++) {
				// Field indentation is used only when line breaks are on as well; on a single line
				// it would just add spaces.
				if (intent && lineBreak) {
					buffer.append("        ");
				}
				buffer.append('"').append(columnList.get(i)).append('"').append(": ");
				// Values go in as given, with no quoting or escaping, so callers must pass
				// JSON-ready literals. valueList must hold at least as many entries as columnList,
				// or this throws IndexOutOfBoundsException.
				buffer.append(valueList.get(i));
				// Rows are not separated from each other here; the caller must add the comma
				// between rows inside the array.
				if (i != size - 1) {
					buffer.append(",");
					if (lineBreak) {
						buffer.append("\n");
					}
				}
			}
			if (lineBreak) {
				buffer.append("\n");
			}
			if (intent && lineBreak) {
				buffer.append("    ");
			}
			buffer.append("}");
		}
	}
	
	/**
	 * TEXT coder
	 */
	public static class TextCoder {
		/** Row seperators, displays NONE if really NONE */
		public final static String[] rowTags = new String[] {"{CR}{LF}", "{CR}", "{LF}", Messages.getMessage("common.seperator.semicolon"), Messages.getMessage("common.seperator.vertical"), Messages.getMessage("common.seperator.comma")};
		/** Column seperators, not allow NONE */
		public final static String[] columnTags = new String[] {Messages.getMessage("common.seperator.comma"), Messages.getMessage("common.seperator.semicolon"), Messages.getMessage("common.seperator.vertical")};
		/** Text quotes, displays NONE if really NONE */
		public final static String[] textTags = new String[] {Messages.getMessage("common.seperator.doublequota") + "{\"}", Messages.getMessage("common.seperator.singlequota"), Messages.getMessage("common.seperator.none")};
		/** Row seperators */
		public final static String[] rowSeps = new String[] {"\r\n", "\r", "\n", ";", "|", ","};
		/** Column seperators, not allow NONE */
		public final static String[] colSeps = new String[] {",", ";", "|"};
		/** Text quotes, displays NONE if really NONE */
		public final static String[] textQuos = new String[] {"\"", "'", ""};

		private String lineSeparator = SystemUtil.LINE_SEPARATOR;
		private String colSeparator = ",";
		private String textQuote = "\"";
		private String nullString = "NULL";
		private boolean colNameAtFirstRow = true;
		
		/**
		 * Constructor
		 */
		public TextCoder() {
			super();
		}
		
		/**
		 * Constructor
		 * @param rowSep The row seperator
		 * @param colSep The column seperator
		 * @param textQuo The quote signal of text field
		 * @param nullStr The string represent the NULL field
		 * @param colNameRow Write column name at the first row
		 */
		public TextCoder(String rowSep, String colSep, String textQuo, String nullStr, boolean colNameRow) {
			super();
			// A null argument keeps the default instead of being stored, so the getters never
			// return null; colNameRow has no null case and is always applied.
			lineSeparator = rowSep == null ? lineSeparator :rowSep;
			colSeparator = colSep == null ? colSeparator :colSep;
			textQuote = textQuo == null ? textQuote :textQuo;
			nullString = nullStr == null ? nullString :nullStr;
			colNameAtFirstRow = colNameRow;
		}

		/**
		 * Get line separator
		 * @return The line separator
		 */
		public String getLineSeparator() {
			return lineSeparator;
		}

		/**
		 * Get column separator
		 * @return The column separator
		 */
		public String getColSeparator() {
			return colSeparator;
		}

		/**
		 * Get text quote
		 * @return The text quote
		 */
		public String getTextQuote() {
			return textQuote;
		}

		/**
		 * Get null string
		 * @return The null string
		 */
		public String getNullString() {
			return nullString;
		}

		/**
		 * Get flag of write column name at first row
		 * @return Is write column name at first row
		 */
		public boolean isColNameAtFirstRow() {
			return colNameAtFirstRow;
		}

		/**
		 * Write head line like: field1,field2,field3,...
		 * @param buffer StringBuilder instance
		 * @param columnList Column list
		 */
		public void writeColumnHeader(StringBuilder buffer, List<String> columnList) {
			// Write columns
			int size = columnList.size();
			for (int i = 0; i < size; i++) {
				// Header names are wrapped in textQuote, but quote characters inside a name are
				// not escaped. Data rows in writeRow are written without quotes.
				buffer.append(textQuote).append(columnList.get(i)).append(textQuote);
				if (i != size - 1) {
					buffer.append(colSeparator);
				}
			}
		}
		
		/**
		 * Write a data row
		 * @param buffer StringBuilder instance
		 * @param valueList Column value list
		 */
		public void writeRow(StringBuilder buffer, List<String> valueList) {
			int size = valueList.size();
			for (int i = 0; i < size; i++) {
				// Values are appended as given, so a null element is written as "null" rather than
				// nullString; callers must substitute nullString and add any quoting themselves.
				buffer.append(valueList.get(i));
				if (i != size - 1) {
					buffer.append(colSeparator);
				}
			}
		}

		/**
		 * Get row seperator content
		 * @param rowSep The row seperator
		 * @return Row seperator
		 */
		public static String getRowTag(String rowSep) {
			for (int i = 0; i < rowSeps.length; i++) {
				if (rowSeps[i].equals(rowSep)) {
					return rowTags[i];
				}
			}
			// A separator not found in the table is returned unchanged as its own label, so custom
			// separators show as typed.
			return rowSep;
		}
		
		/**
		 * Get column seperator content
		 * @param colSep The column seperator
		 * @return Column seperator
		 */
		public static String getColTag(String colSep) {
			for (int i = 0; i < colSeps.length; i++) {
				if (colSeps[i].equals(colSep)) {
					return columnTags[i];
				}
			}
			return colSep;
		}
		
		/**
		 * Get text seperator content
		 * @param textSep The text seperator
		 * @return Text seperator
		 */
		public static String getTextTag(String textSep) {
			for (int i = 0; i < textQuos.length; i++) {
				// The empty quote "" matches the last entry, so "no quote" is shown with the none
				// label.
				if (textQuos[i].equals(textSep)) {
					return textTags[i];
				}
			}
			return textSep;
		}
		
	}

	/**
	 * HTML coder
	 */
	public static class HtmlCoder {
		/**
		 * Write data as html format
		 * @param buffer StringBuilder instance of the output stream
		 * @param encoding character encoding scheme, utf-8, for example
		 */
		public void writeHead(StringBuilder buffer, String encoding) {
			buffer.append("<html>").append('\n');
			buffer.append("<head>").append('\n');
			// An empty or null encoding falls back to utf-8 in the meta tag. The declared charset
			// must match the encoding the file is actually written with.
			buffer.append(new StringBuilder("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(StringUtil.isNotEmpty(encoding) ? encoding : "utf-8").append("\"/>").toString()).append('\n');
			buffer.append("<title>Result</title>").append('\n');
			buffer.append("</head>").append('\n');
			buffer.append("<style type=\"text/css\">").append('\n');
			buffer.append("body {").append('\n');
			buffer.append("font: normal 11px auto \"Trebuchet MS\", Verdana, Arial, Helvetica, sans-serif;").append('\n');
			buffer.append("color: #4f6b72;").append('\n');
			buffer.append("}").append('\n');
			buffer.append("table {").append('\n');
			buffer.append("border-collapse: collapse;").append('\n');
			buffer.append("}").append('\n');
			buffer.append("th {").append('\n');
			buffer.append("font: bold 11px \"Trebuchet MS\", Verdana, Arial, Helvetica, sans-serif;").append('\n');
			buffer.append("color: #edd;").append('\n');
			buffer.append("border-right: 1px solid #C1DAD7;").append('\n');
			buffer.append("border-bottom: 1px solid #C1DAD7;").append('\n');
			buffer.append("border-top: 1px solid #C1DAD7;").append('\n');
			buffer.append("letter-spacing: 2px;").append('\n');
			buffer.append("text-align: left;").append('\n');
			buffer.append("padding: 6px 6px 6px 12px;").append('\n');
			buffer.append("background: #0000FF no-repeat;").append('\n');
			buffer.append("}").append('\n');
			buffer.append("td {").append('\n');
			buffer.append("border-top: 1px solid #C1DAD7;").append('\n');
			buffer.append("border-right: 1px solid #C1DAD7;").append('\n');
			buffer.append("border-bottom: 1px solid #C1DAD7;").append('\n');
			buffer.append("background: #fff;").append('\n');
			buffer.append("font-size:11px;").append('\n');
			buffer.append("padding: 6px 6px 6px 12px;").append('\n');
			buffer.append("color: #4f6b72;").append('\n');
			buffer.append("}").append('\n');
			buffer.append("td.alt {").append('\n');
			buffer.append("background: #F5FAFA;").append('\n');
			buffer.append("color: #797268;").append('\n');
			buffer.append("}").append('\n');
			buffer.append("</style>").append('\n');
			buffer.append("<body>").append('\n');
			buffer.append("<div align=\"center\">");
		}
		
		/**
		 * Write data as html format
		 * @param buffer StringBuilder instance of the output stream
		 */
		public void writeFoot(StringBuilder buffer) {
			buffer.append("</div>").append('\n');
			buffer.append("</body>").append('\n');
			buffer.append("</html>");
		}

		/**
		 * Write data key
		 * @param buffer StringBuilder instance of the output stream
		 */
		public void writeTableHead(StringBuilder buffer) {
			buffer.append("<table cellpadding=\"0\" cellspacing=\"0\">");
		}
		
		/**
		 * Write data object end
		 * @param buffer StringBuilder instance of the output stream
		 */
		public void writeTableRoot(StringBuilder buffer) {
			buffer.append("</table>");
		}

		/**
		 * Write table name
		 * @param buffer StringBuilder instance of the output stream
		 * @param tableName Table name
		 */
		public void writeTableNameHeader(StringBuilder buffer, String tableName, int colCount) {
			buffer.append("\t<tr>").append('\n');
			// The span is colCount + 1 because writeColumnHeader and writeRow add a leading
			// row-number column before the data columns; with 3 columns the title spans 4.
			buffer.append("\t\t<th style=\"text-align: center;\" colspan=\"").append(colCount + 1).append("\" nowrap>");
			buffer.append(filter(tableName));
			buffer.append("</th>").append('\n');
			buffer.append("\t</tr>");
		}
		
		/**
		 * Write head line
		 * @param buffer StringBuilder instance of the output stream
		 * @param columnList Column list
		 */
		public void writeColumnHeader(StringBuilder buffer, List<String> columnList) {
			buffer.append("\t<tr>").append('\n');
			// Blank header cell above the row-number column; it carries the left border because it
			// is the first cell of the row.
			buffer.append("\t\t<th style=\"border-left: 1px solid #C1DAD7;\" nowrap>&nbsp;</th>").append('\n');
			for (String column : columnList) {
				buffer.append("\t\t<th nowrap>");
				buffer.append(filter(column));
				buffer.append("</th>").append('\n');
			}
			buffer.append("\t</tr>");
		}
		
		/**
		 * Write a data row
		 * @param buffer StringBuilder instance of the output stream
		 * @param row Row index from 0
		 * @param valueList Column value list
		 */
		public void writeRow(StringBuilder buffer, int row, List<String> valueList) {
			// Despite the name, "odd" is true for even zero-based rows, so rows 0, 2, 4 (shown as
			// 1, 3, 5) get the plain style and the others get class "alt".
			boolean odd = (row % 2 == 0);
			buffer.append("\t<tr>").append('\n');
			buffer.append("\t\t<td align=\"right\" style=\"border-left: 1px solid #C1DAD7;\"").append(odd ? "" : " class=\"alt\"").append('>');
			// The first cell shows a one-based row number, so row 0 is displayed as 1.
			buffer.append(row + 1);
			buffer.append("</td>").append('\n');
			for (String value : valueList) {
				buffer.append("\t\t<td").append(odd ? "" : " class=\"alt\"").append('>');
				buffer.append(filter(value));
				buffer.append("</td>").append('\n');
			}
			buffer.append("\t</tr>");
		}
		
		/**
		 * Filter the content (replace <, >, " to &lt;, &gt;, &quot;)
		 * @param input Input content
		 * @return The filter result content
		 */
		public String filter(String input) {
			if (input == null) {
				// Null is rendered as the visible text "<NULL>", which the loop below escapes to
				// "&lt;NULL&gt;"; it does not return early like the empty case.
				input = "<NULL>";
			} else if (input.equals("")) {
				// An empty value returns a non-breaking space, so the table cell keeps its borders
				// and height in the browser.
				return "&nbsp;";
			}
			char[] chars = input.toCharArray();
			int length= chars.length;
			StringBuffer ret = new StringBuffer(length + 100);
			for (int i = 0; i < length; i++) {
				if (chars[i] == '<') {
					ret.append("&lt;");
				} else if (chars[i] == '>') {
					ret.append("&gt;");
				} else if (chars[i] == '&') {
					// An ampersand already starting an entity is kept as is, so escaped input is
					// not escaped twice. Only "&#" plus two digits, "&lt;", "&gt;", "&amp;" and
					// "&quot;" count; the bounds use strict "<", so an entity ending exactly at
					// the last character (for example a value that is just "&lt;") is still turned
					// into "&amp;lt;". Any other ampersand becomes "&amp;".
					if ((i + 3 < length) && (chars[i + 1] == '#') && (chars[i + 2] >= '0') && (chars[i + 2] <= '9') && (chars[i + 3] >= '0') && (chars[i + 3] <= '9')) {
						ret.append(chars[i]);
					} else if ((i + 3 < length) && (chars[i + 1] == 'l') && (chars[i + 2] == 't') && (chars[i + 3] == ';')) {
						ret.append(chars[i]);
					} else if ((i + 3 < length) && (chars[i + 1] == 'g') && (chars[i + 2] == 't') && (chars[i + 3] == ';')) {
						ret.append(chars[i]);
					} else if ((i + 4 < length) && (chars[i + 1] == 'a') && (chars[i + 2] == 'm') && (chars[i + 3] == 'p') && (chars[i + 4] == ';')) {
						ret.append(chars[i]);
					} else if ((i + 5 < length) && (chars[i + 1] == 'q') && (chars[i + 2] == 'u') && (chars[i + 3] == 'o') && (chars[i + 4] == 't') && (chars[i + 5] == ';')) {
						ret.append(chars[i]);
					} else {
						ret.append("&amp;");
					}
				} else if (chars[i] == '"') {
					ret.append("&quot;");
				} else if (chars[i] == ' ') {
					// Spaces become "&nbsp;" so runs of blanks survive HTML whitespace collapsing;
					// this also stops the cell text from wrapping at spaces.
					ret.append("&nbsp;");
				} else {
					ret.append(chars[i]);
				}
			}
			return ret.toString();
		}
	}
	
}
