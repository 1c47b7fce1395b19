/*
 * Finds the DM JDBC driver jar below an install directory, loads it through a URLClassLoader kept
 * in a static field, then uses that loader to open connections and run batches of update
 * statements. A jar must be loaded, through getMyCL or loadJDBCJar, before getConnection is
 * called, because getConnection resolves the driver class through that shared loader. Load
 * failures are logged and reported as false. Connection failures are rethrown wrapped. SQL
 * failures are logged and end the batch.
 */
package com.norrolix.tool.util;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.Globals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * 动态加载JDBC Java包
 */

public class LoadJDBCUtil {

	private static final Log log = LogFactory.getLog(LoadJDBCUtil.class);
	
	/**
	 * Set only once, by the first load that gets past the file check. Later loads reuse this
	 * loader even when they are given a different jar path.
	 */
	private static ClassLoader myCL;
	
	/**
	 * Loads lazily on the first call. If the jar is missing, this returns null, and the next call
	 * tries again.
	 */
	public static ClassLoader getMyCL(String dmHome) {
		if (myCL == null) {
			loadJDBCJar(dmHome);
		}
		return myCL;
	}

    /**
     * 动态加载JDBC Java包
     * @param dmHome 字符串，达梦安装目录 DM_HOME
     * @return boolean，加载成功返回true，失败为false
     */
    public static boolean loadJDBCJar(String dmHome){
    	// The jar name depends on Globals.DM8: DmJdbcDriver.jar when set, Dm7JdbcDriver.jar
    	// otherwise, under DM_HOME/tool/dropins/com.norrolix/plugins/com.norrolix.jdbc.drivers.
    	String jarFilePath = dmHome + SystemUtil.FILE_SEPARATOR + "tool" 
    		+ SystemUtil.FILE_SEPARATOR + "dropins" + SystemUtil.FILE_SEPARATOR  
    		+ "com.norrolix" + SystemUtil.FILE_SEPARATOR + "plugins" 
    		+ SystemUtil.FILE_SEPARATOR + "com.norrolix.jdbc.drivers" + SystemUtil.FILE_SEPARATOR
    		+ (Globals.DM8 ? "DmJdbcDriver.jar" : "Dm7JdbcDriver.jar");
        return loadJDBCJarFromFile(jarFilePath);
    
    }

	/**
	 * 从指定的JDBC驱动包加载驱动类
	 * @param jarFilePath JDBC驱动包路径
	 * @return 加载成功返回true，失败为false
	 */
	private static boolean loadJDBCJarFromFile(String jarFilePath) {
		File jdbcJarFile =  new File(jarFilePath);
    	// Both checks are needed so that a directory at the jar path is rejected as well as a
    	// missing path. The log message includes the path that was checked.
    	if (!jdbcJarFile.exists() || !jdbcJarFile.isFile()) {
    		log.error(Messages.getMessage("tool.util.load_jdbc_util.jdbc_jar_is_noe_exist", jdbcJarFile.getPath()));
    		return false;
    	}
    	try {			
			if (myCL == null) {
				// The context class loader is the parent, so classes that are not in the jar are
				// resolved through it.
				myCL = new URLClassLoader(new URL[]{jdbcJarFile.toURI().toURL()}, Thread.currentThread().getContextClassLoader());
			}
			// Loading the driver class shows that the jar really contains it. If this throws,
			// false is returned, but myCL stays set to the new loader.
			myCL.loadClass("dm.jdbc.driver.DmDriver");
            return true;
        } catch (Exception e) {
        	log.error(Messages.getMessage("tool.util.load_jdbc_util.failed_to_load_driver"), e);
    	}
		return false;
	}
	
	
    /**
     * 获取数据库连接
     * @param url 连接的jdbcUrl
     * @param user 连接的用户名
     * @param password 连接的密码
     * @return Connection, 数据库连接
     * @throws Exception 
     */
	public static Connection getConnection(String url, String user, String password) throws Exception {
		 // These two properties are handed to Driver.connect. Properties is a Hashtable, so a null
		 // user or password throws NullPointerException here, before the try block.
		 Properties prop = new Properties();
	     prop.put("user", user);
	     prop.put("password", password);
	     Driver dirver = null;
	     try {	        		
	    	 // The class is initialised and then instantiated from myCL. Under the JDBC Driver
	    	 // contract, connect may return null for a URL the driver does not accept.
	    	 dirver = (Driver) Class.forName("dm.jdbc.driver.DmDriver", true, myCL).newInstance();
       		 return dirver.connect(url, prop);
       	 } catch (Exception e) {
       		// Every failure, including a null loader or a refused connection, is wrapped in a
       		// localized message that keeps the cause.
       		throw new Exception(Messages.getMessage("tool.util.load_jdbc_util.failed_to_create_connection"), e);
       	 } 		
	}
	
	/**
	 * 使用指定的connection执行sql语句数组
	 * @param conn
	 * @param sqlStrs
	 */
	public static void execSQL(Connection conn, String[] sqlStrs) {
		// Holds the statement being run, so that the error log names the one that failed. It stays
		// empty if createStatement itself fails.
		String sqlStr = "";
		try {
			Statement stmt = conn.createStatement();
			// Statements run in array order. The first failure stops the loop, and the statements
			// before it have already been executed.
			for (int i = 0; i < sqlStrs.length; i++) {
				sqlStr = sqlStrs[i];
				stmt.executeUpdate(sqlStr);
			}
			stmt.close();
		} catch (SQLException e) {
			log.error(Messages.getMessage("tool.util.load_jdbc_util.failed_to_exec_sql", sqlStr), e);
            return;
		}		
	}
	
    public static void main(String[] args) {

    }

}
