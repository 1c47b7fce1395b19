// Stand-in for the maker's common library class com.norrolix.common.gui.table.TableComboBoxCellEditorExt (not available here): the members this project calls.
package com.norrolix.common.gui.table;

import java.util.Arrays;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.custom.CCombo;

/**
 * Combo-box cell editor for a CommonTableViewer. Its value is the chosen item index (-1 when the
 * user typed a text that is no item); it also takes the cell text as value, so a cell shows its
 * current text when editing starts.
 */
public class TableComboBoxCellEditorExt extends ComboBoxCellEditor {

	public TableComboBoxCellEditorExt(CommonTableViewer viewer, String[] items, int style) {
		super(viewer.getTable(), items, style);
	}

	/**
	 * Text in the combo, which may be typed by the user.
	 */
	public String getText() {
		return ((CCombo) getControl()).getText();
	}

	public void setVisibleItemCount(int count) {
		((CCombo) getControl()).setVisibleItemCount(count);
	}

	@Override
	protected void doSetValue(Object value) {
		if (value instanceof Integer) {
			super.doSetValue(value);
			return;
		}
		// a text value selects the matching item, or stays as typed text
		String text = value == null ? "" : value.toString();
		int index = Arrays.asList(getItems()).indexOf(text);
		super.doSetValue(Integer.valueOf(index));
		if (index < 0) {
			((CCombo) getControl()).setText(text);
		}
	}
}
