/*
 * Asks how a file's content should be opened: not loaded, read-only, or editable, offered as three
 * radio buttons on one row. okPressed maps the selected radio to NO, READONLY or EDIT, and
 * getOpenStyle returns that value afterwards.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.dialog.AbstractDialog;
import com.norrolix.common.gui.util.SWTUtility;
import com.norrolix.common.i18n.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

class FileOpenStyleDialog extends AbstractDialog {
    private Button noContentBtn;

    private Button readonlyContentBtn;

    private Button editContentBtn;

    public static final int NO = 1;

    public static final int READONLY = 2;

    public static final int EDIT = 3;

    /**
     * Stays READONLY until OK is pressed, so a cancelled dialog still reports READONLY; this
     * matches the radio that is selected by default.
     */
    private int openStyle = READONLY;

    public FileOpenStyleDialog(Shell parent) {
        super(parent);
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(Messages.getMessage("tool.dialog.view_content_dialog.fileopentype"));
        SWTUtility.centerShell(newShell);
        setHelpAvailable(false);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite comp = (Composite) super.createDialogArea(parent);
        // Three columns place the three radios side by side on a single row.
        GridLayout gl = new GridLayout(3, false);
        gl.marginHeight = 10;
        gl.marginWidth = 10;
        comp.setLayout(gl);
        noContentBtn = new Button(comp, SWT.RADIO);
        noContentBtn.setText(Messages.getMessage("tool.dialog.view_content_dialog.donotloadddata"));
        readonlyContentBtn = new Button(comp, SWT.RADIO);
        readonlyContentBtn.setText(Messages.getMessage("tool.dialog.view_content_dialog.readonlytypeload"));
        readonlyContentBtn.setSelection(true);
        editContentBtn = new Button(comp, SWT.RADIO);
        editContentBtn.setText(Messages.getMessage("tool.dialog.view_content_dialog.edittypeload"));
        return comp;
    }

    @Override
    protected void okPressed() {
        // Radios in the same composite are exclusive, so when neither of the first two is
        // selected, the edit option is.
        if (noContentBtn.getSelection()) {
            openStyle = NO;
        } else {
            if (readonlyContentBtn.getSelection()) {
                openStyle = READONLY;
            } else {
                openStyle = EDIT;
            }
        }
        super.okPressed();
    }

    /**
     * @return the openStyle
     */
    public int getOpenStyle() {
        return openStyle;
    }

}
