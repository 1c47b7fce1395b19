/*
 * Generates, as text, a POSIX sh installer that registers a service either as a systemd unit or as
 * an init.d script with run-level links. pack emits three sections in a fixed order. The header
 * sets DM_HOME and normalises OS_NAME from uname. The function part adds shell helpers and a root
 * check. The main part parses options, checks them against the service type, fills a service
 * script from a template with sed and installs it. Message texts, file modes and the chown form
 * are fixed in Java when the script is generated; everything else is decided by the script on the
 * target host.
 */
package com.norrolix.tool.util.script;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.constant.ServiceConstant;
import com.norrolix.tool.util.LinuxServiceUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class LinuxServiceNewInstallShellWriter extends LinuxShellWriter {

	/**
	 * Install directory written verbatim into the script's DM_HOME assignment between double
	 * quotes, so a double quote, backtick or dollar sign in it would be interpreted by the shell;
	 * main passes an empty string.
	 */
	private String dmHome;

	// 构造函数
	public LinuxServiceNewInstallShellWriter(String dmHome) {
		// Only stores the path; the script text itself is built by pack.
		this.dmHome = dmHome;
	}

	/**
	 * The sections are emitted in this order because the main section calls the helper functions
	 * and reads OS_NAME and DM_HOME, which the shell must have defined earlier in the same file.
	 */
	@Override
	protected void pack() {
		// 头注释区
		creatHeadCommentPart();
		// 函数区
		createFunctionPart();
		// 主区
		createMainPart();
	}

	/**
	 * 创建头注释区
	 */
	private void creatHeadCommentPart() {
		// 注释
		appendEx("#!/bin/sh");
		// After the shebang, these # lines are plain comments in the output script and have no
		// effect when it runs.
		appendEx("#");
		appendEx("# dm_service_installer.sh This shell script takes care of install dm service to");
		appendEx("#   the rc.d or systemd of the OS");
		appendEx("#");
		appendEx("# Example Vendor Inc.");
		appendEx("# support@vendor.example");
		appendLine();

		// 声明变量：DM_HOME
		appendEx("DM_HOME=\"" + dmHome + "\"");
		
		// 声明变量：OS_NAME
		appendEx("OS_NAME=`uname`");
		// uname is captured once into OS_NAME and folded into the names later tests compare
		// against: HP-UX64 becomes HP-UX and SunOS becomes Solaris, while Linux, AIX and FreeBSD
		// pass through unchanged. A host reporting SunOS therefore takes the Solaris branches for
		// sed and for the rc directories.
		appendEx("if [ \"$OS_NAME\" = \"HP-UX\" -o \"$OS_NAME\" = \"HP-UX64\" ]");
		appendEx("then");
		// Raising tabNum before a branch body and lowering it after is the nesting pattern used
		// throughout this writer for the emitted shell blocks.
		tabNum++;
		appendEx("OS_NAME=\"HP-UX\"");
		tabNum--;
		appendEx("elif [ \"$OS_NAME\" = \"SunOS\" ]");
		appendEx("then");
		tabNum++;
		appendEx("OS_NAME=\"Solaris\"");
		tabNum--;
		appendEx("fi");
		appendLine();
	}

	/**
	 * 创建函数区
	 */
	private void createFunctionPart() {
		// usage
		appendEx("usage()");
		appendEx("{");
		tabNum++;
		// Each option shown takes exactly one value, because the main parsing loop consumes its
		// arguments two at a time.
		appendEx("echo \"Usage: `basename \"$0\"` -t service_type [-p service_name_postfix] [-dm_ini dm_ini_file]\"");
		appendEx("echo \"        [-watcher_ini watcher_ini_file ] [-monitor_ini monitor_ini_file] [-cssm_ini cssm_ini_file]\"");
		appendEx("echo \"        [-dfs_ini dfs_ini_file] [-dcr_ini dcr_ini_file]\"");
		appendEx("echo \"        [-dss_ini dss_ini_file] [-drs_ini drs_ini_file] [-dras_ini dras_ini_file] [-dcs_ini dcs_ini_file] [-server server_info]\"");
		appendEx("echo \"        [-dmap_ini dmap_ini_file] [-m open|mount] [-y dependent_service] [-auto true|false]\"");
		appendEx("echo \"  or `basename \"$0\"` [-s service_file_path]\"");
		appendEx("echo \"  or `basename \"$0\"` -h\"");
		tabNum--;
		appendEx("}");
		appendLine();

		// show_help
		appendEx("show_help()");
		appendEx("{");
		tabNum++;
		appendEx("usage");
		appendEx("echo \"\"");

		// Globals.DM8 is read while the script is generated, so the -t help row is fixed to one of
		// two message keys and does not depend on the target host.
		if (Globals.DM8) {
			appendEx("printf \"%-20s%s\\n\" \"   -t\" \""
					+ Messages.getMessage("linux_service_install_shell_writer.help_t_dm8") + "\"");
		} else {
			appendEx("printf \"%-20s%s\\n\" \"   -t\" \""
					+ Messages.getMessage("linux_service_install_shell_writer.help_t_dm7") + "\"");
		}
		// 2 设置
		appendEx("printf \"%-20s%s\\n\" \"   -p\" \"" + Messages.getMessage("linux_service_install_shell_writer.help_p") + "\"");
		// Each help row uses printf with %-20s, which left-justifies the option name in a
		// 20-character column before its message. The message text is placed inside double quotes,
		// so a dollar sign or backtick in a translation would be expanded by the shell.
		appendEx("printf \"%-20s%s\\n\" \"   -dm_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_dm_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -watcher_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_watcher_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -monitor_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_monitor_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -dcr_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_dcr_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -cssm_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_cssm_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -dss_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_dss_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -drs_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_drs_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -dras_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_dras_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -dcs_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_dcs_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -dfs_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_dfs_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -dmap_ini\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_dmap_ini") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -server\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_server") + "\"");
		// 3 服务规范
		appendEx("printf \"%-20s%s\\n\" \"   -auto\" \""
				+ Messages.getMessage("linux_service_install_shell_writer.help_auto") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -m\" \"" + Messages.getMessage("linux_service_install_shell_writer.help_m") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -y\" \"" + Messages.getMessage("linux_service_install_shell_writer.help_y") + "\"");
		// 其他
		appendEx("printf \"%-20s%s\\n\" \"   -s\" \"" + Messages.getMessage("linux_service_install_shell_writer.help_s") + "\"");
		appendEx("printf \"%-20s%s\\n\" \"   -h\" \"" + Messages.getMessage("linux_service_install_shell_writer.help_h") + "\"");
		tabNum--;
		appendEx("}");
		appendLine();

		// Lowercases its first argument with tr so that -t, -auto and -m accept any case; for
		// example DMServer becomes dmserver before it is compared.
		appendEx("to_lower_case()");
		appendEx("{");
		tabNum++;
		appendEx("LOWER_CASE_STR=`echo $1 | tr '[A-Z]' '[a-z]'`");
		appendEx("echo \"$LOWER_CASE_STR\"");
		tabNum--;
		appendEx("}");
		appendLine();

		// Maps a service type to the base name of its template and prints it, so callers capture
		// the result with backticks; dmcssm, for example, prints DmCSSMonitorService. Its cases
		// cover the same fourteen types as is_service_type, so a new type has to be added to both.
		appendEx("get_service_template_file_name()");
		appendEx("{");
		tabNum++;
		// 赋初值
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"\"");
		// trans-casing
		appendEx("case \"$1\" in");
		tabNum++;

		// assign
		appendEx("dmamon)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmAuditMonitorService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmjmon)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmJobMonitorService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmimon)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmInstanceMonitorService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmap)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmAPService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmserver)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmwatcher)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmWatcherService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmmonitor)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmMonitorService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmcss)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmCSSService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmcssm)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmCSSMonitorService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmasmsvr)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmASMSvrService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmdss)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmDSSService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmdrs)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmDRSService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmdras)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmDRASService\"");
		appendEx(";;");
		tabNum--;
		appendEx("dmdcs)");
		tabNum++;
		appendEx("SERVICE_TEMPLATE_FILE_NAME=\"DmDCSService\"");
		appendEx(";;");
		tabNum--;
		// Only types outside the list land here; the one caller in the main section runs after
		// is_service_type has already rejected such types.
		appendEx("*)");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.no_support_service_type")
				+ "($1)!\"");
		appendEx("exit 1");
		appendEx(";;");
		tabNum--;
		tabNum--;

		// trans-casing end
		appendEx("esac ");
		appendEx("echo $SERVICE_TEMPLATE_FILE_NAME");
		tabNum--;
		appendEx("}");
		appendLine();

		// Returns 0 when its argument is one of the fourteen supported types and 1 otherwise. The
		// single test is joined by -a, so any match makes the whole condition false and leads to
		// return 0; callers read $? right after the call.
		appendEx("is_service_type()");
		appendEx("{");
		tabNum++;
		appendEx("if [ \"$1\" != \"dmamon\" -a \"$1\" != \"dmjmon\" -a \"$1\" != \"dmimon\" -a \"$1\" != \"dmap\" -a \"$1\" != \"dmserver\" -a \"$1\" != \"dmwatcher\" -a \"$1\" != \"dmmonitor\" -a \"$1\" != \"dmcss\" -a \"$1\" != \"dmcssm\" -a \"$1\" != \"dmasmsvr\" -a \"$1\" != \"dmdss\" -a \"$1\" != \"dmdcs\" -a \"$1\" != \"dmdrs\" -a \"$1\" != \"dmdras\" ]");
		appendEx("then ");
		tabNum++;
		appendEx("return 1");
		tabNum--;
		appendEx("else ");
		tabNum++;
		appendEx("return 0");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("}");
		appendLine();

		// 脚本只能以Root执行
		appendEx("#   run by root");
		// Parses id output such as uid=0(root) gid=0(root): cutting at the parenthesis gives
		// uid=0, and cutting that at the equals sign gives 0. The block sits outside any function,
		// so it runs as soon as the script loads and before option parsing, which means even -h
		// requires root.
		appendEx("RUID=`/usr/bin/id|awk -F\\( '{print $1}'|awk -F\\= '{print $2}'`");
		appendEx("if [ ${RUID} != \"0\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.use_root_run") + "\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		appendLine();
		
		// The main section later calls is_dm_service on a supplied service file and reads flags
		// such as is_dmserver_service, is_dmasmsvr_service, is_dmcss_service, is_dmdcs_service,
		// is_dmdrs_service, is_dmdras_service and is_dmdss_service. This call is made in the
		// function part so that those definitions come before their use.
		createIsDmService(true);
		appendLine();
	}

	/**
	 * 创建主区
	 */
	private void createMainPart() {
		// 参数含义
		appendEx("##");
		// These ## lines only document the options inside the generated script; the parser below
		// does not read them.
		appendEx("##-t (service type)");
		appendEx("##-p (service name postfix)");
		appendEx("##");
		appendEx("##-dm_ini (dm.ini file path)");
		appendEx("##");
		appendEx("##-watcher_ini (dmwatcher ini file path)");
		appendEx("##-monitor_ini (dmmonitor ini file path)");
		appendEx("##");
		appendEx("##-dcr_ini (dmdcr ini file path)");
		appendEx("##-cssm_ini (dmcssm ini file path)");
		appendEx("##");
		appendEx("##-drs_ini (drs ini file path)");
		appendEx("##-dras_ini (dras ini file path)");
		appendEx("##-dss_ini (dss ini file path)");
		appendEx("##-dcs_ini (dcs ini file path)");
		appendEx("##-dfs_ini (dfs ini file path)");
		appendEx("##-dmap_ini (dmap ini file path)");
		appendEx("##-server (server info)");
		appendEx("##-auto (service's start type)");
		appendEx("##");
		appendEx("##-m (start mode)");
		appendEx("##-y (dependent service)");
		appendEx("##-s (service file path)");
		appendEx("##-h (help)");
		appendLine();

		// 参数声明及赋值，类型为：字符串
		appendEx("SERVICE_TYPE=\"\"");
		// Each value an option can set starts empty, so later tests of the form [ "x$VAR" = "x" ]
		// can tell whether the option was given at all.
		appendEx("SERVICE_NAME_POSTFIX=\"\"");
		appendEx("DM_INI_FILE_PATH=\"\"");
		appendLine();

		appendEx("WATCHER_INI_FILE_PATH=\"\"");
		appendEx("MONITOR_INI_FILE_PATH=\"\"");
		appendLine();

		appendEx("DCR_INI_FILE_PATH=\"\"");
		appendEx("CSSM_INI_FILE_PATH=\"\"");
		appendLine();

		appendEx("DCS_INI_FILE_PATH=\"\"");
		appendEx("DRS_INI_FILE_PATH=\"\"");
		appendEx("DRAS_INI_FILE_PATH=\"\"");
		appendEx("DSS_INI_FILE_PATH=\"\"");
		appendEx("DFS_INI_FILE_PATH=\"\"");
		appendEx("DMAP_INI_FILE_PATH=\"\"");
		appendLine();

		appendEx("SERVER=\"\"");
		appendEx("AUTO_FLAG=\"\"");
		appendEx("DB_START_MODE=\"\"");
		appendEx("SERVICE_FILE_PATH=\"\"");
		appendEx("SYSTEMD_ETC_PATH=\"/etc/systemd/system\"");
		appendLine();

		// 设置"RETURN_CODE"，目的在于确定执行systemctl --version的结果
		appendEx("IS_SYSTEMD=\"false\"");
		// systemd is assumed only when systemctl --version exits 0 and /etc/systemd/system is a
		// directory. A host that has systemctl but lacks that directory therefore takes the init.d
		// path.
		appendEx("systemctl --version>/dev/null 2>&1");
		appendEx("RETURN_CODE=\"$?\"");
		appendEx("if [ \"$RETURN_CODE\" = \"0\" -a -d \"$SYSTEMD_ETC_PATH\" ]");
		appendEx("then");
		tabNum++;
		appendEx("IS_SYSTEMD=\"true\"");
		tabNum--;
		appendEx("fi");
		appendLine();

		// Options are taken in pairs: $1 is the flag, $2 becomes OPTARG, and a single shift 2 at
		// the end of each pass consumes both. The loop stops at the first empty $1, so -t dmserver
		// -p 01 -dm_ini /opt/dm.ini takes three passes and sets SERVICE_TYPE, SERVICE_NAME_POSTFIX
		// and DM_INI_FILE_PATH.
		appendEx("eval set -- \"$@\"");
		appendEx("while true");
		tabNum++;
		appendEx("do");
		tabNum++;
		// The x prefix keeps the test well formed when $1 is empty or begins with a dash.
		appendEx("if [ \"x$1\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("break");
		tabNum--;
		appendEx("fi");
		appendEx("OPTARG=\"$2\"");

		appendEx("case \"$1\" in");
		tabNum++;
		{
			// 参数 ： -t
			appendEx("-t)");
			tabNum++;
			appendEx("SERVICE_TYPE=\"$OPTARG\"");
			appendEx("SERVICE_TYPE=`to_lower_case \"$SERVICE_TYPE\"`");
			// HAS_PARAM_T lets the check after the loop require at least one of -t and -s,
			// whatever value -t carried.
			appendEx("HAS_PARAM_T=\"true\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -p
			appendEx("-p)");
			tabNum++;
			appendEx("SERVICE_NAME_POSTFIX=\"$OPTARG\"");
			// Recording that -p was seen separates a missing -p from a -p with an empty value, and
			// the checks below report these two cases with different messages.
			appendEx("HAS_PARAM_P=\"true\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -dm_ini
			appendEx("-dm_ini)");
			tabNum++;
			appendEx("DM_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -watcher_ini
			appendEx("-watcher_ini)");
			tabNum++;
			appendEx("WATCHER_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -monitor_ini
			appendEx("-monitor_ini)");
			tabNum++;
			appendEx("MONITOR_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -dcr_ini
			appendEx("-dcr_ini)");
			tabNum++;
			appendEx("DCR_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -cssm_ini
			appendEx("-cssm_ini)");
			tabNum++;
			appendEx("CSSM_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -drs_ini
			appendEx("-drs_ini)");
			tabNum++;
			appendEx("DRS_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -dras_ini
			appendEx("-dras_ini)");
			tabNum++;
			appendEx("DRAS_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -dss_ini
			appendEx("-dss_ini)");
			tabNum++;
			appendEx("DSS_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -dcs_ini
			appendEx("-dcs_ini)");
			tabNum++;
			appendEx("DCS_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -dfs_ini
			appendEx("-dfs_ini)");
			tabNum++;
			appendEx("DFS_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -dmap_ini
			appendEx("-dmap_ini)");
			tabNum++;
			appendEx("DMAP_INI_FILE_PATH=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -server
			appendEx("-server)");
			tabNum++;
			appendEx("SERVER=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -auto
			appendEx("-auto)");
			tabNum++;
			appendEx("AUTO_FLAG=\"$OPTARG\"");
			appendEx("AUTO_FLAG=`to_lower_case \"$AUTO_FLAG\"`");
			appendEx(";;");
			tabNum--;

			// 参数 ： -m
			appendEx("-m)");
			tabNum++;
			appendEx("DB_START_MODE=\"$OPTARG\"");
			appendEx("DB_START_MODE=`to_lower_case \"$DB_START_MODE\"`");
			appendEx(";;");
			tabNum--;

			// 参数 ： -y
			appendEx("-y)");
			tabNum++;
			// DEP_SERVICE is later used both as a file name under the systemd unit directory and
			// as an After= entry, so it must name the unit file exactly as it is stored there.
			appendEx("DEP_SERVICE=\"$OPTARG\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -s
			appendEx("-s)");
			tabNum++;
			appendEx("SERVICE_FILE_PATH=\"$OPTARG\"");
			// A non-empty -s value sends validation down the ready-made-script branch even when -t
			// is also given.
			appendEx("HAS_PARAM_S=\"true\"");
			appendEx(";;");
			tabNum--;

			// 参数 ： -h
			appendEx("-h)");
			// Help ends the script at once, so options after -h are ignored.
			tabNum++;
			appendEx("show_help");
			appendEx("exit 0");
			appendEx(";;");
			tabNum--;

			// 参数 ： 其他
			appendEx("*|\"\")");
			tabNum++;
			appendEx("usage");
			appendEx("exit 1");
			appendEx(";;");
			tabNum--;
		}
		tabNum--;
		appendEx("esac");

		// 最后：shift 2
		appendEx("shift 2");
		tabNum--;
		appendEx("done");
		appendLine();

		// At least one of -t and -s must be present. When both are given, the -s branch below wins
		// because it is selected by SERVICE_FILE_PATH.
		appendEx("if [ \"x$HAS_PARAM_T\" = \"x\" -a \"x$HAS_PARAM_S\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.set_param_t_s") + "\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		appendLine();

		// 参数判断
		appendEx("#check opt");
		// Validation splits on -s. Without it, the service script is built from a template and
		// each option is checked against the type. With it, only the file's existence is checked
		// here.
		appendEx("if [ \"x$SERVICE_FILE_PATH\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		{
			// 判断SERVICE_TYPE
			appendEx("##check SERVICE_TYPE");
			appendEx("if [ \"x$SERVICE_TYPE\" = \"x\" ]");
			appendEx("then");
			tabNum++;
			appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.service_type_can_not_empty")
					+ "\"");
			appendEx("exit 1");
			tabNum--;
			appendEx("fi");
			appendLine();

			appendEx("is_service_type \"$SERVICE_TYPE\"");
			appendEx("if [ $? = 1 ]");
			appendEx("then ");
			tabNum++;
			appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.service_type_is_error")
					+ "\"");
			appendEx("exit 1");
			tabNum--;
			appendEx("fi");
			appendLine();

			// dmamon and dmjmon pass is_service_type and have template names, but they are
			// rejected here, so they never reach the install steps.
			appendEx("if [ \"$SERVICE_TYPE\" = \"dmamon\" -o \"$SERVICE_TYPE\" = \"dmjmon\" ]");
			appendEx("then");
			tabNum++;
			appendEx("echo \""
					+ Messages.getMessage("linux_service_install_shell_writer.no_support_dmamon_and_dmjmon") + "\"");
			appendEx("exit 1");
			tabNum--;
			appendEx("fi");
			appendLine();

			// 判断NAME_POSTIFX
			appendEx("##check NAME_POSTFIX");
			// Per-instance types need a non-empty -p: -t dmwatcher without -p exits with the
			// set-param-p message, and -p with an empty value exits with the empty-postfix
			// message. dmimon and dmap must have no postfix, because their service name is the
			// bare template name.
			appendEx("if [ \"$SERVICE_TYPE\" != \"dmamon\" -a \"$SERVICE_TYPE\" != \"dmjmon\" -a \"$SERVICE_TYPE\" != \"dmimon\" -a \"$SERVICE_TYPE\" != \"dmap\" ]");
			appendEx("then");
			tabNum++;
			{
				appendEx("if [ \"x$HAS_PARAM_P\" = \"x\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.set_param_p") + "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				appendLine();

				appendEx("if [ \"x$SERVICE_NAME_POSTFIX\" = \"x\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \""
						+ Messages.getMessage("linux_service_install_shell_writer.service_name_postfix_can_not_empty")
						+ "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				tabNum--;
			}
			appendEx("else");
			tabNum++;
			{
				appendEx("if [ \"x$SERVICE_NAME_POSTFIX\" != \"x\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \""
						+ Messages.getMessage("linux_service_install_shell_writer.service_name_postfix_not_support")
						+ "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				tabNum--;
			}
			appendEx("fi");
			appendLine();

			// 判断INI_FILE_PATH
			appendEx("INI_FILE_PATH=\"\"");
			appendEx("##check ini file");
			appendEx("if [ \"$SERVICE_TYPE\" != \"dmimon\" -a \"$SERVICE_TYPE\" != \"dmap\" -a \"$SERVICE_TYPE\" != \"dmcss\" -a \"$SERVICE_TYPE\" != \"dmasmsvr\" ]");
			appendEx("then");
			tabNum++;
			{
				// 类型
				appendEx("INI_TYPE_NAME=\"\"");

				// dmserver
				appendEx("if [ \"$SERVICE_TYPE\" = \"dmserver\" ]");
				appendEx("then");
				tabNum++;
				appendEx("INI_FILE_PATH=\"$DM_INI_FILE_PATH\"");
				appendEx("INI_TYPE_NAME=\"-dm_ini\"");
				tabNum--;

				// dmwatcher
				appendEx("elif [ \"$SERVICE_TYPE\" = \"dmwatcher\" ]");
				appendEx("then");
				tabNum++;
				appendEx("INI_FILE_PATH=\"$WATCHER_INI_FILE_PATH\"");
				appendEx("INI_TYPE_NAME=\"-watcher_ini\"");
				tabNum--;

				// dmmonitor
				appendEx("elif [ \"$SERVICE_TYPE\" = \"dmmonitor\" ]");
				appendEx("then");
				tabNum++;
				appendEx("INI_FILE_PATH=\"$MONITOR_INI_FILE_PATH\"");
				appendEx("INI_TYPE_NAME=\"-monitor_ini\"");
				tabNum--;

				// dmcssm
				appendEx("elif [ \"$SERVICE_TYPE\" = \"dmcssm\" ]");
				appendEx("then");
				tabNum++;
				appendEx("INI_FILE_PATH=\"$CSSM_INI_FILE_PATH\"");
				appendEx("INI_TYPE_NAME=\"-cssm_ini\"");
				tabNum--;

				// dmdcs
				appendEx("elif [ \"$SERVICE_TYPE\" = \"dmdcs\" ]");
				appendEx("then");
				tabNum++;
				appendEx("INI_FILE_PATH=\"$DCS_INI_FILE_PATH\"");
				appendEx("INI_TYPE_NAME=\"-dcs_ini\"");
				tabNum--;

				// dmdrs
				appendEx("elif [ \"$SERVICE_TYPE\" = \"dmdrs\" ]");
				appendEx("then");
				tabNum++;
				appendEx("INI_FILE_PATH=\"$DRS_INI_FILE_PATH\"");
				appendEx("INI_TYPE_NAME=\"-drs_ini\"");
				tabNum--;

				// dmdras
				appendEx("elif [ \"$SERVICE_TYPE\" = \"dmdras\" ]");
				appendEx("then");
				tabNum++;
				appendEx("INI_FILE_PATH=\"$DRAS_INI_FILE_PATH\"");
				appendEx("INI_TYPE_NAME=\"-dras_ini\"");
				tabNum--;

				// dmdss
				appendEx("elif [ \"$SERVICE_TYPE\" = \"dmdss\" ]");
				appendEx("then");
				tabNum++;
				appendEx("INI_FILE_PATH=\"$DSS_INI_FILE_PATH\"");
				appendEx("INI_TYPE_NAME=\"-dss_ini\"");
				tabNum--;

				appendEx("else");
				tabNum++;
				appendEx("echo \""
						+ Messages.getMessage("linux_service_install_shell_writer.service_type_can_not_check_ini")
						+ "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				appendLine();

				// 判断是否设置
				appendEx("if [ \"x$INI_FILE_PATH\" = \"x\" ]");
				appendEx("then");
				tabNum++;
				// The message argument is an escaped "$INI_TYPE_NAME", so the generated echo
				// expands it at run time and the user sees the missing option name in quotes, such
				// as "-dm_ini".
				appendEx("echo \""
						+ Messages.getMessage("linux_service_install_shell_writer.dmini_file_can_not_empty",
								new Object[] { "\\\"$INI_TYPE_NAME\\\"" }) + "\"");
				tabNum--;
				appendEx("exit 1");
				tabNum--;
				appendEx("else");
				tabNum++;
				appendEx("if [ ! -f \"$INI_FILE_PATH\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.dmini_file_not_exist")
						+ "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				tabNum--;
				appendEx("fi");
				tabNum--;
			}
			appendEx("fi");

			// check dmap.ini
			appendEx("if [ \"$SERVICE_TYPE\" = \"dmap\" ]");
			appendEx("then");
			tabNum++;
			{
				appendEx("##check dmdcr.ini");
				appendEx("if [ \"x$DMAP_INI_FILE_PATH\" != \"x\" ]");
				appendEx("then");
				tabNum++;
				appendEx("if [ ! -f \"$DMAP_INI_FILE_PATH\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.dmap_file_not_exist")
						+ "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				tabNum--;
				appendEx("fi");
				tabNum--;
			}
			appendEx("fi");
			appendLine();

			// check dmdcs
			appendEx("if [ \"$SERVICE_TYPE\" = \"dmdcs\" ]");
			appendEx("then");
			tabNum++;
			{
				appendEx("if [ \"x$SERVER\" = \"x\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.server_can_not_empty")
						+ "\"");
				tabNum--;
				appendEx("exit 1");
				appendEx("fi");
				tabNum--;
			}
			appendEx("fi");
			appendLine();

			// check dmcss or dmasmsvr
			appendEx("if [ \"$SERVICE_TYPE\" = \"dmcss\" -o \"$SERVICE_TYPE\" = \"dmasmsvr\" ]");
			appendEx("then");
			tabNum++;
			{
				appendEx("if [ \"x$DCR_INI_FILE_PATH\" = \"x\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.dmdcr_file_can_not_empty")
						+ "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("else");
				tabNum++;
				{
					appendEx("if [ ! -f \"$DCR_INI_FILE_PATH\" ]");
					appendEx("then");
					tabNum++;
					appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.dmdcr_file_not_exist")
							+ "\"");
					appendEx("exit 1");
					tabNum--;
					appendEx("fi");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				// check dmcss
				appendEx("if [ \"$SERVICE_TYPE\" = \"dmcss\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("if [ \"x$DFS_INI_FILE_PATH\" != \"x\" ]");
					appendEx("then");
					tabNum++;
					appendEx("if [ ! -f \"$DFS_INI_FILE_PATH\" ]");
					appendEx("then");
					tabNum++;
					appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.dfs_file_not_exist")
							+ "\"");
					appendEx("exit 1");
					tabNum--;
					appendEx("fi");
					tabNum--;
					appendEx("fi");
					tabNum--;
				}
				appendEx("fi");
				tabNum--;
			}
			appendEx("fi");
			appendLine();

			// check dmserver
			appendEx("if [ \"$SERVICE_TYPE\" = \"dmserver\" ]");
			appendEx("then");
			tabNum++;
			{
				appendEx("##check dmdcr.ini");
				appendEx("if [ \"x$DCR_INI_FILE_PATH\" != \"x\" ]");
				appendEx("then");
				tabNum++;
				appendEx("if [ ! -f \"$DCR_INI_FILE_PATH\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.dmdcr_file_not_exist")
						+ "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				tabNum--;
				appendEx("fi");
				appendLine();

				appendEx("##check START_MODE");
				appendEx("if [ \"x$DB_START_MODE\" = \"x\" ]");
				appendEx("then");
				tabNum++;
				appendEx("DB_START_MODE=\"open\"");
				tabNum--;
				appendEx("else");
				tabNum++;
				appendEx("if [ \"$DB_START_MODE\" != \"open\" -a \"$DB_START_MODE\" != \"mount\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.start_mode_is_error")
						+ "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				tabNum--;
				appendEx("fi");
				tabNum--;
			}
			appendEx("fi");

			tabNum--;
		}
		appendEx("else");
		tabNum++;
		{
			// SERVICE_TYPE is emptied so that the type-specific steps below are skipped. It also
			// keeps the rollback on an existing init.d file from deleting the user's own file.
			// Whether the file is a recognised service script is checked later with is_dm_service.
			appendEx("if [ ! -f \"$SERVICE_FILE_PATH\" ]");
			appendEx("then");
			tabNum++;
			appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.service_file_not_exist")
					+ "\"");
			appendEx("exit 1");
			tabNum--;
			appendEx("fi");
			appendEx("SERVICE_TYPE=\"\"");
			tabNum--;
		}
		appendEx("fi");
		appendLine();

		// 判断AUTO_FLAG
		appendEx("##check AUTO_FLAG");
		// A missing -auto means true; an explicit value must be true or false after lowercasing.
		appendEx("if [ \"x$AUTO_FLAG\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		{
			appendEx("AUTO_FLAG=\"true\"");
			tabNum--;
		}
		appendEx("else");
		tabNum++;
		{
			appendEx("if [ \"$AUTO_FLAG\" != \"true\" -a \"$AUTO_FLAG\" != \"false\" ]");
			appendEx("then");
			tabNum++;
			appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.auto_flag_is_error") + "\"");
			appendEx("exit 1");
			tabNum--;
			appendEx("fi");
			tabNum--;
		}
		appendEx("fi");

		// 参数判断-Linux and systemd
		{
			// On systemd hosts without -y, the script stops in three cases: a dmserver given by -t
			// with -dcr_ini, a dmasmsvr given by -t, or an -s file detected as a dmasmsvr script.
			// An -s file that is_dm_service does not recognise is rejected in both branches.
			appendEx("if [ \"$OS_NAME\" = \"Linux\" -a \"$IS_SYSTEMD\" = \"true\" ]");
			appendEx("then");
			tabNum++;
			{
				appendEx("if [ \"x$DEP_SERVICE\" = \"x\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("if [ \"x$SERVICE_FILE_PATH\" = \"x\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("if [ \"x$DCR_INI_FILE_PATH\" != \"x\" -a \"$SERVICE_TYPE\" = \"dmserver\" ]");
						appendEx("then");
						tabNum++;
						appendEx("echo \"" + Messages.getMessage(
								"linux_service_install_shell_writer.dmserver_need_dep_service") + "\"");
						appendEx("exit 1");
						tabNum--;
						appendEx("fi");
						appendLine();

						appendEx("if [ \"$SERVICE_TYPE\" = \"dmasmsvr\" ]");
						appendEx("then");
						tabNum++;
						appendEx("echo \"" + Messages.getMessage(
								"linux_service_install_shell_writer.dmasmsvr_need_dep_service") + "\"");
						appendEx("exit 1");
						tabNum--;
						appendEx(" fi");
						tabNum--;
					}
					appendEx("else");
					tabNum++;
					{
						appendEx("is_dm_service \"$SERVICE_FILE_PATH\"");
						appendEx("if [ $? = 1 ]");
						appendEx("then");
						tabNum++;
						appendEx("echo \"" + Messages.getMessage(
								"linux_service_install_shell_writer.may_be_not_dm_service_script") + "\"");
						appendEx("exit 1");
						tabNum--;
						appendEx("fi");
						appendLine();

						appendEx("if [ \"x$is_dmasmsvr_service\" != \"x\" ]");
						appendEx("then");
						tabNum++;
						appendEx("echo \"" + Messages.getMessage(
								"linux_service_install_shell_writer.dmasmsvr_need_dep_service") + "\"");
						appendEx("exit 1");
						tabNum--;
						appendEx("fi");
						tabNum--;
					}
					appendEx("fi");
					tabNum--;
				}
				appendEx("else");
				tabNum++;
				{
					// With -y, the dependency unit is looked up only in the cases that need it;
					// for any other type -y is accepted without a check.
					appendEx("CHECK_DEP_SERVICE=\"\"");
					appendEx("if [ \"x$SERVICE_FILE_PATH\" = \"x\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("if [ \"$SERVICE_TYPE\" = \"dmserver\" -a \"x$DCR_INI_FILE_PATH\" != \"x\" ]");
						appendEx("then");
						tabNum++;
						appendEx("CHECK_DEP_SERVICE=\"true\"");
						tabNum--;
						appendEx("elif [ \"$SERVICE_TYPE\" = \"dmasmsvr\" ]");
						appendEx("then");
						tabNum++;
						appendEx("CHECK_DEP_SERVICE=\"true\"");
						tabNum--;
						appendEx("fi");
						tabNum--;
					}
					appendEx("else");
					tabNum++;
					{
						appendEx("is_dm_service \"$SERVICE_FILE_PATH\"");
						appendEx("if [ $? = 1 ]");
						appendEx("then");
						tabNum++;
						appendEx("echo \""
								+ Messages.getMessage("linux_service_install_shell_writer.may_be_not_dm_service_script")
								+ "\"");
						appendEx("exit 1");
						tabNum--;
						appendEx("fi");
						appendLine();

						appendEx("if [ \"x$is_dmasmsvr_service\" != \"x\" ]");
						appendEx("then");
						tabNum++;
						appendEx("CHECK_DEP_SERVICE=\"true\"");
						tabNum--;
						appendEx("fi");
						tabNum--;
					}
					appendEx("fi");
					appendLine();

					appendEx("if [ \"x$CHECK_DEP_SERVICE\" != \"x\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("#get system service dir");
						// SYSTEMD_USER_PATH
						appendEx("SYSTEMD_USER_PATH=\"/usr/lib/systemd/system\"");
						// Unit files are looked for under /usr/lib/systemd/system, or
						// /lib/systemd/system when the first directory is absent. DEP_SERVICE is
						// appended as given, so -y foo.service checks
						// /usr/lib/systemd/system/foo.service.
						appendEx("if [ ! -d \"$SYSTEMD_USER_PATH\" ]");
						appendEx("then");
						tabNum++;
						appendEx("SYSTEMD_USER_PATH=\"/lib/systemd/system\"");
						tabNum--;
						appendEx("fi");

						appendEx("DEP_SERVICE_FILE=\"$SYSTEMD_USER_PATH/$DEP_SERVICE\"");
						appendLine();

						appendEx("if [ ! -f \"$DEP_SERVICE_FILE\" ]");
						appendEx("then");
						tabNum++;
						appendEx("echo \""
								+ Messages
										.getMessage("linux_service_install_shell_writer.dependent_service_file_not_exist")
								+ "\"");
						appendEx("exit 1");
						tabNum--;
						appendEx("fi");
					}
					tabNum--;
					appendEx("fi");
					tabNum--;
				}
				appendEx("fi");
				tabNum--;
			}
			appendEx("else");
			tabNum++;
			{
				{
					appendEx("#level");
					// The kill and start sequence numbers are computed in Java by
					// LinuxServiceUtil.getDefaultKAndSLevel while the script is generated, and
					// written in as literals: element 0 becomes DEFAULT_LEVEL_K and element 1
					// becomes DEFAULT_LEVEL_S. Each pair is followed by a pair from the
					// two-argument call, which replaces it on HP-UX.
					String[] kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(-100);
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
					appendLine();

					// With -t the type is known directly. With -s it is recovered from the
					// is_*_service flags in a fixed order, and the first non-empty flag wins. A
					// type with no entry in the chain below, such as dmserver, keeps the default
					// levels set above.
					appendEx("if [ \"x$SERVICE_FILE_PATH\" = \"x\" ]");
					appendEx("then");
					tabNum++;
					appendEx("TMP_SERVICE_TYPE=\"$SERVICE_TYPE\"");
					tabNum--;
					appendEx("else");
					tabNum++;
					{
						appendEx("is_dm_service \"$SERVICE_FILE_PATH\"");
						appendEx("if [ $? = 1 ]");
						appendEx("then");
						tabNum++;
						appendEx("echo \""
								+ Messages.getMessage("linux_service_install_shell_writer.may_be_not_dm_service_script")
								+ "\"");
						appendEx("exit 1");
						tabNum--;
						appendEx("fi");
						appendLine();

						appendEx("if [ \"x$is_dmasmsvr_service\" != \"x\" ]");
						appendEx("then");
						tabNum++;
						appendEx("TMP_SERVICE_TYPE=\"dmasmsvr\"");
						tabNum--;
						appendEx("elif [ \"x$is_dmcss_service\" != \"x\" ]");
						appendEx("then");
						tabNum++;
						appendEx("TMP_SERVICE_TYPE=\"dmcss\"");
						tabNum--;
						appendEx("elif [ \"x$is_dmdcs_service\" != \"x\" ]");
						appendEx("then");
						tabNum++;
						appendEx("TMP_SERVICE_TYPE=\"dmdcs\"");
						tabNum--;
						appendEx("elif [ \"x$is_dmdrs_service\" != \"x\" ]");
						appendEx("then");
						tabNum++;
						appendEx("TMP_SERVICE_TYPE=\"dmdrs\"");
						tabNum--;
						appendEx("elif [ \"x$is_dmdras_service\" != \"x\" ]");
						appendEx("then");
						tabNum++;
						appendEx("TMP_SERVICE_TYPE=\"dmdras\"");
						tabNum--;
						appendEx("elif [ \"x$is_dmdss_service\" != \"x\" ]");
						appendEx("then");
						tabNum++;
						appendEx("TMP_SERVICE_TYPE=\"dmdss\"");
						tabNum--;
						appendEx("fi");
						tabNum--;
					}
					appendEx("fi");
					appendLine();

					appendEx("if [ \"$TMP_SERVICE_TYPE\" = \"dmasmsvr\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("#level");
						kAndSLevel = LinuxServiceUtil.getDefaultKAndSLevel(ServiceConstant.DM_SVC_TYPE_ASMSVR);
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
					}
					appendEx("elif [ \"$TMP_SERVICE_TYPE\" = \"dmcss\" ]");
					appendEx("then");
					tabNum++;
					{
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
					}
					appendEx("elif [ \"$TMP_SERVICE_TYPE\" = \"dmdcs\" ]");
					appendEx("then");
					tabNum++;
					{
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
					}
					// dmdrs and dmdras share one pair of levels, both taken from the DRS constant.
					appendEx("elif [ \"$TMP_SERVICE_TYPE\" = \"dmdrs\" -o \"$TMP_SERVICE_TYPE\" = \"dmdras\" ]");
					appendEx("then");
					tabNum++;
					{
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
					}
					appendEx("elif [ \"$TMP_SERVICE_TYPE\" = \"dmdss\" ]");
					appendEx("then");
					tabNum++;
					{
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
					}
					appendEx("fi");
					tabNum--;
				}
			}
			appendEx("fi");
			appendLine();

			appendEx("# create bin service file");
			// Only the -t path builds a service script; with -s the supplied file is used as it
			// is.
			appendEx("if [ \"x$SERVICE_FILE_PATH\" = \"x\" ]");
			appendEx("then");
			tabNum++;
			{
				// SERVICE_TEMPLATE_FILE_NAME
				appendEx("SERVICE_TEMPLATE_FILE_NAME=`get_service_template_file_name \"$SERVICE_TYPE\"`");
				appendLine();

				// An empty postfix can only come from dmimon or dmap here. dmap's template is read
				// from bin/service_template, while dmimon's is read straight from bin. With a
				// postfix, the template always comes from bin/service_template and the postfix is
				// appended to the name: -t dmserver -p DMSERVER reads
				// bin/service_template/DmService and produces bin/DmServiceDMSERVER.
				appendEx("if [ \"x$SERVICE_NAME_POSTFIX\" = \"x\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("if [ \"$SERVICE_TYPE\" = \"dmap\" ]");
					appendEx("then");
					tabNum++;
					appendEx("SERVICE_TEMPLATE_FILE_PATH=\"$DM_HOME/bin/service_template/$SERVICE_TEMPLATE_FILE_NAME\"");
					tabNum--;
					appendEx("else");
					tabNum++;
					appendEx("SERVICE_TEMPLATE_FILE_PATH=\"$DM_HOME/bin/$SERVICE_TEMPLATE_FILE_NAME\"");
					tabNum--;
					appendEx("fi");
					appendEx("SERVICE_FILE_NAME=\"$SERVICE_TEMPLATE_FILE_NAME\"");
					tabNum--;
				}
				appendEx("else");
				tabNum++;
				{
					appendEx("SERVICE_TEMPLATE_FILE_PATH=\"$DM_HOME/bin/service_template/$SERVICE_TEMPLATE_FILE_NAME\"");
					appendEx("SERVICE_FILE_NAME=\"$SERVICE_TEMPLATE_FILE_NAME$SERVICE_NAME_POSTFIX\"");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				appendEx("if [ ! -f \"$SERVICE_TEMPLATE_FILE_PATH\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \""
						+ Messages.getMessage("linux_service_install_shell_writer.service_file_templ_not_exist")
						+ "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				appendLine();

				appendEx("##modify service template file");
				// DM_SERVICE_FILE_PATH
				appendEx("DM_SERVICE_FILE_PATH=\"$DM_HOME/bin/$SERVICE_FILE_NAME\"");
				// dmimon gets no copy: its template path and DM_SERVICE_FILE_PATH are the same
				// file, bin/DmInstanceMonitorService, so the edits below change it in place. The
				// other types, except dmap, refuse to overwrite an existing script, so a second
				// install with the same postfix does not replace the first.
				appendEx("if [ \"$SERVICE_TYPE\" != \"dmimon\" -a \"$SERVICE_TYPE\" != \"dmap\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("if [ -f \"$DM_SERVICE_FILE_PATH\" ]");
					appendEx("then");
					tabNum++;
					appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.service_file_exist")
							+ "\"");
					appendEx("exit 1");
					tabNum--;
					appendEx("fi");
					appendLine();
					appendEx("cp \"$SERVICE_TEMPLATE_FILE_PATH\" \"$DM_SERVICE_FILE_PATH\"");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				// dmap uses cp -f, so reinstalling it replaces bin/DmAPService without the
				// existence check applied to other types.
				appendEx("if [ \"$SERVICE_TYPE\" = \"dmap\" ]");
				appendEx("then");
				tabNum++;
				appendEx("cp -f \"$SERVICE_TEMPLATE_FILE_PATH\" \"$DM_SERVICE_FILE_PATH\"");
				tabNum--;
				appendEx("fi");
				appendLine();

				appendEx("if [ \"x$INI_FILE_PATH\" != \"x\" ]");
				appendEx("then");
				tabNum++;
				{
					// Solaris, HP-UX and AIX write sed output to a .sed file and move it back,
					// because sed -i is not part of POSIX sed; other systems use -i. The #
					// delimiter lets paths contain slashes, but a # inside a path would end the
					// expression early. The replacement wraps the value in double quotes, so
					// %INI_PATH% becomes "/opt/dm.ini".
					appendEx("if [ \"$OS_NAME\" = \"Solaris\" -o \"$OS_NAME\" = \"HP-UX\" -o \"$OS_NAME\" = \"AIX\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("sed \"s#%INI_PATH%#\\\"$INI_FILE_PATH\\\"#\" \"$DM_SERVICE_FILE_PATH\" > \"$DM_SERVICE_FILE_PATH\".sed");
						appendEx("mv \"$DM_SERVICE_FILE_PATH\".sed \"$DM_SERVICE_FILE_PATH\"");
						tabNum--;
					}
					appendEx("else");
					tabNum++;
					{
						appendEx("sed -i \"s#%INI_PATH%#\\\"$INI_FILE_PATH\\\"#\" \"$DM_SERVICE_FILE_PATH\"");
						tabNum--;
					}
					appendEx("fi");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				// The DCR placeholder is filled only for the three types that accept -dcr_ini. The
				// pattern includes the DCR_INI_PATH= prefix, so only that assignment line in the
				// template changes.
				appendEx("if [ \"$SERVICE_TYPE\" = \"dmcss\" -o \"$SERVICE_TYPE\" = \"dmserver\" -o \"$SERVICE_TYPE\" = \"dmasmsvr\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("if [ \"x$DCR_INI_FILE_PATH\" != \"x\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("if [ \"$OS_NAME\" = \"Solaris\" -o \"$OS_NAME\" = \"HP-UX\" -o \"$OS_NAME\" = \"AIX\" ]");
						appendEx("then");
						tabNum++;
						{
							appendEx("sed \"s#DCR_INI_PATH=%DCR_INI_PATH%#DCR_INI_PATH=\\\"$DCR_INI_FILE_PATH\\\"#\" \"$DM_SERVICE_FILE_PATH\" > \"$DM_SERVICE_FILE_PATH\".sed");
							appendEx("mv \"$DM_SERVICE_FILE_PATH\".sed \"$DM_SERVICE_FILE_PATH\"");
							tabNum--;
						}
						appendEx("else");
						tabNum++;
						{
							appendEx("sed -i \"s#DCR_INI_PATH=%DCR_INI_PATH%#DCR_INI_PATH=\\\"$DCR_INI_FILE_PATH\\\"#\" \"$DM_SERVICE_FILE_PATH\"");
							tabNum--;
						}
						appendEx("fi");
						tabNum--;
					}
					appendEx("fi");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				appendEx("if [ \"$SERVICE_TYPE\" = \"dmap\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("if [ \"x$DMAP_INI_FILE_PATH\" != \"x\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("if [ \"$OS_NAME\" = \"Solaris\" -o \"$OS_NAME\" = \"HP-UX\" -o \"$OS_NAME\" = \"AIX\" ]");
						appendEx("then");
						tabNum++;
						{
							appendEx("sed \"s#DMAP_INI_PATH=%DMAP_INI_PATH%#DMAP_INI_PATH=\\\"$DMAP_INI_FILE_PATH\\\"#\" \"$DM_SERVICE_FILE_PATH\" > \"$DM_SERVICE_FILE_PATH\".sed");
							appendEx("mv \"$DM_SERVICE_FILE_PATH\".sed \"$DM_SERVICE_FILE_PATH\"");
							tabNum--;
						}
						appendEx("else");
						tabNum++;
						{
							appendEx("sed -i \"s#DMAP_INI_PATH=%DMAP_INI_PATH%#DMAP_INI_PATH=\\\"$DMAP_INI_FILE_PATH\\\"#\" \"$DM_SERVICE_FILE_PATH\"");
							tabNum--;
						}
						appendEx("fi");
						tabNum--;
					}
					appendEx("fi");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				appendEx("if [ \"$SERVICE_TYPE\" = \"dmcss\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("if [ \"x$DFS_INI_FILE_PATH\" != \"x\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("if [ \"$OS_NAME\" = \"Solaris\" -o \"$OS_NAME\" = \"HP-UX\" -o \"$OS_NAME\" = \"AIX\" ]");
						appendEx("then");
						tabNum++;
						{
							appendEx("sed \"s#DFS_INI_PATH=%DFS_INI_PATH%#DFS_INI_PATH=\\\"$DFS_INI_FILE_PATH\\\"#\" \"$DM_SERVICE_FILE_PATH\" > \"$DM_SERVICE_FILE_PATH\".sed");
							appendEx("mv \"$DM_SERVICE_FILE_PATH\".sed \"$DM_SERVICE_FILE_PATH\"");
							tabNum--;
						}
						appendEx("else");
						tabNum++;
						{
							appendEx("sed -i \"s#DFS_INI_PATH=%DFS_INI_PATH%#DFS_INI_PATH=\\\"$DFS_INI_FILE_PATH\\\"#\" \"$DM_SERVICE_FILE_PATH\"");
							tabNum--;
						}
						appendEx("fi");
						tabNum--;
					}
					appendEx("fi");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				appendEx("if [ \"$SERVICE_TYPE\" = \"dmdcs\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("if [ \"x$SERVER\" != \"x\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("if [ \"$OS_NAME\" = \"Solaris\" -o \"$OS_NAME\" = \"HP-UX\" -o \"$OS_NAME\" = \"AIX\" ]");
						appendEx("then");
						tabNum++;
						{
							appendEx("sed \"s#SERVER=%SERVER%#SERVER=\\\"$SERVER\\\"#\" \"$DM_SERVICE_FILE_PATH\" > \"$DM_SERVICE_FILE_PATH\".sed");
							appendEx("mv \"$DM_SERVICE_FILE_PATH\".sed \"$DM_SERVICE_FILE_PATH\"");
							tabNum--;
						}
						appendEx("else");
						tabNum++;
						{
							appendEx("sed -i \"s#SERVER=%SERVER%#SERVER=\\\"$SERVER\\\"#\" \"$DM_SERVICE_FILE_PATH\"");
							tabNum--;
						}
						appendEx("fi");
						tabNum--;
					}
					appendEx("fi");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				appendEx("if [ \"$SERVICE_TYPE\" = \"dmserver\" ]");
				appendEx("then");
				tabNum++;
				{
					// The template already holds START_MODE=open, so only mount needs an edit.
					appendEx("if [ \"$DB_START_MODE\" = \"mount\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("if [ \"$OS_NAME\" = \"Solaris\" -o \"$OS_NAME\" = \"HP-UX\" -o \"$OS_NAME\" = \"AIX\" ]");
						appendEx("then");
						tabNum++;
						{
							appendEx("sed \"s#START_MODE=open#START_MODE=mount#\" \"$DM_SERVICE_FILE_PATH\" > \"$DM_SERVICE_FILE_PATH\".sed");
							appendEx("mv \"$DM_SERVICE_FILE_PATH\".sed \"$DM_SERVICE_FILE_PATH\"");
							tabNum--;
						}
						appendEx("else");
						tabNum++;
						{
							appendEx("sed -i \"s#START_MODE=open#START_MODE=mount#\" \"$DM_SERVICE_FILE_PATH\"");
							tabNum--;
						}
						appendEx("fi");
						tabNum--;
					}
					appendEx("fi");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				// %PROVIDES% is replaced for every type with the service file name, such as
				// DmServiceDMSERVER.
				appendEx("if [ \"$OS_NAME\" = \"Solaris\" -o \"$OS_NAME\" = \"HP-UX\" -o \"$OS_NAME\" = \"AIX\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("sed \"s#%PROVIDES%#$SERVICE_FILE_NAME#\" \"$DM_SERVICE_FILE_PATH\" > \"$DM_SERVICE_FILE_PATH\".sed");
					appendEx("mv \"$DM_SERVICE_FILE_PATH\".sed \"$DM_SERVICE_FILE_PATH\"");
					tabNum--;
				}
				appendEx("else");
				tabNum++;
				{
					appendEx("sed -i \"s#%PROVIDES%#$SERVICE_FILE_NAME#\" \"$DM_SERVICE_FILE_PATH\"");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				// Final guard that a service script exists at the expected path before ownership
				// is changed and the script is installed.
				appendEx("if [ ! -f \"$DM_SERVICE_FILE_PATH\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \""
						+ Messages.getMessage("linux_service_install_shell_writer.service_file_not_exist_2") + "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				appendLine();

				// 授权
				appendEx("OWNER_NAME=`ls -ld \"$DM_HOME\" | awk '{print $3}'`");
				// Owner and group are read from columns 3 and 4 of ls -ld on DM_HOME and applied
				// to the new service script.
				appendEx("GROUP_NAME=`ls -ld \"$DM_HOME\" | awk '{print $4}'`");
				appendLine();

				// OS code 4 takes the dot form of owner.group
				if (SystemUtil.getOS() == 4) {
					// SystemUtil.getOS() runs on the machine generating the script, not on the
					// target host, so the chown separator is fixed at generation time.
					appendEx("chown $OWNER_NAME.$GROUP_NAME \"$DM_SERVICE_FILE_PATH\"");
				} else {
					appendEx("chown $OWNER_NAME:$GROUP_NAME \"$DM_SERVICE_FILE_PATH\"");
				}

				tabNum--;
			}
			appendEx("else");
			tabNum++;
			// With -s, the supplied file itself is what gets installed below.
			appendEx("DM_SERVICE_FILE_PATH=\"$SERVICE_FILE_PATH\"");
			tabNum--;
			appendEx("fi");
			appendLine();

			// get service name
			appendEx("DM_SERVICE_NAME=`basename \"$DM_SERVICE_FILE_PATH\"`");

			// Linux and IS_SYSTEMD
			appendEx("if [ \"$OS_NAME\" = \"Linux\" -a \"$IS_SYSTEMD\" = \"true\" ]");
			appendEx("then");
			tabNum++;
			{
				appendEx("#get system service dir");
				// SYSTEMD_USER_PATH
				appendEx("SYSTEMD_USER_PATH=\"/usr/lib/systemd/system\"");
				appendEx("if [ ! -d  \"$SYSTEMD_USER_PATH\" ]");
				appendEx("then");
				tabNum++;
				appendEx("SYSTEMD_USER_PATH=\"/lib/systemd/system\"");
				tabNum--;
				appendEx("fi");
				appendLine();

				// The unit directory must exist after the fallback; otherwise the install stops
				// before any file is written.
				appendEx("if [ ! -d  \"$SYSTEMD_USER_PATH\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \""
						+ Messages.getMessage("linux_service_install_shell_writer.system_service_dir_not_exist",
								new Object[] { "$SYSTEMD_USER_PATH" }) + "\"");
				appendEx("exit 1");
				tabNum--;
				appendEx("fi");
				appendLine();

				// The unit is first written to bin/<name>.service and copied into the unit
				// directory afterwards. Description= comes from running the service script with
				// the desc argument, followed by the service name in parentheses.
				appendEx("TMP_SERVICE_FILE_PATH=\"$DM_HOME/bin/$DM_SERVICE_NAME.service\"");
				appendEx("TMP_SERVICE_DESC=`\"$DM_SERVICE_FILE_PATH\" desc`");
				appendLine();

				// The first echo uses > so that a leftover file from an earlier run is truncated;
				// every later line is appended with >>.
				appendEx("echo \"[Unit]\" > \"$TMP_SERVICE_FILE_PATH\"");
				appendEx("echo \"Description=$TMP_SERVICE_DESC($DM_SERVICE_NAME).\" >> \"$TMP_SERVICE_FILE_PATH\"");
				appendLine();

				// After= always lists network.target and remote-fs.target. DEP_SERVICE is added
				// for a -t dmserver with -dcr_ini, for a -t dmasmsvr, for an -s dmasmsvr script,
				// and for an -s dmserver script whose has_dcr_ini call exits 0.
				appendEx("AFTER_STR=\"network.target remote-fs.target\"");
				appendEx("if [ \"x$SERVICE_FILE_PATH\" = \"x\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("if [ \"x$DCR_INI_FILE_PATH\" != \"x\" -a \"$SERVICE_TYPE\" = \"dmserver\" ]");
					appendEx("then");
					tabNum++;
					appendEx("AFTER_STR=\"$AFTER_STR $DEP_SERVICE\"");
					tabNum--;
					appendEx("fi");

					appendEx("if [ \"$SERVICE_TYPE\" = \"dmasmsvr\" ]");
					appendEx("then");
					tabNum++;
					appendEx("AFTER_STR=\"$AFTER_STR $DEP_SERVICE\"");
					tabNum--;
					appendEx("fi");
					tabNum--;
				}
				appendEx("else");
				tabNum++;
				{
					appendEx("if [ \"x$is_dmserver_service\" != \"x\" ]");
					appendEx("then");
					tabNum++;
					appendEx("sh \"$SERVICE_FILE_PATH\" has_dcr_ini");
					appendEx("if [ $? = 0 ]");
					appendEx("then");
					tabNum++;
					appendEx("AFTER_STR=\"$AFTER_STR $DEP_SERVICE\"");
					tabNum--;
					appendEx("fi");
					tabNum--;
					appendEx("fi");

					appendEx("if [ \"x$is_dmasmsvr_service\" != \"x\" ]");
					appendEx("then");
					tabNum++;
					appendEx("AFTER_STR=\"$AFTER_STR $DEP_SERVICE\"");
					tabNum--;
					appendEx("fi");
					tabNum--;
				}
				appendEx("fi");
				appendEx("echo \"After=$AFTER_STR\" >> \"$TMP_SERVICE_FILE_PATH\"");
				appendLine();

				appendEx("echo \"\" >> \"$TMP_SERVICE_FILE_PATH\"");
				appendLine();

				appendEx("echo \"[Service]\" >> \"$TMP_SERVICE_FILE_PATH\"");
				// With Type=forking, systemd considers the service started once ExecStart returns
				// and tracks it through $DM_HOME/bin/pids/<name>.pid, so the service script has to
				// write that pid file.
				appendEx("echo \"Type=forking\" >> \"$TMP_SERVICE_FILE_PATH\"");
				appendEx("echo \"PIDFile=$DM_HOME/bin/pids/$DM_SERVICE_NAME.pid\" >> \"$TMP_SERVICE_FILE_PATH\"");
				appendEx("echo \"ExecStart=$DM_SERVICE_FILE_PATH start\" >> \"$TMP_SERVICE_FILE_PATH\"");
				appendEx("echo \"ExecStop=$DM_SERVICE_FILE_PATH stop\" >> \"$TMP_SERVICE_FILE_PATH\"");
				appendEx("echo \"PrivateTmp=true\" >> \"$TMP_SERVICE_FILE_PATH\"");

				// User= is written only when the owner of DM_HOME can be read; without that line,
				// systemd runs the service as root.
				appendEx("DM_USER_NAME=`ls -ld \"$DM_HOME/.\" 2>/dev/null | awk 'NR==1{print $3}'`");
				appendEx("if [ \"x$DM_USER_NAME\" != \"x\" ]");
				appendEx("then");
				tabNum++;
				appendEx("echo \"User=$DM_USER_NAME\" >> \"$TMP_SERVICE_FILE_PATH\"");
				tabNum--;
				appendEx("fi");

				appendEx("echo \"\" >> \"$TMP_SERVICE_FILE_PATH\"");
				appendLine();

				appendEx("echo \"[Install]\" >> \"$TMP_SERVICE_FILE_PATH\"");
				appendEx("echo \"WantedBy=multi-user.target\" >> \"$TMP_SERVICE_FILE_PATH\"");
				appendLine();

				// Once copied into the unit directory, the temporary unit in bin is removed.
				appendEx("cp \"$TMP_SERVICE_FILE_PATH\" \"$SYSTEMD_USER_PATH\"");
				appendEx("rm -f \"$TMP_SERVICE_FILE_PATH\"");
				appendLine();

				// The unit is enabled for boot only when AUTO_FLAG is true; this script does not
				// start the service either way.
				appendEx("if [ \"$AUTO_FLAG\" = \"true\" ]");
				appendEx("then");
				tabNum++;
				appendEx("systemctl enable \"$DM_SERVICE_NAME.service\"");
				tabNum--;
				appendEx("fi");
				tabNum--;
			}
			appendEx("else ");
			tabNum++;
			{
				appendEx("# get the rc dir of system");
				// The defaults point at /etc/rc.d. On Linux, when rc.d/rc0.d exists, init scripts
				// go to /etc/rc.d/init.d (or /etc/init.d if that directory is absent); otherwise
				// the script uses /etc/init.d with links under /etc. FreeBSD sets only its init
				// directory and rc.local, and its branch below does not create run-level links.
				appendEx("OS_INIT_D_DIR=\"/etc/rc.d/init.d\"");
				appendEx("OS_RC_DIR=\"/etc/rc.d\"");

				appendEx("if [ \"$OS_NAME\" = \"Linux\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("if [ -d \"$OS_RC_DIR/rc0.d\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("OS_INIT_D_DIR=\"/etc/rc.d/init.d\"");
						appendEx("if [ ! -d \"$OS_INIT_D_DIR\" ]");
						appendEx("then");
						tabNum++;
						appendEx("OS_INIT_D_DIR=\"/etc/init.d\"");
						tabNum--;
						appendEx("fi");
						appendEx("OS_RC_DIR=\"/etc/rc.d\"");
						tabNum--;
					}
					appendEx("else");
					tabNum++;
					{
						appendEx("OS_INIT_D_DIR=\"/etc/init.d\"");
						appendEx("OS_RC_DIR=\"/etc\"");
						tabNum--;
					}
					appendEx("fi");
					tabNum--;
				}
				appendEx("elif [ \"$OS_NAME\" = \"Solaris\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("OS_INIT_D_DIR=\"/etc/init.d\"");
					appendEx("OS_RC_DIR=\"/etc\"");
					tabNum--;
				}
				appendEx("elif [ \"$OS_NAME\" = \"AIX\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("OS_INIT_D_DIR=\"/etc/rc.d/init.d\"");
					appendEx("OS_RC_DIR=\"/etc/rc.d\"");
					tabNum--;
				}
				appendEx("elif [ \"$OS_NAME\" = \"HP-UX\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("OS_INIT_D_DIR=\"/sbin/init.d\"");
					appendEx("OS_RC_DIR=\"/sbin\"");
					tabNum--;
				}
				appendEx("elif [ \"$OS_NAME\" = \"FreeBSD\" ]");
				appendEx("then");
				tabNum++;
				{
					appendEx("OS_INIT_D_DIR=\"/usr/local/etc/rc.d\"");
					appendEx("OS_RC_LOCAL_FILE=\"/etc/rc.local\"");
					tabNum--;
				}
				appendEx("fi");
				appendLine();

				{
					// The chosen init directory must exist, otherwise the install stops before
					// anything is moved.
					appendEx("if [ ! -d \"$OS_INIT_D_DIR\" ]");
					appendEx("then");
					tabNum++;
					appendEx("echo \""
							+ Messages
									.getMessage("linux_service_install_shell_writer.system_service_dir_not_exist",
											new Object[] { "$OS_INIT_D_DIR" })
							+ "\"");
					appendEx("exit 1");
					tabNum--;
					appendEx("fi");

					appendLine();
					// An existing script with the same name in the init directory stops the
					// install. On the -t path, the copy just built in bin is deleted first, so a
					// retry does not fail on the existing-file check. On the -s path SERVICE_TYPE
					// is empty and the user's file is left in place.
					appendEx("SYS_DM_SERVICE_FILE_PATH=\"$OS_INIT_D_DIR/$DM_SERVICE_NAME\"");
					appendEx("if [ -f \"$SYS_DM_SERVICE_FILE_PATH\" ]");
					appendEx("then");
					tabNum++;
					appendEx("echo \""
							+ Messages.getMessage("linux_service_install_shell_writer.service_file_exist_2") + "\"");
					appendLine();
					appendEx("if [ \"x$SERVICE_TYPE\" != \"x\" -a -f \"$DM_HOME/bin/$DM_SERVICE_NAME\" ]");
					appendEx("then");
					tabNum++;
					appendEx("rm -f \"$DM_HOME/bin/$DM_SERVICE_NAME\"");
					appendEx("echo \""
							+ Messages.getMessage("linux_service_install_shell_writer.del_service_file") + "\"");
					tabNum--;
					appendEx("fi");
					appendEx("exit 1");
					tabNum--;
					appendEx("fi");

					appendLine();
					// 系统服务
					appendEx("# create service");
					// The service script is moved rather than copied: the source is deleted after
					// the copy on both paths, so a file given with -s is gone from its original
					// location afterwards.
					appendEx("cp \"$DM_SERVICE_FILE_PATH\" \"$SYS_DM_SERVICE_FILE_PATH\"");
					appendEx("rm -f \"$DM_SERVICE_FILE_PATH\"");
					// Globals.HW_TEST_700 is read at generation time and selects owner-only modes
					// (700 here, 600 for rc.local) instead of 755 and 644.
					if (Globals.HW_TEST_700) {
						appendEx("chmod 700 \"$SYS_DM_SERVICE_FILE_PATH\"");
					} else {
						appendEx("chmod 755 \"$SYS_DM_SERVICE_FILE_PATH\"");
					}
					appendEx("echo \""
							+ Messages.getMessage("linux_service_install_shell_writer.move_service_file") + "\"");
					// Run-level links are created only when AUTO_FLAG is true; otherwise the
					// script stays in the init directory unlinked.
					appendLine();

					// auto start
					appendEx("if [ \"$AUTO_FLAG\" = \"true\" ]");
					appendEx("then");
					tabNum++;
					{
						appendEx("if [ \"$OS_NAME\" = \"Linux\" -o \"$OS_NAME\" = \"Solaris\" -o \"$OS_NAME\" = \"AIX\" ]");
						appendEx("then");
						tabNum++;
						{
							// Links are made only for rc*.d directories that exist: kill links
							// K<level><name> in rc0, rc1 and rc6, and start links S<level><name>
							// in rc2 to rc5. With a start level of 80, DmServiceDMSERVER would get
							// rc3.d/S80DmServiceDMSERVER.
							appendEx("if [ -d \"$OS_RC_DIR/rc0.d\" ]");
							appendEx("then");
							tabNum++;
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc0.d/K$DEFAULT_LEVEL_K$DM_SERVICE_NAME\"");
							tabNum--;
							appendEx("fi");

							appendEx("if [ -d \"$OS_RC_DIR/rc1.d\" ]");
							appendEx("then");
							tabNum++;
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc1.d/K$DEFAULT_LEVEL_K$DM_SERVICE_NAME\"");
							tabNum--;
							appendEx("fi");

							appendEx("if [ -d \"$OS_RC_DIR/rc2.d\" ]");
							appendEx("then");
							tabNum++;
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc2.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
							tabNum--;
							appendEx("fi");

							appendEx("if [ -d \"$OS_RC_DIR/rc3.d\" ]");
							appendEx("then");
							tabNum++;
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc3.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
							tabNum--;
							appendEx("fi");

							appendEx("if [ -d \"$OS_RC_DIR/rc4.d\" ]");
							appendEx("then");
							tabNum++;
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc4.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
							tabNum--;
							appendEx("fi");

							appendEx("if [ -d \"$OS_RC_DIR/rc5.d\" ]");
							appendEx("then");
							tabNum++;
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc5.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
							tabNum--;
							appendEx("fi");

							appendEx("if [ -d \"$OS_RC_DIR/rc6.d\" ]");
							appendEx("then");
							tabNum++;
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc6.d/K$DEFAULT_LEVEL_K$DM_SERVICE_NAME\"");
							tabNum--;
							appendEx("fi");
							appendLine();

							// When /sbin/chkconfig exists on Linux, chkconfig --add also registers
							// the script; the other two branches only print an empty line.
							appendEx("if [ \"$OS_NAME\" = \"Linux\" ]");
							appendEx("then");
							tabNum++;
							appendEx("if [ -f \"/sbin/chkconfig\" ]");
							appendEx("then");
							tabNum++;
							appendEx("/sbin/chkconfig --add \"$DM_SERVICE_NAME\"");
							tabNum--;
							appendEx("elif [ -f \"/usr/sbin/update-rc.d\" ]");
							appendEx("then");
							tabNum++;
							appendEx("echo \"\"");
							tabNum--;
							appendEx("else");
							tabNum++;
							appendEx("echo \"\"");
							tabNum--;
							appendEx("fi");
							tabNum--;
							appendEx("fi");

							tabNum--;
						}
						appendEx("elif [ \"$OS_NAME\" = \"HP-UX\" ]");
						appendEx("then");
						tabNum++;
						{
							// HP-UX gets a fixed set of four links under /sbin/rc0.d to rc3.d,
							// without checking that those directories exist.
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc0.d/K$DEFAULT_LEVEL_K$DM_SERVICE_NAME\"");
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc1.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc2.d/S$DEFAULT_LEVEL_S$DM_SERVICE_NAME\"");
							appendEx("ln -sf \"$SYS_DM_SERVICE_FILE_PATH\" \"$OS_RC_DIR/rc3.d/K$DEFAULT_LEVEL_K$DM_SERVICE_NAME\"");
							tabNum--;
						}
						appendEx("elif [ \"$OS_NAME\" = \"FreeBSD\" ]");
						appendEx("then");
						tabNum++;
						{
							// FreeBSD enables the service with a <name>_enable="YES" line in
							// /etc/rc.local, creating the file first if it is absent. The last
							// line starting with <name>_enable= is compared with that text: a
							// match changes nothing, a different value is rewritten, and no line
							// at all means one is appended. For example,
							// DmServiceDMSERVER_enable="NO" becomes
							// DmServiceDMSERVER_enable="YES".
							appendEx("if [ ! -f \"$OS_RC_LOCAL_FILE\" ]");
							appendEx("then");
							tabNum++;
							appendEx("touch \"$OS_RC_LOCAL_FILE\"");
							if (Globals.HW_TEST_700) {
								appendEx("chmod 600 \"$OS_RC_LOCAL_FILE\"");
							} else {
								appendEx("chmod 644 \"$OS_RC_LOCAL_FILE\"");
							}
							tabNum--;
							appendEx("fi");
							appendLine();

							appendEx("HAS_SERVICE=\"false\"");
							appendEx("NEED_MODIFY_SERVICE=\"false\"");

							appendEx("SERVICE_CONTENT=\"$DM_SERVICE_NAME\"\"_enable=\\\"YES\\\"\"");
							appendLine();

							appendEx("OLD_SERVICE_CONTENT=`cat \"$OS_RC_LOCAL_FILE\" | grep \"^$DM_SERVICE_NAME\"\"_enable=\" | tail -1`");
							appendEx("if [ \"x$OLD_SERVICE_CONTENT\" != \"x\" ]");
							appendEx("then");
							tabNum++;
							appendEx("HAS_SERVICE=\"true\"");
							appendEx("if [ \"$OLD_SERVICE_CONTENT\" != \"$SERVICE_CONTENT\" ]");
							appendEx("then");
							tabNum++;
							appendEx("NEED_MODIFY_SERVICE=\"true\"");
							tabNum--;
							appendEx("fi");
							tabNum--;
							appendEx("fi");
							appendLine();

							appendEx("if [ \"$HAS_SERVICE\" = \"true\" ]");
							appendEx("then");
							tabNum++;
							appendEx("if [ \"$NEED_MODIFY_SERVICE\" = \"true\" ]");
							appendEx("then");
							tabNum++;
							// mktemp gives a unique backup name, and the script exits if it fails,
							// before rc.local is touched; sed then rebuilds rc.local from that
							// copy.
							appendEx("RC_LOCAL_BAK=`mktemp /tmp/rc.local_bak.XXXXXX` || exit 1");
							appendEx("cp \"$OS_RC_LOCAL_FILE\" \"$RC_LOCAL_BAK\"");
							appendEx("cat \"$RC_LOCAL_BAK\" | sed \"s/$OLD_SERVICE_CONTENT/$SERVICE_CONTENT/g\" > \"$OS_RC_LOCAL_FILE\"");
							appendEx("rm -f \"$RC_LOCAL_BAK\"");
							tabNum--;
							appendEx("fi");
							tabNum--;
							appendEx("else");
							tabNum++;
							appendEx("echo \"$SERVICE_CONTENT\" >> \"$OS_RC_LOCAL_FILE\"");
							tabNum--;
							appendEx("fi");
							tabNum--;
						}
						appendEx("fi");
						tabNum--;
					}
					appendEx("fi");
					tabNum--;
				}
			}
			appendEx("fi");
			appendLine();

			// Reached on every successful path, for both systemd and init.d installs.
			appendEx("echo \"" + Messages.getMessage("linux_service_install_shell_writer.create_service_finish")
					+ "\"");
			appendEx("exit 0");
		}
	}

	/**
	 * Registers the two message bundles under the en_US locale, builds the script for an empty DM
	 * home and writes it as UTF-8 to a fixed path. A write failure is printed rather than thrown,
	 * even though the method declares IOException.
	 */
	public static void main(String[] args) throws IOException {
		// i18n
		Messages.setDefaultLocale(new Locale("en", "US"));
		Messages.registerResource("/com/norrolix/tool/resource/i18n/base/messages");
		Messages.registerResource("/com/norrolix/tool/resource/i18n/messages");

		// The bundles must be registered before getScriptContent, because each message text is
		// looked up while the lines are emitted.
		LinuxServiceNewInstallShellWriter installShellWriter = new LinuxServiceNewInstallShellWriter("");

		String scriptContent = installShellWriter.getScriptContent();

		// The output path is a Windows-style absolute path, so its parent directory has to exist
		// on the machine running main.
		String filePath = "d:/test/dm_service_installer_123.sh";
		File shellFile = new File(filePath);

		try {
			FileUtil.writeText(shellFile, scriptContent, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
