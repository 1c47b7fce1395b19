package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.DateUtil;

// Static tables of INI items for the RAC, archive, timer and mail settings.
public class DMIni {

	/**
	 * RAC settings. This is the only table built with the eleven-argument constructor. The extra
	 * arguments are a category label, a further int and a trailing empty string. The int is 0, or
	 * 3 for HA_INST_CHECK_TIME, HA_INST_CHECK_IP and HA_INST_CHECK_PORT. The "#RAC configuration"
	 * section header sits inside RAC_SEQNO's template, so it is written wherever that item is
	 * written; removing or reordering that item moves or drops the header too. "% -10d" uses the
	 * java.util.Formatter space and minus flags: a non-negative value gets a leading space and is
	 * left-justified in ten columns, so 15 becomes " 15" followed by seven spaces. %d accepts only
	 * integral arguments such as Integer or Long; a String argument raises
	 * IllegalFormatConversionException, while "%s" takes any object. RAC_N_CTLS allows up to
	 * 4294967294, which does not fit in an int. Every label comes from Messages.getMessage during
	 * class initialization, so changing the locale afterwards does not relabel these items.
	 */
	public static final IniItem[] DM_INI_RAC = {
			new IniItem(
							"RAC_SEQNO",
							"0",
							Messages.getMessage("dmini.item.rac_seqno"),
							1,
							"0","15",
							"\n#RAC configuration\n"
							+ "\t\tRAC_SEQNO = % -10d            #sequenece number of high performance cluster\n",
							Messages.getMessage("dmini.category.rac"),
							0,
							""),
			
			new IniItem(
							"RAC_N_CTLS",
							"10000",
							Messages.getMessage("dmini.item.rac_n_ctls"),
							1,
							"10000","4294967294",
							"\t\tRAC_N_CTLS                      = % -10d            #Number Of LBS/GBS ctls\n",
							Messages.getMessage("dmini.category.rac"),
							0,
							""),
			
			 new IniItem(
							"RAC_N_POOLS",
							"1",
							Messages.getMessage("dmini.item.rac_n_pools"),
							1,
							"1","1024",
							"\t\tRAC_N_POOLS                      = % -10d            #Number of LBS/GBS pools\n",
							Messages.getMessage("dmini.category.rac"),
							0,
							""),
			new IniItem(
							"DCR_PATH",
							"",
							Messages.getMessage("dmini.item.dcr_path"),
							0,
							null,null,
							"\t\tDCR_PATH                      = % -10d            #Path of dm.dcr\n",
							Messages.getMessage("dmini.category.rac"),
							0,
							""),
			new IniItem(
							"RAC_CTL_PATH",
							"",
							Messages.getMessage("dmini.item.rac_ctl_path"),
							3,
							null,null,
							"\t\tRAC_CTL_PATH                    = %s                #Path of dm.rac\n",
							Messages.getMessage("dmini.category.rac"),
							0,
							""),
			new IniItem(
							"HA_INST_CHECK_FLAG",
							"0",
							Messages.getMessage("dmini.item.ha_inst_check_flag"),
							4,
							null,null,
							"\t\tHA_INST_CHECK_FLAG                      = % -10d            #Whether check multi instance start\n",
							Messages.getMessage("dmini.category.rac"),
							0,
							""),
			 new IniItem(
							"HA_INST_CHECK_TIME",
							"0",
							Messages.getMessage("dmini.item.ha_inst_check_time"),
							1,
							"0","180",
							"\t\tHA_INST_CHECK_TIME                      = % -10d            #Detection times for multi instances\n",
							Messages.getMessage("dmini.category.rac"),
							3,
							""),
			 new IniItem(
					 		"HA_INST_CHECK_IP",
						 	"",
						 	Messages.getMessage("dmini.item.ha_inst_check_ip"), 
						 	12, 
						 	null, 
						 	null, 
						 	"\t\tHA_INST_CHECK_IP                      = %s            #HA instance check IP\n",
						 	Messages.getMessage("dmini.category.rac"),
						 	3,
						 	""),
			 new IniItem(
					 		"HA_INST_CHECK_PORT",
						 	"65534",
						 	Messages.getMessage("dmini.item.ha_inst_check_port"), 
						 	1, 
						 	"1024", 
						 	"65534", 
						 	"\t\tHA_INST_CHECK_PORT                      = %s            #HA instance check port\n",
						 	Messages.getMessage("dmini.category.rac"),
						 	3,
						 	""),
			new IniItem(
					 		"HA_OTHER_INST_IP",
						 	"",
						 	Messages.getMessage("dmini.item.ha_other_inst_ip"), 
						 	12, 
						 	null, 
						 	null, 
						 	"\t\tHA_OTHER_INST_IP                    = %s                #Other ha inst ip\n",
						 	Messages.getMessage("dmini.category.rac"),
						 	0,
						 	""),
			new IniItem(
					 		"HA_OTHER_INST_PORT",
						 	"",
						 	Messages.getMessage("dmini.item.ha_other_inst_port"), 
						 	0, 
						 	null, 
						 	null, 
						 	"\t\tHA_OTHER_INST_PORT                    = %s                #Other ha inst port\n",
						 	Messages.getMessage("dmini.category.rac"),
						 	0,
						 	""),
			new IniItem(
					 		"REDO_UNTIL_LSN",
						 	"",
						 	Messages.getMessage("dmini.item.redo_until_lsn"), 
						 	0, 
						 	null, 
						 	null, 
						 	"\t\tREDO_UNTIL_LSN                    = %s                #redo until lsn\n",
						 	Messages.getMessage("dmini.category.rac"),
						 	0,
						 	""),
	};
	
