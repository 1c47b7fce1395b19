package com.norrolix.tool.transport.support;

/**
 * A batch of rows passed through the queue between the reading and the writing task of an
 * export or import. An item holding no row marks the start or the end of the data.
 */
public class BufItem {

	private final Object[] items;

	private int rowCount = 0;

	/**
	 * @param capacity rows the batch holds when full
	 */
	public BufItem(int capacity) {
		// A capacity of 0 or less still gives room for one row, so every batch can take at least
		// one row.
		items = new Object[Math.max(capacity, 1)];
	}

	/**
	 * Adds a row (an SQLRow when exporting, an Object[] or String[] when importing).
	 */
	public void putItem(Object item) {
		// A full batch refuses further rows instead of growing.
		if (rowCount == items.length) {
			throw new IllegalStateException("BufItem is full: " + items.length);
		}
		items[rowCount++] = item;
	}

	public Object getItem(int index) {
		// Slots past rowCount are never read, even though the array has room for them.
		if (index >= rowCount) {
			throw new IndexOutOfBoundsException(index + " >= " + rowCount);
		}
		return items[index];
	}

	public int getRowCount() {
		return rowCount;
	}

	public boolean isFull() {
		return rowCount == items.length;
	}
}
