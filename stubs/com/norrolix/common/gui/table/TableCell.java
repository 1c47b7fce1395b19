// Stand-in for the maker's common library class com.norrolix.common.gui.table.TableCell (not available here): the members this project calls.
package com.norrolix.common.gui.table;

/**
 * Position of one table cell: row index and column index.
 */
public class TableCell {

	private final int row;

	private final int column;

	TableCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
