package com.norrolix.tool.part;

import com.norrolix.common.gui.action.ActionRegistry;
import com.norrolix.tool.view.ViewPartBase;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Contributor of a view's actions to the action bars: while the view is active, the actions of its
 * ActionRegistry that are registered under a global action id (copy, paste, delete, refresh, ...)
 * handle those global actions; dispose() takes them back.
 */
public class ActionBarContributor {

	/** Global action ids a view's registry can handle. */
	private static final String[] GLOBAL_ACTION_IDS = { ActionFactory.UNDO.getId(), ActionFactory.REDO.getId(),
			ActionFactory.CUT.getId(), ActionFactory.COPY.getId(), ActionFactory.PASTE.getId(),
			ActionFactory.DELETE.getId(), ActionFactory.SELECT_ALL.getId(), ActionFactory.FIND.getId(),
			ActionFactory.REFRESH.getId(), ActionFactory.RENAME.getId(), ActionFactory.PRINT.getId() };

	private IActionBars actionBars;

	private ViewPartBase activeView;

	/**
	 * Keeps the view site's action bars (the page is not needed for global actions).
	 */
	public void init(IActionBars actionBars, IWorkbenchPage page) {
		this.actionBars = actionBars;
	}

	/**
	 * Hands the global actions to the view's registered actions.
	 */
	public void setActiveView(ViewPartBase view) {
		// Without init() or a view nothing changes, and the previous active view stays.
		if (actionBars == null || view == null) {
			return;
		}
		activeView = view;
		ActionRegistry registry = view.getActionRegistry();
		for (String id : GLOBAL_ACTION_IDS) {
			// Ids this registry lacks keep whatever handler they had before, possibly another
			// view's.
			IAction action = registry.getAction(id);
			if (action != null) {
				actionBars.setGlobalActionHandler(id, action);
			}
		}
		// Menus and toolbars show the new handlers only after this update.
		actionBars.updateActionBars();
	}

	/**
	 * Takes back the global actions handed to the active view.
	 */
	public void dispose() {
		if (actionBars == null || activeView == null) {
			return;
		}
		ActionRegistry registry = activeView.getActionRegistry();
		for (String id : GLOBAL_ACTION_IDS) {
			// Only ids that now have an action in this view's registry are cleared.
			if (registry.getAction(id) != null) {
				actionBars.setGlobalActionHandler(id, null);
			}
		}
		actionBars.updateActionBars();
		// A second dispose does nothing.
		activeView = null;
	}
}
