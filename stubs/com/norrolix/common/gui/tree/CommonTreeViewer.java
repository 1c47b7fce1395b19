// Stand-in for the maker's common library class com.norrolix.common.gui.tree.CommonTreeViewer (not available here): the members this project calls.
package com.norrolix.common.gui.tree;

import com.norrolix.common.tree.ITreeNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * TreeViewer over an ITreeNode tree: the input is the root node (bound to this viewer), labels are
 * the nodes' texts and images come from getNodeImage.
 */
public class CommonTreeViewer extends TreeViewer {

	public CommonTreeViewer(Composite parent, int style) {
		super(parent, style);
		setUseHashlookup(true);
		setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return input instanceof ITreeNode ? ((ITreeNode) input).getChildren() : new Object[0];
			}

			public Object[] getChildren(Object parent) {
				return ((ITreeNode) parent).getChildren();
			}

			public Object getParent(Object element) {
				return ((ITreeNode) element).getParent();
			}

			public boolean hasChildren(Object element) {
				return ((ITreeNode) element).hasChildren();
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				// The root keeps the viewer so its nodes find it through getOwnerTreeViewer.
				if (newInput instanceof com.norrolix.common.tree.AbstractTreeNode) {
					((com.norrolix.common.tree.AbstractTreeNode) newInput).setTree(CommonTreeViewer.this);
				}
			}

			public void dispose() {
			}
		});
		setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return element instanceof ITreeNode ? ((ITreeNode) element).getText() : super.getText(element);
			}

			public Image getImage(Object element) {
				return element instanceof ITreeNode ? getNodeImage((ITreeNode) element, getExpandedState(element)) : null;
			}
		});
		// The image may differ between expanded and collapsed, so the label is updated on both.
		addTreeListener(new ITreeViewerListener() {
			public void treeExpanded(TreeExpansionEvent event) {
				updateLater(event.getElement());
			}

			public void treeCollapsed(TreeExpansionEvent event) {
				updateLater(event.getElement());
			}
		});
	}

	private void updateLater(final Object element) {
		// The expanded state changes only after the listeners ran.
		getControl().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!getControl().isDisposed()) {
					update(element, null);
				}
			}
		});
	}

	/**
	 * Image of a node, expanded or not. None by default: subclasses supply their icons.
	 */
	public Image getNodeImage(ITreeNode treeNode, boolean expand) {
		return null;
	}
}
