/*
 * Holds application-wide constants and switches for the tool set, and computes several of them
 * once while the class initializes. Static fields run top to bottom. The EL7 detection, the tool
 * data directory and the file paths derived from it are computed before the static block that
 * resolves DM_HOME, so those paths rely on their own fallbacks rather than on the resolved field.
 * The static blocks then let system properties override selected boolean flags, and write some
 * back as properties so other code reading System properties sees the effective values. Helper
 * methods map error codes to connection loss and tool IDs to comment prefixes.
 */
package com.norrolix.tool;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.tree.ITreeNode;
import com.norrolix.common.util.MiscUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.util.VersionUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class Globals {

	/** 注册表项名 */
	public final static String REGISTRY_DM_NAME = "Norrolix";
	public final static String REGISTRY_DM_HOME_NAME = "DM_HOME";

	/**
	 * Read once at class load from the JVM's data-model property; compare it with the 32 and 64
	 * constants below. System.getProperty gives null if the JVM does not report it.
	 */
	public static final String SUN_JVM_BUSWIDTH_FLAG = System
			.getProperty("sun.arch.data.model");

	public static final String SUN_JVM_BUSWIDTH_32 = "32";

	public static final String SUN_JVM_BUSWIDTH_64 = "64";

	/**
	 * 系统属性DM_HOME
	 */
	public static final String SYSTEM_PROPERTY_DM_HOME = "DM_HOME";

	/**
	 * 系统属性user.dir
	 */
	public static final String SYSTEM_PROPERTY_USER_DIR = "user.dir";

	/**
	 * JVM属性 Eclipse workspace
	 */
	public static final String OSGI_INSTANCE_AREA = "osgi.instance.area";

	/**
	 * 客户端工具完整版本号
	 */
	public static String DM_CLIENT_FULL_VERSION = VersionUtil
			.getShowFullVersion();

	public static final String DM_ONLINE_URL = "http://203.0.113.10:7070/dds/";
	/**
	 * Built by appending a page name to DM_ONLINE_URL, so that root must keep its trailing slash
	 * for the join to form a valid path.
	 */
	public static final String DM_ONLINE_URL_BASE = DM_ONLINE_URL + "DdsBase.html";

	/**
	 * 用新版服务安装脚本
	 */
	public static boolean USER_NEW_SERVICE_SHELL = true;

	public static boolean DM8 = true;

	public static boolean CIPHER_USE_RMAN = true;

	public static final boolean DM_HEGAOJI = false;

	/**
	 * G-JB版本
	 */
	public static final boolean DM_GJB = true;

	public static final boolean DM_JUN = false;

	public static final boolean DM_AN_QUAN_SI_JI = false;

	public static final boolean DM_LANGCHAO_OEM = false;

	public static final boolean DM_BAO_MI_KE_JI = false;
	
	/**
	 * Default true. The static block replaces it from the lowercase opt_check property when that
	 * is set, and does not write it back.
	 */
	public static boolean OPT_CHECK = true;

	public static boolean HGCPML = false;

	public static boolean BMJ = false;

	/** 设置面板： 保存密码选项是否可用, true=启用, false=隐藏 */
	public static boolean SAVE_PWD_ENABLE = true;

	/** 外部读取权限默认授权给PUBLIC */
	public static boolean GRANT_VTI_ROLE = false;

	public static boolean ZYJ82 = false;
	
	public static boolean ZB = false;
	
	public static boolean ZBMM = false;
	
	public static boolean HW_TEST = false; 
	public static boolean HW_TEST_700 = false;
	public static final boolean TD_XX = false;
	public static boolean YD_DPC = false;
	
	/**
	 * Default off. The static block replaces it from the USER_GROUP system property and then
	 * writes the effective value back to that property.
	 */
	public static boolean USER_GROUP = false; //用户组功能

	/**
	 * Evaluated once from HGCPML during initialization; later assignments to HGCPML do not change
	 * this final value.
	 */
	public static final boolean HAS_REMOTE_SERVICE = HGCPML;

	public static boolean EXTERNAL_ENCRYPT = true; //扩展表加密/解密功能

	public static boolean SIMPLE_INSTALL = false;//简易安装模式

	public static boolean IS_CUSTOM_OS_AUTH = false;// 自定义操作系统口令验证方式

	/** 是否禁用跳转功能 */
	public static boolean DISABLE_JUMP = false;

	public static boolean JY_CPRZ = false;

	/**
	 * Replaced from the IMP_EXP_USE_JNI system property when present.
	 */
	public static boolean IMP_EXP_USE_JNI = false;
 
	/**
	 * Stays empty unless the DEFAULT_FONT_NAME property is given, in which case the trimmed value
	 * is stored.
	 */
	public static String DEFAULT_FONT_NAME = "";

	public static boolean ENABLE_CHT = false; // 是否启用换肤功能
	
	/** 是否启用DialogDirty */
	public static boolean USE_DIALOG_DIRTY = false;
	
	/** 是否启用编译工具 */
	public static boolean ENABLE_PROGRAM_EDITOR = true;
	
	/** 是否启用ERD建模 */
	public static boolean ENABLE_ERD = true;
	
	/** 教育版*/
	public static boolean EDUCATION_EDITION = false;
	
	/** 类的类型使用ddl合成*/
	public static boolean CLASS_IS_TYPE_BY_DDL = true;
	
	/** 是否support 展示版本文件列表*/
	public static boolean UNINSTALL_FILE_LIST = true;
	
	/** 简易安装界面类型 */
	public static final int SIMPLE_INSTALL_TYPE_DSC = 1;
	public static final int SIMPLE_INSTALL_TYPE_RWC = 2;
	public static final int SIMPLE_INSTALL_TYPE_MPP = 3;
	public static final int SIMPLE_INSTALL_TYPE_DATAWATCH = 4;
	/**
	 * Mutable selection that starts as the first of the four simple-install types above.
	 */
	public static int SIMPLE_INSTALL_TYPE = SIMPLE_INSTALL_TYPE_DSC;

	/** EL7系统 systemd数据库启动文件的路径 */
	public static final String EL7_SYSTEMD_PATH = getEL7SystemdPath();
	
	/** EL7系统 systemd配置目录 */
	public static final String EL7_SYSTEMD_PATH_ETC = "/etc/systemd/system";
	
	/** EL7系统 systemd数据库启动的服务名的后缀 */
	public static final String EL7_SERVICE_FILE_POSTFIX = ".service";
	
	/** 是否是EL7, el7_systemd_path目录和/etc/systemd/system目录存在且为目录, 且systemctl可用 */
	public static boolean IS_EL7 = isEL7();

	/** 0-GB18030 */
	public final static int CHARSET_GB18030 = 0;
	/** 1-UNICODE */
	public final static int CHARSET_UNICODE = 1;
	/** 2-EUC-KR(KOREAN) */
	public final static int CHARSET_EUC_KR = 2;
	/** 3-UNICODE_HGCPML */
	public final static int CHARSET_UNICODE_HGCPML = 3;
	
	/**
	 * Indexed by the CHARSET_ constants: 0 gives GB18030, 1 UTF-8, 2 EUC-KR. Index 3
	 * (CHARSET_UNICODE_HGCPML) exists only in the next array.
	 */
	public static final String[] CHARSET_NAME_ARR = {"GB18030", "UTF-8", "EUC-KR"};
	public static final String[] CHARSET_NAME_ARR_HGCPML = {"GB18030", "UTF-8", "EUC-KR", "UNICODE"};
	/**
	 * Same index order as CHARSET_NAME_ARR, but with EUC_KR spelled in the Java-side form.
	 */
	public static final String[] CHARSET_NAME_ARR_JAVA = {"GB18030", "UTF-8", "EUC_KR"};

	public final static String SERVER_CONNECTION_FILE_NAME = "server_connection.xml";
	public final static String TERMINAL_SESSION_GROUP_FILE_NAME = "terminal_session_group.xml";
	public final static String AUDIT_RULE_FILE_NAME = "audit_rule.xml";
	public final static String ISQL_IMPORT_EXT_GROUPS = "import_groups.xml";
	public final static String AUTO_REPLACE_FILE_NAME = "auto_replace.properties";
	public final static String AUTO_REPLACE_XML_NAME = "auto_replace.xml";

	/**
	 * Cache for getToolDataDirPath. It is declared before the path constants so it already holds
	 * "" when they first call that method; placed below them, its initializer would reset the
	 * cache after they ran.
	 */
	private static String TOOL_DATAS_DIR_PATH = "";
	/**
	 * Calls getToolDataDirPath during class initialization, before the static block assigns
	 * DM_HOME. The first call therefore sees DM_HOME null and, if the workspace property fails,
	 * falls back to the DM_HOME property or the user.dir parent. That first result is cached and
	 * reused by the following path constants.
	 */
	public final static String SERVER_CONNECTION_FILE_PATH =  new File( getToolDataDirPath() , SERVER_CONNECTION_FILE_NAME ).getAbsolutePath() ;
	public final static String TERMINAL_SESSION_GROUP_FILE_PATH = new File( getToolDataDirPath() , TERMINAL_SESSION_GROUP_FILE_NAME ).getAbsolutePath() ;
	public final static String AUDIT_RULE_FILE_PATH = new File( getToolDataDirPath() , AUDIT_RULE_FILE_NAME ).getAbsolutePath() ;
	public final static String AUTO_REPLACE_FILE_PATH = new File( getToolDataDirPath() , AUTO_REPLACE_FILE_NAME ).getAbsolutePath() ;
	public final static String AUTO_REPLACE_XML_PATH = new File( getToolDataDirPath() , AUTO_REPLACE_XML_NAME ).getAbsolutePath() ;
	/**
	 * Null when the DM_HOME system property is unset; unlike the DM_HOME field, there is no
	 * fallback to the working directory. The forward slash is used on every OS.
	 */
	public final static String SPECIAL_COPY_DIRECTORY = (System.getProperty("DM_HOME") != null) ? System.getProperty("DM_HOME") + "/tool/resources/SpecialCopy" : null;
	public final static String GIS_RESOURCE_DIR_PATH = (System.getProperty("DM_HOME") != null) ? System.getProperty("DM_HOME") + "/tool/resources/gis" : null;
	/**
	 * Sits under the tool data directory, unlike the GIS resources above, which sit under DM_HOME.
	 */
	public final static String GIS_TEMP_DIR_PATH = new File( getToolDataDirPath() , "gis" ).getAbsolutePath() ;
	/** 外部代码输出目录 */
	public final static String GEN_EXT_GENERATOR_PATH = (System.getProperty("DM_HOME") != null) ? 
			System.getProperty("DM_HOME") + "/tool/resources/external/generator" : null;

	/** Server product serial */
	public static final int SERVER_SERIES_PERSONAL = 0x01;
	public static final int SERVER_SERIES_STANDARD = 0x02;
	public static final int SERVER_SERIES_ENTERPRISE = 0x03;
	public static final int SERVER_SERIES_CLOUD = 0x04;
	public static final int SERVER_SERIES_SECURITY = 0x05;
	public static final int SERVER_SERIES_TRUSTED = 0x06;//可信数据库
	public static final int SERVER_SERIES_DEVELOP = 0x07;

	public final static int NAME_MAX_LENGTH = 128;

	/** User type */
	public static final int USER_TYPE_NORMAL = 0x0;
	public static final int USER_TYPE_AUDITOR = 0x1;
	public static final int USER_TYPE_POLICY = 0x2;

	/** System user */
	public static final String SYSTEM_USER_SYS = "SYS";
	public static final String SYSTEM_USER_SYSDBA = "SYSDBA";
	public static final String SYSTEM_USER_SYSAUDITOR = "SYSAUDITOR";//审计管理员
	public static final String SYSTEM_USER_SYSSSO = "SYSSSO";//策略管理员
	
	public static final String SYSTEM_USER_SYSDBO = "SYSDBO";//安全库中，SYSDBO为库的所有者

	/** System role */
	public static final String SYSTEM_ROLE_DBA = "DBA";
	public static final String SYSTEM_ROLE_DB_AUDIT_ADMIN = "DB_AUDIT_ADMIN";//审计管理员
	public static final String SYSTEM_ROLE_DB_POLICY_ADMIN = "DB_POLICY_ADMIN";//策略管理员

	/** Database connection */
	public static final String JDBC_DRIVER = "dm.jdbc.driver.DmDriver";
	public static final String CONNECT_URL_PREFIX = "jdbc:dm://";
	public static final String SERVER_HOST = "LOCALHOST";
	public static final String SERVER_PORT = "5236";
	public static final int SERVER_PORT_LENGTH = 5;
	public static final String SERVER_USERNAME = "SYSDBA";
	public static final String SERVER_PASSWORD = "SYSDBA";

	public static final int ERROR_CODE_COMMUNICATION_ERROR = 6001;

	public static final int ERROR_CODE_ECJDBC_CONNECTION_CLOSED = 6060;

    /**
     * 连接切换失败。
     */
    public static final int ERROR_CODE_ECJDBC_CONNECTION_SWITCH_FAILED = 20001;

	/** 纯驱动连接异常*/
	public static final int ERROR_CODE_LOSE_CONNECTION = -6010;

	/**
	 * Example: 6001 and -6010 return true; any code not listed, such as -8088, returns false.
	 */
	public static boolean isConnectionClose(int errCode){
	    switch (errCode) {
	        case ERROR_CODE_COMMUNICATION_ERROR:
	        case ERROR_CODE_LOSE_CONNECTION:
	        case ERROR_CODE_ECJDBC_CONNECTION_CLOSED:
	        case ERROR_CODE_ECJDBC_CONNECTION_SWITCH_FAILED:
	            return true;
	        default:
	            return false;
	    }
	}
	
	public static final int ACTION_NONE = 0;
	public static final int ACTION_NEW = 1;
	public static final int ACTION_MODIFY = 2;
	public static final int ACTION_PROPERTY = 3;
	public static final int ACTION_RESET = 4;
	public static final int ACTION_DELETE = 5;

    /**
     * 增量备份时没有找到新的LSN，需要等待 -8088
     */
    public static final int EC_BAK_INCREMENT_NOTHING = -8088;
    /**
     * 对于同一基础备份集，备份集中检查点日志流位置早于联机备份的最小检查点日志流位置
     */
    public static final int EC_BAK_BEGIN_LSN_BELOW_BASE_BEGIN_LSN = -8084;

    /**
     * SQL语句解析错误
     */
    public static final int EC_PARSE_ERROR = -2007;

	/**
	 * File filters.
	 */
	public static final String FILE_FILTER_EXTENSION = "*.*;*";
	/**
	 * Resolved through Messages when the class loads, so these labels use the locale in effect at
	 * that moment.
	 */
	public static final String FILE_FILTER_NAME = Messages.getMessage("file.filter.all");
	/**
	 * Parallel to SQL_FILE_FILTER_EXTENSIONS: the label at index i describes the pattern at index
	 * i, so keep both arrays the same length and order.
	 */
	public static final String[] SQL_FILE_FILTER_NAMES = {Messages.getMessage("file.filter.sql"), Messages.getMessage("file.filter.txt"), Messages.getMessage("file.filter.all")};
	public static final String[] SQL_FILE_FILTER_EXTENSIONS = {"*.sql","*.txt","*.*;*"};
	/**
	 * Parallel to DB_FILE_FILTER_EXTENSIONS in the same way as the SQL pair.
	 */
	public static final String[] DB_FILE_FILTER_NAMES = {Messages.getMessage("file.filter.dbf"), Messages.getMessage("file.filter.all")};
	public static final String[] DB_FILE_FILTER_EXTENSIONS = {"*.dbf","*.*;*"};

	public static final String ENCRYPTED_TEXT = Messages.getMessage("tool.globals.encrypted_text");

	public static final int TABLEVIEWER_PAGE_SIZE = 3000;

	//样例数据  样例包名称
	public static String SAMPLE_DIR_NAME = "samples";
	public static String SAMPLE_INSTANCE_SCRIPT = "instance_script";
	public static String SAMPLE_INI_SCRIPT = "ini_script";
	public static String SAMPLE_PACKAGE_SCRIPT = "package_script";

	/** like 检索 */
	public static final int RT_TYPE_LIKE = 1 ;
	/** = 检索 */
	public static final int RT_TYPE_EQU = 2 ;

	//全局  还原数量=》字典表
	public static Map<String,Integer> restoreCountMap = new HashMap<String,Integer>();
	//全局  还原根名  =》 字典表
	public static Map<String,ITreeNode> rooNodeMap = new HashMap<String,ITreeNode>();  //根名称映射
	//全局  展开节点  =》 字典表 
	public static Map<String,Object[]> expandElementsMap = new HashMap<String,Object[]>(); //展开节点映射
	//全局  选择节点  =》 字典表 
	public static Map<String,Object[]> selectElementsMap = new HashMap<String,Object[]>(); //选择节点映射
	//全局 树架子根节点
	public static ITreeNode shelfNode = null;
	//视图文件  类型
	public static Integer viewType;

	//分析工具 Table分析信息显示 竖排表格标识
	public static boolean VERTICAL_TABLE_ENABLE = false;

	static {
		// Boolean.valueOf yields false for a missing property or any text other than "true" in any
		// letter case, so only VERTICAL_TABLE_ENABLE=true turns this on.
		MiscUtil.execute(()-> VERTICAL_TABLE_ENABLE = Boolean.valueOf(System.getProperty("VERTICAL_TABLE_ENABLE")));
	}

	public static String DM_HOME;
	public static String RAC_NAME = "DSC";

	static{
		// The DM_HOME property wins. Otherwise the parent of the working directory is used, e.g.
		// user.dir /opt/app/tool gives /opt/app. getParent returns null for a root directory,
		// hence the null check below.
		DM_HOME = System.getProperty(SYSTEM_PROPERTY_DM_HOME);
		if (DM_HOME == null) {
			DM_HOME = new File(System.getProperty(SYSTEM_PROPERTY_USER_DIR)).getParent();
		}

		if (DM_HOME != null) {
			try {
				// The canonical form resolves "." and ".." segments and links. If that lookup
				// throws, the plain absolute path is kept instead.
				DM_HOME = new File(DM_HOME).getCanonicalPath();
			} catch (IOException ioe) {
				DM_HOME = new File(DM_HOME).getAbsolutePath();
			}

			// Drops a trailing separator so callers can append File.separator without doubling it,
			// e.g. "D:\" becomes "D:".
			if (DM_HOME.endsWith(File.separator)) {
				DM_HOME = DM_HOME.substring(0, DM_HOME.length() - File.separator.length());
			}
		}

		// Publishes the compile-time flag so code that only reads system properties sees it.
		System.setProperty("DM_BAO_MI_KE_JI", String.valueOf(Globals.DM_BAO_MI_KE_JI));
		
		// Override-then-publish: a BMJ property replaces the default, and the effective value is
		// written back so the property always reads true or false. For example, BMJ=yes leaves the
		// flag false and sets the property to "false".
		if (System.getProperty("BMJ") != null) {
			try {
				Globals.BMJ = Boolean.valueOf(System.getProperty("BMJ"));
			} catch (Exception e) {
			}
		}
		System.setProperty("BMJ", String.valueOf(Globals.BMJ));
		
		if (System.getProperty("USER_GROUP") != null) {
			try {
				Globals.USER_GROUP = Boolean.valueOf(System.getProperty("USER_GROUP"));
			} catch (Exception e) {
			}
		}
		System.setProperty("USER_GROUP", String.valueOf(Globals.USER_GROUP));

		if (System.getProperty("SAVE_PWD_ENABLE") != null) {
			try {
				Globals.SAVE_PWD_ENABLE = Boolean.valueOf(System.getProperty("SAVE_PWD_ENABLE"));
			} catch (Exception e) {
			}
		}
		System.setProperty("SAVE_PWD_ENABLE", String.valueOf(Globals.SAVE_PWD_ENABLE));

		// Read from the lowercase property name and, unlike the three flags above, not written
		// back as a property.
		if (System.getProperty("grant_vti_role") != null) {
			try {
				Globals.GRANT_VTI_ROLE = Boolean.valueOf(System.getProperty("grant_vti_role", "false"));
			} catch (Exception e) {
			}
		}

		// Any value other than "true" in any case, such as opt_check=1, turns the check off.
		if (System.getProperty("opt_check") != null) {
			try {
				Globals.OPT_CHECK = Boolean.valueOf(System.getProperty("opt_check"));
			} catch (Exception e) {
			}
		}

		// Runs only when DM8 is false at this point. DM8 is then taken from the DM8 system
		// property, defaulting to false, and the cluster name becomes RAC.
		if (! Globals.DM8) {
			DM8 = Boolean.parseBoolean(System.getProperty("DM8", "false"));
			RAC_NAME = "RAC";
		}

		if (System.getProperty("disable_jump") != null) {
			try {
				DISABLE_JUMP = Boolean.valueOf(System.getProperty("disable_jump"));
			} catch (Exception e) {
			}
		}

		if (System.getProperty("IMP_EXP_USE_JNI") != null) {
			try {
				IMP_EXP_USE_JNI = Boolean.valueOf(System.getProperty("IMP_EXP_USE_JNI"));
			} catch (Exception e) {
			}
		}
		
		if (System.getProperty("DEFAULT_FONT_NAME") != null) {
			try {
				DEFAULT_FONT_NAME = StringUtil.trimToEmpty(System.getProperty("DEFAULT_FONT_NAME"));
			} catch (Exception e) {
			}
		}

		// Sets JDBC_CIPHER_PATH to DM_HOME/bin/external_crypto_libs only when no value was
		// supplied and that path exists. A caller-supplied value is left untouched.
		if ( System.getProperty("JDBC_CIPHER_PATH") == null  && DM_HOME != null){
			File f = new File(DM_HOME + File.separator + "bin" + File.separator + "external_crypto_libs" ) ;
			if ( f.exists() )
				System.setProperty("JDBC_CIPHER_PATH", f.getAbsolutePath());
		}
		
	}

	public static final String APP_NAME_STR = "APP_NAME";//应用名，日志文件名

	public static final String TOOL_NAME_MANAGER = "Manager";//管理工具
	public static final String TOOL_NAME_MONITOR = "Monitor";//监控工具
	public static final String TOOL_NAME_CONSOLE = "Console";//控制台
	public static final String TOOL_NAME_ANALYZER = "Analyzer";//分析工具
	public static final String TOOL_NAME_DTS = "DTS";//数据迁移工具

	public static final int TOOL_ID_MANAGER = 0;
	public static final int TOOL_ID_MONITOR = 1;
	public static final int TOOL_ID_CONSOLE = 2;
	public static final int TOOL_ID_ANALYZER = 3;
	public static final int TOOL_ID_DTS = 4;

	public static final String getToolPrefix(int appId) {
		StringBuilder prefix = new StringBuilder() ;
		prefix.append("/***") ;
		switch (appId) {
		case TOOL_ID_MANAGER:
			prefix.append(TOOL_NAME_MANAGER) ;
			break;
		case TOOL_ID_MONITOR:
			prefix.append(TOOL_NAME_MONITOR) ;
			break;
		case TOOL_ID_CONSOLE:
			prefix.append(TOOL_NAME_CONSOLE) ;
			break;
		case TOOL_ID_ANALYZER:
			prefix.append(TOOL_NAME_ANALYZER) ;
			break;
		case TOOL_ID_DTS:
			prefix.append(TOOL_NAME_DTS) ;
			break;
		} //ends switch 
		prefix.append("***/");
		return prefix.toString() ;
	}//end function


	public static final String SCRIPT_ROOT_PATH = "/script/root/" ;
	public static final String DM_SVC_CONF = "dm_svc.conf" ;
	public static final String FILES_DATA = "files.data" ;
	public static final String SYSDBCA_NAME = "SYSDBCA";
	public static final String SYSDBCA_PWD = "SYSDBCA";

	/**
	 * Has no body; calling it still triggers this class's static initialization if that has not
	 * yet run.
	 */
	public static void DUMMY() {
	}

	/**
	 *
	 * @return EL7系统systemd服务启动文件的路径
	 */
	public static String getEL7SystemdPath() {
		// Prefers /usr/lib/systemd/system when it is an existing directory; otherwise it returns
		// /lib/systemd/system without checking that path.
		String systemdPath = "/usr/lib/systemd/system";
		File file = new File(systemdPath);

		if (file.exists() && file.isDirectory()) {
			return systemdPath;
		}

		return "/lib/systemd/system";
	}

	/**
	 *
	 * @return 是否为EL7系统
	 */
	private static boolean isEL7() {
                // Checked only when SystemUtil.getOS() returns 2. EL7_SYSTEMD_PATH is initialized
                // earlier in textual order and EL7_SYSTEMD_PATH_ETC is a compile-time constant, so
                // both hold their values when the static initializer calls this. Both must be
                // existing directories.
                if ( SystemUtil.getOS() == 2 ) {
            		boolean flag = new File(EL7_SYSTEMD_PATH).exists() && new File(EL7_SYSTEMD_PATH).isDirectory() &&
            					   new File(EL7_SYSTEMD_PATH_ETC).exists() && new File(EL7_SYSTEMD_PATH_ETC).isDirectory();
            		int returnCode = -1;
            		try{
            			// Starts a child process and blocks until it exits. A missing command or
            			// an interruption throws, which leaves returnCode at -1 and yields false.
            			Process process = Runtime.getRuntime().exec("systemctl --version");
            			returnCode = process.waitFor();
            		}catch (Throwable e){
            		}

            		if (flag && returnCode == 0) {
            			return true;
            		}
                }
		return false;
	}
	
	/**
     * 获取工具数据路径
     */
    public static String getToolDataDirPath() {
    	
    	// After the first computation, every later call returns the same cached path.
    	if ( StringUtil.isNotEmpty(TOOL_DATAS_DIR_PATH) )
    		return TOOL_DATAS_DIR_PATH;
    	
    	try {
    		// The workspace property holds a URI such as file:/home/u/workspace/, which is
    		// converted to a local path. A missing property, or a URI that File cannot accept,
    		// throws and lands in the fallback.
    		String toolDataDirPath = System.getProperty( Globals.OSGI_INSTANCE_AREA ) ;
    		TOOL_DATAS_DIR_PATH =  (new File( new URI(toolDataDirPath) )).getAbsolutePath() ;
    	}catch(Throwable t) {
    		// Fallback: a blank app.name becomes "temp", and home comes from DM_HOME, then the
    		// DM_HOME property, then the user.dir parent. For example, user.dir /opt/app/tool with
    		// no app.name gives /opt/app/tool/workspace/temp_data/temp.
    		String appName = StringUtil.trimToEmpty(System.getProperty("app.name"));
			if ( StringUtil.isEmpty( appName) )
				appName = "temp";
			String home = DM_HOME;
			if ( home == null )
				home = System.getProperty(SYSTEM_PROPERTY_DM_HOME);
			if ( home == null )
				home = new File(System.getProperty(SYSTEM_PROPERTY_USER_DIR)).getParent();
			File file = new File(home , "tool" + SystemUtil.FILE_SEPARATOR + "workspace" + SystemUtil.FILE_SEPARATOR + "temp_data" +  SystemUtil.FILE_SEPARATOR + appName ) ;
			 
			TOOL_DATAS_DIR_PATH = file.getAbsolutePath() ;
    	}
    	
    	return TOOL_DATAS_DIR_PATH;
    }
}
