/*
 * Tree viewer for the editor list. It reopens an editor on double-click, shows the hovered entry's
 * tooltip, and draws each editor entry with that editor's own title image.
 */
package com.norrolix.tool.view;

import com.norrolix.common.gui.navigator.ResourceViewer;
import com.norrolix.common.tree.ITreeNode;
import com.norrolix.tool.WorkbenchManager;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PartInitException;

public class EditorTreeViewer extends ResourceViewer {

    public EditorTreeViewer(String aViewerId, Composite aParent, int aStyle) {
        super(aViewerId, aParent, aStyle);

        addDoubleClickListener(new IDoubleClickListener() {

            public void doubleClick(DoubleClickEvent event) {
                TreeSelection selection = (TreeSelection) event.getSelection();
                // Only the first selected element is used, and it is cast directly, so every
                // element in this tree must be an EditorNode.
                EditorNode editorNode = (EditorNode) selection.getFirstElement();

                try {
                    // The editor is opened again from the reference's input and editor ID; a
                    // PartInitException is only printed, so the double-click then has no visible
                    // effect.
                    WorkbenchManager.openEditor(editorNode.editorRef.getEditorInput(), editorNode.editorRef.getId(), true);
                } catch (PartInitException e) {
                    e.printStackTrace();
                }
            }
        });

        getTree().addListener(SWT.MouseHover, new Listener() {
            public void handleEvent(Event event) {
                ViewerCell cell = getCell(new Point(event.x, event.y));
                // Hovering over empty space clears the tooltip, so the last entry's text does not
                // stay on screen.
                if (cell == null) {
                    getTree().setToolTipText(null);
                    return;
                }

                EditorNode node = (EditorNode) cell.getElement();
                if (node != null) {
                    getTree().setToolTipText(node.getToolTip());
                }
            }
        });
    }

    public Image getNodeImage(ITreeNode treeNode, boolean expand) {
        if (treeNode instanceof EditorNode) {
            // Editor entries use the editor's title image; any other node falls back to the
            // superclass image.
            return ((EditorNode) treeNode).editorRef.getTitleImage();
        }
        return super.getNodeImage(treeNode, expand);
    }

}
