// Stand-in for the maker's common library class com.norrolix.common.persistence.session.Session (not available here): the members this project calls.
package com.norrolix.common.persistence.session;

import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.persistence.dao.DataAccessException;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A database session: the connection settings (host, port, user, password, driver class or jar,
 * JDBC URL and URL properties, flags) and, once connected, the JDBC connection and the server
 * information read at connect time (SessionMetaData).
 */
public class Session implements AutoCloseable {
	private static final Log log = LogFactory.getLog(Session.class);

	/**
	 * Items of the authentication combo; index 3 is OS authentication.
	 */
	public static String[] AUTH_TYPES = { "Database authentication", "LDAP authentication",
			"Key authentication", "OS authentication" };

	/**
	 * Items of the OS-authentication user type combo: automatic match, then the built-in users.
	 */
	public static final String[] OS_AUTH_USER_TYPES = { "Auto match", "SYSDBA", "SYSSSO", "SYSAUDITOR" };

	private static final String DEFAULT_DRIVER = "dm.jdbc.driver.DmDriver";
	private static final String URL_PREFIX = "jdbc:dm://";
	// class loaders of driver jars, one per jar path
	private static final Map<String, ClassLoader> DRIVER_LOADERS = new HashMap<String, ClassLoader>();

	private String name;
	private String host = "LOCALHOST";
	private String port = "5236";
	private String userName;
	private String password;
	private String driverClass = DEFAULT_DRIVER;
	private String driverFile;
	private String jdbcURL;
	private Properties connProps;
	private int authType;
	private int osAuthUserType = 4;
	private boolean savePassword;
	private boolean productEnvironment;
	private boolean anonymousNameWithUser;
	private Object schema;
	private final Map<String, Boolean> flags = new HashMap<String, Boolean>();

	private Driver driver;
	private Connection connection;
	private long connectTime;
	private SessionMetaData metaData;

	public Session() {
	}

	/**
	 * Opens the connection: the driver class is loaded from the driver jar when one is set, else
	 * from the class path. The URL is the one set, or jdbc:dm://host:port.
	 */
	public void connect() {
		// A session connected again drops its old connection first.
		close();
		try {
			Driver d = loadDriver();
			Properties props = connectProperties();
			Connection conn = d.connect(getURL(), props);
			if (conn == null) {
				throw new SQLException("The driver " + driverClass + " does not accept the URL " + getURL(), "08001");
			}
			driver = d;
			connection = conn;
			connectTime = System.currentTimeMillis();
			metaData = null;
			if (schema != null) {
				conn.setSchema(String.valueOf(schema));
			}
			metaData = new SessionMetaData(conn, d.getPropertyInfo(getURL(), props));
		} catch (SQLException e) {
			throw new DataAccessException(e);
		}
	}

	/**
	 * Closes the connection, if any, and connects again with the current settings.
	 */
	public void reconnect() {
		close();
		connect();
	}

	/**
	 * Copies the settings of another session. With onlySettings false the other session's
	 * connection and server information are taken over too, and this session's own connection,
	 * if another one, is closed.
	 */
	public void reset(Session other, boolean onlySettings) {
		if (other == this) {
			return;
		}
		name = other.name;
		host = other.host;
		port = other.port;
		userName = other.userName;
		password = other.password;
		driverClass = other.driverClass;
		driverFile = other.driverFile;
		jdbcURL = other.jdbcURL;
		connProps = other.connProps == null ? null : (Properties) other.connProps.clone();
		authType = other.authType;
		osAuthUserType = other.osAuthUserType;
		savePassword = other.savePassword;
		productEnvironment = other.productEnvironment;
		anonymousNameWithUser = other.anonymousNameWithUser;
		schema = other.schema;
		if (!onlySettings) {
			if (connection != null && connection != other.connection) {
				close();
			}
			driver = other.driver;
			connection = other.connection;
			connectTime = other.connectTime;
			metaData = other.metaData;
		}
	}

