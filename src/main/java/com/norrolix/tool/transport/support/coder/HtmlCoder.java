package com.norrolix.tool.transport.support.coder;

import com.norrolix.tool.transport.support.LobObjectWriter;
import com.norrolix.tool.transport.support.TextWriter;

import java.io.IOException;
import java.io.Reader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.List;

/**
 * Builds the HTML of an export file: a page with one table, an optional caption row with the
 * table name, a row of column names and the data rows, each led by its 1-based row number. Text
 * is escaped for HTML; with LOB export a CLOB is streamed as escaped text and a BLOB as hex.
 */
public class HtmlCoder {

	private static final String STYLE = "<style type=\"text/css\">\n"
			+ "body {\nfont: normal 11px auto \"Trebuchet MS\", Verdana, Arial, Helvetica, sans-serif;\ncolor: #4f6b72;\n}\n"
			+ "table {\nborder-collapse: collapse;\n}\n"
			+ "th {\nfont: bold 11px \"Trebuchet MS\", Verdana, Arial, Helvetica, sans-serif;\ncolor: #edd;\n"
			+ "border-right: 1px solid #C1DAD7;\nborder-bottom: 1px solid #C1DAD7;\nborder-top: 1px solid #C1DAD7;\n"
			+ "letter-spacing: 2px;\ntext-align: left;\npadding: 6px 6px 6px 12px;\nbackground: #0000FF no-repeat;\n}\n"
			+ "td {\nborder-top: 1px solid #C1DAD7;\nborder-right: 1px solid #C1DAD7;\nborder-bottom: 1px solid #C1DAD7;\n"
			+ "background: #fff;\nfont-size:11px;\npadding: 6px 6px 6px 12px;\ncolor: #4f6b72;\n}\n"
			+ "td.alt {\nbackground: #F5FAFA;\ncolor: #797268;\n}\n"
			+ "</style>\n";

	protected LobObjectWriter lobObjectWriter = new LobObjectWriter();

	/**
	 * Page head up to the opening of the centred block.
	 * @param encoding charset declared in the page (utf-8 when empty)
	 */
	public void writeHead(StringBuilder builder, String encoding) {
		builder.append("<html>\n<head>\n");
		builder.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding == null || encoding.isEmpty() ? "utf-8" : encoding).append("\"/>\n");
		builder.append("<title>Result</title>\n</head>\n");
		builder.append(STYLE);
		builder.append("<body>\n<div align=\"center\">");
	}

	public void writeFoot(StringBuilder builder) {
		builder.append("</div>\n</body>\n</html>");
	}

	public void writeTableHead(StringBuilder builder) {
		builder.append("<table cellpadding=\"0\" cellspacing=\"0\">");
	}

	public void writeTableRoot(StringBuilder builder) {
		builder.append("</table>");
	}

	/**
	 * Caption row spanning the row-number column and the colCount data columns.
	 */
	public void writeTableNameHeader(StringBuilder builder, String tableName, int colCount) {
		builder.append("\t<tr>\n");
		builder.append("\t\t<th style=\"text-align: center;\" colspan=\"").append(colCount + 1).append("\" nowrap>");
		builder.append(filter(tableName));
		builder.append("</th>\n\t</tr>");
	}

	public void writeColumnHeader(StringBuilder builder, List<String> columnList) {
		builder.append("\t<tr>\n");
		builder.append("\t\t<th style=\"border-left: 1px solid #C1DAD7;\" nowrap>&nbsp;</th>\n");
		for (String column : columnList) {
			builder.append("\t\t<th nowrap>").append(filter(column)).append("</th>\n");
		}
		builder.append("\t</tr>");
	}

	/**
	 * Writes one data row; every second row gets the "alt" style.
	 * @param row 0-based row number over the whole export
	 * @param valueObjectList the values as text, or Clob/Blob objects when exportWithLob
	 */
	public void writeRow(TextWriter writer, int row, List<Object> valueObjectList, boolean exportWithLob) throws SQLException, IOException {
		String cls = row % 2 == 0 ? "" : " class=\"alt\"";
		StringBuilder builder = new StringBuilder();
		builder.append("\t<tr>\n");
		builder.append("\t\t<td align=\"right\" style=\"border-left: 1px solid #C1DAD7;\"").append(cls).append('>').append(row + 1).append("</td>\n");
		for (Object value : valueObjectList) {
			builder.append("\t\t<td").append(cls).append('>');
			if (exportWithLob && (value instanceof Clob || value instanceof Blob)) {
				// the text so far goes out first, the LOB is streamed after it
				writer.write(builder.toString());
				builder.setLength(0);
				if (value instanceof Blob) {
					lobObjectWriter.writeBlob((Blob) value, writer, "");
				} else {
					writeClob((Clob) value, writer);
				}
			} else {
				builder.append(filter(value == null ? null : value.toString()));
			}
			builder.append("</td>\n");
		}
		builder.append("\t</tr>");
		writer.write(builder.toString());
		writer.flush();
	}

	private void writeClob(Clob clob, TextWriter writer) throws SQLException, IOException {
		char[] chars = new char[8192];
		boolean empty = true;
		try (Reader in = clob.getCharacterStream()) {
			int n;
			while ((n = in.read(chars)) > 0) {
				writer.write(filter(new String(chars, 0, n)));
				empty = false;
			}
		}
		if (empty) {
			writer.write("&nbsp;");
		}
	}

	/**
	 * Escapes text for a cell: &lt; &gt; &amp; &quot;, spaces as &amp;nbsp; so they are kept; an
	 * empty value gives &amp;nbsp; (the cell keeps its height), null gives &lt;NULL&gt;.
	 */
	private String filter(String input) {
		if (input == null) {
			input = "<NULL>";
		} else if (input.isEmpty()) {
			return "&nbsp;";
		}
		StringBuilder out = new StringBuilder(input.length() + 16);
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			switch (c) {
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '&':
				out.append("&amp;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case ' ':
				out.append("&nbsp;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}
}
