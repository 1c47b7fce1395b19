/*
 * Reuses SaveHandler's enablement tracking and execution, backed by the workbench's save-as action
 * instead.
 */
package com.norrolix.tool.command;

import org.eclipse.ui.actions.ActionFactory;

/**
 * 另存为命令实现类
 *
 */
public class SaveAsHandler extends SaveHandler {

	protected ActionFactory getActionFactory() {
		return ActionFactory.SAVE_AS;
	}

	

}
