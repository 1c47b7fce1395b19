// Stand-in for the maker's common library class com.norrolix.common.osservice.dm.model.process.DmAP (not available here): the members this project calls.
package com.norrolix.common.osservice.dm.model.process;

/**
 * Parameter names of the assistant plug-in service.
 */
public class DmAP {

	/** Path of dmap.ini: the registry value name on Windows, the script variable otherwise. */
	public static String getDmapIniPathParamKey(boolean windows) {
		return windows ? "dmap_ini_path" : "DMAP_INI_PATH";
	}
}
