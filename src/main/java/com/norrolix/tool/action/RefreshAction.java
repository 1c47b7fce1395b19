/*
 * Defines a Refresh action with localized text and an icon, reusing the workbench refresh id and
 * command id; unlike similar actions it sets no disabled icon.
 */
package com.norrolix.tool.action;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.resource.image.Images;

public class RefreshAction extends ActionBase {
    
    public RefreshAction() {
        super();
        setText(Messages.getMessage("tool.action.refresh_action.name"));
        setImageDescriptor(ImageFactory.getImageDescriptor(Images.REFRESH));
        setId(org.eclipse.ui.actions.ActionFactory.REFRESH.getId());
        setActionDefinitionId(org.eclipse.ui.actions.ActionFactory.REFRESH.getCommandId());
    }
    
}
