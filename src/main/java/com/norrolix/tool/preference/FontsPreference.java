/*
 * Supplies the default font data used by the font preferences and runs default preference
 * initialisation when the class loads. Static fields initialise in order, so the JFace default
 * font is read before the system-font defaults copy its height and style, and the static block
 * runs after them.
 */
package com.norrolix.tool.preference;

import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.Globals;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.ui.internal.editors.text.EditorsPlugin;

/**
 * 字体
 * 
 */
public class FontsPreference {
	/**
	 * First FontData of the JFace default font, the base for every system-font default here.
	 */
	public static final FontData JFACE_DEFAULT_FONT_DATA = JFaceResources.getDefaultFont().getFontData()[0];
	public static final FontData TEXT_FONT_DATA = FontsPreference.getDefaultEqualWidthFontData(12);
	public static final FontData TABLE_AND_TREE_FONT_DATA = FontsPreference.getDefaultSystemFontData();
	public static final FontData DIALOG_FONT_DATA = FontsPreference.getDefaultSystemFontData();
	public static final FontData TAB_TEXT_FONT_DATA = FontsPreference.getDefaultSystemFontData();
	public static final FontData NAVIGATOR_FONT_DATA = FontsPreference.getDefaultSystemFontData();

	static {
		// 初始化
		new PreferenceInitializer().initializeDefaultPreferences();
	}

	/**
	 * 取得文本编辑器插件的首选项存储
	 * 
	 * @return the editors plugin preference store
	 */
	public static IPreferenceStore getPreferenceStore() {
		return EditorsPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * 取得默认等宽字体
	 * 
	 * @param height
	 *            字体大小
	 * @return
	 */
	public static FontData getDefaultEqualWidthFontData(int height) {
		FontData data = null;
		// A non-empty configured font name wins; otherwise Courier New is used at the requested
		// height.
		if (StringUtil.isNotEmpty(Globals.DEFAULT_FONT_NAME)) {
			data = new FontData(Globals.DEFAULT_FONT_NAME, height, SWT.NONE);
		}
		if (data == null) {
			data = new FontData("Courier New", height, SWT.NONE);
		}
		return data;
	}

	/**
	 * 提供一个通用的字体
	 * 
	 * @return FontData
	 */
	public static FontData getDefaultSystemFontData() {
		FontData data = null;
		if (StringUtil.isNotEmpty(Globals.DEFAULT_FONT_NAME)) {
			// Keeps the JFace default height and style and swaps only the face name.
			data = new FontData(Globals.DEFAULT_FONT_NAME, FontsPreference.JFACE_DEFAULT_FONT_DATA.getHeight(),
					FontsPreference.JFACE_DEFAULT_FONT_DATA.getStyle());
		}
		if (data == null) {
			// Without a configured name, the shared JFace FontData instance itself is returned.
			data = FontsPreference.JFACE_DEFAULT_FONT_DATA;
		}
		return data;
	}

}
