/*
 * Turns symbolic icon names into classpath-absolute resource path strings for UI code; nothing
 * here loads, caches or checks an image file. PREFIX is built at class initialisation from this
 * class's own package, and every other public path constant either appends a relative name to it
 * or copies another constant, so the image folder must sit beside this class in the same package
 * path. Copies such as FINISH = OK share one String object, while separately built entries such as
 * SHOWPLAN and EXPLAIN_PLAN ("showplan.png") are equal but distinct objects, so callers should
 * compare paths with equals, not ==.
 */
package com.norrolix.tool.resource.image;

/**
 * Holds only static String fields and no instance state, and final rules out subclasses. Because
 * PREFIX comes from a method call, it is not a compile-time constant, and neither is any field
 * built from it. The compiler therefore cannot inline these values into callers. Each read goes
 * through this class and triggers its static initialisation on first use, and a changed path takes
 * effect without recompiling callers. Fields that copy another field, such as NEW = ADD or
 * REMOVEALL = CLEAR, must be declared below the field they copy, or the simple-name forward
 * reference fails to compile.
 */
public final class Images {

    /**
     * Class.getPackage().getName() returns the dotted name, here
     * "com.norrolix.tool.resource.image", not a slash path. The value is taken from Images.class
     * itself, so moving this class to another package changes every path below. The image files
     * must then move to the matching folder, or lookups by these paths will find nothing. The
     * field is private and feeds only PREFIX.
     */
    private static final String PACKAGE_NAME = Images.class.getPackage().getName();

    /**
     * Static fields are initialised in the order they are written, and this line needs
     * PACKAGE_NAME first. Every constant below needs PREFIX, so it must stay above them. The
     * compiler rejects a forward reference by simple name. For this package the value is
     * "/com/norrolix/tool/resource/image/". The leading slash makes Class.getResource and
     * getResourceAsStream resolve it from the classpath root rather than relative to the calling
     * class. The trailing slash lets each constant append a bare file name or a "home/..." sub
     * path.
     */
    public static final String PREFIX = "/" + PACKAGE_NAME.replace(".", "/") + "/";

    /**
     * Holds only the suffix text ".png" and takes no part in building any path here, since each
     * constant writes its extension literally. Most paths end with it, but a few do not. For
     * example, PREFIX + "nav.png" ends with ".png", so endsWith(PNG_POSTFIX_NAME) is true. CHECKED
     * ends in ".gif" and LOGO in ".jpg", so the same test is false for them. Code that picks a
     * format by this suffix must handle those entries apart. It is a literal, so unlike the path
     * fields it is a compile-time constant.
     */
    public static final String PNG_POSTFIX_NAME = ".png";

    /** 成功 */
    public static final String OK = PREFIX + "ok.png";

    /** 警告 */
    public static final String WARNING = PREFIX + "unexpected.png";

    /** 错误 */
    public static final String ERROR = PREFIX + "delete.png";

    /** 成功 */
    public static final String SUCCESS = PREFIX + "success.png";
    /** 失败 */
    public static final String FAILURE = PREFIX + "failure.png";


    /** 回退 */
    public static final String REVERT = PREFIX + "revert.png";

    /** 刷新 */
    public static final String REFRESH = PREFIX + "refresh.png";

    /** 检索 */
    public static final String RETRIEVE = PREFIX + "retrieve.png";

    /** 文件夹 */
    public static final String FOLDER_EXT = PREFIX + "folder_ext.png";

    /** 文件打开应用程序 */
    public static final String FOLDER_OPEN = PREFIX + "folder_open.png";

    /** 叠加了过滤器标志的文件打开应用程序图标 */
    public static final String FOLDER_FILTER_OPEN = PREFIX + "folder_filter_open.png";

    /** 文件关闭应用程序 */
    public static final String FOLDER_CLOSE = PREFIX + "folder_close.png";

    /** 叠加了过滤器标志的文件关闭应用程序图标 */
    public static final String FOLDER_FILTER_CLOSE = PREFIX + "folder_filter_close.png";

    /** 透明文件打开应用程序 */
    public static final String FOLDER_TRANSPARENT_OPEN = PREFIX + "folder_transparent_open.png";
    /** 透明叠加了过滤器标志的文件打开应用程序图标 */
    public static final String FOLDER_TRANSPARENT_FILTER_OPEN = PREFIX + "folder_transparent_filter_open.png";

    /** 透明文件关闭应用程序 */
    public static final String FOLDER_TRANSPARENT_CLOSE = PREFIX + "folder_transparent_close.png";
    /** 透明叠加了过滤器标志的文件关闭应用程序图标 */
    public static final String FOLDER_TRANSPARENT_FILTER_CLOSE = PREFIX + "folder_transparent_filter_close.png";

    /** 文件 */
    public static final String FILE = PREFIX + "file.png";
    /** sql文件 */
    public static final String FILE_SQL = PREFIX + "sql_file.png";
    /** 绿色sql文件 */
    public static final String FILE_SQL_GREEN = PREFIX + "sql_file_green.png";

    /** 设置 */
    /** 属性 */
    public static final String PROPERTY = PREFIX + "property.png";
    /** 属性项目 */
    public static final String PROPERTY_ITEM = PREFIX + "property_item.png";


    /** 添加 */
    public static final String ADD = PREFIX + "add.png";

    /** 禁用添加 */
    public static final String ADD_DISABLED = PREFIX + "add_disabled.png";

    /** 删除 */
    public static final String DELETE = PREFIX + "delete.png";

    /** 禁用删除 */
    public static final String DELETE_DISABLED = PREFIX + "delete_disabled.png";

    /** 删除行 */
    public static final String DELETE_ROW = PREFIX + "delete2.png";

    /** 编辑 */
    public static final String EDIT = PREFIX + "edit.png";

    /** 向上 */
    public static final String UP = PREFIX + "up.png";

    /** 禁用向上 */
    public static final String UP_DISABLED = PREFIX + "up_disabled.png";

    /** 向下 */
    public static final String DOWN = PREFIX + "down.png";

    /** 禁用向下 */
    public static final String DOWN_DISABLED = PREFIX + "down_disabled.png";

    /** 正在执行 */
    public static final String EXECUTING = PREFIX + "run.png";

    /** 正在等待 */
    public static final String WAITING = PREFIX + "waiting.png";

    /** 完成 */
    public static final String FINISH = OK;

