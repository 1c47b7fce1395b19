/*
 * Shared string keys; each equals its constant name minus _STR, except NO_CONSOLE_FLAG_STR (value
 * NO_CONSOLE) and DDFS_FLAG_FOR_DMSERVER_STR (value DDFS_FLAG), so match keys by value, not by
 * constant name.
 */
package com.norrolix.tool.constant;

public class ParamKeyConstant {
	
	public static final String INI_PATH_STR = "INI_PATH";
	public static final String DCR_INI_PATH_STR = "DCR_INI_PATH";
	public static final String DMAP_INI_PATH_STR = "DMAP_INI_PATH";
	public static final String DCS_SERVER_STR = "DCS_SERVER";
	public static final String DFS_INI_PATH_STR = "DFS_INI_PATH";
	public static final String MOUNT_FLAG_STR = "MOUNT_FLAG";
	public static final String USER_ID_STR = "USER_ID";
	public static final String SSL_PATH_STR = "SSL_PATH";
	public static final String SSL_PWD_STR = "SSL_PWD";
	public static final String IS_DISABLE_STR = "IS_DISABLE";
	public static final String NO_CONSOLE_FLAG_STR = "NO_CONSOLE";
	public static final String DDFS_FLAG_FOR_DMSERVER_STR = "DDFS_FLAG";
	
}
