/*
 * Generates the root-run shell scripts and command lines that install, start, restart and remove
 * operating-system services for a DM installation rooted at dmHome. createRootServiceShellFiles
 * writes the service installer and uninstaller scripts into dmHome/script/root. The command lines
 * built by getScriptPath call those two scripts by path, so the scripts must be written before the
 * commands run. getScriptPath handles the classic service types, and for the root install type it
 * also writes a root_installer.sh and marks it executable; getScriptPathEL7ForDB builds systemd
 * commands instead. Write failures are logged, not thrown.
 */
package com.norrolix.tool.util.script;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.osservice.dm.script.LinuxServiceInstallShellWriter;
import com.norrolix.common.osservice.dm.script.LinuxServiceUninstallWriter;
import com.norrolix.common.osservice.os.OsServiceConstant;
import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.util.LinuxServiceUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Linux服务Shell脚本工具类
 *
 */
public class DmShellScriptUtil {
    /**
     * Shared logger; every script-write failure in this class is reported here with the target
     * path, and the exception is not passed on to the caller.
     */
    private final static Log log = LogFactory.getLog(DmShellScriptUtil.class);

    /** 安装服务的文件名 */
    public final static String DM_SERVICE_INSTALL_SHELL_NAME = "dm_service_installer.sh";
    /** 卸载服务的文件名 */
    public final static String DM_SERVICE_UNINSTALL_SHELL_NAME = "dm_service_uninstaller.sh";

    public final static String ROOT_UNINSTALL_SHELL_NAME = "root_uninstaller.sh";

    /**
     * Name of the script that the root-install case of getScriptPath writes under
     * dmHome/script/root and returns.
     */
    public final static String ROOT_INSTALL_SHELL_NAME = "root_installer.sh";

    /**
     * 创建Linux服务Shell脚本文件
     *
     * @param dmHome DM安装路径
     */
    public static void createRootServiceShellFiles(String dmHome) {
        // Both scripts go into this directory, and the install and uninstall commands from
        // getScriptPath point at the same location.
        String rootShellParentDirPath = dmHome + "/script/root/";
        File installFile = new File(rootShellParentDirPath, DM_SERVICE_INSTALL_SHELL_NAME);
        // The installer writer takes the Chinese-locale flag and Globals.ZB; the uninstaller
        // writer below takes only the locale flag.
        LinuxServiceInstallShellWriter linuxServiceInstallShellWriter =
                new LinuxServiceInstallShellWriter(dmHome, SystemUtil.isZH(Messages.getDefaultLocale()), Globals.ZB);
        String scriptContent = linuxServiceInstallShellWriter.getScriptContent();
        // Each script has its own try block, so a failure writing the installer is logged and the
        // uninstaller is still attempted.
        try {
            FileUtil.writeText(installFile, scriptContent, "UTF-8");
        } catch (IOException e) {
            log.error(Messages.getMessage("install.linux_service_shell_util.fail_to_create_install_file",
                    new Object[] { installFile.getPath() }), e);
        }

        File uninstallFile = new File(rootShellParentDirPath, DM_SERVICE_UNINSTALL_SHELL_NAME);
        LinuxServiceUninstallWriter linuxServiceUninstallShellWriter = new LinuxServiceUninstallWriter(dmHome,
                SystemUtil.isZH(Messages.getDefaultLocale()));
        scriptContent = linuxServiceUninstallShellWriter.getScriptContent();
        try {
            FileUtil.writeText(uninstallFile, scriptContent, "UTF-8");
        } catch (IOException e) {
            log.error(Messages.getMessage("install.linux_service_shell_util.fail_to_create_uninstall_file",
                    new Object[] { uninstallFile.getPath() }), e);
        }
    }

    /**
     * Shell type codes: getScriptPath handles 1, 2, 4 and 7, and getScriptPathEL7ForDB handles 5,
     * 6 and 8. Passing a code to the other method, or passing any undefined code, yields an empty
     * array.
     */
    public final static int SHELL_TYPE_ROOT_INSTALL = 1;
    public final static int SHELL_TYPE_ROOT_SERVICE_INSTALL = 2;
    public final static int SHELL_TYPE_ROOT_ONE_SERVICE_UNINSTALL = 4;
    public final static int SHELL_TYPE_ROOT_SERVICE_INSTALL_EL7 = 5;
    public final static int SHELL_TYPE_ROOT_ONE_SERVICE_UNINSTALL_EL7 = 6;
    public final static int SHELL_TYPE_ROOT_SERVICE_RESTART = 7;
    public final static int SHELL_TYPE_ROOT_SERVICE_RESTART_EL7 = 8;

