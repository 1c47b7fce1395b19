// Stand-in for the grid column org.eclipse.nebula.widgets.grid.GridColumn (Nebula Grid is not served by any registry): a plain SWT TableColumn.
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.widgets.TableColumn;

/**
 * Column of a CommonGrid.
 */
public class GridColumn extends TableColumn {

	public GridColumn(CommonGrid parent, int style) {
		super(parent, style);
	}

	@Override
	protected void checkSubclass() {
		// subclassing the SWT table column is intended here
	}
}
