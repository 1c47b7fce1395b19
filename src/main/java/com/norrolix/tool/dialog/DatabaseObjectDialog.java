/*
 * Base class for dialogs that create, modify, show or delete a database object. It keeps the
 * session that is current when it is built, and beforeService makes that session current again
 * before service calls. The title is built from actionType plus the type and object names that
 * subclasses supply. An optional DDL page is filled from buildDDL each time it is selected. That
 * page can save its text to a file.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.cutil.CStringUtil;
import com.norrolix.common.gui.dialog.AbstractPropertyDialog;
import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.session.ISessionProvider;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.text.SqlTextViewer;

import java.io.File;
import java.io.IOException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * 数据库对象特性对话框的抽象基类。
 */
public abstract class DatabaseObjectDialog extends AbstractPropertyDialog 
implements ISessionProvider {

    /**
     * 服务于该对话框的会话。
     */
    protected Session session;
    
    /**
     * DDL页面索引,设置为-1代表无DDL页面。
     */
    private int ddlPageIndex = -1;
    
    /**
     * DDL显示文本框。
     */
    protected SqlTextViewer ddlTextViewer;
    
    /**
     * 对话框行为类型(1新建,2修改,3特性,5删除)。
     */
    protected int actionType = Globals.ACTION_NEW;

    /**
     * 数据库对象特性对话框构造函数。
     */
    public DatabaseObjectDialog() {
        // The session is taken once, here, so if the current session changes later this dialog
        // still works against the one captured now.
        super(null);
        // 依据当前会话服务
        this.session = SessionContext.currentSession();
    }

    /**
     * 数据库对象特性对话框构造函数。
     * 
     * @param parentShell 父窗口。
     */
    public DatabaseObjectDialog(Shell parentShell) {
        super(parentShell);
        // 依据当前会话服务
        this.session = SessionContext.currentSession();
    }

    /**
     * 添加DDL页面。
     */
    protected void addDDLPage() {
        // DDL页面索引等于页面总数(DDL页面后续添加，所以进行该操作)
        ddlPageIndex = pages.size();
        
        // DDL页面容器
        Composite ddlComposite = newPage("DDL");
        
        // DDL显示文本框
        ddlTextViewer = new SqlTextViewer(ddlComposite, true);
        // The viewer fills the page and takes the space the button leaves. It is read-only because
        // its text is replaced on every visit to the DDL page, so hand edits would be lost.
        ddlTextViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        ddlTextViewer.setEditable(false);
        
        // 保存为按钮
        Button saveButton = new Button(ddlComposite, SWT.PUSH);
        saveButton.setText(Messages.getMessage("tool.dialog.database_object_dialog.save1"));
        // setButtonLayoutData installs a GridData, which the cast below relies on. It is then
        // changed to right-align the button and keep it from growing vertically.
        setButtonLayoutData(saveButton);
        GridData gridData = (GridData) saveButton.getLayoutData();
        gridData.horizontalAlignment = SWT.END;
        gridData.verticalAlignment = SWT.CENTER;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = false;
        saveButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // 弹出文件选择对话框
                FileDialog fileDialog = new FileDialog(getShell(), SWT.SAVE);
                fileDialog.setFilterNames(Globals.SQL_FILE_FILTER_NAMES);
                fileDialog.setFilterExtensions(Globals.SQL_FILE_FILTER_EXTENSIONS);
                // A null path means the user cancelled, and nothing is written.
                String filePath = fileDialog.open();
                
                // 选择后开始写入文件
                if (filePath != null) {
                    File file = new File(filePath);
                    
                    // 若文件已存在,询问是否覆盖
                    if (file.exists()) {
                        // The overwrite question offers Yes with id 0 and No with id 3, and No is
                        // the default. Any result other than 0 leaves the existing file untouched,
                        // including closing the dialog.
                        int button = SimpleMessageDialog.openCustom(getShell(),
                                4, Messages.getMessage("tool.dialog.database_object_dialog.save2"),
                                filePath + Messages.getMessage("tool.dialog.database_object_dialog.exist"),
                                new String[] {Messages.getMessage("tool.dialog.database_object_dialog.yes"), // 是
                                              Messages.getMessage("tool.dialog.database_object_dialog.no")}, // 否
                                new int[] {0, 3},
                                3);
                        if (button != 0)
                            return;
                    }
                    
                    // 保存
                    try {
                        // The viewer's current text is written as UTF-8, which is the last DDL
                        // built. A write failure is reported in an error dialog and the property
                        // dialog stays open.
                        FileUtil.writeText(file, ddlTextViewer.getText(), "UTF-8");
                    } catch (IOException ex) {
                        SimpleMessageDialog.openError(getShell(), 
                                Messages.getMessage("tool.dialog.database_object_dialog.saveerror"), ex);
                    }
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                // Default selection, such as pressing Enter on the button, does the same save as a
                // click.
                widgetSelected(e);
            }
            
        });
    }

    /**
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell newShell) {
        // The image, title and help id all come from overridable hooks, so subclasses change the
        // shell only by overriding those methods.
        super.configureShell(newShell);
        
        // 标题图像
        newShell.setImage(getTitleImage());
        
        // 标题文字
        newShell.setText(getTitleText());
        
        // 设置帮助上下文
        WorkbenchManager.setHelp(newShell, getHelpId());
    }
    
    /**
     * 取得标题文字。
     * 
     * @return 标题文字。
     */
    public String getTitleText() {
        String title = "";
        String dbobjTypeName = getDatabaseObjectTypeName();
        String dbobjName = getDatabaseObjectName();
        
        // 设置对话框标题
        switch (actionType) {
        // With ACTION_NEW the object name is never appended, because the check below excludes it.
        case Globals.ACTION_NEW:
            title = Messages.getMessage("dialog.title.new") + dbobjTypeName; // 新建
            break;
        case Globals.ACTION_MODIFY:
            title = Messages.getMessage("dialog.title.modify") + dbobjTypeName; // 修改
            break;
        case Globals.ACTION_PROPERTY:
            // Only the property title puts the type name first, followed by the message text.
            title = dbobjTypeName + Messages.getMessage("dialog.title.property"); // 特性
            break;
        case Globals.ACTION_DELETE:
            title = Messages.getMessage("dialog.title.delete") + dbobjTypeName; // 删除
            break;
        default:
        }
        // For example, with ACTION_MODIFY, type name "Table" and name "EMP", the title is the
        // modify message + "Table - EMP". For an action type not listed, the title stays empty and
        // becomes just "EMP", with no separator.
        if (actionType != Globals.ACTION_NEW && CStringUtil.isNotEmpty(dbobjName)) {
            title += (CStringUtil.isEmpty(title) ? dbobjName : " - " + dbobjName);
        }
        
        return title;
    }

    /**
     * 取得对象类型名称。
     * 
     * @return 对话框对象类型。
     */
    protected String getDatabaseObjectTypeName() {
        // The default is empty, so the title is only the action message unless a subclass
        // overrides this.
        return "";
    }
    
    /**
     * 取得对象名称。
     * 
     * @return 对话框对象名称。
     */
    protected String getDatabaseObjectName() {
        return "";
    }
    
    /**
     * 取得标题图像。
     * 
     * @return 标题图像。
     */
    public Image getTitleImage() {
        return null;
    }
    
    /**
     * 取得帮助上下文ID。
     * 
     * @return 帮助上下文。
     */
    public String getHelpId() {
        return null;
    }
    
    /**
     * 判断是否使用对话框方式创建属性。
     * 
     * @return true则使用对话框方式,否则使用窗口方式。
     */
    protected boolean isUseDialog() {
        return true;
    }
    
    /**
     * @see com.norrolix.common.gui.dialog.AbstractPropertyDialog#selectionPageChanged(int)
     */
    @Override
    protected void selectionPageChanged(int selectionIndex) {
        // The DDL is rebuilt on every selection of its page, so changes made on other pages
        // appear. ddlPageIndex stays -1 until addDDLPage runs.
        super.selectionPageChanged(selectionIndex);
        
        // 若页面选择改变到DDL页面
        if (selectionIndex == ddlPageIndex) {
            String ddl = buildDDL();
            // trimToEmpty turns the null that buildDDL returns by default into "", which then
            // clears the viewer.
            ddl = StringUtil.trimToEmpty(ddl);
            
            // 不存在DDL
            if (StringUtil.isEmpty(ddl)) {
                ddlTextViewer.setText("");
                return;
            }
            
            // 补足分号结尾以分号分隔
            if (!ddl.endsWith(";") && !ddl.endsWith("/")) {
                ddl += ";";
            }
            
            // 格式化
            ddl = formatDDL(ddl);
            ddlTextViewer.setText(ddl);
        }
    }

    /**
     * 格式化DDL。
     * 
     * @param ddl 待格式化DDL字符串。
     * @return 返回格式化DDL字符串。
     */
    protected String formatDDL(String ddl) {
        // By default the text is returned unchanged, terminator included.
        return ddl;
    }
    
    /**
     * 判断是否显示会话特性按钮。
     * 
     * @return true则显示会话特性按钮按钮,否则不显示。
     */
    protected boolean isShowSessionProperty() {
        return true;
    }
    
    /**
     * 显示会话特性。
     * 
     * @param session 会话。
     */
    protected void showSessionProperty(Session session) {
        // The session is passed in rather than read from the field, so callers choose which
        // session is shown.
        SessionPropertyDialog sessionPropertyDialog = new SessionPropertyDialog(getShell(), session);
        sessionPropertyDialog.open();
    }
    
    /**
     * 取得DDL语句。
     * 
     * @return DDL语句。
     */
    protected String buildDDL() {
        // Returning null here leaves the DDL page empty until a subclass supplies a statement.
        return null;
    }
    
    /**
     * 调用服务前执行的操作。
     */
    protected void beforeService() {
        // 重置当前会话
        SessionContext.setCurrentSession(session);
    }

    /**
     * @see com.norrolix.common.persistence.session.ISessionProvider#getSession()
     */
    @Override
    public Session getSession() {
        // This returns the session captured at construction, not whatever session is current now.
        return session;
    }
    
}
