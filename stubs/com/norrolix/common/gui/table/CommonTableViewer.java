// Stand-in for the maker's common library class com.norrolix.common.gui.table.CommonTableViewer (not available here): the members this project calls.
package com.norrolix.common.gui.table;

import com.norrolix.common.persistence.model.SQLRow;

import java.math.BigDecimal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.nebula.widgets.grid.CommonGrid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Table viewer over a CommonGrid. The rows are the elements given to setElements/add; the cells
 * come from the overridable hooks getColumnText/getColumnImage, the columns from
 * getColumnWidth/getColumnStyle, editing from the cell editors set per column (or per cell) and
 * the canModify/modify hooks. It also keeps check marks, row colours and column sorting.
 */
public class CommonTableViewer {

	private static final int DEFAULT_STYLE = SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL;

	private static final int ALIGNMENTS = SWT.LEFT | SWT.CENTER | SWT.RIGHT;

	/**
	 * The JFace viewer working on the grid.
	 */
	protected TableViewerProxy proxy;

	/**
	 * The row elements in model order; the viewer's content.
	 */
	protected Object[] elements = new Object[0];

	private final CommonGrid table;

	/**
	 * Set by the SWT.READ_ONLY style: no cell can be edited.
	 */
	private final boolean readOnly;

	private final List<CellEditor> columnEditors = new ArrayList<CellEditor>();

	/**
	 * Editors of single cells, keyed by (column, row).
	 */
	private final Map<Point, CellEditor> cellEditors = new HashMap<Point, CellEditor>();

	/**
	 * Editors shown permanently in their cells by activeCellEditor.
	 */
	private final Map<Point, TableEditor> shownEditors = new HashMap<Point, TableEditor>();

	/**
	 * Row colours: (column, cell text) to colour; a later rule wins over an earlier one.
	 */
	private final Map<List<Object>, RGB> rowColors = new LinkedHashMap<List<Object>, RGB>();

	private final Map<RGB, Color> colors = new HashMap<RGB, Color>();

	private boolean sortable;

	private int sortColumn = -1;

	private boolean ascending = true;

	/**
	 * Cell last clicked; the column is -1 when the click hit no cell.
	 */
	int focusRow = -1;

	int focusColumn = -1;

	private boolean selectionSeen;

	public CommonTableViewer(Composite parent) {
		this(parent, DEFAULT_STYLE);
	}

