/*
 * String and int constants naming executables, argument keys, registered service names, type codes
 * and ini files, plus a few file, directory and systemd target names. The groups line up by name
 * stem: AMON appears as the program dmamon, the name DmAuditMonitorService, type code 1 and the
 * file dmamon.ini. They do not cover the same stems one for one, so check that a stem exists in a
 * group before relying on it.
 */
package com.norrolix.tool.constant;

public class ServiceConstant {
	
	/**
	 * Values are lowercase, and DM_SVC_CAT_DB_EXE is the only one whose value does not start with
	 * dm.
	 */
	public static final String DM_SVC_CAT_DB_EXE = "database";
	public static final String DM_SVC_CAT_AMON_EXE = "dmamon";
	public static final String DM_SVC_CAT_JMON_EXE = "dmjmon";
	public static final String DM_SVC_CAT_IMON_EXE = "dmimon";
	public static final String DM_SVC_CAT_WATCH_EXE = "dmwatch";
	public static final String DM_SVC_CAT_RWWATCH_EXE = "dmrww";
	public static final String DM_SVC_CAT_WMON_EXE = "dmwmon";
	public static final String DM_SVC_CAT_WATCHER_EXE = "dmwatcher";
	public static final String DM_SVC_CAT_MONITOR_EXE = "dmmonitor";
	public static final String DM_SVC_CAT_DMSERVER_EXE = "dmserver";
	public static final String DM_SVC_CAT_CSS_EXE = "dmcss";
	public static final String DM_SVC_CAT_CSSM_EXE = "dmcssm";
	public static final String DM_SVC_CAT_ASMSVR_EXE = "dmasmsvr";
	public static final String DM_SVC_CAT_AP_EXE = "dmap";
	public static final String DM_SVC_CAT_DSS_EXE = "dmdss";
	public static final String DM_SVC_CAT_DCS_EXE = "dmdcs";
	public static final String DM_SVC_CAT_DRS_EXE = "dmdrs";
	public static final String DM_SVC_CAT_DRAS_EXE = "dmdras";
	
	/**
	 * Keys in this group are plain words, except DM_SVC_CAT_NO_CONSOLE, whose value has a leading
	 * hyphen like a command-line switch.
	 */
	public static final String DM_SVC_CAT_PATH = "path";
	public static final String DM_SVC_CAT_INI_PATH = "ini_path";
	public static final String DM_SVC_CAT_DCR_INI = "dcr_ini";
	public static final String DM_SVC_CAT_DFS_INI = "dfs_ini";
	public static final String DM_SVC_CAT_MOUNT = "mount";
	public static final String DM_SVC_CAT_NO_CONSOLE = "-noconsole";
	public static final String DM_SVC_CAT_SERVER = "server";
	
	/**
	 * DM_SVC_EXE carries the .exe extension; the service names after it are mixed-case, and each
	 * starts with Dm and ends with Service.
	 */
	public static final String DM_SVC_EXE = "dmsvc.exe";
	public static final String DM_SVC_DB_NAME = "DmService";
	public static final String DM_SVC_AMON_NAME = "DmAuditMonitorService";
	public static final String DM_SVC_JMON_NAME = "DmJobMonitorService";
	public static final String DM_SVC_IMON_NAME = "DmInstanceMonitorService";
	public static final String DM_SVC_WATCH_NAME = "DmWatchService";
	public static final String DM_SVC_WMON_NAME = "DmWatchMonitorService";
	public static final String DM_SVC_RWWATCH_NAME = "DmRWWatchService";
	public static final String DM_SVC_WATCHER_NAME = "DmWatcherService";
	public static final String DM_SVC_MONITOR_NAME = "DmMonitorService";
	public static final String DM_SVC_CSS_NAME = "DmCSSService";
	public static final String DM_SVC_CSSM_NAME = "DmCSSMonitorService";
	public static final String DM_SVC_ASMSVR_NAME = "DmASMSvrService";
	public static final String DM_SVC_AP_NAME = "DmAPService";
	public static final String DM_SVC_DSS_NAME = "DmDSSService";
	public static final String DM_SVC_DCS_NAME = "DmDCSService";
	public static final String DM_SVC_DRS_NAME = "DmDRSService";
	public static final String DM_SVC_DRAS_NAME = "DmDRASService";
	
