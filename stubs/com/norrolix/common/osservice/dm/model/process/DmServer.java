// Stand-in for the maker's common library class com.norrolix.common.osservice.dm.model.process.DmServer (not available here): the members this project calls.
package com.norrolix.common.osservice.dm.model.process;

/**
 * Parameter names of the database server service: the registry value names on Windows
 * (windows = true) and the variable names of the Linux service script otherwise.
 */
public class DmServer {

	/** Path of dm.ini. */
	public static String getPathParamKey(boolean windows) {
		return windows ? "path" : "INI_PATH";
	}

	/** Path of dmdcr.ini. */
	public static String getDcrIniPathParamKey(boolean windows) {
		return windows ? "dcr_ini_path" : "DCR_INI_PATH";
	}

	/** DPC mode (BP, SP or MP). */
	public static String getDPCModeParamKey(boolean windows) {
		return windows ? "dpc_mode" : "DPC_MODE";
	}

	/** Start mode, "open" or "mount". */
	public static String getMountParamKey(boolean windows) {
		return windows ? "model" : "START_MODE";
	}

	/** Password of the signing key. */
	public static String getSignkeyPassParamKey(boolean windows) {
		return windows ? "signkey_pass" : "SIGNKEY_PASS";
	}

	/** Password of the encryption key. */
	public static String getEnckeyPassParamKey(boolean windows) {
		return windows ? "enckey_pass" : "ENCKEY_PASS";
	}
}
