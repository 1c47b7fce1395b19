package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

/**
 * A database instance found on the network by the instance dialog: instance name, host name,
 * IP, port and whether it is running.
 */
public class DBInstance {

	// 实例名
	private final String name;
	// 主机名
	private final String hostName;
	// ip地址
	private final String ip;
	// 端口号
	private final String port;
	// 是否活动
	private final boolean active;

	/**
	 * Values are kept as given and the port stays text; a null part shows as "null" in
	 * getFullName.
	 */
	public DBInstance(String name, String hostName, String ip, String port, boolean active) {
		this.name = name;
		this.hostName = hostName;
		this.ip = ip;
		this.port = port;
		this.active = active;
	}

	public String getName() {
		return name;
	}

	public String getHostName() {
		return hostName;
	}

	public String getIp() {
		return ip;
	}

	public String getPort() {
		return port;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * The status shown in the table and the details text.
	 */
	public String getStatus() {
		return active ? Messages.getMessage("tool.model.d_b_instance.active")
				: Messages.getMessage("tool.model.d_b_instance.inactive");
	}

	/**
	 * Every field the filter matches on, e.g. "DMSERVER@host (127.0.0.1:5236)".
	 */
	public String getFullName() {
		return name + "@" + hostName + " (" + ip + ":" + port + ")";
	}
}
