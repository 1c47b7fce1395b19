package com.norrolix.tool.action;

import com.norrolix.common.i18n.Messages;

/**
 * Defines a Close Others action with localized text, reusing the workbench close-others id and
 * command id.
 */
public class CloseOthersAction extends ActionBase {

	public CloseOthersAction() {
		super();
		setText(Messages.getMessage("tool.action.close_others_action.name"));
		setId(org.eclipse.ui.actions.ActionFactory.CLOSE_OTHERS.getId());
		setActionDefinitionId(org.eclipse.ui.actions.ActionFactory.CLOSE_OTHERS.getCommandId());
	}

}
