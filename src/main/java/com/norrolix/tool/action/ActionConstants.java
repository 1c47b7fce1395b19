/*
 * Holds the string ids for the tool's own actions; ClearAction, LastPageAction, NextPageAction,
 * StopAction and OpenExportDialogAction use one value as both action id and command id, so
 * bindings must use the same strings. The workbench menu-group constants come in through
 * IWorkbenchActionConstants.
 */
package com.norrolix.tool.action;

import org.eclipse.ui.IWorkbenchActionConstants;

public class ActionConstants implements IWorkbenchActionConstants{
	/**
	 * 新建
	 */
	public static final String NEW = "com.norrolix.ui.action.file.new";

	public static final String NEW_OBJECT = "com.norrolix.ui.action.file.newObject";
	
	public static final String OPEN = "com.norrolix.ui.action.file.open";

	public static final String EXPORT = "com.norrolix.ui.action.file.export";
	
	public static final String VIEW_CONTENT = "com.norrolix.ui.action.file.viewContent";
	
	
	/**
	 * Used by ClearAction for both its id and its command definition id.
	 */
	public static final String CLEAR = "com.norrolix.ui.action.edit.clear";
	
	/**
	 * 下一页
	 */
	public static final String NEXT = "com.norrolix.ui.action.query.next";
	
	/**
	 * 上一页
	 */
	public static final String LAST = "com.norrolix.ui.action.query.last";
	
	
	public static final String STOP = "com.norrolix.ui.action.file.stop";
	
	/**
	 * 参数配置
	 */
	public static final String PREFERENCE = "com.norrolix.ui.action.window.preference";
	
	/**
	 * 复制包括表头
	 */
	public static final String COPY_HEAD = "com.norrolix.ui.action.edit.copyHead";
	
}
