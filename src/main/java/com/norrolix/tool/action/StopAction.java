/*
 * Defines a Stop toolbar action with icons and a localized tooltip; it sets no text, and both its
 * id and command id are ActionConstants.STOP.
 */
package com.norrolix.tool.action;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.resource.image.Images;

public class StopAction extends ActionBase {

	public StopAction() {
		super();
		setToolTipText(Messages.getMessage("tool.action.stop_action.name"));
		setImageDescriptor(ImageFactory.getImageDescriptor(Images.STOP));
		setDisabledImageDescriptor(ImageFactory
				.getImageDescriptor(Images.STOP_DISABLED));
		setId(ActionConstants.STOP);
		setActionDefinitionId(ActionConstants.STOP);
	}
}
