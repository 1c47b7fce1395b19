/*
 * Builds and runs the "Options" step of an import wizard, where the user sets how the source file
 * is read and how rows are written to the database. lazyCreateControl builds the widgets and
 * stacks three format panels (text, Excel, JSON) in one container. setVisibleFormatControl brings
 * the panel for the selected file type to the top each time the page is shown. validatePage checks
 * only that required fields are non-empty. saveToMetaData parses the numbers, resolves the
 * encoding and separators, and writes everything into the shared ImportMetaData. The next page,
 * ColumnMapPage, is told to load its table columns before it appears.
 */
package com.norrolix.tool.transport.imp.pages;

import com.norrolix.common.excel.ExcelHandlerFactory;
import com.norrolix.common.excel.ExcelReader;
import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.util.Encoding;
import com.norrolix.common.util.EncodingDetector;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportMetaData.SupportFileType;
import com.norrolix.tool.preference.ToolPreference;
import com.norrolix.tool.transport.support.coder.TextCoder;
import com.norrolix.tool.transport.support.gui.BaseTransportWizardPage;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 *
 * Import Strategy Options At "Options" Step.
 *
 *
 */
public class ImportStrategyPage extends BaseTransportWizardPage {

    /**
     * Localized label shown as the first encoding choice; saveToMetaData compares the combo text
     * against it to decide whether to detect the file's encoding.
     */
    public static final String ENCODING_SELF_DETECT = Messages.getMessage("tool.import.page.strategy.encoding_self_detect");

    public static final int COMBO_ADN_TEXT_WIDTH = 170;

    // 文件读取相关设置, Options of reader
    protected Label       readBatchSizeLabel;
    protected Text        readBatchSizeText;
    protected Label       bufferSizeLabel;
    protected Text        bufferSizeText;
    protected Label       encodeLabel;
    protected Combo       encodeCombo;
    protected Button      openColumnMapDialog;

    // 不同文件类型下的格式选择, 嵌套重用
    protected Composite   formatOptionContainer;                                //文件类型容器
    /**
     * Only one of textComposite, excelComposite or jsonComposite is visible at a time, chosen
     * through topControl.
     */
    protected StackLayout stackLayout    = new StackLayout();
    protected Composite   textComposite;
    protected Composite   excelComposite;
    protected Composite   jsonComposite;

    // 文本文件格式相关, GUI Components For Text File
    protected Label       rowSepLabel;
    protected Combo       rowSepCombo;
    protected Label       columnSepLabel;
    protected Combo       columnSepCombo;
    protected Label       textQuoteLabel;
    protected Combo       textQuoteCombo;
    protected Label       nullTextLabel;
    protected Text        nullText;
    /**
     * Text and Excel panels each have their own null-string box, and saveToMetaData reads the one
     * that matches the file type.
     */
    protected Text        excelNullText;                                        // nullText是文本格式空字符串的文本展示框，Excel是另一个
    protected Button      firstRowAsColNameTextButton;
    protected Button      firstRowAsColNameExcelButton;

    // Excel 文件格式相关, GUI Components For Excel File
    protected Group       excelSheetGroup;                                      // sheet
    protected Label       excelSheetLabel;
    protected Combo       excelSheetCombo;
    protected Button      excelSheetRefreshButton;

    //JSON文件格式相关
    protected Button      jsonHasTableNameButton;

    // 数据库导入相关, Options of write to db
    protected Label       commitBatchSizeLabel;
    protected Text        commitBatchSizeText;
    protected Button      openNewSessionButton;
    protected Button      truncateTableButton;
    protected Button      identityInsertButton;

    public ImportStrategyPage(String pageName, String title, String description) {
         super(pageName, title, description);
    }

