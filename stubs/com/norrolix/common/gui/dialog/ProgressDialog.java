// Stand-in for the maker's common library class com.norrolix.common.gui.dialog.ProgressDialog (not available here): the members this project calls.
package com.norrolix.common.gui.dialog;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;

/**
 * Modal progress dialog for a Task: runWithProgress runs the task's run() on a background thread
 * under the task's title and name; Cancel calls the task's setCanceled(true). A failure goes to
 * the task's handleException once the dialog has closed.
 */
public class ProgressDialog extends ProgressMonitorDialog {

	private final Task task;

	private ProgressDialog(Shell parent, Task task) {
		super(parent);
		this.task = task;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (task.getTitle() != null) {
			shell.setText(task.getTitle());
		}
	}

	protected void cancelPressed() {
		super.cancelPressed();
		task.setCanceled(true);
	}

	/**
	 * Runs the task in a modal progress dialog and returns when it has ended.
	 */
	public static void runWithProgress(Shell shell, final Task task) {
		ProgressDialog dialog = new ProgressDialog(shell, task);
		Throwable error = null;
		try {
			dialog.run(true, true, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException {
					String name = task.getName();
					monitor.beginTask(name == null ? "" : name, IProgressMonitor.UNKNOWN);
					try {
						task.run();
					} catch (Throwable t) {
						throw new InvocationTargetException(t);
					} finally {
						monitor.done();
					}
				}
			});
		} catch (InvocationTargetException e) {
			error = e.getTargetException();
		} catch (InterruptedException e) {
			// cancelled before it ran
			task.setCanceled(true);
		}
		// a failure after Cancel is the cancellation itself
		if (error != null && !task.canceled) {
			task.handleException(error);
		}
	}

	/**
	 * Work run by runWithProgress.
	 */
	public abstract static class Task {

		private volatile boolean canceled;

		/** The work itself, on a background thread: UI access goes through the display. */
		public abstract void run() throws Throwable;

		/** The progress dialog's title. */
		public String getTitle() {
			return null;
		}

		/** The text shown while the task runs. */
		public String getName() {
			return null;
		}

		/**
		 * Called on the UI thread with what run() threw. By default it is passed on to the caller
		 * of runWithProgress, unchecked.
		 */
		public void handleException(Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			if (t instanceof Error) {
				throw (Error) t;
			}
			throw new RuntimeException(t.getMessage(), t);
		}

		/** Set by the dialog's Cancel button; run() should stop soon after. */
		public void setCanceled(boolean canceled) {
			this.canceled = canceled;
		}
	}
}
