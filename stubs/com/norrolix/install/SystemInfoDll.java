// Stand-in for the maker's native library wrapper com.norrolix.install.SystemInfoDll (not available here): the members this project calls.
package com.norrolix.install;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * System information of this machine, computed in Java instead of the native library.
 */
public class SystemInfoDll {

	/**
	 * The physical memory of this machine in bytes (the caller divides by 1024 for K), capped at
	 * Integer.MAX_VALUE as the int can't hold more; 0 when it can't be read.
	 */
	public static int get_sys_info() {
		long bytes = readMemTotal();
		if (bytes <= 0) {
			bytes = readFromBean();
		}
		if (bytes <= 0) {
			return 0;
		}
		return (int) Math.min(bytes, Integer.MAX_VALUE);
	}

	/** MemTotal of /proc/meminfo (given in kB), in bytes; 0 when there is none. */
	private static long readMemTotal() {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/meminfo"));
			Pattern pattern = Pattern.compile("^MemTotal:\\s*(\\d+)\\s*kB", Pattern.CASE_INSENSITIVE);
			String line;
			while ((line = reader.readLine()) != null) {
				Matcher matcher = pattern.matcher(line.trim());
				if (matcher.find()) {
					return Long.parseLong(matcher.group(1)) * 1024L;
				}
			}
		} catch (IOException e) {
			// no /proc on this system
		} catch (NumberFormatException e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return 0;
	}

	/** The JVM's view of the physical memory, in bytes; 0 when the JVM doesn't tell it. */
	private static long readFromBean() {
		try {
			Class<?> beanClass = Class.forName("com.sun.management.OperatingSystemMXBean");
			Object bean = ManagementFactory.getOperatingSystemMXBean();
			if (beanClass.isInstance(bean)) {
				return ((Number) beanClass.getMethod("getTotalPhysicalMemorySize").invoke(bean)).longValue();
			}
		} catch (Exception e) {
			// not a HotSpot-like JVM
		}
		return 0;
	}
}
