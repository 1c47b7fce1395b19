/*
 * Builds the six-page export wizard and gives the shared TransportMetaData to each page as it is
 * added, so every page holds the same metadata object. setHelp picks the help registry by
 * container type, and Finish and Cancel both just return true.
 */
package com.norrolix.tool.transport.exp;

import com.norrolix.common.gui.wizard.CommonWizard;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.help.HelpSystem;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.transport.exp.pages.ExportProgressPage;
import com.norrolix.tool.transport.exp.pages.ExportStrategyPage;
import com.norrolix.tool.transport.exp.pages.ExportSummaryPage;
import com.norrolix.tool.transport.exp.pages.FileExpInfoPage;
import com.norrolix.tool.transport.exp.pages.FileFormatPage;
import com.norrolix.tool.transport.exp.pages.FileTypePage;
import com.norrolix.tool.transport.support.gui.BaseTransportWizardPage;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Control;

public class ExportDataWizard extends CommonWizard {
	
	/** 元数据 */
	protected TransportMetaData metaData;
	
	public ExportDataWizard(TransportMetaData metaData) {
		// This must be assigned before addAllPages, because addPage passes this field to each
		// page.
		this.metaData = metaData;
		addAllPages();
		setWindowTitle(Messages.getMessage("manager.title"));
	}

	protected void addAllPages() {
		// The order of these calls sets the step order. The name ProgressPage is the one
		// ExportDataWizardDialog.close looks up.
		addPage(new FileTypePage("FileTypePage",Messages.getMessage("tool.export.page.title.file_type"),Messages.getMessage("tool.export.page.desc.file_type")));
		addPage(new FileFormatPage("FileFormatPage",Messages.getMessage("tool.export.page.title.file_format"),Messages.getMessage("tool.export.page.desc.file_format")));
		addPage(new ExportStrategyPage("ExportStrategyPage",Messages.getMessage("tool.export.page.title.exp_strategy"),Messages.getMessage("tool.export.page.desc.exp_strategy")));
		addPage(new FileExpInfoPage("FileExpInfoPage",Messages.getMessage("tool.export.page.title.file_exp_info"),Messages.getMessage("tool.export.page.desc.file_exp_info")));
		addPage(new ExportSummaryPage("SummaryPage",Messages.getMessage("tool.export.page.title.summary"),Messages.getMessage("tool.export.page.desc.summary")));
		addPage(new ExportProgressPage("ProgressPage",Messages.getMessage("tool.export.page.title.progress"),Messages.getMessage("tool.export.page.desc.progress")));
	}
	/**
	 * Every added page must be a BaseTransportWizardPage, or the cast throws ClassCastException
	 * before the page is registered.
	 */
	public void addPage(IWizardPage page){
		((BaseTransportWizardPage) page).setMetaData(metaData);
		super.addPage(page);
	}
	
	public void setHelp(Control control, String contextId){
		// Inside a WizardDialog, help goes through HelpSystem; in any other container it goes
		// through WorkbenchManager.
		if(getContainer() instanceof WizardDialog){
			HelpSystem.setHelp(control, contextId);
		}
		else{
			WorkbenchManager.setHelp(control, contextId);
		}
	}
	
	public void dispose(){
		super.dispose();
	}

	/**
	 * Returns true without further work, so the wizard reports success for both Finish and Cancel.
	 */
	@Override
	public boolean performFinish() {
		return true;
	}

	@Override
	public boolean performCancel() {
		return true;
	}

}
