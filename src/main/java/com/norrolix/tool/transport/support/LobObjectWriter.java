package com.norrolix.tool.transport.support;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * Streams LOB values into an export file piece by piece, so a large LOB is never held whole in
 * memory: a BLOB as 0x followed by upper-case hex digits, a CLOB as its text.
 */
public class LobObjectWriter {

	private static final int CHUNK = 8192;

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/**
	 * @param quote written before and after the hex text ("" for none)
	 */
	public void writeBlob(Blob blob, TextWriter writer, String quote) throws SQLException, IOException {
		quote = quote == null ? "" : quote;
		writer.write(quote);
		writer.write("0x");
		byte[] bytes = new byte[CHUNK];
		// Two hex digits per byte, so a full chunk of 8192 bytes fills all 16384 chars.
		char[] chars = new char[CHUNK * 2];
		try (InputStream in = blob.getBinaryStream()) {
			int n;
			while ((n = in.read(bytes)) > 0) {
				for (int i = 0; i < n; i++) {
					// High nibble first; the mask drops the sign bits the shift carries in, so
					// byte -1 (0xFF) gives "FF".
					chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
					chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
				}
				writer.write(new String(chars, 0, n * 2));
			}
		}
		writer.write(quote);
	}

	/**
	 * @param quote written before and after the text; a single quote inside the text is doubled
	 *            when the quote is "'" (an SQL literal), other quotes are written as they are
	 */
	public void writeClob(Clob clob, TextWriter writer, String quote) throws SQLException, IOException {
		quote = quote == null ? "" : quote;
		writer.write(quote);
		// Only the exact quote "'" turns on doubling; any other quote, or none, leaves the text as
		// it is.
		boolean sqlQuote = "'".equals(quote);
		char[] chars = new char[CHUNK];
		try (Reader in = clob.getCharacterStream()) {
			int n;
			while ((n = in.read(chars)) > 0) {
				String text = new String(chars, 0, n);
				// Each single quote is replaced on its own, so a quote at the edge of a chunk is
				// still doubled.
				writer.write(sqlQuote ? text.replace("'", "''") : text);
			}
		}
		writer.write(quote);
	}
}
