/*
 * Translates between the several identities of each service: executable names, OS service names,
 * integer type codes, localized descriptions, ini file names and fixed comment strings, plus
 * parameter key names whose spelling depends on the OS. The name and file lookups all pivot on the
 * private type codes, so a name is first turned into a code by getServiceType or
 * getOsServiceTypeByName and then passed to the other lookups. The codes cover 1 to 18 except 8.
 * The name lookups throw RuntimeException for any other code, while the ini and comment lookups
 * return an empty string.
 */
package com.norrolix.tool.util;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.constant.ServiceConstant;

import java.util.Locale;

public class ServiceTypeUtil {
	/**
	 * These type codes are shared by every lookup here. Each must stay distinct, because
	 * getDmServiceCommentInfo uses them as switch labels, and those must be distinct compile-time
	 * constants.
	 */
	private static final int DMAMON = 1;
	private static final int DMJMON = 2; 
	private static final int DMIMON = 3;
	private static final int DMAP = 14;
	private static final int DMSERVER = 7;
	private static final int DMWATCH = 4;
	private static final int DMWMON = 5;
	private static final int DMRWW = 6;
	private static final int DMWATCHER = 9;
	private static final int DMMONITOR = 10;
	private static final int DMDCS = 16;
	private static final int DMDRS = 17;
	private static final int DMDRAS = 18;
	private static final int DMCSS = 11;
	private static final int DMCSSM = 12;
	private static final int DMASMSVR = 13;
	private static final int DMDSS = 15;
	

	public ServiceTypeUtil() {
	}

	public static int getServiceType(String exeName) 
	{
		// Matching ignores case through lowercasing, so a null name throws NullPointerException at
		// this point.
		exeName = exeName.toLowerCase();

		if (exeName.equals("dmamon")) {
			return DMAMON;
		} else if (exeName.equals("dmap")) {
			return DMAP;
		} else if (exeName.equals("dmasmsvr")) {
			return DMASMSVR;
		} else if (exeName.equals("dmcss")) {
			return DMCSS;
		} else if (exeName.equals("dmcssm")) {
			return DMCSSM;
		} else if (exeName.equals("dmserver")) {
			return DMSERVER;
		} else if (exeName.equals("database")) {
			return DMSERVER;
		} else if (exeName.equals("dmimon")) {
			return DMIMON;
		} else if (exeName.equals("dmjmon")) {
			return DMJMON;
		} else if (exeName.equals("dmmonitor")) {
			return DMMONITOR;
		} else if (exeName.equals("dmrww")) {
			return DMRWW;
		} else if (exeName.equals("dmwatch")) {
			return DMWATCH;
		} else if (exeName.equals("dmwatcher")) {
			return DMWATCHER;
		} else if (exeName.equals("dmwmon")) {
			return DMWMON;
		} else if(exeName.equals("dmdss")) {
			return DMDSS;
		} else if(exeName.equals("dmdcs")){
			return DMDCS;
		} else if(exeName.equals("dmdrs")){
			return DMDRS;
		}else if(exeName.equals("dmdras")){
			return DMDRAS;
		}

		// An unrecognized name yields ServiceConstant.DM_SVC_TYPE_UNKNOW instead of an exception,
		// unlike the reverse lookups below.
		return ServiceConstant.DM_SVC_TYPE_UNKNOW;
	}