    /** 取消 */
    public static final String CANCEL = PREFIX + "cancel.png";

    /** 清除 */
    public static final String CLEAR = PREFIX + "clear.png";

    /** 禁用时清除 */
    public static final String CLEAR_DISABLED = PREFIX + "clear_disabled.png";

    /** 保存 */
    public static final String SAVE = PREFIX + "save.png";

    /** 关闭 */
    public static final String CLOSE = PREFIX + "close.png";

    /** 禁用关闭 */
    public static final String CLOSE_DISABLED = PREFIX + "close_disabled.png";

    /** 关闭全部 */
    public static final String CLOSE_ALL = PREFIX + "close_all.png";

    /** 禁用关闭全部 */
    public static final String CLOSE_ALL_DISABLED = PREFIX + "close_all_disabled.png";

    /** 停止 */
    public static final String STOP = PREFIX + "stop.png";

    /** 禁用停止 */
    public static final String STOP_DISABLED = PREFIX + "stop_disabled.png";

    /** 第一页 */
    public static final String FIRST_PAGE = PREFIX + "first_page.png";

    /** 禁用第一页 */
    public static final String FIRST_PAGE_DISABLED = PREFIX + "first_page_disabled.png";

    /** 第一行 */
    public static final String FIRST_ROW = PREFIX + "first_row.png";

    /** 禁用第一行 */
    public static final String FIRST_ROW_DISABLED = PREFIX + "first_row_disabled.png";

    /** 前一个 */
    public static final String PREVIOUS = PREFIX + "previous2.png";

    /** 禁用前一个 */
    public static final String PREVIOUS_DISABLED = PREFIX + "previous2_disabled.png";

    /** 前一行 */
    public static final String PREVIOUS_ROW = PREFIX + "previous_row.png";

    /** 禁用前一行 */
    public static final String PREVIOUS_ROW_DISABLED = PREFIX + "previous_row_disabled.png";

    /** 前一页 */
    public static final String PREVIOUS_PAGE = PREFIX + "previous_page.png";

    /** 禁用前一页 */
    public static final String PREVIOUS_PAGE_DISABLED = PREFIX + "previous_page_disabled.png";

    /** 下一个 */
    public static final String NEXT = PREFIX + "next2.png";

    /** 禁用下一个 */
    public static final String NEXT_DISABLED = PREFIX + "next2_disabled.png";

    /** 下一行 */
    public static final String NEXT_ROW = PREFIX + "next_row.png";

    /** 禁用下一行 */
    public static final String NEXT_ROW_DISABLED = PREFIX + "next_row_disabled.png";

    /** 下一页 */
    public static final String NEXT_PAGE = PREFIX + "next_page.png";

    /** 禁用下一页 */
    public static final String NEXT_PAGE_DISABLED = PREFIX + "next_page_disabled.png";

    /** 最后一页 */
    public static final String LAST_PAGE = PREFIX + "last_page.png";

    /** 禁用最后一页 */
    public static final String LAST_PAGE_DISABLED = PREFIX + "last_page_disabled.png";

    /** 最后一行 */
    public static final String LAST_ROW = PREFIX + "last_row.png";

    /** 禁用最后一行 */
    public static final String LAST_ROW_DISABLED = PREFIX + "last_row_disabled.png";

    /** 过滤器 */
    public static final String FILTER = PREFIX + "filter.png";

    /** 禁用过滤器 */
    public static final String FILTER_DISABLED = PREFIX + "filter_disabled.png";

    /** 清除过滤器 */
    public static final String FILTER_CLEAR = PREFIX + "filter_clear.png";

    /** 禁用清除过滤器 */
    public static final String FILTER_CLEAR_DISABLED = PREFIX + "filter_clear_disabled.png";

    /** 显示视图 */
    public static final String SHOW_VIEW = PREFIX + "show_view.png";
    /** 隐藏视图 */
    public static final String HIDE_VIEW = PREFIX + "hide_view.png";

    /** 更多 */
    public static final String MORE = PREFIX + "more.png";

    /** 锁 */
    public static final String LOCK = PREFIX + "lock.png";

    /** 开锁 */
    public static final String LOCK_OPEN = PREFIX + "lock_open.png";

    /** 新增 */
    public static final String NEW = ADD;

    /** 数据库图标Pro前缀 */
    public static final String SESSION_TYPE_PRO_PREFIX = PREFIX + "pro";
    /** 数据库图标Dev前缀 */
    public static final String SESSION_TYPE_DEV_PREFIX = PREFIX + "dev";

    /** 16*16的空白图标 */
    public static final String BLANK_16 = PREFIX + "blank_16.png";

    /** 已选择 */
    public static final String CHECKED = PREFIX + "checked.gif";

    /** 禁用时已选择 */
    public static final String CHECKED_DISABLED = PREFIX + "checked_disabled.gif";

    /** 没有选中 */
    public static final String UNCHECKED = PREFIX + "unchecked.gif";

    /** 禁用的选择 */
    public static final String UNCHECKED_DISABLED = PREFIX + "unchecked_disabled.gif";

    /** 查看详细信息 */
    public static final String VIEW_DETAIL_INFO = PREFIX + "viewDetailInfo.png";
    /** 查看警告信息 */
    public static final String VIEW_WARNING_INFO = PREFIX + "viewWarningInfo.png";
    /** 查看详细信息 */
    public static final String VIEW_DETAIL_INFO_EN = PREFIX + "viewDetailInfo_en.png";
    /** 查看警告信息 */
    public static final String VIEW_WARNING_INFO_EN = PREFIX + "viewWarningInfo_en.png";

    /** 导入 */
    public static final String IMPORT = PREFIX + "import.png";
    /** 导出 */
    public static final String EXPORT = PREFIX + "export.png";

    /** 导出数据 */
    public static final String EXPORT_DATA = PREFIX + "export_data.png";
    /** 导入数据 */
    public static final String IMPORT_DATA = PREFIX + "import_data.png";
    /** 禁用时导出 */
    public static final String EXPORT_DISABLED = PREFIX + "export_disabled.png";

    /** 信息消息 */
    public static final String MESSAGE = PREFIX + "message.png";

    /** 连接标志 */
    public static final String CONNECTED = PREFIX + "connected.png";
    /** 断开连接标志 */
    public static final String DISCONNECTED = PREFIX + "disconnected.png";

