// Stand-in for the maker's common library class com.norrolix.common.gui.table.TableCellModifier (not available here): the members this project calls.
package com.norrolix.common.gui.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;

/**
 * Cell modifier of a CommonTableViewer. The column properties are the column indexes as strings;
 * the calls are handed on to the viewer's canModify/modify hooks.
 */
public class TableCellModifier implements ICellModifier {

	protected CommonTableViewer viewer;

	public TableCellModifier(CommonTableViewer viewer) {
		this.viewer = viewer;
	}

	public boolean canModify(Object element, String property) {
		return viewer.isEditable() && viewer.canModify(element, Integer.parseInt(property));
	}

	/**
	 * The text the cell shows, which the text and combo editors of this package take as value.
	 */
	public Object getValue(Object element, String property) {
		Object text = viewer.getColumnTextPublic(element, Integer.parseInt(property));
		return text == null ? "" : text.toString();
	}

	public void modify(Object element, String property, Object value) {
		// JFace passes the table item here, not the element
		if (element instanceof Item) {
			element = ((Item) element).getData();
		}
		if (element == null) {
			return;
		}
		viewer.modify(element, Integer.parseInt(property), value);
	}
}
