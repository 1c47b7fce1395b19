/*
 * Builds the two-column name/value table shown on the import wizard's summary page from the shared
 * import metadata and the first task's info. Shared rows come first. An encoding row is added for
 * non-Excel files, then a switch on the selected file type appends format-specific rows. The
 * parallel name and value lists are finally packed into String[n][2].
 */
package com.norrolix.tool.transport.imp.pages;

import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.transport.support.coder.TextCoder;
import com.norrolix.tool.transport.support.gui.AbstractSummaryPage;

import java.util.ArrayList;
import java.util.List;

public class ImportSummaryPage extends AbstractSummaryPage {
	public ImportSummaryPage(String pageName, String title, String description) {
		super(pageName, title, description);
	}
	/**
	 * Every add to paraNames is paired with an add to paraValues, so the two lists stay the same
	 * length and index i of each forms one row.
	 */
	@Override
	protected String[][] prepareElemnets() {
		List<String> paraNames = new ArrayList<String>();
		List<String> paraValues = new ArrayList<String>();
		TransportMetaData.SupportFileType fileType = this.metaData.getSelectedFileType();
		ImportMetaData metaData = (ImportMetaData) this.metaData;
		// Only task index 0 is read: its file name and, for Excel, its sheet name are shown. The
		// cast assumes the task is an ImportTaskInfo.
		ImportMetaData.ImportTaskInfo info = (ImportMetaData.ImportTaskInfo) metaData.getTaskInfo(0);
		paraNames.add(Messages.getMessage("tool.import.page.summary.file_path"));
		paraValues.add(info.getFileName());
		paraNames.add(Messages.getMessage("tool.import.page.summary.file_type"));
		paraValues.add(metaData.getSelectedFileType().toString());
		paraNames.add(Messages.getMessage("tool.import.page.summary.read_batchsize"));
		// Numbers and booleans are turned into display text by concatenating with an empty string.
		paraValues.add(metaData.getReadBatchSize() + "");
		// Excel files get no encoding row; every other selected type shows the encoding.
		if (fileType != TransportMetaData.SupportFileType.EXCEL) {
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.encoding"));
			paraValues.add(metaData.getEncoding());
		}
		// 所有文件可使用的参数
		paraNames.add(Messages.getMessage("tool.transport.page.buffer_size"));
		paraValues.add(metaData.getBufferSize() + "");
		paraNames.add(Messages.getMessage("tool.import.page.summary.commit_batchsize"));
		paraValues.add(metaData.getCommitBatchSize() + "");
		paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.new_session"));
		paraValues.add(metaData.isOpenNewSession() + "");
		paraNames.add(Messages.getMessage("tool.import.page.summary.truncate_table"));
		paraValues.add(metaData.isOptTruncate() + "");
		// TXT and CSV add five rows, EXCEL adds three, and any other type adds nothing beyond the
		// shared rows.
		switch (fileType) {
			case TXT:
			case CSV:
				paraNames.add(Messages.getMessage("tool.import.page.summary.col_first_row"));
				paraValues.add(metaData.isColNameAtFirstRow() + "");
				paraNames.add(Messages.getMessage("tool.import.page.summary.null_string"));
				paraValues.add(metaData.getNullString());
				paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.row_seperator"));
				// Separators and the text quote are shown as the tags TextCoder returns rather
				// than as the raw characters.
				paraValues.add(TextCoder.getRowTag(metaData.getRowSeparator()));
				paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.col_seperator"));
				paraValues.add(TextCoder.getColTag(metaData.getColSeparator()));
				paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.text_quota"));
				paraValues.add(TextCoder.getTextTag(metaData.getTextQuota()));
				break;
			case EXCEL:
				paraNames.add(Messages.getMessage("tool.import.page.summary.col_first_row"));
				paraValues.add(metaData.isColNameAtFirstRow() + "");
				paraNames.add(Messages.getMessage("tool.import.page.summary.null_string"));
				paraValues.add(metaData.getNullString());
				paraNames.add(Messages.getMessage("tool.import.page.summary.sheet_name"));
				paraValues.add(info.getExcelSheetName());
				break;
			default:
				break;
		}
		// Row counts follow from the branches: a CSV import gives 3 + 1 + 4 + 5 = 13 rows, while
		// an Excel import gives 3 + 0 + 4 + 3 = 10.
		String[][] elements = new String[paraNames.size()][2];
		for (int i = 0; i < paraNames.size(); i++) {
			elements[i][0] = paraNames.get(i);
			elements[i][1] = paraValues.get(i);
		}
		return elements;
	}
}
