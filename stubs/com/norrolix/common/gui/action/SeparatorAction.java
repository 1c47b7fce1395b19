// Stand-in for the maker's common library class com.norrolix.common.gui.action.SeparatorAction (not available here): the members this project calls.
package com.norrolix.common.gui.action;

import org.eclipse.jface.action.Action;

/**
 * Marks the place of a separator in a list of actions; menus built from the list put a separator
 * there instead of an item.
 */
public class SeparatorAction extends Action {

	public SeparatorAction() {
		super();
		setEnabled(false);
	}
}
