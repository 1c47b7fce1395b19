// Stand-in for the maker's common library class com.norrolix.common.gui.dialog.AbstractPropertyDialog (not available here): the members this project calls.
package com.norrolix.common.gui.dialog;

import com.norrolix.common.event.AbstractNotifiable;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Dialog of property pages, one tab each: the dialog area holds the pages made by addPages() and
 * then addDDLPage(); a change of tab calls selectionPageChanged(index). doService() calls
 * beforeService() and then service() on the background thread. When isShowSessionProperty() says
 * so, a button beside OK shows the current session with showSessionProperty(session).
 */
public abstract class AbstractPropertyDialog extends AbstractDialog {

	/** The page composites, in tab order. */
	protected List<Object> pages = new ArrayList<Object>();

	private static final int SESSION_PROPERTY_ID = IDialogConstants.CLIENT_ID + 1;

	private TabFolder folder;

	public AbstractPropertyDialog(Shell parentShell) {
		super(parentShell);
	}

	public void create() {
		// window mode: a resizable modeless window instead of a modal dialog
		if (!isUseDialog()) {
			setShellStyle(SWT.SHELL_TRIM | SWT.MODELESS);
		}
		super.create();
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		folder = new TabFolder(composite, SWT.TOP);
		folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		addPages();
		addDDLPage();
		folder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectionPageChanged(folder.getSelectionIndex());
			}
		});
		return composite;
	}

	/**
	 * Adds a page (a tab titled title) and returns its composite, laid out by a one-column
	 * GridLayout.
	 */
	public Composite newPage(String title) {
		TabItem item = new TabItem(folder, SWT.NONE);
		item.setText(title == null ? "" : title);
		Composite page = new Composite(folder, SWT.NONE);
		page.setLayout(new GridLayout(1, false));
		item.setControl(page);
		pages.add(page);
		return page;
	}

	/** Adds the pages with newPage. */
	protected void addPages() {
	}

	/** Adds the DDL page, after the other pages; none by default. */
	protected void addDDLPage() {
	}

	/**
	 * Called when another page is selected.
	 */
	protected void selectionPageChanged(int selectionIndex) {
	}

	/** true: a modal dialog; false: a modeless window. */
	protected boolean isUseDialog() {
		return true;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		if (isShowSessionProperty()) {
			createButton(parent, SESSION_PROPERTY_ID, Messages.getMessage("tool.dialog.session_property_dialog.connectionproperty"), false);
		}
		super.createButtonsForButtonBar(parent);
	}

	protected void buttonPressed(int buttonId) {
		if (buttonId == SESSION_PROPERTY_ID) {
			showSessionProperty(SessionContext.currentSession());
		} else {
			super.buttonPressed(buttonId);
		}
	}

	/** Whether the session-properties button is shown; not by default. */
	protected boolean isShowSessionProperty() {
		return false;
	}

	/** Shows the properties of the session, by the session-properties button. */
	protected void showSessionProperty(Session session) {
	}

	/** Called on the background thread just before service(). */
	protected void beforeService() {
	}

	protected Throwable doService() {
		return doService(new AbstractNotifiable() {
			protected void execute() throws Throwable {
				beforeService();
				service();
			}
		});
	}
}
