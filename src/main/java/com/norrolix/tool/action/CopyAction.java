package com.norrolix.tool.action;

import com.norrolix.common.i18n.Messages;

/**
 * Defines a Copy action with localized text, reusing the workbench copy id and command id.
 */
public class CopyAction extends ActionBase {

	public CopyAction() {
		super();
		setText(Messages.getMessage("tool.action.copy_action.name"));
		setId(org.eclipse.ui.actions.ActionFactory.COPY.getId());
		setActionDefinitionId(org.eclipse.ui.actions.ActionFactory.COPY.getCommandId());
	}

}
