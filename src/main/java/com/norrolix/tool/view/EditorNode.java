/*
 * Wraps one editor reference as a leaf tree node whose label and tooltip come from that editor.
 */
package com.norrolix.tool.view;

import com.norrolix.common.gui.navigator.node.ResourceNode;
import com.norrolix.common.tree.ITreeNode;

import org.eclipse.ui.IEditorReference;

public class EditorNode extends ResourceNode {

    public IEditorReference editorRef;

    public EditorNode(ITreeNode parent, IEditorReference editorRef) {
        super(parent, editorRef);
        this.editorRef = editorRef;
    }

    public boolean hasChildren() {
        return false;
    }

    protected void loadChildren() {

    }

    public String getText() {
        String title = editorRef.getTitle();
        // A dirty editor gets a leading asterisk: "Main.java" with unsaved changes is shown as
        // "*Main.java".
        if (editorRef.isDirty()) {
            title = new StringBuilder("*").append(title).toString();
        }
        return title;
    }

    public boolean getToolTipVisible() {
        return true;
    }

    public String getToolTip() {
        return this.editorRef.getTitleToolTip();
    }

}
