/*
 * Static facade over the Eclipse workbench. Most accessors walk from the workbench to the active
 * window, then the active page, and then to a part, editor, view or perspective, returning null as
 * soon as a link in that chain is missing. Switching perspective also retitles the active shell
 * and swaps its icon, keeping the last icon it created in a static field so that icon can be
 * disposed on the next switch. The view helpers report open failures in an error dialog.
 */
package com.norrolix.tool;

import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.IdGenerator;
import com.norrolix.tool.preference.ToolPreference;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * 集成环境管理类，集中管理集成环境的各个组成部分。
 */
public class WorkbenchManager {

	/** 由showPerspective创建并设置到Shell上的图像。 */
	private static Image perspectiveImage;

	/**
	 * 获取集成环境。
	 * 
	 * @return 集成环境
	 */
	public static IWorkbench getWorkbench() {
		// Returns null when the workbench is not running, instead of letting PlatformUI throw.
		// Each successful call reloads the custom font preferences, and because the window, page,
		// part, editor, view and perspective-id getters all go through this method, every such
		// lookup reloads them.
		IWorkbench workbench = null;
		if (PlatformUI.isWorkbenchRunning()) {
			workbench = PlatformUI.getWorkbench();
		}
		if (workbench != null) {
			ToolPreference.loadCustomFontPreferences();
		}
		return workbench;
	}