    /**
     * Order matters here: the format panels must exist before alignWidths and addListeners touch
     * their labels, combos and the sheet refresh button, and setVisibleFormatControl runs last so
     * the right panel is on top when the page first appears.
     */
    public void lazyCreateControl(Composite parent) {
        Composite rootContainer = getRootContainer(parent);

        Group readFileGroup = getGroup(rootContainer, Messages.getMessage("tool.import.page.strategy.group.read_file"), 1, 4);
        readBatchSizeLabel = getLabel(readFileGroup, Messages.getMessage("tool.import.page.strategy.read_batchsize"), 1);
        readBatchSizeText = getTextItem(readFileGroup, "4096", 1, false, 185);
        bufferSizeLabel = getLabel(readFileGroup, Messages.getMessage("tool.transport.page.buffer_size") + "(&H): ", 1);
        bufferSizeText = getTextItem(readFileGroup, "2", 1, false, 185);
        encodeLabel = getLabel(readFileGroup, Messages.getMessage("page.label.encode"), 1);
        // Only the first entry triggers detection; every other entry is passed on as a Java
        // charset name.
        String[] encodings = { ENCODING_SELF_DETECT, "GB2312", "GBK", "GB18030", "UTF-8", "UTF-16", "ISO-8859-1"};
        encodeCombo = getComboItem(readFileGroup, encodings, 1, COMBO_ADN_TEXT_WIDTH, false, true);

        Group insertToDbGroup = getGroup(rootContainer, Messages.getMessage("tool.import.page.strategy.group.import_db"), 1, 3);
        commitBatchSizeLabel = getLabel(insertToDbGroup, Messages.getMessage("tool.import.page.strategy.commit_batchsize"), 1);;
        commitBatchSizeText = getTextItem(insertToDbGroup, "4096", 1, false, 185);

        Composite optionComposit = getSubContainer(insertToDbGroup, 3, 3);
        openNewSessionButton = getCheckButton(optionComposit, Messages.getMessage("tool.import.page.strategy.new_session"), 1);
        // A new session is on by default, while truncate and identity insert start off.
        openNewSessionButton.setSelection(true);
        truncateTableButton = getCheckButton(optionComposit, Messages.getMessage("tool.import.page.strategy.truncate_table"), 1);
        identityInsertButton = getCheckButton(optionComposit, Messages.getMessage("tool.import.page.strategy.identity_insert"), 1);

        formatOptionContainer = getSubContainer(rootContainer, 2, 1);
        formatOptionContainer.setLayout(stackLayout);
        textComposite = createTextFormatOptions(formatOptionContainer);
        excelComposite = createExcelFormatOption(formatOptionContainer);
        jsonComposite = createJsonFormatOption(formatOptionContainer);

        // By this point nullTextLabel refers to the Excel panel's label, because
        // createExcelFormatOption assigned the field after createTextFormatOptions.
        alignWidths(new Control[] {commitBatchSizeLabel, readBatchSizeLabel,
                bufferSizeLabel, encodeLabel,
                rowSepLabel, columnSepLabel, textQuoteLabel, nullTextLabel});
        addListeners();
        setVisibleFormatControl();
    }

    private Composite createTextFormatOptions(Composite formatOptionContainer) {
		// The group title uses the file type known when the page is built; setVisibleFormatControl
		// rewrites it later if the type changes.
		Group textFormatGroup = getGroup(formatOptionContainer, metaData.getSelectedFileType().toString()
		        + Messages.getMessage("tool.export.page.file_format.format_group"), 1, 2);
		firstRowAsColNameTextButton = getCheckButton(textFormatGroup,
		        Messages.getMessage("tool.import.page.strategy.format.col_first_row"), 2);
		firstRowAsColNameTextButton.setSelection(true);
		Composite textSubContainer = getSubContainer(textFormatGroup, 3, 4);
		rowSepLabel = getLabel(textSubContainer, Messages.getMessage("common.label.rowseperator"), 1);
		rowSepCombo = getComboItem(textSubContainer, TextCoder.rowTags, 1, COMBO_ADN_TEXT_WIDTH, false, false);
		// Preselects the row separator by sniffing the first task's file; if that file can't be
		// read, the detector returns 0.
		rowSepCombo.select(this.defaultRowSepAutoDetect(metaData.getTaskInfo(0).getFileName()));

		columnSepLabel = getLabel(textSubContainer, Messages.getMessage("common.label.columnseperator"), 1);
		columnSepCombo = getComboItem(textSubContainer, TextCoder.columnTags, 1, COMBO_ADN_TEXT_WIDTH, false, false);
		columnSepCombo.select(0);
		textQuoteLabel = getLabel(textSubContainer, Messages.getMessage("common.label.textseperator"), 1);
		textQuoteCombo = getComboItem(textSubContainer, TextCoder.textTags, 1, COMBO_ADN_TEXT_WIDTH, false, false);
		textQuoteCombo.select(0);

		nullTextLabel = getLabel(textSubContainer, Messages.getMessage("tool.import.page.strategy.format.null_string"), 1);
		// The default null-string comes from the preference of the current session, and the Excel
		// panel uses the same default.
		nullText = getTextItem(textSubContainer, ToolPreference.getNullDisplay(SessionContext.currentSession()), 1, false, COMBO_ADN_TEXT_WIDTH);
		return textFormatGroup;
	}

