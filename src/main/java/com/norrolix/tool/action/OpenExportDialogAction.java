/*
 * Collects one or more export tasks and opens the export wizard over them. Callers build it with a
 * label, add tables or query result sets, optionally set the source type and a session, then call
 * run. Each added source becomes a task in the shared TransportMetaData, which the wizard receives
 * in full. exportTable is a shortcut that exports a single whole table at once.
 */
package com.norrolix.tool.action;

import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.model.SQLResultSet;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.sql.util.SQLUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.resource.image.Images;
import com.norrolix.tool.transport.exp.ExportDataWizardDialog;

public class OpenExportDialogAction extends ActionBase {
	/**
	 * When left null, run keeps whatever session is already current in SessionContext.
	 */
	private Session session = null;
	/**
	 * Accumulates every task added through the addSource methods; the wizard receives this same
	 * object.
	 */
	protected TransportMetaData metaData;

	public OpenExportDialogAction(String text) {
		super();
		setText(text);
		this.setId(ActionConstants.EXPORT);
		this.setActionDefinitionId(ActionConstants.EXPORT);
		
		this.metaData = new TransportMetaData();
	}
	
	/**
	 * Passes null SQL so a SELECT of the whole table is generated, marks the source as TABLE
	 * (which also sets the export icon), and opens the wizard right away.
	 */
	public static void exportTable(String sourceTableSchema, String sourceTableName){
		OpenExportDialogAction action = new OpenExportDialogAction(Messages.getMessage("tool.export.action.tableviewer"));
		action.addSourceTable(sourceTableSchema, sourceTableName, null);
		action.setExportSourceType(TransportMetaData.TransportSourceType.TABLE);
		action.run();
	}
	
	public OpenExportDialogAction setExportSourceType(TransportMetaData.TransportSourceType sourceType) {
		metaData.setTransportSourceType(sourceType);
		// Only the TABLE source type sets an icon; other types leave the image as it was.
		if (sourceType == TransportMetaData.TransportSourceType.TABLE) {
			this.setImageDescriptor(ImageFactory.getImageDescriptor(Images.EXPORT_DATA));
		}
		return this;
	}

	public OpenExportDialogAction setSession(Session session) {
		this.session = session;
		return this;
	}

	/**
	 * Wraps each name in double quotes after passing it through SQLUtil.processDoubleQuoteOfName,
	 * giving the shape SELECT * FROM "schema"."table"; with a trailing semicolon.
	 */
	private String buildSql(String tableSchema, String tableName) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM ");
		sb.append('"').append(SQLUtil.processDoubleQuoteOfName(tableSchema)).append("\".");
		sb.append('"').append(SQLUtil.processDoubleQuoteOfName(tableName)).append("\";");
		return sb.toString();
	}

	public OpenExportDialogAction addSourceTable(String sourceTableSchema, String sourceTableName, String sql, CommonTableViewer sourceTv) {
		// Null SQL means the whole table is exported; given SQL is used as is.
		if (sql == null) {
			sql = buildSql(sourceTableSchema, sourceTableName);
		}
		metaData.addTaskInfo(sourceTableSchema, sourceTableName, sql, sourceTv);
		return this;
	}

	public OpenExportDialogAction addSourceTable(String sourceTableSchema, String sourceTableName, String sql) {
		return addSourceTable(sourceTableSchema, sourceTableName, sql, null);
	}

	/**
	 * Schema, table name and SQL all come from the result set, and its column names and column
	 * details are copied into the new task; the result set must not be null.
	 */
	public OpenExportDialogAction addsourceResultSet(SQLResultSet resultSet, CommonTableViewer sourceTv) {
		TransportTaskInfo taskInfo = metaData.addTaskInfo(resultSet.getExportSchemaName(), resultSet.getExportTableName(), resultSet.getSql(), sourceTv);
		taskInfo.setAllColumns(resultSet.getColumnNames());

		taskInfo.setColumnsInfo(resultSet.getColumns());
		return this;
	}

	public OpenExportDialogAction addsourceResultSet(SQLResultSet resultSet) {
		return addsourceResultSet(resultSet, null);
	}

	@Override
	public void run() {
		// The session is made current before the wizard opens and stays current afterwards.
		if (this.session != null) {
			SessionContext.setCurrentSession(session);
		}
		// With no tasks added, run does nothing and opens no dialog.
		if (metaData.getTaskCount() > 0) {
			ExportDataWizardDialog dlg = new ExportDataWizardDialog(getShell(), metaData);
			dlg.open();
		}
	}
}
