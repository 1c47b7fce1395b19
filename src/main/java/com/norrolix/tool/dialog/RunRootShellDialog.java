/*
 * Shows a modal, fixed-layout dialog that lists root shell script paths in a one-column read-only
 * table, followed by four localized execution-step labels. The path array is handed in through the
 * constructor and read by the inner table viewer when the dialog area is built. Closing the
 * dialog, either from the window or the OK button, first asks the user to confirm.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.dialog.AbstractDialog;
import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.gui.table.TableTextReadonlyCellEditor;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.gui.util.SWTUtility;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.resource.image.Images;

import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class RunRootShellDialog extends AbstractDialog {

    /**
     * Paths shown as table rows; may be null, in which case the table gets no per-row cell
     * editors.
     */
    private String[] rootShellPaths;
    
    public RunRootShellDialog(Shell parent,String[] rootShellPaths) {
        super(parent);
        this.rootShellPaths = rootShellPaths;
    }
    
    /**
     * Centering runs after the base size constraint so the final size is the one centered.
     */
    @Override
    protected void constrainShellSize() {
        super.constrainShellSize();
        SWTUtility.centerShell(getShell());
    }

    /**
     * The base size is 511x490 before DPI scaling, so on a 2x display the shell becomes 1022x980.
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(Messages.getMessage("tool.dialog.run_root_shell_dialog.dialog_title"));
        newShell.setImage(ImageFactory.getImage(Images.SCRIPT_NODE));
        newShell.setSize(SWTUtility.scaleByDPI(511), SWTUtility.scaleByDPI(490));
        // When either platform check holds, the shell is made 10 unscaled pixels taller.
        if (Globals.IS_EL7 || SystemUtil.isKylinOS()) {
            newShell.setSize(SWTUtility.scaleByDPI(511), SWTUtility.scaleByDPI(500));
        }
        super.configureShell(newShell);
    }
    
    @Override
    protected Control createDialogArea(Composite parent) {
        GridLayout gridLayout = new GridLayout(1, false);
        gridLayout.marginWidth = 10;
        gridLayout.marginHeight = 10;
        // A vertical margin of 5 replaces 10 when getOS() returns 4.
        if (SystemUtil.getOS() == 4) {
            gridLayout.marginHeight = 5;
        }
        gridLayout.horizontalSpacing = 5;
        gridLayout.verticalSpacing = 5;
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        Composite comp = new Composite(parent, SWT.BORDER|SWT.SINGLE);
        comp.setLayout(gridLayout);
        comp.setLayoutData(gridData);
        
        Label titleLabel = new Label(comp, SWT.NONE);
        titleLabel.setText(Messages.getMessage("tool.dialog.run_root_shell_dialog.dialog_start_info"));
        // Empty label used as a one-row spacer under the start text; it is skipped in the same
        // getOS() case that shrinks the margin.
        if (SystemUtil.getOS() != 4) {
            new Label(comp, SWT.NONE);
        }
        Label tvTitleLabel = new Label(comp, SWT.NONE);
        tvTitleLabel.setText(Messages.getMessage("tool.dialog.run_root_shell_dialog.dialog_table_title"));
        // The viewer fills its rows from rootShellPaths in its constructor, so the paths must be
        // set before the dialog area is created.
        RootShellTableViewer shellTv = new RootShellTableViewer(comp);
        shellTv.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        
        new Label(comp, SWT.NONE);
        Label runTitle = new Label(comp, SWT.NONE);
        runTitle.setText(Messages.getMessage("tool.dialog.run_root_shell_dialog.shell_exec_setp_title"));

        Label runStep1 = new Label(comp, SWT.NONE);
        runStep1.setText(Messages.getMessage("tool.dialog.run_root_shell_dialog.shell_exec_step1"));
        Label runStep2 = new Label(comp, SWT.NONE);
        runStep2.setText(Messages.getMessage("tool.dialog.run_root_shell_dialog.shell_exec_step2"));
        Label runStep3 = new Label(comp, SWT.NONE);
        runStep3.setText(Messages.getMessage("tool.dialog.run_root_shell_dialog.shell_exec_step3"));
        Label runStep4 = new Label(comp, SWT.NONE);
        runStep4.setText(Messages.getMessage("tool.dialog.run_root_shell_dialog.shell_exec_step4"));
        
        return comp;
    }

    /**
     * Returns false and keeps the dialog open unless the user answers yes to the confirmation
     * question.
     */
    @Override
    public boolean close() {
        if(SimpleMessageDialog.openQuestion(getShell(), Messages.getMessage("tool.dialog.run_root_shell_dialog.dialog_close_info"))){
            return super.close();
        }
        return false;
    }
    
    protected boolean isModalDialog() {
        return true;
    }

    /**
     * OK goes through close(), so it shows the same confirmation as closing the window.
     */
    @Override
    protected void okPressed() {
        close();
    }

    /**
     * Inner (non-static) class so it can read the enclosing dialog's rootShellPaths directly.
     */
    class RootShellTableViewer extends CommonTableViewer{
        
        public RootShellTableViewer(Composite parent) {
            super(parent);
            initTableViewer();
        }
        
        /**
         * Returning false for every cell keeps the table from editing any value.
         */
        protected boolean canModify(Object element, int columnIndex) {
            return false;
        }
        
        private void initTableViewer() {
            // Rows are set before the null check, so a null path array still gets the single
            // localized column header.
            setElements(new String[]{Messages.getMessage("tool.dialog.run_root_shell_dialog.shell_table_head")}, rootShellPaths);
            if(rootShellPaths == null) return;
            for (int i = 0; i < rootShellPaths.length; i++) {
                // Each path gets its own read-only editor in column 0 of row i, which is then
                // activated.
                TableTextReadonlyCellEditor tableLinkCellEditor = new TableTextReadonlyCellEditor(this, 0, rootShellPaths[i]);
                setCellEditor(i, 0, tableLinkCellEditor);
                activeCellEditor(0, i);
            }
        }
        
        protected Object getColumnText(Object element, int columnIndex) {
            // Each row element is a path string, so its toString() is the cell text.
            return element.toString();
        }
        
        @Override
        protected int getColumnWidth(int columnIndex) {
            // The single column is 800 pixels before DPI scaling, wider than the 511-pixel shell
            // width set in configureShell.
            return SWTUtility.scaleByDPI(800);
        }
        
        protected int getColumnStyle(int columnIndex) {
            return SWT.LEFT;
        }
        
        /**
         * Empty override drops every listener, so double-clicking a row does nothing.
         */
        @Override
        public void addDoubleClickListener(IDoubleClickListener listener) {
        }
        
        public int getTableType() {
            return 1;
        }
    }
    
    
    
    public String[] getRootShellPaths() {
        return rootShellPaths;
    }

    /**
     * Only affects the table if called before createDialogArea, because the viewer reads the field
     * once in its constructor.
     */
    public void setRootShellPaths(String[] rootShellPaths) {
        this.rootShellPaths = rootShellPaths;
    }

	/**
	 * Leaves OK as the only way out besides the window close, both confirmed by close().
	 */
	protected boolean hasCancelButton() {
		return false;
	}
}
