/*
 * Lets the user pick a database instance found on the local networks. resetInstance asks
 * ConnectDLL about each broadcast address inside a progress task and adds each new instance both
 * to the table and to instList, which keeps every instance found. Typing in the filter rebuilds
 * the table from instList, and the table selection listener fills the detail pane and enables OK.
 * okPressed keeps the selected row, so callers read it with getDBInstance after the dialog closes.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.connect.ConnectDLL;
import com.norrolix.common.connect.ConnectData;
import com.norrolix.common.gui.dialog.AbstractDialog;
import com.norrolix.common.gui.dialog.ProgressDialog;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.model.DBInstance;
import com.norrolix.tool.resource.image.Images;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DBInstanceDialog extends AbstractDialog {
	private Text filterText;
	private Button refreshBtn;
	private DBInstanceTableViewer instTv;
	/**
	 * Kept in a field so the filter and resetInstance can call it directly with a null event,
	 * refreshing the detail pane and OK button after the rows change.
	 */
	private SelectionAdapter instTvListener;
	private Text instText;
	
	/**
	 * Every instance found by the last scan, unfiltered; the filter reads from it and
	 * invalidInstance checks duplicates against it.
	 */
	private List<DBInstance> instList;
	/**
	 * Instance chosen when OK was pressed; it stays null if OK is never pressed or nothing was
	 * selected.
	 */
	private DBInstance inst;

	public DBInstanceDialog(Shell parent) {
		super(parent, SWT.PRIMARY_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.getMessage("tool.dialog.d_b_instance_dialog.chooseinstance")); //$NON-NLS-1$
		newShell.setSize(460, 550);
		newShell.setImage(ImageFactory.getImage(Images.SERVER_ENGINE));
		
		WorkbenchManager.setHelp(newShell, "com.norrolix.manager.DBInstanceDialog");
	}
	
	protected boolean isModalDialog() {
		return true;
	}
	
	protected Control createDialogArea(Composite parent) {		
		Composite comp = (Composite)super.createDialogArea(parent);
		GridLayout gl = new GridLayout(1, false);
		comp.setLayout(gl);

		// The filter row and table go in the first pane and the detail text in the second, sized 7
		// to 3 by the weights set below.
		SashForm form = new SashForm(comp, 516);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		form.setLayoutData(gd);
		
		Composite comp1 = new Composite(form, 4);
		gl = new GridLayout(3, false);
		comp1.setLayout(gl);
		
		Label filterLabel = new Label(comp1, SWT.NONE);
		filterLabel.setText(Messages.getMessage("tool.dialog.d_b_instance_dialog.filter"));
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
		filterLabel.setLayoutData(gd);
		
		filterText = new Text(comp1, SWT.BORDER);
		gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
		filterText.setLayoutData(gd);
		
		refreshBtn = new Button(comp1, SWT.PUSH);
		refreshBtn.setText(Messages.getMessage("tool.dialog.d_b_instance_dialog.refresh"));
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
		refreshBtn.setLayoutData(gd);
		
		instTv = new DBInstanceTableViewer(comp1); 
		// Spans all three columns, so the table sits under the label, the field and the button.
		gd = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		instTv.getTable().setLayoutData(gd);
		
		Composite comp2 = new Composite(form, SWT.NONE);
		gl = new GridLayout(1, false);
		comp2.setLayout(gl);
		
		instText = new Text(comp2, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		instText.setLayoutData(gd);
		
		form.setSashWidth(1);
		form.setWeights(new int[] {7, 3});
		form.layout();
		
		filterText.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				// Matching is a case-insensitive substring test on the full name; an empty filter
				// keeps every instance.
				String filterStr = StringUtil.trimToEmpty(filterText.getText());
				// Rows are rebuilt from instList on each key release, so the filter always works
				// on the whole scan rather than on the rows still shown.
				instTv.remove(instTv.getElements());
				for (DBInstance inst : instList) {
					if (inst.getFullName().toLowerCase().contains(filterStr.toLowerCase())) {
						instTv.add(inst);
					}
				}
				// Brings the detail pane and OK button in line with whatever selection remains
				// after the rebuild.
				instTvListener.widgetSelected(null);
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});
		
		refreshBtn.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clearing the filter first means the new scan is shown in full.
				filterText.setText("");
				resetInstance();
			}
		});
		
		instTvListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Object[] selectElements = instTv.getSelectionElements();
				// No selection clears the details and disables OK; otherwise only the first
				// selected instance is described.
				if (selectElements == null || selectElements.length == 0) {
					instText.setText("");
					getButton(IDialogConstants.OK_ID).setEnabled(false);
				} else {
					instText.setText("");
					DBInstance inst = (DBInstance) selectElements[0];
					instText.append(Messages.getMessage("tool.dialog.d_b_instance_dialog.servername1"));
					instText.append(inst.getHostName());
					instText.append(StringUtil.LINE_SEPARATOR);
					instText.append(Messages.getMessage("tool.dialog.d_b_instance_dialog.instancename1"));
					instText.append(inst.getName());
					instText.append(StringUtil.LINE_SEPARATOR);
					instText.append(Messages.getMessage("tool.dialog.d_b_instance_dialog.ip1"));
					instText.append(inst.getIp());
					instText.append(StringUtil.LINE_SEPARATOR);
					instText.append(Messages.getMessage("tool.dialog.d_b_instance_dialog.port1"));
					instText.append(inst.getPort());
					instText.append(StringUtil.LINE_SEPARATOR);
					instText.append(Messages.getMessage("tool.dialog.d_b_instance_dialog.status1"));
					instText.append(inst.getStatus());
					getButton(IDialogConstants.OK_ID).setEnabled(true);
				}
			}
		};
		instTv.addSelectionListener(instTvListener);
		
		return comp;
	}
	
	protected void afterCreate() {
		super.afterCreate();
		resetInstance();
	}

	/**
	 * Clears the table and the list, then scans inside a progress task; rows are added on the
	 * display thread through syncExec while the task fills instList.
	 */
	private void resetInstance() {
		instTv.remove(instTv.getElements());
		instList = new ArrayList<>();
		ProgressDialog.Task task = new ProgressDialog.Task() {
			// Shared with the syncExec runnable; syncExec waits for that runnable to finish, so it
			// always adds the instance just built.
			private DBInstance dbinst;
			private boolean run = true; 
			
			public void run() {
				int subIp = 0;
				List<String> baddressList = SystemUtil.getBroadcastAddress();
				
				// Broadcast addresses are taken from last to first, and each is turned into an int
				// for the lookup.
				for (int n = baddressList.size() - 1; n >= 0; n--) {
					ConnectData[] connectDatas = null;
					
					subIp = StringUtil.ipToInt(baddressList.get(n));
					connectDatas = ConnectDLL.dll_connect_list_get(subIp);

					// For each result the IP is turned back into text and the port into a string;
					// a nonzero is_active marks the instance active.
					for (int i = 0; i < connectDatas.length; i++) {
						dbinst = new DBInstance(connectDatas[i].getInst_name(), 
								connectDatas[i].getHostname(), 
								StringUtil.intToIp(connectDatas[i].getIp()), 
								String.valueOf(connectDatas[i].getPort()), 
								connectDatas[i].getIs_active() != 0);
						// Skips a result whose IP, port and name all match an instance already
						// found, so each such triple appears once.
						if (invalidInstance(dbinst)) {
							continue;
						}
						Display.getDefault().syncExec(new Runnable() {
							
							@Override
							public void run() {
								instTv.add(dbinst);
							}
						});
						
						instList.add(dbinst);
						
					}
					// Cancel is checked only after a whole address is done, so the current lookup
					// always finishes first.
					if (!run) {
						break;
					}
				}
			}
			
			public void handleException(Throwable t) {
				ExceptionDialog.showException(DBInstanceDialog.this.getShell(), Messages.getMessage("tool.dialog.d_b_instance_dialog.getinstancefail"), t);
			}
			
			public String getTitle() {
				return Messages.getMessage("tool.dialog.d_b_instance_dialog.getinstance");
			}
			
			public String getName() {
				return Messages.getMessage("tool.dialog.d_b_instance_dialog.gettinginstance");
			}
			
			@Override
			public void setCanceled(boolean isCanceled) {
				super.setCanceled(isCanceled);
				// Clears the flag that the run loop checks between addresses.
				run = false;
			}
		};
		// Uses the dialog's own shell once it is visible; before then, as on the first scan from
		// afterCreate, the parent shell hosts the progress dialog.
		ProgressDialog.runWithProgress(getShell() != null && getShell().isVisible() ? getShell() : getParentShell(), task);
		
		// Updates the details and the OK button for the refilled table, which has no selection
		// yet.
		instTvListener.widgetSelected(null);
	}

	/**
	 * Returns true when instList already holds an instance with equal IP, port and name.
	 */
	private boolean invalidInstance(DBInstance dbinst) {
		for (DBInstance inst : instList) {
			if (StringUtil.equals(inst.getIp(), dbinst.getIp()) 
					&& StringUtil.equals(inst.getPort(), dbinst.getPort())
					&& StringUtil.equals(inst.getName(), dbinst.getName())
				) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Stores the first selected row, or null when nothing is selected, before the dialog closes.
	 */
	protected void okPressed() {
		Object[] elements = instTv.getSelectionElements();
		if (elements == null || elements.length == 0) {
			inst = null;
		} else {
			inst = (DBInstance) elements[0];
		}
		super.okPressed();
	}

	public DBInstance getDBInstance() {
		return inst;
	}
	
	/**
	 * Runs the dialog on its own with a new display and event loop, which ends when the shell is
	 * disposed.
	 */
	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		DBInstanceDialog dialog = new DBInstanceDialog(shell);
		dialog.open();
		
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		
		display.dispose();
	}
}
