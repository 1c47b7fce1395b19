/*
 * Gives the workbench the tool's perspective for the first window and a ToolWorkbenchWindowAdvisor
 * for each window, which adds the menu actions once that window exists; BaseWorkbenchAdvisor
 * supplies the rest.
 */
package com.norrolix.tool.advisor;

import com.norrolix.tool.perspective.ToolPerspective;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * The tool's workbench advisor: its one perspective and window advisor.
 */
public class ToolWorkbenchAdvisor extends BaseWorkbenchAdvisor {

	public String getInitialWindowPerspectiveId() {
		return ToolPerspective.ID;
	}

	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new ToolWorkbenchWindowAdvisor(configurer);
	}
}
