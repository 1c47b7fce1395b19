// Stand-in for the maker's common library class com.norrolix.common.gui.navigator.ResourceViewer (not available here): the members this project calls.
package com.norrolix.common.gui.navigator;

import com.norrolix.common.tree.AbstractTreeNode;
import com.norrolix.common.tree.ITreeNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * CommonViewer over an ITreeNode tree. The content comes from the nodes themselves (the input is
 * the root node); labels come from the navigator content's label provider (a ResourceLabelProvider),
 * which takes the images from getNodeImage.
 */
public class ResourceViewer extends CommonViewer {

	public ResourceViewer(String viewerId, Composite parent, int style) {
		super(viewerId, parent, style);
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

	@Override
	protected void init() {
		super.init();
		setContentProvider(new ResourceContentProvider());
	}

	private void updateLater(final Object element) {
		getControl().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!getControl().isDisposed()) {
					update(element, null);
				}
			}
		});
	}

	/** The root node: the viewer's input. */
	public ITreeNode getRoot() {
		Object input = getInput();
		return input instanceof ITreeNode ? (ITreeNode) input : null;
	}

	/**
	 * Image of a node, expanded or not. None by default: subclasses supply their icons.
	 */
	public Image getNodeImage(ITreeNode treeNode, boolean expand) {
		return null;
	}

	/**
	 * Content of an ITreeNode tree; binds the root to the viewer. Public so that a navigatorContent
	 * extension can name it as its contentProvider.
	 */
	public static class ResourceContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object input) {
			return input instanceof ITreeNode ? ((ITreeNode) input).getChildren() : new Object[0];
		}

		public Object[] getChildren(Object parent) {
			return parent instanceof ITreeNode ? ((ITreeNode) parent).getChildren() : new Object[0];
		}

		public Object getParent(Object element) {
			return element instanceof ITreeNode ? ((ITreeNode) element).getParent() : null;
		}

		public boolean hasChildren(Object element) {
			return element instanceof ITreeNode && ((ITreeNode) element).hasChildren();
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			if (newInput instanceof AbstractTreeNode && viewer instanceof ResourceViewer) {
				((AbstractTreeNode) newInput).setTree((ResourceViewer) viewer);
			}
		}

		public void dispose() {
		}
	}
}
