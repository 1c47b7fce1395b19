package com.norrolix.tool.util;

import com.norrolix.common.osservice.os.OsServiceConstant;
import com.norrolix.common.util.FileUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.constant.ServiceConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Helpers for the server's Linux services: runs OS commands (systemctl, a service script's
 * status), reads the KEY=VALUE settings of the service scripts in DM_HOME/bin and the init.d
 * directory, picks the service scripts out of a file list and gives the rc start/kill levels
 * that the install and uninstall scripts use.
 */
public class LinuxServiceUtil {

	/** Marker that the service script writers put in the head comment of every service script. */
	private static final String SERVICE_SCRIPT_MARKER = "# service name";

	/** Longest wait for a command, in seconds; a command still running then is killed. */
	private static final int COMMAND_TIMEOUT = 60;

	/** Service names that carry no instance part. */
	private static final String[] SINGLE_SERVICE_NAMES = { "DmAuditMonitorService", "DmJobMonitorService",
			"DmInstanceMonitorService", "DmAPService" };

	/** Name prefixes of the services that are installed once per instance or group. */
	private static final String[] SERVICE_NAME_PREFIXES = { "DmService", "DmWatchService", "DmWatchMonitorService",
			"DmRWWatchService", "DmWatcherService", "DmMonitorService", "DmCSSService", "DmCSSMonitorService",
			"DmASMSvrService", "DmASMSvrmService", "DmGroupMonitorService", "DmDCSService", "DmDRSService",
			"DmDRASService", "DmDSSService" };

	/**
	 * Sets rwxr-xr-x on the file; where the file system has no POSIX modes, makes it readable and
	 * executable by all and writable by the owner.
	 */
	public static void chmod755ToFile(File file) throws IOException {
		try {
			// Throws UnsupportedOperationException on file systems without POSIX attributes; the
			// catch below handles that case.
			Files.setPosixFilePermissions(file.toPath(), PosixFilePermissions.fromString("rwxr-xr-x"));
		} catch (UnsupportedOperationException e) {
			// With false the read and execute rights apply to everybody; the write right below is
			// set for the owner only.
			file.setReadable(true, false);
			file.setExecutable(true, false);
			file.setWritable(true, true);
		}
	}

	/**
	 * Runs the command and returns its output lines, standard error mixed in as a terminal shows
	 * it. Empty when the command cannot be run.
	 */
	public static List<String> getCommandOutStrList(String[] command) {
		return runCommand(command, true);
	}

	/**
	 * Runs the command and returns its standard output as text, "" when it cannot be run.
	 */
	public static String getCommandOutText(String[] command) {
		StringBuilder sb = new StringBuilder();
		for (String line : runCommand(command, false)) {
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(line);
		}
		return sb.toString();
	}

	/**
	 * Runs a command with its output sent to a temporary file, so a process that keeps running
	 * cannot block the reader; it is killed after COMMAND_TIMEOUT seconds.
	 */
	private static List<String> runCommand(String[] command, boolean withError) {
		List<String> lines = new ArrayList<String>();
		File outFile = null;
		try {
			outFile = File.createTempFile("linux_service_cmd", ".out");
			ProcessBuilder builder = new ProcessBuilder(command);
			// Input comes from /dev/null, so a command that reads standard input gets end of input
			// at once instead of waiting out the timeout.
			builder.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
			builder.redirectOutput(outFile);
			if (withError) {
				builder.redirectErrorStream(true);
			} else {
				// Without withError the error text is dropped, so only standard output comes back.
				builder.redirectError(ProcessBuilder.Redirect.DISCARD);
			}
			Process process = builder.start();
			// A command still running after the wait is killed; what it wrote to the file so far
			// is still read below.
			if (!process.waitFor(COMMAND_TIMEOUT, TimeUnit.SECONDS)) {
				process.destroyForcibly();
			}
			// Read in the platform default charset.
			lines.addAll(Files.readAllLines(outFile.toPath(), Charset.defaultCharset()));
		} catch (IOException e) {
			// A failed start or read gives an empty list, never part of the output.
			lines.clear();
		} catch (InterruptedException e) {
			// The interrupt flag is restored and the list returned is empty.
			Thread.currentThread().interrupt();
		} finally {
			if (outFile != null) {
				// The temporary file is removed in every case: success, timeout, failure or
				// interrupt.
				outFile.delete();
			}
		}
		return lines;
	}

