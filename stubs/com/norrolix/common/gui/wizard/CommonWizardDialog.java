// Stand-in for the maker's common library class com.norrolix.common.gui.wizard.CommonWizardDialog (not available here): the members this project calls.
package com.norrolix.common.gui.wizard;

import com.norrolix.common.gui.dialog.SimpleMessageDialog;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard dialog that drives the AbstractWizardPage hooks: the page's controls are made on its
 * first show, afterCurrentPageShow() follows each show, and Next / Back first ask the current page
 * (beforeNextPageShow / beforePreviousPageShow); an exception there is shown and keeps the page.
 * Its buttons are handed out through IWizardContainer3.
 */
public class CommonWizardDialog extends WizardDialog implements IWizardContainer3 {

	public CommonWizardDialog(Shell parentShell, CommonWizard wizard) {
		super(parentShell, wizard);
	}

	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		// the starting page is already current here
		IWizardPage page = getCurrentPage();
		prepare(page);
		shown(page);
		return contents;
	}

	public void showPage(IWizardPage page) {
		IWizardPage old = getCurrentPage();
		prepare(page);
		super.showPage(page);
		if (page != null && page != old && getCurrentPage() == page) {
			shown(page);
		}
	}

	protected void nextPressed() {
		IWizardPage page = getCurrentPage();
		if (page instanceof AbstractWizardPage && !ask((AbstractWizardPage) page, true)) {
			return;
		}
		super.nextPressed();
	}

	protected void backPressed() {
		IWizardPage page = getCurrentPage();
		if (page instanceof AbstractWizardPage && !ask((AbstractWizardPage) page, false)) {
			return;
		}
		super.backPressed();
	}

	public Button getButton(int id) {
		return super.getButton(id);
	}

	private void prepare(IWizardPage page) {
		if (page instanceof AbstractWizardPage) {
			((AbstractWizardPage) page).createLazily();
		}
	}

	private void shown(IWizardPage page) {
		if (page instanceof AbstractWizardPage) {
			((AbstractWizardPage) page).afterCurrentPageShow();
		}
	}

	private boolean ask(AbstractWizardPage page, boolean next) {
		try {
			return next ? page.beforeNextPageShow() : page.beforePreviousPageShow();
		} catch (RuntimeException e) {
			String message = e.getMessage() != null ? e.getMessage() : e.toString();
			SimpleMessageDialog.openError(getShell(), message);
			return false;
		}
	}
}
