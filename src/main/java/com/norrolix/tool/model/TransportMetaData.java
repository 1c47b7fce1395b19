/*
 * Holds the settings for one data-transport job: the kind of source, the export scope, the target
 * file type, format options for each file type, batching and parallel limits, file splitting and
 * the output directory. It also keeps an ordered list of TransportTaskInfo entries, one for each
 * source added through addTaskInfo, read back by index. The enum constants fetch their localized
 * labels from Messages when each enum class is initialised. isMultiSetInSingleFile is the only
 * getter that derives its result, combining its flag with the file type and the task count. All
 * other accessors store and return values without validation.
 */
package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so every field type stored here, including the task list entries, takes part in
 * serialization.
 */
public class TransportMetaData implements Serializable {

	private static final long serialVersionUID = -8545317341548646652L;

	/**
	 * Kind of source a transport reads from. It is stored in transportSourceType, which stays null
	 * until set.
	 */
	public static enum TransportSourceType {
		TABLE, RESULTSET, FILE
	}

	/**
	 * Export scope. Each constant stores a label fetched once from Messages when the enum is first
	 * used.
	 */
	public static enum ExportType {
		// 对象树面板选中的对象
		FULL(Messages.getMessage("tool.export.page.summary.para_val.export_all")),
		// 当前结果集数据
		LOADED(Messages.getMessage("tool.export.page.summary.para_val.export_default")),
		// 自定义
		SELECTED(Messages.getMessage("tool.export.page.summary.para_val.export_select"));
		private final String description;

		private ExportType(String desc) {
			this.description = desc;
		}

		public String getDescription() {
			return description;
		}
	}

	/**
	 * Target file formats. Each constant carries a display name, a description and a file suffix
	 * that includes its leading dot, for example ".xlsx" for EXCEL.
	 */
	public static enum SupportFileType {
		// TXT文件
		TXT(Messages.getMessage("tool.export.page.file_type.txt"),
				Messages.getMessage("tool.export.page.file_type.desc.txt"), ".txt"),
		// Excel文件
		EXCEL(Messages.getMessage("tool.export.page.file_type.excel"),
				Messages.getMessage("tool.export.page.file_type.desc.excel"), ".xlsx"),
		// HTML文件
		HTML(Messages.getMessage("tool.export.page.file_type.html"),
				Messages.getMessage("tool.export.page.file_type.desc.html"), ".html"),
		// SQL文件
		SQL(Messages.getMessage("tool.export.page.file_type.sql"),
				Messages.getMessage("tool.export.page.file_type.desc.sql"), ".sql"),
		// Json文件
		JSON(Messages.getMessage("tool.export.page.file_type.json"),
				Messages.getMessage("tool.export.page.file_type.desc.json"), ".json"),
		// CSV文件
		CSV(Messages.getMessage("tool.export.page.file_type.csv"),
				Messages.getMessage("tool.export.page.file_type.desc.csv"), ".csv");

		/**
		 * Localized display name for the format, fetched from Messages when the enum is
		 * initialised.
		 */
		private final String typeText;
		private final String description;
		/**
		 * Written with the dot, so it can be appended directly to a base file name.
		 */
		private final String fileSuffix;

		private SupportFileType(String typeText, String description, String fileSuffix) {
			this.typeText = typeText;
			this.description = description;
			this.fileSuffix = fileSuffix;
		}

		public String getTypeText() {
			return typeText;
		}

		public String getDescription() {
			return description;
		}

		public String getFileSuffix() {
			return fileSuffix;
		}

	}

	/**
	 * Kind of SQL statement for SQL output. It is stored in sqlType, which is null until set.
	 */
	public static enum SqlType {
		INSERT, UPDATE
	}

	/**
	 * Starts empty and grows only through addTaskInfo. Its insertion order defines the indexes
	 * used by getTaskInfo and indexOfTask.
	 */
	protected List<TransportTaskInfo> taskInfoList = new ArrayList<>();
	/**
	 * Null until set. isMultiSetInSingleFile tests it against EXCEL by identity.
	 */
	protected SupportFileType selectedFileType;
	/**
	 * Encoding name and null-value text have no defaults here and stay null until set.
	 */
	protected String encoding;
	protected String nullString;

	// txt & csv
	protected boolean colNameAtFirstRow = true;
	// txt & csv
	protected String rowSeparator;
	// txt & csv
	protected String colSeparator;
	// txt & csv
	protected String textQuota;

	// excel
	protected boolean multiSetInSingleFile;
	// excel & sql导出文本值类型
	protected boolean writeValueAsText;

	// sql
	protected boolean writeTableName = true;
	// sql
	protected boolean splitByRow;
	// sql
	protected int splitRowSize;

