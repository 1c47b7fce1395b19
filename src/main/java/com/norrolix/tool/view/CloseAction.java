/*
 * Closes the workbench editors behind the selected navigator entries: it keeps the editor
 * reference of each selected EditorNode, skips any other element, and closes them all in one call
 * on the active page.
 */
package com.norrolix.tool.view;

import com.norrolix.common.gui.navigator.action.ResourceAction;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.resource.image.Images;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IEditorReference;

class CloseAction extends ResourceAction {

    public CloseAction() {
        super(Messages.getMessage("com.norrolix.tool.view.close_action_title"));
        setImageDescriptor(ImageFactory.getImageDescriptor(Images.CLOSE));
    }

    public void run() {
        Object[] elements = getSelectionElements();
        // With no selection the action does nothing, so the page is never asked to close an empty
        // set.
        if (elements == null || elements.length == 0) return;

        List<IEditorReference> editorRefList = new ArrayList<IEditorReference>();
        for (Object element : elements) {
            if (element instanceof EditorNode) {
                EditorNode editorNode = (EditorNode) element;
                editorRefList.add(editorNode.editorRef);
            }
        }
        // Passing true makes the page save editors with unsaved changes if required before closing
        // them.
        WorkbenchManager.getActivePage().closeEditors(editorRefList.toArray(new IEditorReference[0]), true);
    }

}
