/*
 * Checks the values read from the version resource: the client and server version strings, a build
 * date of the form yyyy-MM-dd, and a full version text ending with that date in "(Build ...)".
 */
package com.norrolix.tool.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class VersionUtilTest {

	@Test
	public void readsTheVersionResource() {
		assertEquals("8.1.4.6", VersionUtil.getClientVersion());
		assertEquals("V8.1", VersionUtil.getServerVersion());
		assertTrue(VersionUtil.getShowFullVersion().endsWith("(Build " + VersionUtil.getBuildDate() + ")"));
		assertTrue(VersionUtil.getBuildDate().matches("\\d{4}-\\d{2}-\\d{2}"));
	}
}
