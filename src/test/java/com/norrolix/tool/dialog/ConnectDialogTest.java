/*
 * Drives the connect dialog and the dialogs that follow it, against a server started for each test
 * in a temporary folder, using a real SWT display. setUp starts the server, and tearDown stops it
 * and disposes the display. Dialog contents are read through nextDialog, which must be called
 * before the step that opens the dialog. It schedules a timer that fires while that step runs the
 * event loop. The timer finds the new shell, presses its details button, gathers its label and
 * text strings, and closes it. session() binds each session to the server's current port with user
 * SYSDBA.
 */
package com.norrolix.tool.dialog;

import static org.junit.Assert.*;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.dao.DataAccessException;
import com.norrolix.common.persistence.session.ISessionListener;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.tool.model.ServerConnection;
import com.norrolix.tool.preference.ToolPreference;

import dm.server.StandInServer;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.h2.tools.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConnectDialogTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Shared by the helpers of one test; a new one is obtained in each setUp.
	 */
	private Display display;
	private Server server;

	@Before
	public void setUp() throws Exception {
		display = Display.getDefault();
		// The port passed here is 0; session() always asks server.getPort() for the port actually
		// used.
		server = StandInServer.start(0, folder.getRoot());
	}

	@After
	public void tearDown() {
		server.stop();
		// Once this display is disposed, Display.getDefault() in the next setUp creates a fresh
		// one.
		display.dispose();
	}

	private Session session(String password) {
		// The password is set after the session is built, so a caller can change it later and
		// connect again with the same session, as the first test does.
		Session session = new ServerConnection("LOCALHOST", String.valueOf(server.getPort()), "SYSDBA").generateSession();
		session.setPassword(password);
		return session;
	}

	/**
	 * The texts of the next dialog that opens, its details opened; the dialog is closed then.
	 */
	private List<String> nextDialog() {
		List<String> texts = new ArrayList<String>();
		// Shells already open are remembered, so the timer only picks a shell that appears after
		// this call.
		Set<Shell> before = new HashSet<Shell>(Arrays.asList(display.getShells()));
		// The timer runs only while the display dispatches events, which happens inside the
		// blocking dialog opened by the caller's next step; until then the list stays empty.
		display.timerExec(100, new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					if (!before.contains(shell) && shell.isVisible()) {
						// First pass presses the details button so the detail area is built; the
						// second pass then reads every label and text, detail area included.
						collect(shell, texts, true);
						collect(shell, texts, false);
						shell.close();
						return;
					}
				}
				// No new visible shell yet, so the timer polls again in 100 ms until one shows up.
				display.timerExec(100, this);
			}
		});
		// Filled later by the timer, so read it only after the call that opened the dialog has
		// returned.
		return texts;
	}

	/**
	 * Walks the control tree depth first in child order: with pressDetails it fires a selection on
	 * the button whose data is DETAILS_ID, otherwise it appends the text of each Label and Text it
	 * meets.
	 */
	private static void collect(Control control, List<String> texts, boolean pressDetails) {
		if (pressDetails && control instanceof Button
				&& Integer.valueOf(IDialogConstants.DETAILS_ID).equals(control.getData())) {
			control.notifyListeners(SWT.Selection, null);
		} else if (!pressDetails && control instanceof Label) {
			texts.add(((Label) control).getText());
		} else if (!pressDetails && control instanceof Text) {
			texts.add(((Text) control).getText());
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collect(child, texts, pressDetails);
			}
		}
	}

	@Test
	public void connectsThroughTheDialogAndShowsAWrongPassword() {
		Session session = session("wrong");
		session.setSavePassword(true);
		ConnectDialog dialog = new ConnectDialog(null, session, false, true, false, true);
		dialog.create();
		// Armed before okPressed, because the error dialog opens and blocks inside that call.
		List<String> error = nextDialog();
		dialog.okPressed();
		assertTrue(error.toString(), error.contains(Messages.getMessage("tool.dialog.connect_dialog.connectfail")));
		// The server's error code 28000 shows up only in the detail area, so finding it proves the
		// details button was pressed.
		assertTrue(error.toString(), error.stream().anyMatch(t -> t.contains("28000")));
		// The failed login leaves the session unconnected, so the same session object can be
		// reused below.
		assertFalse(session.isConnect());
		dialog.close();

		session.setPassword("SYSDBA");
		List<Session> opened = new ArrayList<Session>();
		// Collects every session the dialog reports; the assertion expects exactly this one
		// session.
		ISessionListener listener = opened::add;
		ConnectDialog.addSessionListener(listener);
		dialog = new ConnectDialog(null, session, false, true, true, true);
		dialog.create();
		dialog.okPressed();
		assertEquals(Window.OK, dialog.getReturnCode());
		assertTrue(session.isConnect());
		assertEquals(Arrays.asList(session), opened);
		// The listener is registered on ConnectDialog itself rather than on this dialog, so it is
		// removed to keep it out of later tests.
		ConnectDialog.removeSessionListener(listener);
		session.close();
	}

	@Test
	public void reconnectsAndOffersReconnectWhenTheConnectionIsLost() throws Exception {
		try {
			// A wrong password must fail with a DataAccessException that wraps an SQLException
			// carrying error code 28000.
			session("wrong").connect();
			fail();
		} catch (DataAccessException e) {
			assertEquals(28000, ((SQLException) e.getCause()).getErrorCode());
		}
		// the failed login is told once, at the next login
		Session session = session("SYSDBA");
		session.connect();
		assertTrue(new LoginSecurityDialog(null, session).show());
		session.reconnect();
		// The failed login was already reported at the first show(), so after the reconnect show()
		// returns false.
		assertFalse(new LoginSecurityDialog(null, session).show());

		// Kept so the server can be restarted on the same port the session points at.
		int port = server.getPort();
		server.stop();
		// With the server stopped, a statement on the old connection has to fail.
		try (Statement stmt = session.getConnection().createStatement()) {
			stmt.executeQuery("SELECT 1");
			fail();
		} catch (SQLException e) {
			// Armed before showException, which blocks while its dialog is open.
			List<String> question = nextDialog();
			ExceptionDialog.showException(null, e.getMessage(), e, true);
			assertTrue(question.toString(), question.contains(Messages.getMessage("tool.dialog.exception_dialog.reconnect")));
		}
		// Same port and folder as before, so session.reconnect() finds the server again.
		server = StandInServer.start(port, folder.getRoot());
		session.reconnect();
		assertTrue(session.isConnect());
		session.close();
	}

	@Test
	public void afterConnectedWarnsOfAnExpiredPasswordAndTheServerExpiry() throws Exception {
		Session session = session("SYSDBA");
		session.connect();
		// A freshly connected SYSDBA password is not out of date.
		assertFalse(new LoginSecurityDialog(null, session).isOutOfDate());
		// the password lived one day, three days ago: the last of its five days of grace time
		try (PreparedStatement ps = session.getConnection().prepareStatement(
				"UPDATE SYS.SYSUSERS SET PWD_LIFE_TIME = 1, PWD_GRACE_TIME = ?, PWD_CHANGE_TIME = ? WHERE NAME = 'SYSDBA'")) {
			ps.setInt(1, 5);
			ps.setTimestamp(2, Timestamp.valueOf(LocalDate.now().minusDays(3).atStartOfDay()));
			ps.executeUpdate();
			// Armed before afterConnected, which opens the security dialog and blocks until the
			// timer closes it.
			List<String> security = nextDialog();
			ConnectDialog.afterConnected(session, false);
			assertTrue(security.toString(), security.containsAll(Arrays.asList(
					Messages.getMessage("tool.dialog.login_security_dialog.outofdate"), "3")));
			// grace time over
			ps.setInt(1, 1);
			ps.executeUpdate();
			assertTrue(new LoginSecurityDialog(null, session).isOutOfDate());
			// Change time set to now, making the password current again before the expiry part.
			ps.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
			ps.executeUpdate();
		}
		try (PreparedStatement ps = session.getConnection().prepareStatement("UPDATE SYS.V$LICENSE SET EXPIRED_DATE = ?")) {
			// Expiry 12 days from today, which gives the 12 in the expected reminder.
			ps.setDate(1, Date.valueOf(LocalDate.now().plusDays(12)));
			ps.executeUpdate();
		}
		// Reset after the update and before afterConnected, so the session's metadata is read
		// again after the expiry change.
		session.resetSessionMetaData();
		ToolPreference.getPreferenceStore().setValue("manager.enableExpireDateLogin", true);
		List<String> reminder = nextDialog();
		ConnectDialog.afterConnected(session, false);
		// The expected text is filled with host:port, the date 12 days ahead and 12 as a long, the
		// same arguments the reminder message is given.
		String expected = Messages.getMessage("com.norrolix.tool.task.expire_date_popup_task.notice_info",
				new Object[] { "LOCALHOST:" + server.getPort(), LocalDate.now().plusDays(12).toString(), 12L });
		assertTrue(reminder.toString(), reminder.contains(expected));
		session.close();
	}
}
