/*
 * Builds the export wizard's summary table as name/value string pairs read from the shared
 * metaData, and the base summary page shows them. prepareElemnets first adds the rows that depend
 * on the file type, then the export-strategy rows, then the file-output rows. It fills two
 * parallel lists and pairs them by index at the end. Some rows appear only for certain file types,
 * task counts, export types or enabled flags. canCheckSqlStatements answers true to the base page.
 */
package com.norrolix.tool.transport.exp.pages;

import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.model.TransportMetaData.ExportType;
import com.norrolix.tool.model.TransportMetaData.SupportFileType;
import com.norrolix.tool.model.TransportMetaData.TransportSourceType;
import com.norrolix.tool.transport.support.coder.TextCoder;
import com.norrolix.tool.transport.support.gui.AbstractSummaryPage;

import java.util.ArrayList;
import java.util.List;

public class ExportSummaryPage extends AbstractSummaryPage{

	public ExportSummaryPage(String pageName, String title, String description) {
		super(pageName,title,description);
	}
	
	@Override
	protected String[][] prepareElemnets() {
		// Each name added here must be followed by exactly one value in paraValues, because the
		// two lists are zipped by index when the result is built.
		List<String> paraNames = new ArrayList<>();
		List<String> paraValues = new ArrayList<>();
		
		SupportFileType fileType = metaData.getSelectedFileType();
		int taskCount = metaData.getTaskCount();
		
		//选择的导出文件类型
		paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.file_type"));
		paraValues.add(metaData.getSelectedFileType().toString());
		
		//编码
		if(fileType != SupportFileType.EXCEL){
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.encoding"));
			paraValues.add(metaData.getEncoding());
		}
		
		//空值标识
		if(fileType != SupportFileType.SQL && fileType != SupportFileType.JSON){
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.null_string"));
			paraValues.add(metaData.getNullString());
		}
		
		
		switch (fileType) {
		case CSV:
		case TXT:
			//行分隔符
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.row_seperator"));
			// TextCoder turns the stored separator and quote settings into display tags instead of
			// showing the raw characters.
			paraValues.add(TextCoder.getRowTag(metaData.getRowSeparator()));
			
			//列分隔符
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.col_seperator"));
			paraValues.add(TextCoder.getColTag(metaData.getColSeparator()));
			
			//文本引用符
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.text_quota"));
			paraValues.add(TextCoder.getTextTag(metaData.getTextQuota()));
			
			//是否写列名
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.write_col_name"));
			paraValues.add(""+metaData.isColNameAtFirstRow());
			break;
		case EXCEL:
			//是否写列名
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.write_col_name"));
			paraValues.add(""+metaData.isColNameAtFirstRow());
			
			//excel文件是否多结果集合并导出
			if(taskCount > 1){
				paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.multi_resultset"));
				paraValues.add(metaData.isMultiSetInSingleFile()?
						Messages.getMessage("tool.export.page.summary.para_name.single_file")
						:Messages.getMessage("tool.export.page.summary.para_name.different_file"));
			}
			
			//文件是否分割
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.split_file"));
			paraValues.add(""+metaData.isSplitByRow());
			
			// The per-file row count is listed only when row splitting is on, so this block adds
			// either one row or two.
			if (metaData.isSplitByRow()) {
				//单个文件行数
				paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.file_row_size"));
				paraValues.add(""+metaData.getSplitRowSize());
			}
			
			break;
		case HTML:
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.write_table_name"));
			paraValues.add(""+metaData.isWriteTableName());
			
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.write_column_names"));
			paraValues.add(""+metaData.isColNameAtFirstRow());
			break;
		case SQL:
			//sql文件是否分割
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.sql.split"));
			paraValues.add(""+metaData.isSplitByRow());
			
			// The SQL-type row name comes from the strategy page's label with its last five
			// characters removed. This needs that message to be at least five characters long, or
			// substring throws.
			String sqlTypeString = Messages.getMessage("tool.export.page.exp_strategy.sql_label");
			paraNames.add(sqlTypeString.substring(0,sqlTypeString.length()-5));
			// The raw enum constant name of the SQL type is shown, not a localized description.
			paraValues.add(metaData.getSqlType().name());
			
			if(metaData.isSplitByRow()){
				paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.sql.split_size"));
				paraValues.add(""+metaData.getSplitRowSize());
			}
			break;
		case JSON:
			//是否写表名
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.write_table_name"));
			paraValues.add(""+metaData.isWriteTableName());	
			
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.json.indentation"));
			paraValues.add(""+metaData.isJsonIntent());
			
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.json.line_break"));
			paraValues.add(""+metaData.isJsonLineBreak());
			
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.json.disable_html_escaping"));
			paraValues.add(""+metaData.isDisableHtmlEscaping());
			break;
		default:
			break;
		}
		
		//导出类型
		paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.export_type"));
		paraValues.add(metaData.getExportType().getDescription());
		
		//每次读取缓存行数
		paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.export_batch_size"));
		paraValues.add(""+metaData.getReadBatchSize());
		
		//数据库读取缓存大小
		paraNames.add(Messages.getMessage("tool.transport.page.buffer_size"));
		paraValues.add(""+metaData.getBufferSize());
		
		
		//并行执行导出任务的大小
		if (taskCount > 1) {
			if(fileType == SupportFileType.EXCEL && metaData.isMultiSetInSingleFile()){
				//excel多结果集合并导出时不显示此项参数
			}else{
				paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.parallel_count"));
				paraValues.add(""+metaData.getParallelCount());
			}
		}

		//是否开启新session
		if(metaData.getExportType() == ExportType.FULL){
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.new_session"));
			paraValues.add(metaData.isOpenNewSession()+"");
		}
		
		//当导出单表时，是否导出指定列
		if(taskCount == 1 && metaData.getTransportSourceType() == TransportSourceType.TABLE){
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.exp_spec_col"));
			paraValues.add(metaData.isExportSelectedColumns()+"");
		}
		
		//当导出为全量时，是否限定导出行数
		if(metaData.getExportType() == ExportType.FULL){
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.row_limit"));
			paraValues.add(metaData.isExportRowLimit()+"");
			
			if(metaData.isExportRowLimit()){
				//限定导出行数
				paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.row_limit_count"));
				paraValues.add(metaData.getRowLimitCount()+"");	
			}	
		}
		
		// The LOB size limit is shown only for EXCEL and JSON, and the limit value only when
		// limiting is enabled.
		if (metaData.getSelectedFileType().equals(SupportFileType.EXCEL) || metaData.getSelectedFileType().equals(SupportFileType.JSON)) {
			//是否限定导出lob字段大小
			paraNames.add(Messages.getMessage("tool.export.page.exp_strategy.limit_lob"));
			paraValues.add(metaData.isLimitExportLobSize() + "");
			if(metaData.isLimitExportLobSize()){
				//导出lob的上限
				paraNames.add(Messages.getMessage("tool.export.page.exp_strategy.lobSize"));
				paraValues.add(metaData.getLobSizeLimit()+"");
			}
		}
		
		//文件保存目录
		paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.file_dir"));
		paraValues.add(metaData.getFileDir());
		
		//导出文件名
		if(metaData.getTaskCount() == 1){
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.filename"));
			paraValues.add(metaData.getTaskInfo(0).genFileName(metaData));
		}


		//是否在文件后添加时间戳
		paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.timestamp"));
		paraValues.add(""+metaData.isGenTimestampSuffix());
		
		// Size-based splitting is listed for every type except SQL and EXCEL. Those two show
		// row-based splitting inside the switch instead.
		if (fileType != SupportFileType.SQL && fileType != SupportFileType.EXCEL) {
			//文件是否分割
			paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.split_file"));
			paraValues.add(""+metaData.isSplitFile());
			
			//分割文件大小
			if(metaData.isSplitFile()){
				paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.file_size"));
				paraValues.add(""+metaData.getFileSplitSize());
			}
		}
		
		//是否开启输出文件夹
		paraNames.add(Messages.getMessage("tool.export.page.summary.para_name.open_dest"));
		paraValues.add(""+metaData.isOpenDestFolder());
		
		//文件存在的处理方案
		paraNames.add(Messages.getMessage("tool.export.page.file_exp_info.file_exist"));
		// The overwrite flag is shown as either the overwrite label or the rename label, not as
		// true/false.
		paraValues.add(metaData.isOverwriteExistFile()?
				Messages.getMessage("tool.export.page.summary.para_val.overwrite"):
				Messages.getMessage("tool.export.page.summary.para_val.rename"));
		
		// Each row becomes {name, value}. For example, the first row is always the file-type name
		// and the selected type's toString.
		String elements[][] = new String[paraNames.size()][2];
		for(int i=0;i<paraNames.size();i++){
			elements[i][0] = paraNames.get(i);
			elements[i][1] = paraValues.get(i);
		}

		return elements;
	}

	@Override
	protected boolean canCheckSqlStatements() {
		return true;
	}
}
