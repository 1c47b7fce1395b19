/*
 * Calls ExpireDatePopupTask's private showExpireMessage through reflection, with an expiry date a
 * given number of days from today. It counts a warning as shown when any shell other than the
 * test's own is open when a timer fires.
 */
package com.norrolix.tool.task;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.time.LocalDate;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExpireDatePopupTaskTest {

	private Display display;

	private Shell shell;

	@Before
	public void createShell() {
		display = new Display();
		shell = new Shell(display);
	}

	@After
	public void disposeDisplay() {
		display.dispose();
	}

	/** Whether the task warns of a server expiring in the given number of days. */
	private boolean warns(int days) throws Exception {
		// The result is held in a one-element array so the anonymous Runnable can set it.
		final boolean[] warned = { false };
		Runnable closeWarning = new Runnable() {
			public void run() {
				for (Shell open : display.getShells()) {
					if (open != shell) {
						warned[0] = true;
						open.close();
					}
				}
			}
		};
		// The timer fires 200 ms later from the event loop. If the warning is a modal dialog, that
		// loop runs while invoke blocks, so the runnable can close the dialog and let the call
		// return.
		display.timerExec(200, closeWarning);
		Method show = ExpireDatePopupTask.class.getDeclaredMethod("showExpireMessage", Shell.class, String.class,
				String.class);
		show.setAccessible(true);
		show.invoke(new ExpireDatePopupTask(), shell, "LOCALHOST:5236", LocalDate.now().plusDays(days).toString());
		// A negative delay cancels the timer if it is still pending, so it cannot fire after this
		// call returns.
		display.timerExec(-1, closeWarning);
		return warned[0];
	}

	@Test
	public void warnsOfAnExpiryUpToSevenDaysAway() throws Exception {
		// The limits are 0 and 7 days, which warn, and 8 days or a past date, which do not.
		assertTrue(warns(0));
		assertTrue(warns(7));
		assertFalse(warns(8));
		assertFalse(warns(-1));
	}
}
