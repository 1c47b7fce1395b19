// Stand-in for the maker's common library class com.norrolix.common.util.JdbcUtil (not available here): the members this project calls.
package com.norrolix.common.util;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * Reads LOB contents.
 */
public class JdbcUtil {

	/** The whole CLOB text; null for a null CLOB. */
	public static String getClobData(Clob clob) throws SQLException {
		return clob == null ? null : getClobData(clob, 1, clob.length());
	}

	/** length characters from the 1-based position (fewer when the CLOB ends first). */
	public static String getClobData(Clob clob, long pos, long length) throws SQLException {
		if (clob == null) {
			return null;
		}
		long count = Math.max(0, Math.min(length, clob.length() - pos + 1));
		if (count > Integer.MAX_VALUE) {
			throw new SQLException("CLOB too large to read at once: " + count);
		}
		return count == 0 ? "" : clob.getSubString(pos, (int) count);
	}

	/** The whole BLOB content; null for a null BLOB. */
	public static byte[] getBlobData(Blob blob) throws SQLException {
		return blob == null ? null : getBlobData(blob, 1, blob.length());
	}

	/** length bytes from the 1-based position (fewer when the BLOB ends first). */
	public static byte[] getBlobData(Blob blob, long pos, long length) throws SQLException {
		if (blob == null) {
			return null;
		}
		long count = Math.max(0, Math.min(length, blob.length() - pos + 1));
		if (count > Integer.MAX_VALUE) {
			throw new SQLException("BLOB too large to read at once: " + count);
		}
		return count == 0 ? new byte[0] : blob.getBytes(pos, (int) count);
	}
}
