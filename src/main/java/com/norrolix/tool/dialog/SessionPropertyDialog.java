/*
 * Shows a resizable, primary-modal dialog with the properties of one Session: connect time,
 * whether a password is set, host, port, user name, packet size, connect timeout, network
 * encryption and language. initTableViewer builds nine three-value SQLRow objects, name, value and
 * description, from the session and its metadata. The table shows only the first two values, and
 * selecting a row writes its name in bold plus its description into the read-only text box below.
 * A single OK button labeled as close dismisses the dialog.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.common.GUIConstant;
import com.norrolix.common.gui.dialog.AbstractDialog;
import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.util.DateUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.resource.image.Images;

import java.util.Date;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SessionPropertyDialog extends AbstractDialog {
	/**
	 * Source of every value displayed; read only in initTableViewer.
	 */
	private Session session;

	public SessionPropertyDialog(Shell parent, Session session) {
		super(parent);
		this.session = session;

		// RESIZE lets the user widen the fixed 590x500 shell set in configureShell.
		setShellStyle(SWT.DIALOG_TRIM | SWT.PRIMARY_MODAL | SWT.RESIZE);
	}

	/**
	 * Only one button is created, with OK_ID, so pressing it ends the dialog like a normal OK.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
				Messages.getMessage("tool.dialog.session_property_dialog.close"), true);
	}

	/**
	 * Builds the content with zero margins and spacing, then fills the dialogArea and buttonBar
	 * fields in that order so the buttons appear below the property area.
	 */
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		applyDialogFont(composite);
		initializeDialogUnits(composite);

		dialogArea = createDialogArea(composite);
		buttonBar = createButtonBar(composite);

		return composite;
	}

	protected void configureShell(Shell newShell) {
		// Size is set before super.configureShell so the base class sees it when configuring the
		// shell.
		newShell.setSize(590, 500);
		newShell.setText(Messages.getMessage("tool.dialog.session_property_dialog.connectionproperty"));
		newShell.setImage(ImageFactory.getImage(Images.CONNECT));
		super.configureShell(newShell);
		// Attaches the context help id for this dialog to the shell.
		WorkbenchManager.setHelp(newShell, "com.norrolix.base.SessionPropertyDialog");
	}

	protected Control createDialogArea(Composite parent) {
		Composite rootContainer = (Composite) super.createDialogArea(parent);
		Label title = new Label(rootContainer, SWT.NONE);
		title.setText(Messages.getMessage("tool.dialog.session_property_dialog.curconnectionproperty"));
		title.setFont(JFaceResources.getBannerFont());
		GridData titleGridData = new GridData(GridData.FILL_HORIZONTAL);
		titleGridData.verticalIndent = GUIConstant.VERTICAL_SMALL_SPACING;
		// A small widthHint keeps a long title from forcing the dialog wider; FILL_HORIZONTAL
		// still stretches it.
		titleGridData.widthHint = 20;
		title.setLayoutData(titleGridData);

		Label centerSeperator1 = new Label(rootContainer, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.FLAT);
		GridData gridDataSep = new GridData(GridData.FILL_HORIZONTAL);
		gridDataSep.verticalIndent = GUIConstant.VERTICAL_SMALL_SPACING;
		centerSeperator1.setLayoutData(gridDataSep);

		Composite centerComposite = new Composite(rootContainer, SWT.NULL);
		centerComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gridLayout0 = new GridLayout();
		gridLayout0.marginWidth = 0;
		gridLayout0.marginHeight = 0;
		centerComposite.setLayout(gridLayout0);

		final CommonTableViewer tableViewer = new CommonTableViewer(centerComposite, SWT.SINGLE | SWT.FULL_SELECTION
				| SWT.BORDER | SWT.V_SCROLL) {
			@Override
			public boolean isHeaderVisible() {
				return false;
			}

			@Override
			public boolean isRowHeaderVisible() {
				return false;
			}

			@Override
			protected int getColumnStyle(int columnIndex) {
				return SWT.LEFT;
			}

			@Override
			protected int getColumnWidth(int columnIndex) {
				// Each visible column is 270 pixels, so the two columns together nearly fill the
				// 590-pixel shell.
				return 270;
			}

			@Override
			protected Object getColumnText(Object element, int columnIndex) {
				SQLRow row = (SQLRow) element;
				// Only column indexes 0 and 1 are requested because setElements passes two
				// headers, so the description in index 2 never appears in the table.
				return row.getValue(columnIndex);
			}
		};
		GridData gridData = new GridData(GridData.FILL_BOTH);
		tableViewer.getTable().setLayoutData(gridData);

		Label centerSeperator2 = new Label(rootContainer, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.FLAT);
		centerSeperator2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Read-only box that shows the description of the selected row; its background matches the
		// container so it reads as a label.
		final StyledText descText = new StyledText(rootContainer, SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY);
		descText.setBackground(rootContainer.getBackground());
		descText.setFont(JFaceResources.getTextFont());
		GridData gridData_1 = new GridData(GridData.FILL_HORIZONTAL);
		gridData_1.heightHint = 60;
		descText.setLayoutData(gridData_1);

		Label centerSeperator3 = new Label(rootContainer, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.FLAT);
		centerSeperator3.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Uses the first selected element; the table is SWT.SINGLE, so there is at most
				// one.
				SQLRow currentRow = (SQLRow) tableViewer.getSelectionElements()[0];
				descText.setText("");
				descText.append(currentRow.getValue(0).toString());
				// The bold range covers only the name, for example offsets 0 to 4 for a
				// four-character name, because it is applied before the newline and description
				// are appended.
				StyleRange style = new StyleRange(0, currentRow.getValue(0).toString().length(), null, null, SWT.BOLD);
				descText.setStyleRange(style);
				descText.append("\n");
				descText.append(currentRow.getValue(2).toString());
			}
		});

		initTableViewer(tableViewer);
		return rootContainer;
	}

	private void initTableViewer(CommonTableViewer tableViewer) {
		Session.SessionMetaData metaData = session.getSessionMetaData();
		// Nine rows, one per property, each with three values: label, value, description.
		SQLRow[] rows = new SQLRow[9];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new SQLRow(3);
		}
		// Index 0 of strYN is the yes text and index 1 the no text used for the encryption row.
		String strY = StringUtil.strYN[0];
		String strN = StringUtil.strYN[1];

		rows[0].setValue(0, Messages.getMessage("tool.dialog.session_property_dialog.row0column0"));
		// The connect time is turned into a Date and formatted by DateUtil for display.
		rows[0].setValue(1, DateUtil.getDateTime(new Date(session.getConnectTime())));
		rows[0].setValue(2, Messages.getMessage("tool.dialog.session_property_dialog.row0column2"));
		rows[1].setValue(0, Messages.getMessage("tool.dialog.session_property_dialog.row1column0"));
		// Shows one message when the password is empty and the other when it is set, so the
		// password itself is never displayed.
		rows[1].setValue(
				1,
				StringUtil.isEmpty(session.getPassword()) ? Messages
						.getMessage("tool.dialog.session_property_dialog.row1column1value1")
						: Messages.getMessage("tool.dialog.session_property_dialog.row1column1value2"));
		rows[1].setValue(2, Messages.getMessage("tool.dialog.session_property_dialog.row1column2"));

		rows[2].setValue(0, Messages.getMessage("tool.dialog.session_property_dialog.row2column0"));
		rows[2].setValue(1, session.getHost());
		rows[2].setValue(2, Messages.getMessage("tool.dialog.session_property_dialog.row2column2"));

		rows[3].setValue(0, Messages.getMessage("tool.dialog.session_property_dialog.row3column0"));
		rows[3].setValue(1, session.getPort());
		rows[3].setValue(2, Messages.getMessage("tool.dialog.session_property_dialog.row3column2"));

		rows[4].setValue(0, Messages.getMessage("tool.dialog.session_property_dialog.row4column0"));
		// When Globals.BMJ is set, two ellipsis characters are shown instead of the user name.
		if (Globals.BMJ) {
			rows[4].setValue(1, "\u2026\u2026");
		} else {
			rows[4].setValue(1, session.getUserName());
		}
		rows[4].setValue(2, Messages.getMessage("tool.dialog.session_property_dialog.row4column2"));

		rows[5].setValue(0, Messages.getMessage("tool.dialog.session_property_dialog.row5column0"));
		rows[5].setValue(1, metaData.getNetworkPacketSize());
		rows[5].setValue(2, Messages.getMessage("tool.dialog.session_property_dialog.row5column2"));

		rows[6].setValue(0, Messages.getMessage("tool.dialog.session_property_dialog.row6column0"));
		rows[6].setValue(1, metaData.getConnectTimeout());
		rows[6].setValue(2, Messages.getMessage("tool.dialog.session_property_dialog.row6column2"));

		rows[7].setValue(0, Messages.getMessage("tool.dialog.session_property_dialog.row7column0"));
		rows[7].setValue(1, metaData.isNetworkEncypted() ? strY : strN);
		rows[7].setValue(2, Messages.getMessage("tool.dialog.session_property_dialog.row7column2"));

		rows[8].setValue(0, Messages.getMessage("tool.dialog.session_property_dialog.row8column0"));
		rows[8].setValue(1, metaData.getLanguage());
		rows[8].setValue(2, Messages.getMessage("tool.dialog.session_property_dialog.row8column2"));

		// Two empty headers give the table two columns; the headers are hidden by isHeaderVisible
		// returning false.
		tableViewer.setElements(new String[] { "", "" }, rows);
	}
}
