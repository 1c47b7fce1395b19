// Stand-in for the maker's common library class com.norrolix.common.persistence.model.SQLRow (not available here): the members this project calls.
package com.norrolix.common.persistence.model;

/**
 * One row of values, indexed from 0.
 */
public class SQLRow {
	private final Object[] values;
	// 0 for a row read from the database; the viewers that edit rows give other values
	private int status;

	public SQLRow(int columnCount) {
		this.values = new Object[columnCount];
	}

	public Object getValue(int index) {
		return values[index];
	}

	public void setValue(int index, Object value) {
		values[index] = value;
	}

	public int getStatus() {
		return status;
	}
}
