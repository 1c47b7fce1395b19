/*
 * Supplies the navigator's actions: a single CloseAction is built and registered, and the context
 * menu is rebuilt from the current selection so it offers Close only when at least one selected
 * element is an editor entry.
 */
package com.norrolix.tool.view;

import com.norrolix.common.gui.navigator.action.ResourceActionProvider;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionBars;

public class EditorNavigatorActionProvider extends ResourceActionProvider {

    private CloseAction closeAction;

    protected void buildActions() {
        closeAction = new CloseAction();
        actionRegistry.registerAction(closeAction);
    }

    protected void declareGlobalActionKeys() {
    }

    /**
     * The view menu is filled from the selection as it is now, before the superclass's
     * fillActionBars runs.
     */
    public void fillActionBars(IActionBars actionBars) {
        fillContextMenu(actionBars.getMenuManager());
        super.fillActionBars(actionBars);
    }

    public void fillContextMenu(IMenuManager menu) {
        // Clearing first keeps entries from an earlier opening from piling up.
        menu.removeAll();

        boolean hasEditorNode = false;
        StructuredSelection selection = (StructuredSelection) getContext().getSelection();
        for (Object node : selection.toArray()) {
            if (node instanceof EditorNode) {
                hasEditorNode = true;
                break;
            }
        }
        if (hasEditorNode) {
            menu.add(closeAction);
        }
    }

}
