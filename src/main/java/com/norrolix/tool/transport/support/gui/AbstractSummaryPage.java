/*
 * A read-only summary wizard page: it shows a two-column table whose rows come from the subclass's
 * prepareElemnets(), and it refills that table each time the page is shown, so the rows reflect
 * what earlier pages saved into the shared metaData. When canCheckSqlStatements() is overridden to
 * return true, a button is added that opens a dialog listing the real SQL of every task in
 * metaData. Stepping back from the page clears the wizard's finish flag. The page saves nothing
 * and always reports itself complete. lazyCreateControl must run before afterCurrentPageShow,
 * because the refresh uses tableViewer.
 */
package com.norrolix.tool.transport.support.gui;

import com.norrolix.common.gui.dialog.AbstractDialog;
import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.gui.wizard.CommonWizard;
import com.norrolix.common.i18n.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public abstract class AbstractSummaryPage extends BaseTransportWizardPage {

    /**
     * These two headers set the column count, so every row array from prepareElemnets needs at
     * least two entries; getColumnText indexes rows by column.
     */
    protected String[] columnTitle = {Messages.getMessage("tool.export.page.summary.para_name"),
            Messages.getMessage("tool.export.page.summary.para_val")};

    // 根容器
    protected Composite rootContainer;

    // 表单视图
    protected CommonTableViewer tableViewer;

    public AbstractSummaryPage(String pageName, String title, String description) {
        super(pageName, title, description);
    }

    @Override
    protected void addListeners() {}

    /**
     * 创建控件
     * 
     * @param parent
     */
    public void lazyCreateControl(Composite parent) {
        // 设置整体的Section面板
        rootContainer = getRootContainer(parent);

        // 表格
        tableViewer = createTableViewer(rootContainer);
        // This is the first fill at creation time; afterCurrentPageShow repeats it with fresh rows
        // on every visit.
        tableViewer.setElements(columnTitle, prepareElemnets());
        Control table = tableViewer.getTable();
        // The table fills and grabs the space of the root's one-column grid, so the optional
        // button sits below it at its natural size.
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // This is false in this class, so no button appears unless a subclass overrides the hook.
        if (canCheckSqlStatements()) {
            // SQL语句检查按钮
            Button showSqlButton =
                    getNormalButton(rootContainer, Messages.getMessage("tool.export.page.summary.button.show_sql"), 1,
                            -1);
            // This is wired only when the button exists, so openSqlDialog is reachable only
            // through it.
            showSqlButton.addSelectionListener(new ShowSqlButtonListener());
        }
    }

    /**
     * 打开sql语句弹出框
     */
    private void openSqlDialog() {
        AbstractDialog dlg = new AbstractDialog(getShell()) {

            @Override
            protected void configureShell(Shell newShell) {
                newShell.setText(Messages.getMessage("tool.export.page.summary.dialog.query_statement"));
                newShell.setSize(500, 280);
                newShell.setLayout(new FillLayout());
                super.configureShell(newShell);
            }

            @Override
            protected Control createDialogArea(Composite parent) {
                Composite rootContainer = getSubContainer(parent, 1, 1);
                rootContainer.setLayout(new FillLayout());
                rootContainer.setSize(500, 280);

                // Each task's SQL is resolved against the same metaData and joined with CRLF
                // between entries but not after the last; three tasks give "a\r\nb\r\nc". With
                // zero tasks the text area is empty.
                int taskCount = metaData.getTaskCount();
                StringBuilder sqlBuilder = new StringBuilder();
                for (int i = 0; i < taskCount; i++) {
                    String sql = metaData.getTaskInfo(i).getRealSql(metaData);
                    sqlBuilder.append(sql);
                    if (i < taskCount - 1) {
                        sqlBuilder.append("\r\n");
                    }
                }

                ScrolledComposite scrolledArea = new ScrolledComposite(rootContainer, SWT.MULTI | SWT.WRAP);
                GridData gridData = new GridData(GridData.FILL_BOTH);
                scrolledArea.setLayout(new FillLayout());

                // The SQL sits in a wrapped text control inside the scrolled area and is made
                // read-only after its text is set.
                Text textArea = new Text(scrolledArea, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
                textArea.setText(sqlBuilder.toString());
                textArea.setEditable(false);

                textArea.setLayoutData(gridData);

                scrolledArea.setContent(textArea);

                // Expanding both ways stretches the text control over the whole scrolled area.
                scrolledArea.setExpandVertical(true);
                scrolledArea.setExpandHorizontal(true);

                return rootContainer;
            }

            protected boolean hasCancelButton() {
                return false;
            }
        };

        dlg.open();
    }

    /**
     * 准备表格内容
     */
    protected abstract String[][] prepareElemnets();

    /**
     * There are no inputs to check, so the wizard may always move on from this page.
     */
    public boolean isPageComplete() {
        return true;
    }

    protected CommonTableViewer createTableViewer(Composite parentComposite) {
        return new CommonTableViewer(parentComposite) {
            protected boolean canModify(Object element, int columnIndex) {
                return false;
            }

            // Each element is one String[] row from prepareElemnets, and the column index picks
            // its cell; a row shorter than the column count throws here.
            protected Object getColumnText(Object element, int columnIndex) {
                String[] para = (String[]) element;
                return para[columnIndex];
            }

            @Override
            protected int getColumnWidth(int columnIndex) {
                // Column 0 (parameter name) gets 350 pixels and every other column gets 370.
                if (columnIndex == 0) {
                    return 350;
                }
                return 370;
            }

            protected int getColumnStyle(int columnIndex) {
                return SWT.LEFT;
            }
        };
    }

    /**
     * Going back revokes the wizard's finish permission before the base handling runs, so the
     * wizard cannot finish from an earlier page.
     */
    @Override
    public boolean beforePreviousPageShow() {
        // 设置无法transport信号
        ((CommonWizard) getWizard()).setCanFinish(false);
        return super.beforePreviousPageShow();
    }

    @Override
    public void afterCurrentPageShow() {
        // The table is refilled before super, whose validatePage call then sees the new rows.
        tableViewer.setElements(columnTitle, prepareElemnets());
        super.afterCurrentPageShow();
    }

    class ShowSqlButtonListener extends SelectionAdapter {
        @Override
        public void widgetSelected(SelectionEvent e) {
            openSqlDialog();
        }
    }

    /**
     * The save is empty, so the inherited beforeNextPageShow never fails here.
     */
    @Override
    protected void saveToMetaData() {}

    protected boolean canCheckSqlStatements() {
        return false;
    }

}