    /**
     * 获取启动脚本路径
     */
    public static String[] getScriptPath(int shellType, String dmHome, String serviceName) {

        // Commands or paths are collected in order and returned as an array; it is empty when the
        // type matches no case.
        List<String> scriptList = new ArrayList<>();
        switch (shellType) {
        // Builds root_installer.sh in memory, writes it with mode 755 and returns its path as the
        // only element.
        case SHELL_TYPE_ROOT_INSTALL:
            StringBuilder sb = new StringBuilder();

            sb.append("#!/bin/sh").append(SystemUtil.LINE_SEPARATOR);
            sb.append(SystemUtil.LINE_SEPARATOR);

            sb.append("#run by root").append(SystemUtil.LINE_SEPARATOR);
            // Extracts the numeric user id from the output of id: for "uid=0(root) gid=0(root)"
            // the first awk keeps "uid=0" and the second keeps "0", so the script exits with
            // status 1 unless it runs as root.
            sb.append("RUID=`/usr/bin/id|awk -F\\( '{print $1}'|awk -F\\= '{print $2}'`")
                    .append(SystemUtil.LINE_SEPARATOR);
            sb.append("if [ ${RUID} != \"0\" ]").append(SystemUtil.LINE_SEPARATOR);
            sb.append("then").append(SystemUtil.LINE_SEPARATOR);
            sb.append("\t echo \"")
                    .append(Messages.getMessage("tool.linux_service_util.root_sh.use_root_run"))
                    .append("\"").append(SystemUtil.LINE_SEPARATOR);
            sb.append("\t").append("exit 1").append(SystemUtil.LINE_SEPARATOR);
            sb.append("fi").append(SystemUtil.LINE_SEPARATOR);

            sb.append(SystemUtil.LINE_SEPARATOR);

            // The existence check runs now, during generation. If dm_svc.conf is in bin, the
            // script prints a message and moves the file to /etc/dm_svc.conf, with the path
            // escaped for the shell before it is quoted.
            File binDmSvcFile = new File(dmHome + "/bin/dm_svc.conf");
            if (binDmSvcFile.exists()) {
                sb.append("echo \"")
                        .append(StringUtil.replaceSpecialCharFromShell(Messages.getMessage(
                                "tool.linux_service_util.root_sh.mv_dm_svc_conf",
                                new Object[] { binDmSvcFile.getPath() })))
                        .append("\"").append(SystemUtil.LINE_SEPARATOR);

                sb.append("mv \"" + StringUtil.replaceSpecialCharFromShell(binDmSvcFile.getPath()) + "\" /etc/"
                        + "dm_svc.conf")
                        .append(SystemUtil.LINE_SEPARATOR);
                sb.append(SystemUtil.LINE_SEPARATOR);
            }
            // The whole DmAPService block is left out when SystemUtil.getOS() returns 7.
            if (SystemUtil.getOS() != 7) {
                File apServiceFile = new File(dmHome, "bin/DmAPService");
                if (apServiceFile.exists()) {
                    sb.append("echo \"").append(Messages.getMessage(
                            "tool.linux_service_util.root_sh.create_ap_service", new Object[] { "DmAPService" }))
                            .append("\"").append(SystemUtil.LINE_SEPARATOR);

                    // Calls the installer script with -s and the DmAPService binary path, both
                    // escaped and quoted.
                    sb.append("\"" + StringUtil.replaceSpecialCharFromShell(dmHome + "/script/root/"
                            + DmShellScriptUtil.DM_SERVICE_INSTALL_SHELL_NAME) + "\" -s \""
                            + StringUtil.replaceSpecialCharFromShell(dmHome + "/bin/" + "DmAPService") + "\"")
                            .append(SystemUtil.LINE_SEPARATOR);
                    sb.append(SystemUtil.LINE_SEPARATOR);

                    sb.append("echo \"").append(Messages.getMessage(
                            "tool.linux_service_util.root_sh.start_ap_service", new Object[] { "DmAPService" }))
                            .append("\"").append(SystemUtil.LINE_SEPARATOR);

                    // Start command choice: systemctl when Globals.IS_EL7 is set. Otherwise, for
                    // getOS() 2 it uses the first of /sbin/service, /usr/sbin/service or the
                    // init.d script that exists, and for other values it uses /usr/sbin/service or
                    // the init.d script. The file checks look at the machine generating the
                    // script.
                    if (Globals.IS_EL7) {
                        sb.append("systemctl start DmAPService.service").append(SystemUtil.LINE_SEPARATOR);
                    } else if (SystemUtil.getOS() == 2) {
                        if (new File("/sbin/service").exists()) {
                            sb.append("/sbin/service DmAPService start").append(SystemUtil.LINE_SEPARATOR);
                        } else if (new File("/usr/sbin/service").exists()) {
                            sb.append("/usr/sbin/service DmAPService start").append(SystemUtil.LINE_SEPARATOR);
                        } else {
                            sb.append(OsServiceConstant.LINUX_INITD_SERVICE_DIR + "/" + "DmAPService" + " start")
                                    .append(SystemUtil.LINE_SEPARATOR);
                        }
                    } else {
                        if (new File("/usr/sbin/service").exists()) {
                            sb.append("/usr/sbin/service DmAPService start").append(SystemUtil.LINE_SEPARATOR);
                        } else {
                            sb.append(OsServiceConstant.LINUX_INITD_SERVICE_DIR + "/" + "DmAPService" + " start")
                                    .append(SystemUtil.LINE_SEPARATOR);
                        }
                    }
                }
                sb.append(SystemUtil.LINE_SEPARATOR);
            }

            String rootShFilePath = dmHome + "/script/root/"
                    + ROOT_INSTALL_SHELL_NAME;
            File rootShFile = new File(rootShFilePath);
            // chmod runs only after a successful write; on IOException both steps are skipped and
            // the error is logged.
            try {
                FileUtil.writeText(rootShFile, sb.toString(), "UTF-8");
                LinuxServiceUtil.chmod755ToFile(rootShFile);
            } catch (IOException e) {
                log.error(Messages.getMessage(
                        "tool.linux_service_util.root_sh.failed_to_create_root_sh", new Object[] { rootShFile.getPath() }),
                        e);
            }

            // The path is returned even when writing failed above.
            scriptList.add(rootShFile.getPath());

            break;
        case SHELL_TYPE_ROOT_SERVICE_INSTALL:
            // Two commands in order: install the named binary from dmHome/bin as a service with
            // -s, then start it.
            scriptList.add(dmHome + "/script/root/"
                    + DmShellScriptUtil.DM_SERVICE_INSTALL_SHELL_NAME + " -s " + dmHome + "/bin/"
                    + serviceName);
            // For getOS() 4 the init.d script is called directly; other values use the service
            // command. The restart case below makes the same choice.
            if (SystemUtil.getOS() == 4) {
                scriptList.add(OsServiceConstant.LINUX_INITD_SERVICE_DIR + SystemUtil.FILE_SEPARATOR
                        + serviceName + " start");
            } else {
                scriptList.add("service " + serviceName + " start");
            }

            break;

        case SHELL_TYPE_ROOT_ONE_SERVICE_UNINSTALL:
            // A single call to the uninstaller script, which receives the service name with -n
            // rather than a binary path.
            scriptList.add(dmHome + "/script/root/"
                    + DmShellScriptUtil.DM_SERVICE_UNINSTALL_SHELL_NAME + " -n " + serviceName);

            break;

        case SHELL_TYPE_ROOT_SERVICE_RESTART:
            if (SystemUtil.getOS() == 4) {
                scriptList.add(OsServiceConstant.LINUX_INITD_SERVICE_DIR + SystemUtil.FILE_SEPARATOR
                        + serviceName + " restart");
            } else {
                scriptList.add("service " + serviceName + " restart");
            }

            break;

        default:
            break;
        }

        return scriptList.toArray(new String[0]);
    }

