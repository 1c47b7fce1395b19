/*
 * Checks the MD5 marker kept in an installer file. A plain file fails verification, and writing
 * the marker makes it pass. A second write leaves the length unchanged. Overwriting one byte of
 * the payload makes verification fail, while the file is still recognised as an install file.
 */
package com.norrolix.tool.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Test;

public class DMFileMD5UtilTest {

	@Test
	public void writtenMD5VerifiesAndAChangedByteFails() throws Exception {
		File file = File.createTempFile("DMInstall", ".bin");
		file.deleteOnExit();
		Files.write(file.toPath(), "installer payload 0123456789 abcdefghijklmnopqrstuvwxyz".getBytes("UTF-8"));
		assertFalse(DMFileMD5Util.verifyMD5ForFile(file));

		DMFileMD5Util.writeMD5ForFile(file);
		long length = file.length();
		assertTrue(DMFileMD5Util.verifyMD5ForFile(file));
		// a second write finds the MD5 in place and appends nothing
		DMFileMD5Util.writeMD5ForFile(file);
		assertEquals(length, file.length());

		// Byte 3 lies inside the payload text written above, so changing it must no longer match
		// the stored digest.
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		raf.seek(3);
		raf.write('X');
		raf.close();
		assertFalse(DMFileMD5Util.verifyMD5ForFile(file));
		assertTrue(DMFileMD5Util.isDMInstallFile(file));
	}
}
