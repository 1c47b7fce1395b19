/*
 * A checkable table viewer that adds text filtering, paging, range-based checking and row
 * reordering on top of CommonTableViewer. Data flows from getTotalElements through doFilter, which
 * fills filteredElements and sets isFilter, to getAllElements; doRefreshDatas then cuts the
 * current page through pageComposite and re-applies checks. A running count in selected is changed
 * by the checkbox listener, range select/deselect and deselectAll, and is pushed to the label by
 * selectedChange. Toolbar widgets exist only after createButtons and createFilterComposite run, so
 * handlers test them for null. Subclasses supply the filter test, check state and total data
 * through protected hooks.
 */
package com.norrolix.tool.view;

import com.norrolix.common.gui.common.GUIConstant;
import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.model.BaseTextFilter;
import com.norrolix.tool.model.PagedTableViewerFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * 分页显示Table
 *
 */
public class PagedTableViewer extends CommonTableViewer {
	/**
	 * 选择范围的前文本
	 */
	protected Label rangeLabel;
	/**
	 * 选择范围text
	 */
	protected Text rangeText;
	/**
	 * 选择button
	 */
	protected Button selectButton;
	/**
	 * 反选button
	 */
	protected Button unselectButton;
	/**
	 * 全消button
	 */
	protected Button resetButton;
	/**
	 * 刷新button
	 */
	protected Button refreshButton;
	/**
	 * 上移button
	 */
	protected Button moveupBtn;
	/**
	 * 下移button
	 */
	protected Button movedownBtn;
	/**
	 * 表格数据分页计算及导航栏组件
	 */
	protected BasePageComposite pageComposite;
	/**
	 * 总行数
	 */
	protected Label totalLabel;
	/**
	 * 查询TEXT
	 */
	private Text filterText;
	/**
	 * 过滤label
	 */
	protected Label filterLabel;
	/**
	 * 已勾选行数
	 */
	protected Label selectedLabel;
	/**
	 * 仅查看已选
	 */
	protected Button onlySelectedBtn;
	/**
	 * Filter object built lazily by buildFilter and read by the ViewerFilter installed in init; it
	 * stays null until the first refreshDatas.
	 */
	private PagedTableViewerFilter filter;
	/**
	 * 过滤后的元素列表
	 */
	private List<Object> filteredElements = new ArrayList<Object>();
	/**
	 * True only while doFilter found an active filter; it makes getAllElements return
	 * filteredElements instead of the total data.
	 */
	private boolean isFilter = false;
	/**
	 * 已勾选行
	 */
	protected int selected = 0;

	/**
	 * Last enclosing width seen by refreshColumnWidth, used to skip work when the width has not
	 * changed; starts at 0.
	 */
	protected int width;

