// Stand-in for the maker's common library class com.norrolix.common.osservice.dm.script.LinuxServiceInstallShellWriter (not available here): the members this project calls.
package com.norrolix.common.osservice.dm.script;

/**
 * Writes dm_service_installer.sh, run by root as "dm_service_installer.sh -s service_script". It
 * registers a service script of DM_HOME/bin with the OS: under systemd it writes and enables a
 * unit that runs the script in place; otherwise it moves the script into the init.d directory and
 * registers it with chkconfig or update-rc.d.
 */
public class LinuxServiceInstallShellWriter {

	private final String dmHome;

	private final boolean isZH;

	/** Edition flag of the caller; this script is the same for every edition. */
	private final boolean zb;

	private StringBuilder sb;

	public LinuxServiceInstallShellWriter(String dmHome, boolean isZH, boolean zb) {
		this.dmHome = dmHome == null ? "" : dmHome;
		this.isZH = isZH;
		this.zb = zb;
	}

	/** Returns the text of the install script. */
	public String getScriptContent() {
		sb = new StringBuilder();
		line("#!/bin/sh");
		line("#");
		line("# dm_service_installer.sh: installs a service script as a service of the OS");
		line("#");
		line("");
		line("DM_HOME=\"" + quote(dmHome) + "\"");
		line("");
		line("usage()");
		line("{");
		line("\techo \"Usage: `basename \"$0\"` -s service_file_path\"");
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
		line("SERVICE_FILE_PATH=\"\"");
		line("while getopts \"s:h\" opt; do");
		line("\tcase $opt in");
		line("\ts) SERVICE_FILE_PATH=\"$OPTARG\";;");
		line("\th) usage; exit 0;;");
		line("\t*) usage; exit 1;;");
		line("\tesac");
		line("done");
		line("");
		line("if [ \"x$SERVICE_FILE_PATH\" = \"x\" ]");
		line("then");
		line("\tusage");
		line("\texit 1");
		line("fi");
		line("case \"$SERVICE_FILE_PATH\" in");
		line("\t/*) ;;");
		// a bare name is looked up in DM_HOME/bin first
		line("\t*) if [ -f \"$DM_HOME/bin/$SERVICE_FILE_PATH\" ]; then SERVICE_FILE_PATH=\"$DM_HOME/bin/$SERVICE_FILE_PATH\";");
		line("\t\telse SERVICE_FILE_PATH=\"`pwd`/$SERVICE_FILE_PATH\"; fi;;");
		line("esac");
		line("if [ ! -f \"$SERVICE_FILE_PATH\" ]");
		line("then");
		echo("\t", msg("服务脚本不存在: $SERVICE_FILE_PATH", "The service script does not exist: $SERVICE_FILE_PATH"));
		line("\texit 1");
		line("fi");
		// the service script writers put this marker in the head comment
		line("if [ \"x`head -20 \"$SERVICE_FILE_PATH\" | grep \"# service name\"`\" = \"x\" ]");
		line("then");
		echo("\t", msg("不是服务脚本: $SERVICE_FILE_PATH", "Not a service script: $SERVICE_FILE_PATH"));
		line("\texit 1");
		line("fi");
		line("DM_SERVICE_NAME=`basename \"$SERVICE_FILE_PATH\"`");
		line("chmod 755 \"$SERVICE_FILE_PATH\"");
		line("");
		line("if systemctl --version >/dev/null 2>&1 && [ -d /etc/systemd/system ]");
		line("then");
		line("\tSYSTEMD_USER_PATH=\"/usr/lib/systemd/system\"");
		line("\tif [ ! -d \"$SYSTEMD_USER_PATH\" ]");
		line("\tthen");
		line("\t\tSYSTEMD_USER_PATH=\"/lib/systemd/system\"");
		line("\tfi");
		line("\tUNIT_FILE=\"$SYSTEMD_USER_PATH/$DM_SERVICE_NAME.service\"");
		line("\t{");
		line("\t\techo \"[Unit]\"");
		line("\t\techo \"Description=$DM_SERVICE_NAME\"");
		line("\t\techo \"After=network.target remote-fs.target\"");
		line("\t\techo \"\"");
		line("\t\techo \"[Service]\"");
		line("\t\techo \"Type=forking\"");
		line("\t\techo \"ExecStart=\\\"$SERVICE_FILE_PATH\\\" start\"");
		line("\t\techo \"ExecStop=\\\"$SERVICE_FILE_PATH\\\" stop\"");
		line("\t\techo \"TimeoutSec=0\"");
		line("\t\techo \"\"");
		line("\t\techo \"[Install]\"");
		line("\t\techo \"WantedBy=multi-user.target\"");
		line("\t} > \"$UNIT_FILE\" || exit 1");
		line("\tsystemctl daemon-reload");
		line("\tsystemctl enable \"$DM_SERVICE_NAME.service\" || exit 1");
		line("else");
		line("\tOS_INIT_D_DIR=\"/etc/rc.d/init.d\"");
		line("\tif [ ! -d \"$OS_INIT_D_DIR\" ]");
		line("\tthen");
		line("\t\tOS_INIT_D_DIR=\"/etc/init.d\"");
		line("\tfi");
		line("\tSYS_SERVICE_FILE_PATH=\"$OS_INIT_D_DIR/$DM_SERVICE_NAME\"");
		line("\tif [ \"$SERVICE_FILE_PATH\" != \"$SYS_SERVICE_FILE_PATH\" ]");
		line("\tthen");
		line("\t\tmv -f \"$SERVICE_FILE_PATH\" \"$SYS_SERVICE_FILE_PATH\" || exit 1");
		line("\tfi");
		line("\tsed \"s#%PROVIDES%#$DM_SERVICE_NAME#\" \"$SYS_SERVICE_FILE_PATH\" > \"$SYS_SERVICE_FILE_PATH.sed\"");
		line("\tcat \"$SYS_SERVICE_FILE_PATH.sed\" > \"$SYS_SERVICE_FILE_PATH\"");
		line("\trm -f \"$SYS_SERVICE_FILE_PATH.sed\"");
		line("\tif command -v chkconfig >/dev/null 2>&1");
		line("\tthen");
		line("\t\tchkconfig --add \"$DM_SERVICE_NAME\"");
		line("\telif command -v update-rc.d >/dev/null 2>&1");
		line("\tthen");
		line("\t\tupdate-rc.d \"$DM_SERVICE_NAME\" defaults");
		line("\telse");
		echo("\t\t", msg("未找到chkconfig或update-rc.d, 服务不会开机自启", "Neither chkconfig nor update-rc.d found: the service will not start at boot"));
		line("\tfi");
		line("fi");
		line("");
		echo("", msg("服务 $DM_SERVICE_NAME 安装成功", "Service $DM_SERVICE_NAME installed"));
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
