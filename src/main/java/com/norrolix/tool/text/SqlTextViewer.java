/*
 * Extends a highlighting text viewer with SQL editing commands: formatting, toggling -- line
 * comments, adding and removing block comments, and case conversion. init sets up undo, the popup
 * menu and a key listener, so each command can be reached from a SHIFT+CTRL shortcut. When
 * showSQLScriptMenu returns true, the commands also appear in an SQL Script submenu whose actions
 * call the same viewer methods. The menu listeners read the widget's selection and editable flag
 * each time a menu opens, so enablement follows setEditable without rebuilding the menu.
 * lineComment edits the widget text directly and then restores a selection over the same text.
 */
package com.norrolix.tool.text;

import com.norrolix.common.gui.text.highlight.HighlightTextViewer;
import com.norrolix.common.gui.text.highlight.TextViewerConfiguration;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.sql.format.SQLFormatter;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.action.ActionBase;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

/**
 * Subclasses can override showSQLScriptMenu, getTextViewerConfiguration and format(String) to
 * change the menu, the configuration and the formatter.
 */
public class SqlTextViewer extends HighlightTextViewer {

    /**
     * Uses a multi-line, scrollable, bordered style; the constructors that take a style int let
     * callers pass their own flags instead.
     */
    public SqlTextViewer(Composite parent) {
        super(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    }

    public SqlTextViewer(Composite parent, boolean showLineNumber) {
        super(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER, showLineNumber);
    }

    public SqlTextViewer(Composite parent, int style) {
        super(parent, style);
    }

    public SqlTextViewer(Composite parent, int styles, boolean showLineNumber) {
        super(parent, styles, showLineNumber);
    }

    @Override
    protected void init() {
        super.init();
        setUndoable(true);
        // The undo history keeps at most 25 steps.
        setUndoLimit(25);
        // The popup menu is built with this class's buildDefaultPopupMenu, so a subclass that
        // overrides showSQLScriptMenu gets the SQL submenu here.
        MenuManager manager = getPopupMenuManager(true);
        buildDefaultPopupMenu(manager);

        // The configuration comes from an overridable factory, so subclasses can supply their own
        // setup.
        TextViewerConfiguration configuration = getTextViewerConfiguration();
        configure(configuration);
        // 为了实现自定义效果添加Key事件监听
        getTextWidget().addVerifyKeyListener(new VerifyKeyListener() {
            @Override
            public void verifyKey(VerifyEvent e) {
                // The modifier mask must equal SHIFT+CTRL exactly, so adding Alt or another
                // modifier matches no shortcut. The event's doit flag is left untouched, so the
                // key also reaches the widget.
                if (e.stateMask == (SWT.SHIFT | SWT.CTRL)) // SHIFT+CTRL
                {
                    // SWT reports letter keys as lowercase characters, hence 'f', 'x' and 'y'. The
                    // numeric codes equal the hex values given to the matching actions'
                    // accelerators.
                    if (e.keyCode == 'f') // SHIFT+CTRL+F
                    {
                        format();
                    } else if (92 == e.keyCode) // SHIFT+CTRL+\
                    {
                        removeBlockComment();
                    } else if (45 == e.keyCode) // SHIFT+CTRL+-
                    {
                        lineComment();
                    } else if (47 == e.keyCode) // SHIFT+CTRL+/
                    {
                        addBlockComment();
                    } else if (120 == e.keyCode) // SHIFT+CTRL+X
                    {
                        toUpperCase();
                    } else if (121 == e.keyCode) // SHIFT+CTRL+Y
                    {
                        toLowerCase();
                    }
                }
            }
        });
    }

    /**
     * Only the widget's flag changes. The SQL submenu and lineComment read it back, so while the
     * viewer is not editable those actions are disabled and comment toggling does nothing.
     */
    public void setEditable(boolean editable) {
        getTextWidget().setEditable(editable);
    }

    /**
     * Returns a fresh default configuration on each call; init calls it once and passes the result
     * to configure.
     */
    protected TextViewerConfiguration getTextViewerConfiguration() {
        return new TextViewerConfiguration();
    }

    @Override
    public void buildDefaultPopupMenu(MenuManager menuManager) {
        // showSQLScriptMenu is false by default, so the inherited menu is built unchanged and no
        // SQL action is created.
        if (!showSQLScriptMenu()) {
            super.buildDefaultPopupMenu(menuManager);
            return;
        }
        // Clears any items already in the manager, so the SQL layout is not appended after earlier
        // entries.
        menuManager.removeAll();
        // Undo, redo, indent, delete-line and move-line actions take this viewer as their target.
        // The two move-line actions differ only by the up/down flag.
        final UndoAction undoAction = new UndoAction(this);
        final RedoAction redoAction = new RedoAction(this);
        final FormatAction formatAction = new FormatAction();
        final RemoveBlockCommentAction removeBlockCommentAction = new RemoveBlockCommentAction();
        final LineCommentAction lineCommentAction = new LineCommentAction();
        final AddBlockCommentAction blockCommentAction = new AddBlockCommentAction();
        final IncreaseIndentAction increaseIndentAction = new IncreaseIndentAction(this);
        final ReduceIndentAction reduceIndentAction = new ReduceIndentAction(this);
        final ToUpperCaseAction upperCaseAction = new ToUpperCaseAction();
        final ToLowerCaseAction lowerCaseAction = new ToLowerCaseAction();
        final DeleteLineAction deleteLineAction = new DeleteLineAction(this, this);
        final MoveLineAction moveLineUpAction = new MoveLineAction(this, this, true);
        final MoveLineAction moveLineDownAction = new MoveLineAction(this, this, false);

        // The submenu label comes from the message bundle; SqlScriptMenu is its id.
        MenuManager sqlMenuManager = new MenuManager(Messages.getMessage("tool.text.sql_text_viewer.sql_script_menu"),
                "SqlScriptMenu");
        sqlMenuManager.add(undoAction);
        sqlMenuManager.add(redoAction);
        sqlMenuManager.add(new Separator());
        sqlMenuManager.add(increaseIndentAction);
        sqlMenuManager.add(reduceIndentAction);
        sqlMenuManager.add(new Separator());
        sqlMenuManager.add(formatAction);
        sqlMenuManager.add(new Separator());
        sqlMenuManager.add(lineCommentAction);
        sqlMenuManager.add(blockCommentAction);
        sqlMenuManager.add(removeBlockCommentAction);
        sqlMenuManager.add(new Separator());
        sqlMenuManager.add(upperCaseAction);
        sqlMenuManager.add(lowerCaseAction);
        sqlMenuManager.add(new Separator());
        sqlMenuManager.add(deleteLineAction);
        sqlMenuManager.add(moveLineUpAction);
        sqlMenuManager.add(moveLineDownAction);

        final CutAction cutAction = new CutAction(this);
        final CopyAction copyAction = new CopyAction(this);
        final PasteAction pasteAction = new PasteAction(this);
        final SelectAllAction selectAllAction = new SelectAllAction(this);
        final FindAction findAction = new FindAction(this);
        // Subclass hooks run before the fixed items and after Find, so they can put entries before
        // and after the standard layout.
        beforebuildDefaultPopupMenu(menuManager);
        menuManager.add(cutAction);
        menuManager.add(copyAction);
        menuManager.add(pasteAction);
        menuManager.add(new Separator());
        menuManager.add(selectAllAction);
        menuManager.add(new Separator());
        menuManager.add(sqlMenuManager);
        menuManager.add(new Separator());
        menuManager.add(findAction);
        afterbuildDefaultPopupMenu(menuManager);

        // Runs each time the main menu opens. Cut and Copy need a non-empty selection, Find
        // follows canFind, and customMenuAboutToShow lets subclasses update their own items.
        menuManager.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(IMenuManager manager) {
                boolean isSelectedEmpty = StringUtil.isEmpty(getTextWidget().getSelectionText());
                cutAction.setEnabled(!isSelectedEmpty);
                copyAction.setEnabled(!isSelectedEmpty);
                findAction.setEnabled(canFind());
                customMenuAboutToShow(menuManager);
            }
        });
        // Runs when the submenu opens and enables every SQL action only if the widget is editable,
        // so a read-only viewer shows them greyed out.
        sqlMenuManager.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(IMenuManager manager) {
                boolean editable = getTextWidget().getEditable();
                undoAction.setEnabled(editable);
                redoAction.setEnabled(editable);
                increaseIndentAction.setEnabled(editable);
                reduceIndentAction.setEnabled(editable);
                formatAction.setEnabled(editable);
                lineCommentAction.setEnabled(editable);
                removeBlockCommentAction.setEnabled(editable);
                blockCommentAction.setEnabled(editable);
                upperCaseAction.setEnabled(editable);
                lowerCaseAction.setEnabled(editable);
                deleteLineAction.setEnabled(editable);
                moveLineUpAction.setEnabled(editable);
                moveLineDownAction.setEnabled(editable);
            }
        });
    }

    /**
     * Subclasses return true to get the SQL Script submenu.
     */
    protected boolean showSQLScriptMenu() {
        return false;
    }

    // ---------- SQL菜单定义 ----------------

    /**
     * 格式化SQL Action
     */
    protected class FormatAction extends ActionBase {
        /**
         * The accelerator shown in the menu matches the SHIFT+CTRL+F key handled in init, so the
         * menu item and the key both call format().
         */
        public FormatAction() {
            setText(Messages.getMessage("tool.text.sql_text_viewer.format_action"));
            setAccelerator(SWT.SHIFT + SWT.CTRL + 'F');
        }

        @Override
        public void run() {
            format();
        }
    }

    /**
     * 删除块注释Action
     */
    protected class RemoveBlockCommentAction extends ActionBase {
        public RemoveBlockCommentAction() {
            setText(Messages.getMessage("tool.text.sql_text_viewer.remove_block_comment_action"));
            // 0x5C is the 92 that init tests, so the menu item and the key both call
            // removeBlockComment.
            setAccelerator(SWT.SHIFT + SWT.CTRL + 0x5C);
        }

        @Override
        public void run() {
            removeBlockComment();
        }
    }

    /**
     * 增加/删除行注释Action
     */
    protected class LineCommentAction extends ActionBase {
        public LineCommentAction() {
            setText(Messages.getMessage("tool.text.sql_text_viewer.line_comment_action"));
            // 0x2D is the 45 that init tests for lineComment.
            setAccelerator(SWT.SHIFT + SWT.CTRL + 0x2D);
        }

        @Override
        public void run() {
            lineComment();
        }
    }

    /**
     * 增加块注释Action
     */
    protected class AddBlockCommentAction extends ActionBase {
        public AddBlockCommentAction() {
            setText(Messages.getMessage("tool.text.sql_text_viewer.block_comment_action"));
            // 0x2F is the 47 that init tests for addBlockComment.
            setAccelerator(SWT.SHIFT + SWT.CTRL + 0x2F);
        }

        @Override
        public void run() {
            addBlockComment();
        }
    }

    /**
     * 转换成大写Action
     */
    protected class ToUpperCaseAction extends ActionBase {
        public ToUpperCaseAction() {
            setText(Messages.getMessage("tool.text.sql_text_viewer.to_upper_action"));
            // 0x78 is the 120 that init tests for toUpperCase.
            setAccelerator(SWT.SHIFT + SWT.CTRL + 0x78);
        }

        @Override
        public void run() {
            toUpperCase();
        }
    }

    /**
     * 转换成小写Action
     */
    protected class ToLowerCaseAction extends ActionBase {
        public ToLowerCaseAction() {
            setText(Messages.getMessage("tool.text.sql_text_viewer.to_lower_action"));
            // 0x79 is the 121 that init tests for toLowerCase.
            setAccelerator(SWT.SHIFT + SWT.CTRL + 0x79);
        }

        @Override
        public void run() {
            toLowerCase();
        }
    }

    // ------------ SQL 操作定义-------------

    protected String format(String sql) {
        // Delegates the text to SQLFormatter; subclasses can override this to use another
        // formatter.
        return SQLFormatter.format(sql);
    }

    /**
     * 切换所选行的--行注释
     */
    protected void lineComment() {
        // A read-only viewer is left untouched.
        if (!getTextWidget().getEditable()) {
            return;
        }
        String commentStr = "--";
        int commentStrLength = commentStr.length();
        StyledText textWidget = getTextWidget();
        Point p = textWidget.getSelection();
        // The selection points may be reversed, so they are ordered before the lines are found.
        int selectionStart = Math.min(p.x, p.y);
        int selectionEnd = Math.max(p.x, p.y);

        // Each line the selection touches is toggled, including a line where the selection only
        // ends at its first offset.
        int startLine = textWidget.getLineAtOffset(selectionStart);
        int endLine = textWidget.getLineAtOffset(selectionEnd);
        // Widget offsets and line indices are used directly on the document.
        IDocument document = getDocument();
        try {
            int startPos = document.getLineOffset(startLine);
            StringBuffer strBuf = new StringBuffer();
            // length sums the original line lengths to size the replaced range.
            // selectionStartOffset holds the first line's change and commentLength the total
            // change of the later lines.
            int length = 0;
            int selectionStartOffset = 0;
            int commentLength = 0;

            for (int lineNum = startLine; lineNum <= endLine; lineNum++) {
                // IDocument line lengths include the line delimiter, so the rebuilt text keeps its
                // line breaks and the replaced range covers whole lines.
                int lineLength = document.getLineLength(lineNum);
                length += lineLength;
                String line = document.get(document.getLineOffset(lineNum), lineLength);
                // Each line is toggled on its own: one starting with -- loses the prefix and any
                // other gains it. For lines "a" and "--b", the result is "--a" and "b".
                if (line != null && line.startsWith(commentStr)) {
                    line = line.substring(commentStrLength, line.length());
                    if (lineNum == startLine) {
                        selectionStartOffset -= commentStrLength;
                    } else {
                        commentLength -= commentStrLength;
                    }
                } else if (line != null) {
                    line = new StringBuilder(commentStr).append(line).toString();
                    if (lineNum == startLine) {
                        selectionStartOffset += commentStrLength;
                    } else {
                        commentLength += commentStrLength;
                    }
                }

                strBuf.append(line);
            }
            // The whole block is replaced in one step. Example: a selection 5..20 over three
            // uncommented lines gives selectionStartOffset 2 and commentLength 4, so the new
            // selection is 7..26.
            textWidget.replaceTextRange(startPos, length, strBuf.toString());
            // The selection start is moved by the first line's change, and the end by that change
            // plus the later lines' changes, so the same text stays selected.
            // Neither end is moved before the start of the first line, so a caret inside or
            // before a removed prefix stays on that line.
            textWidget.setSelection(Math.max(startPos, selectionStart + selectionStartOffset),
                    Math.max(startPos, selectionEnd + selectionStartOffset + commentLength));
        } catch (BadLocationException blex) {
            // Only the document lookups before the replace can throw, so on failure the text is
            // unchanged and only a stack trace is printed.
            blex.printStackTrace();
        }
    }
}
