/*
 * Shows a session's login-security details: host and time of the last successful and failed
 * logins, the failure count, and the password's expiry state. The constructor makes the session
 * current and reads every value up front, from the session metadata and, by reflection, from the
 * connection's grace-time and lifetime-remainder methods. createDialogArea builds caption/value
 * label pairs inside a scrolled composite, creating only the rows that apply, and init then fills
 * in whichever labels exist. show() and isOutOfDate() read the loaded values to report whether
 * failed attempts were recorded and whether the password counts as expired.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.dialog.AbstractTitleAreaDialog;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.gui.util.SWTUtility;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.util.ReflectUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.resource.image.Images;

import java.sql.Connection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class LoginSecurityDialog extends AbstractTitleAreaDialog {
	/**
	 * Value labels; the five login-history labels stay null when those rows are skipped, which
	 * init checks before using them.
	 */
	private Label lastSuccessIpLabel;
	private Label lastSuccessTimeLabel;
	private Label lastFailedIpLabel;
	private Label lastFailedTimeLabel;
	private Label failAttempsLabel;
	private Label pwdLifeTimeLabel;
	private Label pwdLifeTimeRemainderLabel;
	private Label pwdGraceTimeRemainderLabel;

	private String lastLoginIp;
	private String lastLoginTime;
	private String lastFailedAttemptIp;
	private String lastFailedAttemptTime;
	private String failedAttempt;

	/**
	 * Remaining password lifetime and grace time, read by reflection; their signs decide which
	 * rows appear and how the password state is shown.
	 */
	private Short pwdLifeTimeRemainder;
	private Integer pwdGraceTimeRemainder;
	private Session session;

	public LoginSecurityDialog(Shell parentShell, Session session) {
		super(parentShell, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.PRIMARY_MODAL);
		this.session = session;
		Connection conn = session.getConnection();
		// Makes this session the current one for code that reads SessionContext.
		SessionContext.setCurrentSession(session);
		Object obj = session.getSessionMetaData().getLastLoginIP();
		// Missing history values become empty strings, so their labels show blank text.
		if (obj != null) {
			lastLoginIp = obj.toString();
		} else
			lastLoginIp = "";
		obj = session.getSessionMetaData().getLastLoginTime();
		if (obj != null) {
			lastLoginTime = obj.toString();
		} else
			lastLoginTime = "";
		obj = session.getSessionMetaData().getLastFailedAttemptIp();
		if (obj != null) {
			lastFailedAttemptIp = obj.toString();
		} else
			lastFailedAttemptIp = "";
		obj = session.getSessionMetaData().getLastFailedAttemptTime();
		if (obj != null) {
			lastFailedAttemptTime = obj.toString();
		} else
			lastFailedAttemptTime = "";
		obj = session.getSessionMetaData().getFailedAttempts();
		failedAttempt = obj.toString();
		// Calls getGraceTimeRemainder on the connection by name; the result must be an Integer or
		// the cast fails.
		pwdGraceTimeRemainder = (Integer) ReflectUtil.executeMethod(conn, "getGraceTimeRemainder");
		// Calls nonStandardInterface(String) with "lifeTimeRemainder"; the result must be a Short.
		pwdLifeTimeRemainder = (Short) ReflectUtil.executeMethod(conn, "nonStandardInterface",
				new Class[]{String.class}, new String[]{"lifeTimeRemainder"});
	}
	/**
	 * 判断登录安全信息对话框是否有必要显示
	 * 
	 * @return 判断登录安全信息对话框是否有必要显示
	 */
	public boolean show() {
		try {
			// A count of "3" gives true, while "0" or a negative count gives false; a count that
			// does not parse as an integer also gives false.
			if (Integer.valueOf(failedAttempt) <= 0) {
				return false;
			}
            return true;
        } catch (NumberFormatException e) {
		}
		return false;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.getMessage("tool.dialog.login_security_dialog.loginsecinfo"));
		// Fixed size of 550 by 480, centered on screen; content that does not fit scrolls
		// vertically.
		shell.setSize(550, 480);
		shell.setImage(ImageFactory.getImage(Images.CONNECT));
		SWTUtility.centerShell(shell);
		WorkbenchManager.setHelp(shell, "com.norrolix.base.LoginSecurityDialog");
	}

	/**
	 * Only an OK button is created, and it is the default.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButton(parent, IDialogConstants.OK_ID, Messages.getMessage("tool.dialog.login_security_dialog.ok"),
				true);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite tmpContainer = (Composite) super.createDialogArea(parent);

		ScrolledComposite scComp = new ScrolledComposite(tmpContainer, SWT.V_SCROLL);
		
		Composite container = SWTUtility.initScrolledComposite(scComp);

		setMessage(Messages.getMessage("tool.dialog.login_security_dialog.loginsecinfo"), IMessageProvider.NONE);
		// Two columns: each row holds a caption followed by its value.
		GridLayout layout = new GridLayout(2, false);
		layout.verticalSpacing = 20;
		layout.horizontalSpacing = 20;
		layout.marginHeight = 10;
		layout.marginWidth = 10;

		Composite rootContainer = new Composite(container, SWT.NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		rootContainer.setLayoutData(gridData);
		rootContainer.setLayout(layout);
		// The five login-history rows appear only for server series 5 or when Globals.BMJ is set.
		if (session.getServerSeries() == 5 || Globals.BMJ) {
			Label lastLoginIpCaption = new Label(rootContainer, SWT.NONE);
			lastLoginIpCaption.setText(Messages.getMessage("tool.dialog.login_security_dialog.preloginhost"));
			lastSuccessIpLabel = new Label(rootContainer, SWT.NONE);

			Label lastLoginTimeCaption = new Label(rootContainer, SWT.NONE);
			lastLoginTimeCaption.setText(Messages.getMessage("tool.dialog.login_security_dialog.prelogindate"));
			lastSuccessTimeLabel = new Label(rootContainer, SWT.NONE);

			Label lastFailedIpCaption = new Label(rootContainer, SWT.NONE);
			lastFailedIpCaption.setText(Messages.getMessage("tool.dialog.login_security_dialog.prefailedattempthost"));
			lastFailedIpLabel = new Label(rootContainer, SWT.NONE);

			Label lastFailedTimeCaption = new Label(rootContainer, SWT.NONE);
			lastFailedTimeCaption.setText(Messages.getMessage("tool.dialog.login_security_dialog.prefailedattemptdate"));
			lastFailedTimeLabel = new Label(rootContainer, SWT.NONE);

			Label failAttempsCaption = new Label(rootContainer, SWT.NONE);
			failAttempsCaption.setText(Messages.getMessage("tool.dialog.login_security_dialog.loginfailtimes"));
			failAttempsLabel = new Label(rootContainer, SWT.NONE);
		}
		// The password-state row is always present; the lifetime row needs a remainder of zero or
		// more, and the grace row needs a positive remainder.
		Label pwdExpiredCaption = new Label(rootContainer, SWT.NONE);
		pwdExpiredCaption.setText(Messages.getMessage("tool.dialog.login_security_dialog.pwdexceed"));
		pwdLifeTimeLabel = new Label(rootContainer, SWT.NONE);
		if (pwdLifeTimeRemainder >= 0) {
			Label pwdLifeTimeCaption = new Label(rootContainer, SWT.NONE);
			pwdLifeTimeCaption.setText(Messages.getMessage("tool.dialog.login_security_dialog.pwdlifetime"));
			pwdLifeTimeRemainderLabel = new Label(rootContainer, SWT.NONE);
		}
		if (pwdGraceTimeRemainder > 0) {
			Label pwdGraceTimeCaption = new Label(rootContainer, SWT.NONE);
			pwdGraceTimeCaption.setText(Messages.getMessage("tool.dialog.login_security_dialog.pwdlimitperiod"));
			pwdGraceTimeRemainderLabel = new Label(rootContainer, SWT.NONE);
		}
		// Texts are filled in before the scrolled composite is given its content.
		init();
		SWTUtility.setScrolledCompositeContent(scComp, container);
		return tmpContainer;
	}

	private void init() {
		if (lastSuccessIpLabel != null) {
			lastSuccessIpLabel.setText(lastLoginIp);
		}
		if (lastSuccessTimeLabel != null) {
			lastSuccessTimeLabel.setText(lastLoginTime);
		}
		if (lastFailedIpLabel != null) {
			lastFailedIpLabel.setText(lastFailedAttemptIp);
		}
		if (lastFailedTimeLabel != null) {
			lastFailedTimeLabel.setText(lastFailedAttemptTime);
		}
		if (failAttempsLabel != null) {
			failAttempsLabel.setText(failedAttempt);
		}
		// A lifetime remainder of zero or more is shown in green, e.g. 30 shows "30".
		if (pwdLifeTimeRemainder >= 0) {
			Color green = new Color(this.getShell().getDisplay(), 0, 255, 0);
			pwdLifeTimeRemainderLabel.setText(String.valueOf(pwdLifeTimeRemainder));
			pwdLifeTimeRemainderLabel.setForeground(green);
		}
		// A negative grace remainder shows "out of date" in red; a positive one, e.g. 5, shows
		// "out of date" plus "5", both in red; zero shows "not out of date".
		if (pwdGraceTimeRemainder < 0) {
			Color red = new Color(this.getShell().getDisplay(), 255, 0, 0);
			pwdLifeTimeLabel.setText(Messages.getMessage("tool.dialog.login_security_dialog.outofdate"));
			pwdLifeTimeLabel.setForeground(red);
		} else if (pwdGraceTimeRemainder > 0) {
			Color red = new Color(this.getShell().getDisplay(), 255, 0, 0);
			pwdLifeTimeLabel.setText(Messages.getMessage("tool.dialog.login_security_dialog.outofdate"));
			pwdLifeTimeLabel.setForeground(red);
			pwdGraceTimeRemainderLabel.setText(String.valueOf(pwdGraceTimeRemainder));
			pwdGraceTimeRemainderLabel.setForeground(red);
		} else {
			pwdLifeTimeLabel.setText(Messages.getMessage("tool.dialog.login_security_dialog.notoutofdate"));
		}

	}

	/**
	 * 判断当前密码是否过期
	 * 
	 * @return 当前密码是否过期
	 */
	public boolean isOutOfDate() {
		// Any nonzero grace remainder, positive or negative, counts as expired, matching the "out
		// of date" label set by init; zero means not expired.
		if (pwdGraceTimeRemainder != 0)
			return true;
		return false;
	}

}
