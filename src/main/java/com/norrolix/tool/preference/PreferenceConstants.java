/*
 * Key strings for preferences and two display-type codes. Each string is the name under which a
 * preference store keeps one setting, grouped into data browsing, manager, fonts and navigator;
 * the font keys double as font ids that FontsPreferencePage passes to FontFactory.
 */
package com.norrolix.tool.preference;

/**
 * Constant definitions for plug-in preferences
 */
public class PreferenceConstants {

	/** 数据浏览 */
	public static final String PREFERENCE_TOOL_NULL_DISPLAY_ENABLE = "tool.toolNullDisplayEnable";
	/**
	 * Renaming any key string leaves values saved under the old name unread.
	 */
	public static final String PREFERENCE_TOOL_NULL_DISPLAY = "tool.toolNullDisplay";
	public static final String PREFERENCE_TOOL_FLOAT_SCIENTIFIC_NOTATION_DISABLE = "tool.toolfloatScientificNotationDisable";
	public static final String PREFERENCE_TOOL_DATETIME_FORMAT_DISPLAY_ENABLE = "tool.toolDateTimeFormatDisplayEnable";
	public static final String PREFERENCE_TOOL_TABLE_EXPORT_ENCODING_ENABLE = "tool.tableExportEncodingEnable";
	public static final String PREFERENCE_TOOL_TABLE_EXPORT_ENCODING = "tool.tableExportEncoding";
	public static final String PREFERENCE_TOOL_TABLE_EXPORT_WITH_LOB = "tool.tableExportWithLob";

	/** 管理器 */
	public static final String PREFERENCE_MANAGER_DISPLAY_COMMENT = "manager.displayComment";
	/**
	 * The integer codes SHOW_TYPE_CONNECTIONS and SHOW_TYPE_WORKINGSETS further down are values
	 * for the navigator show-type key, not keys themselves.
	 */
	public static final String PREFERENCE_MANAGER_COMMENT_LENGTH = "manager.commentLength";
	/** 管理器——显示最大堆显示状态 */
	public static final String PREFERENCE_MANAGER_DISPLAY_HEAP_STATUS = "manager.displayHeapStatus";
	/** 管理器——允许到期登录 */
	public static final String PREFERENCE_MANAGER_ENABLE_EXPIRE_DATE_LOGIN = "manager.enableExpireDateLogin";
	/** 管理器——到期提醒功能 */
	public static final String PREFERENCE_MANAGER_ENABLE_EXPIRE_DATE_NOTICE = "manager.enableExpireDateNotice";

	/** 字体-对话框字体 */
	public static final String PREFERENCE_TOOL_FONTS_DIALOG_FONT = "org.eclipse.jface.dialogfont";
	/** 字体-文本编辑器字体 */
	public static final String PREFERENCE_TOOL_FONTS_TEXT_FONT = "org.eclipse.jface.textfont";
	/** 字体-选择文本字体 */
	public static final String PREFERENCE_TOOL_FONTS_BLOCK_SELECTION_MODE_FONT = "org.eclipse.ui.workbench.texteditor.blockSelectionModeFont";
	/** 字体-系统字体 */
	public static final String PREFERENCE_TOOL_FONTS_NAVIGATOR_FONT = "org.norrolix.common.gui.navigator_font";
	/** 字体-树形列表 */
	public static final String PREFERENCE_TOOL_FONTS_TABLE_AND_TREE_FONT = "org.norrolix.common.gui.table_and_tree_font";
	/** 字体 - Tab页字体 */
	public static final String PREFERENCE_TOOL_FONTS_TAB_TEXT_FONT = "org.norrolix.common.gui.tab_text_font";

	// 显示类型-只显示连接
	public static final int SHOW_TYPE_CONNECTIONS = 1;
	// 显示类型-同时显示连接与工作集
	public static final int SHOW_TYPE_WORKINGSETS = 2;
	// 导航器的显示类型
	public static final String PREFERENCE_TOOL_NAVIGATOR_SHOW_TYPE = "tool.navigatorShowType";
}
