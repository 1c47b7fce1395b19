// Stand-in for the maker's common library class com.norrolix.common.gui.table.TableLabelProvider (not available here): the members this project calls.
package com.norrolix.common.gui.table;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of a CommonTableViewer: text and image come from the viewer's column hooks, the
 * background from the row colours set on the viewer.
 */
public class TableLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

	protected CommonTableViewer viewer;

	public TableLabelProvider(CommonTableViewer viewer) {
		this.viewer = viewer;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return viewer.getColumnImage(element, columnIndex);
	}

	public String getColumnText(Object element, int columnIndex) {
		Object text = viewer.getColumnTextPublic(element, columnIndex);
		return text == null ? "" : text.toString();
	}

	public Color getBackground(Object element, int columnIndex) {
		return viewer.getRowColor(element);
	}

	public Color getForeground(Object element, int columnIndex) {
		return null;
	}
}
