/*
 * Opens an about dialog for the active tool window, choosing its banner by matching the active
 * shell's title against localized tool names. execute reads the title, passes it to getImageName
 * to build a locale-specific image path, loads that image, and hands the image and the title to
 * AboutDialog before opening it.
 */
package com.norrolix.tool.command;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.dialog.AboutDialog;
import com.norrolix.tool.resource.image.Images;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * 关于命令处理器
 *
 */
public class AboutHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// The active shell is looked up three times, and its title serves both to pick the image
		// and as the tool name shown in the dialog.
		AboutDialog dialog = new AboutDialog(WorkbenchManager.getActiveShell(),
				ImageFactory.getImage(getImageName(WorkbenchManager.getActiveShell().getText())),
				WorkbenchManager.getActiveShell().getText());
		dialog.open();
		return null;
	}

	/**
	 * 获取图片路径
	 * 
	 * @param activeShellName
	 * @return
	 */
	private String getImageName(String activeShellName) {
		// The suffix comes from the default locale, so the manager title with suffix S yields
		// Images.PREFIX + "about_manager_S.png".
		String languagePostfixName = SystemUtil.getLanguagePostfixName(Messages.getDefaultLocale());
		// Titles are compared exactly and case-sensitively with the localized messages, so a title
		// differing in any character matches no branch.
		if (activeShellName.equals(Messages.getMessage("tool.command.about_handler.manager"))) {
			return Images.PREFIX + "about_manager_" + languagePostfixName + ".png";
		} else if (activeShellName.equals(Messages.getMessage("tool.command.about_handler.monitor"))) {
			return Images.PREFIX + "about_monitor_" + languagePostfixName + ".png";
		} else if (activeShellName.equals(Messages.getMessage("tool.command.about_handler.dts"))) {
			return Images.PREFIX + "about_dts_" + languagePostfixName + ".png";
		} else if (activeShellName.equals(Messages.getMessage("tool.command.about_handler.console"))) {
			return Images.PREFIX + "about_console_" + languagePostfixName + ".png";
		} else if (activeShellName.equals(Messages.getMessage("tool.command.about_handler.analyzer"))) {
			return Images.PREFIX + "about_analyzer_" + languagePostfixName + ".png";
		}

		// A title matching none of the five tool names yields an empty image name.
		return "";
	}
}
