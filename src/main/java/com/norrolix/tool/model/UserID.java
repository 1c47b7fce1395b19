package com.norrolix.tool.model;

import java.io.Serializable;

/**
 * User id of a monitor service, parsed from its "name/password@ip:port" setting, with the SSL
 * certificate path and its decoded password.
 */
public class UserID implements Serializable {

	private static final long serialVersionUID = 2316580264271547963L;

	/**
	 * Fields start as empty strings, so an unset part reads "" rather than null, unless a setter
	 * was given null.
	 */
	private String name = "";
	private String password = "";
	private String ip = "";
	private String port = "";
	private String sslPath = "";
	private String sslPwd = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setSslPath(String sslPath) {
		this.sslPath = sslPath;
	}

	public String getSslPwd() {
		return sslPwd;
	}

	public void setSslPwd(String sslPwd) {
		this.sslPwd = sslPwd;
	}
}
