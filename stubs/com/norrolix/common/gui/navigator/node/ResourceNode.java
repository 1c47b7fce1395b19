// Stand-in for the maker's common library class com.norrolix.common.gui.navigator.node.ResourceNode (not available here): the members this project calls.
package com.norrolix.common.gui.navigator.node;

import com.norrolix.common.gui.tree.AbstractTreeNode;
import com.norrolix.common.tree.ITreeNode;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Node of a navigator tree. A root node is the navigator's input (hence IAdaptable) and is bound
 * to its viewer with setTree.
 */
public abstract class ResourceNode extends AbstractTreeNode implements IAdaptable {

	public ResourceNode(ITreeNode parent) {
		this(parent, null);
	}

	public ResourceNode(ITreeNode parent, Object nodeObject) {
		super(parent, nodeObject);
	}

	/** Loads the children again and shows them in the viewer, if one is bound and alive. */
	public void refresh() {
		reload();
		TreeViewer viewer = getOwnerTreeViewer();
		if (viewer != null && viewer.getControl() != null && !viewer.getControl().isDisposed()) {
			viewer.refresh(this);
		}
	}

	public Object getAdapter(Class adapter) {
		return adapter.isInstance(this) ? this : null;
	}
}
