// Stand-in for the maker's common library class com.norrolix.common.gui.dialog.AbstractTitleAreaDialog (not available here): the members this project calls.
package com.norrolix.common.gui.dialog;

import com.norrolix.common.event.AbstractNotifiable;
import com.norrolix.common.gui.busy.BusyExecutor;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * Title-area dialog with a progress bar beside the buttons and a UI lock: doService() runs the
 * service() hook (doService(worker) any worker) on a background thread between saveUIState /
 * disableUI / showProcessBar and hideProcessBar / restoreUI. While the UI is disabled the dialog
 * does not close unless canClose is set again.
 */
public abstract class AbstractTitleAreaDialog extends TitleAreaDialog {

	/** Whether the dialog may close now; false while the UI is disabled. */
	protected boolean canClose = true;

	private ProgressBar progressBar;

	private final Map<Control, Boolean> uiState = new LinkedHashMap<Control, Boolean>();

	public AbstractTitleAreaDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * @param style the shell style
	 */
	public AbstractTitleAreaDialog(Shell parentShell, int style) {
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

	protected Control createButtonBar(Composite parent) {
		Composite row = AbstractDialog.createButtonRow(parent);
		progressBar = new ProgressBar(row, SWT.HORIZONTAL | SWT.INDETERMINATE);
		AbstractDialog.placeProgressBar(progressBar, convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN));
		AbstractDialog.placeButtons(super.createButtonBar(row));
		return row;
	}

	public void showProcessBar() {
		AbstractDialog.setProgressVisible(progressBar, true);
	}

	public void hideProcessBar() {
		AbstractDialog.setProgressVisible(progressBar, false);
	}

	/**
	 * Remembers the enabled state of the shell's controls, for restoreUI.
	 */
	public void saveUIState(Shell shell) {
		uiState.clear();
		if (shell != null && !shell.isDisposed()) {
			AbstractDialog.saveStates(shell, uiState);
		}
	}

	/**
	 * Disables the controls under rootComposite (the progress bar excepted) and stops the dialog
	 * from closing.
	 */
	public void disableUI(Composite rootComposite) {
		canClose = false;
		if (rootComposite == null || rootComposite.isDisposed()) {
			return;
		}
		Map<Control, Boolean> controls = new LinkedHashMap<Control, Boolean>();
		AbstractDialog.saveStates(rootComposite, controls);
		for (Control control : controls.keySet()) {
			if (control != progressBar) {
				control.setEnabled(false);
			}
		}
	}

	/**
	 * Gives the controls back the state saveUIState recorded and lets the dialog close again.
	 */
	public void restoreUI(Shell shell) {
		AbstractDialog.restoreStates(uiState);
		canClose = true;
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
		saveUIState(getShell());
		disableUI(getShell());
		showProcessBar();
		try {
			BusyExecutor executor = new BusyExecutor(getShell());
			executor.setWorker(worker);
			executor.run();
		} finally {
			hideProcessBar();
			restoreUI(getShell());
		}
		return worker.getThrowable();
	}

	public boolean close() {
		if (!canClose) {
			return false;
		}
		return super.close();
	}
}
