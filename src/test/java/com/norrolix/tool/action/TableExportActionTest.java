/*
 * Checks that the quick JSON export of a table grid wraps its rows in an object named after the
 * table, keeps the quotes inside a text value, and writes a missing text value as JSON null. The
 * test fills a grid inside a new SWT shell and overrides the table name and the text-column test
 * of TableExportAction. It then runs the export into a file in a temporary folder and reads that
 * file back with Gson.
 */
package com.norrolix.tool.action;

import static org.junit.Assert.*;

import com.norrolix.common.gui.table.CommonTableViewer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

public class TableExportActionTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void quickJsonExportStartsWithTheTableName() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			// The column text is simply the entry of the row's String array, so the grid's
			// elements can be plain String arrays.
			CommonTableViewer grid = new CommonTableViewer(shell) {
				protected Object getColumnText(Object element, int columnIndex) {
					return ((String[]) element)[columnIndex];
				}
			};
			// The first NAME holds double quotes, to check that they survive the export; the
			// second NAME is null.
			grid.setElements(new String[] { "ID", "NAME" }, new Object[] { new String[] { "1", "say \"hi\"" }, new String[] { "2", null } });
			// a caller's grid of table T, whose NAME column holds text
			TableExportAction action = new TableExportAction(grid, true) {
				protected String getTableName(CommonTableViewer tv) {
					return "T";
				}

				// Only column 1 (NAME) counts as text, so ID is treated as a non-text column.
				protected boolean isColumnTypeString(CommonTableViewer tv, Object element, int column) {
					return column == 1;
				}
			};
			File file = new File(dir.getRoot(), "grid.json");
			action.exportJsons(file.getPath(), Arrays.asList(grid));

			String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			// The exact prefix requires the table-name wrapper with no whitespace before it; the
			// whole file is the failure message.
			assertTrue(json, json.startsWith("{\"T\":["));
			JsonArray rows = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("T");
			assertEquals(1, rows.get(0).getAsJsonObject().get("ID").getAsInt());
			assertEquals("say \"hi\"", rows.get(0).getAsJsonObject().get("NAME").getAsString());
			// A null in a text column must come out as JSON null, not as the string "null".
			assertTrue(rows.get(1).getAsJsonObject().get("NAME").isJsonNull());
		} finally {
			shell.dispose();
		}
	}
}
