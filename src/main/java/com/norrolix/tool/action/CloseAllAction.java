package com.norrolix.tool.action;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.resource.image.Images;

/**
 * Defines a Close All action with localized text and icons, reusing the standard workbench
 * close-all id and command id.
 */
public class CloseAllAction extends ActionBase {

	public CloseAllAction() {
		super();
		setText(Messages.getMessage("tool.action.close_all_action.name"));
		setImageDescriptor(ImageFactory
				.getImageDescriptor(Images.CLOSE_ALL));
		setDisabledImageDescriptor(ImageFactory
				.getImageDescriptor(Images.CLOSE_ALL_DISABLED));
		setId(org.eclipse.ui.actions.ActionFactory.CLOSE_ALL.getId());
		setActionDefinitionId(org.eclipse.ui.actions.ActionFactory.CLOSE_ALL.getCommandId());
	}

}
