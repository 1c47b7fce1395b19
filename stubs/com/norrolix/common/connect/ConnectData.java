// Stand-in for the maker's common library class com.norrolix.common.connect.ConnectData (not available here): the members this project calls.
package com.norrolix.common.connect;

/**
 * One database instance found by ConnectDLL: host name, instance name, IPv4 address as an int
 * (the form of StringUtil.ipToInt), port and whether it is active (not 0).
 */
public class ConnectData {

	private final String hostname;
	private final String inst_name;
	private final int ip;
	private final int port;
	private final int is_active;

	public ConnectData(String hostname, String inst_name, int ip, int port, int is_active) {
		this.hostname = hostname;
		this.inst_name = inst_name;
		this.ip = ip;
		this.port = port;
		this.is_active = is_active;
	}

	public String getHostname() {
		return hostname;
	}

	public String getInst_name() {
		return inst_name;
	}

	public int getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public int getIs_active() {
		return is_active;
	}
}
