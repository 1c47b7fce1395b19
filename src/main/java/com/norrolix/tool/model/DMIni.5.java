package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

/**
 * Holds the watcher settings as a fixed table. Every entry's text comes from Messages.getMessage
 * when this class is first loaded, so a later locale change does not touch entries already built.
 * The "#data watch" header lives inside the first entry's template, so moving or removing that
 * entry moves or drops the header with it. All entries pass the same category key. Entries whose
 * fourth argument is 4 or 5 pass null in the next two slots, while those with 1 pass numeric
 * strings such as "1024" and "65534". Several templates put a fixed value after the equals sign
 * instead of a %d field, so their line text does not follow the value held by the entry.
 */
public class DMIni {

    //the parameter of dmwatcher
    public static final IniItem[] DM_INI_DMWATCH_PORT = {

            new IniItem("DW_UDP_PORT", "0", Messages.getMessage("dmini.item.dw_udp_port"), 1, "1024", "65534",
                    "\n#data watch\n" +
                            "\t\tDW_UDP_PORT                     = % -10d            #Dmwatch udp port\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 3, ""),

            new IniItem("INST_UDP_PORT", "0", Messages.getMessage("dmini.item.inst_udp_port"), 1, "1024", "65534",
                    "\t\tINST_UDP_PORT                   = % -10d            #Instance udp port\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 3, ""),

            new IniItem("DW_PORT", "0", Messages.getMessage("dmini.item.dw_port"), 1, "1024", "65534",
                    "\t\tDW_PORT            = % -10d            #server watch port\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 3, ""),

            new IniItem("DW_MAX_SVR_WAIT_TIME", "0", Messages.getMessage("dmini.item.dw_max_svr_wait_time"), 1, "0", "65534",
                    "\t\tDW_MAX_SVR_WAIT_TIME            = % -10d            #server max wait time\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("DW_INACTIVE_INTERVAL", "60", Messages.getMessage("dmini.item.dw_inactive_interval"), 1, "0", "1800",
                    "\t\tDW_INACTIVE_INTERVAL            = %-10d                    #Time in seconds that used to determine whether DMWATCHER exist\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("DW_ERROR_TIME", "60", Messages.getMessage("dmini.item.dw_error_time"), 1, "0", "1800",
                    "\t\tDW_ERROR_TIME            = % -10d            #server watch think insertance error time\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("ALTER_MODE_STATUS", "1", Messages.getMessage("dmini.item.alter_mode_status"), 4, null, null,
                    "\t\tALTER_MODE_STATUS            = % -10d            #permit modify server by hand\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("ENABLE_OFFLINE_TS", "1", Messages.getMessage("dmini.item.enable_offline_ts"), 5, null, null,
                    "\t\tENABLE_OFFLINE_TS               = % -10d            #enable offline tablespace status\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 1, ""),

            new IniItem("SESS_FREE_IN_SUSPEND", "60", Messages.getMessage("dmini.item.sess_free_in_suspend"), 1, "0", "1800",
                    "\t\tSESS_FREE_IN_SUSPEND            = % -10d            #time for free all sessions in suspend after archive failed\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 1, ""),

            new IniItem("SUSPEND_WORKER_TIMEOUT", "180", Messages.getMessage("dmini.item.suspend_worker_timeout"), 1, "60", "3600",
                    "\t\tSUSPEND_WORKER_TIMEOUT            = % -10d            #Suspend worker thread timeout in seconds\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 1, ""),

            new IniItem("SUSPENDING_FORBIDDEN", "0", Messages.getMessage("dmini.item.suspending_forbidden"), 4, null, null,
                    "\t\tSUSPENDING_FORBIDDEN            = %-10d            #Suspending thread is forbidden\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 3, ""),

            new IniItem("DW_CONSISTENCY_CHECK", "0", Messages.getMessage("dmini.item.dw_consistency_check"), 4, null, null,
                    "\t\tDW_CONSISTENCY_CHECK            = %-10d            #Whether to check consistency for standby database, 1: yes, 0: no\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("DW_ARCH_SPACE_CHECK", "0", Messages.getMessage("dmini.item.dw_arch_space_check"), 4, null, null,
                    "\t\tDW_ARCH_SPACE_CHECK             = 0                     #Whether to check archive space for standby database, 1: yes, 0: no\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("DW_SUSPEND_TIME", "60", Messages.getMessage("dmini.item.dw_suspend_time"), 1, "0", "86400",
                    "\t\tDW_SUSPEND_TIME                 = 60                    #The duration of SUSPEND status in seconds for async recovery, 0: not check.\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("SUBSCRIBE_BUF_SIZE", "8", Messages.getMessage("dmini.item.subscribe_buf_size"), 1, "2", "256",
                    "\t\tSUBSCRIBE_BUF_SIZE              = 8                     #Buffer size in Mbytes for subscribe log\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("SUBSCRIBE_LOG_THRESHOLD", "256", Messages.getMessage("dmini.item.subscribe_log_threshold"), 1, "0", "2048",
                    "\t\tSUBSCRIBE_LOG_THRESHOLD         = 256                   #Threshold in MBytes per second for subscribe log on source\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("DW_ARCH_HANG_CHECK", "0", Messages.getMessage("dmini.item.dw_arch_hang_check"), 4, null, null,
                    "\t\tDW_ARCH_HANG_CHECK              = 0                     #Whether to check archive space for primary database, 1: yes, 0: no\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("ARCH_SPACE_CHECK_INTERVAL", "0", Messages.getMessage("dmini.item.arch_space_check_interval"), 1, "0", "86400",
                    "\t\tARCH_SPACE_CHECK_INTERVAL       = 0                     #Interval(second) of check space in arch disk.\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("ARCH_SPACE_FREE_THRESHOLD", "0", Messages.getMessage("dmini.item.arch_space_free_threshold"), 1, "0", "2147483647",
                    "\t\tARCH_SPACE_FREE_THRESHOLD       = 0                     #Threshold(MB) of free space in arch disk.\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("ELOG_ARCH_TIMEOUT", "0", Messages.getMessage("dmini.item.elog_arch_timeout"), 1, "0", "3600000",
                    "\t\tELOG_ARCH_TIMEOUT              =0                      #Archive task timeout printing time, if timeout occurs, print a log (ms).\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("REDOS_RECV_PLL_NUM", "0", Messages.getMessage("dmini.item.redos_recv_pll_num"), 1, "0", "64",
                    "\t\tREDOS_RECV_PLL_NUM              = 0                     #The parallel redo recv thread num\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 0, ""),

            new IniItem("RPKG_PROCESS_TIMEOUT", "0", Messages.getMessage("dmini.item.rpkg_process_timeout"), 1, "0", "3600000",
                    "\t\tRPKG_PROCESS_TIMEOUT              =0                      #RLOG package process timeout time, if timeout occurs, generate a record (ms).\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("RLOG_PKG_SEND_NUM", "1", Messages.getMessage("dmini.item.rlog_pkg_send_num"), 1, "1", "200",
                    "\t\tRLOG_PKG_SEND_NUM               = %-10d                     #Need wait standby database's response message after the number of rlog packages were sent\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, ""),

            new IniItem("RLOG_SYNC_MODE", "0", Messages.getMessage("dmini.item.rlog_sync_mode"), 4, null, null,
                    "\t\tRedo log sync mode for primary, 0: need suspend when sync failed; 1: no need suspend when sync failed.\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 0, ""),

            new IniItem("RLOG_PKG_SEND_TIME", "60", Messages.getMessage("dmini.item.rlog_pkg_send_time"), 1, "0", "86400",
                    "\t\tRLOG_PKG_SEND_TIME              = 0                     #Time to check async standby database's response in seconds, 0: not check\n",
                    Messages.getMessage("dmini.category.dmwatch_port"), 2, "")
    };
}
