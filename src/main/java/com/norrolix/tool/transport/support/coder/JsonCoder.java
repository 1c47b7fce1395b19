package com.norrolix.tool.transport.support.coder;

import com.norrolix.tool.action.ExportAction;

/**
 * Builds the JSON of an export file, as the quick export's coder does: an array of row objects,
 * optionally wrapped in an object named after the table, with optional indentation and line
 * breaks inside each row. Values arrive as ready JSON literals; the caller puts the commas
 * between rows.
 */
public class JsonCoder extends ExportAction.JsonCoder {

	/**
	 * @param writeTableName wrap the array as {tableName: [...]}
	 * @param intent indent each row and, with line breaks, each field
	 * @param lineBreak put each field of a row on its own line
	 */
	public JsonCoder(boolean writeTableName, boolean intent, boolean lineBreak) {
		// All the building is done by the quick export's coder; this class only passes the three
		// flags on.
		super(writeTableName, intent, lineBreak);
	}
}
