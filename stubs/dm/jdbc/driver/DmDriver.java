// Stand-in for the vendor JDBC driver dm.jdbc.driver.DmDriver (not available here): accepts jdbc:dm://host:port[?key=value&...] and hands on to the stand-in server, H2 over TCP at that host and port.
package dm.jdbc.driver;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLInvalidAuthorizationSpecException;
import java.sql.SQLNonTransientConnectionException;
import java.sql.Statement;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * JDBC driver for jdbc:dm://host:port[?key=value&...]. It connects to the database DMSERVER of
 * the H2 TCP server at that host and port (see dm.server.StandInServer) and records each login
 * in the server's login history (SYS.SYSLOGINS). URL properties and connection properties are
 * merged, the latter winning; unknown ones are ignored.
 */
public class DmDriver implements Driver {
	/**
	 * The database the stand-in server serves.
	 */
	public static final String DATABASE_NAME = "DMSERVER";

	private static final String URL_PREFIX = "jdbc:dm://";
	private static final int DEFAULT_PORT = 5236;
	// name, description, default value
	private static final String[][] PROPERTIES = { { "user", "Login user name", null },
			{ "password", "Login password", null }, { "schema", "Schema current after login", null },
			{ "connectTimeout", "Milliseconds to wait for the server to accept the connection", "5000" },
			{ "socketTimeout", "Milliseconds to wait for an answer of the server, 0 for no limit", "0" } };
	/**
	 * Failed logins (server, user, time) not yet in the server's history: a failed login cannot
	 * write there, so they are written at the next successful login of the same user.
	 */
	private static final List<Object[]> failedLogins = new ArrayList<Object[]>();

