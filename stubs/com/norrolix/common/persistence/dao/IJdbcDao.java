// Stand-in for the maker's common library interface com.norrolix.common.persistence.dao.IJdbcDao (not available here): the members this project calls.
package com.norrolix.common.persistence.dao;

import com.norrolix.common.persistence.jdbc.ResultSetProcessor;
import com.norrolix.common.persistence.transaction.TransactionType;

/**
 * Runs SQL on the connection of the current session. The methods keep no transaction of their
 * own, since a lazily read result keeps its cursor open after the call.
 */
public interface IJdbcDao {

	/**
	 * Runs one statement; params is null, one value or an Object[] of values for the '?' marks.
	 * Returns what the processor makes of the result set, or null for an update.
	 */
	@TransactionType("NO_TRANSACTION")
	<T> T execute(String sql, Object params, ResultSetProcessor<T> processor);

	/**
	 * Like execute, for SQL that may be a procedure call: a statement giving one result set
	 * returns the processed result, anything else an Iterator of SQLProcedure, one per result.
	 */
	@TransactionType("NO_TRANSACTION")
	<T> T execute2(String sql, Object params, ResultSetProcessor<T> processor);
}
