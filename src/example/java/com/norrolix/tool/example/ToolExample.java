package com.norrolix.tool.example;

import com.norrolix.common.persistence.dao.DaoFactory;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.tool.ToolStartup;
import com.norrolix.tool.action.OpenExportDialogAction;
import com.norrolix.tool.action.OpenImportDialogAction;
import com.norrolix.tool.dao.IExplainPlanDao;
import com.norrolix.tool.dialog.ConnectDialog;
import com.norrolix.tool.dialog.SessionPropertyDialog;
import com.norrolix.tool.model.ServerConnection;
import com.norrolix.tool.plan.PlanImageCanvas;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The library calls of the tool on the stand-in server: log in through the connect dialog, then
 * show the session properties, the export and import wizards of a table and the plan of a query.
 */
public class ToolExample {
	/**
	 * Each dialog opens on this thread, one after the other.
	 */
	public static void main(String[] args) {
		// start() keeps this thread's display, stop() disposes it
		new Display();
		ToolStartup startup = new ToolStartup();
		startup.start();
		// LOCALHOST:5236, user SYSDBA
		Session session = new ServerConnection().generateSession();
		// Only an OK login shows the other dialogs; on cancel the session is still closed below.
		if (new ConnectDialog(null, session, false, true, true, true).open() == Window.OK) {
			new SessionPropertyDialog(null, session).open();
			OpenExportDialogAction.exportTable("SYS", "SYSUSERS");
			OpenImportDialogAction.importTable("SYS", "SYSUSERS");
			// A dialog with no parent shell whose area is the plan image of the query.
			new Dialog((Shell) null) {
				protected Control createDialogArea(Composite parent) {
					Control plan = new PlanImageCanvas(parent, DaoFactory.getDao(IExplainPlanDao.class).getExplainPlan(
							"SELECT U.NAME, COUNT(*) FROM SYS.SYSUSERS U JOIN SYS.SYSLOGINS L ON L.USER_NAME = U.NAME GROUP BY U.NAME"));
					// Width and height hints of 800 by 300 pixels, which size the dialog area.
					plan.setLayoutData(new GridData(800, 300));
					return plan;
				}
			}.open();
		}
		// Closed before stop(), which disposes the display the dialogs ran on.
		session.close();
		startup.stop();
	}
}
