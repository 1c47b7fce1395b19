/*
 * Exercises the SQL editing actions in SqlTextViewer's popup menu. Each case sets the text and a
 * selection, finds the menu action whose label equals the localized message for a key, runs it,
 * and compares the resulting text. The cases cover formatting, line and block comments, removing a
 * block comment and case changes, and check that a read-only viewer leaves text unchanged.
 */
package com.norrolix.tool.text;

import static org.junit.Assert.*;

import com.norrolix.common.i18n.Messages;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SqlTextViewerTest {
	private Display display;
	private SqlTextViewer viewer;

	@Before
	public void setUp() {
		display = Display.getDefault();
		// showSQLScriptMenu is overridden to return true so the SQL script submenu and its actions
		// are in the popup menu.
		viewer = new SqlTextViewer(new Shell(display), true) {
			protected boolean showSQLScriptMenu() {
				return true;
			}
		};
	}

	@After
	public void tearDown() {
		display.dispose();
	}

	/** Runs the entry of the popup menu or its SQL script menu with the text of the key. */
	private void menu(IMenuManager manager, String key) {
		// Recurses into every submenu, so an action is found at any depth. Every action whose
		// label matches is run, and the label is compared with the message for
		// tool.text.sql_text_viewer plus the key.
		for (IContributionItem item : manager.getItems()) {
			if (item instanceof IMenuManager) {
				menu((IMenuManager) item, key);
			} else if (item instanceof ActionContributionItem
					&& ((ActionContributionItem) item).getAction().getText().equals(Messages.getMessage("tool.text.sql_text_viewer." + key))) {
				((ActionContributionItem) item).getAction().run();
			}
		}
	}

	private String run(String text, int start, int length, String key) {
		viewer.setText(text);
		// The selection runs from start to start plus length, so a length of 0 leaves only the
		// caret at start.
		viewer.getTextWidget().setSelection(start, start + length);
		menu(viewer.getPopupMenuManager(false), key);
		return viewer.getText();
	}

	@Test
	public void formatsStatements() {
		// Keywords come out upper case, each clause keyword sits on its own line with its items
		// indented one tab, and items after commas or AND go on new lines.
		assertEquals("SELECT\n\te.id,\n\td.name\nFROM\n\temp e\n\tLEFT JOIN dept d ON e.dept_id = d.id\nWHERE\n"
				+ "\te.sal BETWEEN 10 AND 20\n\tAND d.name LIKE 'A%'\nORDER BY\n\t2 DESC",
				run("select e.id, d.name from emp e left join dept d on e.dept_id = d.id where e.sal between 10 and 20 and d.name like 'A%' order by 2 desc",
						0, 0, "format_action"));
		// The two statements separated by a semicolon are formatted separately with a blank line
		// between them. The subquery is indented one level deeper, and the trailing line comment
		// stays at the end.
		assertEquals("INSERT INTO\n\tt(a, b)\nVALUES\n\t(1, 'x');\n\nUPDATE\n\tt\nSET\n\ta = a + 1,\n\tb = -2\nWHERE\n"
				+ "\tid IN (\n\t\tSELECT\n\t\t\tid\n\t\tFROM\n\t\t\ts\n\t) -- done",
				run("insert into t(a, b) values (1, 'x'); update t set a = a + 1, b = -2 where id in (select id from s) -- done", 0, 0, "format_action"));
		// Offset 2 with length 8 covers exactly select 1, so the x line stays as it was.
		assertEquals("only the selection", "x\nSELECT\n\t1", run("x\nselect 1", 2, 8, "format_action"));
	}

	@Test
	public void commentsAndCasesTheSelection() {
		// Offsets 0 to 3 cover a, the newline and b, so both lines get -- and c is left alone.
		assertEquals("--a\n--b\nc", run("a\nb\nc", 0, 3, "line_comment_action"));
		// Offsets 0 to 5 reach into the second line, so both commented lines lose their --.
		assertEquals("a\nb\nc", run("--a\n--b\nc", 0, 5, "line_comment_action"));
		// With a mix of lines, each line toggles on its own: a gains -- and --b loses it.
		assertEquals("each line toggles", "--a\nb", run("a\n--b", 0, 4, "line_comment_action"));
		assertEquals("a /*b c*/ d", run("a b c d", 2, 3, "block_comment_action"));
		// With an empty selection at offset 1, the whole line x y is wrapped.
		assertEquals("/*x y*/\nz", run("x y\nz", 1, 0, "block_comment_action"));
		assertEquals("a b c d", run("a /*b c*/ d", 2, 7, "remove_block_comment_action"));
		// The text has a closing marker but no opening one, so nothing is removed.
		assertEquals("not one comment", "a b */", run("a b */", 0, 6, "remove_block_comment_action"));
		// Offset 7 with length 4 is from, so only that word changes case.
		assertEquals("select FROM t", run("select from t", 7, 4, "to_upper_action"));
		assertEquals("select from t", run("SELECT from t", 0, 6, "to_lower_action"));
		// After setEditable(false), both the case action and the comment action leave the text as
		// it was.
		viewer.setEditable(false);
		assertEquals("read-only", "a b", run("a b", 0, 3, "to_upper_action"));
		assertEquals("a b", run("a b", 0, 3, "line_comment_action"));
	}
}
