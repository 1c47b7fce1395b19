/*
 * Sets up how the workbench starts and how it reports errors. initialize turns on saving and
 * restoring of workbench state and enables dialog help. It also installs a global exception
 * handler that shows each error in an ExceptionDialog and then resets the cursor. Uncaught
 * event-loop exceptions are shown the same way. The startup hooks run in order: preStartup blocks
 * until the bundle registry finishes, then postStartup opens the initial perspective.
 */
package com.norrolix.tool.advisor;

import com.norrolix.common.gui.util.ExceptionHandler;
import com.norrolix.common.gui.util.SWTUtility;
import com.norrolix.common.registry.RegistryActivator;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.dialog.ExceptionDialog;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * Base Workbench Advisor
 * 
 */
abstract public class BaseWorkbenchAdvisor extends WorkbenchAdvisor
{

	@Override
	public void initialize(IWorkbenchConfigurer configurer)
	{
		super.initialize(configurer);
		configurer.setSaveAndRestore(true);
		// The handler shows the message with the full throwable, then restores the normal cursor
		// on the same shell so that a failed operation does not leave a changed cursor behind.
		ExceptionHandler.setExceptionHandler(new ExceptionHandler() {
			public void handleException(final Shell shell, final Throwable t)
			{
				ExceptionDialog.showException(shell, t.getMessage(), t);
				SWTUtility.showNormalCursor(shell);
			}
		});
		ExceptionHandler.init();
		TrayDialog.setDialogHelpAvailable(true);
	}

	@Override
	public void eventLoopException(Throwable t)
	{
		super.eventLoopException(t);
		try
		{
			// If there is no active window, this chain throws, and the empty catch absorbs it so
			// reporting an error never throws back into the event loop.
			Shell shell = getWorkbenchConfigurer().getWorkbench().getActiveWorkbenchWindow().getShell();
			ExceptionDialog.showException(shell, t.getMessage(), t);
			SWTUtility.showNormalCursor(shell);
		} catch (Exception e)
		{
		}
	}

	public void preStartup()
	{
		super.preStartup();
		// This blocks the startup thread until the bundle registry reports it has finished, before
		// the workbench creates any window.
		RegistryActivator.getInstance().getBundleRegistry().waitFinish();
	}

	public void postStartup()
	{
		super.postStartup();
		// The perspective id comes from the subclass's getInitialWindowPerspectiveId.
		WorkbenchManager.showPerspective(getInitialWindowPerspectiveId());
	}
}
