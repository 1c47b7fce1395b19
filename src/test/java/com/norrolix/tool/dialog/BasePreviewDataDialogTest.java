/*
 * Checks that the preview dialog pages through a 2500-row result 1000 rows at a time. Item 0 of
 * the table's popup menu moves back a page and item 1 moves forward. The Preview subclass supplies
 * the session and builds each page by adding LIMIT and OFFSET to the dialog's SQL. The page helper
 * summarises the shown page as its first ID, last ID and row count, and popup acts like a click on
 * a menu item.
 */
package com.norrolix.tool.dialog;

import static org.junit.Assert.*;

import com.norrolix.common.persistence.jdbc.DefaultResultSetProcessor;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.persistence.model.SQLTable;
import com.norrolix.common.persistence.session.Session;

import dm.server.StandInServer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.h2.tools.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BasePreviewDataDialogTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** What a caller writes: the session and the page query. */
	static class Preview extends BasePreviewDataDialog {
		final Session session;

		Preview(Shell shell, Session session) {
			super(shell);
			this.session = session;
		}

		protected Session getSession() {
			return session;
		}

		/**
		 * Binds the page size and the offset into the query; for example, rows 1001..2000 need
		 * size 1000 and offset 1000. A SQLException is wrapped unchecked so that it reaches the
		 * test.
		 */
		protected SQLTable getSQLTable(Session session, DefaultResultSetProcessor processor, long offset, int pageSize) {
			try (PreparedStatement ps = session.getConnection().prepareStatement(getSql() + " LIMIT ? OFFSET ?")) {
				ps.setInt(1, pageSize);
				ps.setLong(2, offset);
				try (ResultSet rs = ps.executeQuery()) {
					return (SQLTable) processor.process(rs);
				}
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * For example, the first page gives "1..1000 (1000)": the ID of the first and last element,
	 * then the element count.
	 */
	private static String page(Preview dialog) {
		int count = dialog.sqlTableViewer.getElementCount();
		return ((SQLRow) dialog.sqlTableViewer.getElement(0)).getValue(0) + ".."
				+ ((SQLRow) dialog.sqlTableViewer.getElement(count - 1)).getValue(0) + " (" + count + ")";
	}

	/** Chooses item index of the table's popup menu, as a click does; false if it is disabled. */
	private static boolean popup(Preview dialog, int index) {
		Menu menu = dialog.sqlTableViewer.getTable().getMenu();
		// The Show event goes out first so that the menu's listeners can set each item's enabled
		// state before it is read.
		menu.notifyListeners(SWT.Show, new Event());
		if (!menu.getItem(index).getEnabled()) {
			return false;
		}
		menu.getItem(index).notifyListeners(SWT.Selection, new Event());
		return true;
	}

	@Test
	public void flipsThroughATableAThousandRowsAPage() throws Exception {
		Display display = Display.getDefault();
		Server server = StandInServer.start(0, folder.getRoot());
		Session session = new Session();
		session.setPort(String.valueOf(server.getPort()));
		session.setUserName("SYSDBA");
		session.setPassword("SYSDBA");
		try (Statement st = session.getConnection().createStatement()) {
			st.execute("CREATE TABLE T(ID INT PRIMARY KEY, NAME VARCHAR(20))");
			// IDs run from 1 to 2500 and each name is "row " followed by its ID, giving two full
			// pages and a third page of 500 rows.
			st.execute("INSERT INTO T SELECT X, 'row ' || X FROM SYSTEM_RANGE(1, 2500)");
			Preview dialog = new Preview(new Shell(display), session);
			dialog.setSql("SELECT ID, NAME FROM T ORDER BY ID");
			// Creating the dialog already loads the first page.
			dialog.create();
			assertEquals("1..1000 (1000)", page(dialog));
			assertFalse("no page before the first", popup(dialog, 0));
			assertTrue(popup(dialog, 1));
			assertEquals("1001..2000 (1000)", page(dialog));
			// The table item shows NAME in column 1, confirming that the widget, and not only the
			// element list, moved to the new page.
			assertEquals("row 1001", dialog.sqlTableViewer.getTable().getItem(0).getText(1));
			assertTrue(popup(dialog, 1));
			assertEquals("2001..2500 (500)", page(dialog));
			// The third page holds 500 rows, fewer than 1000, so it is taken as the last page and
			// "next" is disabled.
			assertFalse("a part page is the last", popup(dialog, 1));
			assertTrue(popup(dialog, 0));
			assertEquals("1001..2000 (1000)", page(dialog));
			dialog.close();
		} finally {
			// The session is closed before its server is stopped, and the display is disposed
			// last.
			session.close();
			server.stop();
			display.dispose();
		}
	}
}
