package com.norrolix.tool.plan;

import com.norrolix.common.tree.ITreeNode;

/**
 * 执行计划
 * 
 */
public class PlanTree {
	private PlanTreeNode root;

	public PlanTree(PlanTreeNode root) {
		this.root = root;
	}

	/**
	 * @return the root
	 */
	public PlanTreeNode getRoot() {
		return root;
	}

	/**
	 * @param root
	 *            the root to set
	 */
	public void setRoot(PlanTreeNode root) {
		this.root = root;
	}

	/**
	 * Depth counts the root as 0, and a direct child of the root as 1.
	 */
	public int getNodeDeepth(ITreeNode node) {
		if (node == root) {
			return 0;
		}
		return getNodeDeepth(root, node, 0);

	}

	private int getNodeDeepth(ITreeNode node, ITreeNode target, int n) {
		for (ITreeNode childNode : node.getChildren()) {
			if (childNode == target) {
				// The helper returns -1 if target is not found under node.
				return n + 1;
			}
			int k = getNodeDeepth(childNode, target, n + 1);
			if (k != -1) {
				return k;
			}
		}

		// -1 means target is absent from this subtree, so callers keep searching siblings.
		return -1;
	}
}
