/*
 * Checks that ToolPreference's static getters first return the defaults its preference initializer
 * sets, and then follow values written straight into the shared preference store.
 */
package com.norrolix.tool.preference;

import static org.junit.Assert.*;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

public class ToolPreferenceTest {

	@Test
	public void gettersReadTheInitializerDefaultsAndTheUserSettings() {
		// the initializer's font defaults need a Display
		Display display = new Display();
		IPreferenceStore store = ToolPreference.getPreferenceStore();
		assertFalse(ToolPreference.isDisplayHeapStatus());
		assertTrue(ToolPreference.isScientificNotationDisable());
		assertEquals("NULL", ToolPreference.getNullDisplay(null));
		// With nothing set by the user, the export encoding is the JVM's file.encoding property.
		assertEquals(System.getProperty("file.encoding"), ToolPreference.getTableExportEncoding());

		// Each override is written together with its Enable key set to true, and the getters are
		// then read again from the same store that getPreferenceStore returned.
		store.setValue("tool.toolNullDisplayEnable", true);
		store.setValue("tool.toolNullDisplay", "<null>");
		store.setValue("tool.tableExportEncodingEnable", true);
		store.setValue("tool.tableExportEncoding", "GBK");
		assertEquals("<null>", ToolPreference.getNullDisplay(null));
		assertEquals("GBK", ToolPreference.getTableExportEncoding());
		display.dispose();
	}
}
