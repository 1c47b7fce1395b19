/*
 * Wizard that holds the shared import metadata and registers the import pages in a fixed order:
 * file selection, strategy, column mapping, summary and progress. The addPage override gives each
 * page the metadata before it is added, so every page passed in must be a BaseTransportWizardPage
 * or the cast fails. Finish and cancel both return true and so never block closing. setHelp
 * chooses the help mechanism based on the kind of container hosting the wizard.
 */
package com.norrolix.tool.transport.imp;

import com.norrolix.common.gui.wizard.CommonWizard;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.help.HelpSystem;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.transport.imp.pages.ColumnMapPage;
import com.norrolix.tool.transport.imp.pages.ImportProgressPage;
import com.norrolix.tool.transport.imp.pages.ImportStrategyPage;
import com.norrolix.tool.transport.imp.pages.ImportSummaryPage;
import com.norrolix.tool.transport.imp.pages.SelectFilePage;
import com.norrolix.tool.transport.support.gui.BaseTransportWizardPage;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Control;

public class ImportDataWizard extends CommonWizard
{
	protected TransportMetaData metaData;

	public ImportDataWizard(TransportMetaData metaData)
	{
		this.metaData = metaData;
		// metaData is assigned before the pages are added, because addPage hands it to each page.
		// Reversing the two lines would give every page a null metadata.
		addAllPages();
		this.setWindowTitle(Messages.getMessage("manager.title"));
	}

	

	/**
	 * 创建导入向导的全部页面
	 */
	protected void addAllPages()
	{
		this.addPage(new SelectFilePage("SelectFilePage", Messages.getMessage("tool.import.page.title.select_file"),
				Messages.getMessage("tool.import.page.desc.select_file")));
		this.addPage(new ImportStrategyPage("ImportStrategyPage", Messages.getMessage("tool.import.page.title.strategy"),
				Messages.getMessage("tool.import.page.desc.strategy")));
		this.addPage(new ColumnMapPage("ColumnMapPage", Messages.getMessage("tool.import.page.title.column_map"),
				Messages.getMessage("tool.import.page.desc.column_map")));
		this.addPage(new ImportSummaryPage("ImportSummaryPage", Messages.getMessage("tool.export.page.title.summary"),
				Messages.getMessage("tool.export.page.desc.summary")));
		// The name "ProgressPage" is the key that ImportDataWizardDialog.close uses to find this
		// page and stop its tasks.
		this.addPage(new ImportProgressPage("ProgressPage", Messages.getMessage("tool.import.page.title.progress"),
				Messages.getMessage("tool.import.page.desc.progress")));
	}

	@Override
	public void addPage(IWizardPage page)
	{
		((BaseTransportWizardPage) page).setMetaData(metaData);
		super.addPage(page);
	}

	public void setHelp(Control control, String key)
	{
		// A standalone WizardDialog uses HelpSystem, while any other container routes help through
		// WorkbenchManager.
		if(this.getContainer() instanceof WizardDialog)
			HelpSystem.setHelp(control,key);
		else
			WorkbenchManager.setHelp(control, key);
	}

	@Override
	public void dispose()
	{
		super.dispose();
	}

	@Override
	public boolean performFinish()
	{
		// Finishing does no work here and always lets the wizard close.
		return true;
	}

	@Override
	public boolean performCancel()
	{
		return true;
	}
}
