/*
 * Shows a login dialog that fills its fields from an existing Session, connects when OK is pressed
 * and then runs post-login checks. Pressing OK validates the fields and runs service() through the
 * inherited cancelable machinery. On success it copies the connected state into orgSession, closes
 * the dialog and calls afterConnected. service() works on orgSession itself when reconnecting and
 * on a fresh Session otherwise, and keeps that session in tempSession so cancel() can flag it for
 * interruption. afterConnected is static, so it can run without a dialog, and it notifies
 * listeners held in a static list shared by every instance.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.session.ISessionListener;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.util.DateUtil;
import com.norrolix.common.util.MiscUtil;
import com.norrolix.common.util.ReflectUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.preference.ToolPreference;
import com.norrolix.tool.resource.image.Images;
import com.norrolix.tool.util.OSAuthUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * connect dialog.
 * 
 */
public class ConnectDialog extends CancelableDialog {
	
	/**
	 * Shared by all dialogs and static callers; it is a plain list, so a listener added twice is
	 * notified twice and remove drops only one copy.
	 */
	private static List<ISessionListener> sessionListeners = new ArrayList<ISessionListener>();
	
	private ConnectComposite connectComp;
	/**
	 * Session whose values seed the form; after a successful OK it holds the connected state.
	 */
	private Session orgSession;
	/**
	 * The session being connected by the current service() run; it is the same object as
	 * orgSession when reconnecting, and cancel() marks it with the interrupt flag.
	 */
	private Session tempSession;
	
	/**
	 * When true, the existing session is reconnected in place and the dialog offers no cancel.
	 */
	private boolean reconnect;
	/**
	 * When false, afterCreate disables host, port, auth type and user name, but the password stays
	 * editable.
	 */
	private boolean canModify;
	private boolean shouldNotify;
	/**
	 * When false, checkFields forces the statement pool size to 0 in the connection properties.
	 */
	private boolean enableStmtPool;
	
	/**
	 * Session property key that tells service() to close the session it is connecting.
	 */
	private static final String SESSION_INTERRUPT = "session_interrupt";
	/**
	 * Upper bound, in days, of the window in which afterConnected shows the password expiry
	 * notice.
	 */
	private static final int MAX_POPUP_DAY = 30;
	
	/**
	 * create a connection dialog.
	 * @param shell - parent shell
	 * @param reconnect reconnect or connect. 
	 * @param shouldNotify whether notify listeners when connection established.
	 */
	public ConnectDialog(Shell shell, Session session, boolean reconnect, boolean canModify, boolean shouldNotify,boolean enableStmtPool) {
		super(shell);
		orgSession = session;
		this.reconnect = reconnect;
		this.canModify = canModify;
		this.shouldNotify = shouldNotify;
		this.enableStmtPool = enableStmtPool;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		String str = Messages.getMessage("tool.dialog.connect_dialog.login"); //$NON-NLS-1$
		// Both flags must be set for the extra suffix to be added to the title.
		if (Globals.BMJ && Globals.ZYJ82) {
			str += " - " + Messages.getMessage("tool.dialog.connect_dialog.login_zyj_82");
		}
		newShell.setText(str);
		newShell.setImage(ImageFactory.getImage(Images.CONNECT));
		WorkbenchManager.setHelp(newShell, "com.norrolix.manager.ConnectDialog");
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		GridLayout gl = new GridLayout(1, false);
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		composite.setLayout(gl);
		setMessage(Messages.getMessage("tool.dialog.connect_dialog.connectserver"), IMessageProvider.NONE); //$NON-NLS-1$
		// The anonymous subclass reacts to auth type changes. Index 3 locks the host to LOCALHOST,
		// fills in the current OS user name, blanks the password and turns off password saving.
		// Any other index re-enables the fields and restores user name and password from
		// orgSession.
		connectComp = new ConnectComposite(composite, SWT.NONE, true) {
			protected void afterAuthTypeChange() {
                if (authTypeCombo.getSelectionIndex() == 3) {
                    hostCombo.setEnabled(false);
                    hostCombo.setText("LOCALHOST");
                    userNameTv.getControl().setEditable(false);
                    userNameTv.getControl().setText(currentOSUserName);
                    passwordText.setEditable(false);
                    passwordText.setText("");
                    if (!Globals.IS_CUSTOM_OS_AUTH) { // 自定义环境不需要ROOTADMINUSER和USER的切换
                        userTypeLabel.setVisible(true);
                        userTypeCombo.setVisible(true);
                    }
                    if (savePasswordButton != null) {
                        savePasswordButton.setEnabled(false);
                        savePasswordButton.setSelection(false);
                    }
				} else {
                    hostCombo.setEnabled(true);
					userNameTv.getControl().setEditable(true);
					userNameTv.getControl().setEnabled(true);
					userNameTv.getControl().setText(orgSession.getUserName());
					passwordText.setEditable(true);
					// The stored password is restored only when the session saves it; otherwise
					// the field starts empty.
					passwordText.setText(orgSession.isSavePassword() ? orgSession.getPassword() : "");
                    if (savePasswordButton != null) {
                        savePasswordButton.setEnabled(true);
                        savePasswordButton.setSelection(orgSession.isSavePassword());
                    }
                    if (!Globals.IS_CUSTOM_OS_AUTH) { // 自定义环境不需要ROOTADMN和USER的切换
                        userTypeLabel.setVisible(false);
                        userTypeCombo.setVisible(false);
                    }
				}
			}
		};
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		connectComp.setLayoutData(gd);
		return composite;
	}
	
