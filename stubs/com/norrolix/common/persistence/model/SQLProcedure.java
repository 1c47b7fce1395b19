// Stand-in for the maker's common library class com.norrolix.common.persistence.model.SQLProcedure (not available here): the members this project calls.
package com.norrolix.common.persistence.model;

/**
 * One result of a procedure call: the processed result set, or null for an update count.
 */
public class SQLProcedure {
	private final Object result;

	public SQLProcedure(Object result) {
		this.result = result;
	}

	public Object getResult() {
		return result;
	}
}
