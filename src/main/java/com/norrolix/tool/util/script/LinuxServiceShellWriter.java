/*
 * Generates a System V style init shell script that starts, stops, restarts and reports one
 * service, whose kind is picked by an integer service type. The constructors parse KEY=VALUE
 * strings into fields. pack, which overrides the parent writer, then emits the script section by
 * section through the inherited appendEx and appendLine calls, while tabNum tracks how deeply the
 * shell blocks are nested. Order in pack matters, because the variable block defines ECHOOPT,
 * GREP_FULL_STR and the paths that the later shell functions and the final case dispatch read. The
 * static helpers write one script per service type into a directory.
 */
package com.norrolix.tool.util.script;

import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.constant.ServiceConstant;
import com.norrolix.tool.util.LinuxServiceUtil;
import com.norrolix.tool.util.ServiceTypeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * linux系统下的服务配置文件内容创建
 *
 */
public class LinuxServiceShellWriter extends LinuxShellWriter {

	/**
	 * Selects every type-specific branch below, and creatParamPart throws for a type it does not
	 * list.
	 */
	private int serviceType;// 服务类型
	/**
	 * An empty home makes the script carry the literal _REPLACE_SELF_DM_HOME as DM_HOME instead of
	 * a real path.
	 */
	private String dmHome = "";
	/**
	 * Joined under DM_HOME to form DM_BIN_DIR, which holds the program, the pid directory and the
	 * helper tool.
	 */
	private String binName = "bin";
	private String iniFilePath;
	private String dcsServer;
	private String dcrIniFilePath;
	private String dfsIniFilePath;
	private String dmapIniFilePath;
	/**
	 * Only the case-insensitive value "mount" changes anything: it sets START_MODE=mount for the
	 * instance type, and any other value gives open.
	 */
	private String mount = "";
	/**
	 * USER_ID, SSL_PATH and SSL_PWD are written only for the AMON and JMON types, where the script
	 * joins them into FULL_USER_ID.
	 */
	private String userId;
	private String sslPath;
	private String sslPwd;
	/**
	 * Kept as the text "true" or "false" because it is spliced straight into the IS_DISABLED=
	 * line.
	 */
	private String isDisable = "false";
	/**
	 * Written as DDFS_FLAG only for the instance type; when true, start_service skips the
	 * tool-readiness polling and just sleeps.
	 */
	private String isDDFS = "false";// 是否为分布式集群

	/**
	 * Uses an empty home, so DM_HOME becomes the placeholder, and no parameters, so every path
	 * becomes a %NAME% placeholder.
	 */
	public LinuxServiceShellWriter(int serviceType) {
		this("", serviceType);
	}

	public LinuxServiceShellWriter(String dmHome, int serviceType) {
		this(dmHome, serviceType, null);
	}

	/**
	 * A null paramList is allowed; init then leaves every optional field at its default.
	 */
	public LinuxServiceShellWriter(String dmHome, int serviceType, List<String> paramList) {
		this(dmHome, "bin", serviceType, paramList);
	}

	/**
	 * Each shorter constructor funnels into this one, so field setup happens only here.
	 */
	public LinuxServiceShellWriter(String dmHome, String binName, int serviceType, List<String> paramList) {
		super();
		this.dmHome = dmHome;
		this.binName = binName;
		init(serviceType, paramList);
	}

	/**
	 * Splits each entry at its first '=' only, so a value may itself contain '='. For example,
	 * "SSL_PWD = a=b" gives the key SSL_PWD and the value "a=b", after trimming. Keys match
	 * case-insensitively, unknown keys are ignored, and a repeated key overwrites the earlier
	 * value.
	 */
	private void init(int serviceType, List<String> paramList) {
		this.serviceType = serviceType;
		if (paramList != null) {
			for (String paramStr : paramList) {
				int index = paramStr.indexOf('=');
				// An entry with no '=' is skipped silently instead of being treated as a bare key.
				if (index == -1) {
					continue;
				}
				String key = StringUtil.trimToEmpty(paramStr.substring(0, index));
				String value = StringUtil.trimToEmpty(paramStr.substring(index + 1));
				if (key.equalsIgnoreCase("INI_PATH")) {
					this.iniFilePath = value;
				}
				if (key.equalsIgnoreCase("DCR_INI_PATH")) {
					this.dcrIniFilePath = value;
				}
				if (key.equalsIgnoreCase("DCS_SERVER")) {
					this.dcsServer = value;
				}
				if (key.equalsIgnoreCase("DFS_INI_PATH")) {
					this.dfsIniFilePath = value;
				}
				if (key.equalsIgnoreCase("MOUNT_FLAG")) {
					this.mount = value;
				}
				if (key.equalsIgnoreCase("SSL_PATH")) {
					this.sslPath = value;
				}
				if (key.equalsIgnoreCase("DMAP_INI_PATH")) {
					this.dmapIniFilePath = value;
				}
				if (key.equalsIgnoreCase("SSL_PWD")) {
					this.sslPwd = value;
				}
				if (key.equalsIgnoreCase("USER_ID")) {
					this.userId = value;
				}
				// Only a "true" value sets the flag, and nothing sets it back, so a later
				// "IS_DISABLE=false" cannot undo an earlier "true".
				if (key.equalsIgnoreCase("IS_DISABLE")) {
					if (value.equalsIgnoreCase("true")) {
						this.isDisable = "true";
					}
				}
				if (key.equalsIgnoreCase("DDFS_FLAG")) {
					if (value.equalsIgnoreCase("true")) {
						this.isDDFS = "true";
					}
				}
			} // end for
		}
	}

	/**
	 * Emits the whole script in shell order. The variable part must come before the echo part,
	 * because MOVE_TO_COL and the SETCOLOR strings expand $ECHOEOPT, $ECHOOPT and $ECHOOPTC at the
	 * moment they are assigned. All functions are defined before the final case block calls them.
	 * The functions-start marker written in the echo part is closed by the start part.
	 */
	@Override
	protected void pack() {
		creatHeadCommentPart(serviceType); // 创建注释信息部分
		creatParamPart(serviceType); // 创建参数部分
		creatEchoSuccessAndErrotPart(); // 创建 echo_success and echo_failure 部分
		createFuncPart(serviceType); // 创建函数部分
		createKillprocPart(); // 创建 kill_cur_prog 函数部分
		createStartPart(serviceType); // 创建 start_service 函数部分
		createStopPart(); // 创建 stop_service 函数部分
		createOtherFuncPart(serviceType); // 创建其它函数部分
		createServiceEndPart(serviceType); // 创建服务结束部分
	}