	public static int getOsServiceTypeByName(String serviceName) 
	{
		// Matching is case-sensitive. Most names are tested as prefixes, so any suffix is accepted
		// (DmServiceABC gives 7), while the job, audit, instance monitor and AP names must match
		// exactly. None of these prefixes is a prefix of another, so the order of the tests does
		// not change the result.
		if (serviceName.startsWith("DmService")) {
			return DMSERVER;
		} else if (serviceName.equals("DmJobMonitorService")) {
			return DMJMON;
		} else if (serviceName.equals("DmAuditMonitorService")) {
			return DMAMON;
		} else if (serviceName.equals("DmInstanceMonitorService")) {
			return DMIMON;
		} else if (serviceName.equals("DmAPService")) {
			return DMAP;
		} else if (serviceName.startsWith("DmWatchService")) {
			return DMWATCH;
		} else if (serviceName.startsWith("DmWatchMonitorService")) {
			return DMWMON;
		} else if (serviceName.startsWith("DmRWWatchService")) {
			return DMRWW;
		} else if (serviceName.startsWith("DmWatcherService")) {
			return DMWATCHER;
		} else if (serviceName.startsWith("DmMonitorService")) {
			return DMMONITOR;
		} else if (serviceName.startsWith("DmCSSService")) {
			return DMCSS;
		} else if (serviceName.startsWith("DmCSSMonitorService")) {
			return DMCSSM;
		} else if (serviceName.startsWith("DmASMSvrService")) {
			return DMASMSVR;
		} else if(serviceName.startsWith("DmDCSService")){
			return DMDCS;
		} else if(serviceName.startsWith("DmDRSService")){
			return DMDRS;
		} else if(serviceName.startsWith("DmDRASService")){
			return DMDRAS;
		} else if(serviceName.startsWith("DmDSSService")) {
			return DMDSS;
		}
		return ServiceConstant.DM_SVC_TYPE_UNKNOW;
	}

	/**
	 * Each code maps to the exact string that getOsServiceTypeByName tests for it, so passing the
	 * result back to that method yields the same code.
	 */
	public static String getOsServiceNamePrefix(int osServiceType) 
	{
		if(osServiceType == DMAMON){
			return "DmAuditMonitorService";
		}else if(osServiceType == DMJMON){
			return "DmJobMonitorService";
		}else if(osServiceType == DMIMON){
			return "DmInstanceMonitorService";
		}else if(osServiceType == DMAP){
			return "DmAPService";
		}else if(osServiceType == DMSERVER){
			return "DmService";
		}else if(osServiceType == DMWATCH){
			return "DmWatchService";
		}else if(osServiceType == DMWMON){
			return "DmWatchMonitorService";
		}else if(osServiceType == DMRWW){
			return "DmRWWatchService";
		}else if(osServiceType == DMWATCHER){
			return "DmWatcherService";
		}else if(osServiceType == DMMONITOR){
			return "DmMonitorService";
		}else if(osServiceType == DMCSS){
			return "DmCSSService";
		}else if(osServiceType == DMCSSM){
			return "DmCSSMonitorService";
		}else if(osServiceType == DMASMSVR){
			return "DmASMSvrService";
		}else if(osServiceType == DMDSS){
			return "DmDSSService";
		}else if(osServiceType == DMDCS){
			return "DmDCSService";
		}else if(osServiceType == DMDRS) {
			return "DmDRSService";
		}else if(osServiceType == DMDRAS) {
			return "DmDRASService";
		}
		// Any code outside the 17 constants reaches this throw, with the code appended to the
		// localized message.
		throw new RuntimeException(Messages.getMessage("error.service_type")+osServiceType);
	}
	
	public static String getOsServiceTypeName(int osServiceType) {
		// Defaults to the localized description.
		return getOsServiceTypeName(osServiceType, true);
	}
	
	public static String getOsServiceTypeName(int osServiceType,boolean i18n) 
	{
		
		Locale locale = null;
		// With i18n true, the locale stays null and the choice of language is left to Messages.
		// With false, the text is pinned to en_US.
		if(!i18n){
			locale = new Locale("en","US");
		}
		
		if(osServiceType == DMAMON){
			return Messages.getMessage("dmauditmonitor.desc", locale);
		}else if(osServiceType == DMJMON){
			return Messages.getMessage("dmjobmonitor.desc", locale);
		}else if(osServiceType == DMIMON){
			return Messages.getMessage("dminstancemonitor.desc", locale);
		}else if(osServiceType == DMAP){
			return Messages.getMessage("dmapservice.desc", locale);
		}else if(osServiceType == DMSERVER){
			// The server type uses a viewer message key here, unlike the .desc keys of the other
			// types.
			return Messages.getMessage("ServiceViewer.OsServiceTableViewer.Desc", locale);
		}else if(osServiceType == DMWATCH){
			return Messages.getMessage("dmwatchservice.desc", locale);
		}else if(osServiceType == DMWMON){
			return Messages.getMessage("dmwatchmonitor.desc", locale);
		}else if(osServiceType == DMRWW){
			return Messages.getMessage("dmrwwatchservice.desc", locale);
		}else if(osServiceType == DMWATCHER){
			return Messages.getMessage("dmwatcherservice.desc", locale);
		}else if(osServiceType == DMMONITOR){
			return Messages.getMessage("dmmonitorservice.desc", locale);
		}else if(osServiceType == DMCSS){
			return Messages.getMessage("dmcssservice.desc", locale);
		}else if(osServiceType == DMCSSM){
			return Messages.getMessage("dmcssmservice.desc", locale);
		}else if(osServiceType == DMASMSVR){
			return Messages.getMessage("dmasmsvrservice.desc", locale);
		}else if(osServiceType == DMDCS) {
			return Messages.getMessage("dmdcsservice.desc", locale);
		}else if(osServiceType == DMDRS) {
			return Messages.getMessage("dmdrsservice.desc", locale);
		}else if(osServiceType == DMDRAS) {
			return Messages.getMessage("dmdrasservice.desc", locale);
		}else if(osServiceType == DMDSS) {
			return Messages.getMessage("dmdssservice.desc", locale);
		}
		throw new RuntimeException(Messages.getMessage("error.service_type")+osServiceType);
	}
	
