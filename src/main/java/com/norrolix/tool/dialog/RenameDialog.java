/*
 * Prompts for a new name in a single text field, prefilled with the old name and fully selected.
 * okPressed trims the input and refuses an empty result with an error box, keeping the dialog
 * open; otherwise it closes with OK, and getNewName then returns the trimmed name.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.dialog.AbstractDialog;
import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.gui.util.SWTUtility;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.WorkbenchManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RenameDialog extends AbstractDialog {

	protected Text nameText;

	private String oldName;

	private String newName;

	/**
	 * @param parent
	 * @param oldName
	 */
	public RenameDialog(Shell parent, String oldName) {
		super(parent);
		this.oldName = oldName;
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(Messages.getMessage("tool.dialog.rename_dialog.rename"));//$NON-NLS-1$
		newShell.setSize(400, 180);
		SWTUtility.centerShell(newShell);
		super.configureShell(newShell);
		WorkbenchManager.setHelp(newShell, "com.norrolix.base.RenameDialog");
	}

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite rootContainer = (Composite) super.createDialogArea(parent);
        GridLayout layout = (GridLayout) rootContainer.getLayout();
        // The label and the text field share one row, and the field takes all the extra width.
        layout.numColumns = 2;

        Label label = new Label(rootContainer, SWT.NONE);
        label.setText(Messages.getMessage("tool.dialog.rename_dialog.inputname"));//$NON-NLS-1$
        nameText = new Text(rootContainer, SWT.BORDER);
        nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        nameText.setText(oldName);
        // Preselecting the old name lets typing replace it at once.
        nameText.selectAll();
        return rootContainer;
    }

	protected boolean isShowProgressBar() {
		return false;
	}

	@Override
	protected void okPressed() {
		newName = nameText.getText().trim();
		// Input of only whitespace trims to empty, e.g. "  " is rejected; the dialog stays open
		// and focus returns to the field.
		if (newName == null || newName.length() == 0) {
			SimpleMessageDialog.openError(this.getShell(), Messages.getMessage("tool.dialog.rename_dialog.namecannotbenull"));//$NON-NLS-1$
			nameText.setFocus();
		} else {
			super.okPressed();
		}
	}

	/**
	 * @return the newName
	 */
	public String getNewName() {
		// Holds the trimmed name from the last OK press; read it only after the dialog has closed
		// with OK.
		return newName;
	}

}
