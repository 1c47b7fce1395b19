// Stand-in for the maker's common library interface com.norrolix.common.tree.ITreeNode (not available here): the members this project calls.
package com.norrolix.common.tree;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * A node of a tree shown in a viewer: parent and children, a text, a node object and keyed data.
 */
public interface ITreeNode {

	ITreeNode getParent();

	ITreeNode[] getChildren();

	/** Tells a viewer whether to show an expand sign. */
	boolean hasChildren();

	void removeChild(ITreeNode child);

	String getText();

	Object getNodeObject();

	Object getData(String key);

	void setData(String key, Object value);

	/** The viewer that shows the tree, as kept by this node (the root keeps it). */
	TreeViewer getTree();
}
