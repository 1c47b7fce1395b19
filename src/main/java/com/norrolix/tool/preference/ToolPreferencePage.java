/*
 * Workbench preference page that edits the tool's preferences with JFace field editors bound to
 * ToolPreference's store, and applies the heap status and expire date notice settings to the
 * running workbench. createFieldEditors builds the editors and wires two checkboxes so each one
 * enables or disables a dependent editor (the null display text and the export encoding). It adds
 * an expire-date group only when the task manager supports type 1. On load, on restore defaults
 * and on OK, the page calls the static helpers showHeapStatus and enableExpireDatePopup. These
 * toggle the heap status trim in each workbench window and start or cancel scheduled task 1. The
 * listener in PreferenceInitializer uses the same helpers.
 */
package com.norrolix.tool.preference;

import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.advisor.BaseHeapStatus;
import com.norrolix.tool.task.ScheduleTaskManager;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.eclipse.ui.internal.layout.ITrimManager;
import org.eclipse.ui.internal.layout.IWindowTrim;

public class ToolPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
    
    /**
     * GRID lays the editors out in columns under getFieldEditorParent. Setting the store here
     * makes every editor load from and save to the store ToolPreference reads.
     */
    public ToolPreferencePage() {
        super(GRID);
        this.setPreferenceStore(ToolPreference.getPreferenceStore());
    }
    
    @Override
    public void init(IWorkbench workbench) {
        
    }
    
    /**
     * The dependent editors are referenced from the anonymous subclasses below. They are assigned
     * before any load callback runs, because the page loads its editors only after
     * createFieldEditors returns.
     */
    private StringFieldEditor nullDisplayFieldEditor;
    private BooleanFieldEditor nullDisplayEnableFieldEditor;
    private ComboFieldEditor tableExportEncodingFieldEditor;
    private BooleanFieldEditor tableExportEncodingEnableFieldEditor;
    private BooleanFieldEditor floatScientificNotationDisableFieldEditor;
    private BooleanFieldEditor dateTimeFormatDisplayEnableFieldEditor;
    private BooleanFieldEditor tableExportWithLobFieldEditor;
    private BooleanFieldEditor displayCommentFieldEditor;
    private BooleanFieldEditor displayHeapStatusFieldEditor;
    private BooleanFieldEditor enableExpireDateLoginFieldEditor;
    private BooleanFieldEditor enableExpireDateNoticeFieldEditor;
    
    @Override
    protected void createFieldEditors() {
        final Composite fieldParentComposite = getFieldEditorParent();
        
        // nullDisplayFieldEditor is still null while this editor is constructed. Its callbacks
        // touch that field only later, during load or when the checkbox is toggled.
        nullDisplayEnableFieldEditor = new BooleanFieldEditor("tool.toolNullDisplayEnable",
                Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.null_display_enable"),
                fieldParentComposite) {
            @Override
            protected void valueChanged(boolean oldValue, boolean newValue) {
                super.valueChanged(oldValue, newValue);
                
                nullDisplayFieldEditor.setEnabled(newValue, fieldParentComposite);
            }
            // doLoad and doLoadDefault resync the enabled state after the stored or default value
            // is loaded. This way the text field opens disabled whenever the checkbox is off.
            @Override
            protected void doLoad() {
                super.doLoad();
                
                nullDisplayFieldEditor.setEnabled(this.getBooleanValue(), fieldParentComposite);
            }
            @Override
            protected void doLoadDefault() {
                super.doLoadDefault();
                
                nullDisplayFieldEditor.setEnabled(this.getBooleanValue(), fieldParentComposite);
            }
            
        };
        
        nullDisplayFieldEditor = new StringFieldEditor("tool.toolNullDisplay",
                Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.null_display"),
                fieldParentComposite);
        
        floatScientificNotationDisableFieldEditor = new BooleanFieldEditor("tool.toolfloatScientificNotationDisable",
                Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.float_scientific_notation_disable"),
                fieldParentComposite);
        
        dateTimeFormatDisplayEnableFieldEditor = new BooleanFieldEditor("tool.toolDateTimeFormatDisplayEnable",
                Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.datetime_format_display_enable"),
                fieldParentComposite);
        
        tableExportWithLobFieldEditor = new BooleanFieldEditor("tool.tableExportWithLob",
                Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.table_export_with_lob"),
                fieldParentComposite);
        
        // This follows the same pattern as the null display checkbox. The combo it toggles is
        // created further down, before any callback can run.
        tableExportEncodingEnableFieldEditor = new BooleanFieldEditor("tool.tableExportEncodingEnable",
                Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.table_export_encoding_enable"),
                fieldParentComposite) {
            @Override
            protected void valueChanged(boolean oldValue, boolean newValue) {
                super.valueChanged(oldValue, newValue);
                
                tableExportEncodingFieldEditor.setEnabled(newValue, fieldParentComposite);
            }
            @Override
            protected void doLoad() {
                super.doLoad();
                
                tableExportEncodingFieldEditor.setEnabled(this.getBooleanValue(), fieldParentComposite);
            }
            @Override
            protected void doLoadDefault() {
                super.doLoadDefault();
                
                tableExportEncodingFieldEditor.setEnabled(this.getBooleanValue(), fieldParentComposite);
            }
            
        };
        // Each row is a label and the value to store. The first row stores this JVM's
        // file.encoding at page creation, so on a JVM running with UTF-8, choosing the local entry
        // stores "UTF-8".
        String[][] encodings = new String[][]{
                {Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.table_export_encoding.local"), System.getProperty("file.encoding")},
                {"GB2312", "GB2312"},
                {"GBK", "GBK"},
                {"GB18030", "GB18030"},
                {"UTF-8", "UTF-8"},
                {"UTF-16", "UTF-16"},
                {"ISO-8859-1", "ISO-8859-1"},
        };
        tableExportEncodingFieldEditor = new ComboFieldEditor("tool.tableExportEncoding",
                Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.table_export_encoding"),
                encodings,
                fieldParentComposite);
        
        displayCommentFieldEditor = new BooleanFieldEditor("manager.displayComment",
                Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.display_comment"),
                fieldParentComposite) {
        };
        
        // doLoad applies the stored value to the windows as soon as the page opens. doLoadDefault
        // applies the default value at once on restore defaults, before OK is pressed. Both read
        // the store rather than the checkbox state.
        displayHeapStatusFieldEditor = new BooleanFieldEditor("manager.displayHeapStatus",
                Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.display_heap_status"),
                fieldParentComposite) {
            @Override
            protected void valueChanged(boolean oldValue, boolean newValue) {
                super.valueChanged(oldValue, newValue);
                
            }
            @Override
            protected void doLoad() {
                super.doLoad();
                
                showHeapStatus(ToolPreference.getPreferenceStore().getBoolean("manager.displayHeapStatus"));
            }
            @Override
            protected void doLoadDefault() {
                super.doLoadDefault();
                
                showHeapStatus(ToolPreference.getPreferenceStore().getDefaultBoolean("manager.displayHeapStatus"));
            }
        };
        
        // When type 1 is absent, the group and both expire-date editors are never created, and
        // their fields stay null.
        int[] tasksType = ScheduleTaskManager.getSupportTasksType();
        for (int i = 0; tasksType != null && i < tasksType.length; i++) {
            switch (tasksType[i]) {
                // expire date popup task
                case 1:
                    // The horizontal span of 2 lets the group take a full row beside two-column
                    // editors such as the string and combo editors.
                    GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
                    Group group = new Group(fieldParentComposite, SWT.NONE);
                    group.setText(Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.notice"));
                    group.setLayoutData(gridData);
                    GridLayout gridLayout = new GridLayout(1, false);
                    gridLayout.horizontalSpacing = 5;
                    gridLayout.verticalSpacing = 5;
                    gridLayout.marginWidth = 5;
                    gridLayout.marginHeight = 5;
                    group.setLayout(gridLayout);
                    
                    // These editors use the group as their parent, so they are drawn inside the
                    // notice box rather than directly on the page.
                    enableExpireDateLoginFieldEditor = new BooleanFieldEditor("manager.enableExpireDateLogin",
                            Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.enbale_expire_date_login"),
                            group);
                    
                    enableExpireDateNoticeFieldEditor = new BooleanFieldEditor("manager.enableExpireDateNotice",
                            Messages.getMessage("com.norrolix.tool.preference.tool_preference_page.enbale_expire_date_notice"),
                            group) {
                        @Override
                        protected void valueChanged(boolean oldValue, boolean newValue) {
                            super.valueChanged(oldValue, newValue);
                            
                        }
                        @Override
                        protected void doLoad() {
                            super.doLoad();
                            
                            enableExpireDatePopup(ToolPreference.getPreferenceStore().getBoolean("manager.enableExpireDateNotice"));
                        }
                        @Override
                        protected void doLoadDefault() {
                            super.doLoadDefault();
                            
                            enableExpireDatePopup(ToolPreference.getPreferenceStore().getBoolean("manager.enableExpireDateNotice"));
                        }
                    };
                    
                    // Visual order follows creation order, so the group appears after the heap
                    // status checkbox. The order of addField calls only sets when each editor is
                    // loaded and stored.
                    addField(enableExpireDateLoginFieldEditor);
                    addField(enableExpireDateNoticeFieldEditor);
                    break;
                default:
                    break;
            }
        }
        
        // An editor that is not passed to addField is drawn but never loaded from or stored to the
        // preference store.
        addField(nullDisplayEnableFieldEditor);
        addField(nullDisplayFieldEditor);
        addField(floatScientificNotationDisableFieldEditor);
        addField(dateTimeFormatDisplayEnableFieldEditor);
        addField(tableExportWithLobFieldEditor);
        addField(tableExportEncodingEnableFieldEditor);
        addField(tableExportEncodingFieldEditor);
        addField(displayCommentFieldEditor);
        addField(displayHeapStatusFieldEditor);
    }
    
    @Override
    public boolean performOk() {
        // super.performOk stores each editor's value first, so the helpers below read the saved
        // values. They also run when nothing changed and the store listener therefore did not
        // fire.
        boolean result = super.performOk();
        
        showHeapStatus(ToolPreference.getPreferenceStore().getBoolean("manager.displayHeapStatus"));
        
        enableExpireDatePopup(ToolPreference.getPreferenceStore().getBoolean("manager.enableExpireDateNotice"));
        
        return result;
    }

    /**
     * This needs a running workbench. Windows that are not WorkbenchWindow instances, and windows
     * without a trim under BaseHeapStatus.ID, are left alone. forceLayout makes the window
     * relayout after visibility changes.
     */
    public static void showHeapStatus(boolean show) {
        IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
        for (int i = 0; i < windows.length; i++) {
            IWorkbenchWindow window = windows[i];
            if (!(window instanceof WorkbenchWindow)) {
                continue ;
            }
            ITrimManager trimManager = ((WorkbenchWindow)window).getTrimManager();
            IWindowTrim heapStatusTrim = trimManager.getTrim(BaseHeapStatus.ID);
            if (heapStatusTrim != null) {
                trimManager.setTrimVisible(heapStatusTrim, show);
                trimManager.forceLayout();
            }
        }
    }
    
    /**
     * Cancel or enable the expire date popup scheduled task.
     * 
     * @param popup true enable else disable
     */
    public static void enableExpireDatePopup(boolean popup) {
        // Any Throwable from starting the task, including errors, is caught and reported in an
        // error dialog with no parent shell. Cancelling is not wrapped the same way.
        if (popup) {
            try {
                ScheduleTaskManager.startTask(1);
            } catch (Throwable e) {
                SimpleMessageDialog.openError(null, 
                        Messages.getMessage("com.norrolix.tool.task.expire_date_popup_task.start_error_info"));
            }
        } else {
            ScheduleTaskManager.cancelTask(1);
        }
    }
}
