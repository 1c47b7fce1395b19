// Stand-in for the maker's common library class com.norrolix.common.persistence.jdbc.LazyResultSetProcessor (not available here): the members this project calls.
package com.norrolix.common.persistence.jdbc;

import com.norrolix.common.persistence.model.SQLResultSet;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads only the column map and returns an SQLResultSet that fetches the rows as they are asked
 * for; the cursor stays open until the SQLResultSet is closed.
 */
public class LazyResultSetProcessor extends DefaultResultSetProcessor {

	@Override
	public Object process(ResultSet rs) throws SQLException {
		createColumnMap(rs);
		return new SQLResultSet(rs, columns);
	}
}
