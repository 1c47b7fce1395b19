// Stand-in for the maker's common library class com.norrolix.common.persistence.model.SQLResultSet (not available here): the members this project calls.
package com.norrolix.common.persistence.model;

import com.norrolix.common.persistence.dao.DataAccessException;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;

/**
 * A query result read row by row from its open cursor; close() releases the cursor and its
 * statement.
 */
public class SQLResultSet {
	private final ResultSet rs;
	private final SQLColumn[] columns;
	private String sql;
	private String exportSchemaName;
	private String exportTableName;
	// whether rs stands on a row that next() has not handed out yet
	private boolean ahead;
	private boolean hasRow;

	public SQLResultSet(ResultSet rs, SQLColumn[] columns) throws SQLException {
		this.rs = rs;
		this.columns = columns;
		// The export names are known only when every column comes from the same table.
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			String schema = md.getSchemaName(i);
			String table = md.getTableName(i);
			if (table == null || table.length() == 0
					|| (i > 1 && !(table.equals(exportTableName) && String.valueOf(schema).equals(exportSchemaName)))) {
				exportSchemaName = null;
				exportTableName = null;
				break;
			}
			exportSchemaName = String.valueOf(schema);
			exportTableName = table;
		}
	}

	public Object[] getColumns() {
		return columns;
	}

	public String[] getColumnNames() {
		String[] names = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			names[i] = columns[i].getName();
		}
		return names;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getExportSchemaName() {
		return exportSchemaName;
	}

	public String getExportTableName() {
		return exportTableName;
	}

	public boolean hasNext() {
		if (!ahead) {
			try {
				hasRow = rs.next();
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
			ahead = true;
		}
		return hasRow;
	}

	public SQLRow next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		ahead = false;
		SQLRow row = new SQLRow(columns.length);
		try {
			for (int i = 0; i < columns.length; i++) {
				row.setValue(i, rs.getObject(i + 1));
			}
		} catch (SQLException e) {
			throw new DataAccessException(e);
		}
		return row;
	}

	/**
	 * Closes the cursor and the statement it came from; errors on close are ignored.
	 */
	public void close() {
		try {
			Statement stmt = rs.getStatement();
			rs.close();
			if (stmt != null) {
				stmt.close();
			}
		} catch (SQLException e) {
			// already closed or the connection is gone
		}
	}
}