    /** 连接 */
    public static final String CONNECT = PREFIX + "connect.png";
    /** 禁用连接 */
    public static final String CONNECT_DISABLED = PREFIX + "connect_disabled.png";
    /** 断开连接 */
    public static final String DISCONNECT = PREFIX + "disconnect.png";
    /** 禁用断开连接 */
    public static final String DISCONNECT_DISABLED = PREFIX + "disconnect_disabled.png";

    /** 全部合并 */
    public static final String COLLAPSE_ALL = PREFIX + "collapseall.gif";

    /** 环境初始化 */
    public static final String ENV_INIT = PREFIX + "env_init.png";
    /** 环境清理 */
    public static final String ENV_CLEAR = PREFIX + "env_clear.png";
    /** 编辑环境 */
    public static final String ENV_EDIT = PREFIX + "env_edit.png";

    /** 查看内容 */
    public static final String VIEW_CONTENT = PREFIX + "view_content.png";
    /** 对象搜索 */
    public static final String OBJECT_SEARCH = VIEW_CONTENT;
    /** 对象选择 */
    public static final String OBJECT_CHOOSE = PREFIX + "choose.png";
    /** 选择 */
    public static final String CHOOSE = PREFIX + "choose.png";
    /** 查看历史 */
    public static final String VIEW_HISTORY = PREFIX + "history.png";
    /** 清除历史 */
    public static final String CLEAR_HISTORY = PREFIX + "clear_history.png";

    /** 注册/取消注册连接 */
    public static final String REGIST_CONNECTION = PREFIX + "regist_connection.png";
    /** 禁用注册/取消注册连接 */
    public static final String REGIST_CONNECTION_DISABLED = PREFIX + "regist_connection_disabled.png";

    /** 代理服务器 */
    /** 代理 */
    public static final String AGENT = PREFIX + "agent1.png";
    /** 代理操作员 */
    public static final String AGENT_OPERATOR = PREFIX + "user.png";
    /** 代理作业 */
    public static final String AGENT_JOB = PREFIX + "job_manager.png";
    /** 禁用代理作业 */
    public static final String AGENT_JOB_DISABLED = PREFIX + "job_manager_disabled.png";
    /** 代理作业运行状态 */
    public static final String AGENT_JOB_RUN_STATUS = PREFIX + "run_status.png";
    /** 代理告警 */
    public static final String AGENT_ALERT = PREFIX + "alert.png";

    /** 调度 */
    public static final String SCHEDULER = PREFIX + "scheduler.png";
    /** 调度计划 */
    public static final String SCHEDULER_SCHEDULE = PREFIX + "scheduler_schedule.png";
    /** 调度程序 */
    public static final String SCHEDULER_PROGRAM = PREFIX + "scheduler_program.png";
    /** 调度作业 */
    public static final String SCHEDULER_JOB = PREFIX + "scheduler_job.png";

    /** 切换表格/文本显示结果 */
    public static final String CONVERT_VIEW = PREFIX + "convert_view.png";
    /** 禁用切换表格/文本显示结果 */
    public static final String CONVERT_VIEW_DISABLED = PREFIX + "convert_view_disabled.png";

    /** 搜索项 */
    public static final String SEARCH_ITEM = PREFIX + "search.png";
    /** 禁用搜索项 */
    public static final String SEARCH_ITEM_DISABLED = PREFIX + "search_disabled.png";

    /** 访问历史记录 */
    public static final String ACCESS_HISTORY = PREFIX + "access_history.png";

    /** 推论 */
    public static final String INFER = PREFIX + "infer.png";

    /** 脚本分组 */
    public static final String SQL_GROUP = PREFIX + "script_group.png";

    /** SQL语句 */
    public static final String SQL = PREFIX + "isql.png";
    /** SQL语句 执行出错 */
    public static final String SQL_ERROR = PREFIX + "error_tsk.png";
    /** SQL代码说明 */
    public static final String EXPLAIN_PLAN = PREFIX + "showplan.png";

    /** FlashBack查询 */
    public static final String FLASHBACK = PREFIX + "flashback.png";
    /** AutoTrace */
    public static final String AUTOTRACE = PREFIX + "trace.png";
    /** 安全选项 */
    public static final String SECURITY = PREFIX + "security.png";

    /** 导出结果 */
    public static final String RESULT = PREFIX + "result.png";

    /** 获取 */
    public static final String FETCH = PREFIX + "fetch.png";
    /** 禁用FETCH */
    public static final String FETCH_DISABLED = PREFIX + "fetch_disabled.png";
    /** FETCH全部 */
    public static final String FETCH_ALL = PREFIX + "fetch_all.png";
    /** 禁用FETCH全部 */
    public static final String FETCH_ALL_DISABLED = PREFIX + "fetch_all_disabled.png";

    /** 导出数据定义 */
    public static final String DATA_BROWSE_EXPROT_DDL = FILE_SQL;
    /** 表浏览表格行移除 */
    public static final String TABLE_BROWSE_ROW_REMOVE = DELETE_ROW;
    /** 表浏览表格行添加 */
    public static final String TABLE_BROWSE_ROW_INSERT = ADD;
    /** 表浏览表格行更新 */
    public static final String TABLE_BROWSE_ROW_MODIFIED = PREFIX + "row_modified.png";

    /** 切换行 */
    public static final String TOGGLE_ROW = PREFIX + "toggle_row.png";
    /** 显示全部列 */
    public static final String ALL_COLUMNS = PREFIX + "all.png";

    /**
     * /////////////////////////////////////////////////////////////////////////
     * GIS
     */
    // GIS坐标
    public static final String GIS_COORDINATE = PREFIX + "gis_coordinate.png";
    // GIS贴图
    public static final String GIS_TILE = PREFIX + "gis_tile.png";
    // GIS切换
    public static final String GIS_SWITCH = PREFIX + "gis_switch.png";
    // GIS显示
    public static final String GIS_SHOW = PREFIX + "gis_show.png";
    // GIS浏览
    public static final String GIS_BROWSER = PREFIX + "gis_browser.png";
    // GIS复制
    public static final String GIS_COPY = PREFIX + "gis_copy.png";
    // GIS保存
    public static final String GIS_SAVE = PREFIX + "gis_save.png";
    // GIS打印
    public static final String GIS_PRINT = PREFIX + "gis_print.png";

