/*
 * Builds a throwaway product home holding a help plugin jar with plugin.xml, toc.xml and
 * contexts.xml. Globals.DM_HOME points at it only while HelpSystem.initialize runs. The private
 * static context map is then read by reflection to check that each context id maps to the href of
 * its first topic.
 */
package com.norrolix.tool.help;

import static org.junit.Assert.*;

import com.norrolix.tool.Globals;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class HelpSystemTest {

	/**
	 * Writes one zip entry holding the text encoded as UTF-8.
	 */
	private static void entry(ZipOutputStream zip, String name, String text) throws Exception {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(text.getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
	}

	@Test
	public void readsTheContextMapFromTheHelpJar() throws Exception {
		File home = Files.createTempDirectory("dmhome").toFile();
		// The jar is placed in this folder under the home, where HelpSystem has to find it.
		File plugins = new File(home, "tool/dropins/com.norrolix/plugins");
		plugins.mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(plugins, "com.norrolix.help_8.0.0.jar")))) {
			entry(zip, "plugin.xml", "<plugin/>");
			entry(zip, "toc.xml", "<toc label=\"Help\"><topic href=\"html/about.html\"/></toc>");
			entry(zip, "contexts.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<contexts>\n"
					+ "<context id=\"com.norrolix.dbca.AboutDialog\"><description>About</description>"
					+ "<topic href=\"html/about.html\" label=\"About\"/><topic href=\"html/second.html\"/></context>\n"
					+ "<context id=\"com.norrolix.manager.ConnectDialog\"><topic href=\"html/connect.html\"/></context>\n"
					+ "</contexts>");
		}
		String oldHome = Globals.DM_HOME;
		// DM_HOME is a shared static, so the old value is restored in finally even when initialize
		// throws.
		Globals.DM_HOME = home.getPath();
		try {
			HelpSystem.initialize("contexts.xml", false);
		} finally {
			Globals.DM_HOME = oldHome;
		}
		Field field = HelpSystem.class.getDeclaredField("mapProperties");
		field.setAccessible(true);
		// The field is static, so it is read with a null target.
		Properties map = (Properties) field.get(null);
		// each id maps to the href of its first topic
		assertEquals("html/about.html", map.getProperty("com.norrolix.dbca.AboutDialog"));
		assertEquals("html/connect.html", map.getProperty("com.norrolix.manager.ConnectDialog"));
		// Two contexts give two entries; the second topic of AboutDialog adds none.
		assertEquals(2, map.size());
	}
}