	public static String getOsServiceExeName(int osServiceType,boolean isRealExe) 
	{
		if(osServiceType == DMAMON){
			return "dmamon";
		}else if(osServiceType == DMJMON){
			return "dmjmon";
		}else if(osServiceType == DMIMON){
			return "dmimon";
		}else if(osServiceType == DMAP){
			return "dmap";
		}else if(osServiceType == DMSERVER){
			// isRealExe picks between the actual executable name dmserver and the alias database,
			// which getServiceType also accepts.
			if(isRealExe){
				return "dmserver";
			}else{
				return "database";
			}
		}else if(osServiceType == DMWATCH){
			return "dmwatch";
		}else if(osServiceType == DMWMON){
			return "dmwmon";
		}else if(osServiceType == DMRWW){
			return "dmrww";
		}else if(osServiceType == DMWATCHER){
			return "dmwatcher";
		}else if(osServiceType == DMMONITOR){
			return "dmmonitor";
		}else if(osServiceType == DMCSS){
			return "dmcss";
		}else if(osServiceType == DMCSSM){
			return "dmcssm";
		}else if(osServiceType == DMASMSVR){
			return "dmasmsvr";
		}else if(osServiceType == DMDCS) {
			return "dmdcs";
		}else if(osServiceType == DMDRS) {
			return "dmdrs";
		}else if(osServiceType == DMDRAS) {
			return "dmdras";
		} else if(osServiceType == DMDSS) {
			return "dmdss";
		}
		throw new RuntimeException(Messages.getMessage("error.service_type")+osServiceType);
	}
	

    public static String getIniFileNameByServiceType(int osServiceType)
    {
    	// Only 13 of the 17 codes have an ini file. The job monitor, instance monitor, AP and DCS
    	// codes, like any unknown code, fall through to an empty string instead of throwing.
    	if(osServiceType == DMAMON){
			return "dmamon.ini";
		}else if(osServiceType == DMWATCH){
			return "dmwatch.ini";
		}else if(osServiceType == DMWMON){
			return "dmwmon.ini";
		}else if(osServiceType == DMRWW){
			return "dmrww.ini";
		}else if(osServiceType == DMSERVER){
			return "dm.ini";
		}else if(osServiceType == DMWATCHER){
			return "dmwatcher.ini";
		}else if(osServiceType == DMMONITOR){
			return "dmmonitor.ini";
		}else if(osServiceType == DMCSS){
			// CSS and ASM server both read dmdcr.ini, and getServiceParamDCRPathStr likewise
			// treats these two types apart from the rest.
			return "dmdcr.ini";
		}else if(osServiceType == DMCSSM){
			return "dmcssm.ini";
		}else if(osServiceType == DMASMSVR){
			return "dmdcr.ini";
		}else if(osServiceType == DMDRS) {
			return "drs.ini";
		}else if(osServiceType == DMDRAS) {
			return "dras.ini";
		}else if(osServiceType == DMDSS) {
			return "dss.ini";
		}
		return "";
    }
    
