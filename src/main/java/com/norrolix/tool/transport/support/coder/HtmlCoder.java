package com.norrolix.tool.transport.support.coder;

import com.norrolix.tool.action.ExportAction;
import com.norrolix.tool.transport.support.LobObjectWriter;
import com.norrolix.tool.transport.support.TextWriter;

import java.io.IOException;
import java.io.Reader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.List;

/**
 * Builds the HTML of an export file with the quick export's page, table and header parts; the data
 * rows go straight to the file writer, where with LOB export a CLOB is streamed as escaped text
 * and a BLOB as hex.
 */
public class HtmlCoder extends ExportAction.HtmlCoder {

	protected LobObjectWriter lobObjectWriter = new LobObjectWriter();

	/**
	 * Writes one data row, led by its 1-based row number; every second row gets the "alt" style.
	 * @param row 0-based row number over the whole export
	 * @param valueObjectList the values as text, or Clob/Blob objects when exportWithLob
	 */
	public void writeRow(TextWriter writer, int row, List<Object> valueObjectList, boolean exportWithLob) throws SQLException, IOException {
		// Odd 0-based rows, i.e. the 2nd, 4th, ... rows shown, get the alt style.
		String cls = row % 2 == 0 ? "" : " class=\"alt\"";
		StringBuilder builder = new StringBuilder();
		builder.append("\t<tr>\n");
		builder.append("\t\t<td align=\"right\" style=\"border-left: 1px solid #C1DAD7;\"").append(cls).append('>').append(row + 1).append("</td>\n");
		for (Object value : valueObjectList) {
			builder.append("\t\t<td").append(cls).append('>');
			if (exportWithLob && (value instanceof Clob || value instanceof Blob)) {
				// the text so far goes out first, the LOB is streamed after it
				writer.write(builder.toString());
				// Emptied so the text just written is not written again with the rest of the row.
				builder.setLength(0);
				if (value instanceof Blob) {
					// No quote around the hex: the cell holds 0x followed by the digits.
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
		// Flushed after every row, so each finished row is in the file.
		writer.flush();
	}

	private void writeClob(Clob clob, TextWriter writer) throws SQLException, IOException {
		char[] chars = new char[8192];
		boolean empty = true;
		try (Reader in = clob.getCharacterStream()) {
			int n;
			while ((n = in.read(chars)) > 0) {
				// Each chunk is escaped on its own before it is written.
				writer.write(filter(new String(chars, 0, n)));
				empty = false;
			}
		}
		// A CLOB without characters writes &nbsp; in place of nothing.
		if (empty) {
			writer.write("&nbsp;");
		}
	}
}