	/**
	 * 获取集成环境内的活动工作台窗口。
	 * 
	 * @return 集成环境内的活动工作台窗口
	 */
	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		IWorkbench workbench = null;
		if ((workbench = getWorkbench()) == null) {
			return null;
		}
		return workbench.getActiveWorkbenchWindow();
	}

	/**
	 * 获取集成环境内的活动页面。
	 * 
	 * @return 集成环境内的活动页面
	 */
	public static IWorkbenchPage getActivePage() {
		IWorkbenchWindow workbenchWindow = null;
		if ((workbenchWindow = getActiveWorkbenchWindow()) == null) {
			return null;
		}
		return workbenchWindow.getActivePage();
	}

	/**
	 * 获取集成环境内的活动WorkbenchPart。
	 * 
	 * @return 集成环境内的活动part
	 */
	public static IWorkbenchPart getActivePart() {
		IWorkbenchPage workbenchPage = null;
		if ((workbenchPage = getActivePage()) == null) {
			return null;
		}
		return workbenchPage.getActivePart();
	}

	/**
	 * 获取集成环境内的活动编辑器。
	 * 
	 * @return 集成环境内的活动编辑器
	 */
	public static IEditorPart getActiveEditor() {
		IWorkbenchPage workbenchPage = null;
		if ((workbenchPage = getActivePage()) == null) {
			return null;
		}
		return workbenchPage.getActiveEditor();
	}

	/**
	 * 获取集成环境内的视图。
	 * 
	 * @param viewId
	 *            视图ID
	 * @return 集成环境内的指定视图
	 */
	public static IViewPart getView(String viewId) {
		IWorkbenchPage workbenchPage = null;
		if ((workbenchPage = getActivePage()) == null) {
			return null;
		}
		return workbenchPage.findView(viewId);
	}

	/**
	 * 获取集成环境内当前打开的perspective class的id。
	 * 
	 * @return 集成环境内当前打开的perspective class的id
	 */
	public static String getActivePerspectiveId() {
		String activePerspectiveId = null;
		IWorkbenchPage workbenchPage = null;
		if ((workbenchPage = getActivePage()) == null) {
			return null;
		}
		IPerspectiveDescriptor perspective = workbenchPage.getPerspective();
		if (perspective != null) {
			activePerspectiveId = perspective.getId();
		}
		return activePerspectiveId;
	}

	/**
	 * 获取集成环境的活动Shell。
	 * 
	 * @return 集成环境的活动Shell
	 */
	public static Shell getActiveShell() {
		return getActiveWorkbenchWindow().getShell();
	}

	/**
	 * 获取集成环境内所有perspectives。
	 * 
	 * @return 集成环境内所有perspectives
	 */
	public static IPerspectiveDescriptor[] getPerspectives() {
		// Reads the registry directly from PlatformUI, so it skips the running check and the font
		// reload done in getWorkbench.
		return PlatformUI.getWorkbench().getPerspectiveRegistry()
        .getPerspectives();
	}

	/**
	 * 集成环境内获取指定的perspective。
	 * 
	 * @param id
	 *            perspective的id
	 * @return IPerspectiveDescriptor
	 */
	public static IPerspectiveDescriptor getPerspective(String id) {
		return PlatformUI.getWorkbench().getPerspectiveRegistry()
        .findPerspectiveWithId(id);
	}

	/**
	 * 集成环境内显示指定的perspective。
	 * 
	 * @param perspectiveDescriptor
	 *            perspective的描述
	 */
	public static void showPerspective(
			IPerspectiveDescriptor perspectiveDescriptor) {
		// Switching to the perspective already shown returns before the shell is touched, so its
		// title and icon stay as they are.
		if (perspectiveDescriptor.getId().equals(getActivePerspectiveId())) {
			return;
		}
		Shell shell = getActiveShell();
		// The old shell image is disposed after it has been replaced, and only if it was created
		// here from a descriptor, because each such image would otherwise leak.
		Image activeImage = shell.getImage();
		// activeImage was read before the switch; the shell is looked up again afterwards, and the
		// new icon and title are set on that shell.
		getActivePage().setPerspective(perspectiveDescriptor);
		shell = getActiveShell();
		ImageDescriptor imageDescriptor = perspectiveDescriptor.getImageDescriptor();
		if (imageDescriptor != null) {
			Image newImage = imageDescriptor.createImage();
			shell.setImage(newImage);
			// Example: on the first switch perspectiveImage is null, so the shell's original icon
			// is never disposed. On the second switch the shell shows the icon made by the first
			// switch, which equals perspectiveImage, so that icon is disposed once the new one is
			// set.
			if (activeImage != null && activeImage == perspectiveImage) {
				activeImage.dispose();
			}
			perspectiveImage = newImage;
		}
		// The title is set even when the perspective has no image descriptor, and in that case the
		// previous icon and perspectiveImage are both kept.
		shell.setText(perspectiveDescriptor.getLabel());
	}

	/**
	 * 集成环境内显示指定的perspective。
	 * 
	 * @param perspectiveId
	 *            perspective的id
	 */
	public static void showPerspective(String perspectiveId) {
		IPerspectiveDescriptor perspectiveDescriptor = getPerspective(perspectiveId);
		showPerspective(perspectiveDescriptor);
	}

	/**
	 * 集成环境内初始化一个新的Editor。
	 * 
	 * @param input
	 *            IEditorInput
	 * @param editorId
	 *            editorId
	 * @param activate
	 *            activate
	 * @return IEditorPart
	 * @throws PartInitException
	 *             exception
	 */
	public static IEditorPart openEditor(IEditorInput input, String editorId,
			boolean activate) throws PartInitException {
		IEditorPart editor = null;
			// This queries PlatformUI directly, skipping the running check and the font reload. A
			// missing window or page yields null, while a failed open throws PartInitException to
			// the caller.
			IWorkbenchWindow activeWorkBenchWindow = PlatformUI
	        .getWorkbench().getActiveWorkbenchWindow();
		if (activeWorkBenchWindow == null
				|| activeWorkBenchWindow.getActivePage() == null) {
			return editor;

		}
		editor = activeWorkBenchWindow.getActivePage().openEditor(input,
	        editorId, activate);
		return editor;
	}

	/**
	 * 集成环境内打开一个已经打开的View。如果未打开则是设置该View显示，但如果几个相同的View打开则显示该View的第一个实例。
	 * 
	 * @param viewId
	 *            视图ID
	 * @return IViewPart
	 */
	public static IViewPart showView(String viewId) {
		try {
			// On PartInitException an error dialog with the localized openviewfail message is
			// shown and null is returned, so callers must handle a null result.
			return getActivePage().showView(viewId);
		} catch (PartInitException e) {
			SimpleMessageDialog.openError(WorkbenchManager.getActiveShell(),
					Messages.getMessage("tool.workbench_manager.openviewfail"),
					e);
			return null;

		}
	}

	/**
	 * 集成环境内打开一个View。如果该View已经打开，也允许重新打开一个View。
	 * 
	 * @param viewId
	 *            视图ID
	 * @return IViewPart
	 */
	public static IViewPart createView(String viewId) {
		// VIEW_VISIBLE shows the new instance without activating it; a failure is reported the
		// same way as in showView.
		try {
			// 使用唯一的secondary id，使每次都打开新的视图实例
			return getActivePage().showView(viewId,
            viewId + IdGenerator.generate(), IWorkbenchPage.VIEW_VISIBLE);
		} catch (PartInitException e) {
			SimpleMessageDialog.openError(WorkbenchManager.getActiveShell(),
					Messages.getMessage("tool.workbench_manager.openviewfail"),
					e);
			return null;

		}
	}

	/**
	 * 为一个对象设置协助信息。
	 * 
	 * @param control
	 *            对象
	 * @param contextId
	 *            协助信息的ID
	 */
	public static void setHelp(Control control, String contextId) {
		// 获取集成工作环境
		IWorkbench workbench = null;
		try {
			// Any exception from getWorkbench, such as the IllegalStateException thrown before a
			// workbench exists, is swallowed, so the help context is simply not set.
			workbench = PlatformUI.getWorkbench();
		} catch (Exception ex) {
			// ignored
		}

		if (workbench != null) {
	        workbench.getHelpSystem().setHelp(control, contextId);
		}
	}

	/**
	 * 打开协助窗口并设置指定的协助窗体。
	 * 
	 * @param contextId
	 *            协助信息的ID
	 */
	public static void displayHelp(String contextId) {
		// 获取集成工作环境
		IWorkbench workbench = null;
		try {
			workbench = PlatformUI.getWorkbench();
		} catch (Exception ex) {
			// ignored
		}

		if (workbench != null) {
			// A null contextId opens the help system's default display rather than a specific
			// context.
			if (contextId == null) {
				workbench.getHelpSystem().displayHelp();
			} else {
				workbench.getHelpSystem()
						.displayHelp(contextId);
			}

		}

	}
}