	/**
	 * Archive settings, built with the seven-argument IniItem constructor. Its arguments are name,
	 * default, label key result, type code, lower bound, upper bound and output template, in that
	 * order. Bounds are strings and are not limited to int. XMAL_PORT and ARCH_DEST_PORT allow up
	 * to 4294967294, which is above Integer.MAX_VALUE (2147483647). Code that parses these bounds
	 * has to use long, because Integer.parseInt throws NumberFormatException on that text.
	 * ARCH_DEST, ARCH_TIMER_NAME and ARCH_INCOMING_PATH have a null default rather than an empty
	 * string. If such a value is passed unchanged into its "%s" template, Formatter writes the
	 * four letters "null". ARCH_SPACE_LIMIT defaults to "0", while its lower bound is "1024".
	 */
	public static final IniItem[] ARCH_INI = {
		new IniItem(
				"ARCH_WAIT_APPLY",
				"1",
				Messages.getMessage("archini.item.arch_wait_apply"), 
				4, 
				null, 
				null, 
				"\tARCH_WAIT_APPLY                    = %s       \r\n"),

		new IniItem(
				"ARCH_RESERVE_TIME",
				"0",
				Messages.getMessage("archini.item.arch_reserve_time"), 
				1, 
				"0", 
				"2147483647", 
				"\tARCH_RESERVE_TIME                   = %s       \r\n"),
		
		new IniItem(
				"ARCH_LOCAL_SHARE",
				"0",
				Messages.getMessage("archini.item.arch_local_share"), 
				4, 
				null, 
				null, 
				"\tARCH_LOCAL_SHARE                   = %s       \r\n"),
		
		new IniItem(
				"ARCH_LOCAL_SHARE_CHECK",
				"0",
				Messages.getMessage("archini.item.arch_local_share_check"), 
				4, 
				null, 
				null,
				"\tARCH_LOCAL_SHARE_CHECK                   = %s       \r\n"),
		
		new IniItem(
				"ARCH_SEND_POLICY",
				"0",
				Messages.getMessage("archini.item.arch_send_policy"), 
				4, 
				null, 
				null, 
				"\tARCH_SEND_POLICY                   = %s       \r\n"),
		
		new IniItem(
				"XMAL_HB_INTERVAL",
				"",
				Messages.getMessage("archini.item.xmal_hb_interval"), 
				1, 
				"1", 
				"600", 
				"\tXMAL_HB_INTERVAL                   = %s       \r\n"),
		
		new IniItem(
				"RAFT_HB_INTERVAL",
				"",
				Messages.getMessage("archini.item.raft_hb_interval"), 
				1, 
				"5", 
				"1800", 
				"\tRAFT_HB_INTERVAL                   = %s       \r\n"),
		
		new IniItem(
				"RAFT_VOTE_INTERVAL",
				"",
				Messages.getMessage("archini.item.raft_vote_interval"), 
				1, 
				"10", 
				"60000", 
				"\tRAFT_VOTE_INTERVAL                   = %s       \r\n"),
			

		new IniItem(
				"RAFT_SELF_ID",
				"",
				Messages.getMessage("archini.item.raft_self_id"), 
				1, 
				"0", 
				"31", 
				"\tRAFT_SELF_ID                   = %s       \r\n"),
			
		new IniItem(
				"RAFT_LEARNER",
				"0",
				Messages.getMessage("archini.item.raft_learner"), 
				4, 
				null, 
				null, 
				"\tRAFT_LEARNER                   = %s       \r\n"),
		
		
		new IniItem(
				"RAFT_PKG_INTERVAL",
				"",
				Messages.getMessage("archini.item.raft_pkg_interval"), 
				1, 
				"60", 
				"36000", 
				"\tRAFT_PKG_INTERVAL                   = %s       \r\n"),
		
		new IniItem(
				"XMAL_IP",
				"",
				Messages.getMessage("archini.item.xmal_ip"), 
				12, 
				null, 
				null, 
				"\tXMAL_IP                   = %s       \r\n"),
		
		new IniItem(
				"XMAL_PORT",
				"",
				Messages.getMessage("archini.item.xmal_port"), 
				1, 
				"1024", 
				"4294967294",
				"\tXMAL_PORT                  = %s       \r\n"),
		
		new IniItem(
				"ARCH_DEST_IP",
				"",
				Messages.getMessage("archini.item.arch_dest_ip"), 
				12, 
				null, 
				null, 
				"\tARCH_DEST_IP                  = %s       \r\n"),
					
		new IniItem(
				"ARCH_DEST_PORT",
				"",
				Messages.getMessage("archini.item.arch_dest_port"), 
				1, 
				"1024", 
				"4294967294", 
				"\tARCH_DEST_PORT                  = %s       \r\n"),

		new IniItem(
				"ARCH_TYPE",
				"LOCAL",
				Messages.getMessage("archini.item.type"), 
				0, 
				null,
				null, 
				"\tARCH_TYPE                          = %s      \r\n"),
		
		new IniItem(
				"ARCH_DEST",
				null,
				Messages.getMessage("archini.item.arch_dest"), 
				2, 
				null, 
				null, 
				"\tARCH_DEST                          = %s       \r\n"),
						
		new IniItem(
				"ARCH_DEST_IP",
				null,
				Messages.getMessage("archini.item.arch_dest_ip"), 
				12, 
				null, 
				null, 
				"\tARCH_DEST_IP                       = %s       \r\n"),
					
		new IniItem(
				"ARCH_DEST_PORT",
				null,
				Messages.getMessage("archini.item.arch_dest_port"), 
				1, 
				null, 
				null, 
				"\tARCH_DEST_PORT                     = %s       \r\n"),
		
		new IniItem(
				"ARCH_FILE_SIZE",
				"1024",
				Messages.getMessage("archini.item.file_size"), 
				1, 
				Integer.toString(64), 
				Integer.toString(2048), 
				"\tARCH_FILE_SIZE                     = %s        \r\n"),
		
		new IniItem(
				"ARCH_SPACE_LIMIT",
				"0",
				Messages.getMessage("archini.item.space_limit"), 
				1, 
				Integer.toString(1024), 
				Long.toString(2147483647L), 
				"\tARCH_SPACE_LIMIT                   = %s       \r\n"),

		new IniItem(
				"ARCH_TIMER_NAME",
				null,
				Messages.getMessage("archini.item.timer_name"), 
				0, 
				"1",
				"128", 
				"\tARCH_TIMER_NAME                    = %s       \r\n"),
		
		new IniItem(
				"ARCH_INCOMING_PATH",
				null,
				Messages.getMessage("archini.item.arch_incoming_path"), 
				2, 
				null,
				null, 
				"\tARCH_INCOMING_PATH                    = %s       \r\n"),
		
		new IniItem(
				"ARCH_FLUSH_BUF_SIZE",
				"2",
				Messages.getMessage("archini.item.arch_flush_buf_size"), 
				1, 
				"0",
				"128", 
				"\tARCH_FLUSH_BUF_SIZE                   = %s       \r\n"),		
		
		new IniItem(
				"ARCH_HANG_FLAG",
				"1",
				Messages.getMessage("archini.item.arch_hang_flag"), 
				5, 
				null, 
				null, 
				"\tARCH_HANG_FLAG                  = %s       \r\n"),

		new IniItem(
				"WAIT_APPLY",
				"",
				Messages.getMessage("archini.item.wait_apply"), 
				4, 
				null,
				null,
				"\tWAIT_APPLY                  = %s       \r\n"),
		
		new IniItem(
				"ARCH_STANDBY_APPLY",
				"0",
				Messages.getMessage("archini.item.arch_standby_apply"), 
				4, 
				null,
				null, 
				"\tARCH_STANDBY_APPLY                  = %s       \r\n"),
		
		new IniItem(
				"ARCH_RECOVER_TIME",
				"1",
				Messages.getMessage("archini.item.arch_recover_time"), 
				1, 
				"1",
				"86400",
				"\tARCH_RECOVER_TIME                  = %s       \r\n"),
		
		new IniItem(
				"ARCH_SEND_DELAY",
				"0",
				Messages.getMessage("archini.item.arch_send_delay"), 
				1, 
				"0",
				"1440",
				"ARCH_SEND_DELAY         = %s              \r\n"),
	};

