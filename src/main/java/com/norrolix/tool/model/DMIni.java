package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    //兼容参数
    public static final IniItem[] DM_INI_COMPATIBILITY = {
            new IniItem("BACKSLASH_ESCAPE", "0", Messages.getMessage("dmini.item.backslash_escape"),
                    4, null, null, "\n" +
                    "#compatibility\n" +
                    "\t\tBACKSLASH_ESCAPE                = % -10d            #Escape Mode For Backslash, 0: Not Escape; 1: Escape\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("STR_LIKE_IGNORE_MATCH_END_SPACE", "1", Messages.getMessage("dmini.item.str_like_ignore_match_end_space"),
                    4, null, null, "\t\tSTR_LIKE_IGNORE_MATCH_END_SPACE = % -10d            #Flag For Ignoring End Space Or Not When Calculate Like Clause, 0: Not Ignore; 1: Ignore\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("CLOB_LIKE_MAX_LEN", "10240", Messages.getMessage("dmini.item.clob_like_max_len"),
                    1, "8", "102400", "\t\tCLOB_LIKE_MAX_LEN               =  %d                    #Max CLOB length(KB) for LIKE\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("EXCLUDE_DB_NAME", "", Messages.getMessage("dmini.item.exclude_db_name"),
                    0, null, null, "\t\tEXCLUDE_DB_NAME                            = %s    #THE db names which DM server can exclude\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("MS_PARSE_PERMIT", "0", Messages.getMessage("dmini.item.ms_parse_permit"),
                    5, null, null, "\t\tMS_PARSE_PERMIT                 = % -10d            #Whether support MS SQLSERVER parse style\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("COMPATIBLE_MODE", "0", Messages.getMessage("dmini.item.compatible_mode"),
                    1, "0", "7", "\t\tCOMPATIBLE_MODE                 =  %d                    #Server compatible mode, 0:none, 1:SQL92, 2:Oracle, 3:MS SQL Server, 4:MySQL\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("ORA_DATE_FMT", "0", Messages.getMessage("dmini.item.ora_date_fmt"),
                    1, "0", "7", "\t\tORA_DATE_FMT                    = %-10d                     #Whether support oracle date fmt: 0:No, 1:Yes \n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("ORA_REVERSE_MODE", "1", Messages.getMessage("dmini.item.ora_reverse_mode"),
                    4, null, null, "\t\tORA_REVERSE_MODE                = %-10d                     #Reverse by character or byte: 0:Byte, 1:Character \n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("CASE_COMPATIBLE_MODE", "1", Messages.getMessage("dmini.item.case_compatible_mode"),
                    1, "0", "7", "\t\tCASE_COMPATIBLE_MODE            =  %d                    #Case compatible mode, 0:none, 1:Oracle\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("CASE_CONVERSION_ENHANCED", "1", Messages.getMessage("dmini.item.case_conversion_enhanced"),
                    4, null, null, "\t\tCASE_CONVERSION_ENHANCED            =  %d                    #Whether to enhanced case conversion and compare, 0: default, 1: enhanced\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("JSON_MODE", "0", Messages.getMessage("dmini.item.json_mode"),
                    4, null, null, "\t\tJSON_MODE                       = %d               #Json compatible mode, 0:Oracle, 1:PG\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("JSONB_CHECK_MODE", "1", Messages.getMessage("dmini.item.jsonb_check_mode"),
                    4, null, null, "\t\tJSONB_CHECK_MODE               = %-10d                     #Jsonb check mode, 0: not check, 1: check using CRC32\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("ARGUMENT_MATCHING_MODE", "1", Messages.getMessage("dmini.item.argument_matching_mode"),
                    4, null, null, "\t\tARGUMENT_MATCHING_MODE               = %d                     #Matching mode when the number of function/procedure arguments value does not match the number defined\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("USE_JSON_DATATYPE", "1", Messages.getMessage("dmini.item.use_json_datatype"),
                    4, null, null, "\t\tUSE_JSON_DATATYPE               = %d                     #Whether to use json datatype, 0: not use, 1: use json datatype\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("DATETIME_FMT_MODE", "0", Messages.getMessage("dmini.item.datetime_fmt_mode"),
                    4, null, null, "\t\tDATETIME_FMT_MODE               = %d               #Datetime fmt compatible mode, 0:none, 1:Oracle\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("DOUBLE_MODE", "0", Messages.getMessage("dmini.item.double_mode"),
                    4, null, null, "\t\tDOUBLE_MODE                     = %d               #Calc double fold mode, 0:8bytes, 1:6bytes\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("XA_COMPATIBLE_MODE", "0", Messages.getMessage("dmini.item.xa_compatible_mode"),
                    4, null, null, "\t\tXA_COMPATIBLE_MODE              = %d               #XA compatible mode, 0:none, 1:Oracle\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("EXCLUDE_RESERVED_WORDS", "", Messages.getMessage("dmini.item.exclude_reserved_words"),
                    0, null, null, "\t\tEXCLUDE_RESERVED_WORDS          =  %s                     #Reserved words to be exclude\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("COUNT_64BIT", "1", Messages.getMessage("dmini.item.count_64bit"),
                    4, null, null, "\t\tCOUNT_64BIT                     =  %d                    #Count() describe type, 1: BIGINT; 0 INT\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("EXCLUDE_MS_DBO", "0", Messages.getMessage("dmini.item.exclude_ms_dbo"),
                    4, null, null, "\t\tEXCLUDE_MS_DBO                  =  %d                    #Whether exclude MS SQLSERVER's dbo schema\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("CALC_AS_DECIMAL", "0", Messages.getMessage("dmini.item.calc_as_decimal"),
                    5, null, null, "\t\tCALC_AS_DECIMAL                 = % -10d            #Whether integer CALC as decimal, 0: no, 1:only DIV, 2:all only has charactor\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("CMP_AS_DECIMAL", "0", Messages.getMessage("dmini.item.cmp_as_decimal"),
                    5, null, null, "\t\tCMP_AS_DECIMAL                 = % -10d            #Whether integer compare as decimal, 0: no, 1:part, 2:all\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("DEC_CALC_MODE", "0", Messages.getMessage("dmini.item.dec_calc_mode"),
                    4, null, null, "\t\tDEC_CALC_MODE                    =  %d                    #Decimal calc compatible mode, 0: default, 1:DM6", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("CAST_VARCHAR_MODE", "1", Messages.getMessage("dmini.item.cast_varchar_mode"),
                    4, null, null, "\t\tCAST_VARCHAR_MODE                =  %d                    #Whether convert illegal/overflow digit to MIN/MAX, 0: no, 1:yes\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("PL_SQLCODE_COMPATIBLE", "0", Messages.getMessage("dmini.item.pl_sqlcode_compatible"),
                    4, null, null, "\t\tPL_SQLCODE_COMPATIBLE                 = % -10d            #Whether SQLCODE in PL/SQL compatible with Oracle, 0: no, 1:compatible\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("EXCLUDE_PKG_NAME", "0", Messages.getMessage("dmini.item.exclude_pkg_name"),
                    4, null, null, "\t\tEXCLUDE_PKG_NAME                 =  %d                    #Whether ignore pkg prefix, 0: no, 1:yes\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("CHAR_TO_BLOB_DIRECT", "0", Messages.getMessage("dmini.item.char_to_blob_direct"),
                    4, null, null, "\t\tCHAR_TO_BLOB_DIRECT             =  %d                    #Whether CHARACTOR can convert to BLOB directly, 0: no, 1:yes\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("LEGACY_SEQUENCE", "0", Messages.getMessage("dmini.item.legacy_sequence"),
                    4, null, null, "\t\tLEGACY_SEQUENCE                 =  %d                    #Whether sequence in legacy mode, 0: no, 1:yes\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("EXTERNAL_MODE", "0", Messages.getMessage("dmini.item.external_mode"),
                    4, null, null, "\t\tEXTERNAL_MODE                    =  %d                    #External function execute mode, 0: child process, 1:dmap\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("DM6_TODATE_FMT", "0", Messages.getMessage("dmini.item.dm6_todate_fmt"),
                    4, null, null, "\t\tDM6_TODATE_FMT                  =  %d                    #To Date' HH fmt hour system, 0: 12(defalut) , 1: 24(DM6)\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("MILLISECOND_FMT", "1", Messages.getMessage("dmini.item.millisecond_fmt"),
                    4, null, null, "\t\tMILLISECOND_FMT                 =  %d                    #Whether To show TO_CHAR' millisecond, 0: no, 1:yes\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("NLS_DATE_FORMAT", "", Messages.getMessage("dmini.item.nls_date_format"),
                    0, null, null, "\t\tNLS_DATE_FORMAT                 =  %d                    #Date format string\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("NLS_TIME_FORMAT", "", Messages.getMessage("dmini.item.nls_time_format"),
                    0, null, null, "\t\tNLS_TIME_FORMAT                 =  %d                    #Time format string\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("NLS_TIMESTAMP_FORMAT", "", Messages.getMessage("dmini.item.nls_timestamp_format"),
                    0, null, null, "\t\tNLS_TIMESTAMP_FORMAT                 =  %d                    #Time_tz format string\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("NLS_TIME_TZ_FORMAT", "", Messages.getMessage("dmini.item.nls_time_tz_format"),
                    0, null, null, "\t\tNLS_TIME_TZ_FORMAT                 =  %d                    #Time_tz format string\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("NLS_TIMESTAMP_TZ_FORMAT", "", Messages.getMessage("dmini.item.nls_timestamp_tz_format"),
                    0, null, null, "\t\tNLS_TIMESTAMP_TZ_FORMAT                 =  %d                    #Timestamp_tz format string\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),

            new IniItem("DROP_CASCADE_VIEW", "0", Messages.getMessage("dmini.item.drop_cascade_view"),
                    4, null, null, "\t\tDROP_CASCADE_VIEW               = % -10d            #Flag For Drop Table Or View 0: Drop Table Or View Only; 1:Drop View When Drop It's Depend Table Or View\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("FLOAT_MODE", "0", Messages.getMessage("dmini.item.float_mode"),
                    4, null, null, "\t\tFLOAT_MODE                      = %-10d                     #FLOAT mode, 0:DM; 1:ORACLE\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("PK_MAP_TO_DIS", "0", Messages.getMessage("dmini.item.pk_map_to_dis"),
                    4, null, null, "\t\tPK_MAP_TO_DIS                   = %d               #Whether map pk cols into distributed cols automatically\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("PROXY_PROTOCOL_MODE", "0", Messages.getMessage("dmini.item.proxy_protocol_mode"),
                    4, null, null, "\t\tPROXY_PROTOCOL_MODE             = %-10d            #PROXY PROTOCOL mode, 0: close; 1: open\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("SPACE_COMPARE_MODE", "0", Messages.getMessage("dmini.item.space_compare_mode"),
                    4, null, null, "\t\tSPACE_COMPARE_MODE             = %-10d            #Whether to compare suffix space of strings, 0: default, 1: yes\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("DATETIME_FAST_RESTRICT", "1", Messages.getMessage("dmini.item.datetime_fast_restrict"),
                    4, null, null, "\t\tDATETIME_FAST_RESTRICT          = %-10d                     #Wherther To DATE's datetime with time.default:1. 1: No. 0: Yes.\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("BASE64_LINE_FLAG", "1", Messages.getMessage("dmini.item.base64_line_flag"),
                    4, null, null, "\t\tBASE64_LINE_FLAG                = %-10d                     #Whether base64 encode persection with line flag: CR and LF. default: 1. 1:YES. 2:NO.\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("MY_STRICT_TABLES", "1", Messages.getMessage("dmini.item.my_strict_tables"),
                    4, null, null, "\t\tMY_STRICT_TABLES                = %-10d                     #Whether to set STRICT_XXX_TABLES in MYSQL compatible mode. default: 1. 1:YES. 0:NO.\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("IN_CONTAINER", "0", Messages.getMessage("dmini.item.in_container"),
                    4, null, null, "\t\tIN_CONTAINER                    = %-10d                     #judge if dm is run in container.default:0.\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("NUMBER_MODE", "0", Messages.getMessage("dmini.item.number_mode"),
                    4, null, null, "\t\tNUMBER_MODE                = % -10d            #NUMBER_MODE\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("DML_TTS_OPT", "0", Messages.getMessage("dmini.item.dml_tts_opt"),
                    4, null, null, "\t\tDML_TTS_OPT                     = % -10d            #Whether ENABLE tts optimization for DML, 0:disable 1:enable\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),

            new IniItem("IFUN_DATETIME_MODE", "1", Messages.getMessage("dmini.item.ifun_date_mode"),
                    4, null, null, "\t\tIFUN_DATETIME_MODE             = %-10d                        #The definition of DATETIME in sys function, 0:DATATIME(6), 1:DATATIME(9)\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("NLS_SORT_TYPE", "0", Messages.getMessage("dmini.item.nls_sort_type"),
                    6, null, null, "\t\tNLS_SORT_TYPE                  = %-10d                     #Chinese sort type, 0:default 1:pinyin 2:stroke 3:radical\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("NVARCHAR_LENGTH_IN_CHAR", "1", Messages.getMessage("dmini.item.nvarchar_length_in_char"),
                    4, null, null, "\t\tNVARCHAR_LENGTH_IN_CHAR         = %-10d                     #Whether nvarchar convert to varchar(n char) 1:yes,0:no\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("PARAM_DOUBLE_TO_DEC", "0", Messages.getMessage("dmini.item.param_double_to_dec"),
                    5, null, null, "\t\tPARAM_DOUBLE_TO_DEC             = % -10d                     #Whether to convert double parameter to decimal, 0: disable, 1: enable with check, 2, enable without check\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),

            new IniItem("INSERT_COLUMN_MATCH", "0", Messages.getMessage("dmini.item.insert_column_match"),
                    5, null, null, "\t\tINSERT_COLUMN_MATCH             = %-10d                     #Insert column match, 0: DM, 1: Aster, 2: PG\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("AUTO_INCREMENT_INCREMENT", "1", Messages.getMessage("dmini.item.auto_increment_increment"),
                    1, "1", "65535", "\t\tAUTO_INCREMENT_INCREMENT        = %-10d                     #Increment for each insert in AUTO_INCREMENT column\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("AUTO_INCREMENT_OFFSET", "1", Messages.getMessage("dmini.item.auto_increment_offset"),
                    1, "1", "65535", "\t\tAUTO_INCREMENT_OFFSET           = %-10d                     #Offset for values in AUTO_INCREMENT column\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("NO_AUTO_VALUE_ON_ZERO", "1", Messages.getMessage("dmini.item.no_auto_value_on_zero"),
                    4, null, null, "\t\tNO_AUTO_VALUE_ON_ZERO           = %-10d                     #Whether using default value when inserting 0\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("CAST_DIGIT_MODE", "1", Messages.getMessage("dmini.item.cast_digit_mode"),
                    4, null, null, "\t\tCAST_DIGIT_MODE                 = %-10d                     #Whether to convert stronger digit type to weak digit type col\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("VIEW_ACCESS_MODE", "0", Messages.getMessage("dmini.item.view_access_mode"),
                    4, null, null, "\t\tVIEW_ACCESS_MODE                = %-10d                     #View access mode, 0:DM, 1:Oracle\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("ENABLE_FULL_WIDTH", "1", Messages.getMessage("dmini.item.enable_full_width"),
                    4, null, null, "\t\tENABLE_FULL_WIDTH               = %-10d                     #Enable full-width characters. 0: no, 1: yes.\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("DECIMAL_ENHANCED", "1", Messages.getMessage("dmini.item.decimal_enhanced"),
                    4, null, null, "\t\tDECIMAL_ENHANCED                = %-10d                     #Whether to enhance decimal calculate and storage\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("DOUBLE_TO_DEC_MASK", "1", Messages.getMessage("dmini.item.double_to_dec_mask"),
                    5, null, null, "\t\tDOUBLE_TO_DEC_MASK              = %-10d                     #Mask code used when casting double or float to decimal, 0: %g automaticly; 1: %e directly when %g choose %e; 2: restore to shortest decimal\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("ARG_VARCHAR_ADJUST", "0", Messages.getMessage("dmini.item.arg_varchar_adjust"),
                    4, null, null, "\t\tARG_VARCHAR_ADJUST              = %-10d                     #Control whether to enlarge the length of the char/varchar type parameter,0: Not enlarge, 1: enlarge\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("CTI_SCORE_MODE", "1", Messages.getMessage("dmini.item.cti_score_mode"),
                    4, null, null, "\t\tCTI_SCORE_MODE                  = %-10d                     #How to calculate context index score, 0: Simplified algorithm, get score only using key word frequence; 1: Complete algorithm, get score from whole data;\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("TIME_MODE", "1", Messages.getMessage("dmini.item.time_mode"),
                    4, null, null, "\t\tTIME_MODE                       = %-10d                     #TIME compatible mode. 0: parse from year; 1: parse from hour or year according COMPATIBLE_MODE \n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("CAST_CLOB_MODE", "1", Messages.getMessage("dmini.item.cast_clob_mode"),
                    4, null, null, "\t\tCAST_CLOB_MODE                  = %-10d                     #Whether to push down cast for overlength string concat as clob. default:1. 1: yes, 0: no\n", Messages.getMessage("dmini.category.compatibility"), 1, ""),
            new IniItem("MD5_TYPE", "0", Messages.getMessage("dmini.item.md5_type"),
                    4, null, null, "\t\tMD5_TYPE                        = %-10d                     #The type of FUNCTION MD5 return. default:0. 0: varbianry, 1: varchar\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("VIEW_AUTHID_CHECK", "1", Messages.getMessage("dmini.item.view_authid_check"),
                    4, null, null, "\t\tVIEW_AUTHID_CHECK               = %-10d                     #Whether to check the user-defined view definition contains authid current_user. default:1, 1: yes, 0: no.\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("ARG_DECIMAL_ADJUST", "0", Messages.getMessage("dmini.item.arg_decimal_adjust"),
                    4, null, null, "\t\tARG_DECIMAL_ADJUST              = %-10d                     #Control whether to enlarge the length of the decimal type parameter, 0: Not enlarge, 1: enlarge\n", Messages.getMessage("dmini.category.compatibility"), 2, ""),
            new IniItem("DEC_BIN_CVT_MODE", "0", Messages.getMessage("dmini.item.dec_bin_cvt_mode"),
                    4, null, null, "\t\tDEC_BIN_CVT_MODE                = %-10d                     #DEC & BINARY convert mode, 0:support binary convert to dec only;1:support binary and dec conversion\n", Messages.getMessage("dmini.category.compatibility"), 0, ""),
            new IniItem("RECORD_COMPARE_MODE", "1", Messages.getMessage("dmini.item.record_compare_mode"),
                    4, null, null, "\t\tRECORD_COMPARE_MODE             = %-10d                     #Compare mode for record data type, default 1, 0: basic, 1: strict\n", Messages.getMessage("dmini.category.compatibility"), 0, "")
    };

	// Static tables of INI items for the DCP, quick insert, other, monitor and file location settings.

    //***************************************DCP******************************************
    public static final IniItem[] DM_INI_DCP = new IniItem[] {
            new IniItem("ENABLE_DCP_MODE", "0", Messages.getMessage("dmini.item.enable_dcp_mode"), 4, null, null, "\n#dcp\n\t\tENABLE_DCP_MODE    = % -10d            #Whether work as DM Cluster Proxy\n", Messages.getMessage("dmini.category.dcp"), 0, ""),
            new IniItem("DCP_PORT_NUM", "5237", Messages.getMessage("dmini.item.dcp_port_num"), 1, "1024", "65534", "\t\tDCP_PORT_NUM            = % -10d            #Number Of Database Server Listening Port for DCP management\n", Messages.getMessage("dmini.category.dcp"), 0, ""),
            new IniItem("DCP_CONN_POOL_SIZE", "1000", Messages.getMessage("dmini.item.dcp_conn_pool_size"), 1, "1", "100000", "\t\tDCP_CONN_POOL_SIZE             = % -10d            #DCP connection pool size\n", Messages.getMessage("dmini.category.dcp"), 2, ""),
    };

    //***************************************QUICK_INSERT******************************************
    public static final IniItem[] DM_INI_QUICK_INSERT = new IniItem[] {
            new IniItem("BATCH_INSERT_ROWS", "10", Messages.getMessage("dmini.item.batch_insert_rows"), 1, "0", "10000", "\t\tBATCH_INSERT_ROWS               = %-10d                    #Batch insert rows\n", Messages.getMessage("dmini.category.quick_insert"), 1, ""),
            new IniItem("INDEX_FINS_FLAG", "0", Messages.getMessage("dmini.item.index_fins_flag"), 1, "0", "511", "\t\tINDEX_FINS_FLAG                = %s                    #Flag of fast insert second index\n", Messages.getMessage("dmini.category.quick_insert"), 2, ""),
    };

    //****************************************OTHER******************************************
    public static final IniItem[] DM_INI_OTHER = new IniItem[] {
            new IniItem("IDLE_MEM_THRESHOLD", "50", Messages.getMessage("dmini.item.idle_mem_threshold"), 1, "10", "6000", "\n#other\n\t\tIDLE_MEM_THRESHOLD    = % -10d            #minimum free memory warning size in Megabytes\n", Messages.getMessage("dmini.category.other"), 2, ""),
            new IniItem("IDLE_DISK_THRESHOLD", "1000", Messages.getMessage("dmini.item.idle_disk_threshold"), 1, "50", "50000", "\t\tIDLE_DISK_THRESHOLD             = % -10d            #minimum free disk space warning size in Megabytes\n", Messages.getMessage("dmini.category.other"), 2, ""),
            new IniItem("IDLE_SESS_THRESHOLD", "5", Messages.getMessage("dmini.item.idle_sess_threshold"), 1, "1", "10", "\t\tIDLE_SESS_THRESHOLD             = % -10d            #minimum available session threshold value\n", Messages.getMessage("dmini.category.other"), 2, ""),
            new IniItem("ENABLE_PRISVC", "0", Messages.getMessage("dmini.item.enable_prisvc"), 4, null, null, "\t\tENABLE_PRISVC                   = % -10d            #Flag For Enable Priority Service, 0: Disable; 1: Enable\n", Messages.getMessage("dmini.category.other"), 0, ""),
            new IniItem("ENABLE_INJECT_HINT", "0", Messages.getMessage("dmini.item.enable_inject_hint"), 4, null, null, "\t\tENABLE_INJECT_HINT              = %-10d            #enable inject hint\n", Messages.getMessage("dmini.category.other"), 1, ""),
            new IniItem("FETCH_PACKAGE_SIZE", "512", Messages.getMessage("dmini.item.fetch_package_size"), 1, "32", "65536", "\t\tFETCH_PACKAGE_SIZE              = %-10d            #command fetch package size\n", Messages.getMessage("dmini.category.other"), 2, ""),
            new IniItem("ENABLE_CS_CVT", "0", Messages.getMessage("dmini.item.enable_cs_cvt"), 4, null, null, "\t\tENABLE_CS_CVT                 = % -10d            #the ifun cvt function, if opened,can convert str from one charset to another\n", Messages.getMessage("dmini.category.other"), 0, ""),
            new IniItem("ENABLE_RLS", "0", Messages.getMessage("dmini.item.enable_rls"), 4, null, null, "\t\tENABLE_RLS                      = % -10d                     #Whether enable rls\n", Messages.getMessage("dmini.category.other"), 0, ""),
            new IniItem("RLS_CACHE_SIZE", "100000", Messages.getMessage("dmini.item.rls_cache_size"), 1, "1000", "1000000", "\t\tRLS_CACHE_SIZE                  = % -10d                #Max number of objects for RLS cache\n", Messages.getMessage("dmini.category.other"), 2, ""),
            new IniItem("TCP_ACK_TIMEOUT", "0", Messages.getMessage("dmini.item.tcp_ack_timeout"), 1, "0", "100", "\t\tTCP_ACK_TIMEOUT                 = % -10d                     #TCP ack timeout value\n", Messages.getMessage("dmini.category.other"), 2, ""),
            new IniItem("ENHANCE_RECLAIM", "1", Messages.getMessage("dmini.item.enhance_reclaim"), 4, null, null, "\t\tENHANCE_RECLAIM                 = % -10d                     #Whether enhance class instances\n", Messages.getMessage("dmini.category.other"), 2, ""),
            new IniItem("CODE_CONVERSE_MODE", "1", Messages.getMessage("dmini.item.code_converse_mode"), 4, null, null, "\t\tCODE_CONVERSE_MODE              = % -10d                     #judge how dblink do with incomplete str bytes, 1 represents report err, 0 represents discard incomplete bytes\n", Messages.getMessage("dmini.category.other"), 2, ""),
            new IniItem("AP_PORT_NUM", "6000", Messages.getMessage("dmini.item.ap_port_num"), 1, "", "", "\t\tAP_PORT_NUM                     = %-10d                     #Port number on which the database ap will listen\n", Messages.getMessage("dmini.category.other"), 0, ""),
            new IniItem("RLS_CACHE_SIZE", "100000", Messages.getMessage("dmini.item.rls_cache_size"), 1, "1000", "1000000", "\t\tRLS_CACHE_SIZE                  = %-10d                #Max number of objects for RLS cache\n", Messages.getMessage("dmini.category.other"), 2, ""),
            new IniItem("SQLTUNE_CATEGORY", "DEFAULT", Messages.getMessage("dmini.item.sqltune_category"), 0, null, null, "\t\tSQLTUNE_CATEGORY                = %-10d               #The category of SQL profiles that take effect in the session\n", Messages.getMessage("dmini.category.other"), 1, ""),
            new IniItem("BINDDATA_COLTYPE", "0", Messages.getMessage("dmini.item.binddata_coltype"), 4, null, null, "\t\tBINDDATA_COLTYPE                = %-10d                     #The binddata col datatype of V$SQL_BINDDATA_HISTORY. default:1. 1: blob, 0: varbinary\n", Messages.getMessage("dmini.category.other"), 0, ""),
            new IniItem("RAFT_EXIT_TIMEOUT", "30", Messages.getMessage("dmini.item.raft_exit_timeout"), 1, "1", "3600", "\t\tRAFT_EXIT_TIMEOUT               = %-10d                   #Raft Database exit self timeout\n", Messages.getMessage("dmini.category.other"), 0, ""),
            new IniItem("LOBID_MODE", "1", Messages.getMessage("dmini.item.lobid_mode"), 4, null, null, "\t\tLOBID_MODE                      = %-10d                      #Lobid mode; 0: from iid, 1: from seg header\n", Messages.getMessage("dmini.category.other"), 0, ""),
            new IniItem("MAX_SEND_WR", "128", Messages.getMessage("dmini.item.max_send_wr"), 1, "1", "4294967294", "\t\tMAX_SEND_WR                     = %-10d                   #Maximum number of outstanding send requests in the send queue\n", Messages.getMessage("dmini.category.other"), 0, ""),
            new IniItem("MAX_RECV_WR", "512", Messages.getMessage("dmini.item.max_recv_wr"), 1, "1", "4294967294", "\t\tMAX_RECV_WR                     = %-10d                   #Maximum number of outstanding receive requests in the receive queue\n", Messages.getMessage("dmini.category.other"), 0, ""),
            new IniItem("CQ_MOD", "100", Messages.getMessage("dmini.item.cq_mod"), 1, "1", "4294967294", "\t\tCQ_MOD                          = %-10d                   #Every N WRs will generate one completion queue event(CQE)\n", Messages.getMessage("dmini.category.other"), 0, ""),
    };

    //****************************************MONITOR******************************************
    public static final IniItem[] DM_INI_MONITOR = new IniItem[] {
            new IniItem("ENABLE_MONITOR", "1", Messages.getMessage("dmini.item.enable_monitor"), 4, null, null, "\n#moniter\n\t\tENABLE_MONITOR                  = % -10d            #If the value is 1, can use dynamic performance tables\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("MONITOR_TIME", "1", Messages.getMessage("dmini.item.monitor_time"), 4, null, null, "\t\tMONITOR_TIME                  = % -10d            #Whether to enable monitor timing\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("MONITOR_SYNC_EVENT", "0", Messages.getMessage("dmini.item.monitor_sync_event"), 4, null, null, "\t\tMONITOR_SYNC_EVENT                  = % -10d            #Whether to enable monitor sync event\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("MONITOR_SQL_EXEC", "0", Messages.getMessage("dmini.item.monitor_sql_exec"), 4, null, null, "\t\tMONITOR_SQL_EXEC                  = % -10d            #Whether to enable monitor sql execute\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("MEMORY_MONITOR", "0", Messages.getMessage("dmini.item.memory_monitor"), 4, null, null, "\t\tMEMORY_MONITOR                  = % -10d            #Whether enable memory allocate monitor\n", Messages.getMessage("dmini.category.monitor"), 0, ""),
            new IniItem("ENABLE_FREQROOTS", "0", Messages.getMessage("dmini.item.enable_freqroots"), 4, null, null, "\t\tENABLE_FREQROOTS                = % -10d            #If the value is 1, can collect freq used roots\n", Messages.getMessage("dmini.category.monitor"), 0, ""),
            new IniItem("MAX_FREQ_ROOTS", "200000", Messages.getMessage("dmini.item.max_freq_roots"), 1, "0", "10000000", "\t\tMAX_FREQ_ROOTS                  = % -10d            #Max freq roots to be collected\n", Messages.getMessage("dmini.category.monitor"), 0, ""),
            new IniItem("MIN_FREQ_CNT", "100000", Messages.getMessage("dmini.item.min_freq_cnt"), 1, "0", "10000000", "\t\tMIN_FREQ_CNT                    = % -10d            #Min visited count to be considered freq root\n", Messages.getMessage("dmini.category.monitor"), 0, ""),
            new IniItem("LARGE_MEM_THRESHOLD", "10000", Messages.getMessage("dmini.item.large_mem_threshold"), 1, "0", "10000000", "\t\tLARGE_MEM_THRESHOLD                    = % -10d            #Large mem used threshold by k\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("ENABLE_MONITOR_DMSQL", "1", Messages.getMessage("dmini.item.enable_monitor_dmsql"), 4, null, null, "\t\tENABLE_MONITOR_DMSQL                    = % -10d            #Flag of performance monitoring:sql or method exec time.0: NO. 1: YES.\n", Messages.getMessage("dmini.category.monitor"), 1, ""),
            new IniItem("ENABLE_TIMER_TRIG_LOG", "0", Messages.getMessage("dmini.item.enable_timer_trig_log"), 4, null, null, "\t\tENABLE_TIMER_TRIG_LOG           = %-10d            #Whether to enable timer trigger log\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("IO_TIMEOUT", "300", Messages.getMessage("dmini.item.io_timeout"), 1, "0", "3600", "\t\tIO_TIMEOUT                      = % -10d            #Maximum time in seconds that read from disk or write to disk\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("SMALL_TABLE_THRESHOLD", "20840", Messages.getMessage("dmini.item.small_table_threshold"), 1, "0", "4294967294", "\t\tSMALL_TABLE_THRESHOLD           = %-10d                 #The boundary between short tables and large tables\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("ENABLE_MONITOR_BP", "1", Messages.getMessage("dmini.item.enable_monitor_bp"), 4, null, null, "\t\tENABLE_MONITOR_BP               = %-10d                     #Whether to enable monitor bind param. 1: TRUE. 0:FALSE. default:1\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("LONG_EXEC_SQLS_CNT", "1000", Messages.getMessage("dmini.item.long_exec_sqls_cnt"), 1, "1000", "1000000", "\t\tLONG_EXEC_SQLS_CNT              = %-10d                  #Max row count of V$LONG_EXEC_SQLS\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("SYSTEM_LONG_EXEC_SQLS_CNT", "300", Messages.getMessage("dmini.item.system_long_exec_sqls_cnt"), 1, "10", "1000", "\t\tSYSTEM_LONG_EXEC_SQLS_CNT       = %-10d                   #Max row count of V$SYSTEM_LONG_EXEC_SQLS\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("SQL_HISTORY_CNT", "10000", Messages.getMessage("dmini.item.sql_history_cnt"), 1, "1000", "100000", "\t\tSQL_HISTORY_CNT                 = %-10d                 #Max row count of V$SQL_HISTORY\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("BP_ITEM_MAXSIZE", "50", Messages.getMessage("dmini.item.bp_item_maxsize"), 1, "1", "500", "\t\tBP_ITEM_MAXSIZE                 = %-10d                    #The maximum memory size of BINDDATA column on V$SQL_BINDDATA_HISTORY in Kbytes\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("MONITOR_SQL_PARSE", "0", Messages.getMessage("dmini.item.monitor_sql_parse"), 4, null, null, "\t\tMONITOR_SQL_PARSE               = %-10d                     #Whether to enable monitor sql parse\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("RT_ERR_HISTORY_CNT", "5000", Messages.getMessage("dmini.item.rt_err_history_cnt"), 1, "1000", "100000", "\t\tRT_ERR_HISTORY_CNT              = %-10d                  #Max row count of V$RUNTIME_ERR_HISTORY\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
            new IniItem("ENABLE_MONITOR_PLNHIST", "0", Messages.getMessage("dmini.item.enable_monitor_plnhist"), 4, null, null, "\t\tENABLE_MONITOR_PLNHIST          = %-10d                     #Whether to enable monitor sql plan history\n", Messages.getMessage("dmini.category.monitor"), 1, ""),
            new IniItem("DMSQL_ET_CNT", "10000", Messages.getMessage("dmini.item.dmsql_et_cnt"), 1, "1", "100000", "\t\tDMSQL_ET_CNT                 = %-10d                 #Max row count of V$DMSQL_EXEC_TIME\n", Messages.getMessage("dmini.category.monitor"), 2, ""),
    };

    //****************************************FILES_LOCATION******************************************
    public static final IniItem[] DM_INI_FILES_LOCATION = new IniItem[] {
            new IniItem("CTL_PATH", "", Messages.getMessage("dmini.item.ctl_path"), 3, null, null, "#files location\n\t\tCTL_PATH                        = %s     #ctl file path\n", Messages.getMessage("dmini.category.files_location"), 3, ""),
            new IniItem("SYSTEM_PATH", "", Messages.getMessage("dmini.item.system_path"), 2, null, null, "\t\tSYSTEM_PATH                       = %s            #system path\n", Messages.getMessage("dmini.category.files_location"), 3, ""),
            new IniItem("CTL_BAK_PATH", "", Messages.getMessage("dmini.item.ctl_bak_path"), 2, null, null, "\t\tCTL_BAK_PATH                    = %s    #dm.ctl backup path\n", Messages.getMessage("dmini.category.files_location"), 3, ""),
            new IniItem("CTL_BAK_NUM", "10", Messages.getMessage("dmini.item.ctl_bak_num"), 1, "1", "100", "\t\tCTL_BAK_NUM                     = %d                            #backup number of dm.ctl, allowed to keep one more backup file besides specified number.\n", Messages.getMessage("dmini.category.files_location"), 3, ""),
            new IniItem("CONFIG_PATH", "", Messages.getMessage("dmini.item.config_path"), 2, null, null, "\t\tCONFIG_PATH                     = %s            #config path\n", Messages.getMessage("dmini.category.files_location"), 3, ""),
            new IniItem("TEMP_PATH", "", Messages.getMessage("dmini.item.temp_path"), 2, null, null, "\t\tTEMP_PATH                       = %s            #temporary file path\n", Messages.getMessage("dmini.category.files_location"), 3, ""),
            new IniItem("BAK_POLICY", "0", Messages.getMessage("dmini.item.bak_policy"), 5, null, null, "\t\tBAK_POLICY                      = %d                             #Which backup policy can be selected? 0:both old and new,1:only old,2:only new.default is 0.\n", Messages.getMessage("dmini.category.files_location"), 3, ""),
            new IniItem("AUD_PATH", "", Messages.getMessage("dmini.item.aud_path"), 2, null, null, "\t\tAUD_PATH                        = %s            #audit log path\n", Messages.getMessage("dmini.category.files_location"), 3, ""),
            new IniItem("BAK_PATH", "", Messages.getMessage("dmini.item.bak_path"), 2, null, null, "\t\tBAK_PATH                        = %s            #backup file path\n", Messages.getMessage("dmini.category.files_location"), 3, ""),
            new IniItem("BCT_PATH", "", Messages.getMessage("dmini.item.bct_path"), 2, null, null, "\t\tBCT_PATH                        = %s            #BCT file path\n", Messages.getMessage("dmini.category.files_location"), 3, ""),
    };

	/**
	 * DM_INI_TRANSACTION lists the transaction-related INI items. Each entry holds the key, the
	 * default value as text, a localized label, a numeric code, optional lower and upper bounds as
	 * text, a java.util.Formatter template for one output line, the localized category, a numeric
	 * level and a trailing string.
	 */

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

	/**
	 * Holds the watcher settings as a fixed table. Every entry's text comes from Messages.getMessage
	 * when this class is first loaded, so a later locale change does not touch entries already built.
	 * The "#data watch" header lives inside the first entry's template, so moving or removing that
	 * entry moves or drops the header with it. All entries pass the same category key. Entries whose
	 * fourth argument is 4 or 5 pass null in the next two slots, while those with 1 pass numeric
	 * strings such as "1024" and "65534". Several templates put a fixed value after the equals sign
	 * instead of a %d field, so their line text does not follow the value held by the entry.
	 */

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


	/**
	 * 查询
	 */
	public static final IniItem[] DM_INI_QUERY = new IniItem[] {
		    new IniItem("USE_PLN_POOL", "1", Messages.getMessage("dmini.item.use_pln_pool"), 6, null, null, "\n#query\n\t\tUSE_PLN_POOL                    = % -10d            #Query Plan Reuse Mode, 0: Forbidden; 1, 2: Allowed \n", Messages.getMessage("dmini.category.query"), 0, ""),
		    new IniItem("DYN_SQL_CAN_CACHE", "1", Messages.getMessage("dmini.item.dyn_sql_can_cache"), 4, null, null, "\t\tDYN_SQL_CAN_CACHE                    = % -10d            #Dynamic SQL cache mode. 0: Forbidden; 1: Allowed if the USE_PLN_POOL is non-zero;\n", Messages.getMessage("dmini.category.query"), 2, ""),
		    new IniItem("N_PLN_POOLS", "1", Messages.getMessage("dmini.item.n_pln_pools"), 1, "1", "1000", "\t\tN_PLN_POOLS                    = % -10d            #Plan pool number\n", Messages.getMessage("dmini.category.query"), 0, ""),
		    new IniItem("RS_CAN_CACHE", "0", Messages.getMessage("dmini.item.rs_can_cache"), 5, null, null, "\t\tRS_CAN_CACHE                    = % -10d            #Resultset cache mode. 0: Forbidden; 1: Allowed only if the USE_PLN_POOL is non-zero;\n", Messages.getMessage("dmini.category.query"), 0, ""),
		    new IniItem("RS_CACHE_TABLES", "", Messages.getMessage("dmini.item.rs_cache_tables"), 0, null, null, "\t\tRS_CACHE_TABLES                    = % -10d            #LResultset cache allowed table list\n", Messages.getMessage("dmini.category.query"), 3, ""),
		    new IniItem("RS_CACHE_MIN_TIME", "0", Messages.getMessage("dmini.item.rs_cache_min_time"), 1, "0", "4294967294", "\t\tRS_CACHE_MIN_TIME                    = % -10d            #Least time for resultset to be cached\n", Messages.getMessage("dmini.category.query"), 2, ""),
		    new IniItem("RS_BDTA_FLAG", "0", Messages.getMessage("dmini.item.rs_bdta_flag"), 5, null, null, "\t\tRS_BDTA_FLAG                    = % -10d            #Resultset mode. 0: row; 2: bdta;\n", Messages.getMessage("dmini.category.query"), 0, ""),
		    new IniItem("RS_BDTA_BUF_SIZE", "32", Messages.getMessage("dmini.item.rs_bdta_buf_size"), 1, "8", "32768", "\t\tRS_BDTA_BUF_SIZE                   = % -10d            #msg max size in Kilobytes for bdta cursor, valid only if the RS_BDTA_FLAG is 2;\n", Messages.getMessage("dmini.category.query"), 0, ""),
		    new IniItem("RS_TUPLE_NUM_LIMIT", "2000", Messages.getMessage("dmini.item.rs_tuple_num_limit"), 1, "1", "65534", "\t\tRS_TUPLE_NUM_LIMIT              = 2000                  #Maximum number for resultset to be cached\n", Messages.getMessage("dmini.category.query"), 0, ""),
		    new IniItem("RESULT_SET_LIMIT", "10000", Messages.getMessage("dmini.item.result_set_limit"), 1, "1", "65000", "\t\tRESULT_SET_LIMIT                = % -10d            #Maximum Number Of  cached Resultsets\n", Messages.getMessage("dmini.category.query"), 1, ""),
		    new IniItem("RESULT_SET_FOR_QUERY", "0", Messages.getMessage("dmini.item.result_set_for_query"), 4, null, null, "\t\tRESULT_SET_FOR_QUERY            = % -10d            #Result Set Generating Mode For Non-Query Result, 0: Generate; 1: No Generate\n", Messages.getMessage("dmini.category.query"), 1, ""),
		    new IniItem("SESSION_RESULT_SET_LIMIT", "10000", Messages.getMessage("dmini.item.session_result_set_limit"), 1, "100", "65000", "\t\tSESSION_RESULT_SET_LIMIT        = % -10d            #maximum Number of   cached result set limit on session, 0 means unlimited\n", Messages.getMessage("dmini.category.query"), 2, ""),
		    new IniItem("BUILD_FORWARD_RS", "0", Messages.getMessage("dmini.item.build_forward_rs"), 4, null, null, "\t\tBUILD_FORWARD_RS                = % -10d            #Generating Result Set even in forward only CURSOR, 0: Generate; 1: No Generate\n", Messages.getMessage("dmini.category.query"), 0, ""),
		    new IniItem("MAX_OPT_N_TABLES", "6", Messages.getMessage("dmini.item.max_opt_n_tables"), 1, "3", "8", "\t\tMAX_OPT_N_TABLES                = % -10d            #Maximum Number Of Tables For Query Optimization\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MAX_N_GRP_PUSH_DOWN", "5", Messages.getMessage("dmini.item.max_n_grp_push_down"), 1, "1", "1024", "\t\tMAX_N_GRP_PUSH_DOWN             = %-10d            #Maximum Number Of Rels For Group push down Optimization\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("CNNTB_MAX_LEVEL", "20000", Messages.getMessage("dmini.item.cnntb_max_level"), 1, "1", "100000", "\t\tCNNTB_MAX_LEVEL                 = % -10d            #Maximum Level Of Hierarchical Query\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("CTE_MAXRECURSION", "100", Messages.getMessage("dmini.item.cte_maxrecursion"), 1, "1", "4294967294", "\t\tCTE_MAXRECURSION                = %-10d            #Maximum recursive Level Of Common Expression Table\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("CTE_OPT_FLAG", "1", Messages.getMessage("dmini.item.cte_opt_flag"), 4, null, null, "\t\tCTE_OPT_FLAG                    = %-10d            #Optimize recursive with, 0: false, 1: convert refed subquery to invocation\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("BATCH_PARAM_OPT", "0", Messages.getMessage("dmini.item.batch_param_opt"), 4, null, null, "\t\tBATCH_PARAM_OPT                 = % -10d            #optimize flag for DML with batch binded params\n", Messages.getMessage("dmini.category.query"), 0, ""),
			new IniItem("SESS_PLN_NUM", "0", Messages.getMessage("dmini.item.sess_pln_num"), 1, "0", "4294967294", "\t\tSESS_PLN_NUM                    = % -10d            #maximum number of plans cached by each session\n", Messages.getMessage("dmini.category.query"), 0, ""),
			new IniItem("CLT_CONST_TO_PARAM", "0", Messages.getMessage("dmini.item.clt_const_to_param"), 4, null, null, "\t\tCLT_CONST_TO_PARAM              = % -10d            #convert constant to parameter  \n", Messages.getMessage("dmini.category.query"), 0, ""),
			new IniItem("BUILD_HASH_BASE_COST", "0", Messages.getMessage("dmini.item.build_hash_base_cost"), 1, "0", "10000", "\t\tBUILD_HASH_BASE_COST            = % -10d            #build hash base cost using hash join  \n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("CPU_COST_FACTOR", "1", Messages.getMessage("dmini.item.cpu_cost_factor"), 1, "1", "10000000", "\t\tCPU_COST_FACTOR                 = % -10d            #the factor of calculating CPU cost  \n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("LIKE_OPT_FLAG", "127", Messages.getMessage("dmini.item.like_opt_flag"), 1, "0", "383", "\t\tLIKE_OPT_FLAG                   = % -10d            #the optimized flag of LIKE expression \n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("FILTER_PUSH_DOWN", "2", Messages.getMessage("dmini.item.filter_push_down"), 1, "0", "63", "\t\tFILTER_PUSH_DOWN                = % -10d            #whether push down filter to base table\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("USE_MCLCT", "2", Messages.getMessage("dmini.item.use_mclct"), 5, "0", "3", "\t\tUSE_MCLCT                       = % -10d            #mclct use flag for replace mgat \n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MPP_OP_JUMP", "1", Messages.getMessage("dmini.item.mpp_op_jump"), 4, null, null, "\t\tMPP_OP_JUMP                   = % -10d            #mpp operator jump for mal letter flag\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("PHF_NTTS_OPT", "1", Messages.getMessage("dmini.item.phf_ntts_opt"), 4, null, null, "\t\tPHF_NTTS_OPT                   = % -10d            #phf ntts opt flag\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MPP_MOTION_SYNC", "200", Messages.getMessage("dmini.item.mpp_motion_sync"), 1, "0", "100000", "\t\tMPP_MOTION_SYNC                   = % -10d            #mpp motion sync check number\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("USE_FTTS", "0", Messages.getMessage("dmini.item.use_ftts"), 4, null, null, "\t\tUSE_FTTS                        = % -10d            #use ftts replace ntts flag\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("INV_DETERMINISTIC_FLAG", "0", Messages.getMessage("dmini.item.inv_deterministic_flag"), 4, null, null, "\t\tINV_DETERMINISTIC_FLAG          = % -10d            #consider all user defined function deterministic\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MULTI_HASH_DIS_OPT", "0", Messages.getMessage("dmini.item.multi_hash_dis_opt"), 4, null, null, "\t\tMULTI_HASH_DIS_OPT              = % -10d            #multi hash join dis opt flag\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MPP_UPD_DEL_OPT", "0", Messages.getMessage("dmini.item.mpp_upd_del_opt"), 5, null, null, "\t\tMPP_UPD_DEL_OPT                     = % -10d            #update&delete opt flag, 0: false, 1: opt, 2: opt & ntts opt\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("UPD_DEL_OPT", "2", Messages.getMessage("dmini.item.upd_del_opt"), 5, null, null, "\t\tUPD_DEL_OPT                     = % -10d            #update&delete opt flag, 0: false, 1: opt, 2: opt & ntts opt\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MPP_DML_FORCE_OPT", "0", Messages.getMessage("dmini.item.mpp_dml_force_opt"), 4, null, null, "\t\tMPP_DML_FORCE_OPT               = % -10d            #dml force opt flag in mpp\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("CLCT_ASYNC_WAIT", "0", Messages.getMessage("dmini.item.clct_async_wait"), 4, null, null, "\t\tCLCT_ASYNC_WAIT                 = % -10d            #clct async wait flag\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_INVISIBLE_COL", "0", Messages.getMessage("dmini.item.enable_invisible_col"), 4, null, null, "\t\tENABLE_INVISIBLE_COL            = % -10d            #enable invisible col\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_DIST_IN_SUBQUERY_OPT", "0", Messages.getMessage("dmini.item.enable_dist_in_subquery_opt"), 1, "0", "7", "\t\tENABLE_DIST_IN_SUBQUERY_OPT     = % -10d            #whether enable in subquery with distinct joined column optimize\n", Messages.getMessage("dmini.category.query"), 2, ""),
			new IniItem("MAX_OPT_N_OR_BEXPS", "7", Messages.getMessage("dmini.item.max_opt_n_or_bexps"), 1, "7", "64", "\t\tMAX_OPT_N_OR_BEXPS              = % -10d            #maximum number of OR bool expressions for query optimization\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("USE_HAGR_FLAG", "0", Messages.getMessage("dmini.item.use_hagr_flag"), 4, null, null, "\t\tUSE_HAGR_FLAG                   = % -10d            #using hagr when cannot using sagr\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("DTABLE_PULLUP_FLAG", "1", Messages.getMessage("dmini.item.dtable_pullup_flag"), 4, null, null, "\t\tDTABLE_PULLUP_FLAG              = % -10d            #the flag of pulling up derived table\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("VIEW_PULLUP_FLAG", "34", Messages.getMessage("dmini.item.view_pullup_flag"), 1, "0", "63", "\t\tVIEW_PULLUP_FLAG                = % -10d            #the flag of pulling up view\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("VIEW_PULLUP_MAX_TAB", "7", Messages.getMessage("dmini.item.view_pullup_max_tab"), 1, "16", "16", "\t\tVIEW_PULLUP_MAX_TAB             = % -10d            #the max number of tables that pulling up view can handle\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("STR_NULL_OPS_COMPATIBLE", "0", Messages.getMessage("dmini.item.str_null_ops_compatible"), 4, null, null, "\t\tSTR_NULL_OPS_COMPATIBLE         = % -10d            #null if add two value when one of two value is null\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("GROUP_OPT_FLAG", "60", Messages.getMessage("dmini.item.group_opt_flag"), 1, "0", "8191", "\t\tGROUP_OPT_FLAG                  = %-10d            #the flag of opt group\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("FROM_OPT_FLAG", "0", Messages.getMessage("dmini.item.from_opt_flag"), 4, null, null, "\t\tFROM_OPT_FLAG                   = %-10d            #the flag of opt from\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("HAGR_PARALLEL_OPT_FLAG", "4", Messages.getMessage("dmini.item.hagr_parallel_opt_flag"), 1, "0", "1023", "\t\tHAGR_PARALLEL_OPT_FLAG          = % -10d            #the flag of opt hagr in mpp or parallel\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("HAGR_DISTINCT_OPT_FLAG", "2", Messages.getMessage("dmini.item.hagr_distinct_opt_flag"), 1, "0", "3", "\t\tHAGR_DISTINCT_OPT_FLAG          = % -10d            #the flag of opt hagr distinct in mpp\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("REFED_EXISTS_OPT_FLAG", "1", Messages.getMessage("dmini.item.refed_exists_opt_flag"), 1, "0", "3", "\t\tREFED_EXISTS_OPT_FLAG           = % -10d            #the flag of referenced exists optimize to non-referenced in subquery\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("REFED_OPS_SUBQUERY_OPT_FLAG", "1", Messages.getMessage("dmini.item.refed_ops_subquery_opt_flag"), 1, "0", "7", "\t\tREFED_OPS_SUBQUERY_OPT_FLAG          = % -10d            #Whether to optimize correlated op all/some/all-subquery into exists-subquery\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("HASH_PLL_OPT_FLAG", "107", Messages.getMessage("dmini.item.hash_pll_opt_flag"), 1, "0", "255", "\t\tHASH_PLL_OPT_FLAG               = % -10d            #the flag of cutting partitioned table when used hash join\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("PARTIAL_JOIN_EVALUATION_FLAG", "1", Messages.getMessage("dmini.item.partial_join_evaluation_flag"), 4, null, null, "\t\tPARTIAL_JOIN_EVALUATION_FLAG    = % -10d            #the flag of convert join when it's up is needed distinct\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("USE_FK_REMOVE_TABLES_FLAG", "1", Messages.getMessage("dmini.item.use_fk_remove_tables_flag"), 4, null, null, "\t\tUSE_FK_REMOVE_TABLES_FLAG       = % -10d            #the flag of use fk remove redundant_tables \n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("USE_FJ_REMOVE_TABLE_FLAG", "1", Messages.getMessage("dmini.item.use_fj_remove_table_flag"), 5, null, null, "\t\tUSE_FJ_REMOVE_TABLE_FLAG        = %-10d            #Whether to remove redundant join by taking advantage of filter joining\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("SLCT_ERR_PROCESS_FLAG", "0", Messages.getMessage("dmini.item.slct_err_process_flag"), 4, null, null, "\t\tSLCT_ERR_PROCESS_FLAG           = %-10d            #How to handle error when processing single row\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("SLCT_OPT_FLAG", "0", Messages.getMessage("dmini.item.slct_opt_flag"), 5, null, null, "\t\tSLCT_OPT_FLAG                   = % -10d            #the flag of opt select to blkup slct and cscn; sql rewrite in query with top and order by\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MAX_PHC_BE_NUM", "512", Messages.getMessage("dmini.item.max_phc_be_num"), 1, "512", "20480000", "\t\tMAX_PHC_BE_NUM           = % -10d            #space of bool expressions in phc optimization\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MAX_TABLES_IN_SELECT", "100", Messages.getMessage("dmini.item.max_tables_in_select"), 1, "100", "150", "\t\tMAX_TABLES_IN_SELECT            = % -10d            #Maximum tables in select\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("REFED_SUBQ_CROSS_FLAG", "1", Messages.getMessage("dmini.item.refed_subq_cross_flag"), 4, null, null, "\t\tREFED_SUBQ_CROSS_FLAG           = % -10d            #whether replace hash by cross for refered subquery\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("IN_LIST_AS_JOIN_KEY", "0", Messages.getMessage("dmini.item.in_list_as_join_key"), 4, null, null, "\t\tIN_LIST_AS_JOIN_KEY           = % -10d            #whether nexp_in_lst is as the join key\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OUTER_JOIN_INDEX_OPT_FLAG", "0", Messages.getMessage("dmini.item.outer_join_index_opt_flag"), 4, null, null, "\t\tOUTER_JOIN_INDEX_OPT_FLAG       = % -10d            #the flag of opt outer join use index\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OUTER_JOIN_FLATING_FLAG", "1", Messages.getMessage("dmini.item.outer_join_flating_flag"), 4, null, null, "\t\tOUTER_JOIN_FLATING_FLAG       = % -10d            #The flag of whether outer join be flated\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("TOP_ORDER_OPT_FLAG", "5", Messages.getMessage("dmini.item.top_order_opt_flag"), 1, "0", "63", "\t\tTOP_ORDER_OPT_FLAG       = % -10d            #The flag of optimizing the query with the top cluase and the order by clause\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("TOP_ORDER_ESTIMATE_CARD", "300", Messages.getMessage("dmini.item.top_order_estimate_card"), 4, "0", "4294967294", "\t\tTOP_ORDER_ESTIMATE_CARD         = 300                   #The estimated card of leaf node when optimize the query with the top clause and the order by clause\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("PLACE_GROUP_BY_FLAG", "0", Messages.getMessage("dmini.item.place_group_by_flag"), 5, null, null, "\t\tPLACE_GROUP_BY_FLAG             = % -10d            #The flag of optimizing the query with group_by and sfun by clause\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_NEST_LOOP_JOIN_CACHE", "0", Messages.getMessage("dmini.item.enable_nest_loop_join_cache"), 4, null, null, "\t\tENABLE_NEST_LOOP_JOIN_CACHE             = % -10d            #whether enable cache temporary result of nest loop join child\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("SINGLE_HTAB_REMOVE_FLAG", "0", Messages.getMessage("dmini.item.single_htab_remove_flag"), 4, null, null, "\t\tSINGLE_HTAB_REMOVE_FLAG         = % -10d            #htab which used only once will remove\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("TOP_DIS_HASH_FLAG", "1", Messages.getMessage("dmini.item.top_dis_hash_flag"), 5, null, null, "\t\tTOP_DIS_HASH_FLAG               = % -10d            #diable hash join when simple top query\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("BF_OPT_FLAG", "0", Messages.getMessage("dmini.item.bf_opt_flag"), 4, null, null, "\t\tBF_OPT_FLAG                    = % -10d                     #Whether enable Bloom-filter Optimization\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("BF_SIZE", "0", Messages.getMessage("dmini.item.bf_size"), 1, "0", "300", "\t\tBF_SIZE                        = % -10d                     #The size of bloom filter in Megabytes; 0:internal default size, other value:user-specified size\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_DBLINK_TO_INV", "0", Messages.getMessage("dmini.item.enable_dblink_to_inv"), 4, null, null, "\t\tENABLE_DBLINK_TO_INV            = %d               #Whether to convert correlated subquery which has dblink to temporary function\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_BLOB_CMP_FLAG", "1", Messages.getMessage("dmini.item.enable_blob_cmp_flag"), 4, null, null, "\t\tENABLE_BLOB_CMP_FLAG            = %d               #Whether BLOB/TEXT types are allowed to be compared\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_CREATE_BM_INDEX_FLAG", "1", Messages.getMessage("dmini.item.enable_create_bm_index_flag"), 4, null, null, "\t\tENABLE_CREATE_BM_INDEX_FLAG     = %d               #Allow bitmap index to be created\n", Messages.getMessage("dmini.category.query"), 0, ""),
			new IniItem("CVIEW_STAR_WITH_PREFIX", "1", Messages.getMessage("dmini.item.cview_star_with_prefix"), 4, null, null, "\t\tCVIEW_STAR_WITH_PREFIX          = %d               #Whether append prefix for star item when create view\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_ADJUST_NLI_COST", "1", Messages.getMessage("dmini.item.enable_adjust_nli_cost"), 4, null, null, "\t\tENABLE_ADJUST_NLI_COST          = %d               #Whether adjust cost of nest loop inner join\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_SEQ_REUSE", "0", Messages.getMessage("dmini.item.enable_seq_reuse"), 4, null, null, "\t\tENABLE_SEQ_REUSE                = %d               #Whether allow reuse sequence expressions\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_RQ_TO_NONREF_SPL", "1", Messages.getMessage("dmini.item.enable_rq_to_nonref_spl"), 1, "0", "4", "\t\tENABLE_RQ_TO_NONREF_SPL       = % -10d            #Whether the referenced query convert non-referenced query\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_CHOOSE_BY_ESTIMATE_FLAG", "0", Messages.getMessage("dmini.item.enable_choose_by_estimate_flag"), 1, "0", "7", "\t\tENABLE_CHOOSE_BY_ESTIMATE_FLAG  = 0                     #Whether to choose different plan by estimating\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OPTIMIZER_MODE", "1", Messages.getMessage("dmini.item.optimizer_mode"), 4, null, null, "\t\tOPTIMIZER_MODE                  = % -10d            #Optimizer_mode\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("NEW_MOTION", "1", Messages.getMessage("dmini.item.new_motion"), 4, null, null, "\t\tNEW_MOTION                      = %-10d            #New Motion\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("LDIS_NEW_FOLD_FUN", "0", Messages.getMessage("dmini.item.ldis_new_fold_fun"), 4, null, null, "\t\tLDIS_NEW_FOLD_FUN               = %-10d            #ldis use different fold fun with mdis\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("DYNAMIC_CALC_NODES", "0", Messages.getMessage("dmini.item.dynamic_calc_nodes"), 4, null, null, "\t\tDYNAMIC_CALC_NODES              = %-10d            #different nodes of npln use different nubmer of calc sizes/threads\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OPTIMIZER_MAX_PERM", "7200", Messages.getMessage("dmini.item.optimizer_max_perm"), 1, "1", "4294967294", "\t\tOPTIMIZER_MAX_PERM              = % -10d            #Optimizer_max permutations\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_INDEX_FILTER", "1", Messages.getMessage("dmini.item.enable_index_filter"), 5, null, null, "\t\tENABLE_INDEX_FILTER             = % -10d            #enable index filter\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OPTIMIZER_DYNAMIC_SAMPLING", "0", Messages.getMessage("dmini.item.optimizer_dynamic_sampling"), 1, "0", "12", "\t\tOPTIMIZER_DYNAMIC_SAMPLING      = % -10d            #Dynamic sampling level\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("AUTO_STAT_OBJ", "0", Messages.getMessage("dmini.item.auto_stat_obj"), 5, null, null, "\t\tAUTO_STAT_OBJ                   = %-10d            #Flag of automatically collecting statistics and recording DML changing rows\n", Messages.getMessage("dmini.category.query"), 2, ""),
			new IniItem("MONITOR_MODIFICATIONS", "0", Messages.getMessage("dmini.item.monitor_modifications"), 5, null, null, "\t\tMONITOR_MODIFICATIONS           = 0                     #Flag of monitor statistics and recording DML modifications\n", Messages.getMessage("dmini.category.query"), 2, ""),
			new IniItem("MON_CHECK_INTERVAL", "3600", Messages.getMessage("dmini.item.mon_check_interval"), 1, "0", null, "\t\tMON_CHECK_INTERVAL              = 3600                  #Server flush monitor modifications data to disk interval\n", Messages.getMessage("dmini.category.query"), 2, ""),
			new IniItem("NONREFED_SUBQUERY_AS_CONST", "1", Messages.getMessage("dmini.item.nonrefed_subquery_as_const"), 4, null, null, "\t\tNONREFED_SUBQUERY_AS_CONST      = % -10d            #whether nonrefed subquery as const\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("HASH_CMP_OPT_FLAG", "0", Messages.getMessage("dmini.item.hash_cmp_opt_flag"), 1, "0", "15", "\t\tHASH_CMP_OPT_FLAG       = % -10d            #Whether compare value via fold in hash table\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OUTER_OPT_NLO_FLAG", "0", Messages.getMessage("dmini.item.outer_opt_nlo_flag"), 13, null, null, "\t\tOUTER_OPT_NLO_FLAG       = % -10d            #Flag of enable index join for those whose right child is not base table\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("DISTINCT_USE_INDEX_SKIP", "2", Messages.getMessage("dmini.item.distinct_use_index_skip"), 5, null, null, "\t\tDISTINCT_USE_INDEX_SKIP       = % -10d            #Distinct whether to use index skip scan\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("USE_INDEX_SKIP_SCAN", "0", Messages.getMessage("dmini.item.use_index_skip_scan"), 5, null, null, "\t\tUSE_INDEX_SKIP_SCAN             = % -10d            #Whether use index skip scan\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("INDEX_SKIP_SCAN_RATE", "0.0025", Messages.getMessage("dmini.item.index_skip_scan_rate"), 1, "0", "1", "\t\tINDEX_SKIP_SCAN_RATE           = %s           \t #Rate in index skip scan\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("SPEED_SEMI_JOIN_PLAN", "9", Messages.getMessage("dmini.item.speed_semi_join_plan"), 1, "0", "127", "\t\tSPEED_SEMI_JOIN_PLAN            = % -10d            #Speeding the generate process of semi join plan\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("COMPLEX_VIEW_MERGING", "2", Messages.getMessage("dmini.item.complex_view_merging"), 5, null, null, "\t\tCOMPLEX_VIEW_MERGING            = % -10d            #Make a complex view to merging\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("HLSM_FLAG", "1", Messages.getMessage("dmini.item.hlsm_flag"), 1, "1", "3", "\t\tHLSM_FLAG                       = % -10d            #Choose one method to realize hlsm operator\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("DEL_HP_OPT_FLAG", "0", Messages.getMessage("dmini.item.del_hp_opt_flag"), 1, "0", "63", "\t\tDEL_HP_OPT_FLAG                 = % -10d            #Optimize delete for horization partition table\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OPTIMIZER_OR_NBEXP", "29", Messages.getMessage("dmini.item.optimizer_or_nbexp"), 1, "0", "31", "\t\tOPTIMIZER_OR_NBEXP              = % -10d   #Optimizer or expression\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("NPLN_OR_MAX_NODE", "20", Messages.getMessage("dmini.item.npln_or_max_node"), 1, "0", "20", "\t\tNPLN_OR_MAX_NODE                = % -10d                    #Max number of or-expression on join condition\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("CNNTB_OPT_FLAG", "193", Messages.getMessage("dmini.item.cnntb_opt_flag"), 1, "0", "1023", "\t\tCNNTB_OPT_FLAG                  = % -10d            #Optimize hierarchical query\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ADAPTIVE_NPLN_FLAG", "3", Messages.getMessage("dmini.item.adaptive_npln_flag"), 6, null, null, "\t\tADAPTIVE_NPLN_FLAG              = % -10d            #Adaptive npln\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MULTI_UPD_OPT_FLAG", "1", Messages.getMessage("dmini.item.multi_upd_opt_flag"), 4, null, null, "\t\tMULTI_UPD_OPT_FLAG              = % -10d            #Optimize multi column update\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MULTI_UPD_MAX_COL_NUM", "128", Messages.getMessage("dmini.item.multi_upd_max_col_num"), 1, "2", "10000", "\t\tMULTI_UPD_MAX_COL_NUM           = %-10d            #Max value of column counts when optimize multi column update\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENHANCE_BIND_PEEKING", "0", Messages.getMessage("dmini.item.enhance_bind_peeking"), 4, null, null, "\t\tENHANCE_BIND_PEEKING            = % -10d            #Enhanced bind peeking\n", Messages.getMessage("dmini.category.query"), 0, ""),
			new IniItem("NBEXP_OPT_FLAG", "7", Messages.getMessage("dmini.item.nbexp_opt_flag"), 1, "0", "31", "\t\tNBEXP_OPT_FLAG                  = %-10d            #Whether to enable optimization for bool expressions\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("PHC_BE_ARR_NUM", "10", Messages.getMessage("dmini.item.phc_be_arr_num"), 1, "10", "1000000", "\t\tPHC_BE_ARR_NUM                  = % -10d            #Num of phc be arr\n", Messages.getMessage("dmini.category.query"), 0, ""),
			new IniItem("HAGR_HASH_ALGORITHM_FLAG", "0", Messages.getMessage("dmini.item.hagr_hash_algorithm_flag"), 4, null, null, "\t\tHAGR_HASH_ALGORITHM_FLAG        = % -10d            #HAGR hash algorithm choice\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("DIST_HASH_ALGORITHM_FLAG", "0", Messages.getMessage("dmini.item.dist_hash_algorithm_flag"), 4, null, null, "\t\tDIST_HASH_ALGORITHM_FLAG        = % -10d            #Distinct hash algorithm choice\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("UNPIVOT_ORDER_FLAG", "0", Messages.getMessage("dmini.item.unpivot_order_flag"), 4, null, null, "\t\tUNPIVOT_ORDER_FLAG              = % -10d            #Whether sort unpivot\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("INVOCATION_OPT_FLAG", "0", Messages.getMessage("dmini.item.invocation_opt_flag"), 4, null, null, "\t\tINVOCATION_OPT_FLAG             = % -10d            #type of invocation opt flag\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("VIEW_FILTER_MERGING", "138", Messages.getMessage("dmini.item.view_filter_merging"), 1, "0", "2047", "\t\tVIEW_FILTER_MERGING             = % -10d            #merge filter of view flag\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_PARTITION_WISE_OPT", "1", Messages.getMessage("dmini.item.enable_partition_wise_opt"), 4, null, null, "\t\tENABLE_PARTITION_WISE_OPT       = % -10d            #whether enable partition-wise optimization\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OPT_MEM_CHECK", "0", Messages.getMessage("dmini.item.opt_mem_check"), 4, null, null, "\t\tOPT_MEM_CHECK                   = % -10d            #reduce search space when out of memory\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_JOIN_FACTORIZATION", "1", Messages.getMessage("dmini.item.enable_join_factorization"), 4, null, null, "\t\tENABLE_JOIN_FACTORIZATION       = % -10d            #whether enable join factorization\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("QUERY_INFO_BITS", "0", Messages.getMessage("dmini.item.query_info_bits"), 1, "0", "2147483647", "\t\tQUERY_INFO_BITS                 = % -10X            #hidden query related parameters\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("EXPLAIN_SHOW_FACTOR", "1", Messages.getMessage("dmini.item.explain_show_factor"), 1, "1", "100", "\t\tEXPLAIN_SHOW_FACTOR             = % -10d            #factor of explain\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ERROR_COMPATIBLE_FLAG", "0", Messages.getMessage("dmini.item.error_compatible_flag"), 4, null, null, "\t\tERROR_COMPATIBLE_FLAG             = % -10d            #enable/disable specified errors to be compatible with previous version\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("HI_RIGHT_ORDER_FLAG", "0", Messages.getMessage("dmini.item.hi_right_order_flag"), 4, null, null, "\t\tHI_RIGHT_ORDER_FLAG             = % -10d            #hi_right_order_flag\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MPP_HASH_LR_RATE", "10", Messages.getMessage("dmini.item.mpp_hash_lr_rate"), 1, "1", "4294967294", "\t\tMPP_HASH_LR_RATE                = % -10d            #the opt rate of hash join left and right cost on mpp mode\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("LPQ_HASH_LR_RATE", "30", Messages.getMessage("dmini.item.lpq_hash_lr_rate"), 1, "1", "424967294", "\t\tLPQ_HASH_LR_RATE                = % -10d            #the opt rate of hash join left and right cost on lpq mode\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("USE_HTAB", "1", Messages.getMessage("dmini.item.use_htab"), 4, null, null, "\t\tUSE_HTAB                        = %-10d            #Whether to use HTAB operator for the whole plan\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("SEL_ITEM_HTAB_FLAG", "0", Messages.getMessage("dmini.item.sel_item_htab_flag"), 10, null, null, "\t\tSEL_ITEM_HTAB_FLAG              = % -10d            #the opt flag of generate htab when any of the select-items is correlated subquery\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OR_CVT_HTAB_FLAG", "1", Messages.getMessage("dmini.item.or_cvt_htab_flag"), 5, null, null, "\t\tOR_CVT_HTAB_FLAG                = % -10d            #whether use htab to optimize or bool expression\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENHANCED_SUBQ_MERGING", "3", Messages.getMessage("dmini.item.enhanced_subq_merging"), 1, "0", "7", "\t\tENHANCED_SUBQ_MERGING           = 3                     #Whether to use merging subquery opt\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OP_SUBQ_CVT_IN_FLAG", "1", Messages.getMessage("dmini.item.op_subq_cvt_in_flag"), 4, null, null, "\t\tOP_SUBQ_CVT_IN_FLAG             = % -10d            #whether convert equal subquery to in subquery\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("CASE_WHEN_CVT_IFUN", "9", Messages.getMessage("dmini.item.case_when_cvt_ifun"), 1, "0", "15", "\t\tCASE_WHEN_CVT_IFUN              = % -10d            #whether convert case when nexp subquery to ifun\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OR_NBEXP_CVT_CASE_WHEN_FLAG", "0", Messages.getMessage("dmini.item.or_nbexp_cvt_case_when_flag"), 4, null, null, "\t\tOR_NBEXP_CVT_CASE_WHEN_FLAG     = % -10d            #whether convert or nbexp to case when\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("NONCONST_OR_CVT_IN_LST_FLAG", "0", Messages.getMessage("dmini.item.nonconst_or_cvt_in_lst_flag"), 4, null, null, "\t\tNONCONST_OR_CVT_IN_LST_FLAG     = % -10d            #Whether to convert nonconst or-expression to in-lst expression\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OUTER_CVT_INNER_PULL_UP_COND_FLAG", "11", Messages.getMessage("dmini.item.outer_cvt_inner_pull_up_cond_flag"), 1, "0", "31", "\t\tOUTER_CVT_INNER_PULL_UP_COND_FLAG  = % -10d         #whether pull up join condition when outer join convert to inner join\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("AUTOTRACE_LEVEL", "0", Messages.getMessage("dmini.item.autotrace_level"), 5, null, null, "\t\tTRACE_LEVEL                     = % -10d            #trace level, 0:exec; 1: plan index ; 2: plan nl\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("OPT_OR_FOR_HUGE_TABLE_FLAG", "1", Messages.getMessage("dmini.item.opt_or_for_huge_table_flag"), 4, null, null, "\t\tOPT_OR_FOR_HUGE_TABLE_FLAG             = % -10d            #whether use hfsek to optimize OR bool expression for huge table\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ORDER_BY_NULLS_FLAG", "0", Messages.getMessage("dmini.item.order_by_nulls_flag"), 6, null, null, "\t\tORDER_BY_NULLS_FLAG             = % -10d            #null values are before or last not null values when order by\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("SUBQ_CVT_SPL_FLAG", "1", Messages.getMessage("dmini.item.subq_cvt_spl_flag"), 1, "0", "31", "\t\tSUBQ_CVT_SPL_FLAG               = % -10d            #whether convert refered subquery to spl\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_RQ_TO_SPL", "1", Messages.getMessage("dmini.item.enable_rq_to_spl"), 4, null, null, "\t\tENABLE_RQ_TO_SPL                = % -10d            #whether convert referred subquery to spl\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MULTI_IN_CVT_EXISTS", "1", Messages.getMessage("dmini.item.multi_in_cvt_exists"), 4, null, null, "\t\tMULTI_IN_CVT_EXISTS             = % -10d            #whether convert multi in to exists\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("PRJT_REPLACE_NPAR", "1", Messages.getMessage("dmini.item.prjt_replace_npar"), 4, null, null, "\t\tPRJT_REPLACE_NPAR               = % -10d            #whether reset npar after project\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_RQ_TO_INV", "0", Messages.getMessage("dmini.item.enable_rq_to_inv"), 4, null, null, "\t\tENABLE_RQ_TO_INV             = % -10d            #whether convert referred subquery to invocation\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("SUBQ_EXP_CVT_FLAG", "193", Messages.getMessage("dmini.item.subq_exp_cvt_flag"), 1, "0", "255", "\t\tSUBQ_EXP_CVT_FLAG               = % -10d            #whether convert refered subquery exp to non-refered subquery exp\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("USE_REFER_TAB_ONLY", "0", Messages.getMessage("dmini.item.use_refer_tab_only"), 4, null, null, "\t\tUSE_REFER_TAB_ONLY              = % -10d            #whether use refer table only for refered subquery\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_ADJUST_DIST_COST", "0", Messages.getMessage("dmini.item.enable_adjust_dist_cost"), 5, null, null, "\t\tUSE_REFER_TAB_ONLY              = % -10d            #whether use refer table only for refered subquery\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("ENABLE_TABLE_EXP_REF_FLAG", "1", Messages.getMessage("dmini.item.enable_table_exp_ref_flag"), 4, null, null, "\t\tENABLE_TABLE_EXP_REF_FLAG       = % -10d                     #Whether allow table expression to reference brother tables\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("BIND_PARAM_OPT_FLAG", "3", Messages.getMessage("dmini.item.bind_param_opt_flag"), 6, null, null, "\t\tBIND_PARAM_OPT_FLAG             = % -10d                     #flag of optimizer bind parameter\n", Messages.getMessage("dmini.category.query"), 0, ""),
			new IniItem("VIEW_OPT_FLAG", "1", Messages.getMessage("dmini.item.view_opt_flag"), 11, null, null, "\t\tVIEW_OPT_FLAG                   = % -10d                     #flag of optimize view\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("SORT_ADAPTIVE_FLAG", "0", Messages.getMessage("dmini.item.sort_adaptive_flag"), 6, null, null, "\t\tSORT_ADAPTIVE_FLAG              = % -10d                     #sort buf adaptive\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("DPC_OPT_FLAG", "131071", Messages.getMessage("dmini.item.dpc_opt_flag"), 1, "0", "524287", "\t\tDPC_OPT_FLAG                    = % -10d                #optimizer control for DPC\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("DPC_SYNC_STEP", "16", Messages.getMessage("dmini.item.dpc_sync_step"), 1, "1", "5000", "\t\tDPC_SYNC_STEP                   = % -10d                    #dpc motion sync check step\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("DPC_SYNC_TOTAL", "0", Messages.getMessage("dmini.item.dpc_sync_total"), 1, "0", "10000", "\t\tDPC_SYNC_TOTAL                  = % -10d                     #dpc motion sync check total\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("XBOX_DUMP_THRESHOLD", "0", Messages.getMessage("dmini.item.xbox_dump_threshold"), 1, "0", "409600", "\t\tXBOX_DUMP_THRESHOLD             = % -10d                     #The xbox_sys mem used threshold of dump xbox_msg\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("STMT_XBOX_REUSE", "1", Messages.getMessage("dmini.item.stmt_xbox_reuse"), 4, null, null, "\t\tSTMT_XBOX_REUSE                 = % -10d                     #Xbox resuse flag on statement\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("XBOX_SHORT_MSG_SIZE", "1024", Messages.getMessage("dmini.item.xbox_short_msg_size"), 1, "0", "32768", "\t\tXBOX_SHORT_MSG_SIZE             = % -10d                  #The xbox_sys short message threshold of dump xbox_msg\n", Messages.getMessage("dmini.category.query"), 2, ""),
			new IniItem("MAX_HEAP_SIZE", "0", Messages.getMessage("dmini.item.max_heap_size"), 1, "0", "4294967294", "\t\tXMAX_HEAP_SIZE                   = % -10d                     #Maximum heap size in megabyte allowed to use during analysis phase\n", Messages.getMessage("dmini.category.query"), 0, ""),
			new IniItem("PLAN_OP_FLAG", "0", Messages.getMessage("dmini.item.plan_op_flag"), 1, "0", "128", "\t\tXPLAN_OP_FLAG                    = % -10d                     #flag of disabled plan operator\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("DUAL_ENABLE_SELECT", "1", Messages.getMessage("dmini.item.dual_enable_select"), 4, null, null, "\t\tDUAL_ENABLE_SELECT              = % -10d                     #Enable select dual/sysdual/sysdual2 in mount status. 0: no, 1: yes.\n", Messages.getMessage("dmini.category.query"), 2, ""),
			new IniItem("LOAD_BINDED_PLN", "0", Messages.getMessage("dmini.item.load_binded_pln"), 4, null, null, "\t\tLOAD_BINDED_PLN                 = % -10d                     #Whether to load binded plan\n", Messages.getMessage("dmini.category.query"), 2, ""),
			new IniItem("UNPIVOT_OPT_FLAG", "0", Messages.getMessage("dmini.item.unpivot_opt_flag"), 6, null, null, "\t\tUNPIVOT_OPT_FLAG                = 0                     #Optimize UNPIVOT operator\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("FORALL_OPT", "1", Messages.getMessage("dmini.item.forall_opt"), 5, null, null, "\t\tFORALL_OPT                      = % -10d                     #Whether to optimize FORALL statements\n", Messages.getMessage("dmini.category.query"), 2, ""),
			new IniItem("HASH_OPT_FLAG", "1", Messages.getMessage("dmini.item.hash_opt_flag"), 4, null, null, "\t\tHASH_OPT_FLAG                   = % -10d                     #Flag of operators that enable optimization with hash table\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("SFUN_PUSH_DOWN_FLAG", "1", Messages.getMessage("dmini.item.sfun_push_down_flag"), 4, null, null, "\t\tSFUN_PUSH_DOWN_FLAG             = % -10d                     #sfun push down flag\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("SKIP_CORRUPT_PAGE", "0", Messages.getMessage("dmini.item.skip_corrupt_page"), 4, null, null, "\t\tSKIP_CORRUPT_PAGE              = % -10d                    #Policy for dealing with corrupt pages, 0: raise an error, 1: skip them\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("AUTO_GEN_PLAN", "0", Messages.getMessage("dmini.item.auto_gen_plan"), 1, "0", "4294967294", "\t\tAUTO_GEN_PLAN                   = 0                     #Upper limit of iterative rounds for parameter iterative optimization; 0 means never try\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("MAX_SCAN_PAGES", "32", Messages.getMessage("dmini.item.max_scan_pages"), 1, "1", "100", "\t\tMAX_SCAN_PAGES                  = % -10d                    #Maximum scan pages per data fill\n", Messages.getMessage("dmini.category.query"), 1, ""),
			new IniItem("XBOX_SPACE_LIMIT", "0", Messages.getMessage("dmini.item.xbox_space_limit"), 1, "0", "409600", "\t\tXBOX_SPACE_LIMIT             = 0                     #Disk space limit of one xbox's all dump files\n", Messages.getMessage("dmini.category.query"), 2, ""),
			new IniItem("XBOXS_SPACE_LIMIT", "0", Messages.getMessage("dmini.item.xboxs_space_limit"), 1, "0", "1000000", "\t\tXBOXS_SPACE_LIMIT            = 0                     #Disk space limit of all xbox's dump files\n", Messages.getMessage("dmini.category.query"), 2, ""),
			new IniItem("ENABLE_PLN_PRESEARCH", "0", Messages.getMessage("dmini.item.enable_pln_presearch"), 4, null, null, "\t\tENABLE_PLN_PRESEARCH            = 0                     #Enable plan presearch, 0: disable, 1: enable\n", Messages.getMessage("dmini.category.query"), 0, "")
	};

	/**
	 * Static INI item tables for the I/O, checkpoint, context index and
	 * instance name settings.
	 */

    /**
     * I/O items, in the order their templates are listed. The "#IO" header with its leading blank
     * line is built into DIRECT_IO's template, so reordering or dropping that item moves or loses
     * the header. In "% -10d" the space flag puts a blank before a non-negative number and the
     * minus flag left-justifies it in ten columns, so 8 becomes " 8" followed by eight spaces.
     * FAST_EXTEND_WITH_DS uses "%-10d" without the space flag, so its value starts one column
     * further left. FIL_CHECK_MODE and IO_MODE write a literal 0 into the text instead of a
     * placeholder. Every Messages.getMessage call here runs once, during class initialisation, and
     * the arrays keep the strings returned then.
     */
    public static final IniItem[] DM_INI_IO = new IniItem[] {
            new IniItem("DIRECT_IO", "0", Messages.getMessage("dmini.item.direct_io"), 5, null, null,
                    "\n#IO\n" +
                            "\t\tDIRECT_IO                       = % -10d            #Flag For Io Mode(Non-Windows Only), 0: Using File System Cache; 1: Without Using File System Cache\n",
                    Messages.getMessage("dmini.category.io"), 0,""),

            new IniItem("IO_THR_GROUPS", "8", Messages.getMessage("dmini.item.io_thr_groups"), 1, "1", "512",
                    "\t\tIO_THR_GROUPS                   = % -10d            #The Number Of Io Thread Groups(Non-Windows Only)\n",
                    Messages.getMessage("dmini.category.io"), 0,""),

            new IniItem("HIO_THR_GROUPS", "2", Messages.getMessage("dmini.item.hio_thr_groups"), 1, "1","512",
                    "\t\tHIO_THR_GROUPS                  = % -10d            #The Number Of Huge Io Thread Groups(Non-Windows Only)\n",
                    Messages.getMessage("dmini.category.io"), 0,""),

            new IniItem("FAST_EXTEND_WITH_DS", "1", Messages.getMessage("dmini.item.fast_extend_with_ds"), 4, null, null,
                    "\t\tFAST_EXTEND_WITH_DS             = %-10d            #How To Extend File's Size (Non-Windows Only), 0: Extend File With Hole; 1: Extend File With Disk Space\n",
                    Messages.getMessage("dmini.category.io"), 2,""),

            new IniItem("IO_SYNC_TYPE", "0", Messages.getMessage("dmini.item.io_sync_type"), 4, null, null,
                    "\t\tIO_SYNC_TYPE                    = % -10d            #Io synchronous type, 0: Semaphore; 1: condition(Non-Windows Only)\n", Messages.getMessage("dmini.category.io"),0,""),

            new IniItem("FIL_CHECK_INTERVAL", "0", Messages.getMessage("dmini.item.fil_check_interval"), 1, "0", "4294967294",
                    "\t\tFIL_CHECK_INTERVAL                   = % -10d            #Check file interval in Second,0 means no_check(Non-Windows Only)\n",
                    Messages.getMessage("dmini.category.io"), 2,""),

            new IniItem("FIL_CHECK_MODE", "0", Messages.getMessage("dmini.item.fil_check_mode"), 4, null, null,
                    "\t\tFIL_CHECK_MODE                  = 0                     #Whether to halt when system file doesn't exist, 0:no_halt, 1:halt(Non-Windows Only)\n", Messages.getMessage("dmini.category.io"),2,""),

            new IniItem("IO_MODE", "0", Messages.getMessage("dmini.item.io_mode"), 4, null,null,
                    "\t\tIO_MODE                         = 0                      #Mode to optimize IO, 0: No optimization; 1: Merge write\n", Messages.getMessage("dmini.category.io"),0,"")
    };

    /**
     * Bounds are kept as strings. Values such as 4294967294 are above Integer.MAX_VALUE
     * (2147483647), so they do not fit an int, while CKPT_INTERVAL's 2147483647 does. As in the
     * other tables, the "#checkpoint" header is part of the first item's template, so
     * CKPT_RLOG_SIZE must stay first for the header to come before the other checkpoint lines.
     */
    public static final IniItem[] DM_INI_CHECKPOINT = new IniItem[] {
            new IniItem("CKPT_RLOG_SIZE", "1024", Messages.getMessage("dmini.item.ckpt_rlog_size"), 1, "0","4294967294",
                    "\n#checkpoint\n" +
                            "\t\tCKPT_RLOG_SIZE                  = % -10d            #Checkpoint Rlog Size, 0: Ingore; else: Generate With Redo Log Size\n",
                    Messages.getMessage("dmini.category.checkpoint"), 2,""),

            new IniItem("CKPT_DIRTY_PAGES", "0", Messages.getMessage("dmini.item.ckpt_dirty_pages"), 1, "0","4294967294",
                    "\t\tCKPT_DIRTY_PAGES                = % -10d            #Checkpoint Dirty Pages, 0: Ingore; else: Generate With Dirty Pages\n",
                    Messages.getMessage("dmini.category.checkpoint"), 2,""),

            new IniItem("CKPT_INTERVAL", "180", Messages.getMessage("dmini.item.ckpt_interval"), 1, "0","2147483647",
                    "\t\tCKPT_INTERVAL                   = % -10d            #Checkpoint Interval In Seconds\n",
                    Messages.getMessage("dmini.category.checkpoint"), 2,""),

            new IniItem("CKPT_FLUSH_RATE", "5.00", Messages.getMessage("dmini.item.ckpt_flush_rate"), 1, "0","100",
                    "\t\tCKPT_FLUSH_RATE                 = % -10d            #Checkpoint Flush Level(0-100)\n",
                    Messages.getMessage("dmini.category.checkpoint"), 2,""),

            new IniItem("CKPT_FLUSH_PAGES", "1000", Messages.getMessage("dmini.item.ckpt_flush_pages"), 1, "1000","100000",
                    "\t\tCKPT_FLUSH_PAGES                = % -10d            #number of minimum flushed pages for checkpoints\n",
                    Messages.getMessage("dmini.category.checkpoint"), 2,""),

            new IniItem("CKPT_WAIT_PAGES", "1024", Messages.getMessage("dmini.item.ckpt_wait_pages"), 1, "1", "65534",
                    "\t\tCKPT_WAIT_PAGES                 = % -10d            #Wait IO complete while n pages flushed for checkpoints\n",
                    Messages.getMessage("dmini.category.checkpoint"), 2,""),

            new IniItem("FORCE_FLUSH_PAGES", "8", Messages.getMessage("dmini.item.force_flush_pages"), 1, "0","1000",
                    "\t\tFORCE_FLUSH_PAGES               = % -10d            #number of periodic flushed pages\n",
                    Messages.getMessage("dmini.category.checkpoint"), 2,""),

            new IniItem("ENABLE_CKPT_EVENT_TRIG", "0", Messages.getMessage("dmini.item.enable_ckpt_event_trig"), 4, null,null,
                    "\t\tENABLE_CKPT_EVENT_TRIG          = 0                     #Whether enable checkpoint event trigger, 0: disable; 1: enable\n",
                    Messages.getMessage("dmini.category.checkpoint"), 2,""),

    };

    /**
     * The "#for context index" header belongs to CTI_HASH_SIZE's template. USE_FORALL_ATTR's
     * template starts with one tab, not two, so its line is indented less than the lines around
     * it. The trailing comma after the last element is legal Java and does not add an extra entry.
     */
    public static final IniItem[] DM_INI_FOR_CONTEXT_INDEX = new IniItem[] {
            new IniItem("CTI_HASH_SIZE", "100000", Messages.getMessage("dmini.item.cti_hash_size"), 1, "1000", "10000000",
                    "\n#for context index\n" +
                            "\t\tCTI_HASH_SIZE                   = % -10d            #the hash table size for context index query\n",
                    Messages.getMessage("dmini.category.for_context_index"), 1,""),

            new IniItem("CTI_HASH_BUF_SIZE", "50", Messages.getMessage("dmini.item.cti_hash_buf_size"), 1, "1", "4000",
                    "\t\tCTI_HASH_BUF_SIZE               = % -10d            #the hash table cache size in Megabytes for context index query\n",
                    Messages.getMessage("dmini.category.for_context_index"), 1,""),

            new IniItem("USE_FORALL_ATTR", "0", Messages.getMessage("dmini.item.use_forall_attr"), 4, null,null,
                    "\tUSE_FORALL_ATTR                   = % -10d            #whether use forall statement cursor attributes\n",
                    Messages.getMessage("dmini.category.for_context_index"), 1,""),

            new IniItem("PKG_CACHE_SIZE", "100", Messages.getMessage("dmini.item.pkg_cache_size"), 4, "4","10240",
                    "\t\tPKG_CACHE_SIZE                  = % -10d            #maximum number of package cache memory in Megabytes\n",
                    Messages.getMessage("dmini.category.for_context_index"), 0,""),

            new IniItem("ALTER_TABLE_OPT", "0", Messages.getMessage("dmini.item.alter_table_opt"), 5, null, null,
                    "\t\tALTER_TABLE_OPT                 = % -10d            #Whether optimization of alter table (add, modify or drop column) action. 2: fast add column 1: yes; 0: no\n",
                    Messages.getMessage("dmini.category.for_context_index"), 1, ""),

    };

    /**
     * These templates use %s, so the value is written as text rather than as a number. Unlike the
     * other tables, both items carry their own header, "#instance name" and "#instance address".
     * Each header stays attached to its own item wherever that item is placed.
     */
    public static final IniItem[] DM_INI_INSTANCE_NAME = new IniItem[] {
            new IniItem("INSTANCE_NAME", "DMSERVER", Messages.getMessage("dmini.item.instance_name"), 0, "1", "16",
                    "\n#instance name\n" +
                            "\t\tINSTANCE_NAME                   = %s              #Instance name\n",
                    Messages.getMessage("dmini.category.instance_name"), 3,""),
            new IniItem("INSTANCE_ADDR", "", Messages.getMessage("dmini.item.INSTANCE_ADDR"), 0, null, null,
                    "\n#instance address\n" +
                            "\t\tINSTANCE_ADDR                = %s              #Instance address\n",
                    Messages.getMessage("dmini.category.instance_name"), 3,"")
    };

	/**
	 * Holds the fixed table of initialization-file entries for the memory pool and buffer group, one
	 * IniItem per parameter.
	 */
    //#memory pool and buffer
    public final static IniItem[] DM_INI_MEMORY_POOL_AND_BUFFER = new IniItem[]{
        new IniItem("MAX_OS_MEMORY", "100",
                                                Messages.getMessage("dmini.item.max_os_memory"), 1,
                                                "40", "100", "\n#memory pool and buffer\n\t\tMAX_OS_MEMORY                     = % -10d            #Maximum Percent Of OS Memory\n",
                                                Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                0, ""),
        new IniItem("MEMORY_POOL", "500",
                                                    Messages.getMessage("dmini.item.memory_pool"), 1, "64",
                                                    "67108864", "\t\tMEMORY_POOL                     = % -10d            #Memory Pool Size In Megabyte\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("MEMORY_TARGET", "15000",
                                                    Messages.getMessage("dmini.item.memory_target"), 1, "0",
                                                    "67108864", "\t\tMEMORY_TARGET             = % -10d            #Memory Share Pool Target Size In Megabyte\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("MEMORY_N_POOLS", "1",
                                                    Messages.getMessage("dmini.item.memory_n_pools"), 1, "0",
                                                    "2048", "\t\tMEMORY_N_POOLS                  = %-10d            #Number of Memory Pool \n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("MEMORY_EXTENT_SIZE", "32",
                                                    Messages.getMessage("dmini.item.memory_extent_size"),
                                                    1, "1", "10240",
                                                    "\t\tMEMORY_EXTENT_SIZE              = % -10d            #Memory Extent Size In Megabyte\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("MEMORY_LEAK_CHECK", "0",
                                                    Messages.getMessage("dmini.item.memory_leak_check"),
                                                    4, null, null,
                                                    "\t\tMEMORY_LEAK_CHECK               = % -10d            #Memory Pool Leak Checking Flag\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("MEMORY_MAGIC_CHECK", "1",
                                                    Messages.getMessage("dmini.item.memory_magic_check"), 5,
                                                    null, null, "\t\tMEMORY_MAGIC_CHECK              = % -10d            #Memory Pool Magic Checking Flag\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("HUGEPAGE_THRESHOLD", "16",
                                                    Messages.getMessage("dmini.item.hugepage_threshold"), 1,
                                                    "0", "1024",
                                                    "\tHUGEPAGE_THRESHOLD              = %s                    #IF not zero, try using hugepage if allocating size >= threshold * 2M\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("MEMORY_BAK_POOL", "4",
                                                    Messages.getMessage("dmini.item.memory_bak_pool"), 1, "2",
                                                    "10000", "\t\tMEMORY_BAK_POOL                 = % -10d            #Memory Backup Pool Size In Megabyte\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("HUGE_MEMORY_THRESHOLD", "0",
                                                    Messages.getMessage("dmini.item.huge_memory_threshold"),
                                                    1, "0", "1024",
                                                    "\t\tHUGE_MEMORY_THRESHOLD           = % -10d            #Threshold Value in Kilobytes to alloc memory from HUGE pool\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("HUGE_BUFFER_POOLS", "4",
                                                    Messages.getMessage("dmini.item.huge_buffer_pools"), 1, "1",
                                                    "512", "\t\tHUGE_BUFFER_POOLS               = %-10d            #number of Huge buffer pools\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("HUGE_MEMORY_PERCENTAGE", "50",
                                                    Messages.getMessage("dmini.item.huge_memory_percentage"),
                                                    1, "0", "100",
                                                    "\t\tHUGE_MEMORY_PERCENTAGE          = % -10d            #Max percentage of size to alloc memory from HUGE pool\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("HUGE_BUFFER", "80",
                                                    Messages.getMessage("dmini.item.huge_buffer"), 1, "80",
                                                    "1048576", "\t\tHUGE_BUFFER                     = % -10d            #Initial Huge Buffer Size In Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("BUFFER", "8000",
                                                    Messages.getMessage("dmini.item.buffer"), 1, "8",
                                                    "1048576", "\t\tBUFFER                          = % -10d            #Initial System Buffer Size In Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("BUFFER_POOLS", "19",
                                                    Messages.getMessage("dmini.item.buffer_pools"), 1, "1",
                                                    "512", "\t\tBUFFER_POOLS                    = % -10d            #number of buffer pools\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("FAST_POOL_PAGES", "3000",
                                                    Messages.getMessage("dmini.item.fast_pool_pages"), 1, "0",
                                                    "99999", "\t\tFAST_POOL_PAGES                 = % -10d            #number of pages for fast pool\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("FAST_ROLL_PAGES", "1000",
                                                    Messages.getMessage("dmini.item.fast_roll_pages"), 1, "0",
                                                    "99999", "\t\tFAST_ROLL_PAGES                 = % -10d            #number of pages for fast roll pages\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("KEEP", "8",
                                                    Messages.getMessage("dmini.item.keep"), 1, "8",
                                                    "1048576", "\t\tKEEP                            = % -10d            #system KEEP buffer size in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("RECYCLE", "300",
                                                    Messages.getMessage("dmini.item.recycle"), 1, "8",
                                                    "16777216", "\t\tRECYCLE                         = % -10d            #system RECYCLE buffer size in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("RECYCLE_POOLS", "19",
                                                    Messages.getMessage("dmini.item.recycle_pools"), 1, "1",
                                                    "512", "\t\tRECYCLE_POOLS                   = % -10d            #number of recycle buffer pools\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("MULTI_PAGE_GET_NUM", "1",
                                                    Messages.getMessage("dmini.item.multi_page_get_num"),
                                                    1, "1", "64",
                                                    "\t\tMULTI_PAGE_GET_NUM              = % -10d            #maximum number of pages for buffer read \n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("MAX_BUFFER", "100",
                                                    Messages.getMessage("dmini.item.max_buffer"), 1, "8",
                                                    "1048576", "\t\tMAX_BUFFER                      = % -10d            #maximum system buffer size in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("PRELOAD_SCAN_NUM", "0",
                                                    Messages.getMessage("dmini.item.preload_scan_num"), 1,
                                                    "0", "64",
                                                    "\t\tPRELOAD_SCAN_NUM                = %-10d            #The number of pages scanned continuously to start preload task\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("PRELOAD_EXTENT_NUM", "0",
                                                    Messages.getMessage("dmini.item.preload_extent_num"),
                                                    1, "0", "64",
                                                    "\t\tPRELOAD_EXTENT_NUM              = %-10d            #The number of clusters preloaded for the first time\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("SORT_FLAG", "1",
                                                    Messages.getMessage("dmini.item.sort_flag"), 4, null,
                                                    null, "\t\tSORT_FLAG                       = %-10d            #choose method of sort\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("SORT_BUF_SIZE", "20",
                                                    Messages.getMessage("dmini.item.sort_buf_size"), 1, "1",
                                                    "2048", "\t\tSORT_BUF_SIZE                   = % -10d            #sort buffer size in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("SORT_BUF_GLOBAL_SIZE", "1000",
                                                    Messages.getMessage("dmini.item.sort_buf_global_size"),
                                                    1, "10", "4294967294",
                                                    "\t\tSORT_BUF_GLOBAL_SIZE            = %-10d            #maximum global sort buffer size in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("SORT_BLK_SIZE", "1",
                                                    Messages.getMessage("dmini.item.sort_blk_size"), 1, "1",
                                                    "50", "\t\tSORT_BLK_SIZE                   = %-10d            #maximum sort blk size in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("HAGR_HASH_SIZE", "100000",
                                                    Messages.getMessage("dmini.item.hagr_hash_size"), 1,
                                                    "10000", "100000000", "\t\tHAGR_HASH_SIZE                  = % -10d            #hash table size for hagr\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("MAIL_BUF_SIZE", "100",
                                                    Messages.getMessage("dmini.item.mail_buf_size"), 1, "0",
                                                    "10000", "\t\tMAIL_BUF_SIZE                   = % -10d            #mail buf size\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("MAIL_VPOOL_SIZE", "10",
                                                    Messages.getMessage("dmini.item.mail_vpool_size"), 1,
                                                    "1", "100", "\t\tMAIL_VPOOL_SIZE                 = % -10d            #mail vpool size\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("MAL_LEAK_CHECK", "0",
                                                    Messages.getMessage("dmini.item.mal_leak_check"), 4,
                                                    null, null, "\t\tMAL_LEAK_CHECK                  = % -10d            #mal leak check flag\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("HJ_BUF_GLOBAL_SIZE", "500",
                                                    Messages.getMessage("dmini.item.hj_buf_global_size"),
                                                    1, "10", "500000",
                                                    "\t\tHJ_BUF_GLOBAL_SIZE              = % -10d            #maximum hash buffer size for all hash join in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("HJ_BUF_SIZE", "500",
                                                    Messages.getMessage("dmini.item.hj_buf_size"), 1, "2",
                                                    "100000", "\t\tHJ_BUF_SIZE                     = % -10d            #maximum hash buffer size for single hash join in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("HJ_BLK_SIZE", "1",
                                                    Messages.getMessage("dmini.item.hj_blk_size"), 1, "1",
                                                    "50", "\t\tHJ_BLK_SIZE                     = % -10d            #hash buffer size allocated each time for hash join in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("HAGR_BUF_GLOBAL_SIZE", "5000",
                                                    Messages.getMessage("dmini.item.hagr_buf_global_size"),
                                                    1, "10", "1000000",
                                                    "\t\tHAGR_BUF_GLOBAL_SIZE            = % -10d            #maximum buffer size for all hagr in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("HAGR_BUF_SIZE", "500",
                                                    Messages.getMessage("dmini.item.hagr_buf_size"), 1, "2",
                                                    "500000", "\t\tHAGR_BUF_SIZE                   = % -10d            #maximum buffer size for single hagr in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("HAGR_BLK_SIZE", "2",
                                                    Messages.getMessage("dmini.item.hagr_blk_size"), 1, "1",
                                                    "50", "\t\tHAGR_BLK_SIZE                   = % -10d            #buffer size allocated each time for hagr in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("MTAB_MEM_SIZE", "8",
                                                    Messages.getMessage("dmini.item.mtab_mem_size"), 1, "1",
                                                    "1048576", "\t\tMTAB_MEM_SIZE                   = % -10d            #memory table size in Kilobytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("FTAB_MEM_SIZE", "0",
                                                    Messages.getMessage("dmini.item.ftab_mem_size"), 1, "1",
                                                    "65536", "\t\tFTAB_MEM_SIZE                   = % -10d            #file table package size in Kilobytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("MMT_SIZE", "0",
                                                    Messages.getMessage("dmini.item.mmt_size"), 1, "0",
                                                    "64", "\t\tMMT_SIZE                   = % -10d            #memory map table size in megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("MMT_GLOBAL_SIZE", "4000",
                                                    Messages.getMessage("dmini.item.mmt_global_size"), 1,
                                                    "10", "1000000", "\t\tMMT_GLOBAL_SIZE                   = % -10d            #memory map table global size in megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("MMT_FLAG", "1",
                                                    Messages.getMessage("dmini.item.mmt_flag"), 8, null,
                                                    null, "\t\tMMT_FLAG                   = % -10d            #ways of storing bdta data in memory map table\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("DICT_BUF_SIZE", "50",
                                                    Messages.getMessage("dmini.item.dict_buf_size"), 1, "1",
                                                    "2048", "\t\tDICT_BUF_SIZE                   = % -10d            #dictionary buffer size in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("HFS_CACHE_SIZE", "160",
                                                    Messages.getMessage("dmini.item.hfs_cache_size"), 1,
                                                    "160", "2000", "\t\tHFS_CACHE_SIZE                  = % -10d            #hfs cache size in Megabytes, used in huge horizon table for insert, update,delete\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("VM_STACK_SIZE", "256",
                                                    Messages.getMessage("dmini.item.vm_stack_size"), 1, "64",
                                                    "262144", "\t\tVM_STACK_SIZE                   = % -10d            #VM stack size in Kilobytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("VM_POOL_SIZE", "64",
                                                    Messages.getMessage("dmini.item.vm_pool_size"), 1, "32",
                                                    "1048576", "\t\tVM_POOL_SIZE                    = % -10d            #VM pool size in Kilobytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("VM_POOL_TARGET", "16384",
                                                    Messages.getMessage("dmini.item.vm_pool_target"), 1,
                                                    "0", "10485760", "\t\tVM_POOL_TARGET                  = % -10d            #VM pool target size in Kilobytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("SESS_POOL_SIZE", "64",
                                                    Messages.getMessage("dmini.item.sess_pool_size"), 1,
                                                    "16", "1048576", "\t\tSESS_POOL_SIZE                  = % -10d            #session pool size in Kilobytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("SESS_POOL_TARGET", "16384",
                                                    Messages.getMessage("dmini.item.sess_pool_target"), 1,
                                                    "0", "10485760", "\t\tSESS_POOL_TARGET                = % -10d            #session pool target size in Kilobytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("RT_HEAP_TARGET", "8192",
                                                    Messages.getMessage("dmini.item.rt_heap_target"), 1,
                                                    "8192", "10485760", "\t\tRT_HEAP_TARGET                  = %-10d            #runtime heap target size in Kilobytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("VM_MEM_HEAP", "0",
                                                    Messages.getMessage("dmini.item.vm_mem_heap"), 4, null,
                                                    null, "\t\tVM_MEM_HEAP                     = % -10d            #VM memory alloc from heap or vpool\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("VM_SQL_TREE_CACHE_SIZE", "0",
                                                    Messages.getMessage("dmini.item.vm_sql_tree_cache_size"),
                                                    4, "0", "524288",
                                                    "\t\tVM_SQL_TREE_CACHE_SIZE          = % -10d            #VM sql tree cache size\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("RFIL_RECV_BUF_SIZE", "16",
                                                    Messages.getMessage("dmini.item.rfil_recv_buf_size"),
                                                    1, "16", "4000",
                                                    "\t\tRFIL_RECV_BUF_SIZE              = % -10d            #redo file recover buffer size in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("N_MEM_POOLS", "4",
                                                    Messages.getMessage("dmini.item.n_mem_pools"), 1, "1",
                                                    "128", "\t\tN_MEM_POOLS                     = % -10d            #number of memory pools \n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("COLDATA_POOL_SIZE", "0",
                                                    Messages.getMessage("dmini.item.coldata_pool_size"),
                                                    1, "0", "100",
                                                    "\t\tCOLDATA_POOL_SIZE               = % -10d            #coldata pool size for each worker group \n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("HAGR_DISTINCT_BUF_SIZE", "1",
                                                    Messages.getMessage("dmini.item.hagr_distinct_buf_size"),
                                                    1, "1", "2147483647",
                                                    "\t\tHAGR_DISTINCT_BUF_SIZE          = % -10d            #Size of hagr distinct buffer\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("HAGR_DISTINCT_HASH_TABLE_SIZE", "10000",
                                                    Messages.getMessage("dmini.item.hagr_distinct_hash_table_size"),
                                                    1, "10000", "100000000",
                                                    "\t\tHAGR_DISTINCT_HASH_TABLE_SIZE   = % -10d            #Size of hagr distinct hash table\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("CNNTB_HASH_TABLE_SIZE", "100",
                                                    Messages.getMessage("dmini.item.cnntb_hash_table_size"),
                                                    1, "100", "100000000",
                                                    "\t\tCNNTB_HASH_TABLE_SIZE           = % -10d            #Size of hash table in connect-by operation\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("GLOBAL_RTREE_BUF_SIZE", "100",
                                                    Messages.getMessage("dmini.item.global_rtree_buf_size"),
                                                    1, "0", "100000",
                                                    "\t\tGLOBAL_RTREE_BUF_SIZE           = % -10d            #The total size of buffer for rtree\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("SINGLE_RTREE_BUF_SIZE", "10",
                                                    Messages.getMessage("dmini.item.single_rtree_buf_size"),
                                                    1, "0", "1000",
                                                    "\t\tSINGLE_RTREE_BUF_SIZE           = % -10d            #The size of buffer for single rtree\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("SORT_OPT_SIZE", "0",
                                                    Messages.getMessage("dmini.item.sort_opt_size"), 1, "0",
                                                    "1024", "\t\tSORT_OPT_SIZE                   = %-10d            #once max memory size of radix sort assist count array\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("TSORT_OPT", "1",
                                                    Messages.getMessage("dmini.item.tsort_opt"), 4, null,
                                                    null,
                                                    "\t\tTSORT_OPT                       = 1                     #minimizing memory allocation during small rowset sorting if possible\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("BIND_PLN_PERCENT", "30",
                                                    Messages.getMessage("dmini.item.bind_pln_percent"), 1,
                                                    "0", "100",
                                                    "\t\tBIND_PLN_PERCENT                = 30                    #Maximum percent of bind plan in plan cache pool\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("FBACK_HASH_SIZE", "10000",
                                                    Messages.getMessage("dmini.item.fback_hash_size"), 1,
                                                    "10000", "1000000",
                                                    "\t\tFBACK_HASH_SIZE                 = 10000                 #hash table size for flashback function\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("XBOX_MEMORY_TARGET", "1024",
                                                    Messages.getMessage("dmini.item.xbox_memory_target"),
                                                    1, "1024", "262144",
                                                    "\t\tXBOX_MEMORY_TARGET              = 1024                  #Memory target size in Megabyte of XBOX system\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("LIKE_PATTERN_NUM", "300",
                                                    Messages.getMessage("dmini.item.like_pattern_num"), 1,
                                                    "100", "10000",
                                                    "\t\tLIKE_PATTERN_NUM                = 300                   #The maximum length of like pattern-matching\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    2, ""),
        new IniItem("SORT_BUF_SINGLE_SIZE", "10000",
                                                    Messages.getMessage("dmini.item.sort_buf_single_size"),
                                                    1, "1", "4294967294",
                                                    "\t\tSORT_BUF_SINGLE_SIZE            = 10000                 #maximum sort operator buffer size in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    1, ""),
        new IniItem("SSD_BUF_SIZE", "0",
                                                    Messages.getMessage("dmini.item.ssd_buf_size"), 1, "0",
                                                    "4294967294", "\t\tSSD_BUF_SIZE                    = % -10d            #SSD buffer size in Megabytes\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("SSD_FILE_PATH", "",
                                                    Messages.getMessage("dmini.item.ssd_file_path"), 2, null,
                                                    null, "\t\tSSD_FILE_PATH                   = %s                #SSD buffer file path\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("SSD_REF_BUF_SIZE", "80",
                                                    Messages.getMessage("dmini.item.ssd_ref_buf_size"), 1,
                                                    "20", "4096",
                                                    "\t\tSSD_REF_BUF_SIZE                = % -10d            #SSD reference buffer size in Megabytes(20~4096)\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("SSD_FLUSH_INTERVAL", "10",
                                                    Messages.getMessage("dmini.item.ssd_flush_interval"), 1,
                                                    "0", "1000",
                                                    "\t\tSSD_FLUSH_INTERVAL              = % -10d            #SSD flush interval in ms(0~1000) \n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("SSD_FLUSH_STEPS", "100",
                                                    Messages.getMessage("dmini.item.ssd_flush_steps"), 1,
                                                    "10", "100000",
                                                    "\t\tSSD_FLUSH_STEPS                 = % -10d            #SSD flush steps(10~100000)\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("MEM_MAGIC_CHECK", "1",
                                                    Messages.getMessage("dmini.item.mem_magic_check"), 4,
                                                    null, null, "\t\tMEM_MAGIC_CHECK                 = % -10d            #Memory Magic Checking Flag\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("ID_RECYCLE_THRESHOLD", "60",
                                                    Messages.getMessage("dmini.item.id_recycle_threshold"),
                                                    1, "0", "100",
                                                    "\t\tID_RECYCLE_THRESHOLD           = % -10d                      #ID recycle threshold\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
        new IniItem("POOL_CLEAR_FLAG", "0",
                                                    Messages.getMessage("dmini.item.pool_clear_flag"), 4,
                                                    null, null,
                                                    "\t\tPOOL_CLEAR_FLAG                 = 0                     #free all memory when pool clear(1) or save extend blk in target(0)\n",
                                                    Messages.getMessage("dmini.category.memory_pool_and_buffer"),
                                                    0, ""),
    };

	/**
	 * Static tables of ini items for the security and log settings.
	 */
	// 安全规则参数
	public static final IniItem[] DM_INI_SECURITY = new IniItem[] {
			new IniItem(
					"PWD_POLICY",
					"2",
					Messages.getMessage("dmini.item.pwd_policy"),
					1,
					"0",
					"31",
					"\n" + "#security" + "\n" + "\t\tPWD_POLICY                      = % -10d            #Flag of password policy\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"PWD_MIN_LEN",
					"9",
					Messages.getMessage("dmini.item.pwd_min_len"),
					1,
					"9",
					"48",
					"\t\tPWD_MIN_LEN                     = %-10d            #Password min length in byte, it's valid only if PWD_POLICY&2 not equal to 0\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"ENABLE_ENCRYPT",
					"0",
					Messages.getMessage("dmini.item.enable_encrypt"),
					13,
					null,
					null,
					"\t\tENABLE_ENCRYPT                  = % -10d            #Encrypt Mode For Communication, 0: Without Encryption; 1: Encryption\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"MIN_SSL_VERSION",
					"0",
					Messages.getMessage("dmini.item.min_ssl_version"),
					6,
					null,
					null,
					"\t\tMIN_SSL_VERSION                 = %-10d            #SSL minimum version For Communication\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"CLIENT_UKEY",
					"0",
					Messages.getMessage("dmini.item.client_ukey"),
					4,
					null,
					null,
					"\t\tCLIENT_UKEY                     = %-10d            #Client ukey, 0: all, active by Client; 1: Force client ukey Authentication\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"ENABLE_UDP",
					"0",
					Messages.getMessage("dmini.item.enable_udp"),
					5,
					null,
					null,
					"\t\tENABLE_UDP                      = % -10d            #Enable udp For Communication, 0: disable; 1: single; 2: multi\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"UDP_TRACE_MODE",
					"0",
					Messages.getMessage("dmini.item.udp_trace_mode"),
					4,
					null,
					null,
					"\t\tUDP_TRACE_MODE                  = % -10d            #Whether open udp trace log, 0: disable; 1: enable\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"UDP_MAX_IDLE",
					"15",
					Messages.getMessage("dmini.item.udp_max_idle"),
					1,
					"5",
					"60",
					"\t\tUDP_MAX_IDLE                    = % -10d            #Udp max waiting time in second\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"UDP_BTU_COUNT",
					"8",
					Messages.getMessage("dmini.item.udp_btu_count"),
					1,
					"4",
					"32",
					"\t\tUDP_BTU_COUNT                   = % -10d            #Count of udp batch transfer units\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"ENABLE_IPC",
					"0",
					Messages.getMessage("dmini.item.enable_ipc"),
					4,
					null,
					null,
					"\t\tENABLE_IPC                      = 0                     #Enable ipc for communication, 0: disable; 1: enable\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"ENABLE_AUDIT",
					"0",
					Messages.getMessage("dmini.item.enable_audit"),
					5,
					null,
					null,
					"\t\tENABLE_AUDIT                    = % -10d            #audit flag 0: no audit 1: normal audit  2:normal audit and realtime audit\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"AUDIT_FILE_FULL_MODE",
					"3",
					Messages.getMessage("dmini.item.audit_file_full_mode"),
					8,
					null,
					null,
					"\t\tAUDIT_FILE_FULL_MODE            = % -10d            #operation mode when audit file is full,1: delete old file; 2: no longer to write audit records\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"AUDIT_FILE_FULL_MODE",
					"3",
					Messages.getMessage("dmini.item.audit_file_full_mode"),
					8,
					null,
					null,
					"\t\tAUDIT_FILE_FULL_MODE            = % -10d            #operation mode when audit file is full,1: delete old file; 2: no longer to write audit records\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"AUDIT_FLUSH_LEVEL",
					"0",
					Messages.getMessage("dmini.item.audit_flush_level"),
					5,
					null,
					null,
					"\t\tAUDIT_FLUSH_LEVEL               = 0                     #Level to flush audit record, 0: flush by statement; 1: flush by transaction; 2: flush delay. default is 0\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"AUDIT_KEEP_DAYS",
					"0",
					Messages.getMessage("dmini.item.audit_keep_days"),
					1,
					"0",
					"3660",
					"\t\tAUDIT_KEEP_DAYS               = 0                     #The minimum number of days to retain audit log files\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"AUDIT_IP_STYLE",
					"0",
					Messages.getMessage("dmini.item.audit_ip_style"),
					4,
					null,
					null,
					"\t\tAUDIT_IP_STYLE                  = %-10d            #IP style in audit record, 0: IP, 1: IP(hostname), default 0\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"AUDIT_SPACE_LIMIT",
					"0",
					Messages.getMessage("dmini.item.audit_space_limit"),
					1,
					"204800",
					"1048576",
					"\t\tAUDIT_SPACE_LIMIT               = 8192                  #audit space limit in Megabytes\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"AUDIT_MAX_FILE_SIZE",
					"100",
					Messages.getMessage("dmini.item.audit_max_file_size"),
					1,
					"1",
					"4096",
					"\t\tAUDIT_MAX_FILE_SIZE             = % -10d            #maximum audit file size in Megabytes\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"ENABLE_OBJ_REUSE",
					"0",
					Messages.getMessage("dmini.item.enable_obj_reuse"),
					4,
					null,
					null,
					"\t\tENABLE_OBJ_REUSE                = % -10d            #Flag For Allowing Object Reuse, 0: Disable; 1: Enable\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"ENABLE_REMOTE_OSAUTH",
					"0",
					Messages.getMessage("dmini.item.enable_remote_osauth"),
					4,
					null,
					null,
					"\t\tENABLE_REMOTE_OSAUTH            = % -10d            #Flag For Allowing Remote Osauth, 0: Disable; 1: Enable\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"ENABLE_LOCAL_OSAUTH",
					"0",
					Messages.getMessage("dmini.item.enable_local_osauth"),
					4,
					null,
					null,
					"\t\tENABLE_LOCAL_OSAUTH             = %-10d            #Whether to enable local authorization by operating system users\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"MSG_COMPRESS_TYPE",
					"2",
					Messages.getMessage("dmini.item.msg_compress_type"),
					5,
					null,
					null,
					"\t\tMSG_COMPRESS_TYPE               = % -10d            #Flag For Allowing Msg Compress, 0: Disable; 1: Enable\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"ENABLE_STRICT_CHECK",
					"0",
					Messages.getMessage("dmini.item.enable_strict_check"),
					4,
					null,
					null,
					"\t\tENABLE_STRICT_CHECK             = % -10d            #Flag For Allowing Procedure Exec Immediate Check, 0: Disable; 1: Enable\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"MAC_LABEL_OPTION",
					"1",
					Messages.getMessage("dmini.item.mac_label_option"),
					5,
					null,
					null,
					"\t\tMAC_LABEL_OPTION                = % -10d            #Flag of access rights to SP_MAC_LABEL_FROM_CHAR\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"RESTRICT_DBA",
					"0",
					Messages.getMessage("dmini.item.restrict_dba"),
					5,
					null,
					null,
					"\t\tRESTRICT_DBA                    = % -10d            #Flag For restrict dba, 0: Disable; 1: Enable, but only SYSSSO has the privilige\n",
					Messages.getMessage("dmini.category.security"), 3, ""),
			new IniItem(
					"LDAP_HOST",
					"",
					Messages.getMessage("dmini.item.ldap_host"),
					12,
					null,
					null,
					"\t\tLDAP_HOST                      = %s                #LDAP Server ip\n",
					Messages.getMessage("dmini.category.security"), 3, ""),
			new IniItem(
					"AUTO_ENCRYPT",
					"0",
					Messages.getMessage("dmini.item.auto_encrypt"),
					4,
					null,
					null,
					"\t\tAUTO_ENCRYPT                    = % -10d            #Whether support inputing key by user for auto encrypt, 0: no; 1: yes\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"COMM_ENCRYPT_NAME",
					"",
					Messages.getMessage("dmini.item.comm_encrypt_name"),
					0,
					null,
					null,
					"\t\tCOMM_ENCRYPT_NAME                      = %s                #Communication encrypt name, if it is null then the communication is not encrypted\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"COMM_VALIDATE",
					"1",
					Messages.getMessage("dmini.item.comm_validate"),
					4,
					null,
					null,
					"\t\tCOMM_VALIDATE                      = %-10d                #Whether check the communication validity, 0: Disable; 1: Enable\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"MESSAGE_CHECK",
					"0",
					Messages.getMessage("dmini.item.message_check"),
					4,
					null,
					null,
					"\t\tMESSAGE_CHECK                   = %-10d            #Whether to check message body\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"EXTERNAL_JFUN_PORT",
					"6363",
					Messages.getMessage("dmini.item.external_jfun_port"),
					1,
					"1024",
					"65534",
					"\t\tEXTERNAL_JFUN_PORT              = %-10d            #DmAgent port for external java fun. \n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"EXTERNAL_AP_PORT",
					"4236",
					Messages.getMessage("dmini.item.external_ap_port"),
					1,
					"1024",
					"65534",
					"\t\tEXTERNAL_AP_PORT                = %-10d            #DmAp port for external fun.\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"ENABLE_PL_SYNONYM",
					"0",
					Messages.getMessage("dmini.item.enable_pl_synonym"),
					4,
					null,
					null,
					"\t\tENABLE_PL_SYNONYM               = %-10d            #Whether try to resolve PL object name by synonym. \n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"FORCE_CERTIFICATE_ENCRYPTION",
					"0",
					Messages.getMessage("dmini.item.force_certificate_encryption"),
					4,
					null,
					null,
					"\t\tFORCE_CERTIFICATE_ENCRYPTION    = %-10d            #Whether to encrypt login user name and password use certificate\n",
					Messages.getMessage("dmini.category.security"), 3, ""),
			new IniItem(
					"REGEXP_MATCH_PATTERN",
					"0",
					Messages.getMessage("dmini.item.regexp_match_pattern"),
					4,
					null,
					null,
					"\t\tREGEXP_MATCH_PATTERN            = %-10d            #Regular expression match pattern, 0: support non-greedy match; 1: only support greedy match\n",
					Messages.getMessage("dmini.category.security"), 1, ""),
			new IniItem(
					"UNIX_SOCKET_PATHNAME",
					"",
					Messages.getMessage("dmini.item.unix_socket_pathname"),
					0,
					null,
					null,
					"\t\tUNIX_SOCKET_PATHNAME            = %s               #Unix socket pathname.\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"ENABLE_EXTERNAL_CALL",
					"0",
					Messages.getMessage("dmini.item.enable_external_call"),
					4,
					null,
					null,
					"\t\tENABLE_EXTERNAL_CALL                      = %-10d                #Whether permit external call\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"ENABLE_DDL_ANY_PRIV",
					"0",
					Messages.getMessage("dmini.item.enable_ddl_any_priv"),
					4,
					null,
					null,
					"\t\tENABLE_DDL_ANY_PRIV             = %-10d            #Whether enable grant and revoke ddl any privilege\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"SEC_PRIV_MODE",
					"0",
					Messages.getMessage("dmini.item.sec_priv_mode"),
					5,
					null,
					null,
					"\t\tSEC_PRIV_MODE                   = %-10d            #Security privilege management mode, 0: TRADITION, 1: BMJ, 2: EVAL\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"RESOURCE_FLAG",
					"0",
					Messages.getMessage("dmini.item.resource_flag"),
					4,
					null,
					null,
					"\t\tRESOURCE_FLAG                   = 0                     #Flag of user's resources, 1: reset session connecting time with second\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"AUTH_ENCRYPT_NAME",
					"",
					Messages.getMessage("dmini.item.auth_encrypt_name"),
					0,
					null,
					null,
					"\t\tAUTH_ENCRYPT_NAME               =                       #User password encrypt name\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"IPV6_ZID_FLAG",
					"0",
					Messages.getMessage("dmini.item.ipv6_zid_flag"),
					4,
					null,
					null,
					"\t\tIPV6_ZID_FLAG                   = 0                     #To use the auto NIC-adaption of ipv6 link-local or not, 0: No; 1: Yes\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"IPV6_ZID",
					"",
					Messages.getMessage("dmini.item.ipv6_zid"),
					0,
					null,
					null,
					"\t\tIPV6_ZID                        =                       #The NIC Zone id to use in connection\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"GRANT_SCHEMA",
					"0",
					Messages.getMessage("dmini.item.grant_schema"),
					4,
					null,
					null,
					"\t\tGRANT_SCHEMA                    = 0                     #Whether to allow to grant to schema\n",
					Messages.getMessage("dmini.category.security"), 0, ""),
			new IniItem(
					"EFC_USE_AP",
					"1",
					Messages.getMessage("dmini.item.efc_use_ap"),
					4,
					null,
					null,
					"\t\tEFC_USE_AP                      = 1                     #Whether to use AP when call external cfun\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"PASSWORD_VERIFICATION",
					"0",
					Messages.getMessage("dmini.item.password_verification"),
					4,
					null,
					null,
					"\t\tPASSWORD_VERIFICATION           = 0                    #Mode of password verification, 0: default, 1: replace\n",
					Messages.getMessage("dmini.category.security"), 2, ""),
			new IniItem(
					"ENC_TYPE",
					"1",
					Messages.getMessage("dmini.item.enc_type"),
					4,
					null,
					null,
					"\t\tENC_TYPE                        = 1                     #Type of encryption, 0: No EVP 1: EVP first\n",
					Messages.getMessage("dmini.category.security"), 0, "") };

	/**
	 * Items of the log section, in output order: only the first template starts with "\n#log\n",
	 * so LOG_BUF_SIZE must stay first or the "#log" heading ends up above a different line. Each
	 * default lies within its bounds where bounds are given, for example 512 in 1..20480 and 128
	 * in 16..1024. Only the items with code 1 carry bounds here; RLOG_STABLE (code 4) passes null
	 * for both. In "% -10d" the space flag adds a leading blank before a non-negative number and
	 * the '-' flag left-justifies it in a 10-character field, so 512 becomes " 512" followed by
	 * six spaces. The labels and the category come from Messages.getMessage once, when the class
	 * is initialised, not on each use.
	 */
	public static final IniItem[] DM_INI_LOG = new IniItem[] {
			new IniItem("LOG_BUF_SIZE", "512", Messages.getMessage("dmini.item.log_buf_size"),
					1, "1", "20480",
					"\n" + "#log" + "\n" + "\t\tLOG_BUF_SIZE                    = % -10d            #The Number Of Log Pages In One Log Buffer\n",
					Messages.getMessage("dmini.category.log"), 0, ""),
			new IniItem(
					"LOG_POOL_SIZE",
					"128",
					Messages.getMessage("dmini.item.log_pool_size"),
					1,
					"16",
					"1024",
					"\t\tLOG_POOL_SIZE                   = % -10d            #Redo Log Pool Size In Megabyte\n",
					Messages.getMessage("dmini.category.log"), 0, ""),
			new IniItem(
					"LOG_REDO_THREAD_NUM",
					"2",
					Messages.getMessage("dmini.item.log_redo_thread_num"),
					1,
					"1",
					"10",
					"\t\tLOG_REDO_THREAD_NUM             = % -10d            #number of redo threads\n",
					Messages.getMessage("dmini.category.log"), 0, ""),
			new IniItem(
					"RLOG_STABLE",
					"0",
					Messages.getMessage("dmini.item.rlog_stable"),
					4,
					null,
					null,
					"\t\tRLOG_STABLE                     = % -10d            #whether flush log\n",
					Messages.getMessage("dmini.category.log"),
					0, "") };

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

	/**
	 * The whole array is built once, when the class is first initialized, and every label and category
	 * string comes from Messages.getMessage at that moment. Labels therefore stay in the locale that
	 * was active on first access, and changing the locale later does not change them.
	 */

    /**
     * Table of database-category parameter items, each built from a name, default value, localized label,
     * type code, bounds, an ini-file line template, category and level.
     */
    public static final IniItem[] DM_INI_DATABASE = {
        new IniItem("MAX_SESSIONS","10000",Messages.getMessage("dmini.item.max_sessions"),1,"1","150000","\n#database\n" +
                "\t\tMAX_SESSIONS                    = % -10d            #Maximum number of concurrent sessions\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("MAX_CONCURRENT_TRX","0",Messages.getMessage("dmini.item.max_concurrent_trx"),1,"0","1500","\t\tMAX_CONCURRENT_TRX              = % -10d            #Maximum number of concurrent transactions\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("CONCURRENT_TRX_MODE","0",Messages.getMessage("dmini.item.concurrent_trx_mode"),4,null,null,"\t\tCONCURRENT_TRX_MODE             = %-10d            #Concurrent transactions mode\n", Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("CONCURRENT_DELAY","16",Messages.getMessage("dmini.item.concurrent_delay"),1,"0","1000","\t\tCONCURRENT_DELAY                = %-10d            #Delay time in seconds for concurrent control\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("TRX_VIEW_SIZE","512",Messages.getMessage("dmini.item.trx_view_size"),1,"16","65000","\t\tTRX_VIEW_SIZE                   = %-10d            #The buffer size of local transaction ids in TRX_VIEW\n", Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("TRX_VIEW_MODE","1",Messages.getMessage("dmini.item.trx_view_mode"),4,null,null,"\t\tTRX_VIEW_MODE                   = %-10d            #The transaction view mode, 0: Active ids snap; 1: Recycled id array\n", Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("TRX_CMTARR_SIZE","10",Messages.getMessage("dmini.item.trx_cmtarr_size"),1,"3","1000","\t\tTRX_CMTARR_SIZE                 = %-10d            #The size of transaction commitment status array in 1M\n", Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("MAX_SESSION_STATEMENT","10000",Messages.getMessage("dmini.item.max_session_statement"),1,"64","20480","\t\tMAX_SESSION_STATEMENT           = % -10d            #Maximum number of statement handle of one session\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("MAX_SESSION_MEMORY","0",Messages.getMessage("dmini.item.max_session_memory"),1,"0","262144","\t\tMAX_SESSION_MEMORY              = %-10d            #Maximum memory(In Megabytes) a single session can use\n", Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("MAX_CONCURRENT_OLAP_QUERY","0",Messages.getMessage("dmini.item.max_concurrent_olap_query"),1,"0","100","\t\tMAX_CONCURRENT_OLAP_QUERY           = % -10d            #Maximum number of concurrent OLAP queries\n", Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("BIG_TABLE_THRESHHOLD","1000",Messages.getMessage("dmini.item.big_table_threshhold"),1,"0","4294967294","\t\tBIG_TABLE_THRESHHOLD            = % -10d            #Threshhold value of a big table in 10k\n", Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("MAX_EP_SITES","64",Messages.getMessage("dmini.item.max_ep_sites"),1,"2","1024","\t\tMAX_EP_SITES                    = % -10d            #Maximum number of EP sites for MPP\n", Messages.getMessage("dmini.category.database"),3,""),

        new IniItem("PORT_NUM","5236",Messages.getMessage("dmini.item.port_num"),1,"1024","65534","\t\tPORT_NUM                        = % -10d            #Number Of Database Server Listening Port\n", Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("LISTEN_IP","",Messages.getMessage("dmini.item.listen_ip"),0,null,null,"\t\tLISTEN_IP                       = %s               #IP address from which the database server can accept\n",Messages.getMessage("dmini.category.database"),3,""),
        new IniItem("FAST_LOGIN","0",Messages.getMessage("dmini.item.fast_login"),4,null,null,"\t\tFAST_LOGIN                      = % -10d            #Fast login,no login info record\n", Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("CHECK_DB_IS_ACTIVE","1",Messages.getMessage("dmini.item.check_db_is_active"),4,null,null,"\t\tCHECK_DB_IS_ACTIVE              = % -10d            #Enable auto prevent one instance multiple startup\n", Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("DDL_AUTO_COMMIT","1",Messages.getMessage("dmini.item.ddl_auto_commit"),4,null,null,"\t\tDDL_AUTO_COMMIT                 = % -10d            #ddl auto commit mode, 0: not auto commit; 1: auto commit\n", Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("DDL_FORBIDDEN","0",Messages.getMessage("dmini.item.ddl_forbidden"),4,null,null,"\t\tDDL_FORBIDDEN                   = % -10d            #ddl forbidden mode, 0: not forbidden; 1: forbidden\n", Messages.getMessage("dmini.category.database"),0,""),



        new IniItem("COMPRESS_MODE","0",Messages.getMessage("dmini.item.compress_mode"),4,null,null,"\t\tCOMPRESS_MODE                   = % -10d            #Default Compress Mode For Tables That Users Created, 0: Not Compress; 1: Compress\n", Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("PK_WITH_CLUSTER","0",Messages.getMessage("dmini.item.pk_with_cluster"),4,null,null,"\t\tPK_WITH_CLUSTER                 = % -10d            #Default Flag For Primary Key With Cluster, 0: Non-Cluster; 1: Cluster\n", Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("SP_REBUILD","0",Messages.getMessage("dmini.item.sp_rebuild"),4,null,null,"\t\tSP_REBUILD                      = % -10d            #Flag For Rebuilding Procedure When Dmserver Reboot, 0: Not Rebuild; 1: Rebuild\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("EXPR_N_LEVEL","200",Messages.getMessage("dmini.item.expr_n_level"),1,"30","1000","\t\tEXPR_N_LEVEL                    = % -10d            #Maximum Nesting Level Of Expression\n", Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("N_PARSE_LEVEL","100",Messages.getMessage("dmini.item.n_parse_level"),1,"30","1000","\t\tN_PARSE_LEVEL                   = % -10d            #Maximum Nesting Level for parse object\n", Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("MAX_SQL_LEVEL","500",Messages.getMessage("dmini.item.max_sql_level"),1,"100","1000","\t\tMAX_SQL_LEVEL                   = %-10d            #Maximum nesting levels of VM stack frame for sql\n", Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("BDTA_SIZE","300",Messages.getMessage("dmini.item.bdta_size"),1,"1","10000","\t\tBDTA_SIZE                       = % -10d            #batch data processing size.SIZE OF BDTA(1-10000)\n", Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("OLAP_FLAG","2",Messages.getMessage("dmini.item.olap_flag"),5,null,null,"\t\tOLAP_FLAG                       = % -10d            #OLAP FLAG, 1 means enable olap\n", Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("JOIN_HASH_SIZE","500000",Messages.getMessage("dmini.item.join_hash_size"),1,"1","250000000","\t\tJOIN_HASH_SIZE                  = % -10d            #the hash table size for hash join\n", Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("USE_DHASH_FLAG","0",Messages.getMessage("dmini.item.use_dhash_flag"),5,null,null,"\t\tUSE_DHASH_FLAG                  = % -10d            #use dhash flag: 0 means use static hash; 1 means use dynamic hash; 2 means use dynamic hash2\n", Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("HFILES_OPENED","256",Messages.getMessage("dmini.item.hfiles_opened"),1,"60","10000","\t\tHFILES_OPENED                  = % -10d            #max file number can open at one time for huge table\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("FILES_OPENED","60",Messages.getMessage("dmini.item.files_opened"),1,"60","100","\t\tFILES_OPENED                    = % -10d            #maximum number of files can be opened at the same time normally\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("FAST_COMMIT","0",Messages.getMessage("dmini.item.fast_commit"),1,"0","1024","\t\tFAST_COMMIT                     = % -10d            #0 or 1 means normal commit; other may speed up commit, but may not assure ACID\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("ISO_IGNORE","0",Messages.getMessage("dmini.item.iso_ignore"),4,null,null,"\t\tISO_IGNORE                      = % -10d            #ignore isolation level flag\n",Messages.getMessage("dmini.category.database"),1,""),

        new IniItem("TEMP_SIZE","10",Messages.getMessage("dmini.item.temp_size"),1,"10","1048576","\t\tTEMP_SIZE                       = % -10d            #temporary file size  in Megabytes\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("TEMP_SPACE_LIMIT","0",Messages.getMessage("dmini.item.temp_space_limit"),1,"0"," 4294967294","\t\tTEMP_SPACE_LIMIT                = % -10d            #temp space limit in megabytes\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("FILE_TRACE","0",Messages.getMessage("dmini.item.file_trace"),4,null,null,"\t\tFILE_TRACE                      = % -10d            #whether log the operation of file\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("COMM_TRACE","0",Messages.getMessage("dmini.item.comm_trace"),4,null,null,"\t\tCOMM_TRACE                      = % -10d            #whether log the warning of communication\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("ERROR_TRACE","0",Messages.getMessage("dmini.item.error_trace"),4,null,null,"\t\tERROR_TRACE                     = %-10d            #Whether to log error information, 1: NPAR ERROR\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("CACHE_POOL_SIZE","100",Messages.getMessage("dmini.item.cache_pool_size"),1,"1","67108864","\t\tCACHE_POOL_SIZE                 = % -10d            #SQL buffer size in megabytes\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("PLN_DICT_HASH_THRESHOLD","20",Messages.getMessage("dmini.item.pln_dict_hash_threshold"),1,"1","67108864","\t\tPLN_DICT_HASH_THRESHOLD         = %-10d            #Threshold in megabytes for plan dictionary hash table creating\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("STAT_COLLECT_SIZE","10000",Messages.getMessage("dmini.item.stat_collect_size"),1,"0","10000000","\t\tSTAT_COLLECT_SIZE               = % -10d            #minimum collect size in rows for statistics\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("STAT_ALL","0",Messages.getMessage("dmini.item.stat_all"),1,"0","3","\t\tSTAT_ALL                        = % -10d            #if collect all the sub-tables of a partition table\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("ENABLE_HASH_JOIN","1",Messages.getMessage("dmini.item.enable_hash_join"),4,null,null,"\t\tENABLE_HASH_JOIN               = % -10d            #enable hash join\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("ENABLE_INDEX_JOIN","1",Messages.getMessage("dmini.item.enable_index_join"),4,null,null,"\t\tENABLE_INDEX_JOIN               = % -10d            #enable index join\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("ENABLE_MERGE_JOIN","1",Messages.getMessage("dmini.item.enable_merge_join"),4,null,null,"\t\tENABLE_MERGE_JOIN               = % -10d            #enable merge join\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("PHC_MODE_ENFORCE","0",Messages.getMessage("dmini.item.phc_mode_enforce"),1,null,null,"\t\tPHC_MODE_ENFORCE                = % -10d            #join mode\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("MPP_INDEX_JOIN_OPT_FLAG","1",Messages.getMessage("dmini.item.mpp_index_join_opt_flag"),4,null,null,"\t\tMPP_INDEX_JOIN_OPT_FLAG         = % -10d            #enhance index inner join in mpp\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("MPP_NLI_OPT_FLAG","1",Messages.getMessage("dmini.item.mpp_nli_opt_flag"),1,"0","3","\t\tMPP_NLI_OPT_FLAG                = % -10d            #enhance nest loop inner join in mpp\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("MAX_PARALLEL_DEGREE","1",Messages.getMessage("dmini.item.max_parallel_degree"),1,"1","128","\t\tMAX_PARALLEL_DEGREE             = % -10d            #Maximum degree of parallel query\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("PARALLEL_POLICY","0",Messages.getMessage("dmini.item.parallel_policy"),5,null,null,"\t\tPARALLEL_POLICY                 = % -10d            #Parallel policy\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("PARALLEL_THRD_NUM","10",Messages.getMessage("dmini.item.parallel_thrd_num"),1,"0","1024","\t\tPARALLEL_THRD_NUM               = % -10d            #Thread number for parallel task\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("PARALLEL_THRD_TARGET","0",Messages.getMessage("dmini.item.parallel_thrd_target"),1,"0","10240","\t\tPARALLEL_THRD_TARGET            = 0                     #Maximum thread number for parallel task, 0 means unlimited\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("PARALLEL_MODE_COMMON_DEGREE","1",Messages.getMessage("dmini.item.parallel_mode_common_degree"),1,"1","1024","\t\tPARALLEL_MODE_COMMON_DEGREE               = % -10d            #the common degree of parallel query for parallel-mode\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("ENABLE_MS_PUSH_DOWN","0",Messages.getMessage("dmini.item.enable_ms_push_down"),4,null,null,"\t\tENABLE_MS_PUSH_DOWN             = % -10d            #whether enable merge semi push down\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("PUSH_SUBQ","0",Messages.getMessage("dmini.item.push_subq"),1,"0","4","\t\tPUSH_SUBQ                       = % -10d            #whether push down semi join\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("OPTIMIZER_AGGR_GROUPBY_ELIM","1",Messages.getMessage("dmini.item.optimizer_aggr_groupby_elim"),4,null,null,"\t\tOPTIMIZER_AGGR_GROUPBY_ELIM     = % -10d            #whether enable eliminate group-by aggregations\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("UPD_TAB_INFO","0",Messages.getMessage("dmini.item.upd_tab_info"),4,null,null,"\t\tUPD_TAB_INFO                    = % -10d            #whether update table info when startup\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("ENABLE_IN_VALUE_LIST_OPT","518",Messages.getMessage("dmini.item.enable_in_value_list_opt"),1,"0","8193","\t\tENABLE_IN_VALUE_LIST_OPT        = % -10d            #whether enable in value list optimize\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("ENHANCED_BEXP_TRANS_GEN","3",Messages.getMessage("dmini.item.enhanced_bexp_trans_gen"),1,"0","3","\t\tENHANCED_BEXP_TRANS_GEN         = % -10d            #whether enable enhanced transitive closure of bool expressions\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("ENABLE_DIST_VIEW_UPDATE","0",Messages.getMessage("dmini.item.enable_dist_view_update"),4,null,null,"\t\tENABLE_DIST_VIEW_UPDATE         = % -10d            #whether view with distinct can be updated\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("ENABLE_QUERY_EXP_OPT","0",Messages.getMessage("dmini.item.enable_query_exp_opt"),4,null,null,"\t\tENABLE_QUERY_EXP_OPT            = % -10d            #whether enable query expression optimize\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("STAR_TRANSFORMATION_ENABLED","0",Messages.getMessage("dmini.item.star_transformation_enabled"),4,null,null,"\t\tSTAR_TRANSFORMATION_ENABLED     = % -10d            #whether enable star transformation for star-queries\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("OPTIMIZER_VERSION","70000",Messages.getMessage("dmini.item.optimizer_version"),1,"70000","70046","\t\tOPTIMIZER_VERSION               = % -10d            #optimizer version\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("MONITOR_INDEX_FLAG","0",Messages.getMessage("dmini.item.monitor_index_flag"),5,null,null,"\t\tMONITOR_INDEX_FLAG              = % -10d            #monitor index flag\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("AUTO_COMPILE_FLAG","1",Messages.getMessage("dmini.item.auto_compile_flag"),4,null,null,"\t\tAUTO_COMPILE_FLAG               = % -10d                     #Whether to compile the invalid objects when loading  \n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("RAISE_CASE_NOT_FOUND","0",Messages.getMessage("dmini.item.raise_case_not_found"),4,null,null,"\t\tRAISE_CASE_NOT_FOUND            = %-10d            #Whether raise CASE_NOT_FOUND exception for no case item matched \n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("FIRST_ROWS","100",Messages.getMessage("dmini.item.first_rows"),1,"1","1000","\t\tFIRST_ROWS                      = % -10d            #maximum number of rows when first returned to clients\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("LIST_TABLE","0",Messages.getMessage("dmini.item.list_table"),4,null,null,"\t\tLIST_TABLE                      = % -10d            #whether create list table by default\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("NEW_FILE_POLICY","0",Messages.getMessage("dmini.item.new_file_policy"),4,null,null,"\t\tNEW_FILE_POLICY                 = % -10d            #absolute/relative path flag in master-slave environment\n",Messages.getMessage("dmini.category.database"),3,""),
        new IniItem("ENABLE_PAGE_CHECK","0",Messages.getMessage("dmini.item.enable_page_check"),5,null,null,"\t\tENABLE_PAGE_CHECK               = % -10d            #flag for the page check, 0: disable 1: enable\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("ENABLE_SPACELIMIT_CHECK","1",Messages.getMessage("dmini.item.enable_spacelimit_check"),4,null,null,"\t\tENABLE_SPACELIMIT_CHECK         = % -10d            #flag for the space limit check, 0: disable 1: enable\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("BUILD_VERTICAL_PK_BTREE","0",Messages.getMessage("dmini.item.build_vertical_pk_btree"),4,null,null,"\t\tBUILD_VERTICAL_PK_BTREE         = % -10d            #whether build primary key btree when create vertical table, 0: disable 1: enable\n",Messages.getMessage("dmini.category.database"),3,""),

        new IniItem("BDTA_PACKAGE_COMPRESS","0",Messages.getMessage("dmini.item.bdta_package_compress"),4,null,null,"\t\tBDTA_PACKAGE_COMPRESS           = % -10d            #flag for the bdta compress when package, 0: disable 1: enable\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("HFINS_PARALLEL_FLAG","0",Messages.getMessage("dmini.item.hfins_parallel_flag"),5,null,null,"\t\tHFINS_PARALLEL_FLAG           = % -10d            #flag for huge table insert using parallel policy, 0: disable 1: enable\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HFINS_MAX_THRD_NUM","100",Messages.getMessage("dmini.item.hfins_max_thrd_num"),1,"4","200","\t\tHFINS_MAX_THRD_NUM          = % -10d            #maximum thread number for huge table inserting parallel task\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("LINK_CONN_KEEP_TIME","15",Messages.getMessage("dmini.item.link_conn_keep_time"),1,"0","2147483647","\t\tLINK_CONN_KEEP_TIME             = % -10d            #Dblink keep the connection time(in minute) after use\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("DETERMIN_CACHE_SIZE","5",Messages.getMessage("dmini.item.determin_cache_size"),1,"1","1000","\t\tDETERMIN_CACHE_SIZE             = % -10d            #deterministic function results cache size(M)\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("FAST_RELEASE_LOB_PAGE","",Messages.getMessage("dmini.item.fast_release_lob_page"),4,null,null,"\t\tFAST_RELEASE_LOB_PAGE           = % -10d            #Whether release lob page quickly by async, 0: NO 1: YES\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("NTYPE_MAX_OBJ_NUM","1000000",Messages.getMessage("dmini.item.ntype_max_obj_num"),1,"2000","100000000","\t\tNTYPE_MAX_OBJ_NUM          = % -10d            #maximum object or string number for composite data type\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("CTAB_SEL_WITH_CONS","0",Messages.getMessage("dmini.item.ctab_sel_with_cons"),4,null,null,"\t\tCTAB_SEL_WITH_CONS              = % -10d\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HLDR_BUF_SIZE","8",Messages.getMessage("dmini.item.hldr_buf_size"),1,"4","1024","\t\tHLDR_BUF_SIZE                   = % -10d            #HUGE table fast loader buffer size in Megabytes\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HLDR_BUF_TOTAL_SIZE","4294967294",Messages.getMessage("dmini.item.hldr_buf_total_size"),1,"100","4294967294","\t\tHLDR_BUF_TOTAL_SIZE             = %-10d            #HUGE table fast loader buffer total size in Megabyt\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HLDR_REPAIR_FLAG","0",Messages.getMessage("dmini.item.hldr_repair_flag"),4,null,null,"\t\tHLDR_REPAIR_FLAG                = %-10d            #Flag of repairing huge table after exception, 0: NO 1: YES\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HLDR_FORCE_COLUMN_STORAGE","1",Messages.getMessage("dmini.item.hldr_force_column_storage"),4,null,null,"\t\tHLDR_FORCE_COLUMN_STORAGE       = %-10d            #Whether force column storage for last section data, 0: NO 1: YES\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HLDR_FORCE_COLUMN_STORAGE_PERCENT","80",Messages.getMessage("dmini.item.hldr_force_column_storage_percent"),1,"50","100","\t\tHLDR_FORCE_COLUMN_STORAGE_PERCENT = %-10d          #Minumun percent of unfully section data for huge force column storage\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HLDR_HOLD_RATE","1.5",Messages.getMessage("dmini.item.hldr_hold_rate"),1,"1","65535","\t\tHLDR_HOLD_RATE                  = %s           #THE minimum rate to hold hldr of column number(1-65535)\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HLDR_MAX_RATE","2",Messages.getMessage("dmini.item.hldr_max_rate"),1,"2","65535","\t\tHLDR_MAX_RATE                   = %-10d            #THE minimum rate to create hldr of column number(2-65535)\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HUGE_ACID","0",Messages.getMessage("dmini.item.huge_acid"),5,null,null,"\t\tHUGE_ACID                       = % -10d            #Whether enable HUGE table to query, insert, delete, update at the same time, 0: NO 1 or 2:YES\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HUGE_STAT_MODE","2",Messages.getMessage("dmini.item.huge_stat_mode"),5,null,null,"\t\tHUGE_STAT_MODE                  = %-10d            #Flag of default stat mode when create huge table, 0:NONE 1:NORMAL 2:ASYNCHRONOUS\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("HFS_CHECK_SUM","1",Messages.getMessage("dmini.item.hfs_check_sum"),4,null,null,"\t\tHFS_CHECK_SUM                   = %-10d            #Whether to check sum val for hfs data\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("HBUF_DATA_MODE","0",Messages.getMessage("dmini.item.hbuf_data_mode"),4,null,null,"\t\tHBUF_DATA_MODE                  = % -10d            #Whether huge control buffer cached data with compress and encrypt, 0:YES 1:NO\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("DBLINK_OPT_FLAG","509",Messages.getMessage("dmini.item.dblink_opt_flag"),1,"0","1023","\t\tDBLINK_OPT_FLAG                 = %-10d            #optimize dblink query flag\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("SEC_INDEX_PARALLEL_INSERT_FLAG","0",Messages.getMessage("dmini.item.sec_index_parallel_insert_flag"),4,null,null,"\t\tSEC_INDEX_PARALLEL_INSERT_FLAG          = % -10d            #The flag of the second index using parallel insert optimization\n",Messages.getMessage("dmini.category.database"),2,""),

        new IniItem("FILL_COL_DESC_FLAG","0",Messages.getMessage("dmini.item.fill_col_desc_flag"),4,null,null,"\t\tFILL_COL_DESC_FLAG          = % -10d            #Whether returning the descriptioin of the columns while the server return the result\n",Messages.getMessage("dmini.category.database"),2,""),

        new IniItem("BTR_SPLIT_MODE","1",Messages.getMessage("dmini.item.btr_split_mode"),1,"0","15","\t\tBTR_SPLIT_MODE         = % -10d            #Split mode for BTREE leaf, 0: split half and half, 1: split at insert point\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("BLOB_OUTROW_REC_STOR","5",Messages.getMessage("dmini.item.blob_outrow_rec_stor"),1,"0","10","\t\tBLOB_OUTROW_REC_STOR            = % -10d            #num of ctrl page for lob outrow rec stor, 0: no use lob outrow rec stor, 1-10: num of ctrl pages\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("TS_RESERVED_EXTENTS","64",Messages.getMessage("dmini.item.ts_reserved_extents"),1,"2","1024","\t\tTS_RESERVED_EXTENTS             = % -10d            #need to reserved extents for each ts when startup\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("TS_SAFE_FREE_EXTENTS","512",Messages.getMessage("dmini.item.ts_safe_free_extents"),1,"128","65534","\t\tTS_SAFE_FREE_EXTENTS            = % -10d            #safe free extents for each ts\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("TS_MAX_ID","8192",Messages.getMessage("dmini.item.ts_max_id"),1,"512","65517","\t\tTS_MAX_ID                       = % -10d            #max ts id in db\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("TS_FIL_MAX_ID","2048",Messages.getMessage("dmini.item.ts_fil_max_id"),1,"64","8191","\t\tTS_FIL_MAX_ID                   = % -10d            #max fil id for each ts\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("DECIMAL_FIX_STORAGE","0",Messages.getMessage("dmini.item.decimal_fix_storage"),4,null,null,"\t\tDECIMAL_FIX_STORAGE             = %-10d            #Whether convert decimal data to fixed length storage\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("SAVEPOINT_LIMIT","512",Messages.getMessage("dmini.item.savepoint_limit"),1,"0","10000","\t\tSAVEPOINT_LIMIT                 = 512                   #The upper limit of savepoint in a transaction\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("SQL_SAFE_UPDATE_ROWS","0",Messages.getMessage("dmini.item.sql_safe_update_rows"),1,"0","2147483647","\t\tSQL_SAFE_UPDATE_ROWS            = %-10d            #Maximum rows can be effected in an update&delete statement\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("ENABLE_HUGE_SECIND","1",Messages.getMessage("dmini.item.enable_huge_secind"),4,null,null,"\t\tENABLE_HUGE_SECIND              = %-10d            #Whether support huge second index, 0: disable, 1: enable\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("LOB_MAX_INROW_LEN","900",Messages.getMessage("dmini.item.lob_max_inrow_len"),1,"900","8000","\t\tLOB_MAX_INROW_LEN               = %-10d            #Max lob data inrow len\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("RS_PRE_FETCH","0",Messages.getMessage("dmini.item.rs_pre_fetch"),4,null,null,"\t\tRS_PRE_FETCH                    = %-10d            #Whether enable result pre-fetch\n",Messages.getMessage("dmini.category.database"),2,""),

        new IniItem("TIMER_TRIG_CHECK_INTERVAL","60",Messages.getMessage("dmini.item.timer_trig_check_interval"),1,"1","60","\t\tTIMER_TRIG_CHECK_INTERVAL       = %-10d            #Server check timer trigger interval\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("INNER_INDEX_DDL_SHOW","1",Messages.getMessage("dmini.item.inner_index_ddl_show"),4,null,null,"\t\tINNER_INDEX_DDL_SHOW            = %-10d            #Whether to show inner index ddl.\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("HP_STAT_SAMPLE_COUNT","50",Messages.getMessage("dmini.item.hp_stat_sample_count"),1,"1","65535","\t\tHP_STAT_SAMPLE_COUNT            = 50                    #Max sample count when stating on horizon partitions\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("MAX_SEC_INDEX_SIZE","16384",Messages.getMessage("dmini.item.max_sec_index_size"),1,"512","32768","\t\tMAX_SEC_INDEX_SIZE              = 16384                 #Maximum size of second index\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("TRXID_UNCOVERED","0",Messages.getMessage("dmini.item.trxid_uncovered"),4,null,null,"\t\tTRXID_UNCOVERED                 = %-10d            #Whether disable scanning 2nd index only when pseudo column trxid used\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("GEN_SQL_MEM_RECLAIM","1",Messages.getMessage("dmini.item.gen_sql_mem_reclaim"),4,null,null,"\t\tGEN_SQL_MEM_RECLAIM             = %-10d            #Whether reclaim memory space after generating each SQL's plan\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HANDLE_WARN_RATE","75",Messages.getMessage("dmini.item.handle_warn_rate"),1,"0","100","\t\tHANDLE_WARN_RATE             = %-10d            #handle used warning rate\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("CLOB_MAX_IFUN_LEN","20971520",Messages.getMessage("dmini.item.clob_max_ifun_len"),1,"32767","104857600","\t\tCLOB_MAX_IFUN_LEN               = 20971520              #Max length of source clob for ifun\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("MAX_UNCOMPRESS_RATIO","20971520",Messages.getMessage("dmini.item.clob_max_ifun_len"),1,"32767","104857600","\t\tCLOB_MAX_IFUN_LEN               = 20971520              #Max length of source clob for ifun\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("CLOB_MAX_IFUN_LEN","20971520",Messages.getMessage("dmini.item.clob_max_ifun_len"),1,"32767","104857600","\t\tCLOB_MAX_IFUN_LEN               = 20971520              #Max length of source clob for ifun\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("MAX_UNCOMPRESS_RATIO","100",Messages.getMessage("dmini.item.max_uncompress_ratio"),1,"10","1000","\t\tMAX_UNCOMPRESS_RATIO            = 100                   #Max uncompress ratio\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("MAX_UNCOMPRESS_LENGTH","1024",Messages.getMessage("dmini.item.max_uncompress_length"),1,"1024","102400","\t\tMAX_UNCOMPRESS_LENGTH           = 1024                  #Max uncompress length(MB)\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("ENET_SESS_CHECK_INTERVAL","10",Messages.getMessage("dmini.item.enet_sess_check_interval"),1,"0","4294967294","\t\tENET_SESS_CHECK_INTERVAL        = 10                    #ENET check session interval when mp not in service\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("DPC_TABLESPACE_BALANCE","1",Messages.getMessage("dmini.item.dpc_tablespace_balance"),5,null,null,"\t\tDPC_TABLESPACE_BALANCE          = 1                     #Enable DPC load balance by tablespace\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("CYT_CHECK_FLAG","0",Messages.getMessage("dmini.item.cyt_check_flag"),4,null,null,"\t\tCYT_CHECK_FLAG                  = 0                     #Whether check encrypt and decrypt\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("TS_FIL_USE_ABSOLUTE_PATH","0",Messages.getMessage("dmini.item.ts_fil_use_absolute_path"),4,null,null,"\t\tTS_FIL_USE_ABSOLUTE_PATH        = 0                     #Data file must use absolute directory when creating tablespace or adding file\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("LIST_TABLE_BRANCH","0",Messages.getMessage("dmini.item.list_table_branch"),1,"0","64","\t\tLIST_TABLE_BRANCH               = 0                     #concurrent branch number when list_table open\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("LIST_TABLE_NON_BRANCH","0",Messages.getMessage("dmini.item.list_table_non_branch"),4,"0","64","\t\tLIST_TABLE_NON_BRANCH           = 0                     #non-concurrent branch number when list_table opens\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("DHASH3_MAX_CONFLICT","4",Messages.getMessage("dmini.item.dhash3_max_conflict"),1,"1","100","\t\tDHASH3_MAX_CONFLICT             = 4                     #Maximum conflict on each cell with dynamic hash3 tableFSfSf\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("DHASH3_SIZE_EXTEND_FACTOR","5",Messages.getMessage("dmini.item.dhash3_size_extend_factor"),1,"0","64","\t\tDHASH3_SIZE_EXTEND_FACTOR       = 5                     #Expansion factor when dynamically extending hash table\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("DB_FILE_NAME_CONVERT","",Messages.getMessage("dmini.item.db_file_name_convert"),0,null,null,"\t\tDB_FILE_NAME_CONVERT            =                       #Patterns to map primary database files to standby database files\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("DPC_GUP_SESS_TIMEOUT","180",Messages.getMessage("dmini.item.dpc_gup_sess_timeout"),1,"60","180","\t\tDPC_GUP_SESS_TIMEOUT            = 180                   #Deadline(Second) for sessions to disconnect from upgrade SP\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("TS_AUTO_EXTEND_SIZE","64",Messages.getMessage("dmini.item.ts_auto_extend_size"),1,"1","1024","\t\tTS_AUTO_EXTEND_SIZE             = 64                    #The size to automatically extend for a tablespace\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("INI_SYNC","1",Messages.getMessage("dmini.item.tini_sync"),1,"1","1440","\t\tINI_SYNC                        = 1                     #Whether sync ini parameter from primary node\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("TRUNC_CHECK_MODE","0",Messages.getMessage("dmini.item.trunc_check_mode"),5,null,null,"\t\tTRUNC_CHECK_MODE                = 0                     #How to check table truncate, 0:check by root table; 1:check by subpartition table; 2:check by index\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("PAGE_CHECK_POLICY","1",Messages.getMessage("dmini.item.page_check_policy"),4,null,null,"\t\tPAGE_CHECK_POLICY               = 1                     #Policy to choose when database page check failed, 0: IGNORE, 1:HALT\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("STAT_CACHE_FLAG","1",Messages.getMessage("dmini.item.stat_cache_flag"),4,null,null,"\t\tSTAT_CACHE_FLAG                 = 1                     #cache stat on sp\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("FAST_START_MTTR_TARGET","0",Messages.getMessage("dmini.item.fast_start_mttr_target"),1,"0","3600","\t\tFAST_START_MTTR_TARGET          = 0                     #The number of seconds the database takes to perform crash recovery of a single instance.\n",Messages.getMessage("dmini.category.database"),2,""),

        new IniItem("TSMV_FILE_COPY_PLL","1",Messages.getMessage("dmini.item.tsmv_file_copy_pll"),1,"1","128","\t\tTSMV_FILE_COPY_PLL              = 1                     #Parallel degree of file copying\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("TSMV_SEND_BUF_SIZE","4",Messages.getMessage("dmini.item.tsmv_send_buf_size"),1,"1","64","\t\tTSMV_SEND_BUF_SIZE              = 4                     #Send buffer size of tablespace moving in Mbytes\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("DEFAULT_FILLFACTOR","0",Messages.getMessage("dmini.item.default_fillfactor"),1,"0","100","\t\tDEFAULT_FILLFACTOR              = 0                     #default fillfactor value\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("SHADOW_CHECK_INTERVAL","60",Messages.getMessage("dmini.item.shadow_check_interval"),1,"0","3600","\t\tSHADOW_CHECK_INTERVAL           = 60                    #Raft shadow node archivelog thread check interval\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("PL_SQL_STRIP","0",Messages.getMessage("dmini.item.pl_sql_strip"),1,"0","255","\t\tPL_SQL_STRIP                    = 0                     #Combination value for strip SQL from, 0:No, 1:PL, 2:PROC&FUNC, 4:PKG&OBJ, 8:TRIG, 16:ORG_SQL, 32:MERGE INTO\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("IPV6_LSNR","1",Messages.getMessage("dmini.item.ipv6_lsnr"),4,null,null,"\t\tIPV6_LSNR                       = 1                     #Whether to listen to ipv6, 0: not listen, 1: listen\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("DBLINK_HEALTH_CHECK","1",Messages.getMessage("dmini.item.dblink_health_check"),5,null,null,"\t\tIPV6_LSNR                       = 1                     #Whether to listen to ipv6, 0: not listen, 1: listen\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("BTR_FREE_PAGE_STACK","0",Messages.getMessage("dmini.item.btr_free_page_stack"),4,null,null,"\t\tBTR_FREE_PAGE_STACK                       = 0                     #BTree free page stack, 0: off, 1: on\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("RANDOM_CRYPTO","",Messages.getMessage("dmini.item.random_crypto"),0,null,null,"\t\tRANDOM_CRYPTO                       = 0                     #Crypto of random algorithm.\n",Messages.getMessage("dmini.category.database"),0,""),

        new IniItem("PTX_BI_PERCENTAGE","50",Messages.getMessage("dmini.item.ptx_bi_percentage"),5,"1","100","\t\tPTX_BI_PERCENTAGE                = 50                    #Percentage of pages allocated from recycle pool for ptx bi register\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("GEO2_CONS_CHECK","0",Messages.getMessage("dmini.item.geo2_cons_check"),4,null,null,"\t\tGEO2_CONS_CHECK                  = 0                    #Whether to check geom/geog column during constraint detection\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("ODCI_DEF_FETCH_NUM","300",Messages.getMessage("dmini.item.odci_def_fetch_num"),1,"1","10000","\t\tODCI_DEF_FETCH_NUM              = 300                   #Set pipelined using func fetch num\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("DPC_RW","0",Messages.getMessage("dmini.item.dpc_rw"),5,null,null,"\t\tDPC_RW                          = 0                     #Whether enable DPC read/write separate, 0:false; 1:default leader; 2:default follower.\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("DPC_RWPERCENT","100",Messages.getMessage("dmini.item.dpc_rwpercent"),1,"1","100","\t\tDPC_RWPERCENT                   = 100                   #Read transaction percent of using standby instance when DPC read/write separate.\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("DPC_RW_SWITCH","0",Messages.getMessage("dmini.item.dpc_rw_switch"),5,null,null,"\t\tDPC_RW_SWITCH                   = 0                     #Whether transaction read_policy can switch when DPC read/write separate, 0:false; 1:switch each sql; 2:switch each request.\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("DPC_RW_ROUTE","0",Messages.getMessage("dmini.item.dpc_rw_route"),1,"0","19","\t\tDPC_RW_ROUTE                   = 1                     #DPC read/write separate route policy.\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("ENET_MODE","0",Messages.getMessage("dmini.item.enet_mode"),4,null,null,"\t\tEnet site manager mode, 0:leader site only; 1:all sites.\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("ENABLE_FAST_REFCURSOR","1",Messages.getMessage("dmini.item.enable_fast_refcursor"),1,null,null,"\t\tENABLE_FAST_REFCURSOR           = 1                     #Whether to enable fast refcursor\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HUGE_UNIQUE_CHECK","0",Messages.getMessage("dmini.item.huge_unique_check"),4,null,null,"\t\tHUGE_UNIQUE_CHECK              = 0                    #whether to check uniqueness of unique index key(s) in huge table, 0:no, 1:yes.\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("PLN_INDEPENDENT","1",Messages.getMessage("dmini.item.pln_independent"),4,null,null,"\t\tPLN_INDEPENDENT                 = 1                     #Whether to build independent plan without refering plans of refering objects\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("DEFERRED_SEGMENT_CREATION","0",Messages.getMessage("dmini.item.deferred_segment_creation"),4,null,null,"\t\tDEFERRED_SEGMENT_CREATION       = 0                      #Whether enable default defered segment creation\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("CONN_HEART_BEAT_INTERVAL","0",Messages.getMessage("dmini.item.conn_heart_beat_interval"),1,"0","85","\t\tCONN_HEART_BEAT_INTERVAL       = 0                     #Connection heart beat interval. 0: off.\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("CONN_HEART_BEAT_TIMEOUT","0",Messages.getMessage("dmini.item.conn_heart_beat_timeout"),1,"0","255","\t\tCONN_HEART_BEAT_TIMEOUT        = 0                     #Connection heart beat timeout. 0: off.\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("MAX_CLTN_MEM_SIZE","4096",Messages.getMessage("dmini.item.max_cltn_mem_size"),1,"128","4294967294","\t\tMAX_CLTN_MEM_SIZE               = 4096                  #Max cltn mem size, default is 4 * 1024 M\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("MERGE_OPT_FLAG","0",Messages.getMessage("dmini.item.merge_opt_flag"),14,null,null,"\t\tMERGE_OPT_FLAG                  = 0                     #merge into opt flag\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("TMP_OPT_POLICY","1",Messages.getMessage("dmini.item.tmp_opt_policy"),4,null,null,"\t\tTMP_OPT_POLICY                       = 1                   #Whether to enable temp_table optimization policy, 0: no, 1: yes\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("TMP_MAX_RESERVE_EXTENT","50",Messages.getMessage("dmini.item.tmp_max_reserve_extent"),1,"0","4096","\t\tTMP_MAX_RESERVE_EXTENT          = 50                    #The max reserve space of temp_table extents(MB) when open temp_table optimization \n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("UPDATE_OPT_FLAG","0",Messages.getMessage("dmini.item.update_opt_flag"),10,null,null,"\t\tUPDATE_OPT_FLAG                 = 0                     #Optimize flag for UPDATE\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("DPC_CHECK_MP_INI","1",Messages.getMessage("dmini.item.dpc_check_mp_ini"),4,null,null,"\t\tDPC_CHECK_MP_INI                 = 1                     #MP_INI check or not, 1:check and modify mp.ini;0:not check\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("WM_CONCAT_LOB","1",Messages.getMessage("dmini.item.wm_concat_lob"),4,null,null,"\t\tWM_CONCAT_LOB                   = 1                     #Whether to return CLOB value for function wm_concat\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("CHECK_CONS_NAME","1",Messages.getMessage("dmini.item.check_cons_name"),4,null,null,"\t\tCHECK_CONS_NAME                 = 1                     #Whether to check the constraint name when create or rename a constraint\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("IFUN_LEN_OPT","3",Messages.getMessage("dmini.item.ifun_len_opt"),6,null,null,"\t\tIFUN_LEN_OPT                    = 3                     #How to adjust the ifun return string's length\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("MAX_LINK_SESSIONS","10000",Messages.getMessage("dmini.item.max_link_sessions"),1,"1","150000","\t\tMAX_LINK_SESSIONS               = 10000                 #Maximum number of DBLINK concurrent sessions\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("PKG_BUILD_WAIT_TIME","5",Messages.getMessage("dmini.item.pkg_build_wait_time"),1,"1","604800","\t\tPKG_BUILD_WAIT_TIME             = 5                     #Maximum waiting time in seconds for pkg build\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("PTX_ROLLBACK","0",Messages.getMessage("dmini.item.ptx_rollback"),4,null,null,"\t\tPTX_ROLLBACK                    = 0                     #Whether to support ptx rollback, 0:no, 1:yes\n",Messages.getMessage("dmini.category.database"),0,""),

        new IniItem("LOB_READ_LOCK","1",Messages.getMessage("dmini.item.lob_read_lock"),4,null,null,"\t\tLOB_READ_LOCK                    = 1                     #Whether to lock table when reading lob\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("DSC_QUOTA_RELOAD_INTERVAL","5",Messages.getMessage("dmini.item.dsc_quota_reload_interval"),1,"1","60","\t\tDSC_QUOTA_RELOAD_INTERVAL       = 5                     #The quota of tablespace reload interval in DSC. (1 ~ 60)\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("VM_PINST_COUNT","10",Messages.getMessage("dmini.item.vm_pinst_count"),1,"0","20","\t\tVM_PINST_COUNT                  = 10                    #How many package instances can be cached on stackframe\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("INSTRUCT_COMBINE","0",Messages.getMessage("dmini.item.instruct_combine"),4,null,null,"\t\tINSTRUCT_COMBINE                = 0                     #Whether to combine instructions for some complex expressions\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("MAX_ESESSIONS","100000",Messages.getMessage("dmini.item.max_esessions"),1,"0","650000","\t\tMAX_ESESSIONS                   = 100000                #Maximum number of esessions, 0 means unlimited\n",Messages.getMessage("dmini.category.database"), 2,""),
        new IniItem("DEFAULT_HASHPARTMAP","1",Messages.getMessage("dmini.item.default_hashpartmap"),6,null,null,"\t\tDEFAULT_HASHPARTMAP             = 1                     #Default HASHPARTMAP value when create HASH partition table\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("PWR_FLUSH_PAGES","10000",Messages.getMessage("dmini.item.pwr_flush_pages"),1,"0","4294967294","\t\tPWR_FLUSH_PAGES                   = % -10d            #Make special PWR rrec when n pages flushed\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("REDO_UNTIL_LSN","",Messages.getMessage("dmini.item.redo_until_lsn"),0,null,null,"\t\tREDO_UNTIL_LSN                   = % -10d            #redo until lsn\n",Messages.getMessage("dmini.category.database"), 3,""),
        new IniItem("IGNORE_FILE_SYS_CHECK","0",Messages.getMessage("dmini.item.ignore_file_sys_check"),4,null,null,"\t\tIGNORE_FILE_SYS_CHECK                   = % -10d            #ignore file sys check while startup\n",Messages.getMessage("dmini.category.database"), 0,""),
        new IniItem("FILE_SCAN_PERCENT","100.0",Messages.getMessage("dmini.item.file_scan_percent"),1,"0","100.0","\t\tFILE_SCAN_PERCENT               = %s          #percent of data scanned when calculating file used space\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("STARTUP_CHECKPOINT","0",Messages.getMessage("dmini.item.startup_checkpoint"),4,null,null,"\t\tSTARTUP_CHECKPOINT                   = % -10d            #icheckpoint immediately when startup after redo\n",Messages.getMessage("dmini.category.database"), 0,""),
        new IniItem("CHECK_SVR_VERSION","1",Messages.getMessage("dmini.item.check_svr_version"),4,null,null,"\t\tCHECK_SVR_VERSION                   = % -10d            #Whether to check server version\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("ID_RECYCLE_FLAG","0",Messages.getMessage("dmini.item.id_recycle_flag"),4,null,null,"\t\tID_RECYCLE_FLAG                 = %-10d            #Enable ID recycle\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("TABLE_STAT_FLAG","0",Messages.getMessage("dmini.item.table_stat_flag"),4,null,null,"\t\tTABLE_STAT_FLAG                 = %-10d            #How to use stat of table\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("DBLINK_LOB_LEN","8",Messages.getMessage("dmini.item.dblink_lob_len"),1,"4","1024","\t\tDBLINK_LOB_LEN                  = %-10d                     #BLOB/TEXT buffer size(KB) for dblink\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("TSMV_WAIT_TIMEOUT","120",Messages.getMessage("dmini.item.tsmv_wait_timeout"),1,"0","12000","\t\tTSMV_WAIT_TIMEOUT                 = % -10d                   #Deadline(Second) for dpc_tsmv_lock_table_dict\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("STAT_OPT_FLAG","0",Messages.getMessage("dmini.item.stat_opt_flag"),4,null,null,"\t\tSTAT_OPT_FLAG                  = %-10d                      #new way to implement stat\n",Messages.getMessage("dmini.category.database"), 1,""),
        new IniItem("ALLOWED_CLIENT_VERSIONS","",Messages.getMessage("dmini.item.allowed_client_versions"),0,null,null,"\t\tALLOWED_CLIENT_VERSIONS         =                       #Client version(s) allowed to connect\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("CSEK2_CHECK_LOCK","0",Messages.getMessage("dmini.item.csek2_check_lock"),5,null,null,"\t\tCSEK2_CHECK_LOCK                 = %-10d                     #Whether check lock when simple mpln doing csek2\n",Messages.getMessage("dmini.category.database"), 2,""),
        new IniItem("CSCN2_CHECK_LOCK","0",Messages.getMessage("dmini.item.cscn2_check_lock"),6,null,null,"\t\tCSCN2_CHECK_LOCK                = 0                     #Whether check lock when update/delete mpln doing cscn2\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HANDLE_WARN_RATE","75",Messages.getMessage("dmini.item.handle_warn_rate"),1,"0","100","\t\tHANDLE_WARN_RATE             = %-10d            #handle used warning rate\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("ENABLE_PMEM","0",Messages.getMessage("dmini.item.enable_pmem"),4,null,null,"\t\tENABLE_PMEM                     = % -10d                     #Whether allow to  use  persistent memory\n",Messages.getMessage("dmini.category.database"),0,""),

        new IniItem("HP_TAB_COUNT_PER_BP","1",Messages.getMessage("dmini.item.hp_tab_count_per_bp"),1,"1","1024","\t\tHP_TAB_COUNT_PER_BP             = % -10d                     #hash partition count per BP when use DEFAULT\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("SQC_GI_NUM_PER_TAB","1", Messages.getMessage("dmini.item.sqc_gi_num_per_tab"),1,"1","1024","\t\tSQC_GI_NUM_PER_TAB              = % -10d                     #sqc_gi_num_per_tab\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("DBLINK_USER_AS_SCHEMA","1",Messages.getMessage("dmini.item.dblink_user_as_schema"),4,null,null,"\t\tDBLINK_USER_AS_SCHEMA           = % -10d                     #Whether use login name as default schema name for dblink\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("CTAB_MUST_PART","0",Messages.getMessage("dmini.item.ctab_must_part"),4,null,null,"\t\tCTAB_MUST_PART                  = % -10d                     #Whether to create partition user table\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("CTAB_WITH_LONG_ROW","0", Messages.getMessage("dmini.item.ctab_with_long_row"),4,null,null,"\t\tCTAB_WITH_LONG_ROW              = % -10d                     #Default Flag of using long row for create table\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("TMP_DEL_OPT","1",Messages.getMessage("dmini.item.tmp_del_opt"),4,null,null,"\t\tTMP_DEL_OPT                     = 1                     #delete opt flag for temporary table, 0: false, 1: opt\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("LOGIN_FAIL_TRIGGER","0",Messages.getMessage("dmini.item.login_fail_trigger"),4,null,null,"\t\tLOGIN_FAIL_TRIGGER              = % -10d                     #Whether support trigger when login failed\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("INDEX_PARALLEL_FILL","0",Messages.getMessage("dmini.item.index_parallel_fill"),1,"0","10000","\t\tINDEX_PARALLEL_FILL             = % -10d                     #Enable index parallel fill rows\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("CIND_CHECK_DUP","0",Messages.getMessage("dmini.item.cind_check_dup"),4,null,null,"\t\tCIND_CHECK_DUP                  = 0                     #Check index and unique constraint duplicates, 0: index same type and key is forbidden and ignore check unique constraint; 1: index same key is forbidden and check unique constraint\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("TSMV_RAFIL_SIZE","64",Messages.getMessage("dmini.item.tsmv_rafil_size"),1,"2","1025","\t\tTSMV_RAFIL_SIZE                 = 64                    #Max size(Mbytes) of temporary archive file for tablespace move on dpc\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("HUGE_ENABLE_DEL_UPD","1",Messages.getMessage("dmini.item.huge_enable_del_upd"),6,null,null,"\t\tHUGE_ENABLE_DEL_UPD             = 1                     #Whether huge table enable delete or update, 0: disable update/delete; 1: enable update/delete; 2: disable update; 3: disable delete\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HUGE_DEFAULT_FILE_SIZE","64",Messages.getMessage("dmini.item.huge_default_file_size"),1,"16","1048576","\t\tHUGE_DEFAULT_FILE_SIZE          = 64                    #Default file size for huge table\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HUGE_DEFAULT_FILE_INIT_SIZE","1",Messages.getMessage("dmini.item.huge_default_file_init_size"),1,"0","1048576","\t\tHUGE_DEFAULT_FILE_INIT_SIZE                 = % -10d                     #Default file inital size for huge table\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("HUGE_DEFAULT_SECTION_SIZE","65536",Messages.getMessage("dmini.item.huge_default_section_size"),1,"1024","1048576","\t\tHUGE_DEFAULT_SECTION_SIZE       = %-10d                 #Default section size for huge table\n",Messages.getMessage("dmini.category.database"),1,""),



        new IniItem("TSMV_WAIT_TIMEOUT","120",Messages.getMessage("dmini.item.tsmv_wait_timeout"),1,"0","12000","\t\tTSMV_WAIT_TIMEOUT                 = % -10d                   #Deadline(Second) for dpc_tsmv_lock_table_dict\n",Messages.getMessage("dmini.category.database"),1,""),

        new IniItem("STAT_OPT_FLAG","0",Messages.getMessage("dmini.item.stat_opt_flag"),0,null,null,"\t\tSTAT_OPT_FLAG                  = % -10d                      #new way to implement stat\n",Messages.getMessage("dmini.category.database"),1,""),
        new IniItem("ALLOWED_CLIENT_VERSIONS","",Messages.getMessage("dmini.item.allowed_client_versions"),4,null,null,"\t\tALLOWED_CLIENT_VERSIONS         =                       #Client version(s) allowed to connect\n",Messages.getMessage("dmini.category.database"),0,""),
        new IniItem("CSEK2_CHECK_LOCK","0",Messages.getMessage("dmini.item.csek2_check_lock"),5,null,null,"\t\tCSEK2_CHECK_LOCK                 = % -10d                     #Whether check lock when simple mpln doing csek2\n",Messages.getMessage("dmini.category.database"),2,""),

        new IniItem("DPC_DCT_REFRESH_POLICY","1",Messages.getMessage("dmini.item.dpc_dct_refresh_policy"),4,null,null,"\t\tDPC_DCT_REFRESH_POLICY             = 1                     #DPC dct info refresh policy: with tick check or not\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("PLN_BUILD_WAIT_TIME", "5",Messages.getMessage("dmini.item.pln_build_wait_time"), 4,"1","604800","\t\tPLN_BUILD_WAIT_TIME           = 1                     #Maximum waiting time in seconds for pln build\n",Messages.getMessage("dmini.category.database"),2,""),
        new IniItem("HP_DEF_LOCK_MODE","0",Messages.getMessage("dmini.item.hp_def_lock_mode"),4,null,null,"\t\tHP_DEF_LOCK_MODE                = % -10d                     #Default lock mode for partition table. 0:lock root, 1: lock partitions\n",Messages.getMessage("dmini.category.database"),2,"")

    };

	/**
	 * INI item definitions for the thread, pre-load, client cache, request trace, system trace and
	 * configuration file sections of dm.ini.
	 */

  /**
   * Message lookups in every array of this class run once, when the class is initialised, so the
   * descriptions and category names stay as they were resolved then. The first item's format
   * string starts with "\n#thread\n", so the section header is printed together with
   * WORKER_THREADS. Keep that item first, or move the header with it. With Java's Formatter, "%
   * -10d" for 16 gives a space for the sign, then "16" left-justified, filling 10 characters in
   * all. The ' ' and '-' flags may be combined, but ' ' with '+', or '-' with '0', throws
   * IllegalFormatFlagsException. Entries whose format string holds no specifier, such as
   * STHD_FLAG, print their literal text whatever value is supplied.
   */
  public static final IniItem[] DM_INI_THREAD = {
          new IniItem("WORKER_THREADS", "16", Messages.getMessage("dmini.item.worker_threads"), 1, "1", "64", "\n#thread\n" +
                  "\t\tWORKER_THREADS                  = % -10d            #Number Of Worker Threads\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("TASK_THREADS", "16", Messages.getMessage("dmini.item.task_threads"), 1, "1", "1000", "\t\tTASK_THREADS                    = % -10d            #Number Of Task Threads\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("UTHR_FLAG", "0", Messages.getMessage("dmini.item.uthr_flag"), 4, null, null, "\t\tUTHR_FLAG                       = % -10d            #User Thread Flag\n",
                  Messages.getMessage("dmini.category.thread"), 3, ""),
          new IniItem("FAST_RW_LOCK", "1", Messages.getMessage("dmini.item.fast_rw_lock"), 5, null, null, "\t\tFAST_RW_LOCK                    = % -10d            #Fast Read Write Lock flag\n",
                  Messages.getMessage("dmini.category.thread"), 3, ""),
          new IniItem("SPIN_TIME", "4000", Messages.getMessage("dmini.item.spin_time"), 1, "0","4000", "\t\tSPIN_TIME                       = % -10d            #Spin Time For Threads In Microseconds\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("WORK_THRD_STACK_SIZE", "8192", Messages.getMessage("dmini.item.work_thrd_stack_size"), 1, "1024", "32768", "\t\tWORK_THRD_STACK_SIZE            = % -10d            #Worker Thread Stack Size In Kilobytes\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("WORK_THRD_RESERVE_SIZE", "512", Messages.getMessage("dmini.item.work_thrd_reserve_size"), 1, "50", "1024", "\t\tWORK_THRD_RESERVE_SIZE          = %-10d            #Worker Thread Reserve Stack Size In Kilobytes\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("WORKER_CPU_PERCENT", "0", Messages.getMessage("dmini.item.worker_cpu_percent"), 1, "0", "100", "\t\tWORKER_CPU_PERCENT              = % -10d            #Percent of CPU number special for worker thread\n",
                  Messages.getMessage("dmini.category.thread"), 3, ""),
          new IniItem("NESTED_C_STYLE_COMMENT", "0", Messages.getMessage("dmini.item.nested_c_style_comment"), 4, null, null, "\t\tNESTED_C_STYLE_COMMENT          = %-10d            #flag for C stype nested comment\n",
                  Messages.getMessage("dmini.category.thread"), 2, ""),
          new IniItem("STHD_FLAG", "0", Messages.getMessage("dmini.item.sthd_flag"), 6, null, null, "\t\tSTHD_FLAG                       = 0                     #Whether to use SQL threads pool\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("STHD_GRP_NUM", "8", Messages.getMessage("dmini.item.sthd_grp_num"), 1, "1", "64", "\t\tSTHD_GRP_NUM                    = 8                     #The number of SQL thread groups\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("STHD_THREAD_NUM", "8", Messages.getMessage("dmini.item.sthd_thread_num"), 1, "1", "10000", "\t\tSTHD_THREAD_NUM                 = 8                     #The number of SQL threads initialized\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("THRDS_POOL_INIT", "50", Messages.getMessage("dmini.item.thrds_pool_init"), 1, "1", "65535", "\t\tTHRDS_POOL_INIT                     = 50                    #Number of threads initialized in threads pool\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("THRDS_POOL_MAX", "0", Messages.getMessage("dmini.item.thrds_pool_max"), 1, "0", "65535", "\t\tTHRDS_POOL_MAX                     " +
                  "= 300                   #Max number of threads in threads pool\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("PTHD_THRD_POOLS", "16", Messages.getMessage("dmini.item.pthd_thrd_pools"), 1, "1", "64", "\t\tPTHD_THRD_POOLS                     = 16                    #Number of thread pools for pthd sys\n",
                  Messages.getMessage("dmini.category.thread"), 0, ""),
          new IniItem("MAX_SEC_ASYNC_THREADS", "0", Messages.getMessage("dmini.item.max_sec_async_threads"), 1, "0", "65535", "\t\tMAX_SEC_ASYNC_THREADS         " +
                  "            = 0                    #Maximum number of asynchronous maintenance threads for second index\n",
                  Messages.getMessage("dmini.category.thread"), 2, "")
  };

  /**
   * LOAD_TABLE and LOAD_HTABLE default to an empty string and use %s, so an unset item writes
   * nothing after the '='. LOAD_TABLE carries the "#pre-load" header and must stay first.
   * LOG_STABLE uses %d and needs a numeric argument: under Java's Formatter, a String there throws
   * IllegalFormatConversionException.
   */
  public static final IniItem[] DM_INI_PRE_LOAD_TABLE = {
          new IniItem("LOAD_TABLE", "", Messages.getMessage("dmini.item.load_table"), 0, null, null, "\n#pre-load\n" +
                  "\t\tLOAD_TABLE                    = %s        #need to pre-load table\n",
                  Messages.getMessage("dmini.category.pre_load_table"), 3, ""),
          new IniItem("LOAD_HTABLE", "", Messages.getMessage("dmini.item.load_htable"), 0, null, null, "\t\tLOAD_HTABLE                     = %s                      #need to pre-load htable\n",
                  Messages.getMessage("dmini.category.pre_load_table"), 3, ""),
          new IniItem("LOG_STABLE", "0", Messages.getMessage("dmini.item.log_stable"), 4, null, null, "\t\tLOG_STABLE                      = % -10d            #whether flush log\n",
                  Messages.getMessage("dmini.category.pre_load_table"), 0, "")
  };

  /**
   * Single-item section. CLT_CACHE_TABLES therefore carries its own "#client cache" header and
   * uses %s with an empty default.
   */
  public static final IniItem[] DM_INI_CLIENT_CHACHE = {
          new IniItem("CLT_CACHE_TABLES", "", Messages.getMessage("dmini.item.clt_cache_tables"), 0, null, null, "\n#client cache\n" +
                  "\t\tCLT_CACHE_TABLES               = %s        #client result set cache\n",
                  Messages.getMessage("dmini.category.client_cache"), 3, "")
  };
  
  /**
   * The bounds "4294967294" for SVR_LOG_FILE_NUM and SVR_LOG_MIN_EXEC_TIME are above
   * Integer.MAX_VALUE (2147483647). Integer.parseInt throws NumberFormatException on them, so they
   * need a long. SVR_LOG_NAME carries the "#request trace" header and must stay first.
   * SQL_TRACE_MASK uses %s rather than %d, so its value is written as text.
   */
  public static final IniItem[] DM_INI_REQUEST_TRACE = {
          new IniItem("SVR_LOG_NAME", "SLOG_ALL", Messages.getMessage("dmini.item.svr_log_name"), 0, null, null, "\n#request trace\n" +
                  "\t\tSVR_LOG_NAME                    =  %s             #Using which sql log sys in sqllog.ini\n",
                  Messages.getMessage("dmini.category.request_trace"), 2, ""),
          new IniItem("SQL_TRACE_MASK", "1", Messages.getMessage("dmini.item.sql_trace_mask"), 0, null, null, "\t\tSQL_TRACE_MASK                  =  %s                    " +
                  "#Whether Need Trace Requests From " +
                  "Client, it's a mask value: Trace In Log_Commit01.Log Continuously\n",
                  Messages.getMessage("dmini.category.request_trace"), 2, ""),
          new IniItem("SVR_LOG_FILE_NUM", "0", Messages.getMessage("dmini.item.svr_log_file_num"), 1, "0", "4294967294", "\t\tSVR_LOG_FILE_NUM                = % -10d            #number of files for logging sql requests\n",
                  Messages.getMessage("dmini.category.request_trace"), 2, ""),
          new IniItem("SVR_LOG", "0", Messages.getMessage("dmini.item.svr_log"), 6, null, null, "\t\tSVR_LOG                         = % -10d            #When Svr Log Mode Is In Switch Mode, It Stands For The Num Of Switch Files\n",
                  Messages.getMessage("dmini.category.request_trace"), 2, ""),
          new IniItem("SVR_LOG_SWITCH_COUNT", "500", Messages.getMessage("dmini.item.svr_log_switch_count"), 1, "1000", "10000000", "\t\tSVR_LOG_SWITCH_COUNT            = % -10d            #maximum number of SQLs logged in a file\n",
                  Messages.getMessage("dmini.category.request_trace"), 0, ""),
          new IniItem("SVR_LOG_ASYNC_FLUSH", "0", Messages.getMessage("dmini.item.svr_log_async_flush"), 4, null, null, "\t\tSVR_LOG_ASYNC_FLUSH " +
                  "        = % -10d            #Using other thread to write log file, this may cause log partly missing when unexcept shutdown 1: yes; 0: no\n",
                  Messages.getMessage("dmini.category.request_trace"), 1, ""),
          new IniItem("SVR_LOG_MIN_EXEC_TIME", "0", Messages.getMessage("dmini.item.svr_log_min_exec_time"), 1, "0", "4294967294", "\t\tSVR_LOG_MIN_EXEC_TIME   = % -10d            #minimum execute time(ms) of SQLs logged\n",
                  Messages.getMessage("dmini.category.request_trace"), 1, ""),
          new IniItem("SVR_LOG_FILE_PATH", "", Messages.getMessage("dmini.item.svr_log_file_path"), 0, null, null, "\t\tSVR_LOG_FILE_PATH       = %s                #File Path for SQLs Log\n",
                  Messages.getMessage("dmini.category.request_trace"), 1, "")
  };
  
  /**
   * The upper bound "15" for TRC_LOG follows from the encoding in its own format text,
   * switch_mode*4 + asyn_flag*2 + 1. For example, switch_mode 2 with asyn_flag 1 gives 8 + 2 + 1 =
   * 11, and the largest value, 3*4 + 2 + 1, is 15. Any non-zero value is odd, because the +1 marks
   * the trace log as open. The bound "2147483647" for LOG_IN_SHOW_DEBUG is exactly
   * Integer.MAX_VALUE, so it still parses as an int. "4294967294" for ELOG_SWITCH_LIMIT does not.
   * GDB_THREAD_INFO carries the "#system trace" header and must stay first in this array.
   */
  public static final IniItem[] DM_INI_SYSTEM_TRACE = {
          new IniItem("GDB_THREAD_INFO", "0", Messages.getMessage("dmini.item.gdb_thread_info"), 4, null, null, "\n#system trace\n" +
                  "\t\tGDB_THREAD_INFO                 = % -10d            #Generate gdb thread info while dm_sys_halt. 1: yes; 0: no\n",
                  Messages.getMessage("dmini.category.system_trace"), 0, ""),
          new IniItem("TRACE_PATH", "SYSTEM_PATH", Messages.getMessage("dmini.item.trace_path"), 2, null, null, "\n#system trace\n" +
                  "\t\tTRACE_PATH     = %s                #System trace path name\n",
                  Messages.getMessage("dmini.category.system_trace"), 3, ""),
          new IniItem("SVR_OUTPUT", "0", Messages.getMessage("dmini.item.svr_output"), 4, null, null, "\t\tSVR_OUTPUT                      = %-10d                  #Whether print at background\n",
                  Messages.getMessage("dmini.category.system_trace"), 2, ""),
          new IniItem("SVR_ELOG_FREQ", "0", Messages.getMessage("dmini.item.svr_elog_freq"), 5, null, null, "\t\tSVR_ELOG_FREQ                   = %-10d                  #How to swith svr elog file. 0: by month. 1: by day. 2: by hour.\n",
                  Messages.getMessage("dmini.category.system_trace"), 2, ""),
          new IniItem("ELOG_FLAG", "0", Messages.getMessage("dmini.item.elog_flag"), 4, null, null, "\t\tELOG_FLAG                       = 0                     #whether elog file name is fixed . 0: not fixed. 1: fixed\n",
                  Messages.getMessage("dmini.category.system_trace"), 3, ""),
          new IniItem("TRC_LOG_MODULE", "ALL", Messages.getMessage("dmini.item.trc_log_module"), 0, null, null, "\t\tTRC_LOG_MODULE                  = ALL                   #Trace log module config\n",
                  Messages.getMessage("dmini.category.system_trace"), 2, ""),
          new IniItem("ENABLE_OSLOG", "0", Messages.getMessage("dmini.item.enable_oslog"), 4, null, null, "\t\tENABLE_OSLOG                    = 0                     #Whether to enable os log\n",
                  Messages.getMessage("dmini.category.system_trace"), 0, ""),
          new IniItem("LOG_IN_SHOW_DEBUG", "2147483647", Messages.getMessage("dmini.item.log_in_show_debug"), 1, "0", "2147483647", "\t\tLOG_IN_SHOW_DEBUG               = 2147483647            #Whether record log info\n",
                  Messages.getMessage("dmini.category.system_trace"), 2, ""),
          new IniItem("TRC_LOG", "0", Messages.getMessage("dmini.item.trc_log"), 1, "0", "15", "\t\tTRC_LOG                         = 0                     #Whether the trace Log sys Is open or close. 0:close, other: switch_mod*4 + asyn_flag*2 + 1" +
                  "(switch_mode: 0:no_switch;1:by num;2:by size;3:by interval)\n",
                  Messages.getMessage("dmini.category.system_trace"), 2, ""),
          new IniItem("ELOG_SWITCH_LIMIT", "0", Messages.getMessage("dmini.item.elog_switch_limit"), 1, "0", "4294967294", "\t\tELOG_SWITCH_LIMIT               = 0                     #The upper limit to switch elog\n",
                  Messages.getMessage("dmini.category.system_trace"), 2, ""),
          new IniItem("ELOG_ERR_ARR", "", Messages.getMessage("dmini.item.elog_err_arr"), 0, null, null, "\t\tELOG_ERR_ARR                    =                       #dmerrs need to generate elog\n",
                  Messages.getMessage("dmini.category.system_trace"), 0, ""),
          new IniItem("ELOG_LANGUAGE_FLAG", "0", Messages.getMessage("dmini.item.elog_language_flag"), 4, null, null, "\t\tELOG_LANGUAGE_FLAG              = 0                     #elog_language_flag, 1:CN, 0:EN\n",
                  Messages.getMessage("dmini.category.system_trace"), 0, ""),
          new IniItem("CORE_DUMP_FLAG", "1", Messages.getMessage("dmini.item.core_dump_flag"), 4, null, null, "\t\tCORE_DUMP_FLAG                  = 1                     #Whether to dump some info before core\n",
                  Messages.getMessage("dmini.category.system_trace"), 2, "")
  };

/**
 * Each item's trailing comment names the dmXXX.ini file the flag refers to. MAL_INI carries the
 * "#configuration file" header and must stay first. DMTHRD_INI has no specifier and always prints
 * 0.
 */
public static final IniItem[] DM_INI_CONFIGURATION_FILE = {
        new IniItem("MAL_INI", "0", Messages.getMessage("dmini.item.mal_ini"), 4, null, null, "\n#configuration file\n" +
                "\t\tMAL_INI                        = % -10d            #dmmal.ini\n",
                Messages.getMessage("dmini.category.configuration_file"), 0, ""),
        new IniItem("ARCH_INI", "0", Messages.getMessage("dmini.item.arch_ini"), 4, null, null, "\t\tARCH_INI                        = % -10d            #dmarch.ini\n",
                Messages.getMessage("dmini.category.configuration_file"), 2, ""),
        new IniItem("REP_INI", "0", Messages.getMessage("dmini.item.rep_ini"), 4, null, null, "\t\tREP_INI                         = % -10d            #dmrep.ini\n",
                Messages.getMessage("dmini.category.configuration_file"), 0, ""),
        new IniItem("LLOG_INI", "0", Messages.getMessage("dmini.item.llog_ini"), 4, null, null, "\t\tLLOG_INI                        = % -10d            #dmllog.ini\n",
                Messages.getMessage("dmini.category.configuration_file"), 0, ""),
        new IniItem("TIMER_INI", "0", Messages.getMessage("dmini.item.timer_ini"), 4, null, null, "\t\tTIMER_INI                       = % -10d            #dmtimer.ini\n",
                Messages.getMessage("dmini.category.configuration_file"), 0, ""),
        new IniItem("MPP_INI", "0", Messages.getMessage("dmini.item.mpp_ini"), 4, null, null, "\t\tMPP_INI                         = % -10d            #dmmpp.ini\n",
                Messages.getMessage("dmini.category.configuration_file"), 0, ""),
        new IniItem("DMTHRD_INI", "0", Messages.getMessage("dmini.item.dmthrd_ini"), 4, null, null, "\t\tDMTHRD_INI                      = 0                     #dmthrd.ini\n",
                Messages.getMessage("dmini.category.configuration_file"), 2, "")
};

	// Static tables of INI items for the RAC, archive, timer and mail settings.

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
		

	/**
	 * Static descriptor tables for the ini files edited by the tool. getIniItems selects a table by an
	 * int file type, and getDMIniMap indexes the combined type 0 table by item name.
	 */
    /**
     * Each label comes from Messages.getMessage while the class initializes, so it is fixed in the
     * locale active when DMIni is first loaded. Later locale changes do not relabel these items.
     */
    public static final IniItem[] WATCH_INI = {
    	new IniItem("DW_MODE", "0", Messages.getMessage("watchini.item.switchmode"), 4,  null, null, "\tDW_MODE                         = %s      \r\n"),
    	new IniItem("DW_BRO_ADDR", "127.0.0.1", Messages.getMessage("watchini.item.broaddr"), 12,  null, null, "\tDW_BRO_ADDR                              = %s       \r\n"),
    	new IniItem("DW_UDP_PORT", "0", Messages.getMessage("watchini.item.port"), 1,  Integer.toString(1024), Long.toString(65534L), "\tDW_UDP_PORT                               = %s       \r\n"),
    	new IniItem("DW_INST_ERROR_TIME", "5", Messages.getMessage("watchini.item.dwInstErrorTime"), 1,  Integer.toString(3), Integer.toString(50000), "\tDW_INST_ERROR_TIME                         = %s      \r\n"),
    	new IniItem("DW_FAR_ERROR_TIME", "5", Messages.getMessage("watchini.item.dwFarErrorTime"), 1,  Integer.toString(0), Integer.toString(50000), "\tDW_FAR_ERROR_TIME                         = %s      \r\n"),
    	new IniItem("DW_MON_CONFIRM", "0", Messages.getMessage("watchini.item.dwMonConfirm"), 4,  null, null, "\tDW_MON_CONFIRM                         = %s      \r\n"),
    	new IniItem("INST_OGUID", "1", Messages.getMessage("monini.item.oguid"), 1,  Long.toString(0L), Long.toString(2147483647L), "\tINST_OGUID                             = %s       \r\n"),
    	new IniItem("INST_NAME", "DMSERVER", Messages.getMessage("watchini.item.instname"), 0,  "1", "16", "\tINST_NAME                         = %s      \r\n"),
    	new IniItem("INST_SERVICE_IP", "localhost", Messages.getMessage("watchini.item.service"), 12,  null, null, "\tINST_SERVICE_IP                             = %s       \r\n"),
    	new IniItem("INST_UDP_PORT", "5253", Messages.getMessage("watchini.item.watchport"), 1,  Integer.toString(1024), Long.toString(65534L), "\tINST_UDP_PORT                         = %s       \r\n"),
    	new IniItem("INST_STARTUP_MODE", "0", Messages.getMessage("watchini.item.starttype"), 4,  null, null, "\tINST_STARTUP_MODE                             = %s       \r\n"),
    	new IniItem("INST_STARTUP_CMD", "0", Messages.getMessage("watchini.item.instStartCmd"), 0,  null, null, "\tINST_STARTUP_CMD                              = %s       \r\n"),
    	new IniItem("INST_AUTO_RESTART", "1", Messages.getMessage("watchini.item.iniAutoRestart"), 4,  null, null, "\tINST_AUTO_RESTART                              = %s       \r\n")
    };
    /**
     * These entries use the longer IniItem constructor, which also passes a localized category
     * label, an int and an empty string after the template.
     */
    public static final IniItem[] BAK_INI = {
    	new IniItem("BAK_USE_AP", "1", Messages.getMessage("dmini.item.bak_use_ap"), 8, null, null, "\t\tBAK_USE_AP                   = % -10d            #backup use Assistant Plus-in\n", Messages.getMessage("dmini.category.bak"),1, ""),
     	new IniItem("BAK_DIRECT_IO", "0", Messages.getMessage("dmini.item.bak_direct_io"), 4, null, null, "\t\tBAK_DIRECT_IO                   = 0                     #whether to enable direct io during backup\n", Messages.getMessage("dmini.category.bak"),2, ""),
       	new IniItem("BAK_SAFE_CHECK", "7", Messages.getMessage("dmini.item.bak_safe_check"), 1,  "0", "15", "\t\tBAK_SAFE_CHECK                  = %s                     #Safety check policy of backup\n",Messages.getMessage("dmini.category.bak"), 2, ""),
       	new IniItem("BAK_TIMEOUT", "30", Messages.getMessage("dmini.item.bak_timeout"), 1,  "10", "3600", "\t\tBAK_TIMEOUT                     = %s                    #Timeout interval of operations during backup\n",Messages.getMessage("dmini.category.bak"), 2, ""),
     	new IniItem("ENABLE_BCT", "0", Messages.getMessage("dmini.item.enable_bct"), 4,  null, null, "\t\tENABLE_BCT                      = %s                     #Whether to enable BCT\n",Messages.getMessage("dmini.category.bak"), 2, ""),
    	new IniItem("BCT_POOL_SIZE", "256", Messages.getMessage("dmini.item.bct_pool_size"), 4,  "16", "67108864", "\t\tBCT_POOL_SIZE                   = %s                  #BCT memory pool size in Megabytes\n",Messages.getMessage("dmini.category.bak"), 2, ""),
    	new IniItem("USER_READ_ONLY_MODE", "30", Messages.getMessage("dmini.item.user_read_only_mode"), 4,  null, null, "\t\tUSER_READ_ONLY_MODE             = %s                     #Whether to disable read-only user to set the session as non read-only. 0:no; 1:yes. default:0.\n",Messages.getMessage("dmini.category.bak"), 2, ""),
       	new IniItem("ENABLE_BRCFG", "0", Messages.getMessage("dmini.item.enable_brcfg"), 4,  null, null, "\t\tENABLE_BRCFG                    = %s                     #Whether to enable BRCFG\n",Messages.getMessage("dmini.category.bak"), 2, ""),
    		};
 
   public static final IniItem[] RDMA_INI = {
    	    new IniItem("USE_RDMA", "0", Messages.getMessage("dmini.item.use_rdma"), 4,  null, null, "\t\tUSE_RDMA                    = %s                     #Whether to use rdma\n",Messages.getMessage("dmini.category.rdma_ini"), 3, "")};
    /**
     * The entries are passed in the same argument order as WATCH_INI, using the short constructor
     * with no category.
     */
    public static final IniItem[] WMON_INI = {
    	new IniItem("MON_INST_OGUID", "1", Messages.getMessage("monini.item.oguid"), 1,  Long.toString(0), Long.toString(2147483647), "\tMON_INST_OGUID                            = %s       \r\n"),
    	new IniItem("MON_UDP_PORT", "5243", Messages.getMessage("monini.item.port"), 1,  Integer.toString(1024), Long.toString(65534L), "\tMON_UDP_PORT                         = %s       \r\n"),
    	    new IniItem("MON_GROUP_NAME", "[GROUP_A]", Messages.getMessage("monini.item.groupname"), 0,  "1", "128", "\tMON_GROUP_NAME                       = %s       \r\n"),
    	    new IniItem("MON_BRO_ADDR", "127.0.0.1", Messages.getMessage("monini.item.mon_bro_adr"), 12,  null, null, "\tMON_BRO_ADDR                              = %s       \r\n"),
    	    new IniItem("MON_DW_CONFIRM", "0", Messages.getMessage("monini.item.mon_dw_confirm"), 4,  null, null, "\tMON_DW_CONFIRM                              = %s       \r\n")
    };
    public static final IniItem[] MPP_INI = {
		 new IniItem("MPP_2PC_FLAG", "0", Messages.getMessage("mppini.item.mpp_2pc_flag"), 4,  null, null, "\tMPP_2PC_FLAG                            = %s       \r\n"),
		 new IniItem("MPP_SEQ_NO", "0", Messages.getMessage("mppini.item.mpp_seq_no"), 1,  Integer.toString(0), Long.toString(Long.MAX_VALUE), "\tMPP_SEQ_NO                         = %s       \r\n"),
		 new IniItem("MPP_INST_NAME", "[EP01]", Messages.getMessage("mppini.item.mpp_inst_name"), 0,  "1", "128", "\tMPP_INST_NAME                      = %s       \r\n")
	};
    public static final IniItem[] SQLLOG_INI = {
    	new IniItem("SQL_TRACE_MASK", "1", Messages.getMessage("sqllogini.item.sql_trace_mask"), 0,  null, null, "\tSQL_TRACE_MASK                            = %s       \r\n"),
    	new IniItem("FILE_NUM", "0", Messages.getMessage("sqllogini.item.file_num"), 1,  "2", "1024", "\tFILE_NUM                         = %s       \r\n"),
    	new IniItem("SWITCH_MODE", "0", Messages.getMessage("sqllogini.item.switch_mode"), 6,  null, null, "\tSWITCH_MODE                      = %s       \r\n"),
    	new IniItem("SWITCH_LIMIT", "100000", Messages.getMessage("sqllogini.item.switch_limit"), 1,  "1", "10000000", "\tSWITCH_LIMIT                           = %s       \r\n"),
    	new IniItem("ASYNC_FLUSH", "1", Messages.getMessage("sqllogini.item.async_flush"), 4,  null, null, "\tASYNC_FLUSH                         = %s       \r\n"),
    	new IniItem("MIN_EXEC_TIME", "0", Messages.getMessage("sqllogini.item.min_exec_time"), 1,  "0", "2147483647", "\tMIN_EXEC_TIME                      = %s       \r\n"),
    	new IniItem("FILE_PATH", "", Messages.getMessage("sqllogini.item.file_path"), 2,  null, null, "\tFILE_PATH                           = %s       \r\n"),
    	new IniItem("BUF_TOTAL_SIZE", "10240", Messages.getMessage("sqllogini.item.buf_total_size"), 1,  "1024", "1024000", "\tBUF_TOTAL_SIZE                         = %s       \r\n"),
    	new IniItem("BUF_SIZE", "1024", Messages.getMessage("sqllogini.item.buf_size"), 1,  "50", "409600", "\tBUF_SIZE                      = %s       \r\n"),
    	new IniItem("BUF_KEEP_CNT", "6", Messages.getMessage("sqllogini.item.buf_keep_cnt"), 1,  "1", "100", "\tBUF_KEEP_CNT                           = %s       \r\n"),
    	new IniItem("PART_STOR", "0", Messages.getMessage("sqllogini.item.part_stor"), 4,  null, null, "\tPART_STOR                         = %s       \r\n"),
    	new IniItem("ITEMS", "0", Messages.getMessage("sqllogini.item.items"), 0,  null, null, "\tITEMS                      = %s       \r\n"),
    	new IniItem("USER_MODE", "0", Messages.getMessage("sqllogini.item.user_mode"), 5,  null, null, "\tUSER_MODE                      = %s       \r\n"),
    	new IniItem("USERS", "", Messages.getMessage("sqllogini.item.users"), 0,  null, null, "\tUSERS                           = %s       \r\n")
    };
    
    /**
     * Returns null for every type other than 0 to 6, so callers must check the result
     * before iterating. For types 1 to 6 the returned value is the shared public static
     * array itself. Writing into it changes the table for every later caller.
     */
    public static final IniItem[] getIniItems(int inifiletype) {
    	IniItem[] inifileitem = null;
    	switch(inifiletype){
    	case DM_INI:
    		// Type 0 builds a fresh list on every call, so the array returned for it can be
    		// reordered or overwritten without touching the source tables. The IniItem objects
    		// inside it are still the shared instances.
    		List<IniItem> list = new ArrayList<IniItem>();
    		// The groups are appended in a fixed sequence, and that sequence is the element order
    		// of the returned array. Inserting a new group here moves every item that follows it.
    		for (IniItem item:DM_INI_DSC) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_COMPATIBILITY) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_MONITOR) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_FILES_LOCATION) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_TRANSACTION) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_DMWATCH_PORT) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_QUERY) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_IO) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_LOG) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_RLOG) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_REDOS) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_SECURITY) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_REQUEST_TRACE) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_SYSTEM_TRACE) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_CHECKPOINT) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_FOR_CONTEXT_INDEX) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_INSTANCE_NAME) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_MEMORY_POOL_AND_BUFFER) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_DATABASE) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_THREAD) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_PRE_LOAD_TABLE) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_CLIENT_CHACHE) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_CONFIGURATION_FILE) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_DCP) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_RAC) {
    			list.add(item);
    		}
    		for (IniItem item:DM_INI_OTHER) {
    			list.add(item);
    		}
        	// The backup and RDMA items sit after DM_INI_OTHER and before DM_INI_QUICK_INSERT in
        	// the combined array.
        	for (IniItem item:BAK_INI) {
        		list.add(item);
        	}
        	for (IniItem item:RDMA_INI) {
        		list.add(item);
        	}
        	
        	for (IniItem item:DM_INI_QUICK_INSERT) {
    			list.add(item);
    		}
    		// The array is allocated with the list's exact size, so toArray fills it with no
    		// trailing null slot.
    		inifileitem = list.toArray(new IniItem[list.size()]);
    		break;
    	case DMARCH_INI:
    		inifileitem = ARCH_INI;
    		break;
    	case DMTIMER_INI:
    		inifileitem = TIMER_INI;
    		break;
    	case DMMAL_INI:
    		inifileitem = MAL_INI;
    		break;
    	case DMWATCH_INI:
    		inifileitem = WATCH_INI;
    		break;
    	case DMMON_INI:
    		inifileitem = WMON_INI;
    		break;
    	case DMMPP_INI:
    	    inifileitem = MPP_INI;
    	    break;
    	default:
    		break;
    	}
    	return inifileitem;
    }
    
    /**
     * Builds a new map on each call from the combined type 0 items only, so items of the other
     * file types are never found here.
     */
    public static final Map<String,IniItem> getDMIniMap() {
    	Map<String,IniItem> iniitemmap = new HashMap<String,IniItem>();
    	IniItem[] items = getIniItems(DM_INI);
    	for (IniItem item:items) {
    		// If two groups contain the same name, the item from the group appended later in
    		// getIniItems replaces the earlier one. The map then holds one entry for that name.
    		iniitemmap.put(item.getName(), item);
    	}
    	return iniitemmap;
    }
}