    public static String getServiceParamUSERIDStr()
    {
    	// Each parameter key has two spellings chosen by SystemUtil.getOS(): a return of 1 gives
    	// the first and any other value the second. The two are not simply case variants (userid
    	// versus USER_ID), and the OS is queried on every call.
    	if(SystemUtil.getOS() == 1){
    		return "userid";
    	}
    	return "USER_ID";
    }
    
    public static String getServiceParamIniPathStr()
    {
    	if(SystemUtil.getOS() == 1){
    		return "path";
    	}
    	return "INI_PATH";
    }
    
    public static String getServiceParamSSLPathStr()
    {
    	if(SystemUtil.getOS() == 1){
    		return "sslpath";
    	}
    	return "SSL_PATH";
    }
    
    public static String getServiceParamSSLPwdStr()
    {
    	if(SystemUtil.getOS() == 1){
    		return "sslpwd";
    	}
    	return "SSL_PWD";
    }
    
    public static String getServiceParamDisabledStr()
    {
    	if(SystemUtil.getOS() == 1){
    		return "disabled";
    	}
    	return "IS_DISABLED";
    }
    
    public static String getServiceParamStartModeStr()
    {
    	if(SystemUtil.getOS() == 1){
    		// Under OS 1 this key is model, not a lowercase form of START_MODE.
    		return "model";
    	}
    	return "START_MODE";
    }
    
    public static String getServiceParamDCRPathStr(int serviceType)
	{
		// Only this key also depends on the service type. Under OS 1, the ASM server and CSS types
		// use path, the same key getServiceParamIniPathStr returns there, and every other type
		// uses dcr_ini_path. Any other OS value returns DCR_INI_PATH whatever the type.
		if (SystemUtil.getOS() == 1) {
			if (serviceType == DMASMSVR) {
				return "path";
			} else if (serviceType == DMCSS) {
				return "path";
			} else {
				return "dcr_ini_path";
			}
		}
		return "DCR_INI_PATH";
	}
    
    public static String getServiceParamDfsPathStr()
	{
    	if(SystemUtil.getOS() == 1){
    		return "dfs_ini_path";
    	}
    	return "DFS_INI_PATH";
	}
    
    public static String getServiceParamDmapPathStr()
	{
    	if(SystemUtil.getOS() == 1){
    		return "dmap_ini_path";
    	}
    	return "DMAP_INI_PATH";
	}
    
    public static String getServiceParamServerStr()
    {
    	if(SystemUtil.getOS() == 1){
    		return "server";
    	}
    	return "SERVER";
    }
    
    public static String getDmServiceCommentInfo(int serviceType){
    	String str = "";
    	// Every one of the 17 codes has a case, and any other value leaves str as the empty
    	// string.
    	switch(serviceType){
	case DMAMON:
		str = "Norrolix Real Audit Monitor Service";
		break;
	case DMJMON:
		str = "Norrolix Job Monitor Service";
		break;
	case DMIMON:
		str = "Norrolix Instance Monitor Service";
		break;
	case DMAP:
		str = "Norrolix Assistant Plug-In Service";
		break;
	case DMSERVER:
		str = "Norrolix Database Service";
		break;
	case DMWATCH:
		str = "Norrolix Data Watch Service";
		break;
	case DMWMON:
		str = "Norrolix Data Watch Monitor Service";
		break;
	case DMRWW:
		str = "Norrolix R/W Watch Service";
		break;
	case DMWATCHER:
		str = "Norrolix Watcher Service";
		break;
	case DMMONITOR:
		str = "Norrolix Monitor Service";
		break;
	case DMCSS:
		str = "Norrolix CSS Service";
		break;
	case DMCSSM:
		str = "Norrolix CSS Monitor Service";
		break;
	case DMASMSVR:
		str = "Norrolix ASM Server Service";
		break;
	case DMDSS:
		str = "Norrolix DSS Service";
		break;
	case DMDCS:
		str = "Norrolix DCS Service";
		break;
	case DMDRS:
		str = "Norrolix DRS Service";
		break;
	case DMDRAS:
		str = "Norrolix DRAS Service";
		break;
			}
    	return str;
    }
    
}
