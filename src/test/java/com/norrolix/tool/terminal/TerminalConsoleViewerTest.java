/*
 * Drives TerminalConsoleViewer's StyledText with synthetic key-down events. It checks that Enter
 * hands the typed line to executeCommand. In password mode, typed characters must stay out of the
 * widget's text, backspace must edit the hidden input, and getInputPassword must return that input
 * once. Plain input must come back after Enter.
 */
package com.norrolix.tool.terminal;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.console.ConsolePlugin;
import org.junit.Test;

public class TerminalConsoleViewerTest {

	/**
	 * Sends one KeyDown per character. The keyCode is SWT.CR for a carriage return, SWT.BS for a
	 * backspace and the character itself otherwise, and event.character is always the character.
	 */
	private static void type(StyledText text, String keys) {
		for (char c : keys.toCharArray()) {
			Event event = new Event();
			event.character = c;
			event.keyCode = c == '\r' ? SWT.CR : c == '\b' ? SWT.BS : c;
			text.notifyListeners(SWT.KeyDown, event);
		}
	}

	@Test
	public void takesCommandsAndHidesTypedTextInPasswordMode() {
		Display display = new Display();
		try {
			// the console bundle's plug-in object, which the platform makes when the bundle starts
			new ConsolePlugin();
			Shell shell = new Shell(display);
			final List<String> commands = new ArrayList<String>();
			// executeCommand is overridden to record each command instead of running it.
			TerminalConsoleViewer viewer = new TerminalConsoleViewer(shell) {
				protected void executeCommand(String command) {
					commands.add(command);
				}
			};
			StyledText text = (StyledText) viewer.getControl();
			type(text, "select 1\r");
			assertEquals("select 1", commands.get(0));

			viewer.changePasswordMode(true);
			// The keys are s, e, c, backspace, c, r, e, t. The backspace removes the first c, so
			// the hidden input becomes secret.
			type(text, "sec\bcret\r");
			// The failure message shows the widget's whole text.
			assertFalse(text.getText(), text.getText().contains("sec") || text.getText().contains("cret"));
			assertEquals("secret", viewer.getInputPassword());
			// read once
			assertEquals("", viewer.getInputPassword());
			// back to plain input after the Enter
			type(text, "exit\r");
			// After password mode ends at Enter, the typed exit shows in the widget followed by a
			// newline.
			assertTrue(text.getText(), text.getText().endsWith("exit\n"));
			assertEquals("exit", commands.get(commands.size() - 1));
		} finally {
			display.dispose();
		}
	}
}