	/**
	 * Returns {kill level, start level} of the rc links for a service type (the ServiceTypeUtil
	 * codes; any other value, e.g. -100, gives the default), as written on Linux.
	 */
	public static String[] getDefaultKAndSLevel(int serviceType) {
		// 2 is the OS code whose levels are written with two digits.
		return getDefaultKAndSLevel(serviceType, 2);
	}

	/**
	 * Returns {kill level, start level} of the rc links for a service type on an OS (the
	 * SystemUtil.getOS codes). The cluster services start before the database services and stop
	 * after them, so the kill level is 100 minus the start level. HP-UX (5) uses three digits.
	 */
	public static String[] getDefaultKAndSLevel(int serviceType, int osType) {
		int start;
		switch (serviceType) {
		case ServiceConstant.DM_SVC_TYPE_CSS:
			start = 60;
			break;
		case ServiceConstant.DM_SVC_TYPE_ASMSVR:
			start = 65;
			break;
		case ServiceConstant.DM_SVC_TYPE_DSS:
			start = 70;
			break;
		case ServiceConstant.DM_SVC_TYPE_DCS:
			start = 72;
			break;
		case ServiceConstant.DM_SVC_TYPE_DRS:
		case ServiceConstant.DM_SVC_TYPE_DRAS:
			start = 75;
			break;
		default:
			start = 80;
			break;
		}
		if (osType == 5) {
			// Three digits: CSS (start 60) gives {"400", "600"}, the default (80) gives {"200",
			// "800"}.
			return new String[] { String.format("%03d", 1000 - start * 10), String.format("%03d", start * 10) };
		}
		// Two digits: CSS (start 60) gives {"40", "60"}, DRS/DRAS (75) give {"25", "75"}, the
		// default gives {"20", "80"}.
		return new String[] { String.format("%02d", 100 - start), String.format("%02d", start) };
	}

	/**
	 * Keeps the service scripts of a file list: regular files without an extension whose head
	 * comment carries the service marker. A name seen twice keeps its first file, so a script in
	 * DM_HOME/bin wins over its init.d copy.
	 */
	public static List<File> getFilterServiceFileList(List<File> fileList) {
		List<File> serviceFileList = new ArrayList<File>();
		Set<String> names = new HashSet<String>();
		for (File file : fileList) {
			String name = file.getName();
			// Directories, names with a dot (e.g. a .sh or .bak file) and names already taken are
			// skipped without reading the file.
			if (!file.isFile() || name.indexOf('.') != -1 || names.contains(name)) {
				continue;
			}
			if (isServiceScript(file)) {
				// A name is taken only once a script is recognised, so a later file of the same
				// name is still checked if the first one was not a script.
				names.add(name);
				serviceFileList.add(file);
			}
		}
		return serviceFileList;
	}

	/** True when one of the first 20 lines of the file holds the service marker. */
	private static boolean isServiceScript(File file) {
		byte[] head = new byte[4096];
		int len = 0;
		try (InputStream in = new FileInputStream(file)) {
			int n;
			// read may return fewer bytes than asked, so reading goes on until the buffer is full
			// or the file ends.
			while (len < head.length && (n = in.read(head, len, head.length - len)) != -1) {
				len += n;
			}
		} catch (IOException e) {
			return false;
		}
		// ISO-8859-1 maps every byte to a char, so any file decodes without error and the ASCII
		// marker still matches.
		String[] lines = new String(head, 0, len, StandardCharsets.ISO_8859_1).split("\n");
		for (int i = 0; i < lines.length && i < 20; i++) {
			if (lines[i].contains(SERVICE_SCRIPT_MARKER)) {
				return true;
			}
		}
		return false;
	}