	/**
	 * Emits kill_cur_prog. It sends a plain kill to the pid that get_pid finds, then polls every 5
	 * seconds until the process is gone, returning 0, or until KILL_PROG_WAIT_TIME runs out,
	 * returning 1. It also returns 0 at once when nothing is running and 1 when kill itself fails.
	 */
	private void createKillprocPart() {
		appendEx("# A function to stop a program.");
		appendEx("kill_cur_prog() {");
		tabNum++;
		appendEx("get_pid");
		appendEx("if [ \"x$pid\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("return 0");
		tabNum--;
		appendEx("fi");
		appendLine();
		// The shared log is created on first use and handed to the installation owner, so later
		// runs as that user can still append to it.
		appendEx("if [ ! -f \"$SERVICE_LOG_2_FILE\" ]");
		appendEx("then");
		tabNum++;
		appendEx("touch \"$SERVICE_LOG_2_FILE\"");
		appendEx("if [ \"$DIST_OS\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		// AIX gets owner.group with a dot, while the other systems get owner:group; the same split
		// repeats for every chown in the script.
		appendEx("chown $OWNER_NAME.$GROUP_NAME \"$SERVICE_LOG_2_FILE\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("chown $OWNER_NAME:$GROUP_NAME \"$SERVICE_LOG_2_FILE\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		appendEx(
				"echo \"[$(date \"+%Y-%m-%d %H:%M:%S\")] [localhost] [$RANDOM_NUM] [$CUR_SERVICE_NAME] kill service($pid) by $CUR_USER_NAME\" >> \"$SERVICE_LOG_2_FILE\"");
		appendLine();
		appendEx("kill $pid");
		appendLine();
		// Captures kill's status at once, because the blank line emitted before it runs nothing,
		// and any command in between would overwrite $?.
		appendEx("RETURN_CODE=$?");
		appendEx("if [ $RETURN_CODE -ne 0 ]");
		appendEx("then");
		tabNum++;
		appendEx(
				"echo \"[$(date \"+%Y-%m-%d %H:%M:%S\")] [localhost] [$RANDOM_NUM] [$CUR_SERVICE_NAME] failed to kill service($pid) by $CUR_USER_NAME (code: $RETURN_CODE)\"  >> \"$SERVICE_LOG_2_FILE\"");
		appendEx("return 1");
		tabNum--;
		appendEx("fi");
		appendLine();
		appendEx("while [ \"x$pid\" != \"x\" ]");
		appendEx("do");
		tabNum++;
		appendEx("sleep 5");
		appendEx("get_pid");
		appendEx("if [ \"x$pid\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx(
				"echo \"[$(date \"+%Y-%m-%d %H:%M:%S\")] [localhost] [$RANDOM_NUM] [$CUR_SERVICE_NAME] kill service by $CUR_USER_NAME successfully\"  >> \"$SERVICE_LOG_2_FILE\"");
		appendEx("return 0");
		tabNum--;
		appendEx("fi");
		appendLine();
		// With the default of 180 and a 5 second step, the counter reaches 0 after 36 polls, about
		// three minutes. The variable is global in the script, so a second call in the same run
		// starts from whatever is left.
		appendEx("KILL_PROG_WAIT_TIME=`expr $KILL_PROG_WAIT_TIME - 5`");
		appendEx("if [ $KILL_PROG_WAIT_TIME -le 0 ]");
		appendEx("then");
		tabNum++;
		// Only the instance type gets the WAIT_OUTTIME_KILL_9 switch. When it is true, the timeout
		// sends kill -9 and the loop keeps polling, still at zero or below, instead of returning
		// 1. The if opened here is closed by the matching block after return 1, so both conditions
		// and their tabNum changes must stay paired.
		if (this.serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("if [ \"$WAIT_OUTTIME_KILL_9\" = \"true\" ]");
			appendEx("then");
			tabNum++;
			appendEx("kill -9 $pid");
			tabNum--;
			appendEx("else");
			tabNum++;
		}
		appendEx("echo \"kill the process(pid:$pid) had timeout!\" > \"$SERVICE_LOG_FILE\"");
		appendEx("return 1");
		if (this.serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			tabNum--;
			appendEx("fi");
		}
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("done");
		appendEx("return 0");
		tabNum--;
		appendEx("}");
		appendLine();
	}

	/**
	 * Emits the shebang, the chkconfig header and the LSB INIT INFO block that service tools read.
	 * %PROVIDES% is written literally and left for later substitution.
	 */
	private void creatHeadCommentPart(int serviceType) {
		String serviceName = ServiceTypeUtil.getOsServiceNamePrefix(serviceType);
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			// The instance header names a generic XXX instance rather than a real one.
			serviceName += "XXX";
		}
		appendEx("#!/bin/sh");
		appendEx("#");
		appendEx("#");
		appendEx("# This shell script takes care of starting and stopping");
		appendEx("# the Norrolix " + serviceName + ".");
		appendEx("#");
		String[] levelArr = LinuxServiceUtil.getDefaultKAndSLevel(serviceType);
		// chkconfig expects "runlevels start stop", so index 1 is written as the start priority
		// and index 0 as the stop priority. Integer.valueOf drops leading zeros, turning "05" into
		// 5, and throws NumberFormatException on non-numeric text.
		appendEx("# chkconfig: 2345 " + levelArr[1] + " " + Integer.valueOf(levelArr[0]));
		appendEx("# description: " + ServiceTypeUtil.getDmServiceCommentInfo(serviceType) + ".");
		appendEx("# service name: " + serviceName);
		appendEx("# pidfile: $DM_BIN_DIR/pids/$CUR_SERVICE_NAME.pid");
		// Only the version line in the header depends on Globals.DM8.
		if (Globals.DM8) {
			appendEx("# version: V8.0.0.0");
		} else {
			appendEx("# version: V7.0.0.0");
		}
		appendLine();
		appendEx("### BEGIN INIT INFO");
		appendEx("# Provides: %PROVIDES%");
		appendEx("# Required-Start: $local_fs $remote_fs");
		appendEx("# Required-Stop: $local_fs $remote_fs");
		appendEx("# Default-Start: 2 3 4 5");
		appendEx("# Default-Stop: 0 1 6");
		appendEx("# Short-Description: start and stop " + ServiceTypeUtil.getOsServiceExeName(serviceType, false)
				+ " service");
		appendEx("### END INIT INFO");
		appendLine();
	}

	/**
	 * Emits the variable block that everything else reads: the configured paths or %NAME%
	 * placeholders, flags, program and file paths, owner lookup, OS library paths, log and pid
	 * directories, the user check, echo and ps detection, and GREP_FULL_STR. Any type that neither
	 * branch chain lists throws "no support!".
	 */
	private void creatParamPart(int serviceType) {
		if (StringUtil.isNotEmpty(this.dmHome)) {
			appendEx("DM_HOME=\"" + this.dmHome + "\"");
		} else {
			appendEx("DM_HOME=\"_REPLACE_SELF_DM_HOME\"");
		}
		// JMON and IMON get no INI variables; every other listed type writes its configured path
		// or a %NAME% placeholder.
		if ((serviceType == ServiceConstant.DM_SVC_TYPE_JMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_IMON)) {
			// no ini path for these types
		} else if ((serviceType == ServiceConstant.DM_SVC_TYPE_WATCH) || (serviceType == ServiceConstant.DM_SVC_TYPE_WMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_RWWATCH)) {
			if (StringUtil.isNotEmpty(this.iniFilePath)) {
				appendEx("INI_PATH=\"" + this.iniFilePath + "\"");
			} else {
				// The unquoted placeholder stays literal in the shell. The checks further down
				// compare DCR_INI_PATH, DFS_INI_PATH, DMAP_INI_PATH and, for DCS, INI_PATH against
				// these exact texts, so those optional arguments are dropped while unfilled.
				appendEx("INI_PATH=%INI_PATH%");
			}
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_AMON) {
			if (StringUtil.isNotEmpty(this.iniFilePath)) {
				appendEx("INI_PATH=\"" + this.iniFilePath + "\"");
			} else {
				appendEx("INI_PATH=%INI_PATH%");
			}

			if (StringUtil.isNotEmpty(this.dcrIniFilePath)) {
				appendEx("DCR_INI_PATH=\"" + this.dcrIniFilePath + "\"");
			} else {
				appendEx("DCR_INI_PATH=%DCR_INI_PATH%");
			}
		} else if ((serviceType == ServiceConstant.DM_SVC_TYPE_WATCHER)
				|| (serviceType == ServiceConstant.DM_SVC_TYPE_MONITOR)
				|| (serviceType == ServiceConstant.DM_SVC_TYPE_CSSM)
				|| (serviceType == ServiceConstant.DM_SVC_TYPE_DSS)
				|| (serviceType == ServiceConstant.DM_SVC_TYPE_DRS)
				|| (serviceType == ServiceConstant.DM_SVC_TYPE_DRAS)) {
			if (StringUtil.isNotEmpty(this.iniFilePath)) {
				appendEx("INI_PATH=\"" + this.iniFilePath + "\"");
			} else {
				appendEx("INI_PATH=%INI_PATH%");
			}
		} else if ((serviceType == ServiceConstant.DM_SVC_TYPE_AP)) {
			if (StringUtil.isNotEmpty(this.dmapIniFilePath)) {
				appendEx("DMAP_INI_PATH=\"" + this.dmapIniFilePath + "\"");
			} else {
				appendEx("DMAP_INI_PATH=%DMAP_INI_PATH%");
			}
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_DCS) {
			if (StringUtil.isNotEmpty(this.iniFilePath)) {
				appendEx("INI_PATH=\"" + this.iniFilePath + "\"");
			} else {
				appendEx("INI_PATH=%INI_PATH%");
			}
			if (StringUtil.isNotEmpty(this.dcsServer)) {
				appendEx("SERVER=\"" + this.dcsServer + "\"");
			} else {
				appendEx("SERVER=%SERVER%");
			}
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			if (StringUtil.isNotEmpty(this.iniFilePath)) {
				appendEx("INI_PATH=\"" + this.iniFilePath + "\"");
			} else {
				appendEx("INI_PATH=%INI_PATH%");
			}
			if (StringUtil.isNotEmpty(this.dcrIniFilePath)) {
				appendEx("DCR_INI_PATH=\"" + this.dcrIniFilePath + "\"");
			} else {
				appendEx("DCR_INI_PATH=%DCR_INI_PATH%");
			}
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_ASMSVR) {
			if (StringUtil.isNotEmpty(this.dcrIniFilePath)) {
				appendEx("DCR_INI_PATH=\"" + this.dcrIniFilePath + "\"");
			} else {
				appendEx("DCR_INI_PATH=%DCR_INI_PATH%");
			}
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_CSS) {
			if (StringUtil.isNotEmpty(this.dcrIniFilePath)) {
				appendEx("DCR_INI_PATH=\"" + this.dcrIniFilePath + "\"");
			} else {
				appendEx("DCR_INI_PATH=%DCR_INI_PATH%");
			}
			if (StringUtil.isNotEmpty(this.dfsIniFilePath)) {
				appendEx("DFS_INI_PATH=\"" + this.dfsIniFilePath + "\"");
			} else {
				appendEx("DFS_INI_PATH=%DFS_INI_PATH%");
			}
		} else {
			throw new RuntimeException("no support!");
		}

		appendLine();
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("#mount or open");
			// Compared case-insensitively, so "MOUNT" also selects mount; an empty mount field
			// falls to open.
			if (this.mount.equalsIgnoreCase("mount")) {
				appendEx("START_MODE=mount");
			} else {
				appendEx("START_MODE=open");
			}
		} else if ((serviceType == ServiceConstant.DM_SVC_TYPE_AMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_JMON)) {
			// Empty values are still emitted as bare NAME= assignments, so the FULL_USER_ID tests
			// later see an empty string.
			if (StringUtil.isNotEmpty(this.userId)) {
				appendEx("USER_ID=\"" + this.userId + "\"");
			} else {
				appendEx("USER_ID=");
			}
			if (StringUtil.isNotEmpty(this.sslPath)) {
				appendEx("SSL_PATH=\"" + this.sslPath + "\"");
			} else {
				appendEx("SSL_PATH=");
			}
			if (StringUtil.isNotEmpty(this.sslPwd)) {
				appendEx("SSL_PWD=\"" + this.sslPwd + "\"");
			} else {
				appendEx("SSL_PWD=");
			}
		}

		// Every type gets IS_DISABLED, which the dispatch at the end checks before anything else.
		appendEx("IS_DISABLED=" + this.isDisable);
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("DDFS_FLAG=" + this.isDDFS);
		}
		appendLine();

