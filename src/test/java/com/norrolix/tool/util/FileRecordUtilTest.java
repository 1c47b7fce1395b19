/*
 * Checks the record of a folder's entries. An empty folder yields no record, a subfolder and a
 * file are both listed by name, and reading a record file that does not exist gives an empty list.
 */
package com.norrolix.tool.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FileRecordUtilTest {

	@Test
	public void writesAndReadsBackTheFileList() throws Exception {
		File dir = Files.createTempDirectory("record").toFile();
		assertFalse("an empty folder has no record", FileRecordUtil.createFileRecordFile(dir.getPath()));
		new File(dir, "bin").mkdir();
		Files.write(new File(dir, "dm.ini").toPath(), new byte[] { 1 });

		assertTrue(FileRecordUtil.createFileRecordFile(dir.getPath()));
		List<String> names = FileRecordUtil.readFileRecordFile(
				new File(dir, FileRecordUtil.DEFAULT_FILE_RECODE_FILE_NAME).getPath());
		// Sorted first, so the assertion does not depend on the order in which the record lists
		// its entries.
		names.sort(null);
		assertEquals(Arrays.asList("bin", "dm.ini"), names);
		assertTrue(FileRecordUtil.readFileRecordFile(new File(dir, "none").getPath()).isEmpty());
	}
}
