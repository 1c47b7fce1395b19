/*
 * Shows error dialogs for failed operations, each with a Details button that opens a read-only
 * detail pane. The static entry points look for an SQLException inside the thrown chain, using
 * SQLUtil, and log it. For four lost-connection error codes they offer to reconnect; otherwise
 * they open this dialog in SQL mode. Other throwables go to a plain error box, or to this dialog
 * in non-SQL mode. Each instance takes the SQL text last stored in the shared SQLUtil.errorSql
 * field and clears it. The reconnect and non-SQL branches of showException and showExceptionDialog
 * also clear that field.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.sql.util.SQLUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.Globals;

import java.sql.SQLException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ExceptionDialog extends SimpleMessageDialog {
    private static final Log log = LogFactory.getLog(ExceptionDialog.class);
    /**
     * textArea holds the detail text while the pane is shown; textCreated records whether the pane
     * currently exists and decides which way toggleDetailsArea goes.
     */
    private Text    textArea;
    private boolean textCreated = false;

    private Throwable exception;

    /**
     * SQL statement captured from SQLUtil.errorSql at construction; it is appended to the detail
     * text only when it is not empty.
     */
    protected String sql;

    /**
     * When true, exception must be an SQLException, because getDetail casts it to show the error
     * code, message and SQL; when false, only getMessage() is shown.
     */
    protected boolean sqlException = true;

    protected ExceptionDialog(Shell parentShell, String message, SQLException ex) {
        this(parentShell, message, ex, true);
    }

    /**
     * Default buttons are OK and Details, with OK as the default; the Details label uses the
     * "right" text, which is swapped for the "left" one while the pane is open.
     */
    protected ExceptionDialog(Shell parentShell, String message, Throwable ex, boolean sqlException) {
        this(parentShell, message, ex, sqlException, new String[] {
                Messages.getMessage("tool.dialog.exception_dialog.ok"), //$NON-NLS-1$
                Messages.getMessage("tool.dialog.exception_dialog.details.right") }, new int[] { IDialogConstants.OK_ID,
                IDialogConstants.DETAILS_ID }, IDialogConstants.OK_ID);

    }

    protected ExceptionDialog(Shell parent, String message, Throwable ex, boolean sqlException, String[] buttonLabels,
            int[] buttonIds, int defaultButtonId) {
        super(parent, SWT.ICON_ERROR, message, buttonLabels, buttonIds, defaultButtonId);
        this.exception = ex;
        this.sqlException = sqlException;
        // Capture, then clear, the shared SQL text, so that a later dialog for an unrelated error
        // does not show the same statement.
        this.sql = SQLUtil.errorSql;
        SQLUtil.errorSql = null;
        setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
    }

    @Override
    protected Point getInitialSize() {
        // Width is clamped to the range 400 to 480 pixels and the height is kept: a preferred
        // width of 350 becomes 400, 520 becomes 480, and 450 stays 450.
        Point p = super.getInitialSize();
        if (p.x < 400) {
            p.x = 400;
        } else if (p.x > 480) {
            p.x = 480;
        }
        return p;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
        // Assumes the dialog area from the superclass uses a GridLayout; the cast throws a
        // ClassCastException otherwise.
        GridLayout gridLayout = (GridLayout) composite.getLayout();
        gridLayout.horizontalSpacing = 10;
        gridLayout.marginBottom = 10;
        return composite;
    }

    /**
     * 显示或隐藏详细信息
     */
    private void toggleDetailsArea() {
        // The shell width is kept, and its height changes by the difference in preferred height
        // before and after the toggle: for example, preferred heights of 150 before and 350 after
        // grow the shell by 200.
        Point windowSize = getShell().getSize();
        Point oldSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        if (textCreated) {
            // Disposing the wrapper composite also removes the text inside it; the next opening
            // rebuilds both and recomputes the detail text.
            textArea.getParent().dispose();
            textCreated = false;
            getButton(IDialogConstants.DETAILS_ID).setText(
                    Messages.getMessage("tool.dialog.exception_dialog.details.right"));
        } else {
            // The pane is rebuilt on every opening inside the dialog's top-level contents, which
            // must be a Composite; its side and bottom margins are 7 horizontal dialog units, with
            // no top margin.
            Composite detailComposite = new Composite((Composite) getContents(), SWT.NONE);
            GridLayout gridLayout = new GridLayout();
            gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
            gridLayout.marginHeight = 0;
            gridLayout.marginBottom = convertHorizontalDLUsToPixels(7);
            detailComposite.setLayout(gridLayout);
            detailComposite.setFont(detailComposite.getParent().getFont());
            textArea = createTextArea(detailComposite);
            getButton(IDialogConstants.DETAILS_ID).setText(
                    Messages.getMessage("tool.dialog.exception_dialog.details.left"));
        }
        Point newSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        getShell().setSize(new Point(windowSize.x, windowSize.y + (newSize.y - oldSize.y)));
    }

    /**
     * 获取异常详细信息
     * 
     * @return
     */
    protected String getDetail() {
        // In SQL mode the text is: an error-number line, a blank line, and the message with "\n"
        // turned into the platform separator; if SQL was captured, a dashed line and the SQL
        // follow. Otherwise only the throwable's message is added, which appears as "null" when
        // there is none.
        StringBuilder buffer = new StringBuilder();
        if (sqlException) {
            buffer.append(Messages.getMessage("tool.dialog.exception_dialog.errornum"))
                    .append(((SQLException) exception).getErrorCode()).append(SystemUtil.LINE_SEPARATOR)
                    .append(SystemUtil.LINE_SEPARATOR);
            buffer.append(Messages.getMessage("tool.dialog.exception_dialog.errormsg"))
                    .append(StringUtil.trimToEmpty(((SQLException) exception).getMessage()).replaceAll("\n",
                            SystemUtil.LINE_SEPARATOR))
                    .append(SystemUtil.LINE_SEPARATOR);
            if (StringUtil.isNotEmpty(sql)) {
         buffer.append(SystemUtil.LINE_SEPARATOR);
                buffer.append("---------------------------------");
                buffer.append(SystemUtil.LINE_SEPARATOR);
                buffer.append(sql.replaceAll("\n", SystemUtil.LINE_SEPARATOR));
            }
        } else {
            buffer.append(exception.getMessage());
        }
        return buffer.toString();
    }

    protected Text createTextArea(Composite parent) {
        textArea = new Text(parent, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
        textArea.setText(getDetail());
        // This first GridData goes on the wrapper composite, which spans two columns of the
        // contents grid and asks for 180 pixels of height; the text itself simply fills the
        // wrapper.
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        data.heightHint = 180;
        data.horizontalSpan = 2;
        parent.setLayoutData(data);
        data = new GridData(SWT.FILL, SWT.FILL, true, true);
        textArea.setLayoutData(data);
        textArea.setFont(parent.getFont());
        textArea.setEditable(false);
        textCreated = true;
        return textArea;
    }

    @Override
    protected Control createButtonBar(Composite parent) {
        Composite composite = (Composite) super.createButtonBar(parent);
        // Right-aligns the button bar, assuming the superclass gave it GridData.
        GridData gridData = (GridData) composite.getLayoutData();
        gridData.horizontalAlignment = SWT.RIGHT;
        return composite;
    }

    @Override
    protected void buttonPressed(int id) {
        // Details toggles the pane and leaves the dialog open; every other button gets the default
        // handling.
        if (id == IDialogConstants.DETAILS_ID) {
            toggleDetailsArea();
        } else {
            super.buttonPressed(id);
        }
    }

    /*
     * 重新连接
     */
    private static boolean tryReconnect(Shell parentShell) {
        // Keeps asking as long as the user answers yes. A cancelled connect dialog, or an
        // exception (which is logged), leads back to the question. Returns true once a connect
        // dialog for the current session closes with OK, and false when the user declines.
        while (SimpleMessageDialog.openQuestion(parentShell,
                Messages.getMessage("tool.dialog.exception_dialog.reconnect"))) {
            try {
                Session session = SessionContext.currentSession();
                ConnectDialog dialog = new ConnectDialog(parentShell, session, true, false, false, true);
                if (dialog.open() != Window.OK) {
                    continue;
                }
                return true;
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return false;
    }

    /**
     * 数据库操作错误时，弹出错误对话框
     * 
     * @param parentShell
     * @param message
     * @param t
     * @see #showException(Shell, String, Throwable, boolean)
     */
    public static void showException(Shell parentShell, String message, Throwable t) {
        // Same as the four-argument form, with reconnect enabled.
        showException(parentShell, message, t, true);
    }

    /**
     * 如果需要，则重连数据库。 when the error is "disconnected", user can choose to reconnect the database
     * server.
     * 
     * @param parentShell
     * @param message
     *                错误的描述
     * @param t
     *                异常
     */
    public static void showException(Shell parentShell, String message, Throwable t, boolean reconnect) {
        // Yields the SQLException found within t, or null when there is none.
        SQLException sqlException = SQLUtil.getSqlException(t);
        if (sqlException != null) {
            log.error(message, sqlException);
            // For the four connection-loss codes no error dialog is shown: the pending SQL is
            // dropped and the user is asked whether to reconnect.
            if (reconnect && ((sqlException.getErrorCode() == Globals.ERROR_CODE_COMMUNICATION_ERROR) || (sqlException.getErrorCode() == Globals.ERROR_CODE_LOSE_CONNECTION)
                    || (sqlException.getErrorCode() == Globals.ERROR_CODE_ECJDBC_CONNECTION_CLOSED) || (sqlException.getErrorCode() == Globals.ERROR_CODE_ECJDBC_CONNECTION_SWITCH_FAILED))) {
                SQLUtil.errorSql = null;
                tryReconnect(parentShell);
                return;
            } else {
                // If the caller passed the wrapper's own message, the SQLException's message is
                // shown instead; a null or blank message also falls back to it. Example: t has
                // message "x" and wraps an SQLException with "y"; called with "x", the dialog
                // shows "y".
                if (message != null && message.trim().length() > 0 && message.equals(t.getMessage())) {
                    message = sqlException.getMessage();
                }
                ExceptionDialog sqlExceptionDialog = new ExceptionDialog(parentShell, message != null
                        && message.trim().length() > 0 ? message : sqlException.getMessage(), sqlException);
                sqlExceptionDialog.open();
            }
        } else {
            SQLUtil.errorSql = null;
            // Plain error box for throwables that contain no SQLException.
            SimpleMessageDialog.openError(parentShell, message, t);
        }
    }

    /**
     * <pre>
     * 弹sql异常错误对话框
     * </pre>
     * 
     * @param parent
     *                对话框的parent
     * @param message
     *                提示信息
     * @param ex
     *                异常
     * @param buttonLabels
     *                对话框上的按钮
     * @param buttonIds
     *                按钮对应的ID
     * @param defaultButtonId
     *                默认按钮的id
     * @return 按钮的的id
     */
    public static int showExceptionDialog(Shell parent, String message, Throwable ex, String[] buttonLabels,
            int[] buttonIds, int defaultButtonId) {
        // Chooses the message the same way as showException, but has no reconnect branch and uses
        // caller-supplied buttons; it returns the dialog's open() return code.
        SQLException se = SQLUtil.getSqlException(ex);
        if (se != null) {
            log.error(message, se);
            if (message != null && message.trim().length() > 0 && message.equals(ex.getMessage())) {
                message = se.getMessage();
            }
            ExceptionDialog sqlExceptionDialog = new ExceptionDialog(parent, message != null
                    && message.trim().length() > 0 ? message : se.getMessage(), se, true, buttonLabels, buttonIds,
                    defaultButtonId);
            return sqlExceptionDialog.open();
        } else {
            SQLUtil.errorSql = null;
            return SimpleMessageDialog.openError(parent, message, ex);
        }
    }

    /**
     * 弹出普通异常对话框
     * 
     * @param parentShell
     * @param message
     * @param t
     */
    public static void showCommonException(Shell parentShell, String message, Throwable t) {
        // A non-null throwable is logged and shown in non-SQL mode, using its own message when the
        // caller's is null or blank; with null, only a plain error box appears and nothing is
        // logged.
        if (t != null) {
            log.error(message, t);
            ExceptionDialog exceptionDialog = new ExceptionDialog(parentShell, message != null
                    && message.trim().length() > 0 ? message : t.getMessage(), t, false);
            exceptionDialog.open();
        } else {
            SimpleMessageDialog.openError(parentShell, message, t);
        }
    }

    /**
     * <pre>
     * 弹普通异常对话框，可以自定义按钮
     * </pre>
     * 
     * @param parentShell
     *                对话框的parent
     * @param message
     *                提示信息
     * @param t
     *                异常
     * @param buttonLabels
     *                对话框上的按钮
     * @param buttonIds
     *                按钮对应的ID
     * @param defaultButtonId
     *                默认按钮的id
     * @return 按钮的的id
     */
    public static int showCommonException(Shell parentShell, String message, Throwable t, String[] buttonLabels,
            int[] buttonIds, int defaultButtonId) {
        // Like the three-argument form, but with caller-supplied buttons; it returns open()'s
        // return code.
        if (t != null) {
            log.error(message, t);
            ExceptionDialog exceptionDialog = new ExceptionDialog(parentShell, message != null
                    && message.trim().length() > 0 ? message : t.getMessage(), t, false, buttonLabels, buttonIds,
                    defaultButtonId);
            return exceptionDialog.open();
        } else {
            return SimpleMessageDialog.openError(parentShell, message, t);
        }
    }
}
