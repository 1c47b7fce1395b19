// Stand-in for the maker's common library class com.norrolix.common.gui.text.highlight.HighlightTextViewer (not available here): the members this project calls.
package com.norrolix.common.gui.text.highlight;

import java.util.Locale;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.IUndoManager;
import org.eclipse.jface.text.TextViewerUndoManager;
import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.LineNumberRulerColumn;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

/**
 * Source viewer with highlighting by its configuration (configure), optional line numbers, undo
 * and redo, a popup menu, and editing helpers on the selected text: format (through the
 * format(String) hook), block comments, upper and lower case, find.
 */
public class HighlightTextViewer extends SourceViewer {

	private boolean undoable = true;

	private int undoLimit = 25;

	private MenuManager popupMenuManager;

	/** Text last searched for. */
	private String lastFind = "";

	public HighlightTextViewer(Composite parent, int style) {
		this(parent, style, false);
	}

	public HighlightTextViewer(Composite parent, int style, boolean showLineNumber) {
		super(parent, showLineNumber ? createLineNumberRuler() : null, style);
		setDocument(new Document());
		init();
	}

	private static IVerticalRuler createLineNumberRuler() {
		CompositeRuler ruler = new CompositeRuler();
		ruler.addDecorator(0, new LineNumberRulerColumn());
		return ruler;
	}

	/**
	 * Called once the widget exists. Binds Ctrl+Z, Ctrl+Y and Ctrl+F to undo, redo and find.
	 */
	protected void init() {
		getTextWidget().addVerifyKeyListener(new VerifyKeyListener() {
			public void verifyKey(VerifyEvent e) {
				if (e.stateMask != SWT.MOD1) {
					return;
				}
				if (e.keyCode == 'z') {
					new UndoAction(HighlightTextViewer.this).run();
					e.doit = false;
				} else if (e.keyCode == 'y') {
					new RedoAction(HighlightTextViewer.this).run();
					e.doit = false;
				} else if (e.keyCode == 'f' && canFind()) {
					new FindAction(HighlightTextViewer.this).run();
					e.doit = false;
				}
			}
		});
	}

	public String getText() {
		return getDocument().get();
	}

	/** Replaces the whole text; the undo history starts anew. */
	public void setText(String text) {
		getDocument().set(text == null ? "" : text);
		if (getUndoManager() != null) {
			getUndoManager().reset();
		}
	}

	// ---------- undo ----------

	public void setUndoable(boolean undoable) {
		this.undoable = undoable;
		setUndoManager(undoable ? new TextViewerUndoManager(undoLimit) : null);
		if (getUndoManager() != null) {
			getUndoManager().connect(this);
		}
	}

	public void setUndoLimit(int undoLimit) {
		this.undoLimit = undoLimit;
		if (getUndoManager() instanceof TextViewerUndoManager) {
			((TextViewerUndoManager) getUndoManager()).setMaximalUndoLevel(undoLimit);
		}
	}

	/**
	 * Also takes the undo manager a configuration gives: it follows setUndoable and setUndoLimit,
	 * and the one it replaces is disconnected.
	 */
	@Override
	public void setUndoManager(IUndoManager undoManager) {
		IUndoManager old = getUndoManager();
		if (old != null && old != undoManager) {
			old.disconnect();
		}
		if (!undoable) {
			undoManager = null;
		} else if (undoManager instanceof TextViewerUndoManager) {
			((TextViewerUndoManager) undoManager).setMaximalUndoLevel(undoLimit);
		}
		super.setUndoManager(undoManager);
	}

	// ---------- popup menu ----------

