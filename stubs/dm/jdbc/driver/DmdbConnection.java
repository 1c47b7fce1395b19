// Stand-in for the vendor JDBC connection of dm.jdbc.driver (not available here): the H2 connection to the stand-in server, with the vendor methods the tool calls by reflection.
package dm.jdbc.driver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLNonTransientConnectionException;
import java.sql.Statement;
import java.util.Properties;

import org.h2.api.ErrorCode;
import org.h2.jdbc.JdbcConnection;

/**
 * Connection made by DmDriver: an H2 connection that also answers the vendor calls for the
 * server address it was opened with and for the password state of the login user, read from
 * the server's password policy (SYS.SYSUSERS). A connection lost to the server is reported with the
 * vendor's code, by the connection and by its statements and result sets.
 */
public class DmdbConnection extends JdbcConnection {
	/**
	 * The vendor's error code of a lost connection.
	 */
	private static final int LOST_CONNECTION = -6010;

	private final String hostName;
	private final int hostPort;

	DmdbConnection(String h2Url, Properties info, String hostName, int hostPort) throws SQLException {
		// A database missing on the server is not created.
		super(h2Url, info, null, null, true);
		this.hostName = hostName;
		this.hostPort = hostPort;
	}

	public String getHostName() {
		return hostName;
	}

	public int getHostPort() {
		return hostPort;
	}

	/**
	 * The plan of the statement as the vendor's plan text (see ExplainInfo); the statement is not run.
	 */
	public String getExplainInfo(String sql) throws SQLException {
		return ExplainInfo.explain(this, sql);
	}

	/**
	 * The trace of the statement: it is run, and the server's plan of that run with the rows and
	 * reads it counted (H2's EXPLAIN ANALYZE) comes back as text.
	 */
	public String getSessionTrace(String sql) throws SQLException {
		StringBuilder trace = new StringBuilder();
		try (Statement stmt = createStatement(); ResultSet rs = stmt.executeQuery("EXPLAIN ANALYZE " + sql)) {
			while (rs.next()) {
				trace.append(rs.getString(1)).append('\n');
			}
		}
		return trace.toString();
	}

	/**
	 * Days left of the grace time after the password expired; 0 when it has not expired, -1 when
	 * the grace time is over too.
	 */
	public int getGraceTimeRemainder() throws SQLException {
		return passwordState()[1];
	}

	/**
	 * Vendor values by name: lifeTimeRemainder is the days left before the password expires
	 * (Short), -1 when it has no limit or has expired.
	 */
	public Object nonStandardInterface(String name) throws SQLException {
		if ("lifeTimeRemainder".equals(name)) {
			return Short.valueOf((short) Math.min(passwordState()[0], Short.MAX_VALUE));
		}
		throw new SQLFeatureNotSupportedException("Unknown vendor value " + name);
	}

	/**
	 * Days left of the password lifetime and of the grace time, as the two getters give them.
	 */
	private int[] passwordState() throws SQLException {
		try (Statement stmt = createStatement();
				ResultSet rs = stmt.executeQuery("SELECT PWD_LIFE_TIME, PWD_GRACE_TIME,"
						+ " DATEDIFF(DAY, PWD_CHANGE_TIME, CURRENT_TIMESTAMP) FROM SYS.SYSUSERS WHERE NAME = CURRENT_USER")) {
			if (!rs.next() || rs.getObject(1) == null || rs.getInt(1) <= 0) {
				return new int[] { -1, 0 };
			}
			int lifeLeft = rs.getInt(1) - rs.getInt(3);
			if (lifeLeft >= 0) {
				return new int[] { lifeLeft, 0 };
			}
			int graceLeft = rs.getInt(2) + lifeLeft;
			return new int[] { -1, graceLeft > 0 ? graceLeft : -1 };
		}
	}

	public Statement createStatement() throws SQLException {
		return vendorErrors(super.createStatement(), Statement.class);
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException {
		return vendorErrors(super.prepareStatement(sql), PreparedStatement.class);
	}

	protected SQLException logAndConvert(Throwable ex) {
		return vendorError(super.logAndConvert(ex));
	}

	/**
	 * The statement or result set, reporting a broken connection as lost (result sets it gives too).
	 */
	private static <T> T vendorErrors(T target, Class<T> type) {
		return type.cast(Proxy.newProxyInstance(DmdbConnection.class.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> {
					try {
						Object result = method.invoke(target, args);
						return method.getReturnType() == ResultSet.class && result != null
								? vendorErrors((ResultSet) result, ResultSet.class) : result;
					} catch (InvocationTargetException e) {
						throw e.getCause() instanceof SQLException ? vendorError((SQLException) e.getCause()) : e.getCause();
					}
				}));
	}

	/**
	 * H2 reports a connection that broke as 90067, the vendor driver as a lost connection.
	 */
	private static SQLException vendorError(SQLException e) {
		if (e.getErrorCode() != ErrorCode.CONNECTION_BROKEN_1) {
			return e;
		}
		return new SQLNonTransientConnectionException(e.getMessage(), e.getSQLState(), LOST_CONNECTION, e);
	}
}