	static {
		try {
			DriverManager.registerDriver(new DmDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Properties props = properties(url, info);
		String address = url.substring(URL_PREFIX.length());
		if (address.indexOf('?') >= 0) {
			address = address.substring(0, address.indexOf('?'));
		}
		int colon = address.lastIndexOf(':');
		String host = colon > address.lastIndexOf(']') ? address.substring(0, colon) : address;
		String portText = colon > address.lastIndexOf(']') ? address.substring(colon + 1).trim() : "";
		int port;
		try {
			port = portText.length() == 0 ? DEFAULT_PORT : Integer.parseInt(portText);
		} catch (NumberFormatException e) {
			throw new SQLNonTransientConnectionException("Invalid port in " + url, "08001");
		}
		String osAuthType = props.getProperty("osAuthType");
		if (osAuthType != null && !"0".equals(osAuthType.trim())) {
			throw new SQLInvalidAuthorizationSpecException("OS authentication is not supported by the stand-in server",
					"28000", 28000);
		}
		// The H2 client has no connect timeout of its own: the server is tried first.
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), intProperty(props, "connectTimeout"));
		} catch (IOException e) {
			throw new SQLNonTransientConnectionException("Cannot reach the server at " + host + ":" + port + ": "
					+ e.getMessage(), "08001", e);
		}
		StringBuilder h2Url = new StringBuilder("jdbc:h2:tcp://").append(host).append(':').append(port).append('/')
				.append(DATABASE_NAME);
		String schema = props.getProperty("schema");
		if (schema != null && schema.trim().length() > 0) {
			h2Url.append(";SCHEMA=").append(schema.trim());
		}
		int socketTimeout = intProperty(props, "socketTimeout");
		if (socketTimeout > 0) {
			h2Url.append(";NETWORK_TIMEOUT=").append(socketTimeout);
		}
		Properties h2Props = new Properties();
		String user = props.getProperty("user", "");
		h2Props.setProperty("user", user);
		h2Props.setProperty("password", props.getProperty("password", ""));
		String server = host.toUpperCase() + ":" + port;
		DmdbConnection conn;
		try {
			conn = new DmdbConnection(h2Url.toString(), h2Props, host, port);
		} catch (SQLException e) {
			if (e.getErrorCode() == 28000) {
				synchronized (failedLogins) {
					failedLogins.add(new Object[] { server, user, OffsetDateTime.now() });
				}
			}
			throw e;
		}
		recordLogin(conn, server);
		return conn;
	}

	/**
	 * Adds this login, and the failed ones of the same user before it, to the login history.
	 */
	private void recordLogin(Connection conn, String server) {
		try (Statement stmt = conn.createStatement();
				ResultSet rs = stmt.executeQuery("SELECT USER_NAME, CLIENT_ADDR, SESSION_START"
						+ " FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID = SESSION_ID()");
				PreparedStatement ps = conn.prepareStatement(
						"INSERT INTO SYS.SYSLOGINS(USER_NAME, CLIENT_IP, LOGIN_TIME, SUCCESS) VALUES (?, ?, ?, ?)")) {
			rs.next();
			String user = rs.getString(1);
			// CLIENT_ADDR is ip:port
			String ip = rs.getString(2);
			if (ip != null && ip.lastIndexOf(':') > ip.lastIndexOf(']')) {
				ip = ip.substring(0, ip.lastIndexOf(':'));
			}
			synchronized (failedLogins) {
				for (Iterator<Object[]> it = failedLogins.iterator(); it.hasNext();) {
					Object[] failed = it.next();
					if (failed[0].equals(server) && user.equalsIgnoreCase((String) failed[1])) {
						insertLogin(ps, user, ip, failed[2], false);
						it.remove();
					}
				}
			}
			insertLogin(ps, user, ip, rs.getObject(3), true);
		} catch (SQLException e) {
			// a server without the login history (not the stand-in server) keeps none
		}
	}

	private static void insertLogin(PreparedStatement ps, String user, String ip, Object time, boolean success)
			throws SQLException {
		ps.setString(1, user);
		ps.setString(2, ip);
		ps.setObject(3, time);
		ps.setBoolean(4, success);
		ps.executeUpdate();
	}

	/**
	 * The URL's properties overlaid with the given ones.
	 */
	private static Properties properties(String url, Properties info) {
		Properties props = new Properties();
		if (url != null && url.indexOf('?') >= 0) {
			for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					props.setProperty(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
				}
			}
		}
		if (info != null) {
			for (String name : info.stringPropertyNames()) {
				props.setProperty(name, info.getProperty(name));
			}
		}
		return props;
	}

	private static int intProperty(Properties props, String name) throws SQLException {
		String value = props.getProperty(name);
		for (String[] property : PROPERTIES) {
			if (value == null && property[0].equals(name)) {
				value = property[2];
			}
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			throw new SQLNonTransientConnectionException("Invalid value of " + name + ": " + value, "08001");
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.regionMatches(true, 0, URL_PREFIX, 0, URL_PREFIX.length());
	}

	/**
	 * The properties the driver uses, with the values the URL and info give or their defaults.
	 */
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		Properties props = properties(url, info);
		DriverPropertyInfo[] infos = new DriverPropertyInfo[PROPERTIES.length];
		for (int i = 0; i < PROPERTIES.length; i++) {
			PropertyInfo propertyInfo = new PropertyInfo(PROPERTIES[i][0], props.getProperty(PROPERTIES[i][0],
					PROPERTIES[i][2]));
			propertyInfo.description = PROPERTIES[i][1];
			propertyInfo.required = "user".equals(propertyInfo.name);
			propertyInfo.clientSensitive = "password".equals(propertyInfo.name);
			infos[i] = propertyInfo;
		}
		return infos;
	}

	public int getMajorVersion() {
		return 8;
	}

	public int getMinorVersion() {
		return 1;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	/**
	 * A driver property; clientSensitive marks values to hide, such as passwords.
	 */
	public static class PropertyInfo extends DriverPropertyInfo {
		public boolean clientSensitive;

		public PropertyInfo(String name, String value) {
			super(name, value);
		}
	}
}
