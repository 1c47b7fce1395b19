// Stand-in for the maker's common library interface com.norrolix.common.persistence.jdbc.ResultSetProcessor (not available here): the members this project calls.
package com.norrolix.common.persistence.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Turns an open result set into the value a DAO call returns.
 */
public interface ResultSetProcessor<T> {

	T process(ResultSet rs) throws SQLException;
}
