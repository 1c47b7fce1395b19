/*
 * Checks the message bundles against the code that reads them. One test loads every file under the
 * i18n resource folder whose name ends with messages.properties into a single Properties. It then
 * scans the Java sources for literal getMessage keys that none of those files hold. The other test
 * checks the document path Docs gives for the English locale.
 */
package com.norrolix.tool.resource;

import static org.junit.Assert.*;

import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.Docs;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

public class ResourcesTest {

	@Test
	public void everyKeyTheSourcesReadIsInTheBundles() throws Exception {
		Properties all = new Properties();
		try (Stream<Path> files = Files.walk(Paths.get("src/main/resources/com/norrolix/tool/resource/i18n"))) {
			// All matching files load into one Properties, so a key found in any file counts. A
			// file loaded later overwrites the value of a shared key, and the values are not
			// checked.
			for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith("messages.properties"))::iterator) {
				try (InputStream in = new FileInputStream(p.toFile())) {
					all.load(in);
				}
			}
		}
		// Matches only calls whose first argument is a string literal followed by a comma or a
		// closing parenthesis. For getMessage("a.b", x), group 1 is a.b. Keys built at run time
		// are not seen.
		Pattern call = Pattern.compile("getMessage\\(\\s*\"([^\"]+)\"\\s*[,)]");
		TreeSet<String> missing = new TreeSet<String>();
		List<Path> sources = new ArrayList<Path>();
		// Both roots and the i18n folder are relative paths, so the test must run with the project
		// folder as the working directory.
		for (String root : new String[] { "src/main/java", "stubs" }) {
			try (Stream<Path> files = Files.walk(Paths.get(root))) {
				files.filter(f -> f.toString().endsWith(".java")).forEach(sources::add);
			}
		}
		for (Path source : sources) {
			Matcher m = call.matcher(new String(Files.readAllBytes(source), "UTF-8"));
			while (m.find()) {
				if (!all.containsKey(m.group(1))) {
					missing.add(m.group(1));
				}
			}
		}
		// The TreeSet lists each missing key once and in sorted order in the failure message.
		assertTrue("missing keys: " + missing, missing.isEmpty());
	}

	@Test
	public void docsGivesTheDocumentPathForTheDefaultLanguage() {
		// The locale is set first because the path Docs returns depends on the default language.
		Messages.setDefaultLocale(Locale.ENGLISH);
		assertEquals("doc/SQL_Language_Guide.pdf", Docs.getDoc("sql"));
	}
}