	// json & csv
	protected boolean jsonIntent = true;
	// json & csv
	protected boolean jsonLineBreak = true;
	// json
	protected boolean disableHtmlEscaping = true;
	// 批次读取数据量
	protected int readBatchSize;
	// 缓冲区数据行数
	protected int bufferSize;
	// 是否打开新会话进行数据读取
	protected boolean openNewSession;
	// 是否只导出选中的列
	protected boolean exportSelectedColumns;
	// 并行数
	protected int parallelCount;
	// 是否限制最大导出行数
	protected boolean exportRowLimit;
	/**
	 * Plain int with no default, so it is 0 until setRowLimitCount is called.
	 */
	protected int rowLimitCount;
	// 是否限制lob类型大小
	protected boolean limitExportLobSize;
	// 限制lob类型大小
	protected int lobSizeLimit;
	// 文件导出目录
	protected String fileDir;
	// 源信息类型
	protected TransportSourceType transportSourceType;
	// 是否在文件名后加上时间戳，用于区分文件
	protected boolean genTimestampSuffix;
	/**
	 * exportType, sqlType and timestampSuffix have no defaults and stay null until their setters
	 * run.
	 */
	protected ExportType exportType;
	protected SqlType sqlType;
	protected String timestampSuffix;
	// 是否分文件
	protected boolean splitFile;
	// 分文件大小
	protected int fileSplitSize;
	// 是否在结束后打开文件所在文件夹
	protected boolean openDestFolder;
	// 文件已存在时是否直接覆盖
	protected boolean overwriteExistFile;

	public SupportFileType getSelectedFileType() {
		return selectedFileType;
	}

	/**
	 * Stores the chosen format. This alone does not change how isMultiSetInSingleFile answers
	 * until tasks are added.
	 */
	public void setSelectedFileType(SupportFileType selectedFileFormat) {
		this.selectedFileType = selectedFileFormat;
	}

	public int getReadBatchSize() {
		return readBatchSize;
	}