    /**
     * /////////////////////////////////////////////////////////////////////////
     * Database
     */
    /** 数据库分类 */
    public static final String DATABASE = PREFIX + "database.png";
    /** 模式架构 */
    public static final String SCHEMA = PREFIX + "schema.png";
    /** 表 */
    public static final String TABLE = PREFIX + "table.png";
    /** 临时表 */
    public static final String TABLE_TEMPORARY = PREFIX + "table_temporary.png";
    /** 外部表 */
    public static final String TABLE_EXTERNAL = PREFIX + "table_external.png";
    /** 视图 */
    public static final String VIEW = PREFIX + "view.png";
    /** 无效视图 */
    public static final String VIEW_INVALID = PREFIX + "view_expired.png";
    /** 可更新视图 */
    public static final String VIEW_UPDATABLE = VIEW;
    /** 可更新有效视图 */
    public static final String VIEW_UPDATABLE_VALID = VIEW_INVALID;
    /** 物化视图 */
    public static final String MATERIALIZED_VIEW = PREFIX + "materialized_view.png";
    /** 无效物化视图 */
    public static final String MATERIALIZED_VIEW_INVALID = PREFIX + "materialized_view_invalid.png";
    /** 列 */
    public static final String COLUMN = PREFIX + "column.png";
    /** 主键列 */
    public static final String COLUMN_PRIMARYKEY = PREFIX + "column_primarykey.png";
    /** 加密列 */
    public static final String COLUMN_ENCRYPT = PREFIX + "column_encrypt.png";
    /** 主键加密列 */
    public static final String COLUMN_PRIMARYKEY_ENCRYPT = PREFIX + "column_primarykey_encrypt.png";
    /** 虚拟列 */
    public static final String COLUMN_VIRTUAL = PREFIX + "column_virtual.png";

    /** 主键 */
    public static final String PRIMARY_KEY = PREFIX + "primary_key.png";
    /** 禁用主键 */
    public static final String PRIMARY_KEY_DISABLED = PREFIX + "primary_key_disabled.png";
    /** 外键 */
    public static final String FOREIGN_KEY = PREFIX + "foreign_key.png";

    /** 垂直主外键 */
    public static final String PRIMARY_FOREIGN_KEY_VERTICAL = PREFIX + "primary_foreign_key_vertical.png";
    /** 垂直主键 */
    public static final String PRIMARY_KEY_VERTICAL = PREFIX + "primary_key_vertical.png";
    /** 垂直外键 */
    public static final String FOREIGN_KEY_VERTICAL = PREFIX + "foreign_key_vertical.png";
    /** 禁用外键 */
    public static final String FOREIGN_KEY_DISABLED = PREFIX + "foreign_key_disabled.png";

    /** 放大 */
    public static final String ZOOM_IN = PREFIX + "zoom_in.png";
    /** 缩小 */
    public static final String ZOOM_OUT = PREFIX + "zoom_out.png";
    /** 网格 */
    public static final String GRID = PREFIX + "grid.png";
    /** 布局配置 */
    public static final String LAYOUT = PREFIX + "layout_config.png";
    /** 自动合并 */
    public static final String FIT = PREFIX + "auto_fit.png";
    /** 显示注释 */
    public static final String SHOW_COMMENT = PREFIX + "show_comment.png";
    /** 非空 */
    public static final String NULLIBILITY = PREFIX + "nullibility.png";

    /** 合并 */
    public static final String COLLAPSE = PREFIX + "collapse.png";
    /** 依赖扩展 */
    public static final String DEPENDENCY_EXPAND = PREFIX + "expand.png";

    /** 检查约束 */
    public static final String CHECK_CONSTRAINT = PREFIX + "check_constraint.png";
    /** 禁用检查约束 */
    public static final String CHECK_CONSTRAINT_DISABLED = PREFIX + "check_constraint_disabled.png";
    /** 唯一约束 */
    public static final String UNIQUE_CONSTRAINT = PREFIX + "unique_constraint.png";
    /** 禁用唯一约束 */
    public static final String UNIQUE_CONSTRAINT_DISABLED = PREFIX + "unique_constraint_disabled.png";

    /** 索引 */
    public static final String INDEX = PREFIX + "index.png";
    /** 禁用索引 */
    public static final String INDEX_DISABLED = PREFIX + "index_disabled.png";

    /** 过程 */
    public static final String PROCEDURE = PREFIX + "procedure.png";

    /** 无效过程 */
    public static final String PROCEDURE_INVALID = PREFIX + "procedure_uncompiled.png";

    /** 功能 */
    public static final String FUNCTION = PREFIX + "function.png";

    /** 无效功能 */
    public static final String FUNCTION_INVALID = PREFIX + "function_uncompiled.png";

    /** 外部功能 */
    public static final String FUNCTION_EXTERNAL = PREFIX + "function_external.png";
    /** 外部功能 C语言 */
    public static final String FUNCTION_EXTERNAL_C = PREFIX + "function_external_c.png";
    /** 外部功能CS语言 */
    public static final String FUNCTION_EXTERNAL_CS = PREFIX + "function_external_cs.png";
    /** 外部功能 Java语言 */
    public static final String FUNCTION_EXTERNAL_JAVA = PREFIX + "function_external_java.png";

    /** 方法参数 */
    public static final String PROCEDURE_PARAMETER = PREFIX + "procedure_parameter.png";
    /** 方法返回值 */
    public static final String PROCEDURE_RETURN = PREFIX + "procedure_return.png";

    /** 触发器 */
    public static final String TRIGGER = PREFIX + "trigger.png";

    /** 禁用触发器 */
    public static final String TRIGGER_DISABLED = PREFIX + "trigger_disabled.png";

    /** 无效触发器 */
    public static final String TRIGGER_INVALID = PREFIX + "trigger_invalid.png";

    /** 序列 */
    public static final String SEQUENCE = PREFIX + "sequence.png";

    /** 同义词 */
    public static final String SYNONYM = PREFIX + "synonym.png";

    /** 用户自定义操作员 */
    public static final String UD_OPERATOR = PREFIX + "ud_operator.png";

    /** 上下文索引(Context Index) */
    public static final String CONTEXT_INDEX = PREFIX + "context_index.png";

    /** 数据库链接 */
    public static final String DBLINK = PREFIX + "dblink.png";
    /** 公共数据库链接 */
    public static final String DBLINK_PUB = PREFIX + "dblink_pub.png";

