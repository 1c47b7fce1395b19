package com.norrolix.tool.dialog;

import com.norrolix.common.gui.dialog.AbstractDialog;
import com.norrolix.common.gui.text.HtmlText;
import com.norrolix.common.gui.util.ColorFactory;
import com.norrolix.common.gui.util.FontFactory;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.gui.util.WebBrowser;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.help.HelpSystem;
import com.norrolix.tool.resource.image.Images;
import com.norrolix.tool.util.VersionUtil;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class AboutDialog extends AbstractDialog {
	private Image contentImage;
	private String toolName;

	public AboutDialog(Shell parentShell, Image contentImage, String toolName) {
		super(parentShell);
		this.contentImage = contentImage;
		this.toolName = toolName;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.getMessage("tool.dialog.about_dialog.about"));
		// When a workbench is running, help goes through it; otherwise it goes through HelpSystem
		// with a different context id, so the dialog also works without a workbench.
		if (WorkbenchManager.getWorkbench() != null) {
			WorkbenchManager.setHelp(shell, "com.norrolix.base.AboutDialog");
		} else {
			HelpSystem.setHelp(shell, "com.norrolix.dbca.AboutDialog");
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is created, and it is the default button.
		super.createButton(parent, IDialogConstants.OK_ID, Messages.getMessage("tool.dialog.about_dialog.ok"), true);
	}

	protected Control createDialogArea(Composite parent) {
		Composite topContainer = (Composite) super.createDialogArea(parent);

		// Two columns with no margins or spacing, so the banner and the white background run to
		// the dialog's edges.
		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		topContainer.setLayout(layout);
		topContainer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		topContainer.setBackground(ColorFactory.getColor(255, 255, 255));

		// 图片
		Label imageLabel = new Label(topContainer, SWT.NULL);
		GridData data = new GridData();
		// The banner spans both columns.
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.BEGINNING;
		// The banner does not grab extra width, so surplus horizontal space goes to the text cell
		// below.
		data.grabExcessHorizontalSpace = false;
		data.horizontalSpan = 2;
		imageLabel.setLayoutData(data);
		imageLabel.setImage(this.contentImage);

		// 数据库标志图片
		Label dbImage = new Label(topContainer, SWT.NULL);
		dbImage.setImage(ImageFactory.getImage(Images.DATABASE_LOGO));
		data = new GridData();
		dbImage.setLayoutData(data);
		// The logo gets a white background only when Globals.DM8 is set and the OS code is neither
		// 5 nor 4. The text below uses the same OS test without the DM8 condition.
		if (Globals.DM8 && SystemUtil.getOS() != 5 && SystemUtil.getOS() != 4) {
			dbImage.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		}

		// 文本
		data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		HtmlText text = new HtmlText(topContainer, SWT.FLAT | SWT.WRAP | SWT.READ_ONLY | SWT.MULTI) {
			// A clicked link opens in a web browser; a malformed href or any other failure is only
			// printed, and the dialog stays open.
			public void openLink(String href) {
				try {
					WebBrowser.openURL(new URL(href));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// Removing the caret keeps the read-only text from showing a cursor.
		text.setCaret(null);
		if (SystemUtil.getOS() != 5 && SystemUtil.getOS() != 4) {
			text.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		}
		text.setText(getAboutContent());

		// The text uses a font built from the first FontData of the JFace default font, so it
		// follows the platform's dialog font settings.
		FontData fd = JFaceResources.getDefaultFont().getFontData()[0];
		Font font = FontFactory.getFont(fd);
		text.setFont(font);
		text.setLayoutData(data);
		text.setAlignment(SWT.RIGHT);
		return topContainer;
	}

	private String getAboutContent() {
		StringBuffer content = new StringBuffer(128);
		String buildDate = VersionUtil.getBuildDate();
		String yearStr = "2022";
		if (buildDate.length() > 4 && StringUtil.isInteger(buildDate.substring(0, 4))) {
			yearStr = buildDate.substring(0, 4);
		}
		String version = Globals.DM_CLIENT_FULL_VERSION;
		// When Globals.YD_DPC is set and the tool name equals the localized dts title, ignoring
		// case, every occurrence of one version marker in the string is replaced with another.
		if (Globals.YD_DPC
				&& StringUtil.equalsIgnoreCase(toolName, Messages.getMessage("tool.command.about_handler.dts"))) {
			version = version.replace("V8", "V1.0");
		}
		content.append("<html><br/>").append("<p>").append(this.toolName).append(" ").append(version)
				.append("   </p>").append("<br/><br/>").append("<p> ")
				.append(Messages.getMessage("tool.dialog.about_dialog.copyright", new Object[] { yearStr }))
				.append("   </p>").append("<br/><br/>");
		// The vendor link is appended only when Globals.DISABLE_JUMP is false.
		if (!Globals.DISABLE_JUMP) {
			content.append(
					"<a href=\"http://www.vendor.example\"><font color=\"#000080\">http://www.vendor.example   </font></a>");
		}
		content.append("</html>");
		return content.toString();
	}
}
