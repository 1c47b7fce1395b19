/*
 * Checks the cell-content dialog and its operator. A BLOB value is shown in hex, edited after
 * Modify, written back on OK, and cleared to null. saveData loads a chosen file into the operator
 * as decoded text, as raw bytes, or as the text of a Word document.
 */
package com.norrolix.tool.dialog;

import static org.junit.Assert.*;

import com.norrolix.common.persistence.model.SQLColumn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Types;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ViewContentDialogTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Button data values that press() looks up in the dialog.
	 */
	private static final int MODIFY = 101;
	private static final int SET_NULL = 102;

	/**
	 * Returns the first match found depth first, or null; a null data argument matches any control
	 * of the type.
	 */
	private static <T extends Control> T find(Composite parent, Class<T> type, Object data) {
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child) && (data == null || data.equals(child.getData()))) {
				return type.cast(child);
			}
			if (child instanceof Composite) {
				T found = find((Composite) child, type, data);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void press(TableViewContentDialog dialog, int id) {
		Button button = find(dialog.getShell(), Button.class, id);
		// Fails on a disabled button, so every press also checks that the button is enabled.
		assertTrue("button " + id + " enabled", button.getEnabled());
		button.notifyListeners(SWT.Selection, null);
	}

	private static TableViewContentDialog open(Shell shell, TableViewContentOperator operator) {
		TableViewContentDialog dialog = new TableViewContentDialog(shell, "cell", operator, true);
		dialog.open();
		return dialog;
	}

	@Test
	public void okWritesTheEditedValueBackAndItIsReadAgain() {
		Display display = Display.getDefault();
		try {
			Shell shell = new Shell(display);
			TableViewContentOperator operator = new TableViewContentOperator();
			operator.setSqlColumn(new SQLColumn("PIC", Types.BLOB));
			operator.setData(new byte[] { 1, 2 });
			TableViewContentDialog dialog = open(shell, operator);
			// The first Text found in the dialog is the hex field.
			Text hex = find(dialog.getShell(), Text.class, null);
			// Bytes 1 and 2 are shown as 0x0102.
			assertEquals("0x0102", hex.getText());
			assertFalse("read-only until Modify", hex.getEditable());
			press(dialog, MODIFY);
			// Input may contain spaces and either letter case: "0A 0b" gives bytes 10 and 11.
			hex.setText("0A 0b");
			press(dialog, IDialogConstants.OK_ID);
			assertNull("closed", dialog.getShell());
			assertArrayEquals(new byte[] { 10, 11 }, (byte[]) operator.getData());

			dialog = open(shell, operator);
			// The bytes are read back with upper-case digits, 0x0A0B.
			assertEquals("0x0A0B", find(dialog.getShell(), Text.class, null).getText());
			press(dialog, MODIFY);
			// Set null followed by OK stores null in the operator.
			press(dialog, SET_NULL);
			press(dialog, IDialogConstants.OK_ID);
			assertNull(operator.getData());
		} finally {
			display.dispose();
		}
	}

	@Test
	public void aChosenFileGivesItsTextOrBytes() throws Exception {
		TableViewContentOperator operator = new TableViewContentOperator();
		File text = folder.newFile("a.txt");
		// The text starts with a UTF-8 byte order mark, which the decoded string must not keep.
		Files.write(text.toPath(), "\uFEFFcafé au lait".getBytes(StandardCharsets.UTF_8));
		operator.saveData(text.getPath(), false, true, false);
		assertEquals("café au lait", operator.getData());
		// Only the last argument differs from the call above: true loads the raw bytes instead of
		// text.
		operator.saveData(text.getPath(), false, true, true);
		// The raw bytes keep every byte of the file, the mark included.
		assertEquals(Files.size(text.toPath()), ((byte[]) operator.getData()).length);

		File word = folder.newFile("b.docx");
		try (XWPFDocument document = new XWPFDocument(); OutputStream out = new FileOutputStream(word)) {
			document.createParagraph().createRun().setText("from Word");
			document.write(out);
		}
		operator.saveData(word.getPath(), false, true, false);
		// Trimmed, so whitespace around the text taken from the document does not count.
		assertEquals("from Word", operator.getData().toString().trim());
	}
}
