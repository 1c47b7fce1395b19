/*
 * Invisible root with no parent whose children are one EditorNode for each editor reference of the
 * active page, in the order the page returns them.
 */
package com.norrolix.tool.view;

import com.norrolix.common.gui.navigator.node.ResourceNode;
import com.norrolix.tool.WorkbenchManager;

import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;

public class EditorRootNode extends ResourceNode {

    public EditorRootNode() {
        super(null);
    }

    public boolean hasChildren() {
        return true;
    }

    protected void loadChildren() {
        IWorkbenchPage page = WorkbenchManager.getActivePage();
        // With no active page the root gets no children.
        if (page == null) return;

        for (IEditorReference ref : page.getEditorReferences()) {
            addChild(new EditorNode(this, ref));
        }
    }
}
