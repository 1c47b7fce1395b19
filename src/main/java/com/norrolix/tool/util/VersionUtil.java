/*
 * Reads key=value version data from two places: a VERSION entry inside uninstall/lib/server.zip
 * under the install home, and a VERSION resource on the class path under com/norrolix/tool/. Each
 * source fills its own static map the first time a getter needs it, and keeps only the keys in its
 * name array. The getters then format these values into display strings, such as the short show
 * version or a version with its build date. A map that is still empty after a read is read again
 * on the next call.
 */
package com.norrolix.tool.util;

import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class VersionUtil {
	
	private static final Log log = LogFactory.getLog(VersionUtil.class);
	
	//VERISON文件名
	public static final String VERSION = "VERSION";
	
	//VERSION文件名
	public static final String VERSION_PROPERTIES = "VERSION";
	
	public static final String FILE_VERISON_STR = "file_version";
	public static final String SHOW_VERSION_STR = "show_version";

	//get version from server.zip
	private static final String VERSION_NAMES_FROM_SERVER_ZIP[] = new String[] {
		FILE_VERISON_STR,
		SHOW_VERSION_STR,
	};
	/**
	 * Holds only keys listed in VERSION_NAMES_FROM_SERVER_ZIP. A later line with the same key
	 * overwrites an earlier one.
	 */
	private static Map<String, String> VERSION_VALUES_MAP_FROM_SERVER_ZIP = new HashMap<String, String>();

	/**
	 * Both keys are always written, even when missing. For example, a map holding only
	 * show_version=V8 gives "file_version=" and "show_version=V8" on separate lines.
	 */
	public static String getVersionFileContentFromServerZip() {
		getVersionValuesMapFromServerZip();
		
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < VERSION_NAMES_FROM_SERVER_ZIP.length; i ++) {
			String key = VERSION_NAMES_FROM_SERVER_ZIP[i];
			String value = StringUtil.trimToEmpty(VERSION_VALUES_MAP_FROM_SERVER_ZIP.get(key));
			
			sb.append(key).append("=").append(value).append(SystemUtil.LINE_SEPARATOR);
		}
		
		return sb.toString();
	}
	
	/**
	 * 获取show_version
	 * @return
	 */
	public static String getShowVersion() {
		getVersionValuesMapFromServerZip();
		String value = StringUtil.trimToEmpty(VERSION_VALUES_MAP_FROM_SERVER_ZIP.get("show_version"));
		
		//未获得版本时默认为V8
		if(StringUtil.isEmpty(value)){
			value = "V8";
		}
		
		//版本较长时只取第2到第4个字符
		if(!value.equals("V8") && StringUtil.isNotEmpty(value) && value.length() > 4){
			value = value.substring(1, 4);
		}
		return value;
	}
	
	private static void getVersionValuesMapFromServerZip() {
		if (VERSION_VALUES_MAP_FROM_SERVER_ZIP.size() > 0) {
			return;
		}
		
		// The source.dir property takes precedence over DM_HOME. If both are blank, the method
		// returns and the map stays empty.
		String homePath = StringUtil.trimToEmpty(System.getProperty("source.dir"));
		if (StringUtil.isEmpty(homePath)) {
			homePath = StringUtil.trimToEmpty(System.getProperty("DM_HOME"));
			if (StringUtil.isEmpty(homePath)) {
				return;
			}
		}
		
		String serverZip = homePath + SystemUtil.FILE_SEPARATOR + "uninstall"
			+ SystemUtil.FILE_SEPARATOR + "lib" + SystemUtil.FILE_SEPARATOR + "server.zip";
		File serverZipFile = new File(serverZip);
		if (!serverZipFile.exists()) {
			return;
		}
		
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(serverZipFile);
			for (Enumeration<? extends ZipEntry> zipEntries = zipFile.entries(); zipEntries.hasMoreElements();) {
				ZipEntry entry = zipEntries.nextElement();
				String zipEntryName = entry.getName();
				if (entry.isDirectory()) {
					continue;
				}
				
				// Only an entry named exactly VERSION at the top of the archive matches; an entry
				// such as "x/VERSION" is ignored.
				if (zipEntryName.equals(VERSION)) {
					List<String> strList = FileUtil.readLines(zipFile.getInputStream(entry), "UTF-8");
					for (int i=0; i<strList.size(); i++) {
						String str = StringUtil.trimToEmpty(strList.get(i));
						if (StringUtil.isEmpty(str) || str.startsWith("#")) {
							continue;
						}
						
						// The line is split at the first '=', so a value may itself contain '='.
						// Lines without '=' are skipped.
						int index = str.indexOf('=');
						if (index == -1) {
							continue;
						}
						String key = StringUtil.trimToEmpty(str.substring(0, index));
						String value = StringUtil.trimToEmpty(str.substring(index+1));
						
						for (int j=0; j<VERSION_NAMES_FROM_SERVER_ZIP.length; j++) {
							if (VERSION_NAMES_FROM_SERVER_ZIP[j].equals(key)) {
								VERSION_VALUES_MAP_FROM_SERVER_ZIP.put(key, value);
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Keys stored before the failure stay in the map. Because the map is then non-empty,
			// it is not read again.
			log.error("Failed to get version!", e);
		} finally {
			// The zip is closed whether or not the read succeeded, and any error while closing is
			// ignored.
			try {
				if (zipFile != null) {
					zipFile.close();
				}
			} catch (IOException e) {
				//ignore any exception
			}
		}
	}
	
	//get version from com.norrolix.tool project
	public static final String CLIENT_VERSION_STR = "client_version";
	public static final String C_VERSION_STR = "c_version";
	public static final String BUILD_DATE_STR = "build_date";
    public static final String SERVER_VERSION_STR = "server_version";
    
	/**
	 * Cache for the VERSION resource bundled with com.norrolix.tool; like the server.zip cache it
	 * stays empty and is re-read when nothing matching is found.
	 */
	private static Map<String, String> VERSION_VALUES_MAP_FROM_BASE_PROJECT = new HashMap<String, String>();
	/**
	 * Only these keys are stored from the class-path VERSION resource.
	 */
	private static final String VERSION_NAMES_FROM_BASE_PROJECT[] = new String[] {
		SERVER_VERSION_STR,
		BUILD_DATE_STR,
		C_VERSION_STR,
		CLIENT_VERSION_STR,
	};
	
	public static String getShowFullVersion() {
		getVersionValuesMapFromBaseProject();
		
		String buildDate = StringUtil.trimToEmpty(VERSION_VALUES_MAP_FROM_BASE_PROJECT.get(BUILD_DATE_STR));
		// The show version comes from server.zip and the build date comes from the class-path
		// resource. For example, "V8" with no build_date gives "V8 (Build )".
		return getShowVersion() + " (Build " + buildDate + ")";
	}

	public static String getServerVersion() {
		getVersionValuesMapFromBaseProject();

		// The value is upper-cased and given a V prefix when it lacks one. For example, "8.1.2"
		// becomes "V8.1.2", and a missing key yields just "V".
		String serverVersion = StringUtil.trimToEmpty(VERSION_VALUES_MAP_FROM_BASE_PROJECT.get(SERVER_VERSION_STR)).toUpperCase();
		if (!serverVersion.startsWith("V")) {
			serverVersion = "V" + serverVersion;
		}
		
		return serverVersion;
	}

	public static String getCVersion() {
		getVersionValuesMapFromBaseProject();

		return StringUtil.trimToEmpty(VERSION_VALUES_MAP_FROM_BASE_PROJECT.get(C_VERSION_STR));
	}

	public static String getClientVersion() {
		getVersionValuesMapFromBaseProject();

		return StringUtil.trimToEmpty(VERSION_VALUES_MAP_FROM_BASE_PROJECT.get(CLIENT_VERSION_STR));
	}

	public static String getBuildDate() {
		getVersionValuesMapFromBaseProject();

		return StringUtil.trimToEmpty(VERSION_VALUES_MAP_FROM_BASE_PROJECT.get(BUILD_DATE_STR));
	}
	
	private static void getVersionValuesMapFromBaseProject() {
		if (VERSION_VALUES_MAP_FROM_BASE_PROJECT.size() > 0) {
			return;
		}
		
		BufferedReader br = null;
		try {
			// The resource path is resolved from the root of the class loader.
			InputStream inputStream = VersionUtil.class.getClassLoader().getResourceAsStream("com/norrolix/tool/" + VERSION_PROPERTIES);
			if (inputStream != null) {
				// Decoded with the current OS encoding, whereas the server.zip entry is read as
				// UTF-8.
				br = new BufferedReader(new InputStreamReader(inputStream, SystemUtil.CURRENT_OS_ENCODING));
				String str = "";
				while ((str = br.readLine()) != null) {
					str = StringUtil.trimToEmpty(str);
					if (StringUtil.isEmpty(str) || str.startsWith("#")) {
						continue;
					}
					
					int index = str.indexOf('=');
					if (index == -1) {
						continue;
					}
					String key = StringUtil.trimToEmpty(str.substring(0, index));
					String value = StringUtil.trimToEmpty(str.substring(index+1));
					
					for (int i=0; i<VERSION_NAMES_FROM_BASE_PROJECT.length; i++) {
						if (VERSION_NAMES_FROM_BASE_PROJECT[i].equals(key)) {
							VERSION_VALUES_MAP_FROM_BASE_PROJECT.put(key, value);
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			log.error("Failed to get version!", e);
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					// ignore any exception
				}
			}
		}
	}
	
	/**
	 * Prints the single value named by the first argument. A missing or unknown argument prints
	 * nothing.
	 */
	public static void main(String[] args) {
		if (args.length > 0) {
			if (StringUtil.equals(StringUtil.trimToEmpty(args[0]), C_VERSION_STR)) {
				getVersionValuesMapFromBaseProject();
				System.out.println(getCVersion());
			} else if (StringUtil.equals(StringUtil.trimToEmpty(args[0]), SERVER_VERSION_STR)) {
				getVersionValuesMapFromBaseProject();
				System.out.println(getServerVersion());
			} else if (StringUtil.equals(StringUtil.trimToEmpty(args[0]), CLIENT_VERSION_STR)) {
				getVersionValuesMapFromBaseProject();
				System.out.println(getClientVersion());
			} else if (StringUtil.equals(StringUtil.trimToEmpty(args[0]), BUILD_DATE_STR)) {
				getVersionValuesMapFromBaseProject();
				System.out.println(getBuildDate());
			}
		}
	}
}
