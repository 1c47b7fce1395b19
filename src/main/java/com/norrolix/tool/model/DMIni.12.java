package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

/**
 * INI item definitions for the thread, pre-load, client cache, request trace, system trace and
 * configuration file sections of dm.ini.
 */
public class DMIni {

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
}