		// The service name, and with it the pid and log file names, come from the script's own
		// file name at run time. A copy named foo therefore uses pids/foo.pid and log/foo.log.
		appendEx("CUR_SERVICE_NAME=`basename \"$0\"`");
		// AMON and JMON share one launcher program, told apart by SERVICE_TYPE_NAME passed as its
		// first argument; the other types run their own executable.
		if ((serviceType == ServiceConstant.DM_SVC_TYPE_AMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_JMON)) {
			appendEx("EXEC_PROG_NAME=svc_ctl_linux");
		} else {
			appendEx("EXEC_PROG_NAME=" + ServiceTypeUtil.getOsServiceExeName(serviceType, true));
		}
		appendEx("SERVICE_TYPE_NAME=" + ServiceTypeUtil.getOsServiceExeName(serviceType, false));
		appendEx("DM_BIN_DIR=\"$DM_HOME/" + this.binName + "\"");
		appendEx("EXEC_PROG_FULL_PATH=\"$DM_BIN_DIR/$EXEC_PROG_NAME\"");
		appendEx("SERVICE_PID_FILE=\"$DM_BIN_DIR/pids/$CUR_SERVICE_NAME.pid\"");
		appendEx("SERVICE_LOG_FILE=\"$DM_HOME/log/$CUR_SERVICE_NAME.log\"");
		// A single log shared by all services records start and kill events, while
		// SERVICE_LOG_FILE is per service and is overwritten on each start or stop.
		appendEx("SERVICE_LOG_2_FILE=\"$DM_HOME/log/dmsvc_sh.log\"");

		appendLine();
		// Takes fields 3 and 4 of ls -ld, the owner and group of the install directory. These
		// become the user that root launches the service as and the owner of every file the script
		// creates.
		appendEx("OWNER_NAME=`ls -ld \"$DM_HOME/.\" 2>/dev/null | awk 'NR==1{print $3}'`");
		appendEx("GROUP_NAME=`ls -ld \"$DM_HOME/.\" 2>/dev/null | awk 'NR==1{print $4}'`");