	/**
	 * Timer settings. DURING_START_DATE and DURING_END_DATE call DateUtil.getDate() once, while
	 * this class is being initialized. Both defaults therefore hold the same value, and that value
	 * stays fixed for the life of the JVM no matter when the table is read. FREQ_MINUTE_INTERVAL
	 * stops at 1439, one less than the 1440 minutes in a day (24 x 60). Integer.toString gives the
	 * same text as writing the literal, so the TYPE bounds are "1" and "11". Every template here
	 * is "%s" ending in "\r\n", so a value of any type code is written as text.
	 */
	public static final IniItem[] TIMER_INI = {	
		
			new IniItem(
					"TYPE",
					"2",
					Messages.getMessage("timerini.item.type"), 
					1, 
					Integer.toString(1),
					Integer.toString(11),
					"\tTYPE                             = %s      \r\n"),
		
			new IniItem(
					"FREQ_MONTH_WEEK_INTERVAL",
					"0",
					Messages.getMessage("timerini.item.month_week_interval"), 
					1, 
					Integer.toString(1),
					Integer.toString(100),
					"\tFREQ_MONTH_WEEK_INTERVAL         = %s        \r\n"),
		
			new IniItem(
					"FREQ_SUB_INTERVAL",
					"1",
					Messages.getMessage("timerini.item.sub_interval"), 
					1, 
					Integer.toString(1),
					Integer.toString(127),
					"\tFREQ_SUB_INTERVAL                = %s       \r\n"),
			
			new IniItem(
					"FREQ_MINUTE_INTERVAL",
					"0",
					Messages.getMessage("timerini.item.minute_interval"), 
					1, 
					Integer.toString(0),
					Integer.toString(1439),
					"\tFREQ_MINUTE_INTERVAL             = %s       \r\n"),
				
			new IniItem(
					"REPEAT_INTERVAL",
					"",
					Messages.getMessage("timerini.item.repeat_interval"), 
					0, 
					null,
					null,
					"\tREPEAT_INTERVAL             = %s       \r\n"),					
			new IniItem(
					"START_TIME",
					"00:00:00",
					Messages.getMessage("timerini.item.start_time"), 
					0, 
					null,
					null,
					"\tSTART_TIME                       = %s       \r\n"),

			new IniItem(
					"END_TIME",
					"00:00:00",
					Messages.getMessage("timerini.item.end_time"), 
					0, 
					null,
					null,
					"\tEND_TIME                         = %s       \r\n"),
			
			
			new IniItem(
					"DURING_START_DATE",
					DateUtil.getDate(),
					Messages.getMessage("timerini.item.start_date"), 
					0, 
					null,
					null,
					"\tDURING_START_DATE                = %s       \r\n"),
			
			new IniItem(
					"DURING_END_DATE",
					DateUtil.getDate(),
					Messages.getMessage("timerini.item.end_date"), 
					0, 
					null,
					null,
					"\tDURING_END_DATE                  = %s       \r\n"),
			
			new IniItem(
					"NO_END_DATE_FLAG",
					"0",
					Messages.getMessage("timerini.item.no_end_date_flag"), 
					4, 
					null,
					null,
					"\tNO_END_DATE_FLAG                 = %s       \r\n"),
			
			new IniItem(
					"DESCRIBE",
					"",
					Messages.getMessage("timerini.item.desc"), 
					0, 
					null,
					null,
					"\tDESCRIBE                         = %s       \r\n"),
			
			new IniItem(
					"IS_VALID",					
					"0",
					Messages.getMessage("timerini.item.is_valid"), 
					4, 
					null,
					null,
					"\tIS_VALID                         = %s       \r\n"),		
		};
		