    private Composite createExcelFormatOption(Composite formatOptionContainer) {
        Group excelFormatGroup = getGroup(formatOptionContainer, metaData.getSelectedFileType().toString() + Messages.getMessage("tool.export.page.file_format.format_group"), 1, 4);
        nullTextLabel = getLabel(excelFormatGroup, Messages.getMessage("tool.import.page.strategy.format.null_string"), 1);
        excelNullText = getTextItem(excelFormatGroup, ToolPreference.getNullDisplay(SessionContext.currentSession()), 1, false, 185);
        firstRowAsColNameExcelButton = getCheckButton(excelFormatGroup, Messages.getMessage("tool.import.page.strategy.format.col_first_row"), 2);
        firstRowAsColNameExcelButton.setSelection(true);
        // The sheet group is nested inside the Excel format group, so it is only visible while the
        // Excel panel is on top.
        setExcelSheetGroup(excelFormatGroup);

        return excelFormatGroup;
    }

    /**
     * sheets
     */
    protected void setExcelSheetGroup(Composite rootContainer) {
        excelSheetGroup = getGroup(rootContainer, Messages.getMessage("tool.import.page.strategy.format.excel_sheet"), 4, 3);
        excelSheetLabel = getLabel(excelSheetGroup, Messages.getMessage("manager.editor.table_browse.table_browse_editor"
                + ".import_dialog.sheet"), 1);
        // Starts with no items; the refresh button's listener fills it from the workbook.
        excelSheetCombo = getComboItem(excelSheetGroup, null, 1, -1, true, true);
        excelSheetRefreshButton = getNormalButton(excelSheetGroup, Messages.getMessage("manager.editor.table_browse."
                + "table_browse_editor.import_dialog.refresh"), 1, -1);
    }

    /**
     * JSON has no format options, so its panel is an empty container that only occupies the stack
     * slot.
     */
    private Composite createJsonFormatOption(Composite formatOptionContainer) {
        return getSubContainer(formatOptionContainer, 1, 1);
    }

    /**
     * Encoding is disabled for Excel, because saveToMetaData skips encoding for that type. An
     * unknown file type leaves the previous top control in place.
     */
    protected void setVisibleFormatControl() {
        TransportMetaData.SupportFileType selectedFileType = metaData.getSelectedFileType();
        encodeCombo.setEnabled(metaData.getSelectedFileType() != TransportMetaData.SupportFileType.EXCEL);

        switch (selectedFileType) {
            case CSV:
            case TXT:
                stackLayout.topControl = textComposite;
                break;
            case EXCEL:
                stackLayout.topControl = excelComposite;
                break;
            case JSON:
                stackLayout.topControl = jsonComposite;
                break;
            default:
                break;
        }
        //设置选中的标题
        if (stackLayout.topControl != null && selectedFileType != TransportMetaData.SupportFileType.JSON) {
            ((Group) stackLayout.topControl).setText(selectedFileType.toString() + Messages.getMessage("tool.export.page.file_format.format_group"));
        }
        //选择Excel自动刷新获取sheet
        if (metaData.getSelectedFileType() == TransportMetaData.SupportFileType.EXCEL) {
            // Fires the refresh listener as if the button were clicked, so the sheet list is
            // reloaded for the current file each time an Excel import shows this page; the
            // listener does not read the event.
            excelSheetRefreshButton.notifyListeners(SWT.Selection, null);
        }
        // Without a re-layout the StackLayout would keep painting the previous top control.
        formatOptionContainer.layout();
    }

    @Override
    public void afterCurrentPageShow() {
        // The file type or file may have changed on an earlier page, so the visible panel and
        // sheet list are refreshed on every show.
        super.afterCurrentPageShow();
        setVisibleFormatControl();
    }

    @Override
    public boolean beforeNextPageShow() {
        // Assumes the next page is always a ColumnMapPage; its table columns are loaded before the
        // base class finishes the page switch.
        ColumnMapPage columnMapPage = (ColumnMapPage) getNextPage();
        columnMapPage.initDbTableColumnsInfo();
        return super.beforeNextPageShow();
    }

