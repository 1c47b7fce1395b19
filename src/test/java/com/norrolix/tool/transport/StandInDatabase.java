package com.norrolix.tool.transport;

import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.tool.transport.support.TaskObserver;
import com.norrolix.tool.transport.support.task.AbstractTransportTask;

import dm.server.StandInServer;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.swt.widgets.Display;
import org.h2.tools.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/**
 * The stand-in server started for the test class, with a session to it as the current one, and
 * the pairing of a reading and a writing task the progress pages do.
 */
public abstract class StandInDatabase {

	/**
	 * The folder lasts for the whole class, and subclasses make their data and output folders
	 * inside it.
	 */
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	protected static Server server;

	protected static Session session;

	/**
	 * Does nothing on progress. Both execute methods run the job at once on the calling thread,
	 * not on a UI thread.
	 */
	static final TaskObserver OBSERVER = new TaskObserver() {
		public void updateUI() {
		}

		public void taskFinish() {
		}

		public void taskFail() {
		}

		public void allTaskFinished() {
		}

		public void executeSync(Runnable task) {
			task.run();
		}

		public void executeAsync(Runnable task) {
			task.run();
		}
	};

	@BeforeClass
	public static void startServer() throws Exception {
		// the tasks read the tool's preferences, whose font defaults need a display
		Display.getDefault();
		server = StandInServer.start(0, dir.newFolder("db"));
		session = new Session();
		session.setHost("localhost");
		// The port is read back from the server, not fixed.
		session.setPort(String.valueOf(server.getPort()));
		session.setUserName("SYSDBA");
		session.setPassword("SYSDBA");
		session.connect();
		// Code that looks up the current session reaches this server.
		SessionContext.setCurrentSession(session);
	}

	@AfterClass
	public static void stopServer() {
		// The session is closed before the server it is connected to.
		session.close();
		server.stop();
	}

	/**
	 * Statements run in order on one Statement. The first failure throws and skips the rest.
	 */
	protected static void sql(String... statements) throws Exception {
		try (Statement st = session.getConnection().createStatement()) {
			for (String statement : statements) {
				st.execute(statement);
			}
		}
	}

	/** The rows of the query, each as the text of its values ("null" for NULL), joined by "|". */
	protected static List<String> rows(String query) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Statement st = session.getConnection().createStatement(); ResultSet rs = st.executeQuery(query)) {
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				// JDBC columns are numbered from 1. getString gives null for SQL NULL, which
				// appends as "null".
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					row.append(i > 1 ? "|" : "").append(rs.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}

	/** Runs the two tasks of one transfer, sharing their queue's error flag, until both end. */
	protected static void run(AbstractTransportTask source, AbstractTransportTask dest) throws InterruptedException {
		// Both tasks hold the same AtomicBoolean, so an error flagged by either is visible to the
		// other.
		AtomicBoolean errorOccured = new AtomicBoolean(false);
		for (AbstractTransportTask task : new AbstractTransportTask[] { source, dest }) {
			task.setErrorOccured(errorOccured);
			task.setObserver(OBSERVER);
		}
		// Each task is linked to its partner.
		source.setRelevanTask(dest);
		dest.setRelevanTask(source);
		// The two ends share a bounded queue, so they run on their own threads at the same time.
		// Running one to completion first could leave it blocked on a full or empty queue.
		Thread reading = new Thread(source);
		Thread writing = new Thread(dest);
		reading.start();
		writing.start();
		// There is no timeout, so a task that never ends hangs the caller.
		reading.join();
		writing.join();
	}
}