	/**
	 * Closes the connection; errors on close are only logged.
	 */
	public void close() {
		Connection conn = connection;
		connection = null;
		metaData = null;
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				log.error(e.getMessage(), e);
			}
		}
	}

	public boolean isConnect() {
		try {
			return connection != null && !connection.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	/**
	 * The JDBC connection, opened first if the session is not connected.
	 */
	public Connection getConnection() {
		if (!isConnect()) {
			connect();
		}
		return connection;
	}

	/**
	 * The connection as it is, null when not connected; the driver's own connection object.
	 */
	public Object getCurrentConnection() {
		return connection;
	}

	/**
	 * Server information read at connect time; null when the session never connected.
	 */
	public SessionMetaData getSessionMetaData() {
		if (metaData == null && connection != null) {
			try {
				metaData = new SessionMetaData(connection, driver.getPropertyInfo(getURL(), connectProperties()));
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
		}
		return metaData;
	}

	/**
	 * Drops the server information so the next getSessionMetaData() reads it again.
	 */
	public void resetSessionMetaData() {
		metaData = null;
	}

	/**
	 * The product series number of the server licence, -1 when unknown.
	 */
	public int getServerSeries() {
		SessionMetaData md = getSessionMetaData();
		return md == null ? -1 : md.serverSeries;
	}

	/**
	 * The time of the last connect, in milliseconds since 1970.
	 */
	public long getConnectTime() {
		return connectTime;
	}

	/**
	 * Text for the status line, e.g. SYSDBA@LOCALHOST:5236, or the host and port alone when the
	 * user name is kept anonymous.
	 */
	public String getStatusMsg() {
		String address = host + ":" + port;
		return anonymousNameWithUser ? address : userName + "@" + address;
	}

	public Object getSchema() {
		if (isConnect()) {
			try {
				return connection.getSchema();
			} catch (SQLException e) {
				log.error(e.getMessage(), e);
			}
		}
		return schema;
	}

	/**
	 * Sets the current schema, on the connection too when connected.
	 */
	public void setSchema(Object schema) {
		this.schema = schema;
		if (schema != null && isConnect()) {
			try {
				connection.setSchema(String.valueOf(schema));
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
		}
	}

	public boolean getBoolean(String key) {
		Boolean value = flags.get(key);
		return value != null && value.booleanValue();
	}

	public void set(String key, boolean value) {
		flags.put(key, Boolean.valueOf(value));
	}

	private Driver loadDriver() throws SQLException {
		String className = driverClass == null || driverClass.trim().length() == 0 ? DEFAULT_DRIVER : driverClass;
		try {
			ClassLoader loader = Session.class.getClassLoader();
			if (driverFile != null && driverFile.trim().length() > 0) {
				loader = driverLoader(new File(driverFile.trim()));
			}
			return (Driver) Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new SQLException("The JDBC driver " + className + " cannot be loaded: " + e, "08001", e);
		}
	}

	private static synchronized ClassLoader driverLoader(File jar) throws Exception {
		if (!jar.isFile()) {
			throw new SQLException("The driver file " + jar + " does not exist", "08001");
		}
		String key = jar.getCanonicalPath();
		ClassLoader loader = DRIVER_LOADERS.get(key);
		if (loader == null) {
			loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Session.class.getClassLoader());
			DRIVER_LOADERS.put(key, loader);
		}
		return loader;
	}

	private Properties connectProperties() {
		Properties props = new Properties();
		if (connProps != null) {
			props.putAll(connProps);
		}
		props.setProperty("user", userName == null ? "" : userName);
		props.setProperty("password", password == null ? "" : password);
		return props;
	}

	private String getURL() {
		if (jdbcURL != null && jdbcURL.trim().length() > 0) {
			return jdbcURL;
		}
		return URL_PREFIX + host + ":" + port;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setDriverClass(String driverClass) {
		this.driverClass = driverClass;
	}

	public String getDriverFile() {
		return driverFile;
	}

	public void setDriverFile(String driverFile) {
		this.driverFile = driverFile;
	}

	public void setJdbcURL(String jdbcURL) {
		this.jdbcURL = jdbcURL;
	}

	public Properties getConnProps() {
		return connProps;
	}

	public void setConnProps(Properties connProps) {
		this.connProps = connProps;
	}

	public int getAuthType() {
		return authType;
	}

	public void setAuthType(int authType) {
		this.authType = authType;
	}

	public int getOsAuthUserType() {
		return osAuthUserType;
	}

	public void setOsAuthUserType(int osAuthUserType) {
		this.osAuthUserType = osAuthUserType;
	}

	public boolean isSavePassword() {
		return savePassword;
	}

	public void setSavePassword(boolean savePassword) {
		this.savePassword = savePassword;
	}

	public boolean isProductEnvironment() {
		return productEnvironment;
	}

	public void setProductEnvironment(boolean productEnvironment) {
		this.productEnvironment = productEnvironment;
	}

	/**
	 * With true the user name is left out of the texts that show the session.
	 */
	public void setAnonymousNameWithUser(boolean anonymousNameWithUser) {
		this.anonymousNameWithUser = anonymousNameWithUser;
	}

	/**
	 * What the server tells about itself and about this login, read from its system views, and the
	 * connection settings in force.
	 */
	public static class SessionMetaData {
		private int serverSeries = -1;
		private String expiredDate = "";
		private Object lastLoginIP;
		private Object lastLoginTime;
		private Object lastFailedAttemptIp;
		private Object lastFailedAttemptTime;
		private Object failedAttempts;
		private int compatibleMode;
		private String language;
		private String networkPacketSize;
		private boolean networkEncrypted;
		private String connectTimeout;

		SessionMetaData(Connection conn, DriverPropertyInfo[] driverProps) {
			for (DriverPropertyInfo info : driverProps) {
				if ("connectTimeout".equals(info.name)) {
					connectTimeout = info.value;
				}
			}
			try (Statement stmt = conn.createStatement()) {
				try (ResultSet rs = stmt.executeQuery("SELECT SERVER_SERIES, EXPIRED_DATE FROM SYS.V$LICENSE")) {
					if (rs.next()) {
						serverSeries = rs.getObject(1) == null ? -1 : rs.getInt(1);
						expiredDate = rs.getDate(2) == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(rs.getDate(2));
					}
				} catch (SQLException e) {
					log.warn("No licence information: " + e.getMessage());
				}
				try (ResultSet rs = stmt.executeQuery("SELECT LAST_LOGIN_IP, LAST_LOGIN_TIME, LAST_FAILED_IP,"
						+ " LAST_FAILED_TIME, FAILED_NUM FROM SYS.V$LOGIN")) {
					if (rs.next()) {
						lastLoginIP = rs.getString(1);
						lastLoginTime = format(rs.getTimestamp(2));
						lastFailedAttemptIp = rs.getString(3);
						lastFailedAttemptTime = format(rs.getTimestamp(4));
						failedAttempts = Integer.valueOf(rs.getInt(5));
					}
				} catch (SQLException e) {
					log.warn("No login information: " + e.getMessage());
				}
				try (ResultSet rs = stmt.executeQuery("SELECT NAME, PARA_VALUE FROM SYS.V$PARAMETER")) {
					while (rs.next()) {
						String value = rs.getString(2);
						switch (rs.getString(1)) {
						case "COMPATIBLE_MODE":
							compatibleMode = Integer.parseInt(value.trim());
							break;
						case "LANGUAGE":
							language = value;
							break;
						case "NET_PACKET_SIZE":
							networkPacketSize = value;
							break;
						case "ENABLE_ENCRYPT":
							networkEncrypted = "1".equals(value.trim());
							break;
						default:
							break;
						}
					}
				} catch (SQLException e) {
					log.warn("No server parameters: " + e.getMessage());
				}
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
		}

		private static String format(Timestamp time) {
			return time == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
		}

		/**
		 * Expiry date of the server licence as yyyy-MM-dd; empty when none is set (no limit).
		 */
		public String getExpiredDate() {
			return expiredDate;
		}

		public Object getLastLoginIP() {
			return lastLoginIP;
		}

		public Object getLastLoginTime() {
			return lastLoginTime;
		}

		public Object getLastFailedAttemptIp() {
			return lastFailedAttemptIp;
		}

		public Object getLastFailedAttemptTime() {
			return lastFailedAttemptTime;
		}

		/**
		 * Failed logins of this user since its previous successful one.
		 */
		public Object getFailedAttempts() {
			return failedAttempts;
		}

		/**
		 * 0 none, 1 SQL92, 2 Oracle, 3 MS SQL Server, 4 MySQL.
		 */
		public int getCompatibleMode() {
			return compatibleMode;
		}

		public String getLanguage() {
			return language;
		}

		public String getNetworkPacketSize() {
			return networkPacketSize;
		}

		public boolean isNetworkEncypted() {
			return networkEncrypted;
		}

		/**
		 * Connect timeout in milliseconds the connection was opened with.
		 */
		public String getConnectTimeout() {
			return connectTimeout;
		}
	}
}
