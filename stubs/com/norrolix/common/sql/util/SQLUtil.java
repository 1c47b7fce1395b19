// Stand-in for the maker's common library class com.norrolix.common.sql.util.SQLUtil (not available here): the members this project calls.
package com.norrolix.common.sql.util;

import java.sql.Array;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Types;

/**
 * SQL helpers: name quoting, struct and array text, string column types, and the SQL of the
 * last failed DAO statement.
 */
public class SQLUtil {

	/**
	 * Written instead of LOB content when LOBs are not exported.
	 */
	public static String COLUMN_VALUE_BLOB = "<BLOB>";
	public static String COLUMN_VALUE_CLOB = "<CLOB>";

	/**
	 * The SQL of the statement that failed last in a DAO; the error dialog takes and clears it.
	 */
	public static String errorSql;

	private SQLUtil() {
	}

	/**
	 * Doubles the double quotes inside a name, for use between double quotes.
	 */
	public static String processDoubleQuoteOfName(String name) {
		return name == null ? null : name.replace("\"", "\"\"");
	}

	/**
	 * Doubles the single quotes inside a value, for use between single quotes.
	 */
	public static String processSingleQuoteOfName(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * The first SQLException in the cause chain of t, or null.
	 */
	public static SQLException getSqlException(Throwable t) {
		while (t != null) {
			if (t instanceof SQLException) {
				return (SQLException) t;
			}
			if (t.getCause() == t) {
				break;
			}
			t = t.getCause();
		}
		return null;
	}

	/**
	 * Whether values of the JDBC type are written as quoted text in SQL: character, date and
	 * time types, and OTHER (intervals and the like).
	 */
	public static boolean isStringValue(int type) {
		switch (type) {
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.LONGNVARCHAR:
		case Types.CLOB:
		case Types.NCLOB:
		case Types.DATE:
		case Types.TIME:
		case Types.TIMESTAMP:
		case Types.TIME_WITH_TIMEZONE:
		case Types.TIMESTAMP_WITH_TIMEZONE:
		case Types.OTHER:
			return true;
		default:
			return false;
		}
	}

	/**
	 * A struct as TYPE(a, b), an array as ARRAY[a, b], text values quoted; other values as
	 * their string form.
	 */
	public static String convertStructTOstr(Object value) throws SQLException {
		if (value instanceof Struct) {
			return convertStructTOstr((Struct) value);
		}
		if (value instanceof Array) {
			return convertStructTOstr((Array) value);
		}
		return String.valueOf(value);
	}

	public static String convertStructTOstr(Struct struct) throws SQLException {
		return struct.getSQLTypeName() + "(" + join(struct.getAttributes()) + ")";
	}

	public static String convertStructTOstr(Array array) throws SQLException {
		Object elements = array.getArray();
		// Drivers may hand primitive arrays back; they are boxed here.
		Object[] values = new Object[java.lang.reflect.Array.getLength(elements)];
		for (int i = 0; i < values.length; i++) {
			values[i] = java.lang.reflect.Array.get(elements, i);
		}
		return "ARRAY[" + join(values) + "]";
	}

	private static String join(Object[] values) throws SQLException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			Object value = values[i];
			if (value == null) {
				sb.append("NULL");
			} else if (value instanceof Number || value instanceof Boolean) {
				sb.append(value);
			} else if (value instanceof Struct || value instanceof Array) {
				sb.append(convertStructTOstr(value));
			} else {
				sb.append('\'').append(processSingleQuoteOfName(String.valueOf(value))).append('\'');
			}
		}
		return sb.toString();
	}
}
