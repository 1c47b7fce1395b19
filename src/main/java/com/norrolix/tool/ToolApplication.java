package com.norrolix.tool;

import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.advisor.ToolWorkbenchAdvisor;
import com.norrolix.tool.help.HelpSystem;
import com.norrolix.tool.task.ExpireDatePopupTask;
import com.norrolix.tool.task.ScheduleTaskManager;
import com.norrolix.tool.view.EditorNavigator;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The program's start: sets up the tool, runs the workbench until its last window closes, then
 * cleans up.
 */
public class ToolApplication implements IApplication {

	/**
	 * Runs the workbench to its end; startup.stop() runs even when the startup or the workbench
	 * throws.
	 */
	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		ToolStartup startup = new ToolStartup();
		try {
			startup.start();
			// The expiry notice checks, on the UI thread, the sessions of the Open Editors view and of
			// the open editors. It starts before the workbench first reads the preferences, so their
			// defaults include the notice's settings.
			ExpireDatePopupTask.getInstance().setDisplay(display);
			ExpireDatePopupTask.getInstance().setNavigatorId(EditorNavigator.ID);
			ScheduleTaskManager.startTasks(new int[] { ScheduleTaskManager.EXPIRE_DATE_POPUP_TASK });
			// the context map of the help plug-in jar (stop() shuts the help down)
			HelpSystem.initialize("contexts.xml", SystemUtil.isZH());
			// Blocks until the workbench closes; a restart asked for inside it becomes
			// EXIT_RESTART, any other code EXIT_OK.
			int code = PlatformUI.createAndRunWorkbench(display, new ToolWorkbenchAdvisor());
			return code == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
		} finally {
			startup.stop();
		}
	}

	/**
	 * Ends the application from outside the workbench; does nothing when the workbench is not
	 * running.
	 */
	public void stop() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		final Display display = PlatformUI.getWorkbench().getDisplay();
		// The workbench is closed on the UI thread, and syncExec waits for it.
		display.syncExec(new Runnable() {
			public void run() {
				// The display may already be gone by the time this runs.
				if (!display.isDisposed()) {
					PlatformUI.getWorkbench().close();
				}
			}
		});
	}
}
