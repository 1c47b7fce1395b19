/*
 * Builds the export wizard step where the user picks the encoding, the null text and the options
 * for the file type chosen earlier, then writes them into the shared metaData. lazyCreateControl
 * builds one options group per format inside a StackLayout container. setVisibleFormatControl
 * raises the group that matches metaData's selected type, and afterCurrentPageShow calls it each
 * time the page is shown. validatePage decides from the visible format's fields whether the page
 * may complete. saveToMetaData copies the values, turns separator labels into separator strings,
 * and throws with a localized message when a split row count is out of range.
 */
package com.norrolix.tool.transport.exp.pages;

import com.norrolix.common.gui.util.SWTUtility;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.model.TransportMetaData.SupportFileType;
import com.norrolix.tool.preference.ToolPreference;
import com.norrolix.tool.transport.support.coder.TextCoder;
import com.norrolix.tool.transport.support.gui.BaseTransportWizardPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * 导出文件格式页面
 * 
 *
 */
public class FileFormatPage extends BaseTransportWizardPage {

	/**
	 * Stacks the five format groups in formatOptionContainer so only the group set as topControl
	 * is shown; TXT and CSV share the text group.
	 */
	StackLayout stackLayout = new StackLayout();
	// 所有的不同格式的选项都放在这个容器里
	Composite formatOptionContainer;
	// 以下是不同格式的选项容器
	private Composite textComposite;

	private Composite excelComposite;

	private Composite htmlComposite;

	private Composite jsonComposite;

	private Composite sqlComposite;

	// 文件格式
	private SupportFileType selectedFileFormat;

	/**
	 * Used in three places: the default text of the SQL split size field, the argument of its tip
	 * message, and the lower bound enforced in saveToMetaData, so changing it moves all three
	 * together.
	 */
	private static final int MIN_SQL_SPLIT_SIZE = 1000;

	/**
	 * 编码下拉框
	 */
	private Label encodeLabel;
	private Combo encodeCombo;

	private Label nullLabel;
	private Text nullText;

	/**
	 * 行分隔符
	 */
	private Combo rowCombo;
	/**
	 * 列分隔符
	 */
	private Combo columnCombo;
	/**
	 * 文本分隔符
	 */
	private Combo textCombo;

	/**
	 * 写入字段名
	 */
	private Button writeTextColumnNameButton;

	private Button writeExcelColumnNameButton;

	private Button writeValueAsTextButton;

	/**
	 * 如果结果集多于一个，是否输出到一个文件中
	 */
	private Button multiSetInSingleFileButton;

	/**
	 * 行数切分
	 */
	private Button rowSplitButtonExcel;

	private Label splitRowSizeLabelExcel;

	private Text splitSizeTextExcel;

	private Label splitTipLabelExcel;

	/**
	 * 行数切分
	 */
	private Button rowSplitButtonSql;

	// 行数切分提示文字标签
	private Label splitRowSizeLabelSql;

	private Text splitSizeTextSql;

	private Label splitTipLabelSql;

	private Button htmlTableNameCheckButton;
	private Button writeHtmlColumnNameButton;

	private Button jsonIntentButton;
	private Button jsonLineBreakButton;
	private Button jsonTableNameCheckButton;
	private Button disableHtmlEscapingButton;

	public FileFormatPage(String pageName, String title,
			String description) {
		super(pageName, title, description);
	}

