/*
 * Defines a Select All action with localized text, using the workbench select-all command id
 * written out as a literal for both id and command id.
 */
package com.norrolix.tool.action;

import com.norrolix.common.i18n.Messages;

public class SelectAllAction extends ActionBase {

	public SelectAllAction() {
		super();
		setText(Messages.getMessage("tool.action.select_all_action.name"));
		setId("org.eclipse.ui.edit.selectAll");
		setActionDefinitionId("org.eclipse.ui.edit.selectAll");
	}

}