	/** The popup menu of the text, created on request. */
	public MenuManager getPopupMenuManager(boolean create) {
		if (popupMenuManager == null && create) {
			final MenuManager manager = new MenuManager();
			StyledText widget = getTextWidget();
			widget.setMenu(manager.createContextMenu(widget));
			widget.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					manager.dispose();
				}
			});
			popupMenuManager = manager;
		}
		return popupMenuManager;
	}

	/**
	 * Fills the menu with undo, redo, cut, copy, paste, select all and find, between the
	 * before/after hooks; each entry is enabled when it can act.
	 */
	public void buildDefaultPopupMenu(MenuManager menuManager) {
		menuManager.removeAll();
		final UndoAction undoAction = new UndoAction(this);
		final RedoAction redoAction = new RedoAction(this);
		final CutAction cutAction = new CutAction(this);
		final CopyAction copyAction = new CopyAction(this);
		final PasteAction pasteAction = new PasteAction(this);
		final SelectAllAction selectAllAction = new SelectAllAction(this);
		final FindAction findAction = new FindAction(this);
		beforebuildDefaultPopupMenu(menuManager);
		menuManager.add(undoAction);
		menuManager.add(redoAction);
		menuManager.add(new Separator());
		menuManager.add(cutAction);
		menuManager.add(copyAction);
		menuManager.add(pasteAction);
		menuManager.add(new Separator());
		menuManager.add(selectAllAction);
		menuManager.add(new Separator());
		menuManager.add(findAction);
		afterbuildDefaultPopupMenu(menuManager);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				undoAction.setEnabled(canDoOperation(ITextOperationTarget.UNDO));
				redoAction.setEnabled(canDoOperation(ITextOperationTarget.REDO));
				cutAction.setEnabled(canDoOperation(ITextOperationTarget.CUT));
				copyAction.setEnabled(canDoOperation(ITextOperationTarget.COPY));
				pasteAction.setEnabled(canDoOperation(ITextOperationTarget.PASTE));
				findAction.setEnabled(canFind());
				customMenuAboutToShow(manager);
			}
		});
	}

	/** Hook: entries to put before the default ones. */
	protected void beforebuildDefaultPopupMenu(MenuManager menuManager) {
	}

	/** Hook: entries to put after the default ones. */
	protected void afterbuildDefaultPopupMenu(MenuManager menuManager) {
	}

	/** Hook: called each time the popup menu opens, after the entries were enabled. */
	protected void customMenuAboutToShow(IMenuManager menuManager) {
	}

	// ---------- editing helpers ----------

	/** There is some text to search. */
	protected boolean canFind() {
		return getDocument() != null && getDocument().getLength() > 0;
	}

	/**
	 * Formats the selected text, or the whole text when nothing is selected, with format(String).
	 */
	public void format() {
		StyledText widget = getTextWidget();
		if (!widget.getEditable()) {
			return;
		}
		Point selection = widget.getSelection();
		if (selection.x == selection.y) {
			String text = widget.getText();
			String formatted = format(text);
			if (formatted != null && !formatted.equals(text)) {
				widget.replaceTextRange(0, widget.getCharCount(), formatted);
			}
		} else {
			replaceSelection(format(widget.getSelectionText()));
		}
	}

	/** Hook: the formatted form of the text; unchanged by default. */
	protected String format(String text) {
		return text;
	}

	/** Encloses the selection (or the current line) in a block comment. */
	protected void addBlockComment() {
		if (selectLineIfEmpty()) {
			replaceSelection("/*" + getTextWidget().getSelectionText() + "*/");
		}
	}

	/** Takes the block comment marks off the selection (or the current line), if it is one comment. */
	protected void removeBlockComment() {
		if (!selectLineIfEmpty()) {
			return;
		}
		String text = getTextWidget().getSelectionText();
		String trimmed = text.trim();
		if (trimmed.length() >= 4 && trimmed.startsWith("/*") && trimmed.endsWith("*/")) {
			int start = text.indexOf("/*");
			int end = text.lastIndexOf("*/");
			replaceSelection(text.substring(0, start) + text.substring(start + 2, end) + text.substring(end + 2));
		}
	}

	protected void toUpperCase() {
		if (getTextWidget().getEditable() && getTextWidget().getSelectionCount() > 0) {
			replaceSelection(getTextWidget().getSelectionText().toUpperCase(Locale.ENGLISH));
		}
	}

	protected void toLowerCase() {
		if (getTextWidget().getEditable() && getTextWidget().getSelectionCount() > 0) {
			replaceSelection(getTextWidget().getSelectionText().toLowerCase(Locale.ENGLISH));
		}
	}

	/** Selects the caret's line when nothing is selected; false when the text is read-only. */
	private boolean selectLineIfEmpty() {
		StyledText widget = getTextWidget();
		if (!widget.getEditable()) {
			return false;
		}
		if (widget.getSelectionCount() == 0) {
			int line = widget.getLineAtOffset(widget.getCaretOffset());
			int start = widget.getOffsetAtLine(line);
			widget.setSelection(start, start + widget.getLine(line).length());
		}
		return true;
	}

	/** Replaces the selection in one edit and selects the new text. */
	private void replaceSelection(String text) {
		if (text == null) {
			return;
		}
		StyledText widget = getTextWidget();
		Point selection = widget.getSelection();
		widget.replaceTextRange(selection.x, selection.y - selection.x, text);
		widget.setSelection(selection.x, selection.x + text.length());
	}

	// ---------- line operations (on the whole lines of a viewer's selection) ----------

	/** First and last line of the viewer's selection; a selection ending at a line start leaves that line out. */
	private static int[] selectedLines(ITextViewer viewer) throws BadLocationException {
		IDocument document = viewer.getDocument();
		Point range = viewer.getSelectedRange();
		int first = document.getLineOfOffset(range.x);
		int last = document.getLineOfOffset(range.x + range.y);
		if (range.y > 0 && last > first && document.getLineOffset(last) == range.x + range.y) {
			last--;
		}
		return new int[] { first, last };
	}

	/** The text of lines first to last, without the last line's delimiter. */
	private static String linesText(IDocument document, int first, int last) throws BadLocationException {
		int start = document.getLineOffset(first);
		IRegion lastLine = document.getLineInformation(last);
		return document.get(start, lastLine.getOffset() + lastLine.getLength() - start);
	}

	/** Adds a tab to, or takes one indent off, the start of each selected line. */
	private static void indent(ITextViewer viewer, boolean increase) {
		if (!viewer.isEditable()) {
			return;
		}
		IDocument document = viewer.getDocument();
		try {
			int[] lines = selectedLines(viewer);
			int tabWidth = Math.max(1, viewer.getTextWidget().getTabs());
			StringBuilder text = new StringBuilder();
			for (int line = lines[0]; line <= lines[1]; line++) {
				IRegion info = document.getLineInformation(line);
				String content = document.get(info.getOffset(), info.getLength());
				if (increase) {
					content = "\t" + content;
				} else if (content.startsWith("\t")) {
					content = content.substring(1);
				} else {
					int spaces = 0;
					while (spaces < tabWidth && spaces < content.length() && content.charAt(spaces) == ' ') {
						spaces++;
					}
					content = content.substring(spaces);
				}
				text.append(content);
				if (line < lines[1]) {
					text.append(document.getLineDelimiter(line));
				}
			}
			int start = document.getLineOffset(lines[0]);
			document.replace(start, linesText(document, lines[0], lines[1]).length(), text.toString());
			viewer.setSelectedRange(start, text.length());
		} catch (BadLocationException e) {
			// the selection lies inside the document
		}
	}

	/** Deletes the selected lines with their delimiters. */
	private static void deleteLines(ITextViewer viewer) {
		if (!viewer.isEditable()) {
			return;
		}
		IDocument document = viewer.getDocument();
		try {
			int[] lines = selectedLines(viewer);
			int start = document.getLineOffset(lines[0]);
			int end;
			if (lines[1] + 1 < document.getNumberOfLines()) {
				end = document.getLineOffset(lines[1] + 1);
			} else {
				end = document.getLength();
				// The last line goes with the delimiter before it.
				if (lines[0] > 0) {
					IRegion previous = document.getLineInformation(lines[0] - 1);
					start = previous.getOffset() + previous.getLength();
				}
			}
			document.replace(start, end - start, "");
			viewer.setSelectedRange(start, 0);
		} catch (BadLocationException e) {
			// the selection lies inside the document
		}
	}

	/** Swaps the selected lines with the line above or below them. */
	private static void moveLines(ITextViewer viewer, boolean up) {
		if (!viewer.isEditable()) {
			return;
		}
		IDocument document = viewer.getDocument();
		try {
			int[] lines = selectedLines(viewer);
			String block = linesText(document, lines[0], lines[1]);
			if (up && lines[0] > 0) {
				int start = document.getLineOffset(lines[0] - 1);
				String above = linesText(document, lines[0] - 1, lines[0] - 1);
				String delimiter = document.getLineDelimiter(lines[0] - 1);
				document.replace(start, above.length() + delimiter.length() + block.length(), block + delimiter + above);
				viewer.setSelectedRange(start, block.length());
				viewer.revealRange(start, block.length());
			} else if (!up && lines[1] + 1 < document.getNumberOfLines()) {
				int start = document.getLineOffset(lines[0]);
				String below = linesText(document, lines[1] + 1, lines[1] + 1);
				String delimiter = document.getLineDelimiter(lines[1]);
				document.replace(start, block.length() + delimiter.length() + below.length(), below + delimiter + block);
				int offset = start + below.length() + delimiter.length();
				viewer.setSelectedRange(offset, block.length());
				viewer.revealRange(offset, block.length());
			}
		} catch (BadLocationException e) {
			// the selection lies inside the document
		}
	}

	/** Asks for a text and selects its next occurrence after the selection, wrapping around, ignoring case. */
	private void find() {
		StyledText widget = getTextWidget();
		String selected = widget.getSelectionText();
		String initial = selected.length() > 0 && selected.indexOf('\n') < 0 ? selected : lastFind;
		InputDialog dialog = new InputDialog(widget.getShell(), "Find", "Find what:", initial, null);
		if (dialog.open() != Window.OK || dialog.getValue().length() == 0) {
			return;
		}
		lastFind = dialog.getValue();
		String text = getDocument().get().toLowerCase(Locale.ENGLISH);
		String wanted = lastFind.toLowerCase(Locale.ENGLISH);
		Point range = getSelectedRange();
		int index = text.indexOf(wanted, range.x + range.y);
		if (index < 0) {
			index = text.indexOf(wanted);
		}
		if (index < 0) {
			widget.getDisplay().beep();
			return;
		}
		setSelectedRange(index, wanted.length());
		revealRange(index, wanted.length());
	}

	// ---------- actions ----------

	/** Undoes the last change. */
	public static class UndoAction extends Action {
		private final HighlightTextViewer viewer;

		public UndoAction(HighlightTextViewer viewer) {
			super("Undo");
			setAccelerator(SWT.MOD1 | 'Z');
			this.viewer = viewer;
		}

		public void run() {
			if (viewer.canDoOperation(ITextOperationTarget.UNDO)) {
				viewer.doOperation(ITextOperationTarget.UNDO);
			}
		}
	}

	/** Redoes the last undone change. */
	public static class RedoAction extends Action {
		private final HighlightTextViewer viewer;

		public RedoAction(HighlightTextViewer viewer) {
			super("Redo");
			setAccelerator(SWT.MOD1 | 'Y');
			this.viewer = viewer;
		}

		public void run() {
			if (viewer.canDoOperation(ITextOperationTarget.REDO)) {
				viewer.doOperation(ITextOperationTarget.REDO);
			}
		}
	}

	/** Indents the selected lines by a tab. */
	public static class IncreaseIndentAction extends Action {
		private final HighlightTextViewer viewer;

		public IncreaseIndentAction(HighlightTextViewer viewer) {
			super("Increase Indent");
			this.viewer = viewer;
		}

		public void run() {
			indent(viewer, true);
		}
	}

	/** Takes one indent (a tab or a tab's width of spaces) off the selected lines. */
	public static class ReduceIndentAction extends Action {
		private final HighlightTextViewer viewer;

		public ReduceIndentAction(HighlightTextViewer viewer) {
			super("Reduce Indent");
			this.viewer = viewer;
		}

		public void run() {
			indent(viewer, false);
		}
	}

	/** Deletes the selected lines of the target viewer (the first viewer is the one whose menu holds it). */
	public static class DeleteLineAction extends Action {
		private final ITextViewer target;

		public DeleteLineAction(HighlightTextViewer viewer, ITextViewer target) {
			super("Delete Line");
			setAccelerator(SWT.MOD1 | 'D');
			this.target = target;
		}

		public void run() {
			deleteLines(target);
		}
	}

	/**
	 * Moves the selected lines of the target viewer one line up or down (the first viewer is the
	 * one whose menu holds it).
	 */
	public static class MoveLineAction extends Action {
		private final ITextViewer target;

		private final boolean up;

		public MoveLineAction(HighlightTextViewer viewer, ITextViewer target, boolean up) {
			super(up ? "Move Line Up" : "Move Line Down");
			setAccelerator(SWT.ALT | (up ? SWT.ARROW_UP : SWT.ARROW_DOWN));
			this.target = target;
			this.up = up;
		}

		public void run() {
			moveLines(target, up);
		}
	}

	/** Cuts the selection to the clipboard. */
	public static class CutAction extends Action {
		private final HighlightTextViewer viewer;

		public CutAction(HighlightTextViewer viewer) {
			super("Cut");
			setAccelerator(SWT.MOD1 | 'X');
			this.viewer = viewer;
		}

		public void run() {
			if (viewer.canDoOperation(ITextOperationTarget.CUT)) {
				viewer.doOperation(ITextOperationTarget.CUT);
			}
		}
	}

	/** Copies the selection to the clipboard. */
	public static class CopyAction extends Action {
		private final HighlightTextViewer viewer;

		public CopyAction(HighlightTextViewer viewer) {
			super("Copy");
			setAccelerator(SWT.MOD1 | 'C');
			this.viewer = viewer;
		}

		public void run() {
			if (viewer.canDoOperation(ITextOperationTarget.COPY)) {
				viewer.doOperation(ITextOperationTarget.COPY);
			}
		}
	}

	/** Pastes the clipboard's text. */
	public static class PasteAction extends Action {
		private final HighlightTextViewer viewer;

		public PasteAction(HighlightTextViewer viewer) {
			super("Paste");
			setAccelerator(SWT.MOD1 | 'V');
			this.viewer = viewer;
		}

		public void run() {
			if (viewer.canDoOperation(ITextOperationTarget.PASTE)) {
				viewer.doOperation(ITextOperationTarget.PASTE);
			}
		}
	}

	/** Selects the whole text. */
	public static class SelectAllAction extends Action {
		private final HighlightTextViewer viewer;

		public SelectAllAction(HighlightTextViewer viewer) {
			super("Select All");
			setAccelerator(SWT.MOD1 | 'A');
			this.viewer = viewer;
		}

		public void run() {
			viewer.doOperation(ITextOperationTarget.SELECT_ALL);
		}
	}

	/** Finds a text in the viewer. */
	public static class FindAction extends Action {
		private final HighlightTextViewer viewer;

		public FindAction(HighlightTextViewer viewer) {
			super("Find...");
			setAccelerator(SWT.MOD1 | 'F');
			this.viewer = viewer;
		}

		public void run() {
			if (viewer.canFind()) {
				viewer.find();
			}
		}
	}
}