		/**
		 * Mail settings. Most templates are "%s" ending in "\r\n". MAL_BUF_SIZE, MAL_SYS_BUF_SIZE
		 * and MAL_VPOOL_SIZE use the "% -10d" form ending in a bare "\n". MAL_LINK_MAGIC uses "%
		 * -10d" ending in "\r\n". These four therefore need an integral argument when formatted,
		 * not their string default. MAL_PORT and MAL_INST_PORT are bounded to 1024..65534 and
		 * default to 5241. MAL_SEND_THRESHOLD has bounds "1024" to "10000" under type code 12, the
		 * same code the host entries MAL_HOST and MAL_INST_HOST use with null bounds.
		 * MAL_COMPRESS_LEVEL and the interval items build their upper bounds through
		 * Long.toString, which gives the same text as the literal, for example "1800".
		 */
		public static final IniItem[] MAL_INI = {
			
			
			new IniItem(
					"MAL_CHECK_INTERVAL",					
					"0",
					Messages.getMessage("mailini.item.mal_check_interval"), 
					1, 
					Integer.toString(0),
					Long.toString(1800L),
					"\tMAL_CHECK_INTERVAL                        = %s      \r\n"),		
			

			new IniItem(
					"MAL_CONN_FAIL_INTERVAL",					
					"15",
					Messages.getMessage("mailini.item.mal_conn_fail_interval"), 
					1, 
					Integer.toString(2),
					Long.toString(1800L),
					"\tMAL_CONN_FAIL_INTERVAL                             = %s       \r\n"),		
			
			new IniItem(
					"MAL_CHECK_TIMEOUT",					
					"0",
					Messages.getMessage("mailini.item.mal_check_timeout"), 
					1, 
					"0",
					"65534",
					"\tMAL_CHECK_TIMEOUT                             = %s       \r\n"),		
			
			
			new IniItem(
					"MAL_CHECK_IP",					
					"",
					Messages.getMessage("mailini.item.mal_check_ip"), 
					12, 
					null,
					null,
					"\tMAL_CHECK_IP                             = %s       \r\n"),		
			
			new IniItem(
					"MAL_SEND_THRESHOLD",					
					"2048",
					Messages.getMessage("mailini.item.mal_send_threshold"), 
					12, 
					"1024",
					"10000",
					"\tMAL_SEND_THRESHOLD                             = %s       \r\n"),		
			
			new IniItem(
					"MAL_LOGIN_TIMEOUT",					
					"15",
					Messages.getMessage("mailini.item.mal_mal_login_timeout"), 
					1, 
					Integer.toString(3),
					Long.toString(1800L),
					"\tMAL_LOGIN_TIMEOUT                             = %s       \r\n"),		
			
			new IniItem(
					"MAL_BUF_SIZE",
					"100",
					Messages.getMessage("mailini.item.mal_buf_size"), 
					1, 
					"0",
					"500000",
					"\t\tMAL_BUF_SIZE                   = % -10d            #Mal Buffer Size\n"),
			
			new IniItem(
					"MAL_SYS_BUF_SIZE",
					"0",
					Messages.getMessage("mailini.item.mal_sys_buf_size"), 
					1, 
					"0",
					"500000",
					"\t\tMAL_SYS_BUF_SIZE                   = % -10d            #Mal Buffer Size\n"),
			
			new IniItem(
					"MAL_VPOOL_SIZE",
					"10",
					Messages.getMessage("mailini.item.mal_vpool_size"), 
					1, 
					"1",
					"500000",
					"\t\tMAL_VPOOL_SIZE                   = % -10d            #Mal Vpool Size\n"),
			
			new IniItem(
					"MAL_COMPRESS_LEVEL",
					"0",
					Messages.getMessage("mailini.item.mal_compress_level"), 
					1, 
					Integer.toString(0),
					Long.toString(10L), 
					"\tMAL_COMPRESS_LEVEL                             = %s       \r\n"),
			
			new IniItem(
					"MAL_TEMP_PATH",					
					"",
					Messages.getMessage("mailini.item.mal_temp_path"), 
					2, 
					null,
					null,
					"\tMAL_TEMP_PATH                             = %s       \r\n"),		
			
			new IniItem(
					"MAL_COMBIN_BUF_SIZE",					
					"128",
					Messages.getMessage("mailini.item.mal_combin_buf_size"), 
					1, 
					"0",
					"13102",
					"\tMAL_COMBIN_BUF_SIZE                             = %s       \r\n"),		
			
			new IniItem(
					"MAL_MESSAGE_CHECK",					
					"1",
					Messages.getMessage("mailini.item.mal_message_check"), 
					4, 
					null,
					null,
					"\tMAL_MESSAGE_CHECK                             = %s       \r\n"),
			
			new IniItem(
					"MAL_MSG_ENCRYPT",					
					"0",
					Messages.getMessage("mailini.item.mal_msg_encrypt"), 
					4, 
					null,
					null,
					"\tMAL_MSG_ENCRYPT                             = %s       \r\n"),
			
			new IniItem(
					"MAL_USE_RDMA",					
					"",
					Messages.getMessage("mailini.item.mal_use_rdma"), 
					4, 
					null,
					null,
					"\tMAL_USE_RDMA                             = %s       \r\n"),
			
			new IniItem(
					"MAL_INST_NAME",
					"DMSERVER",
					Messages.getMessage("mailini.item.instname"), 
					0, 
					"1",
					"128", 
					"\tMAL_INST_NAME                         = %s      \r\n"),
			
			new IniItem(
					"MAL_HOST",
					"127.0.0.1",
					Messages.getMessage("mailini.item.host"), 
					12, 
					null,
					null, 
					"\tMAL_HOST                              = %s       \r\n"),
			
			new IniItem(
					"MAL_PORT",
					"5241",
					Messages.getMessage("mailini.item.port"), 
					1, 
					Integer.toString(1024),
					Long.toString(65534L), 
					"\tMAL_PORT                              = %s       \r\n"),
			
			new IniItem(
					"MAL_INST_PORT",
					"5241",
					Messages.getMessage("mailini.item.mal_inst_mal_inst_port"), 
					1, 
					Integer.toString(1024),
					Long.toString(65534L), 
					"\tMAL_INST_PORT                              = %s       \r\n"),
			
			new IniItem(
					"MAL_INST_HOST",
					"127.0.0.1",
					Messages.getMessage("mailini.item.mal_inst_host"), 
					12, 
					null,
					null, 
					"\tMAL_INST_HOST                             = %s       \r\n"),
			
			
			new IniItem(
					"MAL_DW_PORT",					
					"0",
					Messages.getMessage("mailini.item.mal_dw_port"), 
					1, 
					"1024",
					"65534",
					"\tMAL_DW_PORT                             = %s       \r\n"),		
			
			new IniItem(
					"MAL_INST_DW_PORT",					
					"0",
					Messages.getMessage("mailini.item.mal_inst_dw_port"), 
					1, 
					"1024",
					"65534",
					"\tMAL_INST_DW_PORT                             = %s       \r\n"),	
			
			new IniItem(
					"MAL_INST_DW_PORT",					
					"0",
					Messages.getMessage("mailini.item.mal_inst_dw_port"), 
					1, 
					"1024",
					"65534",
					"\tMAL_INST_DW_PORT                             = %s       \r\n"),	
			
			new IniItem(
					"MAL_LINK_MAGIC",
					"0",
					Messages.getMessage("mailini.item.mal_link_magic"), 
					1, 
					"0",
					"65534", 
					"\t\tMAL_LINK_MAGIC                   = % -10d            \r\n"),
			
		};
		

}
