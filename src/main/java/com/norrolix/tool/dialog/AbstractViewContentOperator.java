package com.norrolix.tool.dialog;

import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.Encoding;
import com.norrolix.common.util.EncodingDetector;
import com.norrolix.common.word.WordHandlerFactory;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.eclipse.swt.widgets.Display;

/**
 * Source of the value an AbstractViewContentDialog shows and edits: the content of one table
 * cell. getData() gives the cell's value; saveData() turns what the user chose (typed text, hex
 * digits, a file or NULL) into the cell's new value, which getData() gives from then on.
 */
public abstract class AbstractViewContentOperator {

	protected Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * Tells whether saveData can take the value; if not, the user is told why.
	 * @param dataOrPath the typed text (hex digits for binary data) or the path of the chosen file
	 * @param setNull the value is to become NULL
	 * @param fromFile dataOrPath is a file path
	 * @param binary the cell holds binary data
	 */
	public boolean check(Object dataOrPath, boolean setNull, boolean fromFile, boolean binary) {
		// NULL takes no input, so nothing else is checked.
		if (setNull) {
			return true;
		}
		String message = null;
		if (fromFile) {
			// A null path, a directory or an unreadable file all fail.
			File file = dataOrPath == null ? null : new File(dataOrPath.toString());
			if (file == null || !file.isFile() || !file.canRead()) {
				message = Messages.getMessage("tool.dialog.view_content_dialog.filereadfail");
			}
		} else if (binary && dataOrPath != null && hexToBytes(dataOrPath.toString()) == null) {
			message = Messages.getMessage("tool.dialog.view_content_dialog.hexadecimalstring") + ": " + dataOrPath;
		}
		// Typed text, and binary input that is null, pass without a check.
		if (message == null) {
			return true;
		}
		// Off the UI thread there is no current display, and the error opens without a parent
		// shell.
		Display display = Display.getCurrent();
		SimpleMessageDialog.openError(display == null ? null : display.getActiveShell(), message);
		return false;
	}

	/**
	 * Makes the new value of the cell: null; the bytes or the text of the file (text decoded in
	 * its detected charset, Word files as their plain text); the bytes of the hex digits; or the
	 * typed text.
	 * @see #check(Object, boolean, boolean, boolean)
	 */
	public void saveData(Object dataOrPath, boolean setNull, boolean fromFile, boolean binary) {
		// A null input makes the cell NULL too, whatever the flags.
		if (setNull || dataOrPath == null) {
			setData(null);
			return;
		}
		String text = dataOrPath.toString();
		if (!fromFile) {
			if (binary) {
				byte[] bytes = hexToBytes(text);
				if (bytes == null) {
					// check() rejects the same input with a message; here it is an exception.
					throw new IllegalArgumentException(Messages.getMessage("tool.dialog.view_content_dialog.hexadecimalstring") + ": " + text);
				}
				setData(bytes);
			} else {
				setData(text);
			}
			return;
		}
		File file = new File(text);
		try {
			if (binary) {
				setData(Files.readAllBytes(file.toPath()));
			} else if (text.toLowerCase().endsWith(".doc") || text.toLowerCase().endsWith(".docx")) {
				// The extension test ignores case, so REPORT.DOCX is read as a Word file.
				setData(WordHandlerFactory.getWordReader(text).getText(text));
			} else {
				// The detected index picks the Java charset name from Encoding.javaname.
				int encoding = new EncodingDetector().detectEncoding(file);
				String content = new String(Files.readAllBytes(file.toPath()), Encoding.javaname[encoding]);
				// a UTF-8 byte order mark is not part of the text
				setData(content.startsWith("\uFEFF") ? content.substring(1) : content);
			}
		} catch (IOException e) {
			// The path goes in front of the I/O error's message.
			throw new UncheckedIOException(text + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Hex digits, with an optional 0x and any white space, to bytes; null if they are not.
	 */
	private static byte[] hexToBytes(String hex) {
		// White space goes before the prefix test, so " 0x 1A 2b" becomes "1A2b", the bytes 0x1A
		// and 0x2B. "" or "0x" alone give an empty array, not null.
		String digits = hex.replaceAll("\\s", "");
		if (digits.startsWith("0x") || digits.startsWith("0X")) {
			digits = digits.substring(2);
		}
		// An odd count such as "ABC" cannot make whole bytes.
		if (digits.length() % 2 != 0) {
			return null;
		}
		byte[] bytes = new byte[digits.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int high = Character.digit(digits.charAt(i * 2), 16);
			int low = Character.digit(digits.charAt(i * 2 + 1), 16);
			if (high < 0 || low < 0) {
				return null;
			}
			// For "Af", (10 << 4) | 15 = 175, kept as the byte -81.
			bytes[i] = (byte) ((high << 4) | low);
		}
		return bytes;
	}
}
