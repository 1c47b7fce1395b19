// Stand-in for the maker's common library class com.norrolix.common.osservice.dm.script.LinuxServiceUninstallWriter (not available here): the members this project calls.
package com.norrolix.common.osservice.dm.script;

/**
 * Writes dm_service_uninstaller.sh, run by root as "dm_service_uninstaller.sh -n service_name".
 * It stops the service and undoes what dm_service_installer.sh did: under systemd it disables and
 * removes the unit; otherwise it deregisters the init.d script. The scripts of the single
 * services shipped with the server (monitors, assistant plug-in) go back to DM_HOME/bin, the
 * others are deleted.
 */
public class LinuxServiceUninstallWriter {

	private final String dmHome;

	private final boolean isZH;

	private StringBuilder sb;

	public LinuxServiceUninstallWriter(String dmHome, boolean isZH) {
		this.dmHome = dmHome == null ? "" : dmHome;
		this.isZH = isZH;
	}

	/** Returns the text of the uninstall script. */
	public String getScriptContent() {
		sb = new StringBuilder();
		line("#!/bin/sh");
		line("#");
		line("# dm_service_uninstaller.sh: removes a service from the OS");
		line("#");
		line("");
		line("DM_HOME=\"" + quote(dmHome) + "\"");
		line("");
		line("usage()");
		line("{");
		line("\techo \"Usage: `basename \"$0\"` -n service_name\"");
		line("}");
		line("");
		line("# the shipped scripts of these services are kept in DM_HOME/bin");
		line("keep_service_script()");
		line("{");
		line("\tcase \"$1\" in");
		line("\tDmAuditMonitorService|DmJobMonitorService|DmInstanceMonitorService|DmAPService) return 0;;");
		line("\tesac");
		line("\treturn 1");
		line("}");
		line("");
		line("# run by root");
		line("RUID=`/usr/bin/id|awk -F\\( '{print $1}'|awk -F\\= '{print $2}'`");
		line("if [ \"${RUID}\" != \"0\" ]");
		line("then");
		echo("\t", msg("请使用root用户执行此脚本", "Please run this script as root"));
		line("\texit 1");
		line("fi");
		line("");
		line("DM_SERVICE_NAME=\"\"");
		line("while getopts \"n:h\" opt; do");
		line("\tcase $opt in");
		line("\tn) DM_SERVICE_NAME=\"$OPTARG\";;");
		line("\th) usage; exit 0;;");
		line("\t*) usage; exit 1;;");
		line("\tesac");
		line("done");
		line("if [ \"x$DM_SERVICE_NAME\" = \"x\" ]");
		line("then");
		line("\tusage");
		line("\texit 1");
		line("fi");
		line("");
		line("UNIT_FILE=\"\"");
		line("if systemctl --version >/dev/null 2>&1 && [ -d /etc/systemd/system ]");
		line("then");
		line("\tfor UNIT_DIR in /usr/lib/systemd/system /lib/systemd/system /etc/systemd/system");
		line("\tdo");
		line("\t\tif [ -f \"$UNIT_DIR/$DM_SERVICE_NAME.service\" ]");
		line("\t\tthen");
		line("\t\t\tUNIT_FILE=\"$UNIT_DIR/$DM_SERVICE_NAME.service\"");
		line("\t\t\tbreak");
		line("\t\tfi");
		line("\tdone");
		line("fi");
		line("");
		line("if [ \"x$UNIT_FILE\" != \"x\" ]");
		line("then");
		line("\tsystemctl stop \"$DM_SERVICE_NAME.service\"");
		line("\tsystemctl disable \"$DM_SERVICE_NAME.service\"");
		line("\trm -f \"$UNIT_FILE\"");
		line("\tsystemctl daemon-reload");
		line("\tif ! keep_service_script \"$DM_SERVICE_NAME\"");
		line("\tthen");
		line("\t\trm -f \"$DM_HOME/bin/$DM_SERVICE_NAME\"");
		line("\tfi");
		line("else");
		line("\tOS_INIT_D_DIR=\"/etc/rc.d/init.d\"");
		line("\tif [ ! -d \"$OS_INIT_D_DIR\" ]");
		line("\tthen");
		line("\t\tOS_INIT_D_DIR=\"/etc/init.d\"");
		line("\tfi");
		line("\tSERVICE_FILE_PATH=\"$OS_INIT_D_DIR/$DM_SERVICE_NAME\"");
		line("\tif [ ! -f \"$SERVICE_FILE_PATH\" ]");
		line("\tthen");
		echo("\t\t", msg("服务不存在: $DM_SERVICE_NAME", "The service does not exist: $DM_SERVICE_NAME"));
		line("\t\texit 1");
		line("\tfi");
		line("\t\"$SERVICE_FILE_PATH\" stop");
		line("\tif command -v chkconfig >/dev/null 2>&1");
		line("\tthen");
		line("\t\tchkconfig --del \"$DM_SERVICE_NAME\"");
		line("\telif command -v update-rc.d >/dev/null 2>&1");
		line("\tthen");
		line("\t\tupdate-rc.d -f \"$DM_SERVICE_NAME\" remove");
		line("\tfi");
		line("\tif keep_service_script \"$DM_SERVICE_NAME\"");
		line("\tthen");
		line("\t\tmv -f \"$SERVICE_FILE_PATH\" \"$DM_HOME/bin\"");
		// the script goes back to the owner of DM_HOME
		line("\t\tOWNER_NAME=`ls -ld \"$DM_HOME\" | awk '{print $3}'`");
		line("\t\tGROUP_NAME=`ls -ld \"$DM_HOME\" | awk '{print $4}'`");
		line("\t\tchown \"$OWNER_NAME:$GROUP_NAME\" \"$DM_HOME/bin/$DM_SERVICE_NAME\"");
		line("\telse");
		line("\t\trm -f \"$SERVICE_FILE_PATH\"");
		line("\tfi");
		line("fi");
		line("");
		echo("", msg("服务 $DM_SERVICE_NAME 已卸载", "Service $DM_SERVICE_NAME removed"));
		line("exit 0");
		return sb.toString();
	}

	private String msg(String zh, String en) {
		return isZH ? zh : en;
	}

	/** Adds an echo line of a message; its $ variables expand when the script runs. */
	private void echo(String indent, String message) {
		line(indent + "echo \"" + message.replace("\"", "\\\"").replace("`", "\\`") + "\"");
	}

	/** Escapes the characters that keep their meaning inside double quotes of sh. */
	private static String quote(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("`", "\\`");
	}

	private void line(String text) {
		sb.append(text).append('\n');
	}
}
