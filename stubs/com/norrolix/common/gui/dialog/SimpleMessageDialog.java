// Stand-in for the maker's common library class com.norrolix.common.gui.dialog.SimpleMessageDialog (not available here): the members this project calls.
package com.norrolix.common.gui.dialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Message box with an SWT icon (SWT.ICON_ERROR, ICON_INFORMATION, ICON_QUESTION, ICON_WARNING),
 * a message and custom buttons; open() returns the id of the button pressed, or the default
 * button's id when the box is closed otherwise. The static helpers open the usual kinds.
 */
public class SimpleMessageDialog extends IconAndMessageDialog {

	private final int iconStyle;

	private final String[] buttonLabels;

	private final int[] buttonIds;

	private final int defaultButtonId;

	private String title;

	/**
	 * @param iconStyle one of SWT.ICON_ERROR, ICON_INFORMATION, ICON_QUESTION, ICON_WARNING
	 * @param buttonLabels the button texts
	 * @param buttonIds the id of each button, returned by open()
	 * @param defaultButtonId the id of the default button
	 */
	public SimpleMessageDialog(Shell parentShell, int iconStyle, String message, String[] buttonLabels,
			int[] buttonIds, int defaultButtonId) {
		super(parentShell);
		this.iconStyle = iconStyle;
		this.message = message == null ? "" : message;
		this.buttonLabels = buttonLabels;
		this.buttonIds = buttonIds;
		this.defaultButtonId = defaultButtonId;
		setReturnCode(defaultButtonId);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title != null ? title : defaultTitle(iconStyle));
	}

	protected Image getImage() {
		if ((iconStyle & SWT.ICON_ERROR) != 0) {
			return getErrorImage();
		}
		if ((iconStyle & SWT.ICON_WARNING) != 0) {
			return getWarningImage();
		}
		if ((iconStyle & SWT.ICON_QUESTION) != 0) {
			return getQuestionImage();
		}
		if ((iconStyle & SWT.ICON_INFORMATION) != 0) {
			return getInfoImage();
		}
		return null;
	}

	protected Control createDialogArea(Composite parent) {
		createMessageArea(parent);
		// an empty area below the message, spanning the icon and message columns
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		data.heightHint = 0;
		composite.setLayoutData(data);
		return composite;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		for (int i = 0; i < buttonIds.length; i++) {
			createButton(parent, buttonIds[i], buttonLabels[i], buttonIds[i] == defaultButtonId);
		}
	}

	protected void buttonPressed(int buttonId) {
		setReturnCode(buttonId);
		close();
	}

	protected void handleShellCloseEvent() {
		// closing the box answers with the default button
		setReturnCode(defaultButtonId);
		close();
	}

	/**
	 * Opens a box with the given buttons.
	 * 
	 * @return the id of the button pressed
	 */
	public static int openCustom(Shell parent, int iconStyle, String title, String message, String[] buttonLabels,
			int[] buttonIds, int defaultButtonId) {
		SimpleMessageDialog dialog = new SimpleMessageDialog(parent, iconStyle, message, buttonLabels, buttonIds,
				defaultButtonId);
		dialog.title = title;
		return dialog.open();
	}

	public static void openError(Shell parent, String message) {
		openOk(parent, SWT.ICON_ERROR, message);
	}

	/**
	 * Shows message and what t says (when it adds to the message).
	 * 
	 * @return the id of the button pressed
	 */
	public static int openError(Shell parent, String message, Throwable t) {
		String text = message == null ? "" : message.trim();
		if (t != null) {
			String detail = t.getMessage() != null ? t.getMessage().trim() : t.toString();
			if (text.length() == 0) {
				text = detail;
			} else if (!text.equals(detail) && detail.length() > 0) {
				text = text + "\n\n" + detail;
			}
		}
		return openOk(parent, SWT.ICON_ERROR, text);
	}

	public static void openInformation(Shell parent, String message) {
		openOk(parent, SWT.ICON_INFORMATION, message);
	}

	public static void openWarning(Shell parent, String message) {
		openOk(parent, SWT.ICON_WARNING, message);
	}

	/**
	 * Asks a Yes/No question; closing the box answers No.
	 * 
	 * @return true for Yes
	 */
	public static boolean openQuestion(Shell parent, String message) {
		int answer = new SimpleMessageDialog(parent, SWT.ICON_QUESTION, message,
				new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL},
				new int[] {IDialogConstants.YES_ID, IDialogConstants.NO_ID}, IDialogConstants.NO_ID).open();
		return answer == IDialogConstants.YES_ID;
	}

	private static int openOk(Shell parent, int iconStyle, String message) {
		return new SimpleMessageDialog(parent, iconStyle, message, new String[] {IDialogConstants.OK_LABEL},
				new int[] {IDialogConstants.OK_ID}, IDialogConstants.OK_ID).open();
	}

	private static String defaultTitle(int iconStyle) {
		if ((iconStyle & SWT.ICON_ERROR) != 0) {
			return JFaceResources.getString("error"); //$NON-NLS-1$
		}
		if ((iconStyle & SWT.ICON_WARNING) != 0) {
			return JFaceResources.getString("warning"); //$NON-NLS-1$
		}
		if ((iconStyle & SWT.ICON_QUESTION) != 0) {
			return JFaceResources.getString("question"); //$NON-NLS-1$
		}
		return JFaceResources.getString("info"); //$NON-NLS-1$
	}
}
