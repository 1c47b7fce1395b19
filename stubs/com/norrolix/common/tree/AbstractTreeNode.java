// Stand-in for the maker's common library class com.norrolix.common.tree.AbstractTreeNode (not available here): the members this project calls.
package com.norrolix.common.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * Base tree node: children are loaded once, on first request, through loadChildren().
 */
public abstract class AbstractTreeNode implements ITreeNode {

	protected List<ITreeNode> children = new ArrayList<ITreeNode>();

	/** True while the children still have to be loaded. */
	protected boolean needLoad = true;

	private final ITreeNode parent;

	private final Object nodeObject;

	private final Map<String, Object> data = new HashMap<String, Object>();

	private TreeViewer tree;

	public AbstractTreeNode(ITreeNode parent, Object nodeObject) {
		this.parent = parent;
		this.nodeObject = nodeObject;
	}

	/** Adds the node's children with addChild. */
	protected abstract void loadChildren();

	public abstract boolean hasChildren();

	public void addChild(ITreeNode child) {
		children.add(child);
	}

	public void removeChild(ITreeNode child) {
		children.remove(child);
	}

	public ITreeNode[] getChildren() {
		if (needLoad) {
			needLoad = false;
			loadChildren();
		}
		return children.toArray(new ITreeNode[children.size()]);
	}

	public ITreeNode getParent() {
		return parent;
	}

	public String getText() {
		return nodeObject == null ? "" : nodeObject.toString();
	}

	public Object getNodeObject() {
		return nodeObject;
	}

	public Object getData(String key) {
		return data.get(key);
	}

	public void setData(String key, Object value) {
		data.put(key, value);
	}

	public TreeViewer getTree() {
		return tree;
	}

	/** Binds the node (normally the root) to the viewer that shows it. */
	public void setTree(TreeViewer tree) {
		this.tree = tree;
	}
}
