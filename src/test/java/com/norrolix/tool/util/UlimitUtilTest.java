/*
 * Checks the warnings about low shell limits by running this class's main in a child JVM. That JVM
 * is started from bash after lowering the open-files and file-size limits, and its output is
 * compared with the localized messages.
 */
package com.norrolix.tool.util;

import static org.junit.Assert.*;

import com.norrolix.common.i18n.Messages;

import java.io.File;

import org.junit.Test;

public class UlimitUtilTest {

	/** Run in a shell whose limits the test lowers (bash, as UlimitUtil reads them on Linux). */
	public static void main(String[] args) {
		Messages.registerResource("/com/norrolix/tool/resource/i18n/messages");
		// main is what the child process runs: it prints the warnings for the DBCA check flags.
		System.out.print(UlimitUtil.getWarningInfo(UlimitUtil.DBCA_CHECK_FLAG_ARR));
	}

	@Test
	public void warnsOfLimitsUnderTheMinimum() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// bash gets the java path as $0 and the class path as $1; exec replaces the shell, so the
		// JVM inherits the limits just lowered to 1000 and 2000000.
		Process process = new ProcessBuilder("/bin/bash", "-c", "ulimit -n 1000 && ulimit -f 2000000 && exec \"$0\" -cp \"$1\" "
				+ UlimitUtilTest.class.getName(), java, System.getProperty("java.class.path")).redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes());
		assertEquals(0, process.waitFor());
		Messages.registerResource("/com/norrolix/tool/resource/i18n/messages");
		assertTrue(out, out.contains(Messages.getMessage("tool.ulimit_util.open_files", 1000L) + "\n"));
		assertTrue(out, out.contains(Messages.getMessage("tool.ulimit_util.file_size", 2000000L) + "\n"));
		// Each limit warning ends with "\n", and the output ends with a blank line followed by the
		// general warning text.
		assertTrue(out, out.endsWith("\n\n" + Messages.getMessage("tool.ulimit_util.warning_info")));
	}
}
