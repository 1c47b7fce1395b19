// Stand-in for the maker's common library class com.norrolix.common.util.RegistryUtil (not available here): the members this project calls.
package com.norrolix.common.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the Windows registry through the system's "reg query" command. Off Windows there is no
 * registry: no sub keys, no values.
 */
public class RegistryUtil {

	/** Names of the direct sub keys of the key (e.g. "HKLM\\SYSTEM\\CurrentControlSet\\Services"). */
	public static List<String> getSubKeys(String key) {
		List<String> subKeys = new ArrayList<String>();
		for (String line : query(key, null)) {
			// sub keys come as full paths; the key itself is left out
			if (line.startsWith("HKEY_")) {
				String name = line.substring(line.lastIndexOf('\\') + 1);
				if (!line.equalsIgnoreCase(expand(key)) && name.length() > 0) {
					subKeys.add(name);
				}
			}
		}
		return subKeys;
	}

	/** Data of one value of the key; null when there is none. */
	public static String getValue(String key, String name) {
		return getValues(query(key, name)).get(name);
	}

	/** Name to data of every value of the key; empty when there is none. */
	public static Map<String, String> getValues(String key) {
		return getValues(query(key, null));
	}

	// value lines read "    name    REG_TYPE    data"
	private static Map<String, String> getValues(List<String> lines) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (String line : lines) {
			if (!line.startsWith("    ")) {
				continue;
			}
			String[] parts = line.trim().split(" {4}", 3);
			if (parts.length >= 2 && parts[1].startsWith("REG_")) {
				values.put(parts[0], parts.length == 3 ? parts[2] : "");
			}
		}
		return values;
	}

	private static String expand(String key) {
		String k = key.trim();
		if (k.startsWith("HKLM\\")) {
			return "HKEY_LOCAL_MACHINE" + k.substring(4);
		} else if (k.startsWith("HKCU\\")) {
			return "HKEY_CURRENT_USER" + k.substring(4);
		}
		return k;
	}

	// output lines of "reg query key [/v name]", none off Windows or on error
	private static List<String> query(String key, String name) {
		List<String> lines = new ArrayList<String>();
		if (!SystemUtil.isWindows() || key == null) {
			return lines;
		}
		List<String> cmd = new ArrayList<String>();
		cmd.add("reg");
		cmd.add("query");
		cmd.add(key);
		if (name != null) {
			cmd.add("/v");
			cmd.add(name);
		}
		try {
			Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
			process.getOutputStream().close();
			try (BufferedReader reader = new BufferedReader(
					new InputStreamReader(process.getInputStream(), SystemUtil.CURRENT_OS_ENCODING))) {
				String line;
				while ((line = reader.readLine()) != null) {
					lines.add(line);
				}
			}
			if (process.waitFor() != 0) {
				lines.clear();
			}
		} catch (Exception e) {
			lines.clear();
		}
		return lines;
	}
}
