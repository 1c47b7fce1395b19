/*
 * Holds the state of one table's import or export task: the schema and table, the full SQL, the
 * column lists with per-column info, and a status with timing. setTimeStart sets the start, then
 * each setStatus call records the time elapsed since then, and getTimeTaken reports the live
 * elapsed time. The status field is volatile, so a worker thread can change it while another
 * thread reads it. getRealSql and genFileName work out the query to run and the output file name
 * from these fields and the task metadata.
 */
package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;

import java.io.Serializable;

public class TransportTaskInfo implements Serializable {
	private static final long serialVersionUID = -8062038092987493218L;

	/**
	 * Each constant looks up its localized label once, when the enum class is initialized, and
	 * keeps it for getStatusText.
	 */
	public enum TransportTaskStatus {
		READY(Messages.getMessage("tool.export.page.progress.task_ready")), //$NON-NLS-1$
		INPROGRESS(Messages.getMessage("tool.export.page.progress.task_inprogress")), //$NON-NLS-1$
		SUCCESS(Messages.getMessage("tool.export.page.progress.success")), //$NON-NLS-1$
		CANCELED(Messages.getMessage("tool.export.page.progress.cancled")), //$NON-NLS-1$
		FAIL(Messages.getMessage("tool.export.page.progress.fail"));//$NON-NLS-1$

		private String statusText;

		TransportTaskStatus(String statusText) {
			this.statusText = statusText;
		}

		public String getStatusText() {
			return statusText;
		}
	}

	/**
	 * The query used as is when no columns are selected; see getRealSql.
	 */
	protected String fullSqlSataement;

	protected String sourceOrDestSchema;
	protected String sourceOrDestTable;
	protected Object sourceTv; // 来源对象
	protected boolean onlyExportSelected;

	protected String fileName;

	protected String[] allColumns = null; // 所有列
	protected String[] selectedColumns = null;// 被选择的列

	/**
	 * 与allColumns按下标对应的每个列的信息
	 */
	protected Object[] columnsInfo = null;

	/**
	 * Volatile, so a status written by one thread is seen by readers on other threads without
	 * locking.
	 */
	protected volatile TransportTaskStatus status = TransportTaskStatus.READY;// 任务状态
	protected Object statusInfo = null;
	/**
	 * Milliseconds as returned by System.currentTimeMillis; until setTimeStart is called it is 0,
	 * so the elapsed times would be measured from the epoch.
	 */
	protected long timeStart;
	/**
	 * Stays 0 until the first setStatus call, then holds the duration up to the latest status
	 * change.
	 */
	protected long timeFinalTaken = 0;

	public TransportTaskInfo(String schemaName, String tableName, String fullSqlSataement, Object sourceTv) {
		this.sourceOrDestSchema = schemaName;
		this.sourceOrDestTable = tableName;
		this.fullSqlSataement = fullSqlSataement;
		this.sourceTv = sourceTv;
	}

	public String getFullSqlSataement() {
		return fullSqlSataement;
	}

	public String getSourceOrDestSchema() {
		return sourceOrDestSchema;
	}

	public String getSourceOrDestTable() {
		return sourceOrDestTable;
	}

	public Object getSourceTv() {
		return sourceTv;
	}

	public void setSourceTv(Object sourceTv) {
		this.sourceTv = sourceTv;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String[] getAllColumns() {
		return allColumns;
	}

	public void setAllColumns(String[] allColumns) {
		this.allColumns = allColumns;
	}

	public String[] getSelectedColumns() {
		return selectedColumns;
	}

	public void setSelectedColumns(String[] selectedColumns) {
		this.selectedColumns = selectedColumns;
	}

	public TransportTaskStatus getStatus() {
		return status;
	}

	/**
	 * 设置状态，同时计算从开始到现在耗费的时间
	 */
	public void setStatus(TransportTaskStatus status) {
		// Each call overwrites the final duration, so the last status change fixes it: timeStart
		// 1000 and a call at 4500 store 3500.
		this.status = status;
		timeFinalTaken = System.currentTimeMillis() - timeStart;
	}

	public long getTimeFinalTaken() {
		return timeFinalTaken;
	}

	/**
	 * Unlike getTimeFinalTaken, this is recomputed on every call and keeps growing while the task
	 * runs.
	 */
	public long getTimeTaken() {
		return System.currentTimeMillis() - timeStart;
	}

	public void setTimeStart(long timeStart) {
		this.timeStart = timeStart;
	}

	public Object getStatusInfo() {
		return statusInfo;
	}

	public void setStatusInfo(Object statusInfo) {
		this.statusInfo = statusInfo;
	}

	public Object[] getColumnsInfo() {
		return columnsInfo;
	}

	public void setColumnsInfo(Object[] columnsInfo) {
		this.columnsInfo = columnsInfo;
	}

	/**
	 * Case-insensitive linear search in allColumns that returns columnsInfo at the same index, or
	 * null on no match; allColumns must be set, and columnsInfo must be at least as long.
	 */
	public Object getColumnInfo(String columnName) {
		for (int i = 0; i < allColumns.length; i++) {
			if (allColumns[i].equalsIgnoreCase(columnName)) {
				return columnsInfo[i];
			}
		}
		return null;
	}

	/**
	 * Null or empty selectedColumns returns the full statement; otherwise columns ID and NAME of
	 * table S.T give SELECT "ID", "NAME" FROM "S"."T"; with the names inserted verbatim inside the
	 * quotes.
	 */
	public String getRealSql(TransportMetaData metaData) {
		String realSql = fullSqlSataement;
		if (selectedColumns != null && selectedColumns.length > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT "); //$NON-NLS-1$
			for (int i = 0; i < selectedColumns.length; i++) {
				sb.append('"');
				sb.append(selectedColumns[i]);
				sb.append('"');
				// Separator goes only between entries, never after the last one.
				if (i < selectedColumns.length - 1) {
					sb.append(", "); //$NON-NLS-1$
				}
			}
			sb.append(
					new StringBuilder(" FROM \"").append(sourceOrDestSchema).append("\".\"").append(sourceOrDestTable)
							.append("\";").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			realSql = sb.toString();
		}
		return realSql;

	}

	/**
	 * An explicit fileName wins over the table name; the timestamp suffix (when enabled) comes
	 * next, then the suffix of the selected file type, e.g. ORDERS plus timestamp plus type
	 * suffix.
	 */
	public String genFileName(TransportMetaData metaData) {
		String fname = (fileName != null) ? fileName : sourceOrDestTable;

		if (metaData.isGenTimestampSuffix()) {
			fname = fname + metaData.getTimestampSuffix();
		}
		return fname + metaData.getSelectedFileType().getFileSuffix();
	}

	/**
	 * Returns null without a table, the bare unquoted table name without a schema, and otherwise
	 * the quoted form "S"."T".
	 */
	public String getfullTableName() {
		if (StringUtil.isEmpty(sourceOrDestTable)) {
			return null;
		}
		if (StringUtil.isEmpty(sourceOrDestSchema)) {
			return sourceOrDestTable;
		}
		return new StringBuilder("\"").append(sourceOrDestSchema).append("\".\"")//$NON-NLS-1$ //$NON-NLS-2$
				.append(sourceOrDestTable).append("\"").toString();//$NON-NLS-1$
	}

}
