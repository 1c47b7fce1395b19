/*
 * Defines a Paste action with localized text, reusing the workbench paste id and command id.
 */
package com.norrolix.tool.action;

import com.norrolix.common.i18n.Messages;

public class PasteAction extends ActionBase {

	public PasteAction() {
		super();
		setText(Messages.getMessage("tool.action.paste_action.name"));
		setId(org.eclipse.ui.actions.ActionFactory.PASTE.getId());
		setActionDefinitionId(org.eclipse.ui.actions.ActionFactory.PASTE.getCommandId());
	}

}
