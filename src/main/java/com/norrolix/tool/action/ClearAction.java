/*
 * Empties whichever widget holds keyboard focus: StyledText and Text lose their text, a Table
 * loses all rows.
 */
package com.norrolix.tool.action;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.resource.image.Images;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class ClearAction extends ActionBase {

	public ClearAction() {
		super();
		setText(Messages.getMessage("tool.action.clear_action.name"));
		setImageDescriptor(ImageFactory.getImageDescriptor(Images.CLEAR));
		setDisabledImageDescriptor(ImageFactory
				.getImageDescriptor(Images.CLEAR_DISABLED));
		setId(ActionConstants.CLEAR);
		setActionDefinitionId(ActionConstants.CLEAR);
	}

	@Override
	public void run() {
		// Display.getCurrent is only set on the UI thread, so run must be called there; the focus
		// control may be null.
		Control control = Display.getCurrent().getFocusControl();
		clearControl(control);
	}

	protected void clearControl(Control control) {
		// A null focus or any other widget type matches no branch and nothing is cleared.
		if (control instanceof StyledText) {
			((StyledText) control).setText("");
		} else if (control instanceof Text) {
			((Text) control).setText("");
		} else if (control instanceof Table) {
			((Table) control).removeAll();
		}
	}

}