	/** True when the name is the name of a server service (DmServiceX, DmAPService, ...). */
	public static boolean isDmService(String serviceName) {
		if (serviceName == null) {
			return false;
		}
		for (String name : SINGLE_SERVICE_NAMES) {
			if (serviceName.equals(name)) {
				return true;
			}
		}
		for (String prefix : SERVICE_NAME_PREFIXES) {
			// A bare prefix is not a service name: "DmService" is refused, "DmServiceX" accepted.
			if (serviceName.startsWith(prefix) && serviceName.length() > prefix.length()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the description of a service from the description list file (lines of
	 * serviceName=description), "" when the file or the line is missing.
	 */
	public static String getServiceDesc(String descFilePath, String serviceName) {
		// The description comes back with its quotes and backslash escapes removed.
		return removeTransferStrForLinuxShell(getValueForServiceFile(descFilePath, serviceName), true);
	}

	/**
	 * Returns the path of the service's script: the one in DM_HOME/bin if it exists, else the one
	 * in the init.d directory (which need not exist).
	 */
	public static String getServiceFilePath(String serviceName) {
		File binFile = new File(Globals.DM_HOME + "/bin/" + serviceName);
		if (binFile.exists()) {
			return binFile.getPath();
		}
		return OsServiceConstant.LINUX_INITD_SERVICE_DIR + "/" + serviceName;
	}

	/**
	 * Returns the raw value of the first KEY=VALUE line of a script file (quotes kept), "" when
	 * the file cannot be read or has no such line.
	 */
	public static String getValueForServiceFile(String serviceFilePath, String key) {
		File file = new File(serviceFilePath);
		// A missing path or a directory gives "" without an attempt to read.
		if (!file.isFile()) {
			return "";
		}
		try {
			// Each file is read in the encoding detected for it.
			return getValueForServiceFile(FileUtil.readLines(file, FileUtil.getFileEncode(file)), key);
		} catch (IOException e) {
			return "";
		}
	}

	/**
	 * Returns the raw value of the first KEY=VALUE line (quotes kept), "" when there is none.
	 * Comment lines are skipped.
	 */
	public static String getValueForServiceFile(List<String> fileLines, String key) {
		for (String line : fileLines) {
			line = line.trim();
			int index = line.indexOf('=');
			// index <= 0 skips lines without '=' and lines starting with '=' (an empty key); a
			// comment line is skipped even if it holds '='.
			if (line.startsWith("#") || index <= 0) {
				continue;
			}
			// The key must match exactly, case included, after trimming; the first match wins,
			// e.g. "  PORT = '5236' " with key PORT gives "'5236'".
			if (line.substring(0, index).trim().equals(key)) {
				return line.substring(index + 1).trim();
			}
		}
		return "";
	}

	/**
	 * Undoes the shell quoting of a script value: removes the backslash before an escaped
	 * character, and with removeQuotes also the surrounding double or single quotes (nothing is
	 * unescaped inside single quotes). Null gives "".
	 */
	public static String removeTransferStrForLinuxShell(String str, boolean removeQuotes) {
		if (str == null) {
			return "";
		}
		String value = str.trim();
		if (removeQuotes && value.length() >= 2) {
			char first = value.charAt(0);
			// Single-quoted text comes back as it is inside, backslashes included: 'a\b' gives
			// a\b.
			if (first == '\'' && value.charAt(value.length() - 1) == '\'') {
				return value.substring(1, value.length() - 1);
			}
			if (first == '"' && value.charAt(value.length() - 1) == '"') {
				// After the double quotes are removed the escapes are still undone: "a\"b" gives
				// a"b.
				value = value.substring(1, value.length() - 1);
			}
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// A backslash drops and the next char is kept as it is, so a\\b gives a\b; a lone
			// backslash at the end stays.
			if (c == '\\' && i + 1 < value.length()) {
				c = value.charAt(++i);
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
