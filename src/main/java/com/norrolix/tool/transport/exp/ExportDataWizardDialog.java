/*
 * Shows the export wizard in a resizable 800x650 dialog. As an ISessionProvider, it returns the
 * session that was current when the dialog was built. A successful close also tells the progress
 * page's observer to end its tasks.
 */
package com.norrolix.tool.transport.exp;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.gui.wizard.CommonWizardDialog;
import com.norrolix.common.persistence.session.ISessionProvider;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.resource.image.Images;
import com.norrolix.tool.transport.support.gui.AbstractProgressPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class ExportDataWizardDialog extends CommonWizardDialog implements ISessionProvider{

	/** 数据库会话 */
	private Session session;
	
	public ExportDataWizardDialog(Shell parentShell, TransportMetaData metaData) {
		super(parentShell, new ExportDataWizard(metaData));
		// The session is captured once at construction, so later session changes don't reach this
		// dialog.
		this.session = SessionContext.currentSession();
	}
	

	public void setShellStyle(int newShellStyle) {
		// Minimize and maximize buttons are added to whatever style is requested.
		super.setShellStyle(newShellStyle | SWT.MIN | SWT.MAX);
	}
	
	protected void configureShell(Shell newShell) {
		newShell.setImage(ImageFactory.getImage(Images.MANAGER));
		super.configureShell(newShell);
		// The size is set after super.configureShell, so it overrides any size set there.
		newShell.setSize(800,650);
	}
	
	public boolean close(){
		boolean superClose = super.close();
		if(superClose){
			// Runs only after a successful close. It relies on ExportDataWizard registering a page
			// named ProgressPage that is an AbstractProgressPage.
			AbstractProgressPage page = (AbstractProgressPage)getWizard().getPage("ProgressPage");
			page.getObserver().terminateAllTask();
		}
		return superClose;
	}


	@Override
	public Session getSession() {
		return this.session;
	}
	
}
