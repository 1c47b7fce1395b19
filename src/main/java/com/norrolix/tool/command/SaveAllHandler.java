/*
 * Reuses SaveHandler's enablement tracking and execution, backed by the workbench's save-all
 * action instead.
 */
package com.norrolix.tool.command;

import org.eclipse.ui.actions.ActionFactory;

/**
 * 保存所有命令实现类
 * 
 *
 */
public class SaveAllHandler extends SaveHandler {

	protected ActionFactory getActionFactory() {
		return ActionFactory.SAVE_ALL;
	}

	

}
