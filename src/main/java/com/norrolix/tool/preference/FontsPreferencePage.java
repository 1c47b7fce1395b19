/*
 * Preference page with five font pickers kept in the tool's preference store. Each picker is a
 * DmFontFieldEditor whose subclass supplies its own default from FontsPreference, and restoring
 * defaults fires a value-change event from the currently resolved font to that default. The
 * tab-text picker also pushes its font into the workbench theme registry after storing.
 */
package com.norrolix.tool.preference;

import com.norrolix.common.gui.util.FontFactory;
import com.norrolix.common.i18n.Messages;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FontFieldEditor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.internal.themes.WorkbenchThemeManager;

public class FontsPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	private FontFieldEditor dialogFontEditor;
	private FontFieldEditor textFontEditor;
	private FontFieldEditor navigatorFontEditor;
	private FontFieldEditor tableAndTreeFontEditor;
	private FontFieldEditor tabTextFontEditor;

	public FontsPreferencePage() {
		super(FieldEditorPreferencePage.GRID);
		// Values are read from and written to the tool store, not the editors plugin store.
		setPreferenceStore(ToolPreference.getPreferenceStore());
	}

	/**
	 * No workbench state is needed.
	 */
	public void init(IWorkbench workbench) {
	}

	protected void createFieldEditors() {
		Composite fieldParentComposite = this.getFieldEditorParent();
		// Dialog Font
		dialogFontEditor = new DmFontFieldEditor(PreferenceConstants.PREFERENCE_TOOL_FONTS_DIALOG_FONT, Messages.getMessage("com.norrolix.tool.preference.fonts_preference_page.dialog_font"), fieldParentComposite) {
			@Override
			protected FontData getDefaultFontData() {
				return FontsPreference.DIALOG_FONT_DATA;
			}
		};
		dialogFontEditor.setChangeButtonText(Messages.getMessage("com.norrolix.tool.preference.fonts_preference_page.dialog_font_choose"));
		this.addField(dialogFontEditor);
		// Text Font
		textFontEditor = new DmFontFieldEditor(PreferenceConstants.PREFERENCE_TOOL_FONTS_TEXT_FONT, Messages.getMessage("com.norrolix.tool.preference.fonts_preference_page.text_font"), fieldParentComposite) {
			@Override
			protected FontData getDefaultFontData() {
				return FontsPreference.TEXT_FONT_DATA;
			}
		};
		textFontEditor.setChangeButtonText(Messages.getMessage("com.norrolix.tool.preference.fonts_preference_page.text_font_choose"));
		this.addField(textFontEditor);

		// Navigator Font
		navigatorFontEditor = new DmFontFieldEditor(PreferenceConstants.PREFERENCE_TOOL_FONTS_NAVIGATOR_FONT, Messages.getMessage("com.norrolix.tool.preference.fonts_preference_page.navigator_font"), fieldParentComposite) {
			@Override
			protected FontData getDefaultFontData() {
				return FontsPreference.NAVIGATOR_FONT_DATA;
			}
		};
		navigatorFontEditor.setChangeButtonText(Messages.getMessage("com.norrolix.tool.preference.fonts_preference_page.navigator_font_choose"));
		this.addField(navigatorFontEditor);

		// TableAndTreeFont
		tableAndTreeFontEditor = new DmFontFieldEditor(PreferenceConstants.PREFERENCE_TOOL_FONTS_TABLE_AND_TREE_FONT, Messages.getMessage("com.norrolix.tool.preference.fonts_preference_page.table_and_tree_font"), fieldParentComposite) {
			@Override
			protected FontData getDefaultFontData() {
				return FontsPreference.TABLE_AND_TREE_FONT_DATA;
			}
		};
		tableAndTreeFontEditor.setChangeButtonText(Messages.getMessage("com.norrolix.tool.preference.fonts_preference_page.table_and_tree_font_choose"));
		this.addField(tableAndTreeFontEditor);

		// tabText
		tabTextFontEditor = new DmFontFieldEditor(PreferenceConstants.PREFERENCE_TOOL_FONTS_TAB_TEXT_FONT, Messages.getMessage("com.norrolix.tool.preference.fonts_preference_page.tab_text_font"), fieldParentComposite) {
			@Override
			protected void doStore() {
				// After the normal store, the font FontFactory gives for the tab-text key is put
				// into the default theme registry under the workbench tab-text id.
				super.doStore();
				final Font newFont = FontFactory.getFont(PreferenceConstants.PREFERENCE_TOOL_FONTS_TAB_TEXT_FONT);
				WorkbenchThemeManager.getInstance().getDefaultThemeFontRegistry().put("org.eclipse.ui.workbench.TAB_TEXT_FONT", newFont.getFontData());
			}

			@Override
			protected FontData getDefaultFontData() {
				return FontsPreference.TAB_TEXT_FONT_DATA;
			}
		};
		tabTextFontEditor.setChangeButtonText(Messages.getMessage("com.norrolix.tool.preference.fonts_preference_page.tab_text_font_choose"));
		this.addField(tabTextFontEditor);

	}

	/**
	 * Font editor that remembers its preference key and lets each subclass name a default
	 * FontData.
	 */
	abstract class DmFontFieldEditor extends FontFieldEditor {
		private String name;

		public DmFontFieldEditor(String name, String labelText, Composite parent) {
			super(name, labelText, parent);
			this.name = name;
		}

		@Override
		protected void doLoadDefault() {
			// Resolved before the defaults are loaded, so it is the font in use before the reset
			// and becomes the old value of the event.
			final Font font = FontFactory.getFont(name);
			// 取得默认
			setPresentsDefaultValue(false);
			// Listeners then get a VALUE change from the first FontData of the earlier font to
			// this editor's default.
			super.doLoadDefault();
			// 触发值变化
			fireValueChanged(VALUE, font.getFontData()[0], getDefaultFontData());
		}

		/**
		 * Default shown and announced on reset; each anonymous subclass returns one
		 * FontsPreference constant.
		 */
		protected abstract FontData getDefaultFontData();
	}
}
