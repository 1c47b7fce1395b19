// Stand-in for the maker's common library class com.norrolix.common.util.SystemUtil (not available here): the members this project calls.
package com.norrolix.common.util;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * Facts about the running system: OS type code, separators, OS encoding, user, locale and
 * network broadcast addresses.
 * <p>
 * OS type codes, as the callers use them: 1 Windows, 2 Linux, 3 Solaris, 4 AIX, 5 HP-UX,
 * 6 FreeBSD, 7 Mac OS X; 0 for any other system.
 */
public class SystemUtil {

	public static final String LINE_SEPARATOR = System.lineSeparator();

	public static final String FILE_SEPARATOR = File.separator;

	public static final String PATH_SEPARATOR = File.pathSeparator;

	/** Charset of the OS (file names, command output), not the JVM's file.encoding. */
	public static final String CURRENT_OS_ENCODING = System.getProperty("sun.jnu.encoding",
			Charset.defaultCharset().name());

	public static final int CURRENT_OS = getOS();

	private static volatile Locale defaultLocale = Locale.getDefault();

	/** OS type code of this machine, from os.name. */
	public static int getOS() {
		String name = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);
		if (name.startsWith("windows")) {
			return 1;
		} else if (name.startsWith("linux")) {
			return 2;
		} else if (name.startsWith("sunos") || name.startsWith("solaris")) {
			return 3;
		} else if (name.startsWith("aix")) {
			return 4;
		} else if (name.startsWith("hp-ux")) {
			return 5;
		} else if (name.startsWith("freebsd")) {
			return 6;
		} else if (name.startsWith("mac")) {
			return 7;
		}
		return 0;
	}

	public static boolean isWindows() {
		return getOS() == 1;
	}

	/** True on a Kylin Linux, as /etc/os-release (or /etc/kylin-release) tells. */
	public static boolean isKylinOS() {
		if (getOS() != 2) {
			return false;
		}
		if (new File("/etc/kylin-release").exists()) {
			return true;
		}
		File osRelease = new File("/etc/os-release");
		try {
			return osRelease.isFile()
					&& new String(Files.readAllBytes(osRelease.toPath()), "UTF-8").toLowerCase(Locale.ENGLISH)
							.contains("kylin");
		} catch (IOException e) {
			return false;
		}
	}

	/** Shell line that starts a script for the given OS type: bash on Linux, sh elsewhere. */
	public static String getShellScriptHead(int osType) {
		return osType == 2 ? "#!/bin/bash" : "#!/bin/sh";
	}

	/** Login name of the user running the tool. */
	public static String getCurrentOSUserName() {
		return System.getProperty("user.name", "");
	}

	/**
	 * Locale the tool should use: the "nl" or "osgi.nl" system property (e.g. "zh_CN") when set,
	 * else the JVM default.
	 */
	public static Locale getExternalLocale() {
		String nl = System.getProperty("nl");
		if (nl == null || nl.trim().length() == 0) {
			nl = System.getProperty("osgi.nl");
		}
		if (nl == null || nl.trim().length() == 0) {
			return Locale.getDefault();
		}
		String[] parts = nl.trim().split("[_-]");
		if (parts.length == 1) {
			return new Locale(parts[0]);
		} else if (parts.length == 2) {
			return new Locale(parts[0], parts[1]);
		}
		return new Locale(parts[0], parts[1], parts[2]);
	}

	public static void setDefaultLocale(Locale locale) {
		if (locale != null) {
			defaultLocale = locale;
		}
	}

	/** True when the tool's locale (set by setDefaultLocale) is Chinese. */
	public static boolean isZH() {
		return isZH(defaultLocale);
	}

	public static boolean isZH(Locale locale) {
		return locale != null && "zh".equals(locale.getLanguage());
	}

	/** Postfix of language-specific file names: "zh" for Chinese, "en" for any other. */
	public static String getLanguagePostfixName(Locale locale) {
		return isZH(locale) ? "zh" : "en";
	}

	/** IPv4 broadcast addresses of this machine's active, non-loopback interfaces. */
	public static List<String> getBroadcastAddress() {
		List<String> list = new ArrayList<String>();
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				NetworkInterface ni = interfaces.nextElement();
				if (!ni.isUp() || ni.isLoopback()) {
					continue;
				}
				for (InterfaceAddress address : ni.getInterfaceAddresses()) {
					InetAddress broadcast = address.getBroadcast();
					if (broadcast instanceof Inet4Address && !list.contains(broadcast.getHostAddress())) {
						list.add(broadcast.getHostAddress());
					}
				}
			}
		} catch (SocketException e) {
			// no interface list: no address
		}
		return list;
	}
}
