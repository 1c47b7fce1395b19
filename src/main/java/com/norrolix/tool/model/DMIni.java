package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

/**
 * Holds the parameter change-mode codes, the file-kind codes and the DSC section of the dm.ini
 * item table.
 */
public class DMIni {
	/**
	 * Change-mode codes, 0 to 3, passed as the ninth IniItem argument in DM_INI_DSC.
	 */
	public final static int STATICAL = 0;
	public final static int DYNAMIC_SESSION = 1;
	public final static int DYNAMIC_SYSTEM = 2;
	public final static int MANUAL = 3;
	/**
	 * File-kind codes, 0 to 6. They reuse the same values as the change-mode codes above, so an
	 * int alone does not tell which set it comes from.
	 */
	public final static int DM_INI = 0;
	public final static int DMARCH_INI = 1;
	public final static int DMTIMER_INI = 2;
	public final static int DMMAL_INI = 3;
	public final static int DMWATCH_INI = 4;
	public final static int DMMON_INI = 5;
	public final static int DMMPP_INI = 6;
	/**
	 * Instance-name length bounds are kept as strings, the same form as numeric arguments such as
	 * "4096" in DM_INI_DSC.
	 */
	public static final String MIN_LENGTH_INSTANCE_NAME = "1";
	public static final String MAX_LENGTH_INSTANCE_NAME = "128";


