/*
 * Carries the SQLColumn whose value a TableViewContentDialog shows; the dialog reads it once, at
 * construction.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.persistence.model.SQLColumn;

public class TableViewContentOperator extends AbstractViewContentOperator {
	protected SQLColumn sqlColumn;

	public TableViewContentOperator() {
		super();
	}

	public SQLColumn getSqlColumn() {
		return sqlColumn;
	}

	public void setSqlColumn(SQLColumn sqlColumn) {
		this.sqlColumn = sqlColumn;
	}


}