    /**
     * Systemd counterpart of getScriptPath for types 5, 6 and 8; it only builds command strings
     * and writes no files.
     */
    public static String[] getScriptPathEL7ForDB(int shellType, String dmHome, String serviceName) {
        List<String> scriptList = new ArrayList<>();

        switch (shellType) {
        case SHELL_TYPE_ROOT_SERVICE_INSTALL_EL7:
            // The unit file expected at dmHome/bin/<serviceName>.service is moved into
            // Globals.EL7_SYSTEMD_PATH first, because enable and start need the unit in place.
            scriptList.add("mv " + dmHome + SystemUtil.FILE_SEPARATOR + "bin" + SystemUtil.FILE_SEPARATOR
                    + serviceName + ".service" + " " + Globals.EL7_SYSTEMD_PATH + SystemUtil.FILE_SEPARATOR
                    + serviceName + ".service");
            scriptList.add("systemctl enable " + serviceName + ".service");
            scriptList.add("systemctl start " + serviceName + ".service");
            break;


        case SHELL_TYPE_ROOT_ONE_SERVICE_UNINSTALL_EL7:
            // Uninstall emits commands only when the unit exists as a regular file at generation
            // time; otherwise the array is empty. Disable runs before the file is removed.
            File systemctlFile = new File(Globals.EL7_SYSTEMD_PATH + SystemUtil.FILE_SEPARATOR + serviceName
                    + ".service");
            if (systemctlFile.exists() && systemctlFile.isFile()) {
                scriptList.add("systemctl disable " + serviceName + ".service");
                scriptList.add("rm -f " + systemctlFile.getPath());
            }
            break;

        case SHELL_TYPE_ROOT_SERVICE_RESTART_EL7:
            scriptList.add("systemctl restart " + serviceName + ".service");
            break;

        default:
            break;
        }

        return scriptList.toArray(new String[0]);
    }
}
