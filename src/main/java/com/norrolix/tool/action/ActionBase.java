/*
 * Base for the tool's actions, usable both as a JFace Action and as a workbench-window action
 * delegate. The workbench calls init to record the window, and delegate calls to run(IAction) are
 * forwarded to the parameterless run that subclasses override. getShell picks the parent shell for
 * dialogs from that recorded window first and falls back to whatever window or shell is active.
 */
package com.norrolix.tool.action;

import com.norrolix.tool.WorkbenchManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public abstract class ActionBase extends Action implements
		IWorkbenchWindowActionDelegate {

	protected IWorkbenchWindow window;

	public ActionBase() {
		super();
	}

	public ActionBase(String text) {
		super(text);
	}

	public ActionBase(String text, int style) {
		super(text, style);
	}

	/**
	 * Copies text, id, command id, both images and accelerator from the given action so this one
	 * can stand in for it; a null argument fails on the first call.
	 */
	public ActionBase(IAction retargetAction) {
		super(retargetAction.getText());

		setId(retargetAction.getId());
		setActionDefinitionId(retargetAction.getActionDefinitionId());
		setImageDescriptor(retargetAction.getImageDescriptor());
		setDisabledImageDescriptor(retargetAction.getDisabledImageDescriptor());
		setAccelerator(retargetAction.getAccelerator());
	}

	@Override
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	/**
	 * Ignores the delegate proxy and runs this action's own run(), so subclasses need only one
	 * entry point.
	 */
	@Override
	public void run(IAction action) {
		run();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Subclasses use this as the dialog parent: the window given to init wins, otherwise the
	 * active workbench window's shell via WorkbenchManager.
	 */
	protected Shell getShell() {
		// Outside the workbench (a caller of the library) the display's active shell, null when none.
		return window != null ? window.getShell() : WorkbenchManager.getActiveWorkbenchWindow() == null
				? Display.getDefault().getActiveShell() : WorkbenchManager
				.getActiveShell();
	}

}