	/**
	 * Only the first entry's template starts with the "#dsc" section header, so putting another
	 * entry ahead of it moves the header along with it. Bounds such as "4294967294" are above
	 * Integer.MAX_VALUE (2147483647) and fit only in a long or wider type. Templates with %-10d
	 * left-justify the value in a ten-character field. Because %d takes only integral arguments, a
	 * fractional value such as 0.08 needs %s. The Messages lookups run once, when the class is
	 * initialized.
	 */
	public static final IniItem[] DM_INI_DSC = {
			// DSC
			new IniItem("DSC_N_CTLS", "1028096", Messages.getMessage("dmini.item.dsc_n_ctls"), 1, "4096", "4294967294",
					"\n#dsc\n" + "\t\tDSC_N_CTLS                      = %-10d            #Number Of LBS/GBS ctls\n", Messages.getMessage("dmini.category.dsc"), STATICAL, ""),
			new IniItem("DSC_N_POOLS", "19", Messages.getMessage("dmini.item.dsc_n_pools"), 1, "2", "1024",
					"\t\tDSC_N_POOLS                     = %-10d            #Number Of LBS/GBS pools\n", Messages.getMessage("dmini.category.dsc"), STATICAL, ""),
			new IniItem("DSC_USE_SBT", "1", Messages.getMessage("dmini.item.dsc_use_sbt"), 4, null, null,
					"\t\tDSC_USE_SBT                     = %-10d                     #Use size balanced tree\n", Messages.getMessage("dmini.category.dsc"), STATICAL, ""),
			new IniItem("DSC_TRX_CMT_LSN_SYNC", "3", Messages.getMessage("dmini.item.dsc_trx_cmt_lsn_sync"), 1, "0", "3600",
					"\t\tDSC_TRX_CMT_LSN_SYNC            = %-10d                     #Whether to adjust lsn when trx commit\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("DSC_GBS_REVOKE_OPT", "1", Messages.getMessage("dmini.item.dsc_gbs_revoke_opt"), 4, null, null,
					"\t\tDSC_GBS_REVOKE_OPT              = %-10d            #Whether to optimize GBS revoke\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("DSC_ENABLE_MONITOR", "1", Messages.getMessage("dmini.item.dsc_enable_monitor"), 4, null, null,
					"\t\tDSC_ENABLE_MONITOR              = %-10d            #Whether to monitor request time\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("DSC_TRX_VIEW_SYNC", "1", Messages.getMessage("dmini.item.dsc_trx_view_sync"), 4, null, null,
					"\t\tDSC_TRX_VIEW_SYNC               = %-10d            #Whether to wait response after broadcast trx view to other ep\n", Messages.getMessage("dmini.category.dsc"), STATICAL, ""),
			new IniItem("DSC_TRX_VIEW_BRO_INTERVAL", "1000", Messages.getMessage("dmini.item.dsc_trx_view_bro_interval"), 1, "1", "60000",
					"\t\tDSC_TRX_VIEW_BRO_INTERVAL       = %-10d                  #Time interval of trx view broadcast\n", Messages.getMessage("dmini.category.dsc"), STATICAL, ""),
			new IniItem("DSC_REMOTE_READ_MODE", "1", Messages.getMessage("dmini.item.dsc_remote_read_mode"), 5, null, null,
					"\t\tDSC_REMOTE_READ_MODE            = %-10d            #PAGE remote read optimize mode\n", Messages.getMessage("dmini.category.dsc"), STATICAL, ""),
			new IniItem("DSC_FILE_INIT_ASYNC", "1", Messages.getMessage("dmini.item.dsc_file_init_async"), 4, null, null,
					"\t\tDSC_FILE_INIT_ASYNC             = %-10d            #DSC file init async flag\n", Messages.getMessage("dmini.category.dsc"), MANUAL, ""),
			new IniItem("DSC_TRX_CMT_OPT", "1", Messages.getMessage("dmini.item.dsc_trx_cmt_opt"), 4, null, null,
					"\t\tDSC_TRX_CMT_OPT                 = %-10d            #Whether to wait rlog file flush when trx commit in DSC\n", Messages.getMessage("dmini.category.dsc"), MANUAL, ""),
			new IniItem("DSC_TABLESPACE_BALANCE", "0", Messages.getMessage("dmini.item.dsc_tablespace_balance"), 4, null, null,
					"\t\tDSC_RESERVE_PERCENT             = %s            #Start ctl reserve percent\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("DSC_RESERVE_PERCENT", "0.08", Messages.getMessage("dmini.item.dsc_reserve_percent"), 1, "0", "10",
					"\t\tDSC_RESERVE_PERCENT             = %s            #Start ctl reserve percent\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("HA_INST_CHECK_IP", "", Messages.getMessage("dmini.item.ha_inst_check_ip"), 0, null, null,
					"\t\tHA_INST_CHECK_IP                = %s               #HA instance check IP\n", Messages.getMessage("dmini.category.dsc"), MANUAL, ""),

			new IniItem("DSC_INSERT_LOCK_ROWS", "0", Messages.getMessage("dmini.item.dsc_insert_lock_rows"), 1, "0", "10000",
					"\t\tDSC_INSERT_LOCK_ROWS            = %-10d                     #Insert extra lock rows for DSC\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("DSC_LBS_REVOKE_DELAY", "0", Messages.getMessage("dmini.item.dsc_lbs_revoke_delay"), 1, "0", "1000",
					"\t\tDSC_LBS_REVOKE_DELAY            = %-10d                     #LBS revoke delay\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("DSC_CRASH_RECV_POLICY", "0", Messages.getMessage("dmini.item.dsc_crash_recv_policy"), 5, null, null,
					"\t\tDSC_CRASH_RECV_POLICY           = %-10d                     #Policy of handling node crash\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("DSC_REQUEST_TIMEOUT", "3600", Messages.getMessage("dmini.item.dsc_request_timeout"), 1, "1", "3600",
					"\t\tDSC_REQUEST_TIMEOUT             = 3600                  #DSC request timeout in seconds\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("DSC_SLOT_WAIT_TIMEOUT", "600", Messages.getMessage("dmini.item.dsc_slot_wait_timeout"), 1, "10", "3600",
					"\t\tDSC_SLOT_WAIT_TIMEOUT           = %-10d                   #DSC request timeout in seconds\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("DSC_IGNORE_INI_CHECK", "0", Messages.getMessage("dmini.item.dsc_ignore_ini_check"), 4, null, null,
					"\t\tDSC_IGNORE_INI_CHECK            = %-10d                     #Whether check dm.ini between dsc eps\n", Messages.getMessage("dmini.category.dsc"), STATICAL, ""),
			new IniItem("DSC_DV_PAGE_ACCESS_MODE", "1", Messages.getMessage("dmini.item.dsc_dv_page_access_mode"), 4, null, null,
					"\t\tDSC_DV_PAGE_ACCESS_MODE         = %-10d                     #DSC dynamic table page get mode\n", Messages.getMessage("dmini.category.dsc"), DYNAMIC_SYSTEM, ""),
			new IniItem("DSC_PI_MODE", "0", Messages.getMessage("dmini.item.dsc_pi_mode"), 4, null, null,
					"\t\tDSC_PI_MODE                    = %-10d                     #Whether to enable PI\n", Messages.getMessage("dmini.category.dsc"), STATICAL, ""),
	};

}
