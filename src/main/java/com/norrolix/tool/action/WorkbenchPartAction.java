/*
 * Abstract base for actions tied to a workbench part, keeping the part for subclasses; the second
 * constructor also passes a retarget action to ActionBase.
 */
package com.norrolix.tool.action;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchPart;

public abstract class WorkbenchPartAction extends ActionBase {
	protected IWorkbenchPart workbenchPart;

	public WorkbenchPartAction(IWorkbenchPart workbenchPart) {
		super();
		this.workbenchPart = workbenchPart;
	}

	public WorkbenchPartAction(IWorkbenchPart workbenchPart, IAction retargetAction) {
		super(retargetAction);
		this.workbenchPart = workbenchPart;
	}
}
