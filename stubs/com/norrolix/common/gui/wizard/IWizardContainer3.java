// Stand-in for the maker's common library interface com.norrolix.common.gui.wizard.IWizardContainer3 (not available here): the members this project calls.
package com.norrolix.common.gui.wizard;

import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.swt.widgets.Button;

/**
 * Wizard container that hands out its buttons (Back, Next, Finish, Cancel) by IDialogConstants id.
 */
public interface IWizardContainer3 extends IWizardContainer2 {

	Button getButton(int id);
}
