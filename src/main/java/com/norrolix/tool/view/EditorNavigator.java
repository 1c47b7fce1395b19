/*
 * Lists the active page's open editors as a tree in a navigator view. One static root node is
 * shared by the class and every viewer it creates. A part listener is registered once at class
 * load and refreshes that root whenever a part opens, closes or is activated, but only while a
 * view with this ID is found. Creating the viewer hands it to the root, which is also returned as
 * the tree's root element.
 */
package com.norrolix.tool.view;

import com.norrolix.common.gui.navigator.ResourceNavigator;
import com.norrolix.common.tree.ITreeNode;
import com.norrolix.tool.WorkbenchManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.navigator.CommonViewer;

public class EditorNavigator extends ResourceNavigator {

    public static final String ID = "com.norrolix.tool.view.EditorNavigator";
    public static final EditorRootNode rootNode = new EditorRootNode();

    static {
        // The listener is attached once, when the class is first loaded, to the window's part
        // service, which passes on the events of its active page, also of a page restored later.
        addPartListener();
    }

    /**
     * 添加视图变化监听器
     */
    private static void addPartListener() {
        WorkbenchManager.getActiveWorkbenchWindow().getPartService().addPartListener(new IPartListener2() {
            public void partOpened(IWorkbenchPartReference partRef) {
                refresh();
            }

            public void partClosed(IWorkbenchPartReference partRef) {
                refresh();
            }

            public void partActivated(IWorkbenchPartReference partRef) {
                refresh();
            }

            // Only open, close and activation change which editors exist or which one is current,
            // so the other events are ignored.
            public void partBroughtToTop(IWorkbenchPartReference partRef) {
            }

            public void partDeactivated(IWorkbenchPartReference partRef) {
            }

            public void partHidden(IWorkbenchPartReference partRef) {
            }

            public void partVisible(IWorkbenchPartReference partRef) {
            }

            public void partInputChanged(IWorkbenchPartReference partRef) {

            }
        });
    }

    public static void refresh() {
        // When no view with this ID is found, the refresh is skipped.
        IViewPart view = WorkbenchManager.getView(ID);
        if (view != null) {
            rootNode.refresh();
        }
    }

    protected CommonViewer createCommonViewerObject(Composite aParent) {
        // A single column with a tree that grabs space both ways makes the tree fill the parent;
        // SWT.MULTI lets several editors be selected and closed together.
        aParent.setLayout(new GridLayout(1, false));

        EditorTreeViewer treeViewer = new EditorTreeViewer(getViewSite().getId(), aParent,
                SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        treeViewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Because rootNode is static, each viewer created here is handed to the same root.
        rootNode.setTree(treeViewer);
        return treeViewer;
    }

    protected ITreeNode getRoot() {
        return rootNode;
    }

}