    @Override
    protected void validatePage() {
        ImportMetaData importMetaData = (ImportMetaData) metaData;
        SupportFileType fileType = importMetaData.getSelectedFileType();

        // Every type needs the reader, commit and encoding fields, even Excel, whose encoding
        // combo is disabled but still holds text.
        boolean commonComplete = StringUtil.isNotEmpty(readBatchSizeText.getText())
                && StringUtil.isNotEmpty(bufferSizeText.getText())
                && StringUtil.isNotEmpty(commitBatchSizeText.getText())
                && StringUtil.isNotEmpty(encodeCombo.getText());
        if (fileType == SupportFileType.TXT || fileType == SupportFileType.CSV) {
            commonComplete = commonComplete && StringUtil.isNotEmpty(rowSepCombo.getText())
                    && StringUtil.isNotEmpty(columnSepCombo.getText())
                    && StringUtil.isNotEmpty(textQuoteCombo.getText());
        }
        setPageComplete(commonComplete);
    }

    @Override
    protected void saveToMetaData() {
        ImportMetaData importMetaData = (ImportMetaData) metaData;
        SupportFileType fileType = importMetaData.getSelectedFileType();
        int i;
        //write to db options
        try {
            // Any parse failure, such as "99999999999", which is over the int range, is rethrown
            // as a NumberFormatException that carries the localized "number exceeded" message and
            // the raw text.
            i = Integer.parseInt(commitBatchSizeText.getText());
        } catch (Exception e) {
            throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed") + ": " + commitBatchSizeText.getText());
        }
        // Only zero is rejected here, with a message naming the field, for example "commit batch
        // size" plus the zero-error text.
        if (i == 0) {
            throw new IllegalArgumentException(Messages.getMessage("tool.import.page.summary.commit_batchsize")
                    + Messages.getMessage("tool.export.page.file_format.error.zero"));
        }
        importMetaData.setCommitBatchSize(i);
        importMetaData.setOpenNewSession(openNewSessionButton.getSelection());
        importMetaData.setOptTruncate(truncateTableButton.getSelection());
        importMetaData.setIdentityInsert(identityInsertButton.getSelection());

        //batch size
        try {
            i = Integer.parseInt(readBatchSizeText.getText());
        } catch (Exception e) {
            throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed") + ": " + readBatchSizeText.getText());
        }
        if (i == 0) {
            throw new IllegalArgumentException(Messages.getMessage("tool.import.page.summary.read_batchsize")
                    + Messages.getMessage("tool.export.page.file_format.error.zero"));
        }
        importMetaData.setReadBatchSize(i);

        //buffer size
        try {
            i = Integer.parseInt(bufferSizeText.getText());
        } catch (Exception e) {
            throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed") + ": " + bufferSizeText.getText());
        }
        if (i == 0) {
            throw new IllegalArgumentException(Messages.getMessage("tool.transport.page.buffer_size")
                    + Messages.getMessage("tool.export.page.file_format.error.zero"));
        }
        importMetaData.setBufferSize(i);

        //有编码类型
        if (fileType != SupportFileType.EXCEL) {
            String encoding = encodeCombo.getText();
            if (ENCODING_SELF_DETECT.equals(encoding)) {
                String filePath = importMetaData.getTaskInfo(0).getFileName();
                EncodingDetector encodingDetector = new EncodingDetector();
                // Detection runs on the first task's file with the argument 10000, and the
                // returned index is mapped to a Java charset name through Encoding.javaname.
                int type = encodingDetector.detectEncoding(new File(filePath), 10000);
                encoding = Encoding.javaname[type];
            }
            importMetaData.setEncoding(encoding);
        }

        //文件类型相关
        if (fileType == SupportFileType.TXT || fileType == SupportFileType.CSV) {
            // An index of -1 means the user typed a custom separator, which is used as typed.
            // Otherwise the display tag at that index is mapped to the real separator in the
            // parallel TextCoder array; for example, index 0 stores colSeps[0].
            importMetaData.setColSeparator(columnSepCombo.getSelectionIndex() == -1 ? columnSepCombo.getText() : TextCoder.colSeps[columnSepCombo.getSelectionIndex()]);
            importMetaData.setRowSeparator(rowSepCombo.getSelectionIndex()==-1 ? rowSepCombo.getText() : TextCoder.rowSeps[rowSepCombo.getSelectionIndex()]);
            importMetaData.setTextQuota(textQuoteCombo.getSelectionIndex()==-1 ? textQuoteCombo.getText() : TextCoder.textQuos[textQuoteCombo.getSelectionIndex()]);
            importMetaData.setNullString(nullText.getText());//文本文件
            // The first-row-as-column-names flag exists on both panels, so each branch reads its
            // own checkbox.
            importMetaData.setColNameAtFirstRow(firstRowAsColNameTextButton.getSelection());//文本与EXCEL都有
        }

        //excel特有
        if (fileType == SupportFileType.EXCEL) {
            // The Excel branch also stores the chosen sheet name on the first task only. An empty
            // combo stores an empty name.
            importMetaData.setColNameAtFirstRow(firstRowAsColNameExcelButton.getSelection());
            importMetaData.setNullString(excelNullText.getText());//EXCEL独有
            ((ImportMetaData.ImportTaskInfo)importMetaData.getTaskInfo(0)).setExcelSheetName(excelSheetCombo.getText());
        }
    }