	/**
	 * Same value as STR_SERVICE_TEMPLATE below; both spell service_template.
	 */
	public static final String DM_SVC_TEMPLATE_DIR_NAME = "service_template";
	
	
	/**
	 * Codes run from 1 to 18 with 8 unused, and -1 marks an unknown type; DM_SVC_TYPE_INSTANCE (7)
	 * has no executable constant of the same stem, and DB and DMSERVER have no code of their own.
	 */
	public static final int DM_SVC_TYPE_UNKNOW = -1;
	public static final int DM_SVC_TYPE_AMON = 1;
	public static final int DM_SVC_TYPE_JMON = 2;
	public static final int DM_SVC_TYPE_IMON = 3;
	public static final int DM_SVC_TYPE_WATCH = 4;
	public static final int DM_SVC_TYPE_WMON = 5;
	public static final int DM_SVC_TYPE_RWWATCH = 6;
	public static final int DM_SVC_TYPE_INSTANCE = 7;
	public static final int DM_SVC_TYPE_WATCHER = 9;
	public static final int DM_SVC_TYPE_MONITOR = 10;
	public static final int DM_SVC_TYPE_CSS = 11;
	public static final int DM_SVC_TYPE_CSSM = 12;
	public static final int DM_SVC_TYPE_ASMSVR = 13;
	public static final int DM_SVC_TYPE_AP = 14;
	public static final int DM_SVC_TYPE_DSS = 15;
	public static final int DM_SVC_TYPE_DCS = 16;
	public static final int DM_SVC_TYPE_DRS = 17;
	public static final int DM_SVC_TYPE_DRAS = 18;
	
	/**
	 * Only some types have an ini name: JMON, IMON and DCS have none here, and the AP stem's file
	 * is under the DMAP constant.
	 */
	public static final String DM_SVC_AMON_INI_FILE_NAME = "dmamon.ini";
	public static final String DM_SVC_WATCH_INI_FILE_NAME = "dmwatch.ini";
	public static final String DM_SVC_WMON_INI_FILE_NAME = "dmwmon.ini";
	public static final String DM_SVC_RWWATCH_INI_FILE_NAME = "dmrww.ini";
	public static final String DM_SVC_DB_INI_FILE_NAME = "dm.ini";
	public static final String DM_SVC_WATCHER_INI_FILE_NAME = "dmwatcher.ini";
	public static final String DM_SVC_MONITOR_INI_FILE_NAME = "dmmonitor.ini";
	/**
	 * CSS and ASMSVR share the file name dmdcr.ini, so a file name alone cannot be mapped back to
	 * one of these two types.
	 */
	public static final String DM_SVC_CSS_INI_FILE_NAME = "dmdcr.ini";
	public static final String DM_SVC_CSSM_INI_FILE_NAME = "dmcssm.ini";
	public static final String DM_SVC_ASMSVR_INI_FILE_NAME = "dmdcr.ini";
	public static final String DM_SVC_DRS_INI_FILE_NAME = "drs.ini";
	public static final String DM_SVC_DRAS_INI_FILE_NAME = "dras.ini";
	public static final String DM_SVC_DSS_INI_FILE_NAME = "dss.ini";
	public static final String DM_SVC_DMAP_INI_FILE_NAME = "dmap.ini";
	
	/**
	 * Fixed file names: an XML config file, and a list file with no extension.
	 */
	public static final String SERVICE_CONFIG_FILE_NAME = "service_config.xml";
	public static final String SERVICE_DESC_FILE_NAME = "service_desc_list";
	public static final String STR_SERVICE_TEMPLATE = "service_template";
	
	
	/**
	 * Same value as SystemConstant.ROOT.
	 */
	public static final String STR_ROOT = "root";

	public static final String NETWORK_TARGET_STR = "network.target";
	public static final String REMOTE_FS_TARGET_STR = "remote-fs.target";
	/**
	 * Equals NETWORK_TARGET_STR and REMOTE_FS_TARGET_STR joined by one space, the space-separated
	 * form a systemd After= line takes.
	 */
	public static final String SYSTEMD_AFTER_DEFAULT = "network.target remote-fs.target";
	
	
	
	
}
