// Stand-in for the maker's common library class com.norrolix.common.gui.tree.AbstractTreeNode (not available here): the members this project calls.
package com.norrolix.common.gui.tree;

import com.norrolix.common.tree.ITreeNode;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * Tree node shown in a viewer: finds its root and the viewer the root is bound to, and can drop
 * its children so they load again.
 */
public abstract class AbstractTreeNode extends com.norrolix.common.tree.AbstractTreeNode {

	public AbstractTreeNode(ITreeNode parent, Object nodeObject) {
		super(parent, nodeObject);
	}

	/** The topmost node above this one (this node if it has no parent). */
	public ITreeNode getRoot() {
		ITreeNode node = this;
		while (node.getParent() != null) {
			node = node.getParent();
		}
		return node;
	}

	/** The viewer that shows this node's tree, kept by the root. */
	public TreeViewer getOwnerTreeViewer() {
		return getRoot().getTree();
	}

	/** Drops the loaded children; they are loaded again on the next getChildren(). */
	public void reload() {
		children.clear();
		needLoad = true;
	}
}
