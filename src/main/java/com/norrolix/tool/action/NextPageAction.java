package com.norrolix.tool.action;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.resource.image.Images;

/**
 * Defines a next-page toolbar action with icons and a localized tooltip; it sets no text, and both
 * its id and command id are ActionConstants.NEXT.
 */
public class NextPageAction extends ActionBase {

	public NextPageAction() {
		super();
		setToolTipText(Messages.getMessage("tool.action.next_page_action.name"));
		setImageDescriptor(ImageFactory.getImageDescriptor(Images.NEXT_PAGE));
		setDisabledImageDescriptor(ImageFactory
				.getImageDescriptor(Images.NEXT_PAGE_DISABLED));
		setId(ActionConstants.NEXT);
		setActionDefinitionId(ActionConstants.NEXT);
	}

}
