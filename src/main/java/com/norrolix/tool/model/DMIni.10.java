package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

public class DMIni {
	// Each entry: key, default value, description, value type, min, max, ini line format, category, level, extra

	public static final IniItem[] DM_INI_RLOG = {
			new IniItem("RLOG_BUF_SIZE", "1024", Messages.getMessage("dmini.item.rlog_buf_size"), 1, "1", "20480",
					"\n" + "#redo log" + "\n"
							+ "\t\tRLOG_BUF_SIZE                   = % -10d            #The Number Of Log Pages In One Log Buffer"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_POOL_SIZE", "256", Messages.getMessage("dmini.item.rlog_pool_size"),
					1, "1", "4096",
					"\t\tRLOG_POOL_SIZE                  = % -10d            #Redo Log Pool Size In Megabyte" + "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_PARALLEL_ENABLE", "1", Messages.getMessage("dmini.item.rlog_parallel_enable"),
					4, null, null,
					"\t\tRLOG_PARALLEL_ENABLE            = % -10d            #enable rlog parallel write" + "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_IGNORE_TABLE_SET", "1", Messages.getMessage("dmini.item.rlog_ignore_table_set"),
					6, null, null,
					"\t\tRLOG_IGNORE_TABLE_SET           = %-10d            #Whether ignore table set" + "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("RLOG_APPEND_LOGIC", "0", Messages.getMessage("dmini.item.rlog_append_logic"),
					6, null, null,
					"\t\tRLOG_APPEND_LOGIC           = % -10d            #enable rlog write logic rec, 0: disable; 1:enable; 2:enable for logmnr"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("RLOG_APPEND_SYSTAB_LOGIC", "0", Messages.getMessage("dmini.item.rlog_append_systab_logic"),
					4, null, null,
					"\t\tRLOG_APPEND_SYSTAB_LOGIC        = % -10d            #whether record system table logic log when rlog append logic, 0: disable; 1:enable;"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("RLOG_RESERVE_SIZE", "8192", Messages.getMessage("dmini.item.rlog_reserve_size"),
					1, "0", "131072", "\t\tRLOG_RESERVE_SIZE               = % -10d            #rlog4 space reserved each OP" + "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_CHECK_SPACE", "0", Messages.getMessage("dmini.item.rlog_check_space"),
					1, "1", "16384",
					"\t\tRLOG_CHECK_SPACE               = % -10d            #Whether need check rlog avaible space before flushing"+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("RLOG_SAFE_SPACE", "256", Messages.getMessage("dmini.item.rlog_safe_space"),
					1, "0", "1024",
					"\t\tRLOG_SAFE_SPACE                 = % -10d            #safe free redo log space" + "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_RESERVE_THRESHOLD", "0", Messages.getMessage("dmini.item.rlog_reserve_threshold"),
					1, "0", "16384",
					"\t\tRLOG_RESERVE_THRESHOLD          = %-10d                     #Redo subsystem try to keep the used space of online redo less than this target"+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("RLOG_SAFE_PERCENT", "25", Messages.getMessage("dmini.item.rlog_safe_percent"),
					1, "0", "100",
					"\t\tRLOG_SAFE_PERCENT               = % -10d            #safe free redo log percent" + "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_SEND_APPLY_MON", "64", Messages.getMessage("dmini.item.rlog_send_apply_mon"),
					1, "1", "1024",
					"\t\tRLOG_SEND_APPLY_MON               = % -10d            #Monitor recently send or apply rlog_buf info" + "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_COMPRESS_LEVEL", "0", Messages.getMessage("dmini.item.rlog_compress_level"),
					1, "0", "10",
					"\t\tRLOG_COMPRESS_LEVEL             = %-10d            #The redo compress level,value in [0,10],0:do not compress" + "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_ENC_CMPR_THREAD", "4", Messages.getMessage("dmini.item.rlog_enc_cmpr_thread"),
					1, "1", "64",
					"\t\tRLOG_COMPRESS_LEVEL             = %-10d            #The redo compress level,value in [0,10],0:do not compress" + "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_PKG_SEND_ECPR_ONLY", "0",
					Messages.getMessage("dmini.item.rlog_pkg_send_ecpr_only"), 4, null, null,
					"\t\tRLOG_PKG_SEND_ECPR_ONLY         = %-10d            #Only send encrypted or compressed data to standby instance without original data"+ "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_HASH_NAME", "", Messages.getMessage("dmini.item.rlog_hash_name"), 0, null, null,
					"\t\tRLOG_HASH_NAME                  = %-10d               #The name of the hash algorithm used for Redo log"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("DPC_LOG_INTERVAL", "0", Messages.getMessage("dmini.item.dpc_log_interval"),
					1, "0", "1440",
					"\t\tDPC_LOG_INTERVAL                = %-10d                    #Only MP is valid, control MP broadcasts generating logs of specific DW type regularly, value range (0,86400), the unit is in seconds, and the value of 0 means not to generate"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("REDO_THREAD_NUM", "4", Messages.getMessage("dmini.item.redo_thread_num"),
					1, "1", "16",
					"\t\tLOG_REDO_THREAD_NUM             = % -10d            #number of redo threads" + "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("REDO_PRE_LOAD", "128", Messages.getMessage("dmini.item.redo_pre_load"), 1, "0", "8192",
					"\t\tREDO_PRE_LOAD                    = % -10d            #Redo pre load size(M)" + "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("REDO_RARCH_OPT", "0", Messages.getMessage("dmini.item.redo_rarch_opt"), 4, null, null,
					"\t\tREDO_RARCH_OPT                  = % -10d            #Whether opt redo rarch process"+ "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("ELOG_REPORT_LINK_SQL", "0", Messages.getMessage("dmini.item.elog_report_link_sql"),
					4, null, null,
					"\t\tELOG_REPORT_LINK_SQL            = % -10d            #Whether report the sql that dblink send to remote execute into elog" + "\n",
					Messages.getMessage("dmini.category.rlog"), 1, ""),
			new IniItem("RLOG_RAFT_NEED_WAIT", "3", Messages.getMessage("dmini.item.rlog_raft_need_wait"),
					7, null, null,
					"\t\tRLOG_RAFT_NEED_WAIT              = %-10d                     #Whether to wait for sending RAFT rlog package when standby database is accumulated"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("RLOG_RAFT_WAIT_TIME", "1000", Messages.getMessage("dmini.item.rlog_raft_wait_time"),
					1, "0", "3600000",
					"\t\tRLOG_RAFT_WAIT_TIME              = %-10d                  #Waiting time of sending RAFT rlog package when standby database is accumulated"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("LOG_FILE_POSTFIX_NAME", "log",
					Messages.getMessage("dmini.item.log_file_postfix_name"), 0, null, null,
					"\t\tLOG_FILE_POSTFIX_NAME           = %-10d                   #The postfix name of archive log file"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("RLOG_PKG_PAGE_CRC", "0", Messages.getMessage("dmini.item.rlog_pkg_page_crc"),
					4, null, null,
					"\t\tRLOG_PKG_PAGE_CRC               = 0                     #Whether set crc for every 4k data of rpkg"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 0, ""),
			new IniItem("RLOG_LLOG_UPD_TO_DEL_INS", "0",
					Messages.getMessage("dmini.item.rlog_llog_upd_to_del_ins"),
					4, null, null,
					"\t\tRLOG_LLOG_UPD_TO_DEL_INS        = 0                      #While updating from one partition to another, logic log is update or delete+insert; 0: update, 1: delete+insert"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("RLOG_LLOG_COMPRESS", "0", Messages.getMessage("dmini.item.rlog_llog_compress"),
					4, null, null,
					"\t\tRLOG_LLOG_COMPRESS            = 0                     #Whether to compress logic log, 0: not compress, 1: compress"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("LOGMNR_PARSE_LOB", "0", Messages.getMessage("dmini.item.logmnr_parse_lob"),
					4, null, null,
					"\t\tLOGMNR_PARSE_LOB               = 0                    #Whether to parse LOB logic log using DBMS_LOGMNR, 0: FALSE, 1: TRUE"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""),
			new IniItem("LOGMNR_GEN_UNDO", "0", Messages.getMessage("dmini.item.logmnr_gen_undo"),
					4, null, null,
					"\t\tLOGMNR_GEN_UNDO               = 0                    #Whether to generate SQL undo for DBMS_LOGMNR, 0: FALSE, 1: TRUE"
							+ "\n",
					Messages.getMessage("dmini.category.rlog"), 2, ""), };

	/**
	 * Standby and redo-apply entries, using the same field order as DM_INI_RLOG. No entry here
	 * carries a section heading, so any blank line or title before these lines has to come from
	 * whatever writes them. The first entry puts its "\n" inside the literal instead of
	 * concatenating it, which gives the same text. Range-checked entries are all value type 1.
	 * REDOS_PARALLEL_NUM has min "1", while the other type 1 entries here have min "0".
	 */
	public static final IniItem[] DM_INI_REDOS = {
			new IniItem("REDO_PWR_OPT", "1", Messages.getMessage("dmini.item.redo_pwr_opt"), 4, null, null,
					"\t\tREDO_PWR_OPT                    = % -10d            #Whether redo opt with pwr\n",
					Messages.getMessage("dmini.category.redos"), 0, ""),
			new IniItem("REDO_IGNORE_DB_VERSION", "0", Messages.getMessage("dmini.item.redo_ignore_db_version"),
					4, null, null,
					"\t\tREDO_IGNORE_DB_VERSION          = % -10d            #Whether check db version while redo" + "\n",
					Messages.getMessage("dmini.category.redos"), 0, ""),
			new IniItem("REDO_BUF_SIZE", "64", Messages.getMessage("dmini.item.redo_buf_size"), 1, "0", "512",
					"\t\tREDO_BUF_SIZE                   = % -10d                    #The max buffer size of rlog redo In Megabyte"
							+ "\n",
					Messages.getMessage("dmini.category.redos"), 0, ""),
			new IniItem("REDOS_BUF_SIZE", "1024", Messages.getMessage("dmini.item.redos_buf_size"),
					1, "0", "65536",
					"\t\tREDOS_BUF_SIZE                  = % -10d            #The max buffer size of rlog redo for standby In Megabyte"
							+ "\n",
					Messages.getMessage("dmini.category.redos"), 0, ""),
			new IniItem("REDOS_MAX_DELAY", "1800", Messages.getMessage("dmini.item.redos_max_delay"),
					1, "0", "7200",
					"\t\tREDOS_MAX_DELAY                 = % -10d            #The permitted max delay for one rlog buf redo on standby In Second"
							+ "\n",
					Messages.getMessage("dmini.category.redos"), 0, ""),
			new IniItem("REDOS_PRE_LOAD", "1", Messages.getMessage("dmini.item.redos_pre_load"),
					4, null, null,
					"\t\tREDOS_PRE_LOAD                 = % -10d            #Number of pre-load apply rlog buffer for standby"
							+ "\n",
					Messages.getMessage("dmini.category.redos"), 2, ""),
			new IniItem("REDOS_BUF_NUM", "4096", Messages.getMessage("dmini.item.redos_buf_num"),
					1, "0", "9999",
					"\t\tREDOS_BUF_NUM                   = % -10d            #The max apply rlog buffer num of standby"
							+ "\n",
					Messages.getMessage("dmini.category.redos"), 0, ""),
			new IniItem("REDOS_PARALLEL_NUM", "1", Messages.getMessage("dmini.item.redos_parallel_num"),
					1, "1", "64",
					"\t\tREDOS_PARALLEL_NUM              = %-10d            #The parallel redo thread num" + "\n",
					Messages.getMessage("dmini.category.redos"), 0, ""),
			new IniItem("REDOS_ENABLE_SELECT", "1", Messages.getMessage("dmini.item.redos_enable_select"),
					4, null, null,
					"\t\tREDOS_ENABLE_SELECT             = %-10d            #Enable select for standby" + "\n",
					Messages.getMessage("dmini.category.redos"), 0, ""),
			new IniItem("REDOS_FILE_PATH_POLICY", "1",
					Messages.getMessage("dmini.item.redos_file_path_policy"), 4, null, null,
					"\t\tREDOS_FILE_PATH_POLICY          = %-10d                     #Data files' path policy when standby instance applies CREATE TABLESPACE redo log. 0:use the same file name under system path, 1:use the same file path under the system path"
							+ "\n",
					Messages.getMessage("dmini.category.redos"), 0, ""),
			new IniItem("REDOS_PAGE_CRC_CHECK", "0", Messages.getMessage("dmini.item.redos_page_crc_check"),
					4, null, null,
					"\t\tREDOS_PAGE_CRC_CHECK                  = %-10d                     #Whether check page crc, 0:NO, 1:YES"
							+ "\n",
					Messages.getMessage("dmini.category.redos"), 0, "") };

}