	public void setReadBatchSize(int batchSize) {
		this.readBatchSize = batchSize;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	public boolean isOpenNewSession() {
		return openNewSession;
	}

	public void setOpenNewSession(boolean openNewSession) {
		this.openNewSession = openNewSession;
	}

	public int getParallelCount() {
		return parallelCount;
	}

	public void setParallelCount(int parallelCount) {
		this.parallelCount = parallelCount;
	}

	public boolean isExportSelectedColumns() {
		return exportSelectedColumns;
	}

	public void setExportSelectedColumns(boolean exportSelectedColumns) {
		this.exportSelectedColumns = exportSelectedColumns;
	}

	public boolean isExportRowLimit() {
		return exportRowLimit;
	}

	public void setExportRowLimit(boolean exportRowLimit) {
		this.exportRowLimit = exportRowLimit;
	}

	public int getRowLimitCount() {
		return rowLimitCount;
	}

	public void setRowLimitCount(int rowLimitCount) {
		this.rowLimitCount = rowLimitCount;
	}

	public boolean isLimitExportLobSize() {
		return limitExportLobSize;
	}

	public void setLimitExportLobSize(boolean limitExportLobSize) {
		this.limitExportLobSize = limitExportLobSize;
	}

	public int getLobSizeLimit() {
		return lobSizeLimit;
	}

	public void setLobSizeLimit(int lobSizeLimit) {
		this.lobSizeLimit = lobSizeLimit;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getNullString() {
		return nullString;
	}

	public void setNullString(String nullString) {
		this.nullString = nullString;
	}

	public String getRowSeparator() {
		return rowSeparator;
	}

	public void setRowSeparator(String rowSeparator) {
		this.rowSeparator = rowSeparator;
	}

	public String getColSeparator() {
		return colSeparator;
	}

	public void setColSeparator(String colSeparator) {
		this.colSeparator = colSeparator;
	}

	public String getTextQuota() {
		return textQuota;
	}

	public void setTextQuota(String textQuota) {
		this.textQuota = textQuota;
	}

	public boolean isColNameAtFirstRow() {
		return colNameAtFirstRow;
	}

	public void setColNameAtFirstRow(boolean colNameAtFirstRow) {
		this.colNameAtFirstRow = colNameAtFirstRow;
	}

	public boolean isWriteTableName() {
		return writeTableName;
	}

	public void setWriteTableName(boolean writeTableName) {
		this.writeTableName = writeTableName;
	}

	public boolean isSplitByRow() {
		return splitByRow;
	}

	public void setSplitByRow(boolean sqlSplit) {
		this.splitByRow = sqlSplit;
	}

	public int getSplitRowSize() {
		return splitRowSize;
	}

	public void setSplitRowSize(int sqlSplitSize) {
		this.splitRowSize = sqlSplitSize;
	}

	public boolean isJsonIntent() {
		return jsonIntent;
	}

	public void setJsonIntent(boolean jsonIntent) {
		this.jsonIntent = jsonIntent;
	}

	public boolean isJsonLineBreak() {
		return jsonLineBreak;
	}

	public void setJsonLineBreak(boolean jsonLineBreak) {
		this.jsonLineBreak = jsonLineBreak;
	}

	public boolean isDisableHtmlEscaping() {
		return disableHtmlEscaping;
	}

	public void setDisableHtmlEscaping(boolean disableHtmlEscaping) {
		this.disableHtmlEscaping = disableHtmlEscaping;
	}

	public String getFileDir() {
		return fileDir;
	}

	public void setFileDir(String fileDir) {
		this.fileDir = fileDir;
	}

	public boolean isGenTimestampSuffix() {
		return genTimestampSuffix;
	}

	public void setGenTimestampSuffix(boolean genTimestampSuffix) {
		this.genTimestampSuffix = genTimestampSuffix;
	}

	public boolean isSplitFile() {
		return splitFile;
	}

	public void setSplitFile(boolean splitFile) {
		this.splitFile = splitFile;
	}

	public int getFileSplitSize() {
		return fileSplitSize;
	}

	public void setFileSplitSize(int fileSplitSize) {
		this.fileSplitSize = fileSplitSize;
	}

	public boolean isOpenDestFolder() {
		return openDestFolder;
	}

	public void setOpenDestFolder(boolean openDestFolder) {
		this.openDestFolder = openDestFolder;
	}

	public TransportSourceType getTransportSourceType() {
		return transportSourceType;
	}

	public void setTransportSourceType(TransportSourceType exportSourceType) {
		this.transportSourceType = exportSourceType;
	}

	public ExportType getExportType() {
		return exportType;
	}

	public void setExportType(ExportType exportType) {
		this.exportType = exportType;
	}

	public SqlType getSqlType() {
		return sqlType;
	}

	public void setSqlType(SqlType sqlType) {
		this.sqlType = sqlType;
	}

	public String getTimestampSuffix() {
		return timestampSuffix;
	}

	public void setTimestampSuffix(String timestampSuffix) {
		this.timestampSuffix = timestampSuffix;
	}

	/**
	 * True only when three conditions hold: the format is EXCEL, there is more than one task, and
	 * the flag is set. For example, with the flag set, EXCEL and one task it returns false, and
	 * CSV with three tasks also returns false. So a value passed to the setter can read back
	 * differently.
	 */
	public boolean isMultiSetInSingleFile() {
		if (selectedFileType == SupportFileType.EXCEL && taskInfoList.size() > 1 && multiSetInSingleFile) {
			return true;
		}
		return false;
	}

	public void setMultiSetInSingleFile(boolean multiSetInSingleFile) {
		this.multiSetInSingleFile = multiSetInSingleFile;
	}

	public boolean isWriteValueAsText() {
		return writeValueAsText;
	}

	public void setWriteValueAsText(boolean writeValueAsText) {
		this.writeValueAsText = writeValueAsText;
	}

	/**
	 * Each call builds a new entry and appends it, so adding the same table twice creates two
	 * tasks. The entry is returned so the caller can go on configuring it.
	 */
	public TransportTaskInfo addTaskInfo(String schemaName, String tableName, String fullSqlSataement,
			Object sourceTv) {
		TransportTaskInfo taskInfo = new TransportTaskInfo(schemaName, tableName, fullSqlSataement, sourceTv);
		taskInfoList.add(taskInfo);
		return taskInfo;
	}

	/**
	 * Returns null for an index at or past the end. With two tasks, for example, index 2 gives
	 * null. A negative index reaches List.get and throws IndexOutOfBoundsException.
	 */
	public TransportTaskInfo getTaskInfo(int index) {
		if (taskInfoList == null || taskInfoList.size() <= index) {
			return null;
		}

		return taskInfoList.get(index);
	}

	public int getTaskCount() {
		return taskInfoList.size();
	}

	/**
	 * Uses List.indexOf, so it returns -1 for an entry not in the list and otherwise the position
	 * of its first match.
	 */
	public int indexOfTask(TransportTaskInfo taskInfo) {
		return taskInfoList.indexOf(taskInfo);
	}

	public boolean isOverwriteExistFile() {
		return overwriteExistFile;
	}

	public void setOverwriteExistFile(boolean overwriteExistFile) {
		this.overwriteExistFile = overwriteExistFile;
	}
}