	/**
	 * Default style is a single-selection, checkbox, full-row table with a border and both scroll
	 * bars.
	 */
	public PagedTableViewer(Composite parent) {
		this(parent, SWT.SINGLE | SWT.CHECK | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
	}

	/**
	 * init runs after the superclass constructor and this class's field initializers, so
	 * filteredElements already exists when the listeners are registered.
	 */
	public PagedTableViewer(Composite parent, int style) {
		super(parent, style);
		init();
	}

	/**
	 * 勾选触发动作 业务侧实现
	 * 
	 * @param checked
	 * @param rowIndex
	 */
	protected void onSelectionListener(boolean checked, int rowIndex) {
		// 业务侧实现
	}

	/**
	 * Installs three hooks: a ViewerFilter that hides rows the subclass marks as filtered (onlyUI
	 * true), a selection listener that keeps the move buttons in step with the selected row, and a
	 * raw table listener for checkbox clicks.
	 */
	protected void init() {
		ViewerFilter filter = new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				// 过滤掉满足个条件的数据
				return !isElementFiltered(element, PagedTableViewer.this.filter, true);
			}
		};
		// The ViewerFilter reads the filter field each time it runs, so it sees whatever
		// buildFilter last stored, including null before the first refresh.
		proxy.addFilter(filter);
		setSortable(true);
		addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Move buttons exist only after createButtons ran with supportUpDown, so earlier
				// selection changes are ignored.
				if (moveupBtn == null || movedownBtn == null) {
					return;
				}
				StructuredSelection selection = (StructuredSelection) event.getSelection();
				if (selection.isEmpty()) {
					moveupBtn.setEnabled(false);
					movedownBtn.setEnabled(false);
				} else {
					// 根据选择的行更新上移下移按钮的状态
					Object item = selection.getFirstElement();
					// indexOf gives the position on the current page. Example with 4 rows shown:
					// selecting row 0 disables move-up and enables move-down; selecting row 3 does
					// the reverse.
					int rowIndex = indexOf(item);
					moveupBtn.setEnabled(rowIndex > 0);
					movedownBtn.setEnabled(rowIndex < getElementCount() - 1);
				}
			}
		});

		getTable().addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event e) {
				// Events that carry no item have no row to act on and are dropped.
				Item tableItem = (Item) e.item;
				if (tableItem == null) {
					return;
				}
				boolean checked = isChecked(tableItem);
				// Only checkbox toggles (detail SWT.CHECK) change the count; plain row clicks fall
				// through untouched.
				if (e.detail == SWT.CHECK) {
					// 仅勾选框事件更新已选数量
					int rowIndex = indexOf(tableItem);
					// The clicked row is also selected, rowChecked lets a subclass record the
					// state on the element, the business hook runs, and the count moves by one
					// before the label is redrawn.
					setSelection(rowIndex);
					rowChecked(checked, getElement(rowIndex), rowIndex, false);
					onSelectionListener(checked, rowIndex);
					changeSelected(checked);
					selectedChange(selected);
				}
			}
		});
	}

	// 供子类实现或重写

	protected boolean isElementFiltered(Object element, PagedTableViewerFilter filter, boolean onlyUI) {
		// 供子类实现
		return false;
	}

	/**
	 * The list returned while filtering is filteredElements itself, so callers such as swapTwoItem
	 * that call set on it reorder the filtered data directly.
	 */
	public List getAllElements() {
		// 如果选择了过滤，直接返回，避免再从全部数据中过滤一次
		if (isFilter) {
			return filteredElements;
		} else {
			// 获得全部数据
			return getTotalElements();
		}
	}

	/**
	 * Default wraps the viewer's current elements with Arrays.asList, a fixed-size list on which
	 * set works but add or remove would throw.
	 */
	protected List getTotalElements() {
		// 供子类实现，获得全部数据
		return Arrays.asList(getElements());
	}

	/**
	 * Default reports nothing as checked, so doSelect checks every row in range and doDeselect
	 * always turns rows on.
	 */
	protected boolean isElementChecked(Object element) {
		// 供子类实现
		return false;
	}

	/**
	 * Maps an index in the full list to a row on the current page; without a paging widget both
	 * indexes are the same.
	 */
	protected int getInTableRowIndex(int rowIndex) {
		// 供子类实现，根据元素索引获得表格中显示的行索引
		if (pageComposite != null) {
			return pageComposite.getInTableRowIndex(rowIndex);
		} else {
			return rowIndex;
		}
	}

	/**
	 * An index of -1 means the row is not on screen, so only a subclass that keeps state on the
	 * element sees the change; deselectAll depends on this for off-page data.
	 */
	protected void rowChecked(boolean checked, Object item, int rowIndex, boolean onlyUI) {
		// 基本勾选setChecked，扩展性预留，子类实现
		if (rowIndex != -1) {
			setChecked(rowIndex, checked);
		}
	}

	/**
	 * The count never drops below zero; an uncheck at zero is ignored.
	 */
	protected void changeSelected(boolean checked) {
		// 更改已勾选数量
		if (checked) {
			selected++;
		} else {
			if (selected == 0) {
				return;
			}
			selected--;
		}
	}

	/**
	 * Parses "start-end" as 1-based inclusive row numbers and converts them to 0-based, e.g. "3-5"
	 * gives start 2 and end 4. A null text, missing dash, non-number or a range refused by
	 * select(int,int) all raise an exception that ends in the same warning dialog.
	 */
	public void select(String range) {
		int start = -1;
		int end = -1;
		try {
			start = (new Integer(range.substring(0, range.indexOf('-')).trim())).intValue() - 1;
			end = (new Integer(range.substring(range.indexOf('-') + 1, range.length()).trim())).intValue() - 1;
			select(start, end);
		} catch (Exception e) {
			SimpleMessageDialog.openWarning(getTable().getShell(), Messages.getMessage("tool.view.error.selectrange"));
		}
	}

	/**
	 * Measures what getAllElements returns, so ranges are checked against the filtered rows while
	 * a filter is active.
	 */
	protected int getAllElementsSize() {
		return getAllElements().size();
	}

	/**
	 * Throws on a negative start, reversed bounds, an end past the last row or an empty table so
	 * the caller shows its warning. Example with 10 rows: 0..9 is accepted, 0..10 is refused.
	 * Afterwards the label is updated and the first row selected.
	 */
	protected void select(int start, int end) throws Exception {
		// 根据选择框的起始与截止行勾选表格行数
		int itemCount = getAllElementsSize();
		if (start < 0 || start > end || end >= itemCount || itemCount == 0) {
			throw new Exception();
		}
		for (int rowIndex = start; rowIndex < end + 1; rowIndex++) {
			doSelect(rowIndex);
		}
		selectedChange(selected);
		setSelection(0);
	}

	/**
	 * Rows already checked are skipped, so the count grows only for rows newly checked.
	 */
	protected void doSelect(int rowIndex) {
		// 选择
		int inTableRowIndex = -1;
		List items = getAllElements();
		if (!isElementChecked(items.get(rowIndex))) {
			// 根据行数据索引，找到表格中的行索引
			inTableRowIndex = getInTableRowIndex(rowIndex);
			rowChecked(true, items.get(rowIndex), inTableRowIndex, false);
			changeSelected(true);
		}
	}

	/**
	 * Same parsing and warning as select(String), but each row in the range has its state toggled
	 * instead of set.
	 */
	public void deselect(String range) {
		int start = -1;
		int end = -1;
		try {
			start = (new Integer(range.substring(0, range.indexOf('-')).trim())).intValue() - 1;
			end = (new Integer(range.substring(range.indexOf('-') + 1, range.length()).trim())).intValue() - 1;
			deselect(start, end);
		} catch (Exception e) {
			SimpleMessageDialog.openWarning(getTable().getShell(), Messages.getMessage("tool.view.error.selectrange"));
		}
	}

	/**
	 * Uses the same bounds rule as select(int,int) but leaves the table selection where it was.
	 */
	protected void deselect(int start, int end) throws Exception {
		// 校验选择框范围后，对范围内的行反转勾选状态
		int itemCount = getAllElementsSize();
		if (start < 0 || start > end || end >= itemCount || itemCount == 0) {
			throw new Exception();
		}
		// Every row from start to end has its checked state flipped.
		for (int rowIndex = start; rowIndex < end + 1; rowIndex++) {
			doDeselect(rowIndex);
		}
		selectedChange(selected);
	}

	/**
	 * Example: a checked row becomes unchecked and the count drops by one; an unchecked row
	 * becomes checked and the count rises by one.
	 */
	protected void doDeselect(int rowIndex) {
		// 反转勾选状态
		List items = getAllElements();
		int inTableRowIndex = getInTableRowIndex(rowIndex);
		Object item = items.get(rowIndex);
		boolean checked = isElementChecked(item);
		rowChecked(!checked, item, inTableRowIndex, false);
		changeSelected(!checked);
	}

	/**
	 * Works in two passes: every total element with index -1, so state kept on off-page elements
	 * is cleared, then each visible row by index so its checkbox clears; the count is then forced
	 * to zero.
	 */
	public void deselectAll() {
		List items = getTotalElements();
		// 已选的数据对象的选择也要取消
		for (int i = 0; i < items.size(); i++) {
			rowChecked(false, items.get(i), -1, false);
		}
		// 界面全部取消
		for (int i = 0; i < getElementCount(); i++) {
			rowChecked(false, getElement(i), i, false);
		}
		selected = 0;
		selectedChange(selected);
	}

	/**
	 * Swaps two visible rows in three places: the table items, the raw element array and the list
	 * from getAllElements. Checks are cleared with onlyUI true and re-applied at the new
	 * positions, so a checked row stays checked after moving and the running count is left
	 * unchanged.
	 */
	protected final void swapTwoItem(int rowIndex1, int rowIndex2) {
		// 交换两个行数据
		// 获取行
		Item item1 = getItem(rowIndex1);
		Item item2 = getItem(rowIndex2);
		// 获取行数据
		Object element1 = getElement(rowIndex1);
		Object element2 = getElement(rowIndex2);
		// 获取行是否勾选
		boolean item1Checked = isChecked(rowIndex1);
		boolean item2Checked = isChecked(rowIndex2);
		// 暂时把两行数据都取消勾选
		if (item1Checked) {
			rowChecked(false, getElement(rowIndex1), rowIndex1, true);
		}
		if (item2Checked) {
			rowChecked(false, getElement(rowIndex2), rowIndex2, true);
		}
		// 交换两个行数据
		int index1 = -1;
		int index2 = -1;
		int i = 0;
		// Elements are found by identity in the raw array and swapped in place in that same array.
		Object[] elements = getRawElements();
		for (Object rawElement : elements) {
			if (rawElement == element1) {
				index1 = i;
			} else if (rawElement == element2) {
				index2 = i;
			}
			i++;
		}
		elements[index1] = element2;
		elements[index2] = element1;
		// 关联行数据
		associate(element2, item1);
		associate(element1, item2);
		refresh(element1);
		refresh(element2);
		// 重新勾选上
		if (item1Checked) {
			// The element that sat at rowIndex1 now sits at rowIndex2, so its check is restored
			// there, and likewise for the other row.
			rowChecked(true, getElement(rowIndex2), rowIndex2, true);
		}
		if (item2Checked) {
			rowChecked(true, getElement(rowIndex1), rowIndex1, true);
		}
		List items = getAllElements();
		int totalRowIndex1 = -1;
		int totalRowIndex2 = -1;
		// 交换列表中的数据
		int j = 0;
		// Here elements are matched by equals, and the swap in this list keeps the new order
		// across the next page refresh or filter change.
		for (Object item : items) {
			if (element1.equals(item)) {
				totalRowIndex1 = j;
			}
			if (element2.equals(item)) {
				totalRowIndex2 = j;
			}
			j++;
		}
		Object baseItem1 = items.get(totalRowIndex1);
		Object baseItem2 = items.get(totalRowIndex2);
		items.set(totalRowIndex2, baseItem1);
		items.set(totalRowIndex1, baseItem2);
	}

	/**
	 * Swaps the selected row with the one above and moves the selection with it; the move-up
	 * button is enabled only when that row index is above 0.
	 */
	public void moveup() {
		Object[] selectedElements = getSelectionElements();
		if (selectedElements.length > 0) {
			// 获得选择行的索引
			int index = indexOf(selectedElements[0]);
			// 需要交换的两行的索引
			swapTwoItem(index - 1, index);
			// 重新对选中行进行选择
			setSelection(index - 1);
		}
	}

	/**
	 * Swaps the selected row with the one below; the move-down button is enabled only when a row
	 * exists below it.
	 */
	public void movedown() {
		Object[] selectedElements = getSelectionElements();
		if (selectedElements.length > 0) {
			// 获得选择行的索引
			int index = indexOf(selectedElements[0]);
			// 需要交换的两行的索引
			swapTwoItem(index, index + 1);
			// 重新对选中行进行选择
			setSelection(index + 1);
		}
	}

	/**
	 * Same toolbar with the paging widget's total label turned off.
	 */
	public Composite createButtons(Composite parent, boolean supportSelectButton, boolean supportRefresh,
			boolean supportUpDown, boolean supportPage, boolean supportSelected,
			Function<Composite, Boolean> createOtherButtonsFun) {
		return createButtons(parent, supportSelectButton, supportRefresh, supportUpDown, supportPage, supportSelected,
				createOtherButtonsFun, false);
	}

	/**
	 * Builds the toolbar in a grid that starts at one column and widens by each optional group: 5
	 * for range controls, 1 for refresh, 2 for move buttons, 1 for paging, 1 for the selected
	 * label. Example: range controls plus paging gives 1+5+1=7 columns. Widgets added by
	 * createOtherButtonsFun are not counted here.
	 */
	public Composite createButtons(Composite parent, boolean supportSelectButton, boolean supportRefresh,
			boolean supportUpDown, boolean supportPage, boolean supportSelected,
			Function<Composite, Boolean> createOtherButtonsFun, boolean showTotalLabel) {
		Composite btnComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = GUIConstant.BUTTON_HORIZONTAL_SPACING;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		btnComposite.setLayout(gridLayout);

		GridData gridData = new GridData(SWT.FILL, SWT.BOTTOM, true, false, 8, 1);
		btnComposite.setLayoutData(gridData);
		if (supportSelectButton) {
			// 支持全选则包括5个布局
			gridLayout.numColumns += 5;
			rangeLabel = new Label(btnComposite, SWT.NONE);
			rangeLabel.setText(Messages.getMessage("tool.view.page.label.range"));
			gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			gridData.widthHint = 60;
			rangeText = new Text(btnComposite, SWT.BORDER);
			rangeText.setLayoutData(gridData);
			selectButton = new Button(btnComposite, SWT.NONE);
			selectButton.setText(Messages.getMessage("tool.view.common.button.select"));
			selectButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					String range = rangeText.getText();
					select(range);
				}
			});
			unselectButton = new Button(btnComposite, SWT.NONE);
			unselectButton.setText(Messages.getMessage("tool.view.page.button.unselect"));
			unselectButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					String range = rangeText.getText();
					deselect(range);
				}
			});
			resetButton = new Button(btnComposite, SWT.NONE);
			resetButton.setText(Messages.getMessage("tool.view.common.button.reset"));
			resetButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					deselectAll();
				}
			});
		}
		if (supportRefresh) {
			gridLayout.numColumns += 1;
			refreshButton = new Button(btnComposite, SWT.NONE);
			refreshButton.setText(Messages.getMessage("tool.view.common.button.refresh"));
			refreshButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					refreshButtonPressed();
				}
			});
		}
		if (supportUpDown) {
			// 支持上移下移加2个布局
			gridLayout.numColumns += 2;
			moveupBtn = new Button(btnComposite, SWT.PUSH);
			moveupBtn.setText(Messages.getMessage("tool.view.common.button.moveup"));
			// Both move buttons start disabled; the selection listener from init enables them once
			// a row is selected.
			moveupBtn.setEnabled(false);
			moveupBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					moveup();
				}
			});

			movedownBtn = new Button(btnComposite, SWT.PUSH);
			movedownBtn.setEnabled(false);
			movedownBtn.setText(Messages.getMessage("tool.view.common.button.movedown"));
			movedownBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					movedown();
				}
			});
		}

		if (supportPage) {
			// 增加一列
			gridLayout.numColumns += 1;
			// When the page changes, the paging widget calls doRefreshDatas(true), which
			// re-renders from the current data without re-running the filter.
			pageComposite = new BasePageComposite(btnComposite, getPageSize()) {
				@Override
				protected void refreshData() {
					// 数据分页后刷新
					PagedTableViewer.this.doRefreshDatas(true);
				}

				@Override
				protected boolean showTotalLabel() {
					return showTotalLabel;
				}
			};
		}
		if (createOtherButtonsFun != null) {
			createOtherButtonsFun.apply(btnComposite);
		}
		// 已选行数布局
		if (supportSelected) {
			gridLayout.numColumns += 1;
			selectedLabel = new Label(btnComposite, SWT.NONE);
			gridData = new GridData(SWT.END, SWT.FILL, true, false);
			selectedLabel.setLayoutData(gridData);
			// Calling selectedChange(0) also writes 0 into selected, so the shown text and the
			// count agree from the start.
			selectedChange(0);
		}
		return btnComposite;
	}

	/**
	 * The count is stored before the null check, so it stays current even when no label was
	 * created.
	 */
	public void selectedChange(int count) {
		// 已勾选个数
		selected = count;
		if (selectedLabel == null) {
			return;
		}
		selectedLabel.setText(Messages.getMessage("tool.view.select.row.tip", new Object[] { count }));
		// Re-layout lets the parent make room for the new label text.
		selectedLabel.getParent().layout();
	}

	protected int getPageSize() {
		// 每页最多显示3000行
		return Globals.TABLEVIEWER_PAGE_SIZE;
	}

	/**
	 * Typing in the filter box or toggling only-selected calls refreshDatas, so each keystroke
	 * re-filters the whole data set and returns to page 1.
	 */
	public void createFilterComposite(Composite optionsComposite, boolean supportOnlySelected, boolean showTotalLabel) {
		filterLabel = new Label(optionsComposite, SWT.NONE);
		filterLabel.setText(Messages.getMessage("tool.view.page.label.filter"));
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.verticalIndent = GUIConstant.VERTICAL_SMALL_SPACING;
		filterLabel.setLayoutData(gridData);

		filterText = new Text(optionsComposite, SWT.BORDER);
		gridData = new GridData();
		gridData.widthHint = 100;
		filterText.setLayoutData(gridData);
		filterText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				refreshDatas();
			}
		});
		// 只看已选的功能
		if (supportOnlySelected) {
			onlySelectedBtn = new Button(optionsComposite, SWT.CHECK);
			onlySelectedBtn.setText(Messages.getMessage("tool.view.common.button.onlySelected"));
			onlySelectedBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					refreshDatas();
				}
			});
		}
		if (showTotalLabel) {
			totalLabel = new Label(optionsComposite, SWT.NONE);
			gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			totalLabel.setLayoutData(gridData);
		}
	}

	public void createFilterComposite(Composite optionsComposite, boolean supportOnlySelected) {
		createFilterComposite(optionsComposite, supportOnlySelected, true);
	}

	/**
	 * doFilter must run first so getAllElements sees the new result; the page resets to 1 so a
	 * shorter result does not leave the pager past its end.
	 */
	public void refreshDatas() {
		doFilter();
		// 重置当前页
		if (pageComposite != null) {
			pageComposite.setCurPageNumber(1);
		}
		// 数据全部清除掉了，重新渲染数据
		doRefreshDatas(false);
	}

	/**
	 * Reuses one BaseTextFilter and copies the current text and only-selected state into it; a
	 * missing or empty text box sets an empty name filter. The field is private and assigned only
	 * here, so the casts see the object created here.
	 */
	protected PagedTableViewerFilter buildFilter() {
		if (filter == null) {
			filter = new BaseTextFilter();
		}
		if (filterText != null && StringUtil.isNotEmpty(filterText.getText())) {
			((BaseTextFilter) filter).setNameFilter(filterText.getText());
		} else {
			((BaseTextFilter) filter).setNameFilter("");
		}
		if (onlySelectedBtn != null) {
			((BaseTextFilter) filter).setOnlySelected(onlySelectedBtn.getSelection());
		}
		return filter;
	}

	/**
	 * With an active filter, the table is emptied and every total element is tested with onlyUI
	 * false, keeping those that pass in filteredElements. Otherwise isFilter goes false and the
	 * list is cleared, so getAllElements falls back to the full data.
	 */
	private void doFilter() {
		buildFilter();
		if (filter != null && !filter.isUnFilterd()) {
			// 在刷新之前要先将原表格中数据清空
			setElements(new Object[] {});
			filteredElements.clear();
			List totalItems = getTotalElements();
			if (totalItems == null || totalItems.size() <= 0) {
				return;
			}
			for (Object item : totalItems) {
				// 全部重新进行过滤
				boolean isFiltered = isElementFiltered(item, filter, false);
				// 只保存未被过滤的元素
				if (!isFiltered) {
					filteredElements.add(item);
				}
			}
			isFilter = true;
		} else {
			isFilter = false;
			filteredElements.clear();
		}
	}

	/***
	 * doRefreshDatas:执行展现与刷新.
	 */
	public int doRefreshDatas(boolean onlyUI) {
		// Renders from getAllElements, meaning filtered or full data depending on isFilter.
		return doRefreshDatas(onlyUI, getAllElements().toArray());
	}

	/**
	 * Returns the size of all elements, not of the page. Example: with 7000 elements and paging,
	 * the table shows one page but the total label and range text both use 7000.
	 */
	protected int doRefreshDatas(boolean onlyUI, Object[] allElements) {
		// 执行展现与刷新
		Object[] currpageItems = null;
		if (pageComposite != null) {
			currpageItems = pageComposite.page(allElements);
		} else {
			currpageItems = allElements;
		}
		setElements(currpageItems);
		// 重新勾选
		for (int i = 0; i < currpageItems.length; i++) {
			// 加载后，重选checked
			if (isElementChecked(currpageItems[i])) {
				// Rows are re-checked by their position on the new page, since setElements
				// replaced every row.
				rowChecked(true, currpageItems[i], indexOf(currpageItems[i]), true);
			}
		}
		// 总已选数量
		selectedChange(selected);
		int totalNumber = allElements.length;
		if (totalLabel != null) {
			totalLabel.setText(new StringBuilder().append("(").append(Messages.getMessage("tool.view.page.label.total"))
					.append(totalNumber).append(")  ").toString());
			totalLabel.getParent().layout();
		}
		// 更新表头索引数据信息
		setRange(totalNumber);
		if (pageComposite != null) {
			// 刷新工具栏信息
			pageComposite.refreshToolBar();
		}
		return totalNumber;
	}

	/**
	 * Example: 42 rows fill the box with "1-42" and select the first row; zero rows clear the box.
	 */
	public void setRange(int totalNumber) {
		if (rangeText == null) {
			return;
		}
		if (totalNumber > 0) {
			rangeText.setText(new StringBuilder().append("1").append('-').append(totalNumber).toString());
			setSelection(0);
		} else {
			rangeText.setText("");
		}
	}

	/**
	 * Move buttons are recomputed from the current selection, so enabling does not turn on a move
	 * past either end. rangeText and filterText are created with their labels, so the label null
	 * checks cover them.
	 */
	public void setButtonsEabled(boolean enable) {
		if (rangeLabel != null) {
			rangeLabel.setEnabled(enable);
			rangeText.setEnabled(enable);
		}
		if (selectButton != null) {
			selectButton.setEnabled(enable);
		}
		if (unselectButton != null) {
			unselectButton.setEnabled(enable);
		}
		if (refreshButton != null) {
			refreshButton.setEnabled(enable);
		}
		if (resetButton != null) {
			resetButton.setEnabled(enable);
		}
		Object[] selectionElements = getSelectionElements();
		int selectedRow = selectionElements.length > 0 ? indexOf(selectionElements[0]) : -1;
		if (movedownBtn != null) {
			movedownBtn.setEnabled(enable && selectedRow >= 0 && selectedRow < getElementCount() - 1);
		}
		if (moveupBtn != null) {
			moveupBtn.setEnabled(enable && selectedRow > 0);
		}
		if (filterLabel != null) {
			filterLabel.setEnabled(enable);
			filterText.setEnabled(enable);
		}
		if (totalLabel != null) {
			totalLabel.setEnabled(enable);
		}
		if (pageComposite != null) {
			pageComposite.setEnabled(enable);
			if (enable) {
				// 刷新工具栏信息
				pageComposite.refreshToolBar();
			}
		}
	}

	/**
	 * Null or empty text is ignored, so this cannot clear the filter; setting text fires the
	 * modify listener and thus refreshDatas.
	 */
	public void setFilterText(String filterTxt) {
		if (filterText != null && StringUtil.isNotEmpty(filterTxt)) {
			filterText.setText(filterTxt);
		}
	}

	protected void refreshButtonPressed() {
		// 供子类实现重写
	}

	@Override
	public void dispose() {
		// Superclass disposal runs first, then the filtered list is emptied.
		super.dispose();
		clear();
	}

	public void clear() {
		if (filteredElements != null) {
			filteredElements.clear();
		}
	}

	/**
	 * Walks every ancestor and returns the smallest positive client-area width, or 0 when none is
	 * positive or the lookup throws. Example: ancestors 800, 0 and 600 wide give 600.
	 */
	protected int getWidth() {
		try {
			Composite parent = this.getTable().getParent();
			int width = 0;
			while (parent != null) {
				int parentWidth = parent.getClientArea().width;
				if (parentWidth > 0) {
					// 找到最小的父视图的宽度用来计算
					if (width == 0 || parentWidth < width) {
						width = parentWidth;
					}
				}
				parent = parent.getParent();
			}
			return width;
		} catch (Exception e) {
			// 获取宽度失败时返回0
			return 0;
		}
	}

	protected boolean isColumnWidthPercent() {
		// 是否按比例设置列宽度，方便子类重写
		return false;
	}

	/**
	 * Runs only for percentage widths and skips unchanged widths, so repeated calls at the same
	 * size do nothing; each column's width is recomputed and set on it as a GridColumn.
	 */
	protected void refreshColumnWidth() {
		if (!isColumnWidthPercent()) {
			return;
		}
		int newWidth = this.getWidth();
		if (width == newWidth) {
			return;
		}
		width = newWidth;
		Item[] items = getColumnItems();
		for (int i = 0; i < items.length; i++) {
			((GridColumn) items[i]).setWidth(this.getColumnWidth(i));
		}
	}

	public BasePageComposite getPageComposite() {
		return pageComposite;
	}
}
