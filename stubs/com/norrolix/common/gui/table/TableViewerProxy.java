// Stand-in for the JFace viewer behind the maker's com.norrolix.common.gui.table.CommonTableViewer (not available here; the real type name is unknown): a TableViewer over the CommonGrid.
package com.norrolix.common.gui.table;

import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerRow;
import org.eclipse.nebula.widgets.grid.CommonGrid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Item;

/**
 * JFace table viewer that CommonTableViewer exposes as its proxy: it makes GridItem rows and lets
 * the owning viewer associate items and report selection changes.
 */
public class TableViewerProxy extends TableViewer {

	TableViewerProxy(CommonGrid grid) {
		super(grid);
	}

	@Override
	protected ViewerRow internalCreateNewRowPart(int style, int rowIndex) {
		// rows are GridItems so that CommonGrid.getRootItem can hand them out
		CommonGrid grid = (CommonGrid) getTable();
		GridItem item = rowIndex >= 0 ? new GridItem(grid, style, rowIndex) : new GridItem(grid, style);
		return getViewerRowFromItem(item);
	}

	@Override
	protected void associate(Object element, Item item) {
		super.associate(element, item);
	}

	/**
	 * Tells the selection-changed listeners about a selection made on the table directly.
	 */
	void fireSelectionChanged() {
		fireSelectionChanged(new SelectionChangedEvent(this, getSelection()));
	}
}
