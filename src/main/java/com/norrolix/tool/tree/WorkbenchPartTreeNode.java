/*
 * Base node for trees shown in a WorkbenchPartTreeViewer. It is a leaf by default, finds its
 * viewer through the root node, and looks up actions in the viewer's ActionRegistry adapter, which
 * the viewer gets from its workbench part.
 */
package com.norrolix.tool.tree;

import com.norrolix.common.gui.action.ActionRegistry;
import com.norrolix.common.gui.action.SeparatorAction;
import com.norrolix.common.gui.tree.AbstractTreeNode;
import com.norrolix.common.tree.ITreeNode;
import com.norrolix.tool.WorkbenchManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Shell;

public abstract class WorkbenchPartTreeNode extends AbstractTreeNode {
	
	protected SeparatorAction separatorAction = new SeparatorAction();
	
	public WorkbenchPartTreeNode() {
		this(null, null);
	}
	public WorkbenchPartTreeNode(ITreeNode parent) {
		this(parent, null);
	}
	public WorkbenchPartTreeNode(ITreeNode parent, Object nodeObject) {
		super(parent, nodeObject);
	}
	
	protected void loadChildren() {
	}
	
	public boolean hasChildren() {
		return false;
	}
	
	public Shell getShell() {
		return WorkbenchManager.getActiveShell();
	}
	
	public WorkbenchPartTreeViewer getOwnerTreeViewer() {
		ITreeNode root = getRoot();
		// Uses the root's tree if set, and otherwise treats the root's node object as the viewer;
		// either one must be a WorkbenchPartTreeViewer or the cast fails.
		return root.getTree() != null ? (WorkbenchPartTreeViewer)root.getTree() : (WorkbenchPartTreeViewer)root.getNodeObject();
	}
	
	protected IAction getAction(String id) {
		ActionRegistry actionRegistry = (ActionRegistry)getOwnerTreeViewer().getAdapter(ActionRegistry.class);
		return actionRegistry.getAction(id);
	}
	
	public void refresh(){
		reload();
		getOwnerTreeViewer().refresh(this);
	}
}
