/*
 * Checks generated service shell scripts. Both root install and uninstall script creators write
 * the server home into DM_HOME under script/root. The Linux service writer quotes values and turns
 * MOUNT_FLAG into START_MODE. The uninstall command for one service carries that service's name.
 */
package com.norrolix.tool.util.script;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class ServiceShellScriptsTest {

	private static String read(File home, String name) throws Exception {
		return Files.readString(new File(home, "script/root/" + name).toPath());
	}

	@Test
	public void scriptsHoldTheServerHomeServiceNamesAndPaths() throws Exception {
		// The folder name has a space, so the scripts must quote DM_HOME for the path to stay
		// whole.
		File home = Files.createTempDirectory("dm home").toFile();
		DmShellScriptUtil.createRootServiceShellFiles(home.getPath());
		assertTrue(read(home, DmShellScriptUtil.DM_SERVICE_INSTALL_SHELL_NAME).contains("DM_HOME=\"" + home + "\"\n"));
		assertTrue(read(home, DmShellScriptUtil.DM_SERVICE_UNINSTALL_SHELL_NAME).contains("DM_HOME=\"" + home + "\"\n"));

		// This home does not exist yet, so the creator must make script/root itself.
		File newHome = new File(home, "new");
		LinuxServiceShellUtil.createRootServiceShellFiles(newHome.getPath());
		assertTrue(read(newHome, LinuxServiceShellUtil.DM_SERVICE_INSTALL_SHELL_NAME).contains("DM_HOME=\"" + newHome + "\""));
		assertTrue(read(newHome, LinuxServiceShellUtil.DM_SERVICE_UNINSTALL_SHELL_NAME).contains("DM_HOME=\"" + newHome + "\""));

		// A KEY=value setting comes out as KEY="value" on its own line, while MOUNT_FLAG=mount
		// comes out unquoted as START_MODE=mount.
		String service = new LinuxServiceShellWriter(home.getPath(), 7, List.of("INI_PATH=" + home + "/dm.ini",
				"MOUNT_FLAG=mount")).getScriptContent();
		assertTrue(service.contains("\nINI_PATH=\"" + home + "/dm.ini\"\n"));
		assertTrue(service.contains("\nSTART_MODE=mount\n"));
		String monitor = new LinuxServiceShellWriter(home.getPath(), 1, List.of("INI_PATH=" + home + "/dmmonitor.ini",
				"USER_ID=SYSDBA/pw@host:5236")).getScriptContent();
		assertTrue(monitor.contains("\nUSER_ID=\"SYSDBA/pw@host:5236\"\n"));
		// The first element of the returned array is the command line: the uninstaller script
		// followed by -n and the service name.
		assertEquals(home + "/script/root/dm_service_uninstaller.sh -n DmServiceX", DmShellScriptUtil.getScriptPath(
				DmShellScriptUtil.SHELL_TYPE_ROOT_ONE_SERVICE_UNINSTALL, home.getPath(), "DmServiceX")[0]);
	}
}