    /** 本产品数据库链接 */
    public static final String DBLINK_NORROLIX = DBLINK;
    /** 本产品公共数据库链接 */
    public static final String DBLINK_NORROLIX_PUB = DBLINK_PUB;
    /** Oracle数据库链接 */
    public static final String DBLINK_ORACLE = DBLINK;
    /** Oracle公共数据库链接 */
    public static final String DBLINK_ORACLE_PUB = DBLINK_PUB;

    /** 备份数据库 */
    public static final String BACKUP = PREFIX + "backup.png";
    /** 完全备份 */
    public static final String BACKUP_FULL = BACKUP;
    /** 增量备份 */
    public static final String BACKUP_INCREMENT = PREFIX + "backup_increment.png";
    /** 备份BTree索引 */
    public static final String BACKUP_BTREE = BACKUP;
    /** 备份表 */
    public static final String BACKUP_TABLE = BACKUP;
    /** 备份归档日志 */
    public static final String BACKUP_ARCHIVE = BACKUP;
    /** 设置备份默认工作目录 */
    public static final String BACKUP_SET_WORK_DIRECTORY = PREFIX + "set_bak_work_directory.png";
    /** 默认备份工作目录 */
    public static final String BACKUP_DEF_WORK_DIRECTORY = PREFIX + "def_bak_work_directory.png";

    /** 复制 */
    public static final String REPLICATION = PREFIX + "replication.png";
    /** 复制表 */
    public static final String REPLICATION_TABLE = TABLE;
    /** 复制模式架构 */
    public static final String REPLICATION_SCHEMA = SCHEMA;
    /** 复制数据库 */
    public static final String REPLICATION_DATABASE = DATABASE;

    /** 定时器图标 */
    public static final String TIMER = PREFIX + "timer.png";
    /** 禁用定时器图标 */
    public static final String TIMER_DISABLED = PREFIX + "timer_disabled.png";

    /** 用户 */
    public static final String USER = PREFIX + "user.png";
    /** 多个用户 */
    public static final String USERS = PREFIX + "users.png";
    /** 用户组 */
    public static final String USER_GROUP = PREFIX + "user_group.png";
    /** 锁定用户 */
    public static final String USER_LOCKED = PREFIX + "user_locked.png";

    /** 角色 */
    public static final String ROLE = PREFIX + "role.png";
    /** 禁用角色 */
    public static final String ROLE_DISABLED = PREFIX + "role_disabled.png";

    /** 包 */
    public static final String PACKAGE = PREFIX + "package.png";
    /** 禁用包 */
    public static final String PACKAGE_DISABLED = PREFIX + "package_disabled.png";
    /** 无法编译包 */
    public static final String PACKAGE_INVALID = PREFIX + "package_uncompiled.png";

    /** 工具包 */
    public static final String TOOL_PACKAGE = PREFIX + "tool_package.png";
    /** 禁用工具包 */
    public static final String TOOL_PACKAGE_DISABLED = PREFIX + "tool_package_disabled.png";
    /** 系统包 */
    public static final String SYSTEM_PACKAGE = TOOL_PACKAGE;
    /** 禁用系统包 */
    public static final String SYSTEM_PACKAGE_DISABLED = TOOL_PACKAGE_DISABLED;

    /** 类 */
    public static final String CLASS = PREFIX + "class.png";
    /** Java类 */
    public static final String CLASS_JAVA = CLASS;
    /** 无效类 */
    public static final String CLASS_INVALID = PREFIX + "class_uncompiled.png";

    /** 类型 */
    public static final String TYPE = PREFIX + "type.png";
    /** 无效类型 */
    public static final String TYPE_INVALID = PREFIX + "type_uncompiled.png";

    /** 域 */
    public static final String DOMAIN = PREFIX + "domain.png";

    /** 表空间 */
    public static final String TABLE_SPACE = PREFIX + "table_space.png";
    /** 离线表空间 */
    public static final String TABLE_SPACE_OFFLINE = PREFIX + "table_space_disabled.png";
    /** 恢复离线表空间 */
    public static final String TABLE_SPACE_RES_OFFLINE = PREFIX + "table_space_res_offline.png";
    /** 损坏表空间 */
    public static final String TABLE_SPACE_CORRUPT = PREFIX + "table_space_corrupt.png";
    /** 表空间文件 */
    public static final String TABLE_SPACE_FILE = PREFIX + "dbf.png";

    /** 别名 */
    public static final String ALIAS = PREFIX + "alias.png";

    /** 目录 */
    public static final String DIRECTORY = PREFIX + "directory.png";

    /** 上下文 */
    public static final String CONTEXT = PREFIX + "context.png";

    /** 配置文件 */
    public static final String PROFILE = PREFIX + "profile.png";

    /** 调度程序组 */
    public static final String PGRP = PREFIX + "pgrp.png";

    /** 调度作业 */
    public static final String JOB = PREFIX + "job.png";

    /** 调度程序 */
    public static final String PROGRAM = PREFIX + "program.png";

    /** 调度计划 */
    public static final String SCHEDULE = PREFIX + "schedule.png";

    /** 编译 */
    public static final String COMPILE = PREFIX + "compile.png";

    /** 禁用编译 */
    public static final String COMPILE_DISABLED = PREFIX + "compile_disabled.png";

    /** 审核 */
    public static final String AUDIT = PREFIX + "audit.png";
    /** 审核规则 */
    public static final String AUDIT_RULE = PREFIX + "audit_rule.png";
    /** 审核SQL序列 */
    public static final String AUDIT_SQL_SEQ = PREFIX + "audit_sql_seq.png";
    /** 审核日志 */
    public static final String AUDIT_LOG = PREFIX + "audit_log.png";

    /** 策略 */
    public static final String POLICY = PREFIX + "policy.png";

    /** 级别 */
    public static final String LEVEL = PREFIX + "level.png";

    /** 范围 */
    public static final String RANGE = PREFIX + "range.png";

    /** 组 */
    public static final String GROUP = PREFIX + "group.png";

    /** 标签 */
    public static final String LABEL = PREFIX + "securityreport.png";

    /** 表策略 */
    public static final String TABLE_POLICY = PREFIX + "table_policy.png";
    /** 用户策略 */
    public static final String USER_POLICY = PREFIX + "user_policy.png";

    /** 修改节点 */
    public static final String NODE_ALTER = PREFIX + "node_alter.png";

    /** 调用节点 */
    public static final String CALL_NODE = PREFIX + "node_call.png";