	@Override
	public void lazyCreateControl(Composite parent) {
		// 根容器
		Composite rootContainer = getRootContainer(parent);

		// 公共部分
		Group commonOptionGroup = getGroup(rootContainer, Messages.getMessage("tool.export.page.file_format.common"), 1, 2);
		encodeLabel = new Label(commonOptionGroup, SWT.NONE);
		encodeLabel.setText((Messages.getMessage("page.label.encode")));

		String[] encodings = new String[] { "GB2312", "GBK", "GB18030",
				"UTF-8", "UTF-16", "ISO-8859-1" };

		encodeCombo = getComboItem(commonOptionGroup, encodings, 1, 130, false, true);
		// Index 3 of the encodings array is UTF-8, so the encoding starts as UTF-8 until the user
		// picks another.
		encodeCombo.select(3);
		nullLabel = new Label(commonOptionGroup, SWT.NONE);
		nullLabel.setText(Messages.getMessage("tool.export.page.file_format.label.null.export"));

		// The null text field starts with the null display preference of the current session.
		String exportNullString = ToolPreference.getNullDisplay(SessionContext.currentSession());
		nullText = getTextItem(commonOptionGroup, exportNullString, 1, false, 130);

		// 具体格式部分
		formatOptionContainer = getSubContainer(rootContainer, 1, 1);
		formatOptionContainer.setLayout(stackLayout);
		// This runs before the format groups exist. Here it only stores selectedFileFormat, which
		// each create method below needs for its group title; topControl stays null, so the title
		// update is skipped. It also reads encodeCombo, so it must follow that combo's creation,
		// and the visible group is chosen later in afterCurrentPageShow.
		setVisibleFormatControl();

		// 文本格式
		textComposite = createTextFormatOptions(formatOptionContainer);
		// Excel格式选项
		excelComposite = createExcelFormatOption(formatOptionContainer);

		// html格式
		htmlComposite = createHtmlFormatOption(formatOptionContainer);

		// json格式
		jsonComposite = createJsonFormatOption(formatOptionContainer);
		// sql格式
		sqlComposite = createSqlFormatOption(formatOptionContainer);

		// Runs after every format group exists because it attaches listeners to controls from
		// several of them, such as the Excel and SQL split size fields.
		addListeners();
	}

	/**
	 * Builds the TXT/CSV group: three combos list the TextCoder display tags, each starting on its
	 * first tag, and the column-name checkbox starts ticked; saveToMetaData later turns the chosen
	 * tags into actual separator strings.
	 */
	private Composite createTextFormatOptions(Composite parentComposite) {
		Group rootContainer = getGroup(parentComposite, selectedFileFormat
				.toString()
				+ Messages.getMessage("tool.export.page.file_format.format_group"), 1, 2);

		// 行分隔符
		Label rowLabel = new Label(rootContainer, SWT.NONE);
		rowLabel.setText(Messages.getMessage("common.label.rowseperator"));

		rowCombo = getComboItem(rootContainer, TextCoder.rowTags, 1, -1, true, false);
		rowCombo.select(0);

		// 列分隔符
		Label columnLabel = new Label(rootContainer, SWT.NONE);
		columnLabel.setText(Messages.getMessage("common.label.columnseperator"));

		columnCombo = getComboItem(rootContainer, TextCoder.columnTags, 1, -1, true, false);
		columnCombo.select(0);

		// 文本分隔符
		Label textLabel = new Label(rootContainer, SWT.NONE);
		textLabel.setText(Messages.getMessage("common.label.textseperator"));

		textCombo = getComboItem(rootContainer, TextCoder.textTags, 1, -1, true, false);
		textCombo.select(0);

		// 字段名行
		writeTextColumnNameButton = getCheckButton(rootContainer, Messages.getMessage("common.checkbutton.checkname"), 2);
		writeTextColumnNameButton.setSelection(true);

		return rootContainer;
	}

