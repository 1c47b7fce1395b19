// Stand-in for the maker's common library class com.norrolix.common.gui.navigator.ResourceLabelProvider (not available here): the members this project calls.
package com.norrolix.common.gui.navigator;

import com.norrolix.common.tree.ITreeNode;

import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of navigator nodes: the node's text, and the image the node's ResourceViewer
 * gives for it. Subclasses may give fonts.
 */
public class ResourceLabelProvider extends LabelProvider implements IFontProvider {

	public String getText(Object element) {
		return element instanceof ITreeNode ? ((ITreeNode) element).getText() : super.getText(element);
	}

	public Image getImage(Object element) {
		if (!(element instanceof ITreeNode)) {
			return null;
		}
		// The viewer is kept by the root of the node's tree.
		ITreeNode root = (ITreeNode) element;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		TreeViewer viewer = root.getTree();
		if (viewer instanceof ResourceViewer) {
			return ((ResourceViewer) viewer).getNodeImage((ITreeNode) element, viewer.getExpandedState(element));
		}
		return null;
	}

	/** The default font. */
	public Font getFont(Object element) {
		return null;
	}
}
