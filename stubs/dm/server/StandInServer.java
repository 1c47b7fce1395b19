// Stand-in for the vendor database server (not available here): starts an H2 TCP server on this machine serving the database DMSERVER with the system schema the tool queries.
package dm.server;

import dm.jdbc.driver.DmDriver;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Locale;

import org.h2.tools.RunScript;
import org.h2.tools.Server;
import org.h2.util.Utils;

/**
 * Usage: StandInServer [port [data folder]], by default 5236 and ./dmdata; port 0 takes a free
 * port. The server accepts connections from this machine only. On first start the database is
 * created with the administrator SYSDBA, password SYSDBA; on every start the system schema
 * (schema.sql beside this class) is brought up to date while that login still works.
 */
public class StandInServer {
	private static final int DEFAULT_PORT = 5236;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		File dir = new File(args.length > 1 ? args[1] : "dmdata");
		Server server = start(port, dir);
		System.out.println("Stand-in server on port " + server.getPort() + ", data in " + dir.getAbsolutePath());
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
	}

	/**
	 * Starts the server and prepares its database; stop() on the result ends it.
	 */
	public static Server start(int port, File dir) throws Exception {
		dir.mkdirs();
		Server server = Server.createTcpServer("-tcpPort", String.valueOf(port), "-baseDir", dir.getAbsolutePath())
				.start();
		String url = "jdbc:h2:" + new File(dir, DmDriver.DATABASE_NAME).getAbsolutePath();
		try (Connection conn = DriverManager.getConnection(url, "SYSDBA", "SYSDBA")) {
			try (Reader script = new InputStreamReader(StandInServer.class.getResourceAsStream("schema.sql"),
					StandardCharsets.UTF_8)) {
				RunScript.execute(conn, script);
			}
			writeParameters(conn, server);
		} catch (SQLException e) {
			if (e.getErrorCode() != 28000) {
				server.stop();
				throw e;
			}
			System.err.println("SYSDBA/SYSDBA login refused: the system schema is left as it is");
		}
		return server;
	}

	/**
	 * The parameters that come from how this server runs.
	 */
	private static void writeParameters(Connection conn, Server server) throws Exception {
		try (PreparedStatement ps = conn.prepareStatement("MERGE INTO SYS.SYSPARAMS(NAME, PARA_VALUE) KEY(NAME) VALUES (?, ?)")) {
			// H2 words its messages in the language of this JVM when it has a translation for it.
			String language = Locale.getDefault().getLanguage();
			if (Utils.getResource("/org/h2/res/_messages_" + language + ".prop") == null) {
				language = "en";
			}
			parameter(ps, "LANGUAGE", new Locale(language).getDisplayLanguage(Locale.ENGLISH));
			// the buffer size of H2's network protocol
			Field bufferSize = Class.forName("org.h2.value.Transfer").getDeclaredField("BUFFER_SIZE");
			bufferSize.setAccessible(true);
			parameter(ps, "NET_PACKET_SIZE", String.valueOf(bufferSize.getInt(null)));
			parameter(ps, "ENABLE_ENCRYPT", server.getURL().startsWith("ssl") ? "1" : "0");
		}
	}

	private static void parameter(PreparedStatement ps, String name, String value) throws SQLException {
		ps.setString(1, name);
		ps.setString(2, value);
		ps.executeUpdate();
	}
}
