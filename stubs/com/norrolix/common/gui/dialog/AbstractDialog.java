// Stand-in for the maker's common library class com.norrolix.common.gui.dialog.AbstractDialog (not available here): the members this project calls.
package com.norrolix.common.gui.dialog;

import com.norrolix.common.event.AbstractNotifiable;
import com.norrolix.common.gui.busy.BusyExecutor;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * Base dialog: OK and, unless hasCancelButton() says no, Cancel; afterCreate() once the controls
 * exist; doService() runs the service() hook (doService(worker) any worker) on a background
 * thread while the controls are disabled and a progress bar beside the buttons is shown.
 */
public abstract class AbstractDialog extends TrayDialog {

	private ProgressBar progressBar;

	/** True while doService runs; the dialog does not close then. */
	private boolean running;

	public AbstractDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * @param style the shell style
	 */
	public AbstractDialog(Shell parentShell, int style) {
		super(parentShell);
		setShellStyle(style);
	}

	public void create() {
		super.create();
		DialogManager.register(this);
		afterCreate();
	}

	/**
	 * Called once the shell and its controls exist, before the dialog shows.
	 */
	protected void afterCreate() {
	}

	protected boolean hasCancelButton() {
		return true;
	}

	protected boolean isShowProgressBar() {
		return true;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		if (hasCancelButton()) {
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		}
	}

	protected Control createButtonBar(Composite parent) {
		Composite row = createButtonRow(parent);
		if (isShowProgressBar()) {
			progressBar = createProgressBar(row);
			placeProgressBar(progressBar, convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN));
		}
		placeButtons(super.createButtonBar(row));
		return row;
	}

	/**
	 * Makes the progress bar shown while doService runs; indeterminate unless a subclass makes
	 * its own.
	 */
	protected ProgressBar createProgressBar(Composite parent) {
		return new ProgressBar(parent, SWT.HORIZONTAL | SWT.INDETERMINATE);
	}

	/**
	 * @return the progress bar, null when isShowProgressBar() is false
	 */
	public ProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * Whether doService disables this control while it runs; the progress bar stays enabled.
	 */
	protected boolean shouldDisableIt(Control control) {
		return control != progressBar;
	}

	/**
	 * The work done by doService(), on a background thread: UI access goes through the display.
	 */
	protected void service() {
	}

	/**
	 * Runs service() in the background.
	 * 
	 * @return what service() threw, or null
	 */
	protected Throwable doService() {
		return doService(new AbstractNotifiable() {
			protected void execute() throws Throwable {
				service();
			}
		});
	}

	/**
	 * Runs the worker on a background thread and waits for it, the UI disabled meanwhile.
	 * 
	 * @return what the worker threw, or null
	 */
	protected Throwable doService(AbstractNotifiable worker) {
		Shell shell = getShell();
		Map<Control, Boolean> states = new LinkedHashMap<Control, Boolean>();
		if (shell != null && !shell.isDisposed()) {
			saveStates(shell, states);
			for (Control control : states.keySet()) {
				if (shouldDisableIt(control)) {
					control.setEnabled(false);
				}
			}
		}
		setProgressVisible(progressBar, true);
		running = true;
		try {
			BusyExecutor executor = new BusyExecutor(shell);
			executor.setWorker(worker);
			executor.run();
		} finally {
			running = false;
			setProgressVisible(progressBar, false);
			restoreStates(states);
		}
		return worker.getThrowable();
	}

	public boolean close() {
		if (running) {
			return false;
		}
		return super.close();
	}

	// Helpers shared with AbstractTitleAreaDialog.

	/** A row holding the progress bar (left, hidden while idle) and the dialog's buttons (right). */
	static Composite createButtonRow(Composite parent) {
		Composite row = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		row.setLayout(layout);
		row.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		row.setFont(parent.getFont());
		return row;
	}

	static void placeProgressBar(ProgressBar bar, int indent) {
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.horizontalIndent = indent;
		data.exclude = true;
		bar.setLayoutData(data);
		bar.setVisible(false);
	}

	static void placeButtons(Control buttons) {
		// the buttons keep to the right whether the progress bar shows or not
		if (buttons.getLayoutData() instanceof GridData) {
			((GridData) buttons.getLayoutData()).grabExcessHorizontalSpace = true;
		}
	}

	static void setProgressVisible(ProgressBar bar, boolean visible) {
		if (bar == null || bar.isDisposed()) {
			return;
		}
		if (bar.getLayoutData() instanceof GridData) {
			((GridData) bar.getLayoutData()).exclude = !visible;
		}
		bar.setVisible(visible);
		bar.getParent().layout(true);
	}

	/**
	 * Records the enabled state of every control under root that has no children of its own.
	 */
	static void saveStates(Control control, Map<Control, Boolean> states) {
		if (control instanceof Composite && ((Composite) control).getChildren().length > 0) {
			for (Control child : ((Composite) control).getChildren()) {
				saveStates(child, states);
			}
		} else {
			states.put(control, Boolean.valueOf(control.getEnabled()));
		}
	}

	static void restoreStates(Map<Control, Boolean> states) {
		for (Map.Entry<Control, Boolean> entry : states.entrySet()) {
			if (!entry.getKey().isDisposed()) {
				entry.getKey().setEnabled(entry.getValue().booleanValue());
			}
		}
		states.clear();
	}
}
