// Stand-in for the maker's common library class com.norrolix.common.gui.dialog.DialogManager (not available here): the members this project calls.
package com.norrolix.common.gui.dialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Shell;

/**
 * Keeps the dialogs of this package that are open (they register when their shell is made and
 * drop out when it is disposed), so closeAllDialogs() can close them when the window closes.
 */
public class DialogManager {

	private static final List<Window> dialogs = new ArrayList<Window>();

	/** Called by the dialog bases once their shell exists. */
	static void register(final Window dialog) {
		Shell shell = dialog.getShell();
		if (shell == null || shell.isDisposed()) {
			return;
		}
		dialogs.add(dialog);
		shell.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				dialogs.remove(dialog);
			}
		});
	}

	/**
	 * Closes every open dialog; a dialog that refuses to close has its shell disposed.
	 */
	public static void closeAllDialogs() {
		List<Window> open = new ArrayList<Window>(dialogs);
		// the newest first, so child dialogs go before their parents
		for (int i = open.size() - 1; i >= 0; i--) {
			Window dialog = open.get(i);
			Shell shell = dialog.getShell();
			if (shell == null || shell.isDisposed()) {
				continue;
			}
			if (!dialog.close() && !shell.isDisposed()) {
				shell.dispose();
			}
		}
		dialogs.clear();
	}
}
