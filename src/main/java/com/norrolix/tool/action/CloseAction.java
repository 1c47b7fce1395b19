/*
 * Defines a Close action with localized text and icons that carries the standard workbench close
 * id and command id, so bindings for that command reach it.
 */
package com.norrolix.tool.action;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.resource.image.Images;

public class CloseAction extends ActionBase {

	public CloseAction() {
		super();
		setText(Messages.getMessage("tool.action.close_action.name"));
		setImageDescriptor(ImageFactory.getImageDescriptor(Images.CLOSE));
		setDisabledImageDescriptor(ImageFactory
				.getImageDescriptor(Images.CLOSE_DISABLED));
		setId(org.eclipse.ui.actions.ActionFactory.CLOSE.getId());
		setActionDefinitionId(org.eclipse.ui.actions.ActionFactory.CLOSE.getCommandId());
	}

}
