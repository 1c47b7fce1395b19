/*
 * Shows the workbench intro page in the active workbench window; passing false requests the full
 * intro rather than the standby view.
 */
package com.norrolix.tool.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;

/**
 * 欢迎界面处理器
 * 
 *
 */
public class WelcomeHandler extends AbstractHandler {

	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformUI.getWorkbench().getIntroManager().showIntro(
				PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow(), false);
		return null;
	}
}