	/**
	 * Builds the Excel group. Row splitting is offered only when output is not merged into a
	 * single file, and the split size label, field and tip follow the split checkbox.
	 */
	private Composite createExcelFormatOption(Composite parentComposite) {
		Group rootContainer = getGroup(parentComposite, selectedFileFormat
				.toString()
				+ Messages.getMessage("tool.export.page.file_format.format_group"), 1, 2);

		writeExcelColumnNameButton = getCheckButton(rootContainer, Messages.getMessage("common.checkbutton.checkname"), 2);
		writeExcelColumnNameButton.setSelection(true);

		writeValueAsTextButton = getCheckButton(rootContainer, Messages.getMessage("tool.export.page.file_format.excel.data_type") + "(&G)", 2);
		writeValueAsTextButton.setSelection(false);

		// 结果集选择
		Group fileRadioGroup = getGroup(rootContainer, Messages.getMessage("tool.export.page.file_format.excel.multi_rs"), 2, 2);

		// 输出到一个文件
		multiSetInSingleFileButton = new Button(fileRadioGroup, SWT.RADIO);
		multiSetInSingleFileButton.setText(Messages.getMessage("tool.export.page.file_format.excel.single_file"));
		// 输出到不同文件
		Button toDifferentFileButton = new Button(fileRadioGroup, SWT.RADIO);
		toDifferentFileButton.setText(Messages.getMessage("tool.export.page.file_format.excel.different_file"));
		toDifferentFileButton.setSelection(true);

		// 多结果集的控件仅在有多个结果集时启用
		int taskCount = metaData.getTaskCount();
		multiSetInSingleFileButton.setEnabled(taskCount > 1);
		toDifferentFileButton.setEnabled(taskCount > 1);

		// Choosing "single file" disables the split checkbox; the size label, field and tip are
		// enabled only when "separate files" is chosen and the checkbox is ticked. The listener
		// refers to split controls created further down, which works because it only runs on later
		// clicks.
		SelectionAdapter adapter = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				rowSplitButtonExcel
						.setEnabled(!multiSetInSingleFileButton.getSelection());
				splitRowSizeLabelExcel
						.setEnabled(!multiSetInSingleFileButton.getSelection()
								&& rowSplitButtonExcel.getSelection());
				splitSizeTextExcel
						.setEnabled(!multiSetInSingleFileButton.getSelection()
								&& rowSplitButtonExcel.getSelection());
				splitTipLabelExcel
						.setEnabled(!multiSetInSingleFileButton.getSelection()
								&& rowSplitButtonExcel.getSelection());
			}
		};
		multiSetInSingleFileButton.addSelectionListener(adapter);
		toDifferentFileButton.addSelectionListener(adapter);
		// 数据行控制控件存储单元格
		Composite excelSplitComposite = getSubContainer(rootContainer, 1, 4);
		// 是否分割
		rowSplitButtonExcel = new Button(excelSplitComposite, SWT.CHECK);
		rowSplitButtonExcel.setText((Messages.getMessage("tool.export.page.file_format.excel.split")));

		rowSplitButtonExcel.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				splitRowSizeLabelExcel
						.setEnabled(rowSplitButtonExcel.getSelection());
				splitSizeTextExcel.setEnabled(rowSplitButtonExcel
						.getSelection());
				splitTipLabelExcel.setEnabled(rowSplitButtonExcel
						.getSelection());
				validatePage();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

		});
		splitRowSizeLabelExcel = getLabel(excelSplitComposite, Messages.getMessage("tool.export.page.file_format.excel.row_count"), 1);
		// The Excel split size starts at 10000 rows.
		splitSizeTextExcel = getTextItem(excelSplitComposite, "10000", 1, false, SWTUtility.scaleByDPI(100));
		splitTipLabelExcel = getLabel(excelSplitComposite, Messages.getMessage("tool.export.page.file_format.excel.row_max"), 1);

		// 初始化控件启用状态
		rowSplitButtonExcel.notifyListeners(SWT.Selection, null);
		return rootContainer;
	}

	/**
	 * Builds the HTML group: table-name and column-name checkboxes, both ticked by default.
	 */
	private Composite createHtmlFormatOption(Composite parentComposite) {
		Group rootContainer = getGroup(parentComposite, selectedFileFormat
				.toString()
				+ Messages.getMessage("tool.export.page.file_format.format_group"), 1, 2);
		// 是否写表名
		htmlTableNameCheckButton = getCheckButton(rootContainer, Messages.getMessage("tool.export.page.file_format.write_table_name"), 2);
		writeHtmlColumnNameButton = getCheckButton(rootContainer, Messages.getMessage("tool.export.page.file_format.write_column_names"), 2);
		htmlTableNameCheckButton.setSelection(true);
		writeHtmlColumnNameButton.setSelection(true);
		return rootContainer;
	}

	/**
	 * Builds the SQL group, which holds only the row split controls; they are wired like the Excel
	 * ones but with no single-file condition, and the field starts at MIN_SQL_SPLIT_SIZE.
	 */
	private Composite createSqlFormatOption(Composite parentComposite) {
		Group rootContainer = getGroup(parentComposite, selectedFileFormat
				.toString()
				+ Messages.getMessage("tool.export.page.file_format.format_group"), 1, 1);

		// 数据行控制控件存储单元格
		Composite sqlSplitComposite = getSubContainer(rootContainer, 1, 4);

		// 按照行进行分割
		rowSplitButtonSql = new Button(sqlSplitComposite, SWT.CHECK);
		rowSplitButtonSql.setText((Messages.getMessage("tool.export.page.file_format.button.split")));

		rowSplitButtonSql.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				splitRowSizeLabelSql.setEnabled(rowSplitButtonSql
						.getSelection());
				splitSizeTextSql.setEnabled(rowSplitButtonSql.getSelection());
				splitTipLabelSql.setEnabled(rowSplitButtonSql.getSelection());
				validatePage();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

		});

		splitRowSizeLabelSql = getLabel(sqlSplitComposite, Messages.getMessage("tool.export.page.file_format.label.splitSize"), 1);

		splitSizeTextSql = getTextItem(sqlSplitComposite, String.valueOf(MIN_SQL_SPLIT_SIZE), 1, false, SWTUtility.scaleByDPI(100));

		splitTipLabelSql = getLabel(sqlSplitComposite, Messages.getMessage("tool.export.page.file_format.label.splitTip", MIN_SQL_SPLIT_SIZE), 1);

		// 初始化控件启用状态
		rowSplitButtonSql.notifyListeners(SWT.Selection, null);
		return rootContainer;
	}

	/**
	 * Builds the JSON group: four checkboxes, all ticked by default, each copied to its own
	 * metaData setter on save.
	 */
	private Composite createJsonFormatOption(Composite parentComposite) {
		Group rootContainer = getGroup(parentComposite, selectedFileFormat
				.toString()
				+ Messages.getMessage("tool.export.page.file_format.format_group"), 1, 1);

		jsonTableNameCheckButton = getCheckButton(rootContainer, Messages.getMessage("tool.export.page.file_format.write_table_name"), 1);
		jsonIntentButton = getCheckButton(rootContainer, Messages.getMessage("tool.export.page.file_format.json.indentation"), 1);
		jsonLineBreakButton = getCheckButton(rootContainer, Messages.getMessage("tool.export.page.file_format.json.line_break"), 1);
		disableHtmlEscapingButton = getCheckButton(rootContainer,
				Messages.getMessage("tool.export.page.file_format.json.disable_html_escaping"), 1);

		jsonTableNameCheckButton.setSelection(true);
		jsonIntentButton.setSelection(true);
		jsonLineBreakButton.setSelection(true);
		disableHtmlEscapingButton.setSelection(true);
		return rootContainer;
	}

	/**
	 * Stores the selected type from metaData in selectedFileFormat, disables encoding for Excel
	 * and raises the matching group. The switch needs a non-null type, which FileTypePage supplies
	 * by preselecting TXT. The title is rewritten because TXT and CSV share one group whose label
	 * must name the current type.
	 */
	protected void setVisibleFormatControl() {
		selectedFileFormat = metaData.getSelectedFileType();
		encodeCombo
				.setEnabled(metaData.getSelectedFileType() != SupportFileType.EXCEL);
		switch (selectedFileFormat) {
		case TXT:
		case CSV:
			stackLayout.topControl = textComposite;
			break;
		case EXCEL:
			stackLayout.topControl = excelComposite;
			break;
		case HTML:
			stackLayout.topControl = htmlComposite;
			break;
		case SQL:
			stackLayout.topControl = sqlComposite;
			break;
			case JSON:
			    stackLayout.topControl = jsonComposite;
				break;
		}

		// topControl is still null when this is called from lazyCreateControl, before the groups
		// are built.
		if (stackLayout.topControl != null) {
			((Group) stackLayout.topControl).setText(selectedFileFormat
					.toString()
					+ Messages.getMessage("tool.export.page.file_format.format_group"));
		}

		// Lays the container out again so the stack shows the new top group.
		formatOptionContainer.layout();
	}

	/**
	 * Runs each time the page is shown, since the user may go back and change the file type. It
	 * refreshes the visible group, disables encoding for Excel and the null text for SQL and JSON,
	 * then lets the base class continue.
	 */
	@Override
	public void afterCurrentPageShow() {
		setVisibleFormatControl();

		boolean canSetEncode = metaData.getSelectedFileType() != SupportFileType.EXCEL;
		encodeLabel.setEnabled(canSetEncode);
		encodeCombo.setEnabled(canSetEncode);

		boolean canSetNull = metaData.getSelectedFileType() != SupportFileType.SQL
				&& metaData.getSelectedFileType() != SupportFileType.JSON;
		nullLabel.setEnabled(canSetNull);
		nullText.setEnabled(canSetNull);
		super.afterCurrentPageShow();
	}

	/**
	 * Completion always needs a non-empty encoding. TXT and CSV also need all three separators;
	 * Excel and SQL need a split size only when their split checkbox is ticked; every other type
	 * needs only the encoding. Range checks on the number are left to saveToMetaData.
	 */
	@Override
	protected void validatePage() {
		// 编码不能为空
		boolean commonFinished = !StringUtil.isEmpty(encodeCombo.getText());

		switch (metaData.getSelectedFileType()) {
		case TXT:
		case CSV:
			setPageComplete(commonFinished
					&& !StringUtil.isEmpty(rowCombo.getText())
					&& !StringUtil.isEmpty(columnCombo.getText())
					&& !StringUtil.isEmpty(textCombo.getText()));
			break;
		case EXCEL:
			// UI未初始化完毕，rowSplitButtonExcel 可能为空
			if (rowSplitButtonExcel == null) {
				setPageComplete(false);
			} else {
				boolean splitExcelFinsihed = rowSplitButtonExcel.getSelection() ? !StringUtil
						.isEmpty(splitSizeTextExcel.getText())
						: true;
				setPageComplete(commonFinished && splitExcelFinsihed);
			}
			break;
		case SQL:
			// The SQL controls are built last, so a validation triggered while the Excel group is
			// being built finds them null, and the page stays incomplete until a later validation.
			if (rowSplitButtonSql == null) {
				setPageComplete(false);
			} else {
				boolean splitFinsihed = rowSplitButtonSql.getSelection() ? !StringUtil
						.isEmpty(splitSizeTextSql.getText())
						: true;
				setPageComplete(commonFinished && splitFinsihed);
			}
			break;
		default:
			setPageComplete(commonFinished);
			break;
		}
	}

	@Override
	protected void saveToMetaData() {
		metaData.setEncoding((encodeCombo.getText()));
		// An empty null text is stored as "".
		metaData.setNullString(StringUtil.isEmpty(nullText.getText()) ? ""
				: nullText.getText());
		switch (metaData.getSelectedFileType()) {
		case TXT:
		case CSV:
			String columnSeparator = null;
			String rowSeparator = null;
			String textQuote = null;

			// Each combo's text is looked up in its TextCoder tag array and replaced by the entry
			// at the same index of the matching separator array, for example rowTags[1] becomes
			// rowSeps[1]; text that matches no tag is kept unchanged.
			rowSeparator = rowCombo.getText();
			for (int i = 0; i < TextCoder.rowTags.length; i++) {
				if (rowSeparator.equals(TextCoder.rowTags[i])) {
					rowSeparator = TextCoder.rowSeps[i];
					break;
				}
			}
			columnSeparator = columnCombo.getText();
			for (int i = 0; i < TextCoder.columnTags.length; i++) {
				if (columnSeparator.equals(TextCoder.columnTags[i])) {
					columnSeparator = TextCoder.colSeps[i];
					break;
				}
			}

			textQuote = textCombo.getText();
			for (int i = 0; i < TextCoder.textTags.length; i++) {
				if (textQuote.equals(TextCoder.textTags[i])) {
					textQuote = TextCoder.textQuos[i];
					break;
				}
			}

			metaData.setRowSeparator(rowSeparator);
			metaData.setColSeparator(columnSeparator);
			metaData.setTextQuota(textQuote);
			metaData
					.setColNameAtFirstRow(writeTextColumnNameButton.getSelection());
			break;
		case EXCEL:
			metaData
					.setColNameAtFirstRow(writeExcelColumnNameButton.getSelection());
			metaData
					.setWriteValueAsText(writeValueAsTextButton.getSelection());
			metaData
					.setMultiSetInSingleFile(multiSetInSingleFileButton.getSelection());
			metaData
					.setSplitByRow(rowSplitButtonExcel.getEnabled() && rowSplitButtonExcel.getSelection());

			// 校验切分行数
			if (rowSplitButtonExcel.getSelection()) {
				int excelRowSize;
				try {
					excelRowSize = Integer
							.parseInt(splitSizeTextExcel.getText());
				} catch (Exception e) {
					throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed") + ": " + splitSizeTextExcel.getText());
				}
				if (excelRowSize > 1048576) {
					throw new IllegalArgumentException(Messages.getMessage("tool.export.page.file_format.excel.excessive_row_count"));
				} else if (excelRowSize == 0) {
					throw new IllegalArgumentException(Messages.getMessage("tool.export.page.summary.para_name.file_row_size") + Messages.getMessage("tool.export.page.file_format.error.zero"));
				}

				metaData.setSplitRowSize(excelRowSize);
			}
			break;
		case HTML:
			metaData.setWriteTableName(htmlTableNameCheckButton.getSelection());
			metaData
					.setColNameAtFirstRow(this.writeHtmlColumnNameButton.getSelection());
			break;
		case SQL:
			metaData.setSplitByRow(rowSplitButtonSql.getSelection());

			// 校验切分行数
			if (rowSplitButtonSql.getSelection()) {
				int sqlRowSize;
				try {
					sqlRowSize = Integer.parseInt(splitSizeTextSql.getText());
				} catch (Exception e) {
					throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed") + ": " + splitSizeTextSql.getText());
				}
				if (sqlRowSize < MIN_SQL_SPLIT_SIZE) {
					throw new IllegalArgumentException(Messages.getMessage("tool.export.page.file_format.sql.insufficient_row_count"));
				}

				metaData.setSplitRowSize(sqlRowSize);
			}
			break;
		case JSON:
			metaData.setJsonIntent(jsonIntentButton.getSelection());
			metaData.setJsonLineBreak(jsonLineBreakButton.getSelection());
			metaData.setWriteTableName(jsonTableNameCheckButton.getSelection());
			metaData
					.setDisableHtmlEscaping(disableHtmlEscapingButton.getSelection());
			break;
		default:
			break;
		}
	}

	/**
	 * Attaches the base class modify listener to each input, and both split size fields also get
	 * the base class numeric verify listener.
	 */
	@Override
	protected void addListeners() {
	    setModifyListener(encodeCombo);
        setModifyListener(nullText);
	    setModifyListener(rowCombo);
	    setModifyListener(columnCombo);
	    setModifyListener(textCombo);
	    setNumTextVerifyListener(splitSizeTextExcel);
	    setModifyListener(splitSizeTextExcel);
	    setNumTextVerifyListener(splitSizeTextSql);
	    setModifyListener(splitSizeTextSql);
	}

}
