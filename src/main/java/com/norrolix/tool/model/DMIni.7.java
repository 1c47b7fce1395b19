package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

/**
 * Static INI item tables for the I/O, checkpoint, context index and
 * instance name settings.
 */
public class DMIni {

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

}