	/**
	 * Called once the controls exist; copies host, port, auth type, credentials, environment flag,
	 * driver file and URL properties from orgSession into the form.
	 */
	protected void afterCreate() {
		// get the information from connected session, then set to connect dialog.
		connectComp.getHostCombo().setText(orgSession.getHost());
		connectComp.getPortText().setText(orgSession.getPort());
		connectComp.getAuthTypeCombo().select(orgSession.getAuthType());
        // Auth type 3 follows the afterAuthTypeChange branch, and also disables the user type
        // combo and selects its entry from the session's OS auth user type.
        if (orgSession.getAuthType() == 3) {
            connectComp.getUserNameTv().getControl().setText(SystemUtil.getCurrentOSUserName());
            connectComp.getPasswordText().setText("");
            connectComp.getPasswordText().setEditable(false);
            if (!Globals.IS_CUSTOM_OS_AUTH) { // 自定义环境不需要ROOTADMN和USER的切换
                connectComp.getUserTypeLabel().setVisible(true);
                connectComp.getUserTypeCombo().setEnabled(false);
                connectComp.getUserTypeCombo().setVisible(true);
                connectComp.getUserTypeCombo().select(OSAuthUtil.getOsAuthComboSelectIndex(orgSession.getOsAuthUserType()));
            }
            if (connectComp.getSavePasswordButton() != null) {
                connectComp.getSavePasswordButton().setEnabled(false);
            }
        } else {
			connectComp.getUserNameTv().getControl().setText(orgSession.getUserName());
			connectComp.getPasswordText().setText(orgSession.isSavePassword() ? orgSession.getPassword() : "");
		}
        
        // Runs for both branches, so with auth type 3 the button is disabled yet still shows the
        // saved flag.
        if (connectComp.getSavePasswordButton() != null) {
            connectComp.getSavePasswordButton().setSelection(orgSession.isSavePassword());
        }
        
        connectComp.getProductEnvButton().setSelection(orgSession.isProductEnvironment());
        connectComp.driverFileText.setText(StringUtil.trimToEmpty(orgSession.getDriverFile()));
		// set URL properties
		Properties connProps = orgSession.getConnProps();
		if (connProps != null && connProps.size() > 0) {
			// Each entry becomes one UrlProperty row, with key and value turned into text by
			// String.valueOf.
			connProps.forEach((key, value) -> connectComp.propsTableViewer.add(new Object[] {new UrlProperty(String.valueOf(key), String.valueOf(value))}));
		}
		
		if (!canModify) {
			connectComp.getHostCombo().setEnabled(false);
			connectComp.getPortText().setEnabled(false);
			connectComp.getAuthTypeCombo().setEnabled(false);
			connectComp.getUserNameTv().getControl().setEditable(false);
		}
	}
	
	@Override
	public boolean supportCancel() {
		// Reconnection runs on the live session, so it cannot be canceled.
		return !reconnect;
	}
	
	@Override
	protected void cancel() {
		// Flagging the session lets service() close it once the pending connect call returns,
		// rather than keeping a connection nobody asked for.
		super.cancel();
		tempSession.set(SESSION_INTERRUPT, true);
	}
	
	@Override
	protected void okPressed() {
		// A validation failure keeps the dialog open and makes no connection attempt.
		if (!checkFields()) {
			return;
		}
		try {
			// reset canceled and closed state
			canceled = false;
			closed = false;
			running = true;
			
			// A non-null result is reported as the connection failure, and the dialog stays open
			// for another try.
			Throwable t = doService();
			
			// A cancel or close during the run ends here, without touching orgSession or closing
			// the dialog.
			if (canceled || closed) {
				return;
			}
			if (t != null) {
				ExceptionDialog.showException(getShell(), Messages.getMessage("tool.dialog.connect_dialog.connectfail"), t, false);
				return;
			}
			// Copies the connected state from tempSession into orgSession; for a new connection
			// this is the only step that changes orgSession.
			orgSession.reset(tempSession, false);
		} finally {
			closed = false;
			canceled = false;
			running = false;
		}
		// The dialog closes before afterConnected runs, so its warnings and notices open after the
		// login dialog is gone.
		super.okPressed();
		afterConnected(orgSession, shouldNotify);
	}

