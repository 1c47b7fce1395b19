// Stand-in for the maker's common library class com.norrolix.common.osservice.dm.DmOsServiceTypeUtil (not available here): the members this project calls.
package com.norrolix.common.osservice.dm;

import java.util.Locale;

/**
 * Maps OS service names to service type strings ("DB", "AMON", "ASM", ...) and types to a
 * description text.
 */
public class DmOsServiceTypeUtil {

	/**
	 * Rows of {name prefix, type, English description, Chinese description}. A row whose prefix
	 * ends with "Service" and has no instance part (the four single services) must match exactly.
	 * Longer prefixes come before shorter ones that they start with.
	 */
	private static final String[][] TYPES = {
		{ "DmAuditMonitorService", "AMON", "Audit monitor service", "审计监视服务" },
		{ "DmJobMonitorService", "JMON", "Job monitor service", "作业监视服务" },
		{ "DmInstanceMonitorService", "IMON", "Instance monitor service", "实例监视服务" },
		{ "DmAPService", "AP", "Database assistant plug-in service", "数据库辅助插件服务" },
		{ "DmWatchMonitorService", "WMON", "Watch monitor service", "守护监视服务" },
		{ "DmWatchService", "WATCH", "Watch service", "守护服务" },
		{ "DmRWWatchService", "RWW", "Read-write watch service", "读写分离守护服务" },
		{ "DmWatcherService", "WATCHER", "Watcher service", "守护进程服务" },
		{ "DmMonitorService", "MONITOR", "Monitor service", "监视器服务" },
		{ "DmCSSMonitorService", "CSSM", "CSS monitor service", "CSS监视器服务" },
		{ "DmCSSService", "CSS", "Cluster synchronization service", "集群同步服务" },
		{ "DmASMSvrmService", "ASMM", "ASM mirror server service", "ASM镜像服务器服务" },
		{ "DmASMSvrService", "ASM", "ASM server service", "ASM服务器服务" },
		{ "DmGroupMonitorService", "GMON", "Group monitor service", "组监视服务" },
		{ "DmDCSService", "DCS", "DCS service", "DCS服务" },
		{ "DmDRSService", "DRS", "DRS service", "DRS服务" },
		{ "DmDRASService", "DRAS", "DRAS service", "DRAS服务" },
		{ "DmDSSService", "DSS", "DSS service", "DSS服务" },
		{ "DmService", "DB", "Database instance service", "数据库实例服务" },
	};

	/** Names that carry no instance part and must match whole. */
	private static final int EXACT_ROWS = 4;

	/**
	 * Returns the service type for an OS service name, or "" when the name is no known service.
	 */
	public static String getOsServiceTypeByName(String serviceName) {
		if (serviceName == null) {
			return "";
		}
		for (int i = 0; i < TYPES.length; i++) {
			String prefix = TYPES[i][0];
			if (i < EXACT_ROWS ? serviceName.equals(prefix) : serviceName.startsWith(prefix)) {
				return TYPES[i][1];
			}
		}
		return "";
	}

	/**
	 * Returns the description of a service type in the language of the locale (Chinese for a zh
	 * locale, English otherwise), or "" for an unknown type.
	 */
	public static String getDmOsServiceDesc(String serviceType, Locale locale) {
		boolean zh = locale != null && "zh".equals(locale.getLanguage());
		for (String[] row : TYPES) {
			if (Typeable.equals(serviceType, row[1])) {
				return zh ? row[3] : row[2];
			}
		}
		return "";
	}
}
