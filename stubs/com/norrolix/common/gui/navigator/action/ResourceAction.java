// Stand-in for the maker's common library class com.norrolix.common.gui.navigator.action.ResourceAction (not available here): the members this project calls.
package com.norrolix.common.gui.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Action on the selected navigator nodes.
 */
public class ResourceAction extends Action {

	public ResourceAction(String text) {
		super(text);
	}

	/**
	 * The elements selected in the active part (the navigator, while its menu runs the action);
	 * empty when nothing is selected.
	 */
	protected Object[] getSelectionElements() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ISelection selection = window == null ? null : window.getSelectionService().getSelection();
		if (selection instanceof IStructuredSelection) {
			return ((IStructuredSelection) selection).toArray();
		}
		return new Object[0];
	}
}
