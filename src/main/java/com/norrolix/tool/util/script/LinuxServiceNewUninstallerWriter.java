/*
 * Builds the text of a POSIX sh script that removes a DM service registered through systemd or
 * through SysV rc directories, with settings for Linux, SunOS, AIX, HP-UX and FreeBSD. pack
 * appends three parts in order. The head sets DM_HOME, OS_NAME and the echo flags. The function
 * part defines helpers and the root check. The main part parses options, confirms, then chooses
 * the systemd or rc path. Some values, such as the K/S link levels and the chown separator, are
 * worked out in Java while the text is built, and are written into the script as fixed text.
 */
package com.norrolix.tool.util.script;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.constant.ServiceConstant;
import com.norrolix.tool.util.LinuxServiceUtil;

import java.io.File;
import java.io.IOException;

/**
 * Writes the uninstall script for one DM installation directory. Each emitting method raises
 * tabNum on entering a shell block and lowers it after, so nested if/case/while text comes out
 * indented and the next part starts at the same depth.
 */
public class LinuxServiceNewUninstallerWriter extends LinuxShellWriter {
	/**
	 * Installation directory written verbatim into the script's DM_HOME assignment. The script
	 * reads DM_HOME/bin to find or keep the service script.
	 */
	private String dmHome;
	public LinuxServiceNewUninstallerWriter(String dmHome) {
		this.dmHome = dmHome;
	}

