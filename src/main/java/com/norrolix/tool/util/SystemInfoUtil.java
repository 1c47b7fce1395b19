/*
 * Reports system memory in K as decimal strings, choosing a probe by the numeric code from
 * SystemUtil.getOS(). Free memory comes from the com.sun.management bean through reflection, or
 * from parsing the output of free -k, svmon -G or vm_stat. Total memory comes from SystemInfoDll,
 * /proc/meminfo, prtconf, a syslog file, sysctl or vm_stat. Each path reads child process output
 * line by line and pulls digit runs out with regular expressions. Most failures and unrecognised
 * output come back as "0" rather than an exception.
 */
package com.norrolix.tool.util;

import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.ReflectUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.install.SystemInfoDll;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取系统内存信息
 */
public class SystemInfoUtil {

	/**********************************获取系统可用内存********************************/
	/**
	 * 获取系统可用内存
	 * @return 单位K
	 */
	public static String getFreePhysicalMemorySize() {
		// Any Throwable in any branch, including a failed Class.forName or a bad cast, turns into
		// "0".
		try {
			if(SystemUtil.getOS() == 1) {
				OperatingSystemMXBean osmxb = ManagementFactory.getOperatingSystemMXBean();
				Class<?> clazz = Class.forName("com.sun.management.OperatingSystemMXBean");
				if(clazz.isInstance(osmxb)) {
					// The method is called by reflection so the code still loads where
					// com.sun.management is absent; the bean reports bytes, so dividing by 1024
					// gives K.
					Long value = (Long)ReflectUtil.executeMethod(osmxb, "getFreePhysicalMemorySize");
					return String.valueOf(value / 1024);
				}
				return "0";
				
			} else if(SystemUtil.getOS() == 2) {
				Process process = Runtime.getRuntime().exec("free -k");//free -k：以kb为单位输出
				// No input is sent to the child, so its stdin is closed at once and it sees end of
				// input.
				process.getOutputStream().close();
				InputStreamReader isr = new InputStreamReader(process.getInputStream());
				BufferedReader br = new BufferedReader(isr);
				
				String str = "";
				boolean hasAvailable = false;
				while((str = br.readLine()) != null) {
					str = StringUtil.trimToEmpty(str);
					// newer free prints "total used free shared buff/cache available"
					if(str.startsWith("total")) {
						// The header line comes before the Mem line, so the flag is set before the
						// values are parsed; any other header leaves it false.
						hasAvailable = str.endsWith("available");
					}
					if(str.startsWith("Mem")) {
						int index = str.indexOf(":");
						if(index == -1) {
							return "0";
						}
						// Drops the "Mem:" label and splits on single spaces; the empty tokens
						// from runs of spaces are filtered out below.
						str = str.substring(index + 1, str.length());
						String[] strArr = str.split(" ");
						List<String> memList = new ArrayList<String>();
						for(String tmpStr : strArr) {
							if(StringUtil.isNotEmpty(tmpStr))
								memList.add(tmpStr);
						}
						// Exactly six value columns are required; any other count, such as a
						// missing column, returns "0".
						if(memList.size() != 6)
							return "0";
						long memSize = 0;
						try {
							// Free is summed from the third, fifth and sixth columns; with "100 20
							// 30 1 40 50" that is 30 + 40 + 50 = 120 K. A parse failure leaves 0.
							// The available column already holds free plus the cache that can be freed.
							memSize = hasAvailable ? Long.valueOf(memList.get(5)) : Long.valueOf(memList.get(2)) + Long.valueOf(memList.get(4)) + Long.valueOf(memList.get(5));
						} catch(Exception e) {
						}
						return String.valueOf(memSize);
					}
				}
				// Reached when the output has no line starting with "Mem".
				return "0";
				
			} else if(SystemUtil.getOS() == 4) {
				// pageSize starts at 4 and is replaced only if a page size row is found below.
				long memValue = 0;
				long pageSize = 4;
				try {
					Process p = Runtime.getRuntime().exec("svmon -G");
					p.getOutputStream().close();
					InputStreamReader isr = new InputStreamReader(p.getInputStream());
					BufferedReader br = new BufferedReader(isr);
					String str = "";
					String lastStr = "";
					while((str = br.readLine()) != null) {
						str = StringUtil.trimToEmpty(str);
						if(str.startsWith("memory")) {
							Pattern numbers = Pattern.compile("[0-9]+"); 
							Matcher matcher = numbers.matcher(str.trim());
							int i = 0;
							while(matcher.find()) {
								String size = matcher.group();
								i++;
								// Only the third digit run on the "memory" line is kept; for
								// "memory 2000 1500 500" memValue becomes 500.
								if(i == 3 && StringUtil.isLong(size)) {
									memValue = Long.valueOf(size);
								}
								
							}
							
						}
						// A row starting with "s" counts only when the line just before it began
						// with "PageSize"; lastStr holds that previous trimmed line.
						if(str.startsWith("s") && lastStr.startsWith("PageSize")) {
							Pattern numbers = Pattern.compile("[0-9]+"); 
							Matcher matcher = numbers.matcher(str.trim());
							int i = 0;
							while(matcher.find()) {
								String size = matcher.group();
								i++;
								if(i == 1 && StringUtil.isLong(size)) {
									pageSize = Long.valueOf(size);
								}
								
							}
						}
						// lastStr must be updated after both checks so the page size test compares
						// against the previous line, not the current one.
						lastStr = str;
					}
					
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// Free pages times page size; 500 pages with the default 4 gives "2000". With no
				// memory line this is "0".
				return String.valueOf(memValue * pageSize);
				
			} else if(SystemUtil.getOS() == 7) {
				return String.valueOf(getMemSizeForMac(false));
			}
			
			// Fallback for OS codes with no branch of their own: the same reflective bean lookup
			// used for code 1.
			OperatingSystemMXBean osmxb = ManagementFactory.getOperatingSystemMXBean();
			Class<?> clazz = Class.forName("com.sun.management.OperatingSystemMXBean");
			if(clazz.isInstance(osmxb)) {
				Long value = (Long)ReflectUtil.executeMethod(osmxb, "getFreePhysicalMemorySize");
				return String.valueOf(value / 1024);
			}
		} catch(Throwable e) {
			return "0";
		}
		
		return "0";
	}

	
	
	/**********************************获取系统物理内存********************************/
	/**
	 * 获取系统物理内存大小
	 * @return 单位K
	 */
	public static String getTotalPhysicalMemorySize() {
		// Unlike the free memory method, this has no catch-all; only IOException is handled in the
		// branches below.
		if(SystemUtil.getOS() == 1) {
			return String.valueOf(SystemInfoDll.get_sys_info() / 1024);
		} else if(SystemUtil.getOS() == 2) {
			try {
				Process p = Runtime.getRuntime().exec("cat /proc/meminfo");
				p.getOutputStream().close();
				InputStreamReader isr = new InputStreamReader(p.getInputStream());
				BufferedReader br = new BufferedReader(isr);
				String str = "";
				while((str = br.readLine()) != null) {
					if(str.trim().startsWith("MemTotal")) {
						Pattern numbers = Pattern.compile("[0-9]+"); 
						Matcher matcher = numbers.matcher(str.trim());
						if(matcher.find()) {
							// The first digit run on the MemTotal line is returned unscaled, since
							// /proc/meminfo already reports kB.
							return matcher.group();
						}
					}
				}
				
			} catch (IOException e) {
				e.printStackTrace();
				return "0";
			}
		} else if(SystemUtil.getOS() == 3) {
			try {
				Process p = Runtime.getRuntime().exec("prtconf -vp");
				p.getOutputStream().close();
				InputStreamReader isr = new InputStreamReader(p.getInputStream());
				BufferedReader br = new BufferedReader(isr);
				String str = "";
				while((str = br.readLine()) != null) {
					if(str.trim().startsWith("Memory")) {
						Pattern numbers = Pattern.compile("[0-9]+"); 
						Matcher matcher = numbers.matcher(str.trim());
						while(matcher.find()) {
							String size = matcher.group();
							if(StringUtil.isNumerical(size)) {
								// The first number on the Memory line is multiplied by 1024, so
								// "Memory size: 8192 Megabytes" gives "8388608".
								long sizeInt = Long.valueOf(size) * 1024;
								return String.valueOf(sizeInt);
							}
						}
						
					}
				}
				
			} catch (IOException e) {
				e.printStackTrace();
				return "0";
			}
			
		} else if(SystemUtil.getOS() == 4) {
			try {
				Process p = Runtime.getRuntime().exec("prtconf");
				p.getOutputStream().close();
				InputStreamReader isr = new InputStreamReader(p.getInputStream());
				BufferedReader br = new BufferedReader(isr);
				String str = "";
				while((str = br.readLine()) != null) {
					if(str.trim().startsWith("Memory")) {
						Pattern numbers = Pattern.compile("[0-9]+"); 
						Matcher matcher = numbers.matcher(str.trim());
						while(matcher.find()) {
							String size = matcher.group();
							if(StringUtil.isNumerical(size)) {
								long sizeInt = Long.valueOf(size) * 1024;
								return String.valueOf(sizeInt);
							}
						}
						
					}
				}
				
			} catch (IOException e) {
				e.printStackTrace();
				return "0";
			}
			
		} else if(SystemUtil.getOS() == 5) {
			List<String> lines = new ArrayList<String>();
			try {
				// If reading fails the list stays empty, the loop does nothing and the method
				// returns "0".
				lines = FileUtil.readLines(new File("/var/adm/syslog/syslog.log"), System.getProperty("sun.jnu.encoding"));
			} catch (IOException e) {
				e.printStackTrace();
			}
			for(String str : lines) {
				if(str.trim().contains("Physical") && str.trim().contains(":")) {
					// Cutting the line at "Physical" keeps digits before it, such as a timestamp,
					// from being taken as the size.
					str = str.substring(str.indexOf("Physical"));
					Pattern numbers = Pattern.compile("[0-9]+"); 
					Matcher matcher = numbers.matcher(str.trim());
					while(matcher.find()) {
						String size = matcher.group();
						if(StringUtil.isNumerical(size)) {
							long sizeInt = Long.valueOf(size);
							// This value is returned without scaling.
							return String.valueOf(sizeInt);
						}
					}
					
				}
			}
			
		} else if(SystemUtil.getOS() == 6) {
			try {
				// 管道需要由 shell 解释执行
				Process p = Runtime.getRuntime().exec(new String[] { "/bin/sh", "-c", "/sbin/sysctl -a | grep hw.usermem" });
				p.getOutputStream().close();
				InputStreamReader isr = new InputStreamReader(p.getInputStream());
				BufferedReader br = new BufferedReader(isr);
				String str = "";
				while((str = br.readLine()) != null) {
					str = StringUtil.trimToEmpty(str);
					if(StringUtil.isEmpty(str)) {
						continue;
					}
					// The setting name contains no digits, so the first digit run on the first
					// non-blank line is the value, which is then divided by 1024.
					Pattern numbers = Pattern.compile("[0-9]+"); 
					Matcher matcher = numbers.matcher(str.trim());
					while(matcher.find()) {
						String size = matcher.group();
						if(StringUtil.isNumerical(size)) {
							long sizeInt = Long.valueOf(size) / 1024;
							return String.valueOf(sizeInt);
						}
					}
					
				}
				
			} catch (IOException e) {
				e.printStackTrace();
				return "0";
			}
		} else if(SystemUtil.getOS() == 7) {
			return String.valueOf(getMemSizeForMac(true));
		}
		
		// Reached for unknown OS codes and when no matching line was found.
		return "0";
	}
	
	/**
	 * Totals page counts from vm_stat into four slots: free, active, inactive and wired down.
	 * Total memory is the sum of all four times 4; free memory is free plus inactive times 4. For
	 * example, 1000 free and 500 inactive pages give 6000. An IOException returns 0, and a line
	 * that appears twice overwrites the earlier count.
	 */
	private static long getMemSizeForMac(boolean isAllMem) {
		long[] memSizeArr = new long[4];
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
    	    Process p = Runtime.getRuntime().exec("vm_stat");
    		p.getOutputStream().close();
    		isr = new InputStreamReader(p.getInputStream());
    	    br = new BufferedReader(isr);
    	    String str = "";
    	    while((str = br.readLine()) != null) {
    	    	str = StringUtil.trimToEmpty(str);
    	    	
    	    	if(str.contains("Pages free")) // Pages free
    	    		memSizeArr[0] = getMemSizeForMacFromLine(str);
    	    	else if(str.contains("Pages active")) // Pages active
    	    		memSizeArr[1] = getMemSizeForMacFromLine(str);
    	    	else if(str.contains("Pages inactive")) // Pages inactive
    	    		memSizeArr[2] = getMemSizeForMacFromLine(str);
    	    	else if(str.contains("Pages wired down")) // Pages wired down:
    	    		memSizeArr[3] = getMemSizeForMacFromLine(str);
    	    }
    	    
    	} catch (IOException e) {
    	    e.printStackTrace();
    	    return 0;
    	} finally {
    		// Both readers are closed whether parsing succeeded or not; errors while closing are
    		// ignored.
    		try {
				if(isr != null)
					isr.close();
				if(br != null)
					br.close();
			} catch (Exception e) {
			}
    	}
		
		if(isAllMem)
			return (memSizeArr[0] + memSizeArr[1] + memSizeArr[2] + memSizeArr[3]) * 4;
		else
			return (memSizeArr[0] + memSizeArr[2]) * 4;
	}

	/**
	 * Takes the text after the first colon and removes a trailing period, so "Pages free: 12345."
	 * yields 12345; a line with no colon or a non-numeric value yields 0.
	 */
	private static long getMemSizeForMacFromLine(String str) {
		int index = str.indexOf(":");
		if(index == -1 )
			return 0;
		str = StringUtil.trimToEmpty(str.substring(index + 1));
		if(str.endsWith(".")) {
			str = StringUtil.trimToEmpty(str.substring(0, str.length() - 1));
		}
		
		if(StringUtil.isLong(str))
			return Long.parseLong(str);
		return 0;
	}
	
	/**
	 * Prints the free memory figure for manual checking.
	 */
	public static void main(String[] args) {
		System.out.println(getFreePhysicalMemorySize());
	}
	
}
