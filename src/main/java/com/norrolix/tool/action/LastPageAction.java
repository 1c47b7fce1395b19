/*
 * Defines a previous-page toolbar action with icons and a localized tooltip; it sets no text, and
 * both its id and command id are ActionConstants.LAST.
 */
package com.norrolix.tool.action;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.resource.image.Images;

public class LastPageAction extends ActionBase {

	public LastPageAction() {
		super();
		setToolTipText(Messages.getMessage("tool.action.last_page_action.name"));
		setImageDescriptor(ImageFactory.getImageDescriptor(Images.LAST_PAGE));
		setDisabledImageDescriptor(ImageFactory
				.getImageDescriptor(Images.LAST_PAGE_DISABLED));
		setId(ActionConstants.LAST);
		setActionDefinitionId(ActionConstants.LAST);
	}
}
