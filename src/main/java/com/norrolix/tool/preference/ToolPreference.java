/*
 * Static access point for the tool's preferences. It uses the editors plugin's store when that
 * plugin is running and an in-memory PreferenceStore otherwise, and it exposes typed getters and
 * setters over fixed keys. Loading the class runs PreferenceInitializer, so defaults go into
 * whichever store getPreferenceStore returns at that moment. loadCustomFontPreferences turns the
 * font preferences into fonts once per process.
 */
package com.norrolix.tool.preference;

import com.norrolix.common.gui.util.FontFactory;
import com.norrolix.common.persistence.session.Session;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.ui.internal.editors.text.EditorsPlugin;
import org.eclipse.ui.internal.themes.WorkbenchThemeManager;

public class ToolPreference {
    // before the static block below, which already reads it
    private static final IPreferenceStore LOCAL_STORE = new PreferenceStore();

    static {
        // The static block runs once per class load. If the plugin is not running yet, the
        // defaults land only in LOCAL_STORE and are not re-applied when the plugin store later
        // becomes available.
        new PreferenceInitializer().initializeDefaultPreferences();
    }

    /**
     * The choice is made on every call, so the same getter can read different stores at different
     * times in one process.
     */
    public static IPreferenceStore getPreferenceStore() {
        // Outside the workbench (a caller of the library, a test) the settings live in memory.
        if (EditorsPlugin.getDefault() == null) {
            return LOCAL_STORE;
        }
        return EditorsPlugin.getDefault().getPreferenceStore();
    }

    /**
     * The flag is set in the finally block, so a failure while loading any font still marks
     * loading as done. Later calls then return at once without retrying.
     */
    private static boolean LOADED_FONT_PREFERENCES = false;
    public static void loadCustomFontPreferences() {
        if (LOADED_FONT_PREFERENCES) {
            return ;
        }
        
        try {
            // The first four fonts are built under their preference keys and the returned font is
            // discarded. Only the tab text font is also put into the workbench theme's font
            // registry.
            FontData[] fData = PreferenceConverter.getFontDataArray(getPreferenceStore(), "org.eclipse.jface.dialogfont");
            FontFactory.getFont("org.eclipse.jface.dialogfont", fData);
            
            fData = PreferenceConverter.getFontDataArray(getPreferenceStore(), "org.eclipse.jface.textfont");
            FontFactory.getFont("org.eclipse.jface.textfont", fData);
            
            fData = PreferenceConverter.getFontDataArray(getPreferenceStore(), "org.norrolix.common.gui.navigator_font");
            FontFactory.getFont("org.norrolix.common.gui.navigator_font", fData);
            
            fData = PreferenceConverter.getFontDataArray(getPreferenceStore(), "org.norrolix.common.gui.table_and_tree_font");
            FontFactory.getFont("org.norrolix.common.gui.table_and_tree_font", fData);
            
            fData = PreferenceConverter.getFontDataArray(getPreferenceStore(), "org.norrolix.common.gui.tab_text_font");
            // The registry receives the FontData of the built font rather than the raw preference
            // array, keyed under the workbench tab text font id.
            WorkbenchThemeManager.getInstance().getDefaultThemeFontRegistry().put("org.eclipse.ui.workbench.TAB_TEXT_FONT", FontFactory.getFont("org.norrolix.common.gui.tab_text_font", fData).getFontData());
        } finally {
            LOADED_FONT_PREFERENCES = true;
        }
    }
    
    /**
     * An explicit user setting wins, even if its text is empty. Otherwise a session in compatible
     * mode 2 gets an empty string, and anything else gets "NULL". For example, enable=false and
     * mode 2 give "", and enable=false with a null session gives "NULL".
     */
    public static String getNullDisplay(Session session) {
        if (getPreferenceStore().getBoolean("tool.toolNullDisplayEnable")) {
            return getPreferenceStore().getString("tool.toolNullDisplay");
        } else if (session != null 
                && session.getSessionMetaData() != null 
                && session.getSessionMetaData().getCompatibleMode() == 2) {
            // this compatible mode shows NULL as an empty string
            return "";
        }
        return "NULL";
    }
    
    public static boolean isScientificNotationDisable() {
        return getPreferenceStore().getBoolean("tool.toolfloatScientificNotationDisable");
    }
    
    public static boolean isDateTimeFormat() {
        return getPreferenceStore().getBoolean("tool.toolDateTimeFormatDisplayEnable");
    }
    
    /**
     * When enabled, this returns the stored tool.tableExportEncoding, which has no default, so it
     * is an empty string if no encoding was ever chosen. When disabled, it returns the JVM's
     * file.encoding.
     */
    public static String getTableExportEncoding() {
        if (getPreferenceStore().getBoolean("tool.tableExportEncodingEnable")) {
            return getPreferenceStore().getString("tool.tableExportEncoding");
        } else {
            return System.getProperty("file.encoding");
        }
    }
    
    public static boolean isTableExportWithLob() {
        return getPreferenceStore().getBoolean("tool.tableExportWithLob");
    }
    
    /**
     * The default is PreferenceConstants.SHOW_TYPE_CONNECTIONS, set by the initializer.
     */
    public static int getNavigatorShowType() {
        return getPreferenceStore().getInt("tool.navigatorShowType");
    }
    
    public static void setNavigatorShowType(int showType) {
        getPreferenceStore().setValue("tool.navigatorShowType", showType);
    }
    
    public static boolean isDisplayComment() {
        return getPreferenceStore().getBoolean("manager.displayComment");
    }
    
    public static int getCommentLength() {
        return getPreferenceStore().getInt("manager.commentLength");
    }
    
    public static boolean isDisplayHeapStatus() {
        return getPreferenceStore().getBoolean("manager.displayHeapStatus");
    }
    
    /**
     * Writing a different value here notifies the listener added by PreferenceInitializer, which
     * then updates the heap status trim in the workbench windows.
     */
    public static void setDisplayHeapStatus(boolean show) {
        getPreferenceStore().setValue("manager.displayHeapStatus", show);
    }

    /**
     * The default is true only when task type 1 is supported; otherwise the key has no default and
     * this returns false.
     */
    public static boolean isEnableExpireDateLogin() {
        return getPreferenceStore().getBoolean("manager.enableExpireDateLogin");
    }
    
    public static boolean isEnableExpireDateNotice() {
        return getPreferenceStore().getBoolean("manager.enableExpireDateNotice");
    }
    
    public static void setEnableExpireDateNotice(boolean popup) {
        getPreferenceStore().setValue("manager.enableExpireDateNotice", popup);
    }
}
