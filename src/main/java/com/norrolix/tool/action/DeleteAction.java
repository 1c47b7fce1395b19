package com.norrolix.tool.action;

import com.norrolix.common.i18n.Messages;

/**
 * Defines a Delete action with localized text, reusing the workbench delete id and command id.
 */
public class DeleteAction extends ActionBase {

	public DeleteAction() {
		super();
		setText(Messages.getMessage("tool.action.delete_action.name"));
		setId(org.eclipse.ui.actions.ActionFactory.DELETE.getId());
		setActionDefinitionId(org.eclipse.ui.actions.ActionFactory.DELETE.getCommandId());
	}

}
