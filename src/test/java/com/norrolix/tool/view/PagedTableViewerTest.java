/*
 * Drives a PagedTableViewer on a real SWT shell through a subclass that keeps all elements in a
 * list and the checked ones in a set. Buttons are pressed by sending selection events. The tests
 * cover selecting and inverting a typed row range, refusing bad ranges, filtering by text and by
 * checked rows, moving rows, and falling back to the last page when the current one no longer
 * exists. A refused range opens a warning dialog, which a timed runnable closes so the test does
 * not block.
 */
package com.norrolix.tool.view;

import static org.junit.Assert.*;

import com.norrolix.tool.model.BaseTextFilter;
import com.norrolix.tool.model.PagedTableViewerFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PagedTableViewerTest {
	private Display display;
	private Shell shell;
	private Viewer viewer;

	/** What a caller writes: all the elements, the checked ones and the text filter on them. */
	static class Viewer extends PagedTableViewer {
		final List<Object> all = new ArrayList<Object>(Arrays.asList("alpha", "beta", "gamma", "delta", "epsilon"));
		final Set<Object> checked = new HashSet<Object>();

		Viewer(Composite parent) {
			super(parent);
		}

		protected List getTotalElements() {
			return all;
		}

		protected boolean isElementChecked(Object element) {
			return checked.contains(element);
		}

		protected void rowChecked(boolean check, Object item, int rowIndex, boolean onlyUI) {
			// The set must follow every check change, since isElementChecked and the only-checked
			// filter both read it.
			super.rowChecked(check, item, rowIndex, onlyUI);
			if (check) {
				checked.add(item);
			} else {
				checked.remove(item);
			}
		}

		protected boolean isElementFiltered(Object element, PagedTableViewerFilter filter, boolean onlyUI) {
			BaseTextFilter text = (BaseTextFilter) filter;
			// An element is hidden when its text lacks the filter text, or when only checked rows
			// are shown and it is unchecked; a null filter hides nothing.
			return text != null && (!element.toString().contains(text.getNameFilter()) || text.isOnlySelected() && !checked.contains(element));
		}
	}

	@Before
	public void setUp() {
		display = Display.getDefault();
		shell = new Shell(display);
		viewer = new Viewer(shell);
		viewer.createButtons(shell, true, false, true, false, true, null);
		viewer.createFilterComposite(shell, true);
		viewer.setElements(new String[] { "name" }, new Object[0]);
		viewer.doRefreshDatas(false);
	}

	@After
	public void tearDown() {
		// Disposing the display disposes the shell too; the next setUp gets a new default display.
		display.dispose();
	}

	private static void press(Button button) {
		// Sends the selection event straight to the listeners, without a real click.
		button.notifyListeners(SWT.Selection, null);
	}

	/** The rows checked in the table, by their text. */
	private List<String> checkedRows() {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < viewer.getElementCount(); i++) {
			if (viewer.isChecked(i)) {
				rows.add(viewer.getTable().getItem(i).getText());
			}
		}
		return rows;
	}

	/** Presses the button with the range typed; a range refused shows a warning, closed here. */
	private boolean range(Button button, String range) {
		// The closer is armed for 100 ms before pressing, because a warning dialog blocks press
		// until it is closed; timerExec with -1 cancels it when no dialog appeared.
		warned = false;
		display.timerExec(100, closer);
		viewer.rangeText.setText(range);
		press(button);
		display.timerExec(-1, closer);
		return !warned;
	}

	private boolean warned;

	private final Runnable closer = new Runnable() {
		public void run() {
			for (Shell s : display.getShells()) {
				// Any visible shell other than the test's own is taken to be the warning.
				if (s != shell && s.isVisible()) {
					warned = true;
					s.close();
				}
			}
		}
	};

	@Test
	public void selectsTheRowsOfARangeAndRefusesOthers() {
		assertEquals("the range is the whole list at first", "1-5", viewer.rangeText.getText());
		// Spaces are trimmed and the range is 1-based and inclusive, so 2-4 checks beta, gamma and
		// delta.
		assertTrue(range(viewer.selectButton, " 2 - 4 "));
		assertEquals(Arrays.asList("beta", "gamma", "delta"), checkedRows());
		assertEquals(3, viewer.selected);
		// Refused in turn: a reversed range, a start of 0, an end past the five rows, a single
		// number and non-numbers; the count stays at 3.
		for (String bad : new String[] { "4-2", "0-3", "3-6", "3", "a-b" }) {
			assertFalse(bad, range(viewer.selectButton, bad));
		}
		assertEquals(3, viewer.selected);
		// The unselect button on 1-1 inverts alpha from unchecked to checked, so four rows end up
		// checked.
		assertTrue("a valid range inverts its own rows", range(viewer.unselectButton, "1-1"));
		assertEquals(Arrays.asList("alpha", "beta", "gamma", "delta"), checkedRows());
		press(viewer.resetButton);
		assertEquals(0, checkedRows().size());
		assertEquals(0, viewer.selected);
	}

	@Test
	public void filtersByTextAndByTheCheckedRowsAndMovesRows() {
		// The last Text placed directly on the shell is taken as the filter box.
		Text filter = null;
		for (Control c : shell.getChildren()) {
			if (c instanceof Text) {
				filter = (Text) c;
			}
		}
		// "ta" keeps beta and delta, and the range follows the visible count, becoming 1-2.
		filter.setText("ta");
		assertEquals(Arrays.asList("beta", "delta"), Arrays.asList(viewer.getTable().getItem(0).getText(), viewer.getTable().getItem(1).getText()));
		assertEquals(2, viewer.getElementCount());
		assertEquals("1-2", viewer.rangeText.getText());
		assertTrue(range(viewer.selectButton, "2-2"));
		filter.setText("");
		// Row 2 of the filtered view was delta; it stays checked with the filter cleared, so
		// checks follow the element, not the row.
		assertEquals(Arrays.asList("delta"), checkedRows());
		viewer.onlySelectedBtn.setSelection(true);
		// notifyListeners does not change the button, so its selection is set first.
		press(viewer.onlySelectedBtn);
		assertEquals(1, viewer.getElementCount());

		viewer.onlySelectedBtn.setSelection(false);
		press(viewer.onlySelectedBtn);
		// Index 3 is delta; moving it up swaps it with gamma in both the table and all, and its
		// check moves with it.
		viewer.setSelection(3);
		press(viewer.moveupBtn);
		assertEquals("delta", viewer.getTable().getItem(2).getText());
		assertEquals(Arrays.asList("delta"), checkedRows());
		assertEquals(Arrays.asList("alpha", "beta", "delta", "gamma", "epsilon"), viewer.all);
		press(viewer.movedownBtn);
		assertEquals("delta", viewer.getTable().getItem(3).getText());
	}

	@Test
	public void aLaterPageThatNoLongerExistsShowsTheLastOne() {
		// A page size of 2 splits the five elements into pages alpha-beta, gamma-delta and
		// epsilon.
		Viewer paged = new Viewer(shell) {
			protected int getPageSize() {
				return 2;
			}
		};
		paged.createButtons(shell, false, false, false, true, false, null);
		paged.setElements(new String[] { "name" }, new Object[0]);
		paged.doRefreshDatas(false);
		paged.pageComposite.setCurPageNumber(3);
		// Removing delta and epsilon leaves three elements on two pages, so page 3 is gone and the
		// refresh shows page 2, holding gamma alone.
		paged.all.subList(3, 5).clear();
		paged.doRefreshDatas(false);
		assertEquals(1, paged.getElementCount());
		assertEquals("gamma", paged.getTable().getItem(0).getText());
	}
}