	/**
	 * The three parts must stay in this order. The main part calls usage, show_help, is_dm_service
	 * and can_del_dm_service, which sh needs defined first. It also reads OS_NAME, DM_HOME and the
	 * echo flags set in the head.
	 */
	@Override
	protected void pack() {
		creatHeadCommentPart();
		createFunctionPart();
		createMainPart();
	}
	private void creatHeadCommentPart() {
		appendEx("#!/bin/sh");
		appendEx("#");
		appendEx("# dm_service_uninstaller.sh This shell script takes care of uninstall dm service from ");
		appendEx("#   the rc.d or systemd of the OS");
		appendEx("#");
		appendEx("# Acme Software Inc.");
		appendEx("# support@vendor.example");
		appendLine();
		appendEx("DM_HOME=\"" + dmHome + "\"");
		appendEx("OS_NAME=`uname`");
		// These three systems suppress echo's trailing newline with a \c escape; other systems get
		// the -n flag instead. The confirm prompt uses both variables so only one of them takes
		// effect.
		appendEx("if [ \"$OS_NAME\" = \"SunOS\" -o \"$OS_NAME\" = \"AIX\" -o \"$OS_NAME\" = \"HP-UX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echonsign=\"\"");
		appendEx("echosnsign=\"\\c\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("echonsign=\"-n\"");
		appendEx("echosnsign=\"\"");
		tabNum--;
		appendEx("fi");     
		appendLine();
	}
	/**
	 * Emits usage, show_help, the DM service test, can_del_dm_service and then a root check.
	 * Because the root check is plain top-level code at the end of this part, it runs before any
	 * option is parsed.
	 */
	private void createFunctionPart() {
		appendEx("usage()");
		appendEx("{");
		tabNum++;
		appendEx("echo \"Usage: `basename \"$0\"` [-n service_name]\"");
		tabNum--;
		appendEx("}");
		appendLine();
		appendEx("show_help()");
		appendEx("{");
		tabNum++;
		appendEx("usage");
		appendEx("printf \"%-10s%s\\n\" \"   -n\" \"" + Messages.getMessage("linux_service_uninstall_shell_writer.help_n") + "\"");
		appendEx("printf \"%-10s%s\\n\" \"   -h\" \"" + Messages.getMessage("linux_service_uninstall_shell_writer.help_h") + "\"");
		tabNum--;
		appendEx("}");
		appendLine();
		// The main part calls is_dm_service and tests is_*_service flags that this class never
		// assigns itself, so they must come from the text this call appends, ahead of every use.
		createIsDmService(true);
		appendLine();
		appendEx("can_del_dm_service()");
		appendEx("{");
		tabNum++;
		// Returns 0, meaning the script may delete the service file, only when all four of these
		// flags are empty. If any one is set, the caller keeps the file instead.
		appendEx("if [ \"x$is_dmamon_service\" = \"x\" -a \"x$is_dmjmon_service\" = \"x\" -a \"x$is_dmimon_service\" = \"x\" -a \"x$is_dmap_service\" = \"x\" ]");
		appendEx("then ");
		tabNum++;
		appendEx("return 0");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("return 1");
		tabNum--;
		appendEx("}");
		appendLine();
		appendEx("# run by root");
		appendLine();
		// Extracts the numeric real uid from id output. For example, "uid=0(root) gid=0(root)"
		// split on "(" gives "uid=0", and split on "=" gives "0".
		appendEx("RUID=`/usr/bin/id|awk -F\\( '{print $1}'|awk -F\\= '{print $2}'`");
		appendEx("if [ ${RUID} != \"0\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.use_root_run") + "\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		appendLine();
	}
	private void createMainPart() {
		appendEx("DEL_SERVICE_NAME=\"\"");
		appendEx("QUIET_DELETE=\"\"");
		appendLine();
		// Accepts -n with an argument, -h and -q, though usage and help list only -n and -h. The ?
		// branch handles unknown options. The : branch handles a missing argument; getopts reports
		// that case with ":" only when the option string starts with a colon.
		appendEx("while getopts \"n:hq\" opt; do");
		tabNum++;
		appendEx("case $opt in");
		tabNum++;
		appendEx("n)");
		tabNum++;
		appendEx("DEL_SERVICE_NAME=\"$OPTARG\"");		
		appendEx(";;");
		tabNum--;
		appendEx("q)");
		tabNum++;
		appendEx("QUIET_DELETE=\"Y\"");		
		appendEx(";;");
		tabNum--;
		appendEx("h)");
		tabNum++;
		appendEx("show_help");
		appendEx("exit 0");
		appendEx(";;");
		tabNum--;
		appendEx("?)");
		tabNum++;
		appendEx("usage");
		appendEx("exit 1");
		appendEx(";;");
		tabNum--;
		appendEx(":)");
		tabNum++;
		appendEx("usage");
		appendEx("exit 1");
		appendEx(";;");
		tabNum--;
		tabNum--;
		appendEx("esac");
		tabNum--;		
		appendEx("done");
		appendLine();
		appendEx("#check opt");
		// A service name is required. Without -n the script stops with exit code 1 before touching
		// anything.
		appendEx("if [ \"x$DEL_SERVICE_NAME\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.service_name_can_not_empty") + "\"");		
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		appendLine();
		// The prompt repeats until the reply is exactly Y, y, N or n. N or n exits 1, and Y or y
		// leaves the loop; -q skips the prompt entirely.
		appendEx("if [ \"x$QUIET_DELETE\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("# confirm delete");
		appendEx("DEL_INFO_STR=\"" + Messages.getMessage("linux_service_uninstall_shell_writer.continue_to_del_service") + " \"");
		appendEx("while :");
		appendEx("do");
		tabNum++;
		appendEx("echo $echonsign \"$DEL_INFO_STR$echosnsign\"");
		appendEx("read DEL_FLAG");
		appendEx("if [ \"$DEL_FLAG\" = \"N\" ] || [ \"$DEL_FLAG\" = \"n\" ]");
		appendEx("then");
		tabNum++;
		appendEx("exit 1");
		tabNum--;
		appendEx("elif [ \"$DEL_FLAG\" = \"Y\" ] || [ \"$DEL_FLAG\" = \"y\" ]");
		appendEx("then");
		tabNum++;
		appendEx("break");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("continue");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("done");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("DM_SERVICE_NAME=\"$DEL_SERVICE_NAME\"");
		appendEx("SYSTEMD_ETC_PATH=\"/etc/systemd/system\"");
		appendLine();
		appendEx("IS_SYSTEMD=\"false\"");
		// systemd is assumed only if systemctl runs successfully and /etc/systemd/system exists.
		// Otherwise, even on Linux, the rc-directory branch below is used.
		appendEx("systemctl --version>/dev/null 2>&1");
		appendEx("RETURN_CODE=\"$?\"");
		appendEx("if [ \"$RETURN_CODE\" = \"0\" -a -d \"$SYSTEMD_ETC_PATH\" ]");
		appendEx("then");
		tabNum++;
		appendEx("IS_SYSTEMD=\"true\"");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("if [ \"$OS_NAME\" = \"Linux\" -a \"$IS_SYSTEMD\" = \"true\" ]");
		appendEx("then");
		tabNum++;
		// Unit files are searched first in /usr/lib/systemd/system, falling back to
		// /lib/systemd/system. After that, /etc/systemd/system is checked for the named .service
		// file.
		appendEx("SYSTEMD_USER_PATH=\"/usr/lib/systemd/system\"");
		appendEx("if [ ! -d \"$SYSTEMD_USER_PATH\" ]");
		appendEx("then");
		tabNum++;
		appendEx("SYSTEMD_USER_PATH=\"/lib/systemd/system\"");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("if [ ! -d \"$SYSTEMD_USER_PATH\" ]");
		appendEx("then");
		tabNum++;
		// The placeholder is passed as the literal text $SYSTEMD_USER_PATH. It lands inside echo's
		// double quotes, so the shell expands it to the real directory at run time.
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.system_service_dir_not_exist",
				new Object[] {"$SYSTEMD_USER_PATH"}) + "\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("SERVICE_FILE_PATH=\"$SYSTEMD_USER_PATH/$DM_SERVICE_NAME\".service");
		appendEx("if [ ! -f \"$SERVICE_FILE_PATH\" ]");
		appendEx("then");
		tabNum++;
		appendEx("SERVICE_FILE_PATH=\"$SYSTEMD_ETC_PATH/$DM_SERVICE_NAME\".service");
		appendEx("if [ ! -f \"$SERVICE_FILE_PATH\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.service_file_not_exist") + "\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		appendLine();
		// On systemd the ownership test runs on the copy in DM_HOME/bin, not on the unit file. If
		// that copy fails the test, the unit is left untouched.
		appendEx("is_dm_service \"$DM_HOME/bin/$DM_SERVICE_NAME\"");
		appendEx("if [ $? = 1 ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.service_file_is_not_dm_service") + "\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		appendLine();
		// Stop and disable run while the unit file still exists, so systemctl can still resolve
		// the unit. The file is deleted only afterwards.
		appendEx("systemctl stop \"$DM_SERVICE_NAME\".service");
		appendEx("systemctl disable \"$DM_SERVICE_NAME\".service");
		appendEx("rm -f \"$SERVICE_FILE_PATH\"");
		appendLine();
		// Here can_del_dm_service decides only whether DM_HOME/bin's copy of the service script is
		// removed. The unit file is already gone by this point.
		appendEx("can_del_dm_service");
		appendEx("if [ $? = 0 ]");
		appendEx("then");
		tabNum++;
		appendEx("rm -f \"$DM_HOME/bin/$DM_SERVICE_NAME\"");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("if [ ! -f \"$SERVICE_FILE_PATH\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.del_service_file_finish") + "\"");
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.del_service_finish") + "\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("# get the rc dir of system");
		// Defaults are /etc/rc.d/init.d and /etc/rc.d. Linux uses /etc/rc.d only when it has rc0.d
		// there, otherwise /etc/init.d and /etc. FreeBSD keeps the default OS_RC_DIR and only sets
		// the rc.local path.
		appendEx("OS_INIT_D_DIR=\"/etc/rc.d/init.d\"");
		appendEx("OS_RC_DIR=\"/etc/rc.d\"");
		appendEx("if [ \"$OS_NAME\" = \"Linux\" ]");
		appendEx("then");
		tabNum++;
		appendEx("if [ -d \"$OS_RC_DIR/rc0.d\" ]");
		appendEx("then");
		tabNum++;
		appendEx("OS_INIT_D_DIR=\"/etc/rc.d/init.d\"");
		appendEx("if [ ! -d \"$OS_INIT_D_DIR\" ]");
		appendEx("then");
		tabNum++;
		appendEx("OS_INIT_D_DIR=\"/etc/init.d\"");
		tabNum--;
		appendEx("fi");
		appendEx("OS_RC_DIR=\"/etc/rc.d\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("OS_INIT_D_DIR=\"/etc/init.d\"");
		appendEx("OS_RC_DIR=\"/etc\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("elif [ \"$OS_NAME\" = \"SunOS\" ]");
		appendEx("then");
		tabNum++;
		appendEx("OS_INIT_D_DIR=\"/etc/init.d\"");
		appendEx("OS_RC_DIR=\"/etc\"");
		tabNum--;
		appendEx("elif [ \"$OS_NAME\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("OS_INIT_D_DIR=\"/etc/rc.d/init.d\"");
		appendEx("OS_RC_DIR=\"/etc/rc.d\"");
		tabNum--;
		appendEx("elif [ \"$OS_NAME\" = \"HP-UX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("OS_INIT_D_DIR=\"/sbin/init.d\"");
		appendEx("OS_RC_DIR=\"/sbin\"");		
		tabNum--;
		appendEx("elif [ \"$OS_NAME\" = \"FreeBSD\" ]");
		appendEx("then");
		tabNum++;
		appendEx("OS_INIT_D_DIR=\"/usr/local/etc/rc.d\"");
		appendEx("OS_RC_LOCAL_FILE=\"/etc/rc.local\"");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("if [ ! -d \"$OS_INIT_D_DIR\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.system_service_dir_not_exist",
				new Object[] {"$OS_INIT_D_DIR"}) + "\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("if [ ! -f \"$OS_INIT_D_DIR/$DM_SERVICE_NAME\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.service_file_not_exist_2") + "\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("# delete service");	
		appendEx("SERVICE_FILE_PATH=\"$OS_INIT_D_DIR/$DM_SERVICE_NAME\"");
		appendEx("if [ -f \"$SERVICE_FILE_PATH\" ]");
		appendEx("then");
		tabNum++;
		appendEx("is_dm_service \"$SERVICE_FILE_PATH\"");
		appendEx("if [ $? = 1 ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.service_file_is_not_dm_service") + "\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		appendLine();
		// The init script's own stop action runs before its links are removed.
		appendEx("\"$SERVICE_FILE_PATH\" stop");
		appendLine();
		appendEx("if [ \"x$is_dmasmsvr_service\" != \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("#level");
		// getDefaultKAndSLevel returns the K level at index 0 and the S level at index 1, computed
		// while this text is built. Only the numbers reach the script, one pair per service kind,
		// with a separate pair for HP-UX from the overload given 5.
		String[] kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_ASMSVR);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		appendEx("if [ \"$OS_NAME\" = \"HP-UX\" ]");
		appendEx("then");
		tabNum++;
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_ASMSVR, 5);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("elif [ \"x$is_dmcss_service\" != \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("#level");
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_CSS);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		appendEx("if [ \"$OS_NAME\" = \"HP-UX\" ]");
		appendEx("then");
		tabNum++;
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_CSS, 5);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("elif [ \"x$is_dmdcs_service\" != \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("#level");
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_DCS);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		appendEx("if [ \"$OS_NAME\" = \"HP-UX\" ]");
		appendEx("then");
		tabNum++;
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_DCS, 5);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("elif [ \"x$is_dmdrs_service\" != \"x\" -o \"x$is_dmdras_service\" != \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("#level");
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_DRS);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		appendEx("if [ \"$OS_NAME\" = \"HP-UX\" ]");
		appendEx("then");
		tabNum++;
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_DRS, 5);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("elif [ \"x$is_dmdss_service\" != \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("#level");
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_DSS);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		appendEx("if [ \"$OS_NAME\" = \"HP-UX\" ]");
		appendEx("then");
		tabNum++;
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_DSS, 5);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("#level");
		// Services matching none of the flags above take the levels for type -100.
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(-100);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		appendEx("if [ \"$OS_NAME\" = \"HP-UX\" ]");
		appendEx("then");
		tabNum++;
		kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(-100, 5);
		appendEx("DEFAULT_LEVEL_K=" + kAndSLevel[0]);
		appendEx("DEFAULT_LEVEL_S=" + kAndSLevel[1]);
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		appendLine();
		// Kill links are removed from rc0.d, rc1.d and rc6.d, and start links from rc2.d to rc5.d.
		// Each directory is checked first. For example, with K=10 and service name svc, the name
		// removed from rc0.d is K10svc.
		appendEx("if [ \"$OS_NAME\" = \"Linux\" -o \"$OS_NAME\" = \"SunOS\" -o \"$OS_NAME\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("if [ -d  \"$OS_RC_DIR/rc0.d\" ]");
		appendEx("then");
		tabNum++;
		appendEx("rm -f \"$OS_RC_DIR/rc0.d/K$DEFAULT_LEVEL_K$DM_SERVICE_NAME\"");
		tabNum--;
		appendEx("fi");
		appendEx("if [ -d  \"$OS_RC_DIR/rc1.d\" ]");
		appendEx("then");
		tabNum++;
		appendEx("rm -f \"$OS_RC_DIR/rc1.d/K$DEFAULT_LEVEL_K$DM_SERVICE_NAME\"");
		tabNum--;
		appendEx("fi");
		appendEx("if [ -d  \"$OS_RC_DIR/rc2.d\" ]");
		appendEx("then");
		tabNum++;
		appendEx("rm -f \"$OS_RC_DIR/rc2.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
		tabNum--;
		appendEx("fi");
		appendEx("if [ -d  \"$OS_RC_DIR/rc3.d\" ]");
		appendEx("then");
		tabNum++;
		appendEx("rm -f \"$OS_RC_DIR/rc3.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
		tabNum--;
		appendEx("fi");
		appendEx("if [ -d  \"$OS_RC_DIR/rc4.d\" ]");
		appendEx("then");
		tabNum++;
		appendEx("rm -f \"$OS_RC_DIR/rc4.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
		tabNum--;
		appendEx("fi");
		appendEx("if [ -d  \"$OS_RC_DIR/rc5.d\" ]");
		appendEx("then");
		tabNum++;
		appendEx("rm -f \"$OS_RC_DIR/rc5.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
		tabNum--;
		appendEx("fi");
		appendEx("if [ -d  \"$OS_RC_DIR/rc6.d\" ]");
		appendEx("then");
		tabNum++;
		appendEx("rm -f \"$OS_RC_DIR/rc6.d/K$DEFAULT_LEVEL_K$DM_SERVICE_NAME\"");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("if [ \"$OS_NAME\" = \"Linux\" ]");
		appendEx("then");
		tabNum++;
		// chkconfig drops the service's registration. When only update-rc.d is present the script
		// prints an empty line. With neither tool, it exits 1 after the rc links are already gone.
		appendEx("if [ -f \"/sbin/chkconfig\" ]");
		appendEx("then");
		tabNum++;
		appendEx("/sbin/chkconfig --del \"$DM_SERVICE_NAME\"");
		tabNum--;
		appendEx("elif [ -f \"/usr/sbin/update-rc.d\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.chkconfig_not_exist") + "\"");
		appendEx("exit 1;");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("elif [ \"$OS_NAME\" = \"HP-UX\" ]");
		appendEx("then");
		tabNum++;
		// HP-UX link names are removed without checking the directories; rm -f ignores missing
		// files. The kill links are in rc0.d and rc3.d, and the start links in rc1.d and rc2.d.
		appendEx("rm -f \"$OS_RC_DIR/rc0.d/K$DEFAULT_LEVEL_K$DM_SERVICE_NAME\"");
		appendEx("rm -f \"$OS_RC_DIR/rc1.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
		appendEx("rm -f \"$OS_RC_DIR/rc2.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
		appendEx("rm -f \"$OS_RC_DIR/rc3.d/K$DEFAULT_LEVEL_K$DM_SERVICE_NAME\"");
		tabNum--;		
		appendEx("elif [ \"$OS_NAME\" = \"FreeBSD\" ]");
		appendEx("then");	
		tabNum++;
		appendEx("if [ ! -f \"$OS_RC_LOCAL_FILE\" ]");
		appendEx("then");	
		tabNum++;
		appendEx("continue");	
		tabNum--;
		appendEx("fi");		
		appendLine();
		// Collects rc.local lines that start with the service name followed by _enable=.
		appendEx("OLD_SERVICE_CONTENT=`cat \"$OS_RC_LOCAL_FILE\" | grep \"^$DM_SERVICE_NAME\"\"_enable=\"`");
		appendEx("if [ \"x$OLD_SERVICE_CONTENT\" = \"x\" ]");
		appendEx("then");	
		tabNum++;
		appendEx("continue");	
		tabNum--;
		appendEx("fi");	
		appendLine();
		appendEx("for ONE_OLD_SERVICE_CONTENT in \"$OLD_SERVICE_CONTENT\"");
		appendEx("do");	
		tabNum++;
		appendEx("if [ \"x$ONE_OLD_SERVICE_CONTENT\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("continue");	
		tabNum--;
		appendEx("fi");
		appendLine();
		// rc.local is copied to a mktemp file, then rebuilt from that copy with sed removing the
		// matched text. The file is never read and written in the same pipeline. The script aborts
		// if mktemp fails.
		appendEx("RC_LOCAL_BAK=`mktemp /tmp/rc.local_bak.XXXXXX` || exit 1");
		appendEx("cp \"$OS_RC_LOCAL_FILE\" \"$RC_LOCAL_BAK\"");
		appendEx("cat \"$RC_LOCAL_BAK\" | sed \"s/$ONE_OLD_SERVICE_CONTENT//g\" > \"$OS_RC_LOCAL_FILE\"");
		appendEx("rm -f \"$RC_LOCAL_BAK\"");		
		tabNum--;
		appendEx("done");
		tabNum--;		
		appendEx("fi");
		appendLine();			
		// If no flag is set the init script is deleted. Otherwise it is moved into DM_HOME/bin and
		// given the owner and group that ls reports for DM_HOME.
		appendEx("can_del_dm_service");
		appendEx("if [ $? = 0 ]");
		appendEx("then");
		tabNum++;
		appendEx("rm -f \"$SERVICE_FILE_PATH\"");
		appendLine();
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("mv \"$SERVICE_FILE_PATH\" \"$DM_HOME/bin\"");
		appendLine();
		appendEx("OWNER_NAME=`ls -ld \"$DM_HOME\" | awk '{print $3}'`");
		appendEx("GROUP_NAME=`ls -ld \"$DM_HOME\" | awk '{print $4}'`");
		appendLine();
		// OS type 4 takes the owner.group form of chown
		if (SystemUtil.getOS() == 4) {
			appendEx("chown $OWNER_NAME.$GROUP_NAME \"$DM_HOME/bin/$DM_SERVICE_NAME\"");
		}else{
			appendEx("chown $OWNER_NAME:$GROUP_NAME \"$DM_HOME/bin/$DM_SERVICE_NAME\"");
		}
		tabNum--;
		appendEx("fi");
		appendLine();
		// Completion is reported only if the service file is no longer at its old path, after
		// either deletion or the move into DM_HOME/bin.
		appendEx("if [ ! -f \"$SERVICE_FILE_PATH\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.del_service_file_finish") + "\"");
		appendEx("echo \"" + Messages.getMessage("linux_service_uninstall_shell_writer.del_service_finish") + "\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("exit 0");
		appendLine();
	}

	/**
	 * Registers both message bundles before the text is built, because every user-facing echo line
	 * is filled from Messages.getMessage. The empty dmHome makes the script contain DM_HOME="".
	 * The result is saved as UTF-8 to a fixed path, and a write failure is only printed.
	 */
	public static void main(String[] args) {
		Messages.registerResource("/com/norrolix/tool/resource/i18n/base/messages");
		Messages.registerResource("/com/norrolix/tool/resource/i18n/messages");
		LinuxServiceNewUninstallerWriter uninstallerWriter = new LinuxServiceNewUninstallerWriter("");
		String scriptContent = uninstallerWriter.getScriptContent();
		String filePath = "d:/test/uninstall_456.sh";
		File shellFile = new File(filePath);
		try {
			FileUtil.writeText(shellFile, scriptContent, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