    /** 创建节点 */
    public static final String CREATE_NODE = PREFIX + "node_create.png";

    /** 删除节点 */
    public static final String DELETE_NODE = PREFIX + "node_delete.png";

    /** 删除节点 */
    public static final String DROP_NODE = PREFIX + "node_drop.png";

    /** 插入节点 */
    public static final String INSERT_NODE = PREFIX + "node_insert.png";

    /** 其它节点 */
    public static final String OTHER_NODE = PREFIX + "node_other.png";

    /** 脚本节点 */
    public static final String SCRIPT_NODE = PREFIX + "node_script.png";

    /** 查询节点 */
    public static final String SELECT_NODE = PREFIX + "node_select.png";

    /** 清空表节点 */
    public static final String TRUNCATE_NODE = PREFIX + "node_truncate.png";

    /** 更新节点 */
    public static final String UPDATE_NODE = PREFIX + "node_update.png";

    /** 欢迎页面 */
    public static final String WELCOME = PREFIX + "welcome.png";

    /** 安全报告 */
    public static final String SECURITYREPORT = PREFIX + "securityreport.png";

    /** 打开自动提交 */
    public static final String ET_ON = PREFIX + "et_on.png";

    /** 禁用打开自动提交 */
    public static final String ET_ON_DISABLED = PREFIX + "et_on_disabled.png";

    /** 关闭自动提交 */
    public static final String ET_OFF = PREFIX + "et_off.png";

    /** 禁用关闭自动提交 */
    public static final String ET_OFF_DISABLED = PREFIX + "et_off_disabled.png";

    /** 执行 */
    public static final String RUN = PREFIX + "run.png";

    /** 禁用执行 */
    public static final String RUN_DISABLED = PREFIX + "run_disabled.png";

    /** 批量运行 */
    public static final String RUN_BULK = PREFIX + "run_bulk.png";

    /** 禁用批量运行 */
    public static final String RUN_BULK_DISABLED = PREFIX + "run_bulk_disabled.png";

    /** 逐步执行 */
    public static final String RUN_STEP = PREFIX + "run_step.png";

    /** 禁用逐步执行 */
    public static final String RUN_STEP_DISABLED = PREFIX + "run_step_disabled.png";

    /** 运行脚本 */
    public static final String RUN_SCRIPT = PREFIX + "run_script.png";

    /** 禁用运行脚本 */
    public static final String RUN_SCRIPT_DISABLED = PREFIX + "run_script_disabled.png";

    /** 提交 */
    public static final String COMMIT = PREFIX + "commit.png";

    /** 禁用提交 */
    public static final String COMMIT_DISABLED = PREFIX + "commit_disabled.png";

    /** 回滚 */
    public static final String ROLLBACK = PREFIX + "rollback.png";

    /** 禁用回滚 */
    public static final String ROLLBACK_DISABLED = PREFIX + "rollback_disabled.png";

    /** 自动提交 */
    public static final String AUTO_COMMIT = PREFIX + "auto_commit.png";
    /** 手动提交 */
    public static final String MANUALLY_COMMIT = PREFIX + "manually_commit.png";

    /** 执行计划 */
    public static final String SHOWPLAN = PREFIX + "showplan.png";

    /** 禁用执行计划 */
    public static final String SHOWPLAN_DISABLED = PREFIX + "showplan_disabled.png";

    /** 性能分析器图标 */
    public static final String TRACE = PREFIX + "trace.png";

    /** 禁用的跟踪图标 */
    public static final String TRACE_DISABLED = PREFIX + "trace_disabled.png";

    /** 禁用Flashback */
    public static final String FLASHBACK_DISABLED = PREFIX + "flashback_disabled.png";

    /** 运行所有编辑器 */
    public static final String RUN_ALL_EDITOR = PREFIX + "run_all_editor.png";

    /** 禁用运行所有编辑器 */
    public static final String RUN_ALL_EDITOR_DISABLED = PREFIX + "run_all_editor_disabled.png";

    /** 调试 */
    public static final String DEBUG = PREFIX + "debug.png";
    /** 开始调试 */
    public static final String DEBUG_START = EXECUTING;
    /** 继续执行 */
    public static final String CONTINUE = PREFIX + "run_continue.png";
    /** 暂停调试 */
    public static final String PAUSE = WAITING;
    /** 停止调试 */
    public static final String REMOVE = PREFIX + "remove.png";
    /** 移除所有断点 */
    public static final String REMOVEALL = CLEAR;
    /** 打开控制视图 */
    public static final String CONSOLE_VIEW = PREFIX + "console_view.png";
    /** 打开分配器视图 */
    public static final String STACK_VIEW = PREFIX + "stack_view.png";
    /** 打开变量视图 */
    public static final String VARIABLE_VIEW = PREFIX + "variable_view.png";
    /** 开始调试 */
    public static final String STACK = DEBUG_START;
    /** 单步进入 */
    public static final String STEPIN = PREFIX + "step_in.png";
    /** 单步跳过 */
    public static final String STEPOVER = PREFIX + "step_over.png";
    /** 单步返回 */
    public static final String STEPRETURN = PREFIX + "step_return.png";
    /** 内部运行 */
    public static final String RUN_INNER = PREFIX + "run_inner.png";
    /** 断点视图 */
    public static final String BREAKPOINT_VIEW = PREFIX + "breakpoint_view.png";
    /** 当前断点 */
    public static final String BREAKPOINT_STACK_NO_NO = PREFIX + "breakpoint_stack_no_no.png";
    /** 下一步断点 */
    public static final String BREAKPOINT_DEBUG_NO_NO = PREFIX + "breakpoint_debug_no_no.png";
    /** 启动条件断点 */
    public static final String BREAKPOINT_STACK_ENABLE_NO = PREFIX + "breakpoint_stack_enable_no.png";
    /** 跳过条件断点 */
    public static final String BREAKPOINT_STACK_ENABLE_SKIP = PREFIX + "breakpoint_stack_enable_skip.png";
    /** 禁用条件断点 */
    public static final String BREAKPOINT_STACK_DISABLE_NO = PREFIX + "breakpoint_stack_disable_no.png";
    /** 禁用跳过条件断点 */
    public static final String BREAKPOINT_STACK_DISABLE_SKIP = PREFIX + "breakpoint_stack_disable_skip.png";

