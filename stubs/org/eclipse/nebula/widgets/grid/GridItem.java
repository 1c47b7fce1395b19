// Stand-in for the grid row org.eclipse.nebula.widgets.grid.GridItem (Nebula Grid is not served by any registry): a plain SWT TableItem.
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.widgets.TableItem;

/**
 * Row of a CommonGrid; its data is the row element.
 */
public class GridItem extends TableItem {

	public GridItem(CommonGrid parent, int style, int index) {
		super(parent, style, index);
	}

	public GridItem(CommonGrid parent, int style) {
		super(parent, style);
	}

	@Override
	protected void checkSubclass() {
		// subclassing the SWT table item is intended here
	}
}
