// Stand-in for the maker's native library wrapper com.norrolix.common.connect.ConnectDLL (not available here): the members this project calls.
package com.norrolix.common.connect;

import dm.jdbc.driver.DmDriver;

import com.norrolix.common.util.StringUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Finds database instances. The maker's native scan asks the whole subnet; this stand-in sends
 * nothing to other addresses and looks only at this machine: a server listening on the default
 * port of the local host is one active instance, named as the database the stand-in server serves.
 */
public class ConnectDLL {

	/** The database server's default port. */
	private static final int DEFAULT_PORT = 5236;

	private static final String LOCAL_IP = "127.0.0.1";

	/** Connect timeout of the probe, in milliseconds. */
	private static final int TIMEOUT = 500;

	/**
	 * The instances found for the subnet (its broadcast address as an int). Only this machine is
	 * probed, whatever the subnet: an empty array when nothing listens on the default port.
	 */
	public static ConnectData[] dll_connect_list_get(int subnet) {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(LOCAL_IP, DEFAULT_PORT), TIMEOUT);
		} catch (IOException e) {
			return new ConnectData[0];
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
		return new ConnectData[] { new ConnectData(getHostName(), DmDriver.DATABASE_NAME,
				StringUtil.ipToInt(LOCAL_IP), DEFAULT_PORT, 1) };
	}

	private static String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (IOException e) {
			return "localhost";
		}
	}
}
