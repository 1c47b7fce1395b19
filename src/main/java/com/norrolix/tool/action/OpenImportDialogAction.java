/*
 * Collects import targets and opens the import wizard over them. importTable marks the source type
 * as FILE and adds one table before running; run shows the dialog only when at least one task
 * exists.
 */
package com.norrolix.tool.action;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.resource.image.Images;
import com.norrolix.tool.transport.imp.ImportDataWizardDialog;

public class OpenImportDialogAction extends ActionBase {

	protected ImportMetaData metaData;
	
	public OpenImportDialogAction(String text) {
		super();
		setText(text);
		metaData = new ImportMetaData();
		setImageDescriptor(ImageFactory.getImageDescriptor(Images.IMPORT_DATA));
		// The disabled icon path is built from Images.PREFIX plus a file name.
		setDisabledImageDescriptor(ImageFactory.getImageDescriptor(Images.PREFIX + "import_disabled.png"));
	}
	
	/**
	 * Creates, configures and runs a single-table import in one call.
	 */
	public static void importTable(String sourceTableSchema, String sourceTableName){
		OpenImportDialogAction action = new OpenImportDialogAction(Messages.getMessage("tool.import.action.title"));
		action.setTransportSourcetype().addSourceTable(sourceTableSchema, sourceTableName);
		action.run();
	}

	/**
	 * Private, so only importTable sets FILE; instances built elsewhere keep the source type
	 * ImportMetaData starts with.
	 */
	private OpenImportDialogAction setTransportSourcetype() {
		metaData.setTransportSourceType(TransportMetaData.TransportSourceType.FILE);
		return this;
	}

	public OpenImportDialogAction addSourceTable(String sourceTableSchema, String sourceTableName) {
		// Import tasks carry no SQL and no source table viewer.
		metaData.addTaskInfo(sourceTableSchema, sourceTableName, null, null);
		return this;
	}

	@Override
	public void run() {
		// Without tasks nothing opens.
		if (metaData.getTaskCount() > 0) {
			ImportDataWizardDialog dlg = new ImportDataWizardDialog(getShell(), metaData);
			dlg.open();
		}
	}
	
}
