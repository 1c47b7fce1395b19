/*
 * Shows DBInstance objects in a read-only, sortable table with five columns: host name, instance
 * name, IP, port and status. Each callback uses the column index to choose which DBInstance getter
 * supplies the cell. The first column carries a running or stopped icon based on isActive, and the
 * status column is centered.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.model.DBInstance;
import com.norrolix.tool.resource.image.Images;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

class DBInstanceTableViewer extends CommonTableViewer {
	private final String[] columnNames = new String[] { Messages.getMessage("tool.dialog.d_b_instance_dialog.servername2"),
			Messages.getMessage("tool.dialog.d_b_instance_dialog.instancename2"),
			Messages.getMessage("tool.dialog.d_b_instance_dialog.ip2"),
			Messages.getMessage("tool.dialog.d_b_instance_dialog.port2"),
			Messages.getMessage("tool.dialog.d_b_instance_dialog.status2") };

	public DBInstanceTableViewer(Composite parent) {
		super(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		initTableViewer();
	}

	private void initTableViewer() {
		setElements(columnNames, null);
		setSortable(true);
	}

	protected int getColumnStyle(int columnIndex) {
		// Index 4 is the status column.
		if (columnIndex == 4) {
			return SWT.CENTER;
		}
		return SWT.LEFT;
	}

	public boolean isRowHeaderVisible() {
		return false;
	}

	protected boolean canModify(Object element, int columnIndex) {
		return false;
	}

	protected Object getColumnText(Object element, int columnIndex) {
		String text = "";
		DBInstance dbInst = (DBInstance) element;

		// An index outside 0 to 4 gives an empty string.
		switch (columnIndex) {
		case 0:
			text = dbInst.getHostName();
			break;
		case 1:
			text = dbInst.getName();
			break;
		case 2:
			text = dbInst.getIp();
			break;
		case 3:
			text = dbInst.getPort();
			break;
		case 4:
			text = dbInst.getStatus();
			break;
		}
		return text;
	}

	protected Image getColumnImage(Object element, int columnIndex) {
		DBInstance inst = (DBInstance) element;
		if (columnIndex == 0) {
			// Only the host column has an icon; every other column returns null.
			return ImageFactory.getImage(inst.isActive() ? Images.SERVER_ENGINE_RUN : Images.SERVER_ENGINE_STOP);
		}
		return null;
	}
	
	@Override
	protected int getColumnWidth(int columnIndex) {
		// Port and status get a fixed width of 60; the other columns keep the default width.
		if (columnIndex == 3 || columnIndex == 4) {
			return 60;
		}
		return super.getColumnWidth(columnIndex);
	}
}
