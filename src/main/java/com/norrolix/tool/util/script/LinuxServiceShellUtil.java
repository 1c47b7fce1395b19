/*
 * Writes the install and uninstall service scripts for a given home directory and parses a pid out
 * of service script output. Script text comes from LinuxServiceNewInstallShellWriter and
 * LinuxServiceNewUninstallerWriter and is saved as UTF-8 under script/root.
 */
package com.norrolix.tool.util.script;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.StringUtil;

import java.io.File;
import java.io.IOException;

/**
 * 服务脚本工具类
 */
public class LinuxServiceShellUtil {
	/**
	 * Used only to report script files that could not be written.
	 */
	private static final Log log = LogFactory.getLog(LinuxServiceShellUtil.class);
	
	/**
	 * 安装服务脚本文件名
	 */
	public static final String DM_SERVICE_INSTALL_SHELL_NAME = "dm_service_installer.sh";

	/**
	 * 卸载服务脚本文件名
	 */
	public static final String DM_SERVICE_UNINSTALL_SHELL_NAME = "dm_service_uninstaller.sh";

	/**
	 * root用户卸载服务脚本文件名
	 */
	public static final String ROOT_UNINSTALL_SHELL_NAME = "root_uninstaller.sh";

	/**
	 * root用户安装服务脚本文件名
	 */
	public static final String ROOT_INSTALL_SHELL_NAME = "root_installer.sh";
	
	/**
	 * 创建服务脚本文件<br>
	 * 所在目录为：安装目录下的 script/root 文件夹<br>
	 */
	public static void createRootServiceShellFiles(String dmHome) {
		// 所在的根目录
		String rootShellParentDirPath = dmHome + "/script/root/";
		
		// 创建 安装服务的脚本文件
		File installFile = new File(rootShellParentDirPath , DM_SERVICE_INSTALL_SHELL_NAME);
		// A failure writing the install script is logged, and the uninstall script is still
		// attempted.
		LinuxServiceNewInstallShellWriter linuxServiceInstallShellWriter = new LinuxServiceNewInstallShellWriter(dmHome);
		String scriptContent = linuxServiceInstallShellWriter.getScriptContent();
		try {
			FileUtil.writeText(installFile, scriptContent, "UTF-8");
		} catch (IOException e) {
			log.error(Messages.getMessage("install.linux_service_shell_util.fail_to_create_install_file", new Object[] { installFile.getPath() }), e);
		}

		// 创建 卸载服务的脚本文件
		File uninstallFile = new File(rootShellParentDirPath , DM_SERVICE_UNINSTALL_SHELL_NAME);
		LinuxServiceNewUninstallerWriter linuxServiceUninstallShellWriter = new LinuxServiceNewUninstallerWriter(dmHome);
		scriptContent = linuxServiceUninstallShellWriter.getScriptContent();
		try {
			FileUtil.writeText(uninstallFile, scriptContent, "UTF-8");
		} catch (IOException e) {
			log.error(Messages.getMessage("install.linux_service_shell_util.fail_to_create_uninstall_file", new Object[] { uninstallFile.getPath() }), e);
		}
		
	}

	/**
	 * 获取脚本输出中的 pid<br>
	 * 当存在 pid 时，输出格式为： [  OK  ] (pid 63320) <br>
	 * pid 不存在时，返回  空字符串
	 */
	public static String getPidFromShellOut(String str) {
		str = StringUtil.trimToEmpty(str);
		if(StringUtil.isEmpty(str)) {
			return "";
		}
		
		String startStr = "(pid";
		// Returns "" when there is no "(pid" marker or no ")" in the output.
		int startIndex = str.indexOf(startStr);
		if(startIndex == -1)
			return "";
		int endIndex = str.indexOf(")");
		if(endIndex == -1) {
			return "";
		}
		// Takes the text between "(pid" and the first ")" in the string; "[  OK  ] (pid 63320)"
		// yields "63320", and a non-integer value yields "".
		String pid = StringUtil.trimToEmpty(str.substring(startIndex + startStr.length(), endIndex));
		if(StringUtil.isInteger(pid))
			return pid;
		return "";
	}
	
	public static void main(String[] args) {
		
	}

	
}
