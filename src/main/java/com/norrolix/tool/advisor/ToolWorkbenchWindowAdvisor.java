package com.norrolix.tool.advisor;

import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;

/**
 * The tool's window advisor: its action bar advisor fills the menus once the window exists.
 */
public class ToolWorkbenchWindowAdvisor extends BaseWorkbenchWindowAdvisor {

	/**
	 * Set in createActionBarAdvisor, which the workbench calls before postWindowCreate.
	 */
	private ToolActionBarAdvisor actionBarAdvisor;

	public ToolWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		actionBarAdvisor = new ToolActionBarAdvisor(configurer);
		return actionBarAdvisor;
	}

	public void postWindowCreate() {
		super.postWindowCreate();
		// The tool's ActionFactory binds its actions to the active window, so they are added now.
		actionBarAdvisor.fillActions();
	}
}
