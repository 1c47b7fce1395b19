package com.norrolix.tool.example;

import com.norrolix.common.persistence.session.Session;
import com.norrolix.tool.ToolStartup;
import com.norrolix.tool.action.OpenExportDialogAction;
import com.norrolix.tool.action.OpenImportDialogAction;
import com.norrolix.tool.dialog.ConnectDialog;
import com.norrolix.tool.dialog.SessionPropertyDialog;
import com.norrolix.tool.model.ServerConnection;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * The library calls of the tool on the stand-in server: log in through the connect dialog, then
 * show the session properties and the export and import wizards of a table.
 */
public class ToolExample {
	public static void main(String[] args) {
		// start() keeps this thread's display, stop() disposes it
		new Display();
		ToolStartup startup = new ToolStartup();
		startup.start();
		// LOCALHOST:5236, user SYSDBA
		Session session = new ServerConnection().generateSession();
		if (new ConnectDialog(null, session, false, true, true, true).open() == Window.OK) {
			new SessionPropertyDialog(null, session).open();
			OpenExportDialogAction.exportTable("SYS", "SYSUSERS");
			OpenImportDialogAction.importTable("SYS", "SYSUSERS");
		}
		session.close();
		startup.stop();
	}
}