	/**
	 * Does the connect work for okPressed. For a new connection, the fresh session first copies
	 * orgSession and then takes the form values, so form input overrides stored settings.
	 */
	protected void service() {
		// reconnect or new connect
		Session session = reconnect ? orgSession : new Session();
		tempSession = session;
		try {
			if (reconnect) {
				connectComp.resetSession(session);
				session.reconnect();
			} else {
				session.reset(orgSession, true);
				connectComp.resetSession(session);
				session.setAnonymousNameWithUser(Globals.BMJ);
				session.connect();
			}
		} catch (Exception e) {
			// An error that arrives after the interrupt flag was set is an expected result of the
			// cancel and is not passed on.
			if (!session.getBoolean(SESSION_INTERRUPT)) {
				throw e;
			}
		} finally {
			// close the session if the connection was canceled meanwhile
			if (session.getBoolean(SESSION_INTERRUPT)) {
				MiscUtil.close(session);
				return;
			}
		}
		
	}

    /**
     * Shows the composite's message and returns false when any field is invalid; an empty message
     * means the fields are valid.
     */
    protected boolean checkFields() {
        String checkInfo = connectComp.checkFields(true, true);
        if (StringUtil.isNotEmpty(checkInfo)) {
            SimpleMessageDialog.openError(getShell(), checkInfo);
            return false;
        }
        if (!enableStmtPool) {
        	// Done here so the setting is already in place when service() runs.
        	connectComp.getConnProps().put("StmtPoolSize","0");
        }
        
        return true;
    }
    
    /**
     * Runs the post-login steps in this order: the same-password warning, the login security
     * dialog, listener notification, then the expiry notice. Passing notify as false skips only
     * the listeners.
     */
    public static void afterConnected(Session session, boolean notify) {
        // 连接的时候密码就是用户名，给出警告信息
        if (Globals.JY_CPRZ) {
            // Only the five built-in account names accepted by isSystemUser are checked.
            if (isSystemUser(session.getUserName())) {
                if (StringUtil.equals(session.getUserName(), session.getPassword())) {
                    SimpleMessageDialog.openWarning(Display.getCurrent().getActiveShell(),
                            Messages.getMessage("tool.dialog.connect_dialog.jy_tips_modify_pwd"));
                }
            }
        }
        // Created on every login so that isOutOfDate can be asked; it is opened only under the
        // conditions below.
        LoginSecurityDialog dialog = new LoginSecurityDialog(null, session);
        
        // 如果口令已经过期，则需要提示更改口令
        if (session.getServerSeries() == 5 || Globals.BMJ || dialog.isOutOfDate()) {
            dialog.open();
        }
        
        if (notify) {
            fireSessionOpened(session);
        }
        
        // 查看是否需要口令过期提醒
        if (ToolPreference.isEnableExpireDateLogin()) {
            String expiredDate = session.getSessionMetaData().getExpiredDate();
            Date targerDate = DateUtil.parse(expiredDate, "yyyy-MM-dd");
            Date currentDate = DateUtil.parse(DateUtil.getDate(), "yyyy-MM-dd");
            long daysBetween = DateUtil.daysOfTwoWithTime(currentDate, targerDate); // 距离口令过期还有多少天
            // Both ends are inclusive: with daysBetween 0 or 30 the notice shows, with 31 or a
            // negative value it does not.
            if (0 <= daysBetween && daysBetween <= MAX_POPUP_DAY) {
                StringBuilder databaseIPPort = new StringBuilder();
                String host = session.getHost();
                String port =  session.getPort();
                // When the current connection exposes getHostName or getHostPort, its own host and
                // port replace the session values; any reflection failure keeps the session
                // values.
                try {
                    host = (String)ReflectUtil.executeMethod(session.getCurrentConnection(), "getHostName");
                } catch (Throwable e) {
                    // do nothing
                }
                try {
                    Integer iport = (Integer)ReflectUtil.executeMethod(session.getCurrentConnection(), "getHostPort");
                    if (iport != null) {
                        port = iport.toString();
                    }
                } catch (Throwable e) {
                    // do nothing
                }
                databaseIPPort.append(host);
                databaseIPPort.append(':');
                databaseIPPort.append(port);
                String popupString = Messages.getMessage("com.norrolix.tool.task.expire_date_popup_task.notice_info");
                // The host:port text, the expiry date string and the day count fill the message
                // pattern's three arguments in that order.
                String message = MessageFormat.format(popupString, databaseIPPort, expiredDate, daysBetween);
                SimpleMessageDialog.openInformation(null, message);
            }
        }
    }

    /**
     * Exact, case-sensitive match, so "sysdba" or null returns false.
     */
    public static boolean isSystemUser(String userName) {
        if ("SYS".equals(userName) 
                || "SYSDBA".equals(userName)
                || "SYSAUDITOR".equals(userName)
                || "SYSSSO".equals(userName)
                || "SYSDBO".equals(userName)) {
            return true;
        }
        return false;
    }
	
	/**
	 * Listeners run on the calling thread, in the order they were added.
	 */
	private static void fireSessionOpened(final Session session) {
		for (final ISessionListener sessionListener : sessionListeners) {
			sessionListener.sessionOpened(session);
		}
	}
	
	public static void addSessionListener(ISessionListener sessionListener) {
		sessionListeners.add(sessionListener);
	}
	
	public static void removeSessionListener(ISessionListener sessionListener) {
		sessionListeners.remove(sessionListener);
	}
	
}
