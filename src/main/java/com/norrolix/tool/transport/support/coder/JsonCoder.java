package com.norrolix.tool.transport.support.coder;

import java.util.List;

/**
 * Builds the JSON of an export file: an array of row objects, optionally wrapped in an object
 * named after the table, with optional indentation and line breaks inside each row. Values
 * arrive as ready JSON literals; the caller puts the commas between rows.
 */
public class JsonCoder {

	private boolean writeTableName = true;
	private boolean intent = true;
	private boolean lineBreak = true;
	private String tableName;

	/**
	 * @param writeTableName wrap the array as {tableName: [...]}
	 * @param intent indent each row and, with line breaks, each field
	 * @param lineBreak put each field of a row on its own line
	 */
	public JsonCoder(boolean writeTableName, boolean intent, boolean lineBreak) {
		this.writeTableName = writeTableName;
		this.intent = intent;
		this.lineBreak = lineBreak;
	}

	/**
	 * @param tableName the name as a JSON string, quotes included
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void writeHead(StringBuilder builder) {
		if (writeTableName) {
			builder.append('{').append(tableName).append(':');
		}
		builder.append('[');
	}

	public void writeFoot(StringBuilder builder) {
		builder.append(']');
		if (writeTableName) {
			builder.append('}');
		}
	}

	/**
	 * Writes one row object, e.g. {"ID": 1, "NAME": "a"} without line breaks.
	 */
	public void writeRow(StringBuilder builder, List<String> columnList, List<String> valueList) {
		int columnCount = columnList.size();
		if (intent) {
			builder.append("    ");
		}
		builder.append('{');
		if (lineBreak) {
			builder.append('\n');
		}
		for (int i = 0; i < columnCount; i++) {
			if (intent && lineBreak) {
				builder.append("        ");
			}
			appendName(builder, columnList.get(i));
			builder.append(": ").append(valueList.get(i));
			if (i != columnCount - 1) {
				builder.append(lineBreak ? ",\n" : ", ");
			}
		}
		if (lineBreak) {
			builder.append('\n');
			if (intent) {
				builder.append("    ");
			}
		}
		builder.append('}');
	}

	/** Column name as a JSON string: quotes, backslashes and control characters escaped. */
	private void appendName(StringBuilder builder, String name) {
		builder.append('"');
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == '"' || c == '\\') {
				builder.append('\\').append(c);
			} else if (c < 0x20) {
				builder.append(String.format("\\u%04x", (int) c));
			} else {
				builder.append(c);
			}
		}
		builder.append('"');
	}
}
