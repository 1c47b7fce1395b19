// Stand-in for the maker's common library class com.norrolix.common.persistence.dao.JdbcDao (not available here): the members this project calls.
package com.norrolix.common.persistence.dao;

import com.norrolix.common.persistence.jdbc.ResultSetProcessor;
import com.norrolix.common.persistence.model.SQLProcedure;
import com.norrolix.common.persistence.model.SQLResultSet;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.sql.util.SQLUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Base DAO over the connection of the current session (SessionContext). A failing statement
 * leaves its SQL in SQLUtil.errorSql for the error dialog.
 */
public class JdbcDao implements IJdbcDao {

	public JdbcDao() {
	}

	/**
	 * The connection of the session current on the calling thread.
	 */
	public Connection getConnection() {
		Session session = SessionContext.currentSession();
		if (session == null) {
			throw new DataAccessException(new SQLException("No current session", "08003"));
		}
		return session.getConnection();
	}

	public <T> T execute(String sql, Object params, ResultSetProcessor<T> processor) {
		PreparedStatement ps = null;
		boolean keepOpen = false;
		try {
			ps = prepare(sql, params);
			if (!ps.execute()) {
				return null;
			}
			T result = processor.process(ps.getResultSet());
			keepOpen = keepOpen(result, sql);
			return result;
		} catch (SQLException e) {
			SQLUtil.errorSql = sql;
			throw new DataAccessException(e);
		} finally {
			if (!keepOpen) {
				close(ps);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T execute2(String sql, Object params, ResultSetProcessor<T> processor) {
		PreparedStatement ps = null;
		boolean keepOpen = false;
		try {
			ps = prepare(sql, params);
			boolean isResultSet = ps.execute();
			List<SQLProcedure> results = new ArrayList<SQLProcedure>();
			while (isResultSet || ps.getUpdateCount() != -1) {
				if (isResultSet) {
					T result = processor.process(ps.getResultSet());
					keepOpen |= keepOpen(result, sql);
					results.add(new SQLProcedure(result));
				} else {
					results.add(new SQLProcedure(null));
				}
				// Earlier lazy results stay readable while the next ones are taken.
				isResultSet = isResultSet ? ps.getMoreResults(Statement.KEEP_CURRENT_RESULT) : ps.getMoreResults();
			}
			if (results.size() == 1 && results.get(0).getResult() != null) {
				return (T) results.get(0).getResult();
			}
			return (T) results.iterator();
		} catch (SQLException e) {
			SQLUtil.errorSql = sql;
			throw new DataAccessException(e);
		} finally {
			if (!keepOpen) {
				close(ps);
			}
		}
	}

	/**
	 * Runs a query and returns what the processor makes of it; the cursor is closed after.
	 */
	protected <T> T select(String sql, ResultSetProcessor<T> processor) {
		PreparedStatement ps = null;
		try {
			ps = getConnection().prepareStatement(sql);
			return processor.process(ps.executeQuery());
		} catch (SQLException e) {
			SQLUtil.errorSql = sql;
			throw new DataAccessException(e);
		} finally {
			close(ps);
		}
	}

	private PreparedStatement prepare(String sql, Object params) throws SQLException {
		PreparedStatement ps = getConnection().prepareStatement(sql);
		if (params instanceof Object[]) {
			Object[] values = (Object[]) params;
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
		} else if (params != null) {
			ps.setObject(1, params);
		}
		return ps;
	}

	/**
	 * A lazily read result keeps the statement open; it is closed with the result.
	 */
	private boolean keepOpen(Object result, String sql) {
		if (result instanceof SQLResultSet) {
			((SQLResultSet) result).setSql(sql);
			return true;
		}
		return false;
	}

	private void close(Statement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				// the connection may be gone already
			}
		}
	}
}