	public CommonTableViewer(Composite parent, int style) {
		readOnly = (style & SWT.READ_ONLY) != 0;
		// rows are always selected whole; a check column makes the rows checkable
		int tableStyle = (style & ~SWT.READ_ONLY) | SWT.FULL_SELECTION;
		if ((getColumnStyle(0) & SWT.CHECK) != 0) {
			tableStyle |= SWT.CHECK;
		}
		table = new CommonGrid(parent, tableStyle);
		table.setHeaderVisible(isHeaderVisible());
		table.setLinesVisible(true);

		proxy = new TableViewerProxy(table);
		proxy.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				return elements;
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		});
		proxy.setLabelProvider(new TableLabelProvider(this));
		proxy.setCellModifier(new TableCellModifier(this));
		proxy.setInput(this);

		table.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				selectionSeen = true;
			}
		});
		table.addListener(SWT.MouseDown, new Listener() {
			public void handleEvent(Event e) {
				trackFocusCell(e);
			}
		});
		table.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				for (Color color : colors.values()) {
					color.dispose();
				}
				colors.clear();
			}
		});
	}

	/**
	 * Records the clicked cell. A click on another cell of the only selected row changes no row
	 * selection, so the selection listeners are told here (cell selection, as on a grid).
	 */
	private void trackFocusCell(Event e) {
		Point pt = new Point(e.x, e.y);
		TableItem item = table.getItem(pt);
		if (item == null) {
			focusColumn = -1;
			return;
		}
		int row = table.indexOf(item);
		int column = -1;
		int count = Math.max(1, table.getColumnCount());
		for (int i = 0; i < count; i++) {
			if (item.getBounds(i).contains(pt)) {
				column = i;
				break;
			}
		}
		boolean cellMoved = row != focusRow || column != focusColumn;
		focusRow = row;
		focusColumn = column;
		if (e.button == 1 && cellMoved && column >= 0 && table.getSelectionCount() == 1 && table.isSelected(row)) {
			// the platform may or may not report a click on the selected row; tell only if it did not
			selectionSeen = false;
			final TableItem clicked = item;
			table.getDisplay().asyncExec(new Runnable() {
				public void run() {
					if (!selectionSeen && !table.isDisposed() && !clicked.isDisposed()) {
						Event event = new Event();
						event.item = clicked;
						table.notifyListeners(SWT.Selection, event);
					}
				}
			});
		}
	}

	// ---- hooks for subclasses

	protected Object getColumnText(Object element, int columnIndex) {
		if (element instanceof Object[]) {
			Object[] row = (Object[]) element;
			return columnIndex < row.length ? row[columnIndex] : null;
		}
		if (element instanceof SQLRow) {
			return ((SQLRow) element).getValue(columnIndex);
		}
		return columnIndex == 0 ? element : null;
	}

	protected Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	protected int getColumnWidth(int columnIndex) {
		return 100;
	}

	/**
	 * Alignment of the column (SWT.LEFT, SWT.CENTER, SWT.RIGHT), plus SWT.CHECK for a check
	 * column; a check column is the first column of a table with checkable rows.
	 */
	protected int getColumnStyle(int columnIndex) {
		return SWT.LEFT;
	}

	protected boolean canModify(Object element, int columnIndex) {
		return true;
	}

	/**
	 * Called with the edited value after the subclass updated its element; shows the new row.
	 */
	protected void modify(Object element, int column, Object value) {
		proxy.update(element, null);
	}

	public boolean isHeaderVisible() {
		return true;
	}

	/**
	 * Whether a row header is wanted. The plain SWT table below has no row header, so none is
	 * drawn.
	 */
	public boolean isRowHeaderVisible() {
		return true;
	}

	// ---- columns and content

	public CommonGrid getTable() {
		return table;
	}

	public TableViewerProxy getProxy() {
		return proxy;
	}

	/**
	 * Sets the columns (rebuilt only when the names differ from the current ones) and the rows.
	 */
	public void setElements(String[] columnNames, Object[] elements) {
		String[] names = columnNames == null ? new String[0] : columnNames;
		if (!hasColumns(names)) {
			createColumns(names);
		}
		setElements(elements);
	}

	private boolean hasColumns(String[] names) {
		TableColumn[] columns = table.getColumns();
		if (columns.length != names.length) {
			return false;
		}
		for (int i = 0; i < names.length; i++) {
			if (!columns[i].getText().equals(names[i] == null ? "" : names[i])) {
				return false;
			}
		}
		return true;
	}

	private void createColumns(String[] names) {
		table.setRedraw(false);
		try {
			disposeShownEditors();
			for (TableColumn column : table.getColumns()) {
				column.dispose();
			}
			String[] properties = new String[names.length];
			for (int i = 0; i < names.length; i++) {
				final int index = i;
				int align = getColumnStyle(i) & ALIGNMENTS;
				GridColumn column = new GridColumn(table, align == 0 ? SWT.LEFT : align);
				column.setText(names[i] == null ? "" : names[i]);
				column.setWidth(getColumnWidth(i));
				column.addListener(SWT.Selection, new Listener() {
					public void handleEvent(Event e) {
						sortBy(index);
					}
				});
				properties[i] = String.valueOf(i);
			}
			proxy.setColumnProperties(properties);
			applyCellEditors();
			sortColumn = -1;
			table.setSortColumn(null);
			proxy.setComparator(null);
		} finally {
			table.setRedraw(true);
		}
	}

	/**
	 * Replaces the rows; check marks of the old rows are dropped.
	 */
	public void setElements(Object[] elements) {
		this.elements = elements == null ? new Object[0] : elements;
		focusRow = -1;
		focusColumn = -1;
		disposeShownEditors();
		proxy.refresh();
		if ((table.getStyle() & SWT.CHECK) != 0) {
			for (TableItem item : table.getItems()) {
				item.setChecked(false);
			}
		}
	}

	/**
	 * A copy of all elements, in model order.
	 */
	public Object[] getElements() {
		return elements.clone();
	}

	/**
	 * The element array itself; changes to it show after refresh().
	 */
	public Object[] getRawElements() {
		return elements;
	}

	public void add(Object element) {
		add(new Object[] { element });
	}

	public void add(Object[] newElements) {
		if (newElements == null || newElements.length == 0) {
			return;
		}
		Object[] all = Arrays.copyOf(elements, elements.length + newElements.length);
		System.arraycopy(newElements, 0, all, elements.length, newElements.length);
		elements = all;
		proxy.add(newElements);
	}

	/**
	 * Appends new rows and scrolls to the last of them.
	 */
	public void addNewRows(Object[] rows) {
		add(rows);
		if (rows != null && rows.length > 0) {
			proxy.reveal(rows[rows.length - 1]);
		}
	}

	public void remove(Object[] removed) {
		if (removed == null || removed.length == 0) {
			return;
		}
		List<Object> list = new ArrayList<Object>(Arrays.asList(elements));
		for (Object element : removed) {
			list.remove(element);
		}
		elements = list.toArray();
		proxy.remove(removed);
	}

	public void refresh() {
		proxy.refresh();
	}

	public void refresh(Object element) {
		proxy.refresh(element);
	}

	public void reveal(Object element) {
		proxy.reveal(element);
	}

	public void associate(Object element, Item item) {
		proxy.associate(element, item);
	}

	public void dispose() {
		if (!table.isDisposed()) {
			table.dispose();
		}
	}

	// ---- rows as shown (filtered and sorted)

	public int getElementCount() {
		return table.getItemCount();
	}

	public Object getElement(int row) {
		if (row < 0 || row >= table.getItemCount()) {
			return null;
		}
		return table.getItem(row).getData();
	}

	public Item getItem(int row) {
		return table.getItem(row);
	}

	/**
	 * Row index of an element, or of a table item; -1 if not shown.
	 */
	public int indexOf(Object element) {
		if (element instanceof TableItem) {
			return table.indexOf((TableItem) element);
		}
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++) {
			Object data = items[i].getData();
			if (data == element || (element != null && element.equals(data))) {
				return i;
			}
		}
		return -1;
	}

	public int getColumnCount() {
		return table.getColumnCount();
	}

	public GridColumn getColumn(int index) {
		return (GridColumn) table.getColumn(index);
	}

	public Item[] getColumnItems() {
		return table.getColumns();
	}

	/**
	 * The cell value as the table shows it (from getColumnText).
	 */
	public Object getColumnTextPublic(Object element, int columnIndex) {
		return getColumnText(element, columnIndex);
	}

	// ---- selection

	public Object[] getSelectionElements() {
		return ((IStructuredSelection) proxy.getSelection()).toArray();
	}

	public void selectElement(Object element) {
		selectElements(new Object[] { element });
	}

	public void selectElements(Object[] selected) {
		proxy.setSelection(new StructuredSelection(selected), true);
	}

	/**
	 * Selects one row and shows it; a row out of range clears the selection.
	 */
	public void setSelection(int row) {
		if (row >= 0 && row < table.getItemCount()) {
			table.setSelection(row);
			table.showSelection();
		} else {
			table.deselectAll();
		}
		proxy.fireSelectionChanged();
	}

	/**
	 * Selected cells as points (x = column, y = row): the selected rows in the column last
	 * clicked. Empty when the last click hit no cell.
	 */
	public Point[] getSelectedCells() {
		if (focusColumn < 0) {
			return new Point[0];
		}
		int[] rows = table.getSelectionIndices();
		Arrays.sort(rows);
		Point[] cells = new Point[rows.length];
		for (int i = 0; i < rows.length; i++) {
			cells[i] = new Point(focusColumn, rows[i]);
		}
		return cells;
	}

	public void addSelectionListener(SelectionListener listener) {
		table.addSelectionListener(listener);
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		proxy.addSelectionChangedListener(listener);
	}

	public void addDoubleClickListener(IDoubleClickListener listener) {
		proxy.addDoubleClickListener(listener);
	}

	// ---- check marks

	public boolean isChecked(int row) {
		return table.getItem(row).getChecked();
	}

	public boolean isChecked(Item item) {
		return ((TableItem) item).getChecked();
	}

	public void setChecked(int row, boolean checked) {
		table.getItem(row).setChecked(checked);
	}

	/**
	 * Checks or unchecks the rows of an element; an element not shown is ignored.
	 */
	public void setChecked(Object element, boolean checked) {
		for (TableItem item : table.getItems()) {
			Object data = item.getData();
			if (data == element || (element != null && element.equals(data))) {
				item.setChecked(checked);
			}
		}
	}

	public boolean getChecked(Object element) {
		int row = indexOf(element);
		return row >= 0 && table.getItem(row).getChecked();
	}

	// ---- cell editors

	public CellEditor getCellEditor(int column) {
		return column < columnEditors.size() ? columnEditors.get(column) : null;
	}

	/**
	 * Sets the editor of a column; an editor it replaces is disposed.
	 */
	public void setCellEditor(int column, CellEditor editor) {
		while (columnEditors.size() <= column) {
			columnEditors.add(null);
		}
		CellEditor old = columnEditors.set(column, editor);
		if (old != null && old != editor) {
			old.dispose();
		}
		applyCellEditors();
	}

	/**
	 * Sets the editor of a single cell, used by activeCellEditor.
	 */
	public void setCellEditor(int row, int column, CellEditor editor) {
		CellEditor old = cellEditors.put(new Point(column, row), editor);
		if (old != null && old != editor) {
			old.dispose();
		}
	}

	/**
	 * Shows the editor of a cell (its own, else its column's) in the cell and keeps it there.
	 */
	public void activeCellEditor(int column, int row) {
		Point cell = new Point(column, row);
		CellEditor editor = cellEditors.get(cell);
		if (editor == null) {
			editor = getCellEditor(column);
		}
		if (editor == null || editor.getControl() == null || row < 0 || row >= table.getItemCount()) {
			return;
		}
		TableEditor old = shownEditors.remove(cell);
		if (old != null) {
			old.dispose();
		}
		TableEditor tableEditor = new TableEditor(table);
		tableEditor.grabHorizontal = true;
		tableEditor.grabVertical = true;
		tableEditor.setEditor(editor.getControl(), table.getItem(row), column);
		editor.getControl().setVisible(true);
		shownEditors.put(cell, tableEditor);
	}

	private void applyCellEditors() {
		CellEditor[] editors = new CellEditor[Math.max(table.getColumnCount(), columnEditors.size())];
		for (int i = 0; i < columnEditors.size(); i++) {
			editors[i] = columnEditors.get(i);
		}
		proxy.setCellEditors(editors);
	}

	private void disposeShownEditors() {
		for (TableEditor tableEditor : shownEditors.values()) {
			Control control = tableEditor.getEditor();
			if (control != null && !control.isDisposed()) {
				control.setVisible(false);
			}
			tableEditor.dispose();
		}
		shownEditors.clear();
	}

	boolean isEditable() {
		return !readOnly;
	}

	// ---- sorting

	/**
	 * A sortable table sorts by the cell values of a column when its header is clicked; a second
	 * click reverses the order.
	 */
	public void setSortable(boolean sortable) {
		this.sortable = sortable;
		if (!sortable && sortColumn >= 0) {
			sortColumn = -1;
			table.setSortColumn(null);
			proxy.setComparator(null);
		}
	}

	private void sortBy(int column) {
		if (!sortable) {
			return;
		}
		if (column == sortColumn) {
			ascending = !ascending;
		} else {
			sortColumn = column;
			ascending = true;
		}
		table.setSortColumn(table.getColumn(column));
		table.setSortDirection(ascending ? SWT.UP : SWT.DOWN);
		if (proxy.getComparator() == null) {
			proxy.setComparator(new ColumnComparator());
		} else {
			proxy.refresh();
		}
	}

	private class ColumnComparator extends ViewerComparator {

		private final Collator collator = Collator.getInstance();

		@SuppressWarnings({ "unchecked", "rawtypes" })
		public int compare(Viewer viewer, Object e1, Object e2) {
			Object v1 = getColumnText(e1, sortColumn);
			Object v2 = getColumnText(e2, sortColumn);
			int result;
			if (v1 == null || v2 == null) {
				// empty cells first
				result = v1 == v2 ? 0 : (v1 == null ? -1 : 1);
			} else if (v1 instanceof Number && v2 instanceof Number) {
				result = Double.compare(((Number) v1).doubleValue(), ((Number) v2).doubleValue());
			} else if (v1 instanceof Comparable && v1.getClass() == v2.getClass() && !(v1 instanceof String)) {
				result = ((Comparable) v1).compareTo(v2);
			} else {
				BigDecimal n1 = toNumber(v1.toString());
				BigDecimal n2 = toNumber(v2.toString());
				// numbers shown as text sort by value
				result = n1 != null && n2 != null ? n1.compareTo(n2) : collator.compare(v1.toString(), v2.toString());
			}
			return ascending ? result : -result;
		}

		private BigDecimal toNumber(String text) {
			try {
				return new BigDecimal(text.trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
	}

	// ---- row colours

	/**
	 * Colours every row whose cell in the column shows the same text as the given row's cell.
	 */
	public void addRowColor(Object rowObject, int columnIndex, RGB rgb) {
		List<Object> key = colorKey(rowObject, columnIndex);
		rowColors.remove(key);
		rowColors.put(key, rgb);
		proxy.refresh();
	}

	public boolean canRemoveRowColor(Object rowObject, int columnIndex) {
		return rowColors.containsKey(colorKey(rowObject, columnIndex));
	}

	public void removeRowColor(Object rowObject, int columnIndex) {
		if (rowColors.remove(colorKey(rowObject, columnIndex)) != null) {
			proxy.refresh();
		}
	}

	private List<Object> colorKey(Object element, int columnIndex) {
		Object text = getColumnText(element, columnIndex);
		return Arrays.<Object> asList(Integer.valueOf(columnIndex), text == null ? "" : text.toString());
	}

	/**
	 * Background of a row from the row colour rules, null when none matches.
	 */
	Color getRowColor(Object element) {
		RGB rgb = null;
		for (Map.Entry<List<Object>, RGB> rule : rowColors.entrySet()) {
			int column = (Integer) rule.getKey().get(0);
			if (rule.getKey().equals(colorKey(element, column))) {
				rgb = rule.getValue();
			}
		}
		if (rgb == null || table.isDisposed()) {
			return null;
		}
		Color color = colors.get(rgb);
		if (color == null) {
			color = new Color(table.getDisplay(), rgb);
			colors.put(rgb, color);
		}
		return color;
	}
}
