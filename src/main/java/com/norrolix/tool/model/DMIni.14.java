package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static descriptor tables for the ini files edited by the tool. getIniItems selects a table by an
 * int file type, and getDMIniMap indexes the combined type 0 table by item name.
 */
public class DMIni {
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
     * Returns null for every type other than 0, 1, 3, 4, 5 and 6, so callers must check the result
     * before iterating. For types 1 and 3 to 6 the returned value is the shared public static
     * array itself. Writing into it changes the table for every later caller.
     */
    public static final IniItem[] getIniItems(int inifiletype) {
    	IniItem[] inifileitem = null;
    	switch(inifiletype){
    	case 0:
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
    	case 1:
    		inifileitem = ARCH_INI;
    		break;
    	case 3:
    		inifileitem = MAL_INI;
    		break;
    	case 4:
    		inifileitem = WATCH_INI;
    		break;
    	case 5:
    		inifileitem = WMON_INI;
    		break;
    	case 6:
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
    	IniItem[] items = getIniItems(0);
    	for (IniItem item:items) {
    		// If two groups contain the same name, the item from the group appended later in
    		// getIniItems replaces the earlier one. The map then holds one entry for that name.
    		iniitemmap.put(item.getName(), item);
    	}
    	return iniitemmap;
    }
}
