/*
 * Configures each workbench window. Before opening, it turns on the cool bar and status line,
 * makes the editor area accept text drops, and removes the General and Help pages from the
 * preference dialog. It maximizes the shell once created and replaces the built-in heap status
 * with a BaseHeapStatus in the bottom trim. On shell close it first closes terminal editors
 * without saving, and it vetoes the close if any of them refuses. After the window closes, it
 * closes all dialogs known to DialogManager.
 */
package com.norrolix.tool.advisor;

import com.norrolix.common.gui.dialog.DialogManager;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.preference.ToolPreference;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.internal.WindowTrimProxy;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.eclipse.ui.internal.layout.TrimLayout;
import org.eclipse.ui.internal.util.PrefUtil;

/**
 * Base Workbench Window Advisor
 * 
 */
abstract public class BaseWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor
{

	public BaseWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer)
	{
		super(configurer);
	}

	public void postWindowCreate()
	{
		// This runs after the shell exists, so it overrides any restored window size.
		getWindowConfigurer().getWindow().getShell().setMaximized(true);
	}

	public void preWindowOpen()
	{
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setShowCoolBar(true);
		configurer.setShowStatusLine(true);
		configurer.addEditorAreaTransfer(TextTransfer.getInstance());
		// DropTargetAdapter's handlers are empty, so this listener takes no action of its own on
		// drops of the text transfer registered above.
		configurer.configureEditorAreaDropListener(new DropTargetAdapter());
		
		//去掉PreferenceManager中的General和Help
		PreferenceManager preferenceManager = PlatformUI.getWorkbench()
				.getPreferenceManager();
		IPreferenceNode[] rootSubNodes = preferenceManager.getRootSubNodes();
		for (IPreferenceNode node : rootSubNodes)
		{
			// "General" is matched exactly. Help is matched case-insensitively in English or
			// against the localized label. Removing nodes is done while looping over the array
			// fetched beforehand.
			if (node.getLabelText().equals("General"))
			{
				preferenceManager.remove(node);
			}
			if (node.getLabelText().toUpperCase().equals("HELP")
					|| node.getLabelText().equals(
							Messages.getMessage(
									"tool.advisor.base_workbench_window_advisor.help")))
			{
				preferenceManager.remove(node);
			}
		}
	}

	public void postWindowClose()
	{
		super.postWindowClose();
		// This closes every dialog registered with DialogManager, so none outlives the window.
		DialogManager.closeAllDialogs();
	}

	public boolean preWindowShellClose()
	{
		IWorkbenchPage page = WorkbenchManager.getActivePage();
		boolean allowClose = true;

		if (allowClose && page != null)
		{
			for (IEditorReference editorRef : page.getEditorReferences())
			{
				// Each terminal editor is closed on its own, without saving. Once one close
				// returns false, the && short-circuits and later terminal editors are left alone.
				// For example, with two open, if the first refuses, the second stays open and the
				// method returns false.
				if ("com.norrolix.manager.editor.terminal.TerminalEditor".equals(editorRef.getId()))
				{
					allowClose = allowClose
							&& page.closeEditors(new IEditorReference[] { editorRef }, false);
				}
			}
		}
		// The inherited check is consulted only after all terminal editors have closed.
		if (allowClose && super.preWindowShellClose())
			return true;

		return false;
	}

	public void createWindowContents(Shell shell)
	{
		super.createWindowContents(shell);
		
		WorkbenchWindow workbenchWindow = ((WorkbenchWindow) PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow());
		
		// The built-in heap status is hidden so that only the BaseHeapStatus below appears.
		workbenchWindow.showHeapStatus(false);

		BaseHeapStatus heapStatus = new BaseHeapStatus(shell,
				PrefUtil.getInternalPreferenceStore());

		// BaseHeapStatus.ID serves as both the trim id and its display name. Top and bottom are
		// the allowed sides, and the trim is placed at the bottom.
		WindowTrimProxy heapStatusTrim = new WindowTrimProxy(heapStatus,
				BaseHeapStatus.ID, BaseHeapStatus.ID, SWT.TOP | SWT.BOTTOM);

		((TrimLayout) (workbenchWindow.getShell().getLayout()))
				.addTrim(SWT.BOTTOM, heapStatusTrim);

		// Visibility is read from ToolPreference once, when the window contents are created.
		workbenchWindow.getTrimManager().setTrimVisible(heapStatusTrim,
				ToolPreference.isDisplayHeapStatus());
	}
}
