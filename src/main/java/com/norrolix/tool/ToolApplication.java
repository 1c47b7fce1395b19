package com.norrolix.tool;

import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.advisor.ToolWorkbenchAdvisor;
import com.norrolix.tool.help.HelpSystem;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The program's start: sets up the tool, runs the workbench until its last window closes, then
 * cleans up.
 */
public class ToolApplication implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		ToolStartup startup = new ToolStartup();
		try {
			startup.start();
			// the context map of the help plug-in jar (stop() shuts the help down)
			HelpSystem.initialize("contexts.xml", SystemUtil.isZH());
			int code = PlatformUI.createAndRunWorkbench(display, new ToolWorkbenchAdvisor());
			return code == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
		} finally {
			startup.stop();
		}
	}

	public void stop() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		final Display display = PlatformUI.getWorkbench().getDisplay();
		display.syncExec(new Runnable() {
			public void run() {
				if (!display.isDisposed()) {
					PlatformUI.getWorkbench().close();
				}
			}
		});
	}
}