		appendLine();
		// STARTUP_PARAMS carries escaped quotes for eval on launch, while PS_STARTUP_PARAMS holds
		// the same text unquoted, as ps prints it, so it can be matched in GREP_FULL_STR.
		appendEx("STARTUP_PARAMS=\"\"");
		appendEx("PS_STARTUP_PARAMS=\"\"");
		if (serviceType == ServiceConstant.DM_SVC_TYPE_AP) {
			if (Globals.DM8) {
				appendEx("if [ \"x$DMAP_INI_PATH\" != \"x\" -a \"$DMAP_INI_PATH\" != \"%DMAP_INI_PATH%\" ]");
				appendEx("then");
				tabNum++;
				appendEx("STARTUP_PARAMS=\"DMAP_INI=\\\"$DMAP_INI_PATH\\\"\"");
				appendEx("PS_STARTUP_PARAMS=\"DMAP_INI=$DMAP_INI_PATH\"");
				tabNum--;
				appendEx("fi");
			}
		} else if ((serviceType == ServiceConstant.DM_SVC_TYPE_AMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_JMON)) {
			// For AMON, PATH and then an optional DCR_INI lead the parameters, and USERID is
			// appended after them. JMON starts with only USERID.
			if (serviceType == ServiceConstant.DM_SVC_TYPE_AMON) {
				appendEx("STARTUP_PARAMS=\"PATH=\\\"$INI_PATH\\\"\"");
				appendEx("PS_STARTUP_PARAMS=\"PATH=$INI_PATH\"");
				if (Globals.DM8) {
					appendEx("if [ \"x$DCR_INI_PATH\" != \"x\" -a \"$DCR_INI_PATH\" != \"%DCR_INI_PATH%\" ]");
					appendEx("then");
					tabNum++;
					appendEx("STARTUP_PARAMS=\"$STARTUP_PARAMS DCR_INI=\\\"$DCR_INI_PATH\\\"\"");
					appendEx("PS_STARTUP_PARAMS=\"$PS_STARTUP_PARAMS DCR_INI=$DCR_INI_PATH\"");
					tabNum--;
					appendEx("fi");
				}
			}
			// Joins the user id with '#' before the SSL path and '@' before the password, each
			// only when set. For example, USER_ID=u, SSL_PATH=/s and SSL_PWD=w give "u#/s@w", and
			// USER_ID=u alone gives "u".
			appendEx("FULL_USER_ID=\"$USER_ID\"");
			appendEx("if [ \"x$SSL_PATH\" != \"x\" ]");
			appendEx("then");
			appendEx("FULL_USER_ID=\"${FULL_USER_ID}#$SSL_PATH\"");
			appendEx("fi");
			appendEx("if [ \"x$SSL_PWD\" != \"x\" ]");
			appendEx("then");
			appendEx("FULL_USER_ID=\"${FULL_USER_ID}@$SSL_PWD\"");
			appendEx("fi");
			appendLine();
			// USERID is added to STARTUP_PARAMS only, never to PS_STARTUP_PARAMS. For JMON the ps
			// string therefore stays empty, and the process is matched by program path and type
			// name alone.
			if (serviceType == ServiceConstant.DM_SVC_TYPE_AMON) {
				appendEx("STARTUP_PARAMS=\"$STARTUP_PARAMS USERID=$FULL_USER_ID\"");
			} else {
				appendEx("STARTUP_PARAMS=\"USERID=$FULL_USER_ID\"");
			}
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_IMON) {
			// no startup params
		} else if ((serviceType == ServiceConstant.DM_SVC_TYPE_WATCH)
				|| (serviceType == ServiceConstant.DM_SVC_TYPE_WMON)
				|| (serviceType == ServiceConstant.DM_SVC_TYPE_RWWATCH)
				|| (serviceType == ServiceConstant.DM_SVC_TYPE_DSS)
				|| (serviceType == ServiceConstant.DM_SVC_TYPE_DRS)
				|| (serviceType == ServiceConstant.DM_SVC_TYPE_DRAS)) {
			appendEx("STARTUP_PARAMS=\"PATH=\\\"$INI_PATH\\\"\"");
			appendEx("PS_STARTUP_PARAMS=\"PATH=$INI_PATH\"");
		} else if ((serviceType == ServiceConstant.DM_SVC_TYPE_MONITOR) || (serviceType == ServiceConstant.DM_SVC_TYPE_WATCHER)) {
			// MONITOR and WATCHER take the INI path as a bare argument with no NAME= prefix.
			appendEx("STARTUP_PARAMS=\"\\\"$INI_PATH\\\"\"");
			appendEx("PS_STARTUP_PARAMS=\"$INI_PATH\"");
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_CSSM) {
			appendEx("STARTUP_PARAMS=\"INI_PATH=\\\"$INI_PATH\\\"\"");
			appendEx("PS_STARTUP_PARAMS=\"INI_PATH=$INI_PATH\"");
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_ASMSVR) {
			appendEx("STARTUP_PARAMS=\"DCR_INI=\\\"$DCR_INI_PATH\\\"\"");
			appendEx("PS_STARTUP_PARAMS=\"DCR_INI=$DCR_INI_PATH\"");
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_DCS) {
			// DCS always passes SERVER, even when it is still the %SERVER% placeholder; only the
			// PATH argument is conditional.
			appendEx("STARTUP_PARAMS=\"SERVER=$SERVER\"");
			appendEx("PS_STARTUP_PARAMS=\"SERVER=$SERVER\"");
			appendEx("if [ \"x$INI_PATH\" != \"x\" -a \"$INI_PATH\" != \"%INI_PATH%\" ]");
			appendEx("then");
			tabNum++;
			appendEx("STARTUP_PARAMS=\"$STARTUP_PARAMS PATH=\\\"$INI_PATH\\\"\"");
			appendEx("PS_STARTUP_PARAMS=\"$PS_STARTUP_PARAMS PATH=$INI_PATH\"");
			tabNum--;
			appendEx("fi");
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_CSS) {
			appendEx("STARTUP_PARAMS=\"DCR_INI=\\\"$DCR_INI_PATH\\\"\"");
			appendEx("PS_STARTUP_PARAMS=\"DCR_INI=$DCR_INI_PATH\"");
			if (Globals.DM8) {
				appendEx("if [ \"x$DFS_INI_PATH\" != \"x\" -a \"$DFS_INI_PATH\" != \"%DFS_INI_PATH%\" ]");
				appendEx("then");
				tabNum++;
				appendEx("STARTUP_PARAMS=\"$STARTUP_PARAMS DFS_INI=\\\"$DFS_INI_PATH\\\"\"");
				appendEx("PS_STARTUP_PARAMS=\"$PS_STARTUP_PARAMS DFS_INI=$DFS_INI_PATH\"");
				tabNum--;
				appendEx("fi");
			}
		} else if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			// The instance takes its INI path as the first bare argument, with an optional DCR_INI
			// appended only under Globals.DM8.
			appendEx("STARTUP_PARAMS=\"\\\"$INI_PATH\\\"\"");
			appendEx("PS_STARTUP_PARAMS=\"$INI_PATH\"");
			if (Globals.DM8) {
				appendEx("if [ \"x$DCR_INI_PATH\" != \"x\" -a \"$DCR_INI_PATH\" != \"%DCR_INI_PATH%\" ]");
				appendEx("then");
				tabNum++;
				appendEx("STARTUP_PARAMS=\"$STARTUP_PARAMS DCR_INI=\\\"$DCR_INI_PATH\\\"\"");
				appendEx("PS_STARTUP_PARAMS=\"$PS_STARTUP_PARAMS DCR_INI=$DCR_INI_PATH\"");
				tabNum--;
				appendEx("fi");
			}
		} else {
			// This second chain mirrors the first, so a type must be listed in both for generation
			// to succeed.
			throw new RuntimeException("no support!");
		}

		appendLine();
		appendEx("#compatible with the old version script");
		// Keeps a lowercase dm_home alias of DM_HOME.
		appendEx("dm_home=\"$DM_HOME\"");

		appendLine();
		// Joins two $RANDOM values into one tag that marks every shared-log line from a single run
		// of the script.
		appendEx("RANDOM_NUM=$RANDOM$RANDOM");
		appendLine();
		appendEx("#kill process wait time(s)");
		appendEx("KILL_PROG_WAIT_TIME=180");

		// Only the instance script defines WAIT_OUTTIME_KILL_9, read by kill_cur_prog, and
		// WAIT_ASM_TIME_COUNT, the number of readiness polls in start_service.
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("WAIT_OUTTIME_KILL_9=false");
			appendLine();
			appendEx("#wait asmtool");
			appendEx("WAIT_ASM_TIME_COUNT=10");
		}
		appendLine();
		appendEx("#os name");
		// Normalises uname output, so HP-UX64 becomes HP-UX and SunOS becomes Solaris, and
		// prepends the bin directory to that platform's library path variable; HP-UX adds
		// DM_HOME/tool/bin instead. The later case blocks match on these normalised names.
		appendEx("DIST_OS=`uname`");
		appendEx("if [ \"$DIST_OS\" = \"HP-UX\" -o \"$DIST_OS\" = \"HP-UX64\" ]");
		appendEx("then");
		tabNum++;
		appendEx("DIST_OS=\"HP-UX\"");
		appendEx("PATH=$PATH:/sbin:/usr/sbin:/usr/bin:/usr/local/bin");
		appendLine();
		appendEx("SHLIB_PATH=\"$DM_HOME/tool/bin:$SHLIB_PATH\"");
		appendEx("export SHLIB_PATH");
		tabNum--;
		appendEx("elif [ \"$DIST_OS\" = \"SunOS\" ]");
		appendEx("then");
		tabNum++;
		appendEx("DIST_OS=\"Solaris\"");
		appendLine();
		appendEx("LD_LIBRARY_PATH=\"$DM_BIN_DIR:$LD_LIBRARY_PATH\"");
		appendEx("export LD_LIBRARY_PATH");
		tabNum--;
		appendEx("elif [ \"$DIST_OS\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("LIBPATH=\"$DM_BIN_DIR:$LIBPATH\"");
		appendEx("export LIBPATH");
		tabNum--;
		appendEx("elif [ \"$DIST_OS\" = \"Darwin\" ]");
		appendEx("then");
		tabNum++;
		appendEx("DYLD_LIBRARY_PATH=\"$DM_BIN_DIR:$DYLD_LIBRARY_PATH\"");
		appendEx("export DYLD_LIBRARY_PATH");
		tabNum--;
		appendEx("elif [ \"$DIST_OS\" = \"Linux\" ]");
		appendEx("then");
		tabNum++;
		appendEx("LD_LIBRARY_PATH=\"$DM_BIN_DIR:$LD_LIBRARY_PATH\"");
		appendEx("export LD_LIBRARY_PATH");
		tabNum--;
		appendEx("elif [ \"$DIST_OS\" = \"FreeBSD\" ]");
		appendEx("then");
		tabNum++;
		appendEx("LD_LIBRARY_PATH=\"$DM_BIN_DIR:$LD_LIBRARY_PATH\"");
		appendEx("export LD_LIBRARY_PATH");
		tabNum--;
		appendEx("fi");

		appendLine();
		appendEx("#LOG DIR");
		// Creates the log and pid directories on first run and gives them to the owner, so a
		// service started through su as that user can write into them.
		appendEx("if [ ! -d \"$DM_HOME/log\" ]");
		appendEx("then");
		tabNum++;
		appendEx("mkdir -p \"$DM_HOME/log\"");
		appendEx("if [ \"$DIST_OS\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("chown $OWNER_NAME.$GROUP_NAME \"$DM_HOME/log\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("chown $OWNER_NAME:$GROUP_NAME \"$DM_HOME/log\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");

		appendLine();
		appendEx("#PIDS");
		appendEx("if [ ! -d \"$DM_BIN_DIR/pids\" ]");
		appendEx("then");
		tabNum++;
		appendEx("mkdir -p \"$DM_BIN_DIR/pids\"");
		appendEx("if [ \"$DIST_OS\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("chown $OWNER_NAME.$GROUP_NAME \"$DM_BIN_DIR/pids\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("chown $OWNER_NAME:$GROUP_NAME \"$DM_BIN_DIR/pids\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");

		appendLine();
		appendEx("#get dm user");
		// Tries /usr/ucb/whoami, then whoami on PATH, and exits 1 with a note in the service log
		// if neither runs.
		appendEx("/usr/ucb/whoami >/dev/null 2>/dev/null");
		appendEx("if [ $? -eq 0 ]");
		appendEx("then");
		tabNum++;
		appendEx("CUR_USER_NAME=`/usr/ucb/whoami`");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("whoami >/dev/null 2>/dev/null");
		appendEx("if [ $? -eq 0 ]");
		appendEx("then");
		tabNum++;
		appendEx("CUR_USER_NAME=`whoami`");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("if [ ! -f \"$SERVICE_LOG_FILE\" ]");
		appendEx("then");
		tabNum++;
		appendEx("touch \"$SERVICE_LOG_FILE\"");
		appendEx("if [ \"$DIST_OS\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("chown $OWNER_NAME.$GROUP_NAME \"$SERVICE_LOG_FILE\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("chown $OWNER_NAME:$GROUP_NAME \"$SERVICE_LOG_FILE\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		appendEx("echo \"failed to get whoami!\" > \"$SERVICE_LOG_FILE\"");
		appendEx("cat \"$SERVICE_LOG_FILE\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");

		appendLine();
		// Filled by get_pid_user and read only by stop_service.
		appendEx("CUR_PROG_USER_NAME=\"\"");

		appendLine();
		// DIST_SHELL comes from the caller's $SHELL, falling back to sh, and decides between csh
		// and sh redirection syntax when launching.
		appendEx("if [ \"x$SHELL\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("DIST_SHELL=\"sh\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("DIST_SHELL=`basename \"$SHELL\"`");
		tabNum--;
		appendEx("fi");

		appendLine();
		// Anyone other than root or the install owner is stopped here, before any function runs.
		appendEx("if [ \"$CUR_USER_NAME\" != \"root\" -a \"$CUR_USER_NAME\" != \"$OWNER_NAME\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"please change $OWNER_NAME or root to execute the service script, otherwise may be failed !\"");
		tabNum--;
		appendEx("exit 1");
		appendEx("fi");

		appendLine();
		appendEx("# Test Echo");
		// Where echo -n prints just "x", -n suppresses the newline; otherwise the script appends
		// \c instead. The echo -e probe works the same way for escape handling.
		appendEx("ECHOTEST=`echo -n \"x\"`");
		appendEx("if [ \"$ECHOTEST\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("ECHOOPT=\"-n \"");
		appendEx("ECHOOPTC=\"\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("ECHOOPT=\"\"");
		appendEx("ECHOOPTC=\"\\c\"");
		tabNum--;
		appendEx("fi");

		appendLine();
		appendEx("ECHOETEST=`echo -e \"x\"`");
		appendEx("if [ \"$ECHOETEST\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("ECHOEOPT=\"-e \"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("ECHOEOPT=\"\"");
		tabNum--;
		appendEx("fi");

		appendLine();
		// Uses the first executable of /usr/ucb/ps, /usr/bin/ps and /bin/ps. Solaris dispatch
		// later depends on which path was chosen, and having none ends the script with exit 1.
		appendEx("PS_BIN=\"/usr/ucb/ps\"");
		appendEx("if [ ! -x \"$PS_BIN\" ]");
		appendEx("then");
		tabNum++;
		appendEx("PS_BIN=\"/usr/bin/ps\"");
		appendEx("if [ ! -x \"$PS_BIN\" ]");
		appendEx("then");
		tabNum++;
		appendEx("PS_BIN=\"/bin/ps\"");
		appendEx("if [ ! -x \"$PS_BIN\" ]");
		appendEx("then");
		tabNum++;
		appendEx("if [ ! -f \"$SERVICE_LOG_FILE\" ]");
		appendEx("then");
		tabNum++;
		appendEx("touch \"$SERVICE_LOG_FILE\"");
		appendEx("if [ \"$DIST_OS\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("chown $OWNER_NAME.$GROUP_NAME \"$SERVICE_LOG_FILE\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("chown $OWNER_NAME:$GROUP_NAME \"$SERVICE_LOG_FILE\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		appendEx("echo \"failed to get ps!\" > \"$SERVICE_LOG_FILE\"");
		appendEx("cat \"$SERVICE_LOG_FILE\"");
		appendEx("exit 1");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		appendLine();

		// DCR_INI_PARAM is non-empty only when a real DCR path was configured; it feeds the tool
		// polling in start_service and the has_dcr_ini command.
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("DCR_INI_PARAM=\"\"");
			appendEx("if [ \"x$DCR_INI_PATH\" != \"x\" -a \"$DCR_INI_PATH\" != \"%DCR_INI_PATH%\" ]");
			appendEx("then");
			tabNum++;
			appendEx("DCR_INI_PARAM=\"DCR_INI=$DCR_INI_PATH\"");
			tabNum--;
			appendEx("fi");
			appendLine();
		}

		// Builds the fixed string that get_pid looks for in ps output. For example,
		// EXEC_PROG_FULL_PATH=/h/bin/p with PS_STARTUP_PARAMS="PATH=/h/w.ini" gives "/h/bin/p
		// PATH=/h/w.ini". This has to match the launched command line exactly, so the unquoted ps
		// form is used here.
		appendEx("GREP_FULL_STR=\"\"");
		appendEx("if [ \"x$PS_STARTUP_PARAMS\" = \"x\" ] ");
		appendEx("then");
		tabNum++;
		if ((serviceType == ServiceConstant.DM_SVC_TYPE_AMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_JMON)) {
			appendEx("GREP_FULL_STR=\"$EXEC_PROG_FULL_PATH $SERVICE_TYPE_NAME\"");
		} else {
			appendEx("GREP_FULL_STR=\"$EXEC_PROG_FULL_PATH\"");
		}
		tabNum--;
		appendEx("else");
		tabNum++;
		if ((serviceType == ServiceConstant.DM_SVC_TYPE_AMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_JMON)) {
			appendEx("GREP_FULL_STR=\"$EXEC_PROG_FULL_PATH $SERVICE_TYPE_NAME $PS_STARTUP_PARAMS\"");
		} else {
			appendEx("GREP_FULL_STR=\"$EXEC_PROG_FULL_PATH $PS_STARTUP_PARAMS\"");
		}
		tabNum--;
		appendEx("fi");
		appendLine();
		// Lifts the core file size limit for processes this script launches.
		appendEx("ulimit -c unlimited");
		appendLine();
	}

	/**
	 * Emits the colour settings and the echo_success and echo_failure helpers, which print [ OK ]
	 * or [ FAILED ] at column 60. FreeBSD gets plain text, and the helpers return 0 and 1
	 * respectively.
	 */
	private void creatEchoSuccessAndErrotPart() {
		appendEx("BOOTUP=color");
		appendEx("RES_COL=60");
		// The doubled backslashes reach the shell as \\033, which echo with the detected -e option
		// turns into the escape that moves the cursor or sets the colour.
		appendEx("MOVE_TO_COL=\"echo $ECHOEOPT $ECHOOPT \\\\033[${RES_COL}G$ECHOOPTC\"");
		appendEx("SETCOLOR_SUCCESS=\"echo $ECHOEOPT $ECHOOPT \\\\033[1;32m$ECHOOPTC\"");
		appendEx("SETCOLOR_FAILURE=\"echo $ECHOEOPT $ECHOOPT \\\\033[1;31m$ECHOOPTC\"");
		appendEx("SETCOLOR_NORMAL=\"echo $ECHOEOPT $ECHOOPT \\\\033[0;39m$ECHOOPTC\"");
		appendLine();
		appendEx("# define some functions to be used by most or all shell scripts");
		appendEx("# -------------------------------functions start------------------------------");
		appendLine();
		appendEx("echo_success() {");
		tabNum++;
		appendEx("if [ \"$DIST_OS\" = \"FreeBSD\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"[ OK ]\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("[ \"$BOOTUP\" = \"color\" ] && $MOVE_TO_COL");
		appendEx("echo $ECHOOPT \"[ $ECHOOPTC\"");
		appendEx("[ \"$BOOTUP\" = \"color\" ] && $SETCOLOR_SUCCESS");
		appendEx("echo $ECHOOPT \"OK$ECHOOPTC\"");
		appendEx("[ \"$BOOTUP\" = \"color\" ] && $SETCOLOR_NORMAL");
		appendEx("echo $ECHOOPT \" ]$ECHOOPTC\"");
		appendEx("echo \"\"");
		tabNum--;
		appendEx("fi");
		appendEx("return 0");
		tabNum--;
		appendEx("}");

		appendLine();
		appendEx("echo_failure() {");
		tabNum++;
		appendEx("if [ \"$DIST_OS\" = \"FreeBSD\" ]");
		tabNum++;
		appendEx("then");
		appendEx("echo \"[ FAILED ]\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("[ \"$BOOTUP\" = \"color\" ] && $MOVE_TO_COL");
		appendEx("echo $ECHOOPT \"[ $ECHOOPTC\"");
		appendEx("[ \"$BOOTUP\" = \"color\" ] && $SETCOLOR_FAILURE");
		appendEx("echo $ECHOOPT \"FAILED$ECHOOPTC\"");
		appendEx("[ \"$BOOTUP\" = \"color\" ] && $SETCOLOR_NORMAL");
		appendEx("echo $ECHOOPT \" ]$ECHOOPTC\"");
		appendEx("echo \"\"");
		tabNum--;
		appendEx("fi");
		appendEx("return 1");
		tabNum--;
		appendEx("}");
		appendLine();
	}

	/**
	 * Emits show_desc plus the two ps-based lookups, get_pid_user and get_pid, that every other
	 * function uses to decide whether the service is running.
	 */
	private void createFuncPart(int serviceType) {
		appendEx("#show_desc");
		appendEx("show_desc() {");
		tabNum++;
		appendEx("echo \"" + ServiceTypeUtil.getDmServiceCommentInfo(serviceType) + "\"");
		tabNum--;
		appendEx("}");
		appendLine();

		appendEx("#get the pid username");
		// Sets CUR_PROG_USER_NAME from the first column of the ps line for $pid that also contains
		// GREP_FULL_STR. The ps form is chosen per OS, and on Solaris per ps binary, with an
		// unknown binary ending the script.
		appendEx("get_pid_user() {");
		tabNum++;
		appendLine();

		appendEx("case \"$DIST_OS\" in");
		tabNum++;
		appendEx("'HP-UX')");
		tabNum++;
		appendEx(
				"CUR_PROG_USER_NAME=`$PS_BIN -ef | grep $pid | grep -F \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		appendEx("'Solaris')");
		tabNum++;
		appendEx("case \"$PS_BIN\" in");
		tabNum++;
		appendEx("'/usr/ucb/ps')");
		tabNum++;
		appendEx(
				"CUR_PROG_USER_NAME=`$PS_BIN -auxww $pid | fgrep \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		appendEx("'/usr/bin/ps')");
		tabNum++;
		appendEx(
				"CUR_PROG_USER_NAME=`$PS_BIN -p $pid -eo user,args | fgrep \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		appendEx("'/bin/ps')");
		tabNum++;
		appendEx(
				"CUR_PROG_USER_NAME=`$PS_BIN -p $pid -eo user,args | fgrep \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		appendEx("*)");
		tabNum++;
		appendEx("echo \"Unsupported ps command $PS_BIN\"");
		appendEx("exit 1");
		appendEx(";;");
		tabNum--;
		tabNum--;
		appendEx("esac");
		appendEx(";;");
		tabNum--;
		appendEx("'AIX')");
		tabNum++;
		appendEx(
				"CUR_PROG_USER_NAME=`$PS_BIN -p $pid -eo user,args | grep -F \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		appendEx("'FreeBSD')");
		tabNum++;
		appendEx(
				"CUR_PROG_USER_NAME=`$PS_BIN -auxww $pid | fgrep \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		appendEx("*)");
		tabNum++;
		appendEx(
				"CUR_PROG_USER_NAME=`$PS_BIN -p $pid -eo user,args | grep -F \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		tabNum--;
		appendEx("esac");
		tabNum--;
		appendEx("}");
		appendLine();

		appendEx("#get the pid");
		// Leaves pid empty when no match exists. tail -1 keeps the last match, and grep -v grep
		// drops the grep processes of the pipeline itself.
		appendEx("get_pid() {");
		tabNum++;
		appendEx("pid=\"\"");

		appendEx("case \"$DIST_OS\" in");
		tabNum++;
		appendEx("'HP-UX')");
		tabNum++;
		// The pid column depends on the ps form: -ef and -auxww put it in field 2, and -eo
		// pid,args in field 1.
		appendEx("pid=`$PS_BIN -ef | grep -F \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $2}'`");
		appendEx(";;");
		tabNum--;
		appendEx("'Solaris')");
		tabNum++;
		appendEx("case \"$PS_BIN\" in");
		tabNum++;
		appendEx("'/usr/ucb/ps')");
		tabNum++;
		appendEx("pid=`$PS_BIN -auxww | fgrep \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $2}'`");
		appendEx(";;");
		tabNum--;
		appendEx("'/usr/bin/ps')");
		tabNum++;
		appendEx(
				"pid=`$PS_BIN -eo pid,args | fgrep \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		appendEx("'/bin/ps')");
		tabNum++;
		appendEx(
				"pid=`$PS_BIN -eo pid,args | fgrep \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		appendEx("*)");
		tabNum++;
		appendEx("echo \"Unsupported ps command $PS_BIN\"");
		appendEx("exit 1");
		appendEx(";;");
		tabNum--;
		tabNum--;
		appendEx("esac");
		appendEx(";;");
		tabNum--;
		appendEx("'AIX')");
		tabNum++;
		appendEx("pid=`$PS_BIN -eo pid,args | grep -F \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		appendEx("'FreeBSD')");
		tabNum++;
		appendEx("pid=`$PS_BIN -auxww | fgrep \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $2}'`");
		appendEx(";;");
		tabNum--;
		appendEx("*)");
		tabNum++;
		appendEx("pid=`$PS_BIN -eo pid,args | grep -F \"$GREP_FULL_STR\" | grep -v \"grep\" | tail -1 | awk '{print $1}'`");
		appendEx(";;");
		tabNum--;
		tabNum--;
		appendEx("esac");
		tabNum--;
		appendEx("}");
		appendLine();
	}

	/**
	 * Emits start_service. It returns 2 if a process already matches, launches the program in the
	 * background as the install owner, waits 15 seconds, and then checks through get_pid that the
	 * process is running. On success it writes the pid file; otherwise it shows the service log
	 * and returns 1 or the launch status.
	 */
	private void createStartPart(int serviceType) {
		appendEx("# -------------------------------functions end------------------------------");
		appendLine();
		appendEx("start_service() {");
		tabNum++;
		appendEx("get_pid");
		appendEx("if [ \"x$pid\" != \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"$CUR_SERVICE_NAME (pid $pid) is running.\"");
		appendEx("return 2");
		tabNum--;
		appendEx("fi");

		appendLine();
		appendEx("if [ ! -f \"$SERVICE_LOG_FILE\" ]");
		appendEx("then");
		tabNum++;
		appendEx("touch \"$SERVICE_LOG_FILE\"");
		appendEx("if [ \"$DIST_OS\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("chown $OWNER_NAME.$GROUP_NAME \"$SERVICE_LOG_FILE\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("chown $OWNER_NAME:$GROUP_NAME \"$SERVICE_LOG_FILE\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");

		appendLine();
		appendEx("echo $ECHOOPT \"Starting $CUR_SERVICE_NAME: $ECHOOPTC\"");
		appendEx("cd \"$DM_BIN_DIR\"");
		appendLine();
		// For the instance, a first argument of mount or START_MODE=mount adds mount to the
		// launch; anything else leaves TMP_START_MODE empty, so the program's default applies.
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("TMP_START_MODE=\"\"");
			appendEx("if [ \"$1\" = \"mount\" -o \"$START_MODE\" = \"mount\" ]");
			appendEx("then");
			tabNum++;
			appendEx("TMP_START_MODE=\"mount\"");
			tabNum--;
			appendEx("fi");
			appendLine();

			// With a DCR path and DDFS off, this polls the helper tool up to WAIT_ASM_TIME_COUNT
			// times, 10 by default, with 20 seconds between tries, about 200 seconds at most. It
			// launches either way, only reporting whether the tool answered.
			appendEx("if [ \"x$DCR_INI_PARAM\" != \"x\" ]");
			appendEx("then");
			tabNum++;
			appendEx("if [ \"$DDFS_FLAG\" != \"true\" ]");
			appendEx("then");
			tabNum++;
			appendEx("while [ $WAIT_ASM_TIME_COUNT -gt 0 ]");
			appendEx("do");
			tabNum++;
			appendEx("#test asmtool");
			// The here-document feeds the tool a single exit command, so only its exit status is
			// used as the readiness signal.
			appendEx("\"$DM_BIN_DIR/dmasmtool\" \"$DCR_INI_PARAM\" >/dev/null 2>&1 <<EOF");
			appendEx("exit", true);
			appendEx("EOF", true);
			appendLine();
			appendEx("IS_READY_FLAG=$?");
			appendEx("if [ $IS_READY_FLAG -eq 0 ]");
			appendEx("then");
			tabNum++;
			appendEx("break;");
			tabNum--;
			appendEx("fi");
			appendEx("WAIT_ASM_TIME_COUNT=`expr $WAIT_ASM_TIME_COUNT - 1`");
			appendEx("echo \"failed to connnect dmasmtool, please wait 20 seconds...\"");
			appendEx("sleep 20");
			tabNum--;
			appendEx("done");

			appendLine();
			appendEx("if [ $IS_READY_FLAG -eq 0 ]");
			appendEx("then");
			tabNum++;
			appendEx("echo \"connnect dmasmtool successfully.\"");
			tabNum--;
			appendEx("else");
			tabNum++;
			appendEx("echo \"failed to connnect dmasmtool.\"");
			tabNum--;
			appendEx("fi");
			tabNum--;
			// With DDFS_FLAG=true the polling is replaced by a fixed 20 second pause.
			appendEx("else");
			tabNum++;
			appendEx("sleep 20");
			tabNum--;
			appendEx("fi");
			tabNum--;
			appendEx("fi");
			appendLine();
		}

		appendEx("if [ ! -f \"$SERVICE_LOG_2_FILE\" ]");
		appendEx("then");
		tabNum++;
		appendEx("touch \"$SERVICE_LOG_2_FILE\"");
		appendEx("if [ \"$DIST_OS\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("chown $OWNER_NAME.$GROUP_NAME \"$SERVICE_LOG_2_FILE\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("chown $OWNER_NAME:$GROUP_NAME \"$SERVICE_LOG_2_FILE\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		appendEx(
				"echo \"[$(date \"+%Y-%m-%d %H:%M:%S\")] [localhost] [$RANDOM_NUM] [$CUR_SERVICE_NAME] start service by $CUR_USER_NAME\"  >> \"$SERVICE_LOG_2_FILE\"");

		appendLine();
		// When root starts a service owned by another user, the program runs under su - as that
		// owner, so files and processes belong to the owner.
		appendEx("if [ \"$CUR_USER_NAME\" = \"root\" -a \"$OWNER_NAME\" != \"root\" ]");
		appendEx("then");
		tabNum++;
		// A csh login shell needs csh redirection, so the command is written piece by piece into a
		// temporary file and fed to su. Each echo with ECHOOPT omits the newline, so the pieces
		// join into one command line, and the last echo ends it.
		appendEx("if [ \"$DIST_SHELL\" = \"csh\" ]");
		appendEx("then");
		tabNum++;
		appendEx("SHELL_SCRIPT_TMP_FILE=\"/tmp/$CUR_SERVICE_NAME\"\"_tmp_file\"");
		appendEx("echo \"cd \\\"$DM_BIN_DIR\\\"\" > \"$SHELL_SCRIPT_TMP_FILE\"");
		appendEx("echo $ECHOOPT \"\\\"$EXEC_PROG_FULL_PATH\\\" $ECHOOPTC\">>\"$SHELL_SCRIPT_TMP_FILE\"");
		if ((serviceType == ServiceConstant.DM_SVC_TYPE_AMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_JMON)) {
			appendEx("echo $ECHOOPT \" \\\"$SERVICE_TYPE_NAME\\\" $ECHOOPTC\">>\"$SHELL_SCRIPT_TMP_FILE\"");
		}
		appendEx("if [ \"x$STARTUP_PARAMS\" != \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo $ECHOOPT \" $STARTUP_PARAMS $ECHOOPTC\">>\"$SHELL_SCRIPT_TMP_FILE\"");
		tabNum--;
		appendEx("fi");
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("echo $ECHOOPT \" -noconsole $TMP_START_MODE $ECHOOPTC\">>\"$SHELL_SCRIPT_TMP_FILE\"");
		}
		appendEx("echo \" >& \\\"$SERVICE_LOG_FILE\\\" &\">>\"$SHELL_SCRIPT_TMP_FILE\"");
		appendEx("su - \"$OWNER_NAME\"<\"$SHELL_SCRIPT_TMP_FILE\"");
		tabNum--;

		appendEx("else");
		tabNum++;
		appendEx("if [ \"x$STARTUP_PARAMS\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		// The here-document runs cd and the launch line in the owner's login shell; its lines use
		// the two-argument appendEx.
		appendEx("su - \"$OWNER_NAME\"<<EOO");
		appendEx("cd \"$DM_BIN_DIR\"", true);
		getStartupCmd(false, serviceType, false);
		appendEx("EOO", true);
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("su - \"$OWNER_NAME\"<<EOO");
		appendEx("cd \"$DM_BIN_DIR\"", true);
		getStartupCmd(false, serviceType, true);
		appendEx("EOO", true);
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		tabNum--;
		// Non-root callers, who by the earlier check are the owner, launch directly in the current
		// shell.
		appendEx("else");
		tabNum++;

		appendEx("if [ \"$DIST_SHELL\" = \"csh\" ]");
		appendEx("then");
		tabNum++;

		appendEx("if [ \"x$STARTUP_PARAMS\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		getStartupCmd(true, serviceType, false);
		tabNum--;
		appendEx("else");
		tabNum++;
		getStartupCmd(true, serviceType, true);
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("else");
		tabNum++;

		appendEx("if [ \"x$STARTUP_PARAMS\" = \"x\" ]");
		appendEx("then");
		tabNum++;

		getStartupCmd(false, serviceType, false);
		tabNum--;
		appendEx("else");
		tabNum++;
		getStartupCmd(false, serviceType, true);
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");

		appendLine();
		// This is su's or the launch line's status, which only says whether the background launch
		// was issued. Success is decided by the get_pid check after the 15 second wait.
		appendEx("RETURN_CODE=$?");
		appendEx("if [ $RETURN_CODE -eq 0 ]");
		appendEx("then");
		tabNum++;
		appendEx("sleep 15");
		appendEx("get_pid");
		appendEx("if [ \"x$pid\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx(
				"echo \"[$(date \"+%Y-%m-%d %H:%M:%S\")] [localhost] [$RANDOM_NUM] [$CUR_SERVICE_NAME] failed to start service by $CUR_USER_NAME (code:$RETURN_CODE)\"  >> \"$SERVICE_LOG_2_FILE\"");

		appendLine();
		appendEx("echo_failure");
		appendEx("cat \"$SERVICE_LOG_FILE\"");
		appendEx("return 1");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx(
				"echo \"[$(date \"+%Y-%m-%d %H:%M:%S\")] [localhost] [$RANDOM_NUM] [$CUR_SERVICE_NAME] start service($pid) by $CUR_USER_NAME successfully\"  >> \"$SERVICE_LOG_2_FILE\"");

		appendLine();
		appendEx("echo_success");
		// The pid file is written only after a confirmed start. status_service later uses it to
		// tell "dead but pid file exists" from a clean stop.
		appendEx("if [ ! -f \"$SERVICE_PID_FILE\" ]");
		appendEx("then");
		tabNum++;
		appendEx("touch \"$SERVICE_PID_FILE\"");
		appendEx("if [ \"$DIST_OS\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("chown $OWNER_NAME.$GROUP_NAME \"$SERVICE_PID_FILE\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("chown $OWNER_NAME:$GROUP_NAME \"$SERVICE_PID_FILE\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");
		appendEx("echo $pid > \"$SERVICE_PID_FILE\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("echo_failure");
		appendEx("cat \"$SERVICE_LOG_FILE\"");

		tabNum--;
		appendEx("fi");

		appendLine();
		// Removes the temporary command file used by the root csh path.
		appendEx("if [ \"$DIST_SHELL\" = \"csh\" ]");
		appendEx("then");
		tabNum++;
		appendEx("rm -f \"$SHELL_SCRIPT_TMP_FILE\"");
		tabNum--;
		appendEx("fi");

		appendLine();
		appendEx("return $RETURN_CODE");
		tabNum--;
		appendEx("}");
		appendLine();
	}

	/**
	 * Emits stop_service. It returns 0 when nothing runs, refuses with 1 when a non-root caller
	 * does not own the process, and otherwise runs kill_cur_prog with its output in the service
	 * log, removing the pid file only on success.
	 */
	private void createStopPart() {
		appendEx("stop_service() {");
		tabNum++;
		appendEx("get_pid");
		appendEx("if [ \"x$pid\" = \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"$CUR_SERVICE_NAME service is stopped.\"");
		appendEx("return 0");
		tabNum--;
		appendEx("fi");

		appendLine();
		appendEx("get_pid_user");
		// Both sides use [ ] with &&, so the ownership test is skipped entirely for root.
		appendEx("if [ \"$CUR_USER_NAME\" != \"root\" ] && [ \"$CUR_PROG_USER_NAME\" != \"$CUR_USER_NAME\" ]");
		appendEx("then");
		tabNum++;
		appendEx(
				"echo \"The process is not current user's, please change $CUR_PROG_USER_NAME or root to stop the process.\"");
		appendEx("return 1");
		tabNum--;
		appendEx("fi");

		appendLine();
		appendEx("if [ ! -f \"$SERVICE_LOG_FILE\" ]");
		appendEx("then");
		tabNum++;
		appendEx("touch \"$SERVICE_LOG_FILE\"");
		appendEx("if [ \"$DIST_OS\" = \"AIX\" ]");
		appendEx("then");
		tabNum++;
		appendEx("chown $OWNER_NAME.$GROUP_NAME \"$SERVICE_LOG_FILE\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("chown $OWNER_NAME:$GROUP_NAME \"$SERVICE_LOG_FILE\"");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");

		appendLine();
		appendEx("echo $ECHOOPT \"Stopping $CUR_SERVICE_NAME: $ECHOOPTC\"");
		appendEx("kill_cur_prog > \"$SERVICE_LOG_FILE\" 2>&1");
		appendLine();
		// Takes kill_cur_prog's return value, because the redirected call is the last command
		// before it.
		appendEx("RETURN_CODE=$?");
		appendEx("if [ $RETURN_CODE -eq 0 ]");
		appendEx("then");
		tabNum++;
		appendEx("echo_success");
		appendEx("rm -f \"$SERVICE_PID_FILE\"");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("echo_failure");
		appendEx("cat \"$SERVICE_LOG_FILE\"");
		tabNum--;
		appendEx("fi");

		appendEx("return $RETURN_CODE");
		tabNum--;
		appendEx("}");
		appendLine();
	}

	/**
	 * Emits restart_service, condrestart_service and status_service. Status follows the LSB codes:
	 * 0 running, 1 dead with a pid file, 3 stopped.
	 */
	private void createOtherFuncPart(int serviceType) {
		appendEx("restart_service() {");
		tabNum++;
		appendEx("stop_service");
		// Only the instance forwards its first argument, such as mount, from restart to start.
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("if [ \"x$1\" = \"x\" ]");
			appendEx("then");
			tabNum++;
			appendEx("start_service");
			tabNum--;
			appendEx("else");
			tabNum++;
			appendEx("start_service \"$1\"");
			tabNum--;
			appendEx("fi");
		} else {
			appendEx("start_service");
		}
		tabNum--;
		appendEx("}");
		appendLine();

		// Restarts only when a process is found, returning 1 otherwise.
		appendEx("condrestart_service() {");
		tabNum++;
		appendEx("get_pid");
		appendEx("if [ \"x$pid\" != \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("restart_service");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("echo \"$CUR_SERVICE_NAME service is not running.\"");
		appendEx("return 1");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("}");
		appendLine();

		appendEx("status_service() {");
		tabNum++;
		appendEx("get_pid");
		appendEx("if [ \"x$pid\" != \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"$CUR_SERVICE_NAME (pid $pid) is running.\"");
		appendEx("return 0");
		tabNum--;
		appendEx("fi");

		appendLine();
		// A pid file left behind with a value while no process matches means the service died
		// without stop_service removing the file.
		appendEx("if [ -f \"$SERVICE_PID_FILE\" ]");
		appendEx("then");
		tabNum++;
		appendEx("read pid < \"$SERVICE_PID_FILE\"");
		appendEx("if [ \"x$pid\" != \"x\" ]");
		appendEx("then");
		tabNum++;
		appendEx("echo \"$CUR_SERVICE_NAME dead but pid file exists\"");
		appendEx("return 1");
		tabNum--;
		appendEx("fi");
		tabNum--;
		appendEx("fi");

		appendEx("echo \"$CUR_SERVICE_NAME is stopped\"");
		appendEx("return 3");
		tabNum--;
		appendEx("}");
		appendLine();
	}

	/**
	 * Emits the top-level code that runs when the script executes. A disabled service answers only
	 * status and exits 0 for every other command; otherwise the first argument picks the function
	 * to call.
	 */
	private void createServiceEndPart(int serviceType) {
		appendEx("if [ \"$IS_DISABLED\" = \"true\" ]");
		appendEx("then");
		tabNum++;
		appendEx("if [ \"$1\" = \"status\" ]");
		appendEx("then");
		tabNum++;
		appendEx("status_service");
		tabNum--;
		appendEx("else");
		tabNum++;
		appendEx("echo \"$CUR_SERVICE_NAME is disabled\"");
		tabNum--;
		appendEx("fi");
		appendEx("exit 0");
		tabNum--;
		appendEx("fi");
		appendLine();

		appendEx("# See how we were called.");
		appendEx("case \"$1\" in");
		tabNum++;
		appendEx("start)");
		tabNum++;
		// The instance accepts a second argument: "mount", or the literal dm_db_mount_flag when
		// the environment variable dm_db_mount_flag equals mount, starts in mount mode; anything
		// else starts normally.
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("if [ \"x$2\" != \"x\" ]");
			appendEx("then");
			tabNum++;
			appendEx("if [ \"$2\" = \"mount\" ]");
			appendEx("then");
			tabNum++;
			appendEx("start_service \"mount\"");
			tabNum--;
			appendEx("elif [ \"$2\" = \"dm_db_mount_flag\" -a \"x$dm_db_mount_flag\" = \"xmount\" ]");
			appendEx("then");
			tabNum++;
			appendEx("start_service \"mount\"");
			tabNum--;
			appendEx("else");
			tabNum++;
			appendEx("start_service");
			tabNum--;
			appendEx("fi");
			tabNum--;
			appendEx("else");
			tabNum++;
			appendEx("start_service");
			tabNum--;
			appendEx("fi");
		} else {
			appendEx("start_service");
		}
		appendEx(";;");
		tabNum--;

		appendEx("stop)");
		tabNum++;
		appendEx("stop_service");
		appendEx(";;");
		tabNum--;
		appendEx("status)");
		tabNum++;
		appendEx("status_service");
		appendEx(";;");
		tabNum--;
		appendEx("restart)");
		tabNum++;
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("if [ \"x$2\" != \"x\" ]");
			appendEx("then");
			tabNum++;
			appendEx("if [ \"$2\" = \"mount\" ]");
			appendEx("then");
			tabNum++;
			appendEx("restart_service \"mount\"");
			tabNum--;
			appendEx("elif [ \"$2\" = \"dm_db_mount_flag\" -a \"x$dm_db_mount_flag\" = \"xmount\" ]");
			appendEx("then");
			tabNum++;
			appendEx("restart_service \"mount\"");
			tabNum--;
			appendEx("else");
			tabNum++;
			appendEx("restart_service");
			tabNum--;
			appendEx("fi");
			tabNum--;
			appendEx("else");
			tabNum++;
			appendEx("restart_service");
			tabNum--;
			appendEx("fi");
		} else {
			appendEx("restart_service");
		}
		appendEx(";;");
		tabNum--;
		// has_dcr_ini exists only for the instance and reports through its exit code whether a
		// real DCR path is configured.
		if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
			appendEx("has_dcr_ini)");
			tabNum++;
			appendEx("if [ \"x$DCR_INI_PARAM\" != \"x\" ]");
			appendEx("then");
			tabNum++;
			appendEx("exit 0");
			tabNum--;
			appendEx("else");
			tabNum++;
			appendEx("exit 1");
			tabNum--;
			appendEx("fi");
			appendEx(";;");
			tabNum--;
		}
		appendEx("desc)");
		tabNum++;
		appendEx("show_desc");
		appendEx(";;");
		tabNum--;
		appendEx("condrestart)");
		tabNum++;
		appendEx("condrestart_service");
		appendEx(";;");
		tabNum--;
		appendEx("*)");
		tabNum++;
		appendEx("echo \"Usage: $0 {start|stop|status|condrestart|restart}\"");
		appendEx("exit 1");
		appendEx(";;");
		tabNum--;
		tabNum--;
		appendEx("esac");
		appendLine();
		// Exits with the status of the function that the case branch ran, so callers see the
		// return codes of start, stop, status and the rest.
		appendEx("exit $?");
		appendLine();
	}

	/**
	 * Emits one launch line. isCsh picks ">&" redirection over "> file 2>&1", and hasStartupParam
	 * picks an eval exec form that re-parses the escaped quotes inside STARTUP_PARAMS. For
	 * example, STARTUP_PARAMS of PATH="/h/w.ini" reaches the program as PATH=/h/w.ini. AMON and
	 * JMON add SERVICE_TYPE_NAME, and the instance adds -noconsole plus the start mode.
	 */
	private void getStartupCmd(boolean isCsh, int serviceType, boolean hasStartupParam) {
		if (isCsh) {
			if (!hasStartupParam) {
				if ((serviceType == ServiceConstant.DM_SVC_TYPE_AMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_JMON)) {
					appendEx("\"$EXEC_PROG_FULL_PATH\" \"$SERVICE_TYPE_NAME\" >& \"$SERVICE_LOG_FILE\" &");
				} else if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
					appendEx("\"$EXEC_PROG_FULL_PATH\" -noconsole $TMP_START_MODE >& \"$SERVICE_LOG_FILE\" &");
				} else {
					appendEx("\"$EXEC_PROG_FULL_PATH\" >& \"$SERVICE_LOG_FILE\" &");
				}
			} else {
				if ((serviceType == ServiceConstant.DM_SVC_TYPE_AMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_JMON)) {
					appendEx(
							"eval exec \"\\\"$EXEC_PROG_FULL_PATH\\\"\" \"$SERVICE_TYPE_NAME\" \"$STARTUP_PARAMS\" >& \"$SERVICE_LOG_FILE\" &");
				} else if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
					appendEx(
							"eval exec \"\\\"$EXEC_PROG_FULL_PATH\\\"\" \"$STARTUP_PARAMS\" -noconsole $TMP_START_MODE >& \"$SERVICE_LOG_FILE\" &");
				} else {
					appendEx(
							"eval exec \"\\\"$EXEC_PROG_FULL_PATH\\\"\" \"$STARTUP_PARAMS\" >& \"$SERVICE_LOG_FILE\" &");
				}
			}
		} else {
			// The non-csh lines use the two-argument appendEx, since they are also emitted inside
			// the su here-documents.
			if (!hasStartupParam) {
				if ((serviceType == ServiceConstant.DM_SVC_TYPE_AMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_JMON)) {
					appendEx("\"$EXEC_PROG_FULL_PATH\" \"$SERVICE_TYPE_NAME\" > \"$SERVICE_LOG_FILE\" 2>&1 &", true);
				} else if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
					appendEx("\"$EXEC_PROG_FULL_PATH\" -noconsole $TMP_START_MODE > \"$SERVICE_LOG_FILE\" 2>&1 &", true);
				} else {
					appendEx("\"$EXEC_PROG_FULL_PATH\" > \"$SERVICE_LOG_FILE\" 2>&1 &", true);
				}
			} else {
				if ((serviceType == ServiceConstant.DM_SVC_TYPE_AMON) || (serviceType == ServiceConstant.DM_SVC_TYPE_JMON)) {
					appendEx(
							"eval exec \"\\\"$EXEC_PROG_FULL_PATH\\\"\" \"$SERVICE_TYPE_NAME\" \"$STARTUP_PARAMS\" > \"$SERVICE_LOG_FILE\" 2>&1 &",
							true);
				} else if (serviceType == ServiceConstant.DM_SVC_TYPE_INSTANCE) {
					appendEx(
							"eval exec \"\\\"$EXEC_PROG_FULL_PATH\\\"\" \"$STARTUP_PARAMS\" -noconsole $TMP_START_MODE > \"$SERVICE_LOG_FILE\" 2>&1 &",
							true);
				} else {
					appendEx(
							"eval exec \"\\\"$EXEC_PROG_FULL_PATH\\\"\" \"$STARTUP_PARAMS\" > \"$SERVICE_LOG_FILE\" 2>&1 &",
							true);
				}
			}
		}
	}

	/**
	 * Writes sample scripts for service type codes 1 to 18, skipping 4, 5 and 6 when Globals.DM8
	 * is true and always dropping 8.
	 */
	public static void main(String[] args) throws IOException {
		File outDirFile = new File("c:/test/service_files/c");
		outDirFile.mkdirs();
		List<Integer> serviceTypeList = new ArrayList<Integer>();
		for (int i = 1; i <= 18; i++) {
			if (Globals.DM8) {
				if ((i == 6) || (i == 5) || (i == 4)) {
					continue;
				}
			}
			serviceTypeList.add(i);
		}
		// Integer.valueOf makes this remove the element equal to 8 instead of the element at index
		// 8.
		serviceTypeList.remove(Integer.valueOf(8));
		createPlatformAllServiceScript(serviceTypeList.toArray(new Integer[0]), outDirFile);
	}

	/**
	 * Names each file after the type's service name prefix and skips types whose prefix is empty.
	 * Because the try encloses the loop, the first IOException is printed and stops the remaining
	 * types.
	 */
	private static void createPlatformAllServiceScript(Integer[] serviceTypeArr, File outDirFile) {
		try {
			for (int serviceType : serviceTypeArr) {
				String serviceName = ServiceTypeUtil.getOsServiceNamePrefix(serviceType);
				if (StringUtil.isEmpty(serviceName)) {
					continue;
				}
				File file = new File(outDirFile, serviceName);
				LinuxServiceShellWriter serviceFileCreater = new LinuxServiceShellWriter(serviceType);
				FileUtil.writeText(file, serviceFileCreater.getScriptContent(), "UTF-8");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
