package com.norrolix.tool.dialog;

import static org.junit.Assert.*;

import com.norrolix.common.util.ReflectUtil;
import com.norrolix.tool.model.DBInstance;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.h2.tools.Server;
import org.junit.Test;

public class DBInstanceDialogTest {

	/**
	 * Sets the filter text, fires a KeyUp on it, and returns how many rows the instTv table shows
	 * afterwards.
	 */
	private static int filter(DBInstanceDialog dialog, String text) {
		Text filterText = (Text) ReflectUtil.getFieldValue(dialog, "filterText");
		filterText.setText(text);
		filterText.notifyListeners(SWT.KeyUp, new Event());
		return ((Table) ((DBInstanceTableViewer) ReflectUtil.getFieldValue(dialog, "instTv")).getTable()).getItemCount();
	}

	/**
	 * getButton is called through reflection with OK_ID to reach the dialog's OK button.
	 */
	private static Button ok(DBInstanceDialog dialog) {
		return (Button) ReflectUtil.executeMethod(dialog, "getButton", new Class[] { int.class },
				new Object[] { IDialogConstants.OK_ID });
	}

	@Test
	public void listsTheServerOfThisMachineAndFiltersIt() throws Exception {
		// the scan looks for a server on the usual port of this machine: one is started there
		// unless something listens there already
		boolean free;
		// Binding the port tells whether it is free; try-with-resources closes the socket again
		// before the server starts.
		try (ServerSocket socket = new ServerSocket(5236)) {
			free = true;
		} catch (IOException e) {
			free = false;
		}
		// When the port is busy, the test relies on whatever already listens there being found by
		// the scan.
		Server server = free ? dm.server.StandInServer.start(5236, Files.createTempDirectory("inst").toFile()) : null;
		Display display = new Display();
		try {
			DBInstanceDialog dialog = new DBInstanceDialog(null);
			// Non-blocking open returns at once, so the widgets can be driven from this thread.
			dialog.setBlockOnOpen(false);
			dialog.open();
			assertEquals(1, filter(dialog, ""));
			assertEquals(0, filter(dialog, "no such server"));
			// With no row shown nothing can be chosen, so OK stays disabled.
			assertFalse(ok(dialog).isEnabled());
			assertEquals(1, filter(dialog, "127.0.0.1:5236"));

			Table table = ((DBInstanceTableViewer) ReflectUtil.getFieldValue(dialog, "instTv")).getTable();
			table.setSelection(0);
			// Table.setSelection sends no event, so the selection event is fired by hand to make
			// the dialog enable OK.
			table.notifyListeners(SWT.Selection, new Event());
			assertTrue(ok(dialog).isEnabled());
			ok(dialog).notifyListeners(SWT.Selection, new Event());
			DBInstance inst = dialog.getDBInstance();
			assertEquals("127.0.0.1", inst.getIp());
			assertEquals("5236", inst.getPort());
			assertTrue(inst.isActive());
		} finally {
			display.dispose();
			if (server != null) {
				server.stop();
			}
		}
	}
}
