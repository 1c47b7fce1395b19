// Stand-in for the maker's common library class com.norrolix.common.persistence.model.SQLTable (not available here): the members this project calls.
package com.norrolix.common.persistence.model;

import java.util.List;

/**
 * A page of rows read at once, with the metadata of its columns.
 */
public class SQLTable {
	private final SQLColumn[] columns;
	private final List<SQLRow> rows;

	public SQLTable(SQLColumn[] columns, List<SQLRow> rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public SQLColumn[] getColumns() {
		return columns;
	}

	/**
	 * The rows read, for the viewers that show the table.
	 */
	public List<SQLRow> getRows() {
		return rows;
	}
}