    /** 当前启用断点 */
    public static final String BREAKPOINT_DEBUG_ENABLE_NO = PREFIX + "breakpoint_debug_enable_no.png";
    /** 当前禁用断点 */
    public static final String BREAKPOINT_DEBUG_DISABLE_NO = PREFIX + "breakpoint_debug_disable_no.png";
    /** 下一步启用断点 */
    public static final String BREAKPOINT_DEBUG_ENABLE_SKIP = PREFIX + "breakpoint_debug_enable_skip.png";

    /** 启用全部断点 */
    public static final String BREAKPOINT_NO_ENABLE_NO = PREFIX + "breakpoint_no_enable_no.png";
    /** 跳过启用断点 */
    public static final String BREAKPOINT_NO_ENABLE_SKIP = PREFIX + "breakpoint_no_enable_skip.png";
    /** 禁用跳过断点 */
    public static final String BREAKPOINT_DEBUG_DISABLE_SKIP = PREFIX + "breakpoint_debug_disable_skip.png";

    /** 禁用全部断点 */
    public static final String BREAKPOINT_NO_DISABLE_NO = PREFIX + "breakpoint_no_disable_no.png";
    /** 跳过禁用断点 */
    public static final String BREAKPOINT_NO_DISABLE_SKIP = PREFIX + "breakpoint_no_disable_skip.png";
    /** 跳过全部断点 */
    public static final String SKIPALL = BREAKPOINT_NO_ENABLE_SKIP;

    /** 当前断点箭头 */
    public static final String ARROW_NON_TOP = BREAKPOINT_STACK_NO_NO;
    /** 下一步断点箭头 */
    public static final String ARROW_TOP = BREAKPOINT_DEBUG_NO_NO;

    /** 首页 - 管理 */
    public static final String MANAGER = PREFIX + "home/manager_48px.png";
    /** 首页 - 监控 */
    public static final String MONITOR = PREFIX + "home/monitor_48px.png";
    /** 首页 - 迁移 */
    public static final String DTS = PREFIX + "home/dts_48px.png";
    /** 首页 - 性能分析 */
    public static final String ANALYZER = PREFIX + "home/analyzer_48px.png";
    /** 首页 - 创建数据库 */
    public static final String DBCA = PREFIX + "home/dbca_48px.png";
    /** 首页 - 创建服务 */
    public static final String DMSERVICE = PREFIX + "home/dmservice_48px.png";
    /** 首页 - 交互式SQL */
    public static final String DISQL = PREFIX + "home/disql_48px.png";
    /** 首页 - 数据库命令窗口 */
    public static final String CONSOLE = PREFIX + "home/console_48px.png";
    /** 首页 - 文档 - 安装指南 */
    public static final String DOC_INSTALL = PREFIX + "home/doc_install.jpg";
    /** 首页 - 文档 - DBA 用户手册 */
    public static final String DOC_DBA = PREFIX + "home/doc_dba.jpg";
    /** 首页 - 文档 - SQL 语言参考 */
    public static final String DOC_SQL = PREFIX + "home/doc_sql.jpg";
    /** 首页 - 文档 - 开发者指南 */
    public static final String DOC_DEVELOP = PREFIX + "home/doc_develop.jpg";
    /** App Logo */
    public static final String LOGO = PREFIX + "home/logo.jpg";
    /** 主页 */
    public static final String HOME = PREFIX + "home.png";
    /** 主页图标 */
    public static final String HOME_ICON = HOME;
    /** 磁盘 */
    public static final String DISK = PREFIX + "disk.png";

    /**
     * Resolves to "/com/norrolix/tool/resource/image/database_logo.png", a file in the image
     * folder itself and not under "home/". That makes it distinct from both DATABASE
     * ("database.png") and LOGO ("home/logo.jpg"), and neither of those is derived from it.
     * Changing this string affects only this entry.
     */
    public static final String DATABASE_LOGO = PREFIX + "database_logo.png";

    /**
     * /////////////////////////////////////////////////////////////////////////
     * SERVER
     */
    /** 数据库连接集 */
    public static final String CONNECTION_WORKINGSET = PREFIX + "connection_workingSet.png";
    /** 数据库连接集默认图标 */
    public static final String CONNECTION_WORKINGSET_DEFAULT = PREFIX + "connection_workingset_default.png";
    /** 服务引擎 */
    public static final String SERVER_ENGINE = PREFIX + "server_engine.png";
    /**
     * Names its own file, "server_engine_run.png", rather than copying SERVER_ENGINE or RUN.
     * Replacing the base server engine image therefore leaves this one unchanged. Together with
     * SERVER_ENGINE and SERVER_ENGINE_STOP, it forms a set of three separate files that share the
     * "server_engine" stem.
     */
    public static final String SERVER_ENGINE_RUN = PREFIX + "server_engine_run.png";
    /**
     * Like the run variant above, this builds a separate path, "server_engine_stop.png", and is
     * not tied to STOP ("stop.png"). Each of the three server engine files must exist on the
     * classpath for its own entry to resolve.
     */
    public static final String SERVER_ENGINE_STOP = PREFIX + "server_engine_stop.png";
    /** MPP */
    public static final String MPP = PREFIX + "mpp.png";

    /** 仪表盘 */
    public static final String DASHBOARD = PREFIX + "dashboard.png";
    /** 禁用的仪表盘 */
    public static final String DASHBOARD_DISABLED = PREFIX + "dashboard_disabled.png";

    /** 二级分区 */
    public static final String SUBPARTITION = PREFIX + "subpartition.png";

    /**
     * /////////////////////////////////////////////////////////////////////////
     * DataWatch
     */
    /** 数据守护-观察者 */
    public static final String DATA_WATCH_OBSERVER = PREFIX + "dw_observer.png";
    /** 数据守护-监视器 */
    public static final String DATA_WATCH_MONITOR = PREFIX + "dw_monitor.png";
    /** 数据守护-组 */
    public static final String DATA_WATCH_GROUP = PREFIX + "dw_group.png";
    /** 数据守护-组-配置 */
    public static final String DATA_WATCH_GROUP_CONFIG = PREFIX + "dw_group_config.png";
    /** 数据守护-组-启动 */
    public static final String DATA_WATCH_GROUP_START = PREFIX + "dw_group_start.png";
    /** 数据守护-组-停止 */
    public static final String DATA_WATCH_GROUP_STOP = PREFIX + "dw_group_stop.png";
    /** 数据守护-实例 */
    public static final String DATA_WATCH_INSTANCE = PREFIX + "dw_instance.png";
    /** 数据守护-主实例 */
    public static final String DATA_WATCH_INSTANCE_PRIMARY = PREFIX + "dw_instance_primary.png";
    /** 数据守护-实时备实例 */
    public static final String DATA_WATCH_INSTANCE_REALTIME = PREFIX + "dw_instance_realtime.png";
    /** 数据守护-同步备实例 */
    public static final String DATA_WATCH_INSTANCE_SYNC = PREFIX + "dw_instance_sync.png";
    /** 数据守护-异步备实例 */
    public static final String DATA_WATCH_INSTANCE_ASYNC = PREFIX + "dw_instance_async.png";

