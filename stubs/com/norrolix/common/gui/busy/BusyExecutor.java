// Stand-in for the maker's common library class com.norrolix.common.gui.busy.BusyExecutor (not available here): the members this project calls.
package com.norrolix.common.gui.busy;

import com.norrolix.common.event.AbstractNotifiable;

import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs a worker on a background thread. run() shows the busy cursor and keeps the UI thread
 * dispatching events until the worker ends or cancel() is called; the worker's error stays in the
 * worker (getThrowable()).
 */
public class BusyExecutor {

	private final Shell shell;

	private AbstractNotifiable worker;

	/** State of the run in progress, null when idle. */
	private volatile Run current;

	public BusyExecutor(Shell shell) {
		this.shell = shell;
	}

	public void setWorker(AbstractNotifiable worker) {
		this.worker = worker;
	}

	/**
	 * Starts the worker and returns once it has ended, or at once after cancel(); a cancelled
	 * worker goes on in the background until it sees the interrupt or ends by itself.
	 */
	public void run() {
		final AbstractNotifiable w = worker;
		if (w == null) {
			return;
		}
		final Display display = getDisplay();
		final Run run = new Run(display);
		current = run;
		run.thread = new Thread(new Runnable() {
			public void run() {
				try {
					w.run();
				} finally {
					run.done = true;
					wake(display);
				}
			}
		}, "BusyExecutor");
		run.thread.setDaemon(true);
		run.thread.start();
		if (display == null) {
			// no UI: just wait for the worker
			try {
				while (!run.done && !run.canceled) {
					run.thread.join(100);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} else {
			BusyIndicator.showWhile(display, new Runnable() {
				public void run() {
					while (!run.done && !run.canceled && !display.isDisposed()) {
						if (!display.readAndDispatch()) {
							display.sleep();
						}
					}
				}
			});
		}
		if (current == run) {
			current = null;
		}
	}

	/**
	 * Interrupts the running worker and lets run() return.
	 */
	public void cancel() {
		Run run = current;
		if (run == null) {
			return;
		}
		run.canceled = true;
		run.thread.interrupt();
		wake(run.display);
	}

	private Display getDisplay() {
		if (shell != null && !shell.isDisposed()) {
			return shell.getDisplay();
		}
		// null off the UI thread
		return Display.getCurrent();
	}

	private static void wake(Display display) {
		if (display != null && !display.isDisposed()) {
			display.wake();
		}
	}

	/** One call of run(). */
	private static class Run {
		final Display display;
		Thread thread;
		volatile boolean done;
		volatile boolean canceled;

		Run(Display display) {
			this.display = display;
		}
	}
}
