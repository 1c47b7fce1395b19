// Stand-in for the maker's common library class com.norrolix.common.gui.navigator.ResourceNavigator (not available here): the members this project calls.
package com.norrolix.common.gui.navigator;

import com.norrolix.common.tree.ITreeNode;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * CommonNavigator showing an ITreeNode tree whose root (getRoot) is the initial input. On the 3.3
 * navigator it makes the viewer through the createCommonViewerObject hook, as 3.4 and later do.
 */
public class ResourceNavigator extends CommonNavigator {

	/** Saved state handed to the view, kept to restore the content service. */
	private IMemento memento;

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		this.memento = memento;
		super.init(site, memento);
	}

	/**
	 * Makes the viewer with createCommonViewerObject, then adds the listeners and restores the
	 * saved state, as CommonNavigator does with its own viewer.
	 */
	@Override
	protected CommonViewer createCommonViewer(Composite parent) {
		CommonViewer viewer = createCommonViewerObject(parent);
		initListeners(viewer);
		if (memento != null) {
			viewer.getNavigatorContentService().restoreState(memento);
		}
		return viewer;
	}

	/** Creates the viewer; subclasses make their own ResourceViewer. */
	protected CommonViewer createCommonViewerObject(Composite parent) {
		return new ResourceViewer(getViewSite().getId(), parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
	}

	/** The root node of the tree; none by default. */
	protected ITreeNode getRoot() {
		return null;
	}

	/** The root node when it can be the input (the 3.3 navigator needs an input). */
	@Override
	protected IAdaptable getInitialInput() {
		ITreeNode root = getRoot();
		if (root instanceof IAdaptable) {
			return (IAdaptable) root;
		}
		return super.getInitialInput();
	}
}