    /** 选择 */
    public static final String SELECT = PREFIX + "select.png";
    /** 剪切 */
    public static final String CUT = PREFIX + "cut.png";
    /** 复制 */
    public static final String COPY = PREFIX + "copy.png";
    /** 粘贴 */
    public static final String PASTE = PREFIX + "paste.png";
    /** 注释 */
    public static final String COMMENT = PREFIX + "comment.png";

    /** 展开/合并 */
    public static final String EXPAND = PREFIX + "expand.png";
    /** 只读 */
    public static final String READONLY = PREFIX + "readonly.png";
    /** 默认排序 */
    public static final String SORT_DEFAULT = PREFIX + "sort_default.png";
    /** 升序 */
    public static final String SORT_ASC = PREFIX + "sort_asc.png";
    /** 降序 */
    public static final String SORT_DESC = PREFIX + "sort_desc.png";
    /** 脚本编译 */
    public static final String SQL_COMPILE = PREFIX + "sql_compile.png";
    /** 脚本关联 */
    public static final String SQL_LINK = PREFIX + "sql_link.png";
    /** 脚本取消关联 */
    public static final String SQL_DISLINK = PREFIX + "sql_dislink.png";

    /**
     * Gives "program_definition.png" under PREFIX. This is a separate file from PROGRAM
     * ("program.png") and SCHEDULER_PROGRAM ("scheduler_program.png"), so the three names never
     * share a String or a file.
     */
    public static final String PROGRAM_DEFINITION = PREFIX + "program_definition.png";
    /**
     * Declared above its enabled partner, which is allowed only because neither field refers to
     * the other. Had it been written as RUN_AND_COMPILE + something, it would have to move below
     * that field. Like the other disabled entries here, it names its own file with a "_disabled"
     * suffix instead of deriving a path from the enabled one.
     */
    public static final String RUN_AND_COMPILE_DISABLED = PREFIX + "run_and_compile_disabled.png";
    /**
     * The path "run_and_compile.png" is a file of its own. It is not composed from RUN ("run.png")
     * or COMPILE ("compile.png"), so changing those images leaves this one as it is.
     */
    public static final String RUN_AND_COMPILE = PREFIX + "run_and_compile.png";

    /**
     * Gives "/com/norrolix/tool/resource/image/nav.png". It pairs with NAV_OFF below, and each
     * entry names its own file; neither string is derived from the other.
     */
    public static final String NAV = PREFIX + "nav.png";
    /**
     * The "_off" suffix differs from the "_disabled" suffix used by the other paired entries in
     * this class. Code that builds a partner name by adding "_disabled" to a path would not reach
     * this file, so it has to be referenced by this field.
     */
    public static final String NAV_OFF = PREFIX + "nav_off.png";

    // procedure Keywords
    public static final String PROCEDURE_CONDITION = PREFIX + "procedure_condition.png";
    /**
     * This and the neighbouring "procedure_" entries resolve directly under the image folder,
     * beside PROCEDURE, PROCEDURE_INVALID and PROCEDURE_PARAMETER. A file name that clashes with
     * an existing one therefore cannot be told apart by folder.
     */
    public static final String PROCEDURE_DDL = PREFIX + "procedure_ddl.png";
    /**
     * Builds "procedure_dml.png" with the same PREFIX join as the other entries, for example
     * "/com/norrolix/tool/resource/image/procedure_dml.png".
     */
    public static final String PROCEDURE_DML = PREFIX + "procedure_dml.png";
    /**
     * The resource file name is spelled exactly like the field,
     * "procedure_excepction_handler.png". Renaming the field alone keeps the path the same, while
     * renaming the image file requires editing this string to match.
     */
    public static final String PROCEDURE_EXCEPCTION_HANDLER = PREFIX + "procedure_excepction_handler.png";
    /**
     * Resolves to "procedure_for_loop.png" under PREFIX, a file of its own that is not shared with
     * any other constant here.
     */
    public static final String PROCEDURE_FOR_LOOP = PREFIX + "procedure_for_loop.png";
    /**
     * Not the same as PROCEDURE_RETURN ("procedure_return.png"), because the two paths name
     * different files. Swapping one name for the other shows a different image.
     */
    public static final String PROCEDURE_RETURN_VALUE = PREFIX + "procedure_return_value.png";
    /**
     * Resolves to "procedure_var.png" under PREFIX, a separate file that no other constant copies.
     */
    public static final String PROCEDURE_VAR = PREFIX + "procedure_var.png";
    /**
     * Gives "/com/norrolix/tool/resource/image/procedure_if.png", built with the same runtime
     * concatenation as the other entries.
     */
    public static final String PROCEDURE_IF = PREFIX + "procedure_if.png";
    /**
     * Resolves to "procedure_stmt.png", distinct from every other "procedure_" entry, so each of
     * these keyword entries needs its own file on the classpath.
     */
    public static final String PROCEDURE_STMT = PREFIX + "procedure_stmt.png";
    /**
     * Sits in the block under the procedure keywords heading, but its file name,
     * "data_generation.png", lacks the "procedure_" stem that the entries above it share. Grouping
     * these entries by that stem would leave this one out.
     */
    public static final String DATA_GENERATION = PREFIX + "data_generation.png";

    /**
     * Resolves to "/com/norrolix/tool/resource/image/auto_replace.png", a file of its own that
     * shares no String with any other constant.
     */
    public static final String AUTO_REPLACE = PREFIX + "auto_replace.png";
    /**
     * Builds "snippet.png" under PREFIX. Like every path here, it is only a string, and whether
     * the file is present is decided when a caller resolves it against the classpath.
     */
    public static final String SNIPPET = PREFIX + "snippet.png";
}
