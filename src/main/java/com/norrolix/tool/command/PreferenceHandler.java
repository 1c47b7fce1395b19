/*
 * Opens the workbench preference dialog, optionally limited to the page ids given in the command's
 * "preferencePages" parameter. The instance execute splits that comma-separated parameter and
 * delegates to the static execute, which can also be called directly with an array of page ids.
 */
package com.norrolix.tool.command;

import com.norrolix.tool.WorkbenchManager;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * 首选项命令处理器
 *
 */
public class PreferenceHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		String[] preferencePageArray = null;
		// A missing parameter leaves the array null, so the dialog is not limited to any listed
		// pages.
		String preferencePages = event.getParameter("preferencePages");
		if (preferencePages != null) {
			// split keeps surrounding spaces, so "a, b" yields the ids "a" and " b".
			preferencePageArray = preferencePages.split(",");
		}

		return execute(preferencePageArray);
	}

	/**
	 * 执行命令
	 * 
	 * @param preferencePageArray
	 * @return
	 * @throws ExecutionException
	 */
	public static Object execute(String[] preferencePageArray) throws ExecutionException {
		// The first listed id becomes the initially selected page; a null or empty array selects
		// no page.
		PreferenceDialog dlg = PreferencesUtil.createPreferenceDialogOn(WorkbenchManager.getActiveShell(),
				(preferencePageArray != null && preferencePageArray.length > 0) ? preferencePageArray[0] : null,
				preferencePageArray, null);
		// The help context is attached to the dialog's shell before it opens.
		WorkbenchManager.setHelp(dlg.getShell(), "org.eclipse.jface.preference.PreferenceDialog");
		dlg.open();
		return null;
	}

}
