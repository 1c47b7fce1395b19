// Stand-in for the maker's common library class com.norrolix.common.gui.util.ExceptionHandler (not available here): the members this project calls.
package com.norrolix.common.gui.util;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Global handler of uncaught exceptions. init() installs the JVM's default handler for uncaught
 * exceptions; it hands each one, on the UI thread, to the handler set with setExceptionHandler,
 * with the active shell. With no handler set the exception is only printed.
 */
public abstract class ExceptionHandler {

	private static ExceptionHandler handler;

	private static boolean installed = false;

	/**
	 * The display the exceptions of other threads are shown on: the one of the thread that
	 * called init().
	 */
	private static Display display;

	public ExceptionHandler() {
	}

	/**
	 * Shows or reports the exception; called on the UI thread.
	 * 
	 * @param shell the active shell, may be null
	 * @param t the uncaught exception
	 */
	public abstract void handleException(Shell shell, Throwable t);

	/**
	 * Sets the handler that init()'s default handler hands the exceptions to.
	 */
	public static synchronized void setExceptionHandler(ExceptionHandler exceptionHandler) {
		handler = exceptionHandler;
	}

	/**
	 * Installs the default handler for uncaught exceptions once; each call also keeps the
	 * calling thread's display when it has one.
	 */
	public static synchronized void init() {
		Display current = Display.getCurrent();
		if (current != null) {
			display = current;
		}
		if (installed) {
			return;
		}
		installed = true;
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable t) {
				handle(t);
			}
		});
	}

	private static void handle(final Throwable t) {
		t.printStackTrace();
		final ExceptionHandler h;
		Display d;
		synchronized (ExceptionHandler.class) {
			h = handler;
			d = display;
		}
		if (h == null) {
			return;
		}
		Display current = Display.getCurrent();
		if (current != null) {
			// already on a UI thread
			show(h, current, t);
		} else if (d != null && !d.isDisposed()) {
			final Display target = d;
			target.asyncExec(new Runnable() {
				public void run() {
					show(h, target, t);
				}
			});
		}
	}

	private static void show(ExceptionHandler h, Display d, Throwable t) {
		try {
			h.handleException(d.getActiveShell(), t);
		} catch (Throwable e) {
			// a failing handler must not loop back here
			e.printStackTrace();
		}
	}
}
