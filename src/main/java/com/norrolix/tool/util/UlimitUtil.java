/*
 * Queries shell resource limits one ulimit flag at a time and compares each numeric value with a
 * threshold for that flag. It returns localized warning text for the limits that are too low.
 * getWarningInfo drives getOneWarningInfo, which calls getUlimitValue for each flag. The two flag
 * arrays choose which limits an install check or a dbca check looks at.
 */
package com.norrolix.tool.util;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 执行 ulimit 相关操作
 */
public class UlimitUtil {
	
	public static final String ULIMIT_COMMAND = "ulimit";
	
	public static final String ULIMIT_VALUE_ULIMITED = "unlimited";
	
	public static final String DATA_SEG_SIZE_FLAG = "d";
	
	public static final String FILE_SIZE_FLAG = "f";
	
	public static final String OPEN_FILES_FLAG = "n";
	
	public static final String VIRTUAL_MEMORY_FLAG = "v";
	
	/**
	 * The install check looks only at open files; the dbca check below covers all four flags.
	 */
	public static final String INSTALL_CHECK_FLAG_ARR[] = new String[] {
		OPEN_FILES_FLAG
	};
	
	public static final String DBCA_CHECK_FLAG_ARR[] = new String[] {
		DATA_SEG_SIZE_FLAG, FILE_SIZE_FLAG, OPEN_FILES_FLAG, VIRTUAL_MEMORY_FLAG
	};
		
	/**
	 * Each non-empty warning is followed by a line separator. When at least one warning exists, a
	 * blank line and a general warning message are added. When there are none, the result is an
	 * empty string.
	 */
	public static String getWarningInfo(String flagArr[]) {
		StringBuffer sb = new StringBuffer();
		for (String flag : flagArr) {
			String warningInfo = getOneWarningInfo(flag);
			if (StringUtil.isNotEmpty(warningInfo)) {
				sb.append(warningInfo).append(SystemUtil.LINE_SEPARATOR);
			}
		}
		
		if (sb.length() > 0) {
			sb.append(SystemUtil.LINE_SEPARATOR).append(Messages.getMessage("tool.ulimit_util.warning_info"));
		}
		
		return sb.toString();
	}
	
	public static String getOneWarningInfo(String flag) {
		String valueStr = getUlimitValue(flag);
		// Empty output, "unlimited" and any non-digit text all produce no warning.
		if (StringUtil.isEmpty(valueStr)) {
			return "";
		}
		if (ULIMIT_VALUE_ULIMITED.equals(valueStr)) {
			return "";
		}
		if (!StringUtil.isDigit(valueStr)) {
			return "";
		}
		
		long value = Long.valueOf(valueStr);
		if (flag.equals(DATA_SEG_SIZE_FLAG)) {
			// For example, a reported value of 524288 is below the threshold and produces the data
			// segment warning.
			if (value < 1048576) { // = 1024M
				return Messages.getMessage("tool.ulimit_util.data_seg_size", value);
			}
		} else if (flag.equals(FILE_SIZE_FLAG)) {
			// No threshold applies here: any finite file size limit that reaches this point
			// produces a warning.
			return Messages.getMessage("tool.ulimit_util.file_size", value);
		} else if (flag.equals(OPEN_FILES_FLAG)) {
			// For example, a limit of 1024 open files warns, and 65536 or more does not.
			if (value < 65536) { // 64*1024
				return Messages.getMessage("tool.ulimit_util.open_files", value);
			}
		} else if (flag.equals(VIRTUAL_MEMORY_FLAG)) {
			if (value < 1048576) { // = 1024M
				return Messages.getMessage("tool.ulimit_util.virtual_memory", value);
			}
		}
		
		return "";
	}
	
	public static String getUlimitValue(String flag) {
		try {
			// ulimit is a shell builtin, so it has to run through a shell with -c. The OS code
			// returned by SystemUtil.getOS() chooses between bash and sh.
			String cmd = SystemUtil.getOS() == 2 ? "/bin/bash" : "/bin/sh";
			Process process = Runtime.getRuntime().exec(new String[] {cmd, "-c", "ulimit -" + flag});
			InputStreamReader isr = new InputStreamReader(process.getInputStream());
			BufferedReader br = new BufferedReader(isr);
			String str = "";
			// Only the first non-empty output line is used, trimmed. If there is no output or an
			// IOException occurs, the result is an empty string.
			while ((str = br.readLine()) != null) {
				if (StringUtil.isNotEmpty(str)) {
					return StringUtil.trimToEmpty(str);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return "";
	}
	
	public static void main(String[] args) {
		try {
			// Prints every limit reported by sh, for checking by hand.
			Process process = Runtime.getRuntime().exec(new String[] {"sh", "-c", "ulimit -a"});
			InputStreamReader isr = new InputStreamReader(process.getInputStream());
			BufferedReader br = new BufferedReader(isr);
			String str = "";
			while ((str = br.readLine()) != null) {
				System.out.println(str);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		
	}

}
