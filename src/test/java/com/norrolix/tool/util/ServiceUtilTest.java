/*
 * Builds a server home in a temporary folder with a dm.ini, a second ini without a port and three
 * service scripts in bin, then points Globals.DM_HOME at it. Checks what ServiceUtil reads back
 * from the scripts: service type, state from the status output, start type, values from the ini
 * named by INI_PATH, and the monitor's user ID. The old home is restored in finally so later tests
 * see it unchanged.
 */
package com.norrolix.tool.util;

import static org.junit.Assert.*;

import com.norrolix.tool.Globals;
import com.norrolix.tool.model.Item;
import com.norrolix.tool.model.OsInstanceService;
import com.norrolix.tool.model.OsMonService;
import com.norrolix.tool.model.OsService;
import com.norrolix.tool.model.UserID;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class ServiceUtilTest {

	/**
	 * Writes an executable shell script whose second line names the service; the body holds the
	 * settings and, where given, the answer to a status call.
	 */
	private static void script(File bin, String name, String body) throws Exception {
		File file = new File(bin, name);
		Files.writeString(file.toPath(), "#!/bin/sh\n# service name: " + name + "\n" + body);
		LinuxServiceUtil.chmod755ToFile(file);
	}

	@Test
	public void listsTheServicesOfTheServerHomeWithStateIniValuesAndMonitorUser() throws Exception {
		File home = Files.createTempDirectory("dmhome").toFile();
		File bin = new File(home, "bin");
		bin.mkdirs();
		File ini = new File(home, "dm.ini");
		// PORT_NUM carries a trailing comment, so reading it must stop before "# port" to give
		// 5237.
		Files.writeString(ini.toPath(), "INSTANCE_NAME = DMSERVER\nSYSTEM_PATH = " + home + "/data\nPORT_NUM = 5237 # port\n");
		File noPort = new File(home, "noport.ini");
		Files.writeString(noPort.toPath(), "INSTANCE_NAME = OTHER\nSYSTEM_PATH = " + home + "/data\n");
		String oldHome = Globals.DM_HOME;
		Globals.DM_HOME = home.getPath();
		try {
			script(bin, "DmServiceDMSERVER", "INI_PATH=\"" + ini + "\"\nSTART_MODE=mount\n"
					+ "case \"$1\" in status) echo \"DmServiceDMSERVER (pid 42) is running...\"; echo;; esac\n");
			// an instance whose dm.ini has no port is left out
			script(bin, "DmServiceOTHER", "INI_PATH=\"" + noPort + "\"\n");
			// USER_ID packs name, password, host and port into one value, and SSL_PWD is stored
			// encoded with CryptDllUtil, so reading it back must decode it to "secret".
			script(bin, "DmAuditMonitorService", "INI_PATH=\"" + home + "/dmamon.ini\"\nIS_DISABLED=true\n"
					+ "USER_ID=\"SYSDBA/pwd@LOCALHOST:5236\"\nSSL_PATH=\"/ssl\"\nSSL_PWD=\""
					+ CryptDllUtil.encodeStr("secret") + "\"\n"
					+ "case \"$1\" in status) echo \"DmAuditMonitorService is stopped\";; esac\n");

			// With true the monitor is listed as well; with false, below, there is one service
			// fewer.
			List<OsService> services = ServiceUtil.getOsServiceList(true);
			assertEquals(2, services.size());
			// monitors come first
			OsMonService monitor = (OsMonService) services.get(0);
			assertEquals("AMON", monitor.getServiceType());
			// The status text "is stopped" gives STOPPED and IS_DISABLED=true gives DISABLED.
			assertEquals(OsService.OsServiceState.STOPPED, monitor.getServiceState().getState());
			assertEquals(OsService.OsServiceStartType.DISABLED, monitor.getServiceStartType().getStartType());
			assertEquals(home + "/dmamon.ini", monitor.getIniPath());
			UserID user = monitor.getUserIDClass();
			assertEquals("SYSDBA", user.getName());
			assertEquals("pwd", user.getPassword());
			assertEquals("5236", user.getPort());
			assertEquals("secret", user.getSslPwd());

			OsInstanceService db = (OsInstanceService) services.get(1);
			assertEquals("DmServiceDMSERVER", db.getServiceName());
			assertEquals(OsService.OsServiceState.RUNNING, db.getServiceState().getState());
			// The "(pid 42) is running..." status gives RUNNING; with no disabled flag the start
			// type is DEMAND, and START_MODE=mount gives service model 2.
			assertEquals(OsService.OsServiceStartType.DEMAND, db.getServiceStartType().getStartType());
			assertEquals(2, db.getServiceModel().getModel());
			Item item = db.getItem();
			assertEquals("5237", item.getPort());
			assertEquals("DMSERVER", item.getInstanceName());
			assertEquals(home + "/data", item.getDataPath());

			assertEquals(1, ServiceUtil.getOsServiceList(false).size());
			// The name list covers both instance scripts, including OTHER, which the service list
			// leaves out, and not the monitor.
			assertEquals(List.of("DmServiceDMSERVER", "DmServiceOTHER"), ServiceUtil.getOsServiceNameList().stream().sorted().toList());
		} finally {
			Globals.DM_HOME = oldHome;
		}
	}
}
