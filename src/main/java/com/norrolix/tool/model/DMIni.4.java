package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

/**
 * DM_INI_TRANSACTION lists the transaction-related INI items. Each entry holds the key, the
 * default value as text, a localized label, a numeric code, optional lower and upper bounds as
 * text, a java.util.Formatter template for one output line, the localized category, a numeric
 * level and a trailing string.
 */
public class DMIni {

	// Transaction-related INI items, each with its localized label, category and output line format.
	public static final IniItem[] DM_INI_TRANSACTION = new IniItem[] {
			// Transaction related
			new IniItem("ISOLATION_LEVEL", "1", Messages.getMessage("dmini.item.isolation_level"),
					9, null, null,
					"\n#transaction\n" + "\t\t"
							// default isolation level
							+ "ISOLATION_LEVEL                 = "
							// integer format
							+ "% -10d" + "            "
							+ "#Default Transaction Isolation Level, 1: Read Commited; 3: Serializable" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0,
					""),

			new IniItem("DDL_WAIT_TIME", "10", Messages.getMessage("dmini.item.ddl_wait_time"),
					1, "0", "60",
					"\t\t"
							// DDL_WAIT_TIME
							+ "DDL_WAIT_TIME                   = "
							// integer format
							+ "% -10d" + "            "
							// comment
							+ "#maximum interval of DDLs waiting time in seconds" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("BLDR_WAIT_TIME", "10", Messages.getMessage("dmini.item.bldr_wait_time"),
					1, "0", "604800",
					"\t\t"
							// BLDR_WAIT_TIME
							+ "BLDR_WAIT_TIME                  = " + "%-10d"
							// spaces
							+ "            " + "#Maximum waiting time in seconds for BLDR" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("MPP_WAIT_TIME", "10", Messages.getMessage("dmini.item.mpp_wait_time"),
					1, "0", "600",
					"\t\t"
							// MPP_WAIT_TIME
							+ "MPP_WAIT_TIME                   = " + "%-10d"
							// spaces
							+ "            " + "#Maximum waiting time in seconds for locks on MPP" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("FAST_RELEASE_SLOCK", "1", Messages.getMessage("dmini.item.fast_release_slock"),
					4, null, null,
					"\t\t"
							// FAST_RELEASE_SLOCK
							+ "FAST_RELEASE_SLOCK              = " + "% -10d"
							// spaces
							+ "            " + "#release share lock immediately flag after command" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("SESS_CHECK_INTERVAL", "3", Messages.getMessage("dmini.item.sess_check_interval"),
					1, "1", "60",
					"\t\t"
							// SESS_CHECK_INTERVAL
							+ "SESS_CHECK_INTERVAL             = " + "% -10d"
							// spaces
							+ "            " + "#interval of sessions state checking time in seconds." + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("LOCK_TID_MODE", "1", Messages.getMessage("dmini.item.lock_tid_mode"),
					4, null, null,
					"\t\t"
							// LOCK_TID_MODE
							+ "LOCK_TID_MODE             = " + "% -10d"
							// spaces
							+ "            " + "#Lock mode for select-for-update operation" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("LOCK_TID_UPGRADE", "0", Messages.getMessage("dmini.item.lock_tid_upgrade"),
					4, null, null,
					"\t\t"
							// LOCK_TID_UPGRADE
							+ "LOCK_TID_UPGRADE                = " + "%-10d"
							// spaces
							+ "            " + "#Upgrade tid lock to X mode, 0:no, 1:yes" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("LOCK_TIMEOUT", "10", Messages.getMessage("dmini.item.lock_timeout"),
					1, "1", "4294967294",
					"\t\t"
							// LOCK_TIMEOUT
							+ "LOCK_TIMEOUT                    = " + "% -10d"
							// spaces
							+ "            " + "#transaction lock timeout in seconds." + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("SERIALIZABLE_CHECK_INTERVAL", "300",
					Messages.getMessage("dmini.item.serializable_check_interval"), 1, "60",
					"3600",
					"\t\t"
							// SERIALIZABLE_CHECK_INTERVAL
							+ "SERIALIZABLE_CHECK_INTERVAL     = " + "% -10d"
							// spaces
							+ "            "
							// comment
							+ "#the interval of serializable transaction timeout checking in seconds" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("READ_COMMITED_CHECK_INTERVAL", "900",
					Messages.getMessage("dmini.item.read_commited_check_interval"), 1, "60",
					"3600",
					"\t\t"
							// READ_COMMITED_CHECK_INTERVAL
							+ "READ_COMMITED_CHECK_INTERVAL    = " + "% -10d"
							// spaces
							+ "            "
							// comment
							+ "#the interval of read commited transaction timeout checking in seconds" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("DML_ONLY", "0", Messages.getMessage("dmini.item.dml_only"), 5, null,
					null,
					"\t\t"
							// DML_ONLY
							+ "DML_ONLY                        = " + "% -10d"
							// spaces
							+ "            "
							// comment
							+ "#1 means DDL forbidden, 2 means DML only " + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("NOWAIT_WHEN_UNIQUE_CONFLICT", "0",
					Messages.getMessage("dmini.item.nowait_when_unique_conflict"), 4, null,
					null,
					"\t\t"
							// NOWAIT_WHEN_UNIQUE_CONFLICT
							+ "NOWAIT_WHEN_UNIQUE_CONFLICT     = " + "% -10d"
							// spaces
							+ "            " + "#1 means when unique confilct, trx should not wait " + "\n",
					Messages.getMessage("dmini.category.transaction"), 0,
					""),

			new IniItem("UNDO_EXTENT_NUM", "4", Messages.getMessage("dmini.item.undo_extent_num"),
					1, "1", "256",
					"\t\t"
							// UNDO_EXTENT_NUM
							+ "UNDO_EXTENT_NUM     = " + "% -10d"
							// spaces
							+ "            " + "#Number of initial undo extents for each worker thread" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0, ""),

			new IniItem("MAX_DE_TIMEOUT", "10", Messages.getMessage("dmini.item.max_de_timeout"),
					1, "1", "3600",
					"\t\t"
							// MAX_DE_TIMEOUT
							+ "MAX_DE_TIMEOUT                  = " + "% -10d"
							// spaces
							+ "            " + "#Maximum external function wait time in Seconds" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("TRX_RLOG_WAIT_MODE", "0", Messages.getMessage("dmini.item.trx_rlog_wait_mode"),
					4, null, null,
					"\t\t"
							// TRX_RLOG_WAIT_MODE
							+ "TRX_RLOG_WAIT_MODE              = " + "%-10d"
							// spaces
							+ "            " + "#Trx rlog wait mode" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0,
					""),

			new IniItem("TRX_MODE", "", Messages.getMessage("dmini.item.trx_mode"), 4, null,
					null,
					"\t\t"
							// TRX_MODE
							+ "TRX_MODE                        = " + "% -10d"
							// spaces
							+ "            " + "#Trx mode" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0, ""),

			new IniItem("TRANSACTIONS", "75", Messages.getMessage("dmini.item.transactions"), 1,
					"1", "1000",
					"\t\t"
							// TRANSACTIONS
							+ "TRANSACTIONS                    = " + "% -10d"
							// spaces
							+ "            " + "#Max concurrent transactions" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0,
					""),

			new IniItem("MVCC_RETRY_TIMES", "5", Messages.getMessage("dmini.item.mvcc_retry_times"),
					1, "1", "4294967294",
					"\t\t"
							// MVCC_RETRY_TIMES
							+ "MVCC_RETRY_TIMES                = " + "% -10d"
							// spaces
							+ "            " + "#Max retry times while MVCC conflicts happen " + "\n",
					Messages.getMessage("dmini.category.transaction"), 0, ""),

			new IniItem("MVCC_PAGE_OPT", "1", Messages.getMessage("dmini.item.mvcc_page_opt"),
					4, null, null,
					"\t\t"
							// MVCC_RETRY_TIMES
							+ "MVCC_RETRY_TIMES                = " + "%-10d"
							// spaces
							+ "            " + "#Maximum retry times while MVCC conflicts happen" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0, ""),

			new IniItem("ENABLE_FLASHBACK", "0", Messages.getMessage("dmini.item.enable_flashback"),
					4, null, null,
					"\t\t"
							// ENABLE_FLASHBACK
							+ "ENABLE_FLASHBACK                = " + "% -10d"
							// spaces
							+ "            " + "#flag for flashback, 0: disable 1: enable" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2,
					""),

			new IniItem("UNDO_RETENTION", "90", Messages.getMessage("dmini.item.undo_retention"),
					1, "0", "86400",
					"\t\t"
							// UNDO_RETENTION
							+ "UNDO_RETENTION                  = " + "% -10d"
							// spaces
							+ "            " + "#undo page retention time while trx committed" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2,
					""),

			new IniItem("PARALLEL_PURGE_FLAG", "0", Messages.getMessage("dmini.item.parallel_purge_flag"),
					4, null, null,
					"\t\t"
							// PARALLEL_PURGE_FLAG
							+ "PARALLEL_PURGE_FLAG             = " + "%-10d"
							// spaces
							+ "            " + "#flag for parallel purge of undo logs" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0, ""),

			new IniItem("PURGE_WAIT_TIME", "500", Messages.getMessage("dmini.item.purge_wait_time"),
					1, "0", "60000",
					"\t\t"
							// PURGE_WAIT_TIME
							+ "PURGE_WAIT_TIME                 = " + "% -10d"
							// spaces
							+ "            " + "#purge wait time while purge system is busy" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2,
					""),

			new IniItem("PURGE_DEL_OPT", "0", Messages.getMessage("dmini.item.purge_del_opt"),
					4, null, null,
					"\t\t"
							// PURGE_DEL_OPT
							+ "PURGE_DEL_OPT                  = " + "% -10d"
							// spaces
							+ "            " + "#flag for purge delete optimize" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2,
					""),

			new IniItem("PSEG_PAGE_OPT", "1", Messages.getMessage("dmini.item.pseg_page_opt"),
					4, null, null,
					"\t\t"
							// PSEG_PAGE_OPT
							+ "PSEG_PAGE_OPT                   = " + "% -10d"
							// spaces
							+ "            " + "#flag for pages in purge segment optimized" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2,
					""),

			new IniItem("FAST_RELEASE_LOB_SLOCK", "0", Messages.getMessage("dmini.item.fast_release_lob_slock"),
					4, null, null,
					"\t\t"
							// FAST_RELEASE_LOB_SLOCK
							+ "FAST_RELEASE_LOB_SLOCK          = " + "% -10d"
							// spaces
							+ "            "
							// comment
							+ "#Whether release lob lock after opertion on lob via msg, 0: keep 1: release" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("HASH_ACTIVE_TRX_VIEW", "0", Messages.getMessage("dmini.item.hash_active_trx_view"),
					1, "0", "1024",
					"\t\t"
							// HASH_ACTIVE_TRX_VIEW
							+ "HASH_ACTIVE_TRX_VIEW            = " + "% -10d"
							// spaces
							+ "            "
							// comment
							+ "#When value > 10, hash table will be used for active trx view if there was more trxes than configured"
							+ "\n",
					Messages.getMessage("dmini.category.transaction"), 0,
					""),

			new IniItem("PSEG_RECV", "3", Messages.getMessage("dmini.item.pseg_recv"), 6,
					null, null,
					"\t\t"
							// PSEG_RECV
							+ "PSEG_RECV                       = " + "% -10d"
							// spaces
							+ "            " + "#flag for pseg sys recv" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2,
					""),

			new IniItem("ENABLE_IGNORE_PURGE_REC", "2", Messages.getMessage("dmini.item.enable_ignore_purge_rec"),
					4, null, null,
					"\t\t"
							// ENABLE_IGNORE_PURGE_REC
							+ "ENABLE_IGNORE_PURGE_REC         = " + "% -10d"
							// spaces
							+ "            " + "#flag for ignore purged rec" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("ENABLE_TMP_TAB_ROLLBACK", "1", Messages.getMessage("dmini.item.enable_tmp_tab_rollback"),
					4, null, null,
					"\t\t"
							// ENABLE_TMP_TAB_ROLLBACK
							+ "ENABLE_TMP_TAB_ROLLBACK         = " + "% -10d"
							// spaces
							+ "            " + "#enable temp table rollback" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("ROLL_ON_ERR", "0", Messages.getMessage("dmini.item.roll_on_err"),
					4, null, null,
					"\t\t"
							// ROLL_ON_ERR
							+ "ROLL_ON_ERR                     = " + "% -10d"
							// spaces
							+ "            "
							// comment
							+ "#Rollback mode on Error, 0: rollback current statement 1: rollback whole transaction"
							+ "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("XA_TRX_IDLE_TIME", "60", Messages.getMessage("dmini.item.xa_trx_idle_time"),
					1, "30", "36000",
					"\t\t"
							// XA_TRX_IDLE_TIME
							+ "XA_TRX_IDLE_TIME                = " + "%-10d"
							// spaces
							+ "            " + "#Xa transaction idle time" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2,
					""),

			new IniItem("XA_TRX_LIMIT", "1024", Messages.getMessage("dmini.item.xa_trx_limit"),
					1, "1024", "65535",
					"\t\t"
							// XA_TRX_LIMIT
							+ "XA_TRX_LIMIT                    = " + "%-10d"
							// spaces
							+ "                  " + "#Maximum number of Xa transaction" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0, ""),

			new IniItem("LOB_MVCC", "1", Messages.getMessage("dmini.item.lob_mvcc"), 4,
					null, null,
					"\t\t"
							// LOB_MVCC
							+ "LOB_MVCC                        = " + "%-10d"
							// spaces
							+ "                     " + "#Whether LOB access in MVCC mode" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2,
					""),

			new IniItem("LOCK_DICT_OPT", "2", Messages.getMessage("dmini.item.lock_dict_opt"),
					4, null, null,
					"\t\t"
							// LOCK_DICT_OPT
							+ "LOCK_DICT_OPT                   = " + "%-10d"
							// spaces
							+ "            " + "#lock dict optimize" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0,
					""),

			new IniItem("LOCK_DICT_HASH_SIZE", "1024", Messages.getMessage("dmini.item.lock_dict_hash_size"),
					1, "1024", "65534",
					"\t\t"
							// LOCK_DICT_HASH_SIZE
							+ "LOCK_DICT_HASH_SIZE            = " + "%-10d"
							// spaces
							+ "                  " + "#Hash size for lock system" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0,
					""),

			new IniItem("TRX_DICT_LOCK_NUM", "64", Messages.getMessage("dmini.item.trx_dict_lock_num"),
					1, "0", "1024",
					"\t\t"
							// TRX_DICT_LOCK_NUM
							+ "TRX_DICT_LOCK_NUM               = " + "%-10d"
							// spaces
							+ "            " + "#Maximum ignorable dict lock number" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("DEADLOCK_CHECK_INTERVAL", "1000",
					Messages.getMessage("dmini.item.deadlock_check_interval"), 1, "100",
					"60000",
					"\t\t"
							// DEADLOCK_CHECK_INTERVAL
							+ "DEADLOCK_CHECK_INTERVAL         = " + "%-10d"
							// spaces
							+ "                  " + "#Time interval of deadlock check" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("COMMIT_WRITE", "IMMEDIATE,WAIT", Messages.getMessage("dmini.item.commit_write"),
					0, null, null,
					"\t\t"
							// COMMIT_WRITE
							+ "COMMIT_WRITE                    = " + "%s"
							// spaces
							+ "        "
							// comment
							+ "#wait means normal commit; nowait may speed up commit, but may not assure ACID,immediate,batch just support syntax parsing"
							+ "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("DPC_2PC", "1", Messages.getMessage("dmini.item.dpc_2pc"), 1, "0",
					"7",
					"\t\t"
							// DPC_2PC
							+ "DPC_2PC                         = " + "%-10d"
							// spaces
							+ "                     " + "#enable two-phase commit for dpc, "
							// comment
							+ "0: disable, 1: enable, 2/3: use snap_seq cache, "
							// comment
							+ "5: use local cmt_seq, 6/7: use both snap_seq cache and local cmt_seq" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0, ""),

			new IniItem("SWITCH_CONN", "0", Messages.getMessage("dmini.item.switch_conn"),
					4, null, null,
					"\t\t"
							// SWITCH_CONN
							+ "SWITCH_CONN                     = " + "%-10d"
							// spaces
							+ "                     " + "#switch connect flag" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("UNDO_BATCH_FAST", "0", Messages.getMessage("dmini.item.undo_batch_fast"),
					4, null, null,
					"\t\t"
							// UNDO_BATCH_FAST
							+ "UNDO_BATCH_FAST                 = " + "%-10d"
							// spaces
							+ "                     " + "#Whether to undo batch insert fast" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("FINS_LOCK_MODE", "0", Messages.getMessage("dmini.item.fins_lock_mode"),
					5, null, null,
					"\t\t"
							// FINS_LOCK_MODE
							+ "FINS_LOCK_MODE                  = " + "% -10d"
							// spaces
							+ "            "
							// comment
							+ "#FAST INSERT LOCK TABLE MODE 0: KEEP LOCK; 1: LOCK NOWAIT AND RELEASE LOCK 2: LOCK TIMEOUT AND RELEASE LOCK"
							+ "\n",
					Messages.getMessage("dmini.category.transaction"), 0,
					""),

			new IniItem("FLDR_LOCK_RETRY_TIMES", "0", Messages.getMessage("dmini.item.fldr_lock_retry_times"),
					1, "0", "4294967294",
					"\t\t"
							// FLDR_LOCK_RETRY_TIMES
							+ "FLDR_LOCK_RETRY_TIMES           = " + "%-10d"
							// spaces
							+ "                     " + "#Maximum retry times while MVCC conflicts happen" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("DPC_TRX_TIMEOUT", "10", Messages.getMessage("dmini.item.dpc_trx_timeout"),
					1, "0", "604800",
					"\t\t"
							// DPC_TRX_TIMEOUT
							+ "DPC_TRX_TIMEOUT                 = " + "%-10d"
							// spaces
							+ "                    " + "#Maximum trx waiting time in seconds for DPC" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1,
					""),

			new IniItem("SESSION_READONLY", "0", Messages.getMessage("dmini.item.session_readonly"),
					4, null, null,
					"\t\t"
							// SESSION_READONLY
							+ "SESSION_READONLY                = " + "%-10d"
							// spaces
							+ "                     " + "#session readonly parameter value" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("SELECT_LOCK_MODE", "0", Messages.getMessage("dmini.item.select_lock_mode"),
					4, null, null,
					"\t\t"
							// SELECT_LOCK_MODE
							+ "SELECT_LOCK_MODE                  = " + "%-10d"
							// spaces
							+ "                   " + "#Whether to use operator lock mode" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1,
					""),

			new IniItem("ENABLE_SEC_RPTR", "0", Messages.getMessage("dmini.item.enable_sec_rptr"),
					4, null, null,
					"\t\t"
							// ENABLE_SEC_RPTR
							+ "ENABLE_SEC_RPTR                 = " + "%-10d"
							// spaces
							+ "                     " + "#Whether to append roll address in secondary index" + "\n",
					Messages.getMessage("dmini.category.transaction"), 0, ""),

			new IniItem("FINS_UNDO_OPT", "1", Messages.getMessage("dmini.item.fins_undo_opt"),
					4, null, null,
					"\t\t"
							// FINS_UNDO_OPT
							+ "FINS_UNDO_OPT                   = " + "%-10d"
							// spaces
							+ "                     " + "#Whether to undo fast insert in optimal mode, 0:no, 1:yes"
							+ "\n",
					Messages.getMessage("dmini.category.transaction"), 0, ""),

			new IniItem("PLSQL_AUTO_COMMIT", "0", Messages.getMessage("dmini.item.plsql_auto_commit"),
					4, null, null,
					"\t\t"
							// PLSQL_AUTO_COMMIT
							+ "PLSQL_AUTO_COMMIT                = " + "%-10d"
							// spaces
							+ "                     "
							// comment
							+ "#Whether to commit the transaction after each statement in plsql" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("TRX_VIEW_POLICY", "0", Messages.getMessage("dmini.item.trx_view_policy"),
					4, null, null,
					"\t\t"
							// TRX_VIEW_POLICY
							+ "TRX_VIEW_POLICY                 = " + "%-10d"
							// spaces
							+ "                     "
							// comment
							+ "#Transactions view policy: 0: sqls in plsql will not refresh transactions view; 1: each sql in plsql will refresh transactions view"
							+ "\n",
					Messages.getMessage("dmini.category.transaction"), 2,
					""),

			new IniItem("HP_DDL_LOCK_MODE", "0", Messages.getMessage("dmini.item.hp_ddl_lock_mode"),
					4, null, null,
					"\t\t"
							// HP_DDL_LOCK_MODE
							+ "HP_DDL_LOCK_MODE                = " + "%-10d"
							// spaces
							+ "                     " + "#DDL lock policy of horization partition table" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("UNDO_SPACE", "0", Messages.getMessage("dmini.item.undo_space"),
					1, "0", "4294967294",
					"\t\t"
							// UNDO_SPACE, written with a fixed value
							+ "UNDO_SPACE                     = " + "0"
							// spaces
							+ "                     "
							// comment
							+ "#Maximum UNDO space (in Gigabyte) should committed transactions used" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("DDL_PURGE_POLICY", "0", Messages.getMessage("dmini.item.ddl_purge_policy"),
					4, null, null,
					"\t\t"
							// DDL_PURGE_POLICY
							+ "DDL_PURGE_POLICY                = " + "%-10d"
							// spaces
							+ "                     " + "#Whether to purge DDL trx immediately, 0:no, 1:yes" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("LONG_TRX_VISIBLE", "0", Messages.getMessage("dmini.item.long_trx_visible"),
					1, "0", "15",
					"\t\t"
							// LONG_TRX_VISIBLE
							+ "LONG_TRX_VISIBLE                = " + "%-10d"
							// spaces
							+ "                     " + "#Long Transactions's visibility" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, ""),

			new IniItem("RECYCLEBIN", "0", Messages.getMessage("dmini.item.recyclebin"),
					5, null, null,
					"\t\t"
							// RECYCLEBIN
							+ "RECYCLEBIN                      = " + "%-10d"
							// spaces
							+ "                     "
							// comment
							+ "#Whether to enable recycle bin, 0:disable 1:drop can use recycle bin 2:drop and truncate can use recycle bin."
							+ "\n",
					Messages.getMessage("dmini.category.transaction"), 0, ""),

			new IniItem("RECYCLEBIN_RETENTION", "0", Messages.getMessage("dmini.item.recyclebin_retention"),
					1, "0", "2592000",
					"\t\t"
							// RECYCLEBIN_RETENTION
							+ "RECYCLEBIN_RETENTION            = " + "%-10d"
							// spaces
							+ "                     " + "#Maximum retention time of objects in the recycle bin" + "\n",
					Messages.getMessage("dmini.category.transaction"), 2, ""),

			new IniItem("HFI_HP_MODE", "180", Messages.getMessage("dmini.item.hfi_hp_mode"),
					1, "60", "600",
					"\t\t"
							// HFI_HP_MODE
							+ "HFI_HP_MODE                     = " + "%-10d"
							// spaces
							+ "                     "
							// comment
							+ "#Lock mode when hfi process partiton table.0:lock partitions,1:lock root" + "\n",
					Messages.getMessage("dmini.category.transaction"), 1, "")

	};

}
