// Stand-in for the grid widget org.eclipse.nebula.widgets.grid.CommonGrid (Nebula Grid is not served by any registry): a plain SWT Table with the members this project calls.
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * Grid over a plain SWT table; its rows are GridItems and its columns GridColumns.
 */
public class CommonGrid extends Table {

	public CommonGrid(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Row at the given index (the grid has no tree rows, so every row is a root row).
	 */
	public GridItem getRootItem(int index) {
		return (GridItem) getItem(index);
	}

	@Override
	protected void checkSubclass() {
		// subclassing the SWT table is intended here
	}
}
