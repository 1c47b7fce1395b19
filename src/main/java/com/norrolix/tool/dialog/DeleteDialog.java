/*
 * Deletes a chosen set of tree nodes one at a time and reports each node's progress in a table
 * with a status icon, a status text, a running total label and a progress bar. service walks
 * selectedNodes, hands each node to the subclass's deleteNode, and posts each status change to the
 * UI thread through the display. Per-node status and any failure's Throwable are stored on the
 * nodes themselves under this dialog's keys, and close removes them. Nodes that were deleted are
 * then removed from their tree and a neighbour is selected. okPressed lets the dialog close only
 * once every selected node is recorded as deleted, so a later press retries only the nodes still
 * remaining.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.gui.tree.AbstractTreeNode;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.persistence.session.ISessionProvider;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.tree.ITreeNode;
import com.norrolix.common.util.IdGenerator;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.resource.image.Images;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public abstract class DeleteDialog extends DatabaseObjectDialog {

	private static final Log log = LogFactory.getLog(DeleteDialog.class);

	/**
	 * This is an instance field, so each dialog builds its own key from a generated suffix. With
	 * ITreeNode.setData it attaches a failed delete's Throwable to the node. viewError reads it
	 * and close clears it.
	 */
	private final String EXCEPTION_KEY = "e" + IdGenerator.generate();

	private final String STATUS_KEY = "s" + IdGenerator.generate();

	/**
	 * These status codes are stored on a node under STATUS_KEY. An absent value (null) means the
	 * node is still waiting. Both the icon column and the status text column switch on them.
	 */
	private static final int STATUS_EXECUTING = 1;

	private static final int STATUS_FINISH = 2;

	private static final int STATUS_ERROR = 3;

	private Label statusLabel;

	private CommonTableViewer objectsTableViewer;

	private Button continueWhenErrorCheckButton;

	private Button cascadeCheckButton;

	private Button forceCheckButton;
	private Button deferCheckButton;

	/**
	 * These option flags mirror their check boxes and start false. continueWhenError is read by
	 * service. The others stay false unless the matching check box exists and the user ticks it.
	 */
	protected boolean continueWhenError;

	protected boolean cascade;

	protected boolean force;
	protected boolean defer;

	protected ITreeNode[] selectedNodes;

	/**
	 * This list holds every node deleted so far and is kept across OK presses. service skips nodes
	 * already in it, and okPressed compares its size with selectedNodes.length to decide whether
	 * to close.
	 */
	protected List<ITreeNode> totalDeletedNodes;

	/**
	 * fail is reset at the start of each service run, but succ is not, so succ keeps counting
	 * successes across runs. Both are changed only inside runnables posted to the UI thread.
	 */
	private int succ = 0;

	private int fail = 0;

	private Cursor handCursor;

	/**
	 * The current session is set only when every ISessionProvider node has a connected session and
	 * all of them share one session. Nodes that are not providers are ignored. Two nodes from one
	 * session leave the set at size 1, so that session is used. Nodes from two sessions, a null or
	 * disconnected session, or no providers at all give null.
	 */
	public DeleteDialog(ITreeNode[] selectedNodes) {
		this.selectedNodes = selectedNodes;
		Set<Session> sessions = new HashSet<Session>();
		for (ITreeNode node : selectedNodes) {
			if (node instanceof ISessionProvider) {
				Session session = ((ISessionProvider) node).getSession();
				if (session == null || !session.isConnect()) {
					sessions.clear();
					break;
				} else {
					sessions.add(session);
				}
			}
		}
		if (sessions.size() == 1) {
			SessionContext.setCurrentSession(sessions.iterator().next());
		} else {
			SessionContext.setCurrentSession(null);
		}
	}

	/**
	 * This returns true only if every node is an ISessionProvider with a non-null session and all
	 * the sessions are the same object. The inner loop compares node i with each earlier node j.
	 * An empty selection returns true.
	 */
	@Override
	protected boolean isShowSessionProperty() {
		int count = selectedNodes.length;
		for (int i = 0; i < count; i++) {
			if (!(selectedNodes[i] instanceof ISessionProvider)) {
				return false;
			} else {
				if (((ISessionProvider) selectedNodes[i]).getSession() == null) {
					return false;
				}
			}
			for (int j = 0; j < i; j++) {
				if (!(selectedNodes[j] instanceof ISessionProvider)) {
					return false;
				}
				if (((ISessionProvider) selectedNodes[i]).getSession() != ((ISessionProvider) selectedNodes[j])
						.getSession()) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	protected void showSessionProperty(Session session) {
		SessionPropertyDialog sessionPropertyDialog = new SessionPropertyDialog(
				getShell(), session);
		sessionPropertyDialog.open();
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages
				.getMessage("tool.dialog.delete_dialog.deleteobj"));
		newShell.setImage(ImageFactory.getImage(Images.DELETE));
		WorkbenchManager.setHelp(newShell, "com.norrolix.base.DeleteDialog");
	}

	protected void addPages() {
		addGeneralPage();
	}

	protected void addGeneralPage() {
		Composite rootContainer = newPage(Messages
				.getMessage("tool.dialog.delete_dialog.general"));
		GridLayout gridLayout = (GridLayout) rootContainer.getLayout();
		gridLayout.numColumns = 1;

		statusLabel = new Label(rootContainer, SWT.NONE);
		statusLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The label's arguments are total, succeeded and failed, so the label starts out as
		// selectedNodes.length, 0 and 0 before any run.
		statusLabel
				.setText(Messages.getMessage("tool.dialog.delete_dialog.allobj_total",
						new Object[] { selectedNodes.length, succ, fail }));

		// In this table column 0 shows the status icon and the last column shows a detail image
		// for failed rows. The column text and widths come from the dialog's overridable methods.
		objectsTableViewer = new CommonTableViewer(rootContainer, SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY) {
			public boolean isRowHeaderVisible() {
				return false;
			}

			protected int getColumnStyle(int columnIndex) {
				if (columnIndex == 1) {
					return SWT.LEFT;
				}
				return SWT.CENTER;
			}

			@Override
			protected int getColumnWidth(int columnIndex) {
				return DeleteDialog.this.doGetColumnWidth(columnIndex);
			}

			protected Image getColumnImage(Object element, int columnIndex) {
				if (columnIndex == 0) {
					ITreeNode node = (ITreeNode) element;
					Object status = node.getData(STATUS_KEY);
					if (status == null) {
						return ImageFactory.getImage(Images.WAITING);
					} else {
						// An unrecognised status code falls out of the switch and on to the
						// last-column check below.
						switch ((Integer) status) {
						case STATUS_EXECUTING:
							return ImageFactory.getImage(Images.EXECUTING);
						case STATUS_FINISH:
							return ImageFactory.getImage(Images.FINISH);
						case STATUS_ERROR:
							return ImageFactory.getImage(Images.ERROR);
						}
					}
				}
				// "Last column" is measured from getTableColumnNames, so an overriding subclass
				// still gets the error image in its final column.
				if (columnIndex == DeleteDialog.this.getTableColumnNames().length - 1) {
					ITreeNode node = (ITreeNode) element;
					if (node.getData(STATUS_KEY) != null
							&& node.getData(STATUS_KEY).equals(STATUS_ERROR)) {
						return SystemUtil.isZH() ? ImageFactory
								.getImage(Images.VIEW_DETAIL_INFO) : ImageFactory
								.getImage(Images.VIEW_DETAIL_INFO_EN);
					}
				}
				return null;
			}

			protected Object getColumnText(Object element, int columnIndex) {
				return DeleteDialog.this.doGetColumnText(element, columnIndex);
			}

		};
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		objectsTableViewer.getTable().setLayoutData(gridData);
		objectsTableViewer.setElements(getTableColumnNames(), selectedNodes);

		// A click counts only when the first selected cell is in the last column. viewError then
		// does nothing unless that row failed.
		objectsTableViewer.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				Point[] selectedCells = objectsTableViewer.getSelectedCells();
				if (selectedCells == null || selectedCells.length == 0) {
					return;
				} else {
					int colIndex = selectedCells[0].x;
					if (colIndex != getTableColumnNames().length - 1) {
						return;
					}
					int rowIndex = selectedCells[0].y;
					ITreeNode node = (ITreeNode) objectsTableViewer
							.getElement(rowIndex);
					viewError(node);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

		});

		// A double-click on any cell of a row opens that row's error. It then fires a Selection
		// event on the table, and the listener above, which ignores its event argument, re-checks
		// the selected cell.
		objectsTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				Object[] elements = objectsTableViewer.getSelectionElements();
				if (elements == null || elements.length == 0) {
					return;
				}
				viewError((ITreeNode) elements[0]);
				objectsTableViewer.getTable()
						.notifyListeners(SWT.Selection, null);
			}
		});

		// The hand cursor is created once here and disposed together with the table by the dispose
		// listener below.
		handCursor = new Cursor(objectsTableViewer.getTable().getDisplay(),
				SWT.CURSOR_HAND);
		objectsTableViewer.getTable().addMouseTrackListener(
				new MouseTrackListener() {

					public void mouseHover(MouseEvent e) {
						ViewerCell cell = objectsTableViewer.getProxy()
								.getCell(new Point(e.x, e.y));
						// The hand cursor appears only over the last cell of a failed row, the one
						// whose click opens the error.
						if (cell != null && cell.getColumnIndex() == getTableColumnNames().length - 1) {
							ITreeNode node = (ITreeNode) cell.getElement();
							if (node.getData(STATUS_KEY) == null
									|| !node.getData(STATUS_KEY).equals(
											STATUS_ERROR)) {
								objectsTableViewer.getTable().setCursor(null);
							} else {
								objectsTableViewer.getTable().setCursor(
										handCursor);
							}
						} else {
							objectsTableViewer.getTable().setCursor(null);
						}
					}

					public void mouseExit(MouseEvent e) {
						objectsTableViewer.getTable().setCursor(null);
					}

					public void mouseEnter(MouseEvent e) {
					}

				});
		objectsTableViewer.getTable().addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent e) {
				if (handCursor != null) {
					handCursor.dispose();
				}
			}

		});

		// These option check boxes exist only when the subclass hooks return true. Otherwise their
		// button fields stay null and their flags stay false.
		if (cascadeEnabled()) {
			cascadeCheckButton = new Button(rootContainer, SWT.CHECK);
			cascadeCheckButton.setText(Messages
					.getMessage("tool.dialog.delete_dialog.deletecascade"));
			cascadeCheckButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					cascade = cascadeCheckButton.getSelection();
				}
			});
		}
		if (forceEnabled()) {
			forceCheckButton = new Button(rootContainer, SWT.CHECK);
			forceCheckButton.setText(Messages
					.getMessage("tool.dialog.delete_dialog.deleteforce"));
			forceCheckButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					force = forceCheckButton.getSelection();
				}
			});
		}
		if (deferEnabled()) {
			deferCheckButton = new Button(rootContainer, SWT.CHECK);
			deferCheckButton.setText(Messages
					.getMessage("tool.dialog.delete_dialog.deletedefer"));
			deferCheckButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					defer = deferCheckButton.getSelection();
				}
			});
		}
		continueWhenErrorCheckButton = new Button(rootContainer, SWT.CHECK);
		continueWhenErrorCheckButton
				.setText(Messages
						.getMessage("tool.dialog.delete_dialog.continuewhenerror"));
		continueWhenErrorCheckButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				continueWhenError = continueWhenErrorCheckButton.getSelection();
			}
		});
	}

	/**
	 * Before the exception dialog opens, the current session is switched to the failed node's own
	 * session.
	 */
	private void viewError(ITreeNode node) {
		if (node.getData(STATUS_KEY) == null
				|| !node.getData(STATUS_KEY).equals(STATUS_ERROR)) {
			return;
		}
		Throwable t = (Throwable) node.getData(EXCEPTION_KEY);
		if (node instanceof ISessionProvider) {
			Session session = ((ISessionProvider) node).getSession();
			SessionContext.setCurrentSession(session);
		}
		ExceptionDialog.showException(
				getShell(),
				Messages.getMessage(
						"tool.dialog.delete_dialog.delete_fail", new Object[] { node.getText() }),
				t);
	}

	/**
	 * There are five columns: icon, name, type, status and message. Index 4, the last one, is
	 * where error details are opened. Subclasses overriding this must keep doGetColumnText and
	 * doGetColumnWidth consistent with it.
	 */
	protected String[] getTableColumnNames() {
		return new String[] { "", Messages.getMessage("tool.dialog.delete_dialog.objname"),
				Messages.getMessage("tool.dialog.delete_dialog.objtype"),
				Messages.getMessage("tool.dialog.delete_dialog.status"),
				Messages
						.getMessage("tool.dialog.delete_dialog.message") };
	}

	/**
	 * Columns 0 and 4 have no text. They show only images, supplied by getColumnImage.
	 */
	protected Object doGetColumnText(Object element, int columnIndex) {
		ITreeNode node = (ITreeNode) element;
		switch (columnIndex) {
		case 1:
			return node.getText();
		case 2:
			return getObjectType(node);
		case 3:
			Object status = node.getData(STATUS_KEY);
			if (status == null) {
				return Messages
						.getMessage("tool.dialog.delete_dialog.waiting");
			} else {
				switch ((Integer) status) {
				case STATUS_EXECUTING:
					return Messages
							.getMessage("tool.dialog.delete_dialog.deleting");
				case STATUS_FINISH:
					return Messages
							.getMessage("tool.dialog.delete_dialog.success");
				case STATUS_ERROR:
					return Messages
							.getMessage("tool.dialog.delete_dialog.deletefail");
				}
				return "";
			}
		}
		return "";
	}

	protected int doGetColumnWidth(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return 23;
		case 1:
			return 150;
		case 2:
			return 80;
		case 3:
			return 100;
		case 4:
			return 100;
		}
		return 100;
	}

	protected boolean cascadeEnabled() {
		return false;
	}

	protected boolean forceEnabled() {
		return false;
	}

	protected boolean deferEnabled() {
		return false;
	}

	protected ProgressBar createProgressBar(Composite parent) {
		return new ProgressBar(parent, SWT.HORIZONTAL);
	}

	/**
	 * The parent node's label serves as the object type. Any node shown here must therefore have a
	 * non-null parent.
	 */
	protected String getObjectType(ITreeNode node) {
		return node.getParent().getText();
	}

	/**
	 * The table is exempt from super.shouldDisableIt, so failed rows can still be clicked to view
	 * their errors.
	 */
	@Override
	protected boolean shouldDisableIt(Control c) {
		if (c == objectsTableViewer.getTable()) {
			return false;
		} else {
			return super.shouldDisableIt(c);
		}
	}

	/**
	 * The UI update is queued with asyncExec, so the deleting thread does not wait for it. It is
	 * skipped if the shell has been closed by the time it runs.
	 */
	protected void deleteStarted(final ITreeNode node) {
		getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (getShell() == null || getShell().isDisposed()) {
					return;
				}
				node.setData(STATUS_KEY, STATUS_EXECUTING);
				objectsTableViewer.refresh(node);
				objectsTableViewer.reveal(node);
			}
		});
	}

	protected abstract void deleteNode(ITreeNode node);

	/**
	 * The progress value is index + 1, where index counts skipped nodes too. So it equals the
	 * node's position in selectedNodes plus one.
	 */
	protected void deleteFinished(final int index, final ITreeNode node) {
		getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (getShell() == null || getShell().isDisposed()) {
					return;
				}
				statusLabel
						.setText(Messages.getMessage(
								"tool.dialog.delete_dialog.allobj_total",
								new Object[] { selectedNodes.length, ++succ, fail }));
				getProgressBar().setSelection(index + 1);
				node.setData(STATUS_KEY, STATUS_FINISH);
				objectsTableViewer.refresh(node);
			}
		});
	}

	/**
	 * The node is looked up by table row, which relies on row index matching the position in
	 * selectedNodes. The error status and Throwable set here are what viewError and the
	 * last-column image later check.
	 */
	private void deleteFailed(final int index, final Throwable t) {
		getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				statusLabel
						.setText((Messages.getMessage(
								"tool.dialog.delete_dialog.allobj_total",
								new Object[] { selectedNodes.length, succ, ++fail })));
				getProgressBar().setSelection(index + 1);
				ITreeNode node = (ITreeNode) objectsTableViewer
						.getElement(index);
				node.setData(STATUS_KEY, STATUS_ERROR);
				node.setData(EXCEPTION_KEY, t);
				objectsTableViewer.refresh(node);
			}
		});
	}

	/**
	 * Example: selecting A, B and C where B was deleted in an earlier run gives A at i=0, B
	 * skipped at i=1 and C at i=2. This keeps indexes aligned with table rows. When a delete
	 * throws and continueWhenError is false, the loop stops and the later nodes keep their waiting
	 * status.
	 */
	protected void service() {
		fail = 0;
		if (totalDeletedNodes == null) {
			totalDeletedNodes = new ArrayList<ITreeNode>(selectedNodes.length);
		}
		final List<ITreeNode> deletedNodes = new ArrayList<ITreeNode>();
		int i = 0;
		for (final ITreeNode node : selectedNodes) {
			if (totalDeletedNodes.contains(node)) {
				i++;
				continue;
			}
			try {
				deleteStarted(node);
				deleteNode(node);
				totalDeletedNodes.add(node);
				deletedNodes.add(node);
				deleteFinished(i, node);
			} catch (final Throwable t) {
				log.error(t.getMessage(), t);
				deleteFailed(i, t);
				if (!continueWhenError) {
					break;
				}
			}
			i++;
		}
		// syncExec blocks until the tree has been updated, so afterDeleted runs only after the
		// nodes are gone from the tree. Only the first deleted node's owner viewer is refreshed.
		if (!deletedNodes.isEmpty()) {
			getShell().getDisplay().syncExec(new Runnable() {
				public void run() {
					TreeViewer treeViewer = ((AbstractTreeNode) deletedNodes
							.get(0)).getOwnerTreeViewer();
					ITreeNode firstNode = deletedNodes.get(0);
					ITreeNode parentNode = firstNode.getParent();
					// The neighbour is found before any removal, while firstNode's position among
					// its siblings can still be located.
					ITreeNode selectNode = getNextSelectNode(firstNode);
					for (Iterator<ITreeNode> iter = deletedNodes.iterator(); iter
							.hasNext();) {
						ITreeNode node = iter.next();
						ITreeNode pnode = node.getParent();
						pnode.removeChild(node);
					}
					treeViewer.refresh();
					// When firstNode was the first child, the first remaining child is selected
					// instead. If none remain, the parent itself is selected.
					if (selectNode == null) {
						ITreeNode[] childs = parentNode.getChildren();
						if (childs == null || childs.length == 0) {
							selectNode = parentNode;
						} else {
							selectNode = childs[0];
						}
					}
					if (selectNode == null) {
						treeViewer.setSelection(StructuredSelection.EMPTY);
					} else {
						treeViewer.setSelection(new StructuredSelection(
								selectNode));
					}
				}
			});
		}
		afterDeleted(deletedNodes);
	}

	protected void afterDeleted(List<ITreeNode> deletedNodes) {
	}

	/**
	 * This returns the sibling just before node. Example: with children [X, Y, Z] and node Z, idx
	 * is 2, so Y is returned. It returns null when node is the first child or is not found,
	 * because idx stays 0.
	 */
	private ITreeNode getNextSelectNode(ITreeNode node) {
		ITreeNode pnode = node.getParent();
		ITreeNode[] childs = pnode.getChildren();
		int idx = 0;
		for (int i = 0; i < childs.length; i++) {
			if (childs[i] == node) {
				idx = i;
				break;
			}
		}
		if (idx != 0) {
			return childs[idx - 1];
		}
		return null;
	}

	/**
	 * The progress maximum is the number of selected nodes. Example: with 3 selected and 2
	 * deleted, the sizes differ and the dialog stays open. A further press then retries only the
	 * remaining node.
	 */
	@Override
	protected void okPressed() {
		objectsTableViewer.getTable().redraw();
		getProgressBar().setMaximum(selectedNodes.length);
		getProgressBar().setSelection(0);
		doService();
		getProgressBar().setSelection(selectedNodes.length);
		if (totalDeletedNodes == null
				|| totalDeletedNodes.size() != selectedNodes.length) {
			return;
		} else {
			super.okPressed();
		}
	}

	/**
	 * Status and exception data are cleared from every selected node so the tree nodes carry no
	 * leftover state from this dialog.
	 */
	@Override
	public boolean close() {
		for (ITreeNode node : selectedNodes) {
			node.setData(EXCEPTION_KEY, null);
			node.setData(STATUS_KEY, null);
		}
		return super.close();
	}

}
