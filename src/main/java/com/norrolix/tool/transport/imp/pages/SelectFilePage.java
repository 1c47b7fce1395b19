/*
 * Wizard page where the user picks the file to import. lazyCreateControl builds a label, a path
 * text field and a browse button, and gives the label and the button the same width. The browse
 * handler opens a file dialog whose filters come from initFileFilters and records which filter was
 * active. It puts the chosen path in the field, clears the first task's column mappings and
 * revalidates. saveToMetaData later writes the path, and the file type picked by that filter
 * index, into the shared metadata.
 */
package com.norrolix.tool.transport.imp.pages;

import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.transport.support.gui.BaseTransportWizardPage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SelectFilePage extends BaseTransportWizardPage {
    /**
     * Parallel arrays filled by initFileFilters: one entry per ImportMetaData.importFileTypes plus
     * one trailing entry for *.xls.
     */
    private String[] filterNames;
    private String[] filterExtensions;
    /**
     * Position of the filter active when the dialog closed. Positions 0..N-1 match
     * importFileTypes; the extra .xls filter is position N, which has no matching type. Stays 0 if
     * the user never browses.
     */
    private int selectedFileTypeIndex;
    // --------------- widget start-------------------------
    private Text fileText;
    private Button browseButton;

    // ---------------- widget end ---------------------------
    public SelectFilePage(String pageName, String title, String description) {
        super(pageName, title, description);
    }

    public void lazyCreateControl(Composite parent) {
        // Filters must exist before the browse handler can pass them to the dialog.
        initFileFilters();
        // 容器
        Composite rootContainer = getRootContainer(parent);
        Composite fileContainer = getSubContainer(rootContainer, 1, 3);

        Label fileLabel = getLabel(fileContainer, Messages.getMessage("tool.import.page.select_file.file_label"), 1);
        this.fileText = getTextItem(fileContainer, "", 1, true, -1);
        this.browseButton = getNormalButton(fileContainer, Messages.getMessage("tool.import.page.select_file.browse"), 1, 100);

        // 为对齐，按钮所占空间与label一样大
        GridData labelGridData = (GridData) fileLabel.getLayoutData();
        GridData buttonGridData = (GridData) this.browseButton.getLayoutData();
        Point labelSize = fileLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
        Point buttonSize = this.browseButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
        // Both controls take the larger preferred width, e.g. a label 80 wide and a button 100
        // wide both get widthHint 100, so the text field lines up between them.
        int maxWidth = buttonSize.x > labelSize.x ? buttonSize.x : labelSize.x;
        labelGridData.widthHint = maxWidth;
        buttonGridData.widthHint = maxWidth;

        // 浏览文件事件
        this.browseButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
                dialog.setFilterNames(filterNames);
                dialog.setFilterExtensions(filterExtensions);
                String fileName = StringUtil.trimToEmpty(dialog.open());
                // Recorded before the empty check, so the index is updated even when the dialog is
                // cancelled.
                selectedFileTypeIndex = dialog.getFilterIndex();
                if (StringUtil.isEmpty(fileName)) {// 没有选择文件
                    return;
                }
                // A path returned by the dialog is checked again; a missing file shows an error
                // and leaves the text field unchanged.
                if (!(new File(fileName).exists())) {// 文件不存在
                    SimpleMessageDialog.openError(getShell(), Messages.getMessage("manager.editor.table_browse.table_browse_editor.import_dialog.error_file_not_exist"));
                    return;
                }
                fileText.setText(fileName);
                // Column mappings built for a previously chosen file are discarded, so the new
                // file starts with an empty mapping list.
                ImportMetaData.ImportTaskInfo info = (ImportMetaData.ImportTaskInfo) metaData.getTaskInfo(0);
                if (info != null) {
                    info.getColumnMapList().clear();
                }
                validatePage();
            }
        });
        addListeners();
    }


    @Override
    protected void addListeners() {
        // Edits typed straight into the path field are also watched, not only paths set by the
        // browse button.
        this.setModifyListener(fileText);
    }

    @Override
    protected void saveToMetaData() {
        // The path comes from the text field, so a typed path is saved as well as a browsed one.
        this.metaData.getTaskInfo(0).setFileName(fileText.getText());
        try {
            // An index outside importFileTypes, which is the trailing .xls filter at position N,
            // falls back to EXCEL.
            this.metaData.setSelectedFileType(ImportMetaData.importFileTypes[selectedFileTypeIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            this.metaData.setSelectedFileType(TransportMetaData.SupportFileType.EXCEL);
        }
    }

    @Override
    protected void validatePage() {
        // The page is complete only when the field is non-empty and the path exists on disk.
        this.setPageComplete(!StringUtil.isEmpty(fileText.getText()) && this.checkFileExistence(fileText.getText()));
    }

    @Override
    public void afterCurrentPageShow() {
        super.afterCurrentPageShow();
    }

    @Override
    public boolean beforeNextPageShow() {
        return super.beforeNextPageShow();
    }

    private boolean checkFileExistence(String filePath) {
        return Files.exists(Paths.get(filePath));
    }

    private void initFileFilters() {
        int filterSize = ImportMetaData.importFileTypes.length;
        // Extra slot at index filterSize, so the dialog offers one more filter than there are
        // import types.
        filterNames = new String[filterSize + 1]; // last one is .xls
        filterExtensions = new String[filterSize + 1];
        for (int i = 0; i < filterSize; i++) {
            TransportMetaData.SupportFileType format = ImportMetaData.importFileTypes[i];
            // The filter name is the type text with its last four characters removed.
            filterNames[i] = format.getTypeText().substring(0, format.getTypeText().length() - 4);
            // The pattern is "*" followed by the type's suffix, e.g. a suffix of .csv would give
            // *.csv.
            filterExtensions[i] = new StringBuilder("*").append(format.getFileSuffix()).toString();
        }
        filterNames[filterSize] = Messages.getMessage("tool.import.page.select_file.xls_name");
        filterExtensions[filterSize] = "*.xls";
    }
}
