/*
 * Registers default values for the tool's display, export, navigator, comment and heap status
 * preferences in the store returned by ToolPreference, adds the two expire-date defaults only when
 * the schedule task manager reports task type 1, and registers font defaults through
 * PreferenceConverter. It then attaches a listener to that same store. When the heap status key or
 * the expire date notice key changes, the listener writes the new value back through
 * ToolPreference and applies it to the running workbench through ToolPreferencePage's static
 * helpers. ToolPreference runs this initializer from its static block, so the defaults exist
 * before any of its getters is first read.
 */
package com.norrolix.tool.preference;

import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.task.ScheduleTaskManager;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Sets the tool's default preferences and reacts to changes of the heap status and expire date notice settings.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {


    /**
     * setDefault only changes what a getter returns for a key that has no explicitly stored value,
     * so running this again never overwrites a value the user saved.
     */
    public void initializeDefaultPreferences() {
        IPreferenceStore store = ToolPreference.getPreferenceStore();
        
        store.setDefault("tool.toolNullDisplayEnable", false);
        store.setDefault("tool.toolNullDisplay", "NULL");
        store.setDefault("tool.toolfloatScientificNotationDisable", true);
        store.setDefault("tool.toolDateTimeFormatDisplayEnable", true);
        store.setDefault("tool.tableExportEncodingEnable", false);
        store.setDefault("tool.tableExportWithLob", true);
        store.setDefault("tool.navigatorShowType", PreferenceConstants.SHOW_TYPE_CONNECTIONS);
        store.setDefault("manager.displayComment", false);
        store.setDefault("manager.commentLength", 50);
        store.setDefault("manager.displayHeapStatus", false);
        
        // A null array is tolerated by the loop condition. When type 1 is not listed, the
        // expire-date keys get no default, and getBoolean on them returns false.
        int[] tasksType = ScheduleTaskManager.getSupportTasksType();
        for (int i = 0; tasksType != null && i < tasksType.length; i++) {
            switch (tasksType[i]) {
                // expire date popup task
                case 1:
                    store.setDefault("manager.enableExpireDateLogin", true);
                    store.setDefault("manager.enableExpireDateNotice", true);
                    break;

                default:
                    break;
            }
        }
        
        // These keys are the same ones ToolPreference.loadCustomFontPreferences reads back as
        // FontData arrays when it builds the fonts.
        PreferenceConverter.setDefault(store, "org.eclipse.jface.textfont", 
                FontsPreference.TEXT_FONT_DATA);
        PreferenceConverter.setDefault(store, "org.norrolix.common.gui.table_and_tree_font", 
                FontsPreference.TABLE_AND_TREE_FONT_DATA);
        PreferenceConverter.setDefault(store, "org.eclipse.jface.dialogfont", 
                FontsPreference.DIALOG_FONT_DATA);
        PreferenceConverter.setDefault(store, "org.norrolix.common.gui.navigator_font", 
                FontsPreference.NAVIGATOR_FONT_DATA);
        PreferenceConverter.setDefault(store, "org.norrolix.common.gui.tab_text_font", 
                FontsPreference.TAB_TEXT_FONT_DATA);
        
        // The listener is attached to whichever store getPreferenceStore returns at this moment. A
        // later switch from the in-memory store to the plugin store is not followed.
        ToolPreference.getPreferenceStore().addPropertyChangeListener(new IPropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                if (StringUtil.equals(event.getProperty(), "manager.displayHeapStatus")) {
                    // The new value may be a Boolean object or a String, so it is read through its
                    // text form for both keys.
                    ToolPreference.setDisplayHeapStatus(Boolean.valueOf(String.valueOf(event.getNewValue())));
                    
                    // The key was written just above, so the trim visibility follows the value
                    // carried by this event.
                    ToolPreferencePage.showHeapStatus(ToolPreference.isDisplayHeapStatus());
                }
                // The two checks are independent ifs. One event carries a single property, so at
                // most one branch runs per event.
                if (StringUtil.equals(event.getProperty(), "manager.enableExpireDateNotice")) {
                    ToolPreference.setEnableExpireDateNotice(Boolean.valueOf(String.valueOf(event.getNewValue())));
                    
                    // True starts scheduled task 1 and false cancels it. A start failure is shown
                    // in an error dialog rather than thrown back to the store.
                    ToolPreferencePage.enableExpireDatePopup(ToolPreference.isEnableExpireDateNotice());
                }
            }
        });
    }
}
