// Stand-in for the maker's common library class com.norrolix.common.persistence.dao.DataAccessException (not available here): the members this project calls.
package com.norrolix.common.persistence.dao;

/**
 * Unchecked wrapper of a failure while reaching the database; the cause is kept.
 */
public class DataAccessException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public DataAccessException(Exception cause) {
		super(cause.getMessage(), cause);
	}
}
