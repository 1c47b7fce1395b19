// Stand-in for the maker's common library class com.norrolix.common.osservice.os.OsServiceUtil (not available here): the members this project calls.
package com.norrolix.common.osservice.os;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Asks the OS service manager about one service: "sc" on Windows, systemctl elsewhere.
 * States: 1 running, 2 stopped, 3 paused, -1 unknown. Start types: 1 auto, 2 manual,
 * 3 disabled, -1 unknown.
 */
public class OsServiceUtil {

	private static final boolean WINDOWS = System.getProperty("os.name", "").toLowerCase().startsWith("windows");

	/** Returns the state of the service, -1 when the service manager cannot tell. */
	public static int getOsServiceStatus(String serviceName) {
		if (WINDOWS) {
			// "STATE : 4  RUNNING"
			String state = valueAfter(run("sc", "query", serviceName), "STATE");
			if (state.contains("RUNNING")) {
				return 1;
			} else if (state.contains("STOPPED")) {
				return 2;
			} else if (state.contains("PAUSED")) {
				return 3;
			}
			return -1;
		}
		List<String> lines = run("systemctl", "is-active", serviceName + ".service");
		String text = lines.isEmpty() ? "" : lines.get(0).trim();
		if (text.equals("active")) {
			return 1;
		} else if (text.equals("inactive") || text.equals("failed")) {
			return 2;
		}
		return -1;
	}

	/** Returns the start type of the service, -1 when the service manager cannot tell. */
	public static int getOsServiceStartType(String serviceName) {
		if (WINDOWS) {
			// "START_TYPE : 2   AUTO_START"
			String type = valueAfter(run("sc", "qc", serviceName), "START_TYPE");
			if (type.contains("AUTO_START")) {
				return 1;
			} else if (type.contains("DEMAND_START")) {
				return 2;
			} else if (type.contains("DISABLED")) {
				return 3;
			}
			return -1;
		}
		List<String> lines = run("systemctl", "is-enabled", serviceName + ".service");
		String text = lines.isEmpty() ? "" : lines.get(0).trim();
		if (text.equals("enabled")) {
			return 1;
		} else if (text.equals("disabled")) {
			return 2;
		} else if (text.startsWith("masked")) {
			return 3;
		}
		return -1;
	}

	/** Returns the text after the ':' of the first line whose key is the given one, or "". */
	private static String valueAfter(List<String> lines, String key) {
		for (String line : lines) {
			int index = line.indexOf(':');
			if (index != -1 && line.substring(0, index).trim().equals(key)) {
				return line.substring(index + 1).trim();
			}
		}
		return "";
	}

	/** Runs a command and returns its standard output lines; empty when it cannot run. */
	private static List<String> run(String... command) {
		List<String> lines = new ArrayList<String>();
		try {
			ProcessBuilder builder = new ProcessBuilder(command);
			builder.redirectError(ProcessBuilder.Redirect.DISCARD);
			Process process = builder.start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				String line;
				while ((line = reader.readLine()) != null) {
					lines.add(line);
				}
			}
			if (!process.waitFor(30, TimeUnit.SECONDS)) {
				process.destroyForcibly();
			}
		} catch (IOException e) {
			lines.clear();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return lines;
	}
}
