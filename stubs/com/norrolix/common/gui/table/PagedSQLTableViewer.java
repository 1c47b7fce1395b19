// Stand-in for the maker's common library class com.norrolix.common.gui.table.PagedSQLTableViewer (not available here): the members this project calls.
package com.norrolix.common.gui.table;

import com.norrolix.common.event.AbstractNotifiable;
import com.norrolix.common.gui.busy.BusyExecutor;
import com.norrolix.common.persistence.jdbc.DefaultResultSetProcessor;
import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.persistence.model.SQLTable;
import com.norrolix.common.persistence.session.Session;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Table viewer that shows the result of a SQL query one page at a time. A page is fetched by
 * query(offset) (by default: the SQL run on the session's connection, pageSize rows from the
 * offset on) and shown as the columns and rows of the SQLTable it returns. Previous and next
 * actions move between the pages.
 */
public class PagedSQLTableViewer extends CommonTableViewer {

	protected int pageSize = 100;

	protected Session session;

	private String sql;

	/**
	 * The page shown.
	 */
	private SQLTable browser;

	/**
	 * Number of the page shown, from 1; 0 before the first page.
	 */
	private int currentPage;

	/**
	 * A full page was fetched, so there may be more rows.
	 */
	private boolean hasNextPage;

	private Action previousAction;

	private Action nextAction;

	public PagedSQLTableViewer(Composite parent, int style) {
		super(parent, style);
	}

	public void setSession(Session session) {
		this.session = session;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = Math.max(1, pageSize);
	}

	public SQLTable getBrowser() {
		return browser;
	}

	/**
	 * Cell last clicked, else the first selected row's first cell; null when there is none.
	 */
	public TableCell getFocusCell() {
		int row = focusRow >= 0 ? focusRow : getTable().getSelectionIndex();
		if (row < 0) {
			return null;
		}
		return new TableCell(row, Math.max(focusColumn, 0));
	}

	public void flipToFirstPage() {
		flipToPage(1);
	}

	/**
	 * Fetches the page (numbered from 1) and shows it. Nothing changes when query returns null.
	 */
	protected SQLTable flipToPage(final int page) {
		if (runInBusy() && Display.getCurrent() != null) {
			final SQLTable[] result = new SQLTable[1];
			BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
				public void run() {
					result[0] = loadPage(page);
				}
			});
			return result[0];
		}
		return loadPage(page);
	}

	private SQLTable loadPage(final int page) {
		if (page < 1) {
			return null;
		}
		final SQLTable table = query((long) (page - 1) * pageSize);
		if (table != null && !getTable().isDisposed()) {
			// the page may be fetched off the UI thread
			getTable().getDisplay().syncExec(new Runnable() {
				public void run() {
					if (!getTable().isDisposed()) {
						showPage(table, page);
					}
				}
			});
		}
		return table;
	}

	private void showPage(SQLTable table, int page) {
		browser = table;
		currentPage = page;
		SQLColumn[] columns = table.getColumns();
		String[] names = new String[columns == null ? 0 : columns.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = columns[i].getName();
		}
		List<?> rows = table.getRows();
		setElements(names, rows.toArray());
		hasNextPage = rows.size() >= pageSize;
		updateActions();
	}

	/**
	 * Hook: flips to the page; subclasses that run flipToPage through doService call the paging
	 * itself from here.
	 */
	protected void doFlipToPage(int page) {
		flipToPage(page);
	}

	/**
	 * Hook: fetches pageSize rows from the offset on. By default the SQL runs on the session's
	 * connection and the rows before the offset are skipped.
	 */
	protected SQLTable query(long offset) {
		if (session == null || sql == null) {
			return null;
		}
		try {
			Connection connection = session.getConnection();
			Statement statement = connection.createStatement();
			try {
				statement.setMaxRows((int) Math.min(Integer.MAX_VALUE, offset + pageSize));
				ResultSet rs = statement.executeQuery(sql);
				try {
					for (long i = 0; i < offset && rs.next(); i++) {
						// skip the rows of the earlier pages
					}
					return (SQLTable) new DefaultResultSetProcessor().process(rs);
				} finally {
					rs.close();
				}
			} finally {
				statement.close();
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Hook: whether paging runs on the UI thread under the busy cursor; otherwise doService runs
	 * its worker on a background thread while the UI keeps going.
	 */
	protected boolean runInBusy() {
		return true;
	}

	/**
	 * Hook: what a NULL value shows.
	 */
	protected Object getNullDisplayValue() {
		return "NULL";
	}

	/**
	 * Runs the worker (see runInBusy) and returns what it threw, null if it ended normally.
	 */
	protected Throwable doService(AbstractNotifiable worker) {
		if (runInBusy()) {
			BusyIndicator.showWhile(getTable().getDisplay(), worker);
		} else {
			BusyExecutor executor = new BusyExecutor(getTable().getShell());
			executor.setWorker(worker);
			executor.run();
		}
		return worker.getThrowable();
	}

	@Override
	protected Object getColumnText(Object element, int columnIndex) {
		Object value = super.getColumnText(element, columnIndex);
		return value == null ? getNullDisplayValue() : value;
	}

	public Action createPreviousAction() {
		previousAction = new Action("Previous Page") {
			public void run() {
				flipToPage(currentPage - 1);
			}
		};
		updateActions();
		return previousAction;
	}

	public Action createNextAction() {
		nextAction = new Action("Next Page") {
			public void run() {
				flipToPage(currentPage + 1);
			}
		};
		updateActions();
		return nextAction;
	}

	private void updateActions() {
		if (previousAction != null) {
			previousAction.setEnabled(currentPage > 1);
		}
		if (nextAction != null) {
			nextAction.setEnabled(currentPage > 0 && hasNextPage);
		}
	}
}
