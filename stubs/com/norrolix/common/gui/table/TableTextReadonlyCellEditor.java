// Stand-in for the maker's common library class com.norrolix.common.gui.table.TableTextReadonlyCellEditor (not available here): the members this project calls.
package com.norrolix.common.gui.table;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Read-only text cell editor for a CommonTableViewer: shows a fixed text that can be selected and
 * copied but not changed, and stays in its cell.
 */
public class TableTextReadonlyCellEditor extends TextCellEditor {

	public TableTextReadonlyCellEditor(CommonTableViewer viewer, int style, String text) {
		super(viewer.getTable(), style | SWT.READ_ONLY);
		setValue(text == null ? "" : text);
	}

	@Override
	protected void handleDefaultSelection(SelectionEvent event) {
		// nothing to apply: Enter keeps the text shown in its cell
	}

	@Override
	protected void focusLost() {
		// nothing to apply: the text stays shown in its cell when the focus moves on
	}
}
