/*
 * Content-view dialog for one table column value, taking its column metadata from the operator it
 * is given. It supplies a five-row name/value table of column name, type name, nullability, size
 * and scale, and classifies the value as an image when the column's SQL type is BLOB or
 * LONGVARBINARY, or as GIS when it is a STRUCT whose type name starts with SYSGEO.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.model.SQLColumn;

import java.sql.Types;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class TableViewContentDialog extends AbstractViewContentDialog {
	private SQLColumn sqlColumn;

	public TableViewContentDialog(Shell parent, String title, TableViewContentOperator operator, boolean editable) {
		super(parent, title, operator, editable);
		// The column is read once from the operator here; a later setSqlColumn on the operator
		// does not change this dialog.
		sqlColumn = operator.getSqlColumn();
		// Adds RESIZE to whatever shell style the base dialog already uses.
		setShellStyle(super.getShellStyle() | SWT.RESIZE);
	}

	@Override
	public String[][] getElements() {
		// Five rows of two cells: localized label in column 0, column property in column 1.
		String[][] result = new String[5][2];
		result[0][0] = Messages.getMessage("tool.dialog.view_content_dialog.columnname");
		result[0][1] = sqlColumn.getName();
		result[1][0] = Messages.getMessage("tool.dialog.view_content_dialog.datatype");
		result[1][1] = sqlColumn.getTypeName();
		result[2][0] = Messages.getMessage("tool.dialog.view_content_dialog.allownull");
		result[2][1] = sqlColumn.isAllowNull() ? Messages.getMessage("tool.dialog.view_content_dialog.yes")
				: Messages.getMessage("tool.dialog.view_content_dialog.no");

		result[3][0] = Messages.getMessage("tool.dialog.view_content_dialog.size");
		// Numeric size and scale are converted to strings so every cell is text.
		result[3][1] = String.valueOf(sqlColumn.getSize());
		result[4][0] = Messages.getMessage("tool.dialog.view_content_dialog.scale");
		result[4][1] = String.valueOf(sqlColumn.getScale());

		return result;
	}

	@Override
	public String[] getColumnNamesOfElement() {
		return new String[] { Messages.getMessage("tool.dialog.view_content_dialog.name"),
				Messages.getMessage("tool.dialog.view_content_dialog.value") };
	}

	@Override
	public boolean isImage() {
		if (sqlColumn != null) {
			int type = sqlColumn.getType();
			// Only BLOB and LONGVARBINARY count as images; for example a VARBINARY column returns
			// false.
			if (type == Types.BLOB || type == Types.LONGVARBINARY) {
				return true;
			}
		}
		return false;
	}


	@Override
	public boolean isGis() {
		return isGis(sqlColumn);
	}

	@Override
	public boolean isNullOperatorSrc() {
		// True when the operator supplied no column metadata.
		if (sqlColumn == null) {
			return true;
		}
		return false;
	}

	public SQLColumn getSqlColumn() {
		return sqlColumn;
	}

	protected boolean isGis(SQLColumn sqlColumn) {
		// Both checks are needed: a STRUCT type alone is not enough unless the type name also
		// starts with SYSGEO.
		if (sqlColumn != null && sqlColumn.getType() == Types.STRUCT
				&& sqlColumn.getTypeName().startsWith("SYSGEO")) {
			return true;
		}
		return false;
	}
}
