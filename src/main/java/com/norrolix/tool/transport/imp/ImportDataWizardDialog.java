/*
 * Dialog that hosts an ImportDataWizard for the given metadata. It adds minimize and maximize
 * buttons, sets the window icon and an initial 800x650 size, and exposes a session. When the
 * dialog actually closes, it looks up the wizard's progress page and terminates any running
 * transfer tasks through that page's observer.
 */
package com.norrolix.tool.transport.imp;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.gui.wizard.CommonWizardDialog;
import com.norrolix.common.persistence.session.ISessionProvider;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.resource.image.Images;
import com.norrolix.tool.transport.support.gui.AbstractProgressPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * 基于向导的导入数据对话框
 */
public class ImportDataWizardDialog extends CommonWizardDialog implements ISessionProvider
{
	/**
	 * The session is captured from SessionContext once, when the dialog object is constructed, and
	 * getSession returns that same object afterward.
	 */
	private Session session = SessionContext.currentSession();
	public ImportDataWizardDialog(Shell parentShell, ImportMetaData metaData)
	{
		super(parentShell, new ImportDataWizard(metaData));
	}

	/**
	 * 添加最小化和最大化按钮
	 */
	@Override
	public void setShellStyle(int newShellStyle)
	{
		// MIN表示最小化按钮，MAX表示最大化按钮
		super.setShellStyle(newShellStyle | SWT.MIN | SWT.MAX);
	}

	@Override
	protected void configureShell(Shell newShell)
	{
		newShell.setImage(ImageFactory.getImage(Images.MANAGER));
		super.configureShell(newShell);
		// The size is set after the superclass has configured the shell, so these dimensions take
		// effect over the superclass's configuration.
		newShell.setSize(800, 650);
	}

	@Override
	public boolean close()
	{
		// Tasks are stopped only if the superclass actually closed the dialog. A vetoed close
		// leaves any running transfer untouched.
		boolean superClose = super.close();
		if (superClose)
		{
			// 结束掉数据传输任务（如果有）
			AbstractProgressPage page = (AbstractProgressPage) this.getWizard().getPage("ProgressPage");
			// A missing progress page is skipped rather than dereferenced.
			if (page != null)
				page.getObserver().terminateAllTask();
		}
		return superClose;
	}
	@Override
	public Session getSession()
	{
		return session;
	}
}
