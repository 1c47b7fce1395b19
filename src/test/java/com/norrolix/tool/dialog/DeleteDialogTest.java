/*
 * Checks that the delete dialog removes its nodes one at a time through deleteNode, records a
 * status for each node in its table, and stops at the first failure unless its check button is
 * selected. Nodes it deletes must leave the tree viewer. The dialog must stay open while objects
 * are left and close once every one of them is gone. A small Node tree is shown in a TreeViewer.
 * The Dialog subclass records the names it deletes and throws for a node named "bad". ok() presses
 * OK and drains the event queue, so the queued status updates are applied before the table is
 * read.
 */
package com.norrolix.tool.dialog;

import static org.junit.Assert.*;

import com.norrolix.common.gui.tree.AbstractTreeNode;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.tree.ITreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

public class DeleteDialogTest {

	/**
	 * Each Node adds itself to its parent's children when built; loadChildren does nothing, so the
	 * children are exactly the nodes created under it.
	 */
	static class Node extends AbstractTreeNode {
		Node(ITreeNode parent, String name) {
			super(parent, name);
			if (parent != null) {
				((Node) parent).addChild(this);
			}
		}

		protected void loadChildren() {
		}

		public boolean hasChildren() {
			return !children.isEmpty();
		}
	}

	/** What a caller writes: the delete statement; a node named "bad" fails. */
	static class Dialog extends DeleteDialog {
		/**
		 * Names in the order deleteNode succeeded; a failed node is never added.
		 */
		final List<String> deleted = new ArrayList<String>();

		Dialog(ITreeNode... nodes) {
			super(nodes);
		}

		/**
		 * A thrown exception is how a failure reaches the dialog.
		 */
		protected void deleteNode(ITreeNode node) {
			if (node.getText().equals("bad")) {
				throw new IllegalStateException("cannot drop bad");
			}
			deleted.add(node.getText());
		}
	}

	/**
	 * Adds every descendant of the given type, depth first and in child order, to the list passed
	 * in and returns that same list.
	 */
	private static <T extends Control> List<T> all(Composite parent, Class<T> type, List<T> found) {
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Composite) {
				all((Composite) child, type, found);
			}
		}
		return found;
	}

	private static void ok(Dialog dialog) {
		// Every button whose data is OK_ID gets a selection event.
		for (Button button : all(dialog.getShell(), Button.class, new ArrayList<Button>())) {
			if (Integer.valueOf(IDialogConstants.OK_ID).equals(button.getData())) {
				button.notifyListeners(SWT.Selection, null);
			}
		}
		// readAndDispatch returns false once the queue is empty, which ends the loop.
		while (Display.getCurrent().readAndDispatch()) {
			// the status updates queued by the delete run
		}
	}

	private static List<String> statuses(Dialog dialog) {
		List<String> statuses = new ArrayList<String>();
		// Only the first table is read; each row gives column 1 (the node name) and column 3 (its
		// status), joined by a space.
		Table table = all(dialog.getShell(), Table.class, new ArrayList<Table>()).get(0);
		for (int i = 0; i < table.getItemCount(); i++) {
			statuses.add(table.getItem(i).getText(1) + " " + table.getItem(i).getText(3));
		}
		return statuses;
	}

	private static String status(String key) {
		return Messages.getMessage("tool.dialog.delete_dialog." + key);
	}

	@Test
	public void deletesOneByOneAndStopsAtAFailureUnlessToldToContinue() {
		Display display = Display.getDefault();
		try {
			Node root = new Node(null, "root");
			Node tables = new Node(root, "Tables");
			Node bad = new Node(tables, "bad");
			Node good = new Node(tables, "good");
			Node other = new Node(tables, "other");
			TreeViewer tree = new TreeViewer(new Shell(display));
			tree.setContentProvider(new ITreeContentProvider() {
				public Object[] getChildren(Object element) {
					return ((ITreeNode) element).getChildren();
				}

				public Object getParent(Object element) {
					return ((ITreeNode) element).getParent();
				}

				public boolean hasChildren(Object element) {
					return ((ITreeNode) element).hasChildren();
				}

				// The root's children are the top elements, so the Tables node is the first item.
				public Object[] getElements(Object input) {
					return getChildren(input);
				}

				public void dispose() {
				}

				public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				}
			});
			root.setTree(tree);
			tree.setInput(root);
			tree.expandAll();

			// Only bad and good are passed; other stays in the tree for the last dialog.
			Dialog dialog = new Dialog(bad, good);
			dialog.setBlockOnOpen(false);
			dialog.open();
			ok(dialog);
			// bad comes first and fails, so good is never tried and is left waiting.
			assertEquals("stopped at the failure", 0, dialog.deleted.size());
			assertEquals(Arrays.asList("bad " + status("deletefail"), "good " + status("waiting")), statuses(dialog));
			assertNotNull("open while objects are left", dialog.getShell());

			// Every check button is selected, and the event is sent by hand because setSelection
			// sends none; this makes the next run continue past a failure.
			for (Button button : all(dialog.getShell(), Button.class, new ArrayList<Button>())) {
				if ((button.getStyle() & SWT.CHECK) != 0) {
					button.setSelection(true);
					button.notifyListeners(SWT.Selection, null);
				}
			}
			// bad fails again, but this time good is still deleted after it.
			ok(dialog);
			assertEquals(Arrays.asList("good"), dialog.deleted);
			assertEquals(Arrays.asList("bad " + status("deletefail"), "good " + status("success")), statuses(dialog));
			// Only good is gone from the tree; the failed bad and the untouched other remain.
			assertEquals(Arrays.asList(bad, other), Arrays.asList(tables.getChildren()));
			assertEquals("the node before the deleted one is selected", bad, ((IStructuredSelection) tree.getSelection()).getFirstElement());
			assertNotNull(dialog.getShell());
			dialog.close();

			// A run whose only node succeeds leaves nothing to delete, so the dialog closes by
			// itself.
			Dialog last = new Dialog(other);
			last.setBlockOnOpen(false);
			last.open();
			ok(last);
			assertEquals(Arrays.asList("other"), last.deleted);
			assertNull("closed once all are deleted", last.getShell());
			assertEquals(Arrays.asList(bad), Arrays.asList(tables.getChildren()));
		} finally {
			display.dispose();
		}
	}
}
