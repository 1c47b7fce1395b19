// Stand-in for the maker's common library class com.norrolix.common.osservice.dm.model.process.DmAuditMonitor (not available here): the members this project calls.
package com.norrolix.common.osservice.dm.model.process;

/**
 * Parameter names of the monitor services: the registry value names on Windows (windows = true)
 * and the variable names of the Linux service script otherwise.
 */
public class DmAuditMonitor {

	/** Path of the monitor's ini file. */
	public static String getPathParamKey(boolean windows) {
		return windows ? "path" : "INI_PATH";
	}

	/** User id in the form name/password@ip:port. */
	public static String getUserIDParamKey(boolean windows) {
		return windows ? "userid" : "USER_ID";
	}

	/** Path of the SSL certificate. */
	public static String getSslPathParamKey(boolean windows) {
		return windows ? "sslpath" : "SSL_PATH";
	}

	/** Encoded password of the SSL certificate. */
	public static String getSslPwdParamKey(boolean windows) {
		return windows ? "sslpwd" : "SSL_PWD";
	}
}
