// Stand-in for the maker's common library class com.norrolix.common.osservice.dm.model.process.DmASMSvr (not available here): the members this project calls.
package com.norrolix.common.osservice.dm.model.process;

/**
 * Parameter names of the ASM server service.
 */
public class DmASMSvr {

	/** Path of dmdcr.ini: the registry value name on Windows, the script variable otherwise. */
	public static String getDcrIniPathParamKey(boolean windows) {
		return windows ? "path" : "DCR_INI_PATH";
	}
}