    @Override
    protected void addListeners() {
        setNumTextVerifyListener(commitBatchSizeText);
        setModifyListener(commitBatchSizeText);
        setNumTextVerifyListener(readBatchSizeText);
        setModifyListener(readBatchSizeText);
        setNumTextVerifyListener(bufferSizeText);
        setModifyListener(bufferSizeText);
        setModifyListener(encodeCombo);
        setModifyListener(nullText);
        setModifyListener(columnSepCombo);
        setModifyListener(rowSepCombo);
        setModifyListener(textQuoteCombo);
        // Refreshing clears the sheet combo and refills it. For a workbook with three sheets it
        // shows their three names in workbook order and selects the first.
        excelSheetRefreshButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                List<String> sheetList = new ArrayList<String>();
                try {
                    String fileName = ImportStrategyPage.this.metaData.getTaskInfo(0).getFileName();
                    // With an empty file name nothing is read, and the combo just ends up empty
                    // with no selection.
                    if (StringUtil.isNotEmpty(fileName)) {
                        ExcelReader excelReader = ExcelHandlerFactory.getExcelReader(fileName, true, -1);
                        Object workbook = excelReader.getWorkbook(fileName);
                        int sheetCount = excelReader.getSheetCount(workbook);
                        for (int i = 0; i < sheetCount; i++) {
                            Object sheet = excelReader.getSheet(workbook, i);
                            sheetList.add(excelReader.getName(sheet));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    SimpleMessageDialog.openError(getShell(), Messages.getMessage("manager.editor.table_browse.table_browse_editor.import_dialog.error_file_read_fail"));
                }
                excelSheetCombo.removeAll();
                for (String sheet : sheetList) {
                    excelSheetCombo.add(sheet);
                }
                if (sheetList.size() > 0) {
                    excelSheetCombo.select(0);
                }
            }
        });
    }

    /**
     * Guesses the row separator index from the first line ending of the file:
     * 0 for CRLF (or none found), 1 for CR only, 2 for LF.
     */
    protected int defaultRowSepAutoDetect(String filePath) {
        // Reads up to 1000 bytes one at a time, and i counts every byte consumed, including the
        // extra byte read after a CR.
        try {
            int size = 1000;
            try (FileInputStream inputStream = new FileInputStream(filePath)) {
                for (int i = 0; i < size; ) {
                    // At end of file read returns -1 each time, so the loop keeps going until the
                    // counter reaches 1000 and then falls through to 0.
                    int n1 = inputStream.read();
                    i++;
                    if (n1 == 1) {
                        break;
                    }

                    // For "a,b\r\nc" the scan reads 'a', ',', 'b', then '\r', and the next byte
                    // '\n' gives 0. A CR as the last byte reads -1 next and gives 1.
                    if (n1 == '\r') {
                        i++;
                        n1 = inputStream.read();
                        if (n1 == '\n') {
                            //回车换行
                            return 0;
                        }else{
                            //只有回车
                            return 1;
                        }
                    }
                    if (n1 == '\n') {
                        return 2;
                    }
                }
            }
        } catch (Exception e) {
            // A missing or unreadable file is only logged, and the caller still gets 0.
            e.printStackTrace();
        }
        return 0;
    }
}
