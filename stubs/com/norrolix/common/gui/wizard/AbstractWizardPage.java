// Stand-in for the maker's common library class com.norrolix.common.gui.wizard.AbstractWizardPage (not available here): the members this project calls.
package com.norrolix.common.gui.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page whose controls are made the first time it is shown: createControl makes only an
 * empty container; CommonWizardDialog then calls lazyCreateControl(container) before the page
 * shows, afterCurrentPageShow() after, and beforeNextPageShow() / beforePreviousPageShow() before
 * leaving it (false keeps the wizard on the page).
 */
public abstract class AbstractWizardPage extends WizardPage {

	private Composite container;

	private boolean lazyCreated;

	public AbstractWizardPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		container.setLayout(layout);
		setControl(container);
	}

	/**
	 * Makes the page's controls in parent (one-column GridLayout), on the first show.
	 */
	public abstract void lazyCreateControl(Composite parent);

	/** Runs lazyCreateControl once, when the page is about to show. */
	void createLazily() {
		if (lazyCreated || container == null || container.isDisposed()) {
			return;
		}
		lazyCreated = true;
		lazyCreateControl(container);
		container.layout(true, true);
	}

	/**
	 * Called before the next page shows; false keeps the wizard on this page.
	 */
	public boolean beforeNextPageShow() {
		return true;
	}

	/**
	 * Called before the previous page shows; false keeps the wizard on this page.
	 */
	public boolean beforePreviousPageShow() {
		return true;
	}

	/**
	 * Called each time the page has been shown.
	 */
	public void afterCurrentPageShow() {
	}

	/**
	 * Checks the input and sets the page complete or not.
	 */
	protected void validatePage() {
	}

	/** Re-validates the page on each edit of text. */
	protected void setModifyListener(Text text) {
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validatePage();
			}
		});
	}

	/** Re-validates the page on each edit or choice in combo. */
	protected void setModifyListener(Combo combo) {
		combo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validatePage();
			}
		});
	}
}
