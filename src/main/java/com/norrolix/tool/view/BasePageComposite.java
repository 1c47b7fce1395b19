/*
 * Provides a pagination bar for SWT views: first and previous buttons, an editable page number
 * with the page count, next and last buttons, and an optional row-total label. Subclasses
 * implement refreshData to load the rows of curPageNumber. Every navigation path changes
 * curPageNumber, calls refreshData, and then calls refreshToolBar to re-enable buttons and redraw
 * the counters. Callers report the row count through setPageNumber, or pass a full array to page,
 * which does that and returns the current slice. The four protected counters are the state all
 * these members share.
 */
package com.norrolix.tool.view;

import com.norrolix.common.cutil.CStringUtil;
import com.norrolix.common.gui.text.NumberTextViewer;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.Globals;
import com.norrolix.tool.resource.image.Images;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public abstract class BasePageComposite extends Composite {
	/**
	 * Holds the last total passed to setPageNumber; it stays 1 until the first call.
	 */
	protected int totalNumber = 1; // 总行数
	protected int totalPageNumber = 1;// 总页数
	protected int curPageNumber = 1;// 当前页号
	/**
	 * Must be positive, because setPageNumber divides by it.
	 */
	protected int pageSize = Globals.TABLEVIEWER_PAGE_SIZE;// 每页记录数

	/**
	 * Separator item hosting the page-number composite; its width is recomputed whenever the "/N"
	 * label changes.
	 */
	private ToolItem curPageToolItem;
	private ToolItem firstToolItem = null;
	private ToolItem prevToolItem = null;
	private Text currentPageNumberText = null;
	private Label totalPageLabel = null;
	private ToolItem nextToolItem = null;
	private ToolItem lastToolItem = null;

	private ToolBar toolBar;
	private Composite curPageComp;
	private Label totalLabel;

	/** 跳到首页图标 */
	private final Image firstEnableImage = ImageFactory.getImage(Images.FIRST_PAGE);
	/** 跳到首页图标（不可用） */
	private final Image firstDisableImage = ImageFactory.getImage(Images.FIRST_PAGE_DISABLED);

	/** 上一页图标 */
	private final Image prevEnableImage = ImageFactory.getImage(Images.PREVIOUS_PAGE);
	/** 上一页图标（不可用） */
	private final Image prevDisableImage = ImageFactory.getImage(Images.PREVIOUS_PAGE_DISABLED);
	/** 下一页图标 */
	private final Image nextEnableImage = ImageFactory.getImage(Images.NEXT_PAGE);
	/** 下一页图标(不可用) */
	private final Image nextDisableImage = ImageFactory.getImage(Images.NEXT_PAGE_DISABLED);
	/** 跳到末页图标 */
	private final Image lastEnableImage = ImageFactory.getImage(Images.LAST_PAGE);
	/** 跳到末页图标（不可用） */
	private final Image lastDisableImage = ImageFactory.getImage(Images.LAST_PAGE_DISABLED);

	public BasePageComposite(Composite parent) {
		this(parent, Globals.TABLEVIEWER_PAGE_SIZE);
	}

	/**
	 * create() runs inside this constructor, so a subclass override of showTotalLabel executes
	 * before the subclass's own fields are initialised and must not rely on them.
	 */
	public BasePageComposite(Composite parent, int pageSize) {
		super(parent, SWT.NONE);
		
		this.pageSize = pageSize;
		create();
	}

	private void create() {
		RowLayout rowLayout = new RowLayout(SWT.HORIZONTAL);
		rowLayout.marginBottom = 0;
		rowLayout.marginTop = 0;
		rowLayout.marginLeft = 0;
		rowLayout.marginRight = 0;
		this.setLayout(rowLayout);

		toolBar = new ToolBar(this, SWT.FLAT | SWT.HORIZONTAL);
		RowData rowData = new RowData();
		toolBar.setLayoutData(rowData);

		// 首页
		firstToolItem = new ToolItem(toolBar, SWT.PUSH);
		firstToolItem.setToolTipText(Messages.getMessage("tool.view.page.first"));
		firstToolItem.setImage(firstEnableImage);
		firstToolItem.setDisabledImage(firstDisableImage);
		// Page 1 is the initial position, so first and previous start disabled.
		firstToolItem.setEnabled(false);

		// 前一页
		prevToolItem = new ToolItem(toolBar, SWT.PUSH);
		prevToolItem.setToolTipText(Messages.getMessage("tool.view.page.previous"));
		prevToolItem.setImage(prevEnableImage);
		prevToolItem.setDisabledImage(prevDisableImage);
		prevToolItem.setEnabled(false);

		new ToolItem(toolBar, SWT.SEPARATOR);

		// 当前页和总页数
		curPageComp = new Composite(toolBar, SWT.NONE);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		curPageComp.setLayout(gridLayout);
		
		// 当前页
		currentPageNumberText = new NumberTextViewer(curPageComp, SWT.SINGLE | SWT.BORDER | SWT.RIGHT).getControl();
		currentPageNumberText.setText(String.valueOf(curPageNumber));
		currentPageNumberText.setTextLimit(19);
		GridData gridData = new GridData(SWT.CENTER, SWT.FILL, false, true);
		gridData.widthHint = 30;
		currentPageNumberText.setLayoutData(gridData);
		// Jumps as soon as the text parses to a different page, clamped to 1..totalPageNumber.
		// Example with 5 pages: typing 9 sets the page to 5. The setText below fires this listener
		// again, which sees 5 == curPageNumber and returns, so refreshData runs only once.
		currentPageNumberText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// An emptied field is ignored, so deleting digits before typing new ones does not
				// jump.
				if (CStringUtil.isEmpty(currentPageNumberText.getText())) {
					return;
				}
				int tmp = Integer.parseInt(currentPageNumberText.getText().trim());
				if (tmp == curPageNumber)
					return;
				curPageNumber = tmp;

				if (curPageNumber < 1)
					curPageNumber = 1;
				else {
					if (curPageNumber > totalPageNumber)
						curPageNumber = totalPageNumber;
				}

				currentPageNumberText.setText(String.valueOf(curPageNumber));
				currentPageNumberText.selectAll();
				refreshData();
				refreshToolBar();
			}
		});

		// 总页数
		totalPageLabel = new Label(curPageComp, SWT.FLAT | SWT.LEFT | SWT.WRAP);
		totalPageLabel.setText("/" + totalPageNumber);
		gridData = new GridData(SWT.CENTER, SWT.CENTER, true, false);
		totalPageLabel.setLayoutData(gridData);

		curPageToolItem = new ToolItem(toolBar, SWT.SEPARATOR);
		curPageToolItem.setControl(curPageComp);
		// The slot width must be set by hand because the composite sits inside a separator item.
		curPageToolItem.setWidth(curPageComp.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

		// 后一页
		new ToolItem(toolBar, SWT.SEPARATOR);
		nextToolItem = new ToolItem(toolBar, SWT.PUSH);
		nextToolItem.setToolTipText(Messages.getMessage("tool.view.page.next"));
		nextToolItem.setImage(nextEnableImage);
		nextToolItem.setDisabledImage(nextDisableImage);
		// totalPageNumber is still 1 here, so next and last also start disabled until
		// setPageNumber reports more pages.
		nextToolItem.setEnabled(totalPageNumber > 1);

		// 末页
		lastToolItem = new ToolItem(toolBar, SWT.PUSH);
		lastToolItem.setToolTipText(Messages.getMessage("tool.view.page.last"));
		lastToolItem.setImage(lastEnableImage);
		lastToolItem.setDisabledImage(lastDisableImage);
		lastToolItem.setEnabled(totalPageNumber > 1);

		// When a subclass returns false, totalLabel stays null and setPageNumber skips its text.
		if (showTotalLabel()) {
			new ToolItem(toolBar, SWT.SEPARATOR);

			// 总记录数
			Composite totalComp = new Composite(toolBar, SWT.NONE);
			gridLayout = new GridLayout(1, false);
			gridLayout.marginHeight = 2;
			totalComp.setLayout(gridLayout);
			totalLabel = new Label(totalComp, SWT.NONE);
			gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			gridData.widthHint = 200;
			totalLabel.setLayoutData(gridData);
			// Placeholder until setPageNumber fills in the totals.
			totalLabel.setText("()");

			ToolItem totalToolItem = new ToolItem(toolBar, SWT.SEPARATOR);
			totalToolItem.setControl(totalComp);
			totalToolItem.setWidth(totalComp.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

		}

		firstToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				firstPage();
			}
		});

		prevToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				previousPage();
			}
		});

		// Enter repeats the modify-listener logic. Usually that listener has already moved the
		// page, so this one finds the same number and returns.
		currentPageNumberText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR) {
					if (CStringUtil.isEmpty(currentPageNumberText.getText())) {
						return;
					}
					int tmp = Integer.parseInt(currentPageNumberText.getText().trim());
					if (tmp == curPageNumber)
						return;
					curPageNumber = tmp;

					if (curPageNumber < 1)
						curPageNumber = 1;
					else {
						if (curPageNumber > totalPageNumber)
							curPageNumber = totalPageNumber;
					}

					currentPageNumberText.setText(String.valueOf(curPageNumber));
					currentPageNumberText.selectAll();
					refreshData();
					refreshToolBar();
				}
			}
		});

		nextToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				nextPage();
			}
		});

		lastToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				lastPage();
			}
		});
	}

	private void firstPage() {
		curPageNumber = 1;// 当前页号
		refreshData();
		refreshToolBar();
	}

	private void previousPage() {
		// There is no bounds check here or in nextPage. refreshToolBar disables previous on page 1
		// and next on the last page, which keeps both within range.
		curPageNumber--;
		refreshData();
		refreshToolBar();
	}

	private void nextPage() {
		curPageNumber++;
		refreshData();
		refreshToolBar();
	}

	private void lastPage() {
		curPageNumber = totalPageNumber;
		refreshData();
		refreshToolBar();
	}

	public void refreshToolBar() {
		// With a single page, both conditions leave all four buttons disabled.
		if (curPageNumber != 1) {
			firstToolItem.setEnabled(true);
			prevToolItem.setEnabled(true);
		} else {
			firstToolItem.setEnabled(false);
			prevToolItem.setEnabled(false);
		}

		if (curPageNumber != totalPageNumber) {
			lastToolItem.setEnabled(true);
			nextToolItem.setEnabled(true);
		} else {
			lastToolItem.setEnabled(false);
			nextToolItem.setEnabled(false);
		}

		// This setText re-fires the modify listener, which returns early because the text equals
		// curPageNumber, so no extra reload happens.
		currentPageNumberText.setText(String.valueOf(curPageNumber));
		// 移动光标至输入框后
		currentPageNumberText.setSelection(currentPageNumberText.getText().length());
		totalPageLabel.setText("/" + totalPageNumber);
		curPageToolItem.setWidth(curPageComp.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

		// Re-lays out the toolbar and its two ancestors so the resized page slot takes effect.
		toolBar.layout();
		if (toolBar.getParent() != null)
			toolBar.getParent().layout();
		if (toolBar.getParent().getParent() != null)
			toolBar.getParent().getParent().layout();
	}

	@Override
	public void setEnabled(boolean enable) {
		super.setEnabled(enable);

		curPageToolItem.setEnabled(enable);
		totalPageLabel.setEnabled(enable);
		// Disabling turns everything off; re-enabling restores the same position rules as
		// refreshToolBar rather than enabling every button.
		firstToolItem.setEnabled(enable && curPageNumber != 1);
		prevToolItem.setEnabled(enable && curPageNumber != 1);
		currentPageNumberText.setEnabled(enable);
		nextToolItem.setEnabled(enable && curPageNumber != totalPageNumber);
		lastToolItem.setEnabled(enable && curPageNumber != totalPageNumber);
	}

	protected boolean showTotalLabel() {
		return true;
	}

	/**
	 * Must load the rows for curPageNumber; it is called before refreshToolBar on every page
	 * change.
	 */
	protected abstract void refreshData();

	/**
	 * No clamping or refresh happens here; the next setPageNumber clamps a value above the page
	 * count.
	 */
	public void setCurPageNumber(int curPageNumber) {
		this.curPageNumber = curPageNumber;
	}

	/**
	 * Returns the slice for the current page. With pageSize 3000 and 7000 elements, page 3 starts
	 * at 6000 and takes 7000 - 6000 = 1000 rows. setPageNumber clamps curPageNumber to the new
	 * total, so the row count never goes negative.
	 */
	public <T> T[] page(T[] elements) {
		setPageNumber(elements.length);

		int start = (curPageNumber - 1) * pageSize;
		int rowCount = 0;
		// A full page is taken when the page's end, curPageNumber * pageSize, does not pass the
		// total; otherwise only the remainder is taken. With zero elements there is one page,
		// rowCount is 0 - 0 = 0, and an empty array is returned.
		if (curPageNumber * pageSize <= totalNumber)
			rowCount = pageSize;
		else
			rowCount = totalNumber - (curPageNumber - 1) * pageSize;
		return Arrays.copyOfRange(elements, start, start + rowCount);
	}

	public void setPageNumber(int total) {
		totalNumber = total;

		// Ceiling division: 7000 rows at 3000 per page gives (7000 + 2999) / 3000 = 3.
		totalPageNumber = (totalNumber + pageSize - 1) / pageSize;
		// Zero rows still count as one page, so the bar shows 1/1.
		if (totalPageNumber == 0)
			totalPageNumber = 1;
		if (curPageNumber > totalPageNumber)
			curPageNumber = totalPageNumber;

		if (totalLabel != null)
			totalLabel.setText("(" + Messages.getMessage("tool.view.page.row_total", new Object[] { totalNumber }) + ", "
					+ Messages.getMessage("tool.view.page.row_page", new Object[] { pageSize }) + ")");

		// Only the toolbar is refreshed; refreshData is not called, so the caller loads the data
		// itself.
		refreshToolBar();
	}

	public int getInTableRowIndex(int rowIndex) {
		int inTableRowIndex = -1;
		// Maps an absolute row index to its position on the current page, or to -1 when the row is
		// on another page. With pageSize 3000 on page 2, row 4500 gives 1500 and row 2999 gives
		// -1.
		if (rowIndex >= (curPageNumber - 1) * pageSize && rowIndex < curPageNumber * pageSize)
			inTableRowIndex = rowIndex - (curPageNumber - 1) * pageSize;
		return inTableRowIndex;
	}

	/**
	 * Before any setPageNumber call this returns the initial 1, not 0.
	 */
	public int getTotalNumber() {
		return totalNumber;
	}
}
