/*
 * Holds the settings for one database connection as public mutable fields with defaults, and
 * builds a Session from them through generateSession. reset copies every field from another
 * connection, including its id. clone makes a shallow copy that shares connProps. resetId draws a
 * fresh id from IdGenerator. equals compares every field, id included. Extra connection properties
 * are compared first by their string forms and then again with Properties.equals.
 */
package com.norrolix.tool.model;

import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.util.IdGenerator;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.util.OSAuthUtil;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 * <h1>连接信息实体类体</h1>
 */
public class ServerConnection implements Cloneable {

	// 连接名称
	public String name = "";
	// 连接描述
	public String desc = "";
	// 认证类型
	public int authType = 0;
	// 操作系统认证用户类型
	public int osAuthUserType = OSAuthUtil.LOGIN_OSAUTH_AUTOMATCH;
	// ip地址
	public String host = "LOCALHOST";
	// 端口号
	public String port = Globals.SERVER_PORT;
	// 用户名
	public String userName = "SYSDBA";
	// 连接密码
	public String password = "";
	// dj驱动文件
	public String driverFile;
	// 是否保存密码
	public boolean savePassword = false;
	//是否为生产环境
	public boolean productEnvironment = false;
	// 额外连接参数
	public Properties connProps;
	// 工作集
	public String workingSetId = ConnectionWorkingSet.WORKING_SET_DEFAULT.id;
	// 临时连接
	public boolean tempory = true;

	/**
	 * Assigned when the object is created, so each new instance gets its own id unless reset
	 * copies another one in or resetId replaces it.
	 */
	public String id = String.valueOf(IdGenerator.generate());

	public ServerConnection() {
	}

	public ServerConnection(String userName) {
		this.userName = userName;
	}

	public ServerConnection(String host, String port, String userName) {
		this.host = host;
		this.port = port;
		this.userName = userName;
	}

	/**
	 * The full constructor still leaves id, workingSetId, osAuthUserType and tempory at their
	 * field defaults.
	 */
	public ServerConnection(String name, String desc, String host, String port, String userName, String password,
			int authType, boolean savePassword, boolean productEnvironment, String driverFile, Properties connProps) {
		this.name = name;
		this.desc = desc;
		this.authType = authType;
		this.host = host;
		this.port = port;
		this.userName = userName;
		this.password = password;
		this.driverFile = driverFile;
		this.connProps = connProps;
		this.savePassword = savePassword;
		this.productEnvironment = productEnvironment;
	}

	/**
	 * Copies references, so connProps becomes shared with the source object and a later change
	 * through either one is seen by both. Returns this so calls can be chained.
	 */
	public ServerConnection reset(ServerConnection connection) {
		this.id = connection.id;
		this.name = connection.name;
		this.desc = connection.desc;
		this.workingSetId = connection.workingSetId;
		this.authType = connection.authType;
		this.osAuthUserType = connection.osAuthUserType;
		this.host = connection.host;
		this.port = connection.port;
		this.userName = connection.userName;
		this.password = connection.password;
		this.driverFile = connection.driverFile;
		this.connProps = connection.connProps;
		this.savePassword = connection.savePassword;
		this.productEnvironment = connection.productEnvironment;
		this.tempory = connection.tempory;
		return this;
	}

	/**
	 * Returns the new id so the caller can record it without reading the field again.
	 */
	public String resetId() {
		this.id = String.valueOf(IdGenerator.generate());
		return this.id;
	}

	/**
	 * Object.clone gives a shallow copy, so connProps and the strings are shared. If cloning
	 * threw, obj would stay null and the method would return null.
	 */
	@Override
	public ServerConnection clone() {
		Object obj = null;
		try {
			obj = super.clone();
		} catch (Exception e) {
		}

		return (ServerConnection) obj;
	}

	/**
	 * Uses the name when it is non-empty. Otherwise it uses the host alone when Globals.BMJ is
	 * set, or host(user) when it is not. With the defaults and no name, this gives
	 * LOCALHOST(SYSDBA).
	 */
	public String getFullName() {
		if (StringUtil.isNotEmpty(name)) {
			return name;
		} else {
			if (Globals.BMJ) {
				return host;
			} else {
				return String.format("%s(%s)", host, userName);
			}
		}
	}

	/**
	 * Copies only the connection settings. id, desc, workingSetId and tempory are not carried into
	 * the Session.
	 */
	public Session generateSession() {
		Session session = new Session();
		session.setName(this.name);
		session.setAuthType(this.authType);
		session.setOsAuthUserType(this.osAuthUserType);
		session.setHost(this.host);
		session.setPort(this.port);
		session.setUserName(this.userName);
		session.setPassword(this.password);
		session.setDriverFile(this.driverFile);
		session.setConnProps(this.connProps);
		session.setSavePassword(this.savePassword);
		session.setProductEnvironment(this.productEnvironment);
		
		return session;
	}

	/**
	 * Checks run in field order and return false at the first difference. Two copies of one
	 * connection that differ only in id are therefore unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null || !(obj instanceof ServerConnection)) {
			return false;
		}

		ServerConnection connection = (ServerConnection) obj;
		if (!StringUtil.equals(this.id, connection.id)) {
			return false;
		}
		if (!StringUtil.equals(this.name, connection.name)) {
			return false;
		}
		if (!StringUtil.equals(this.desc, connection.desc)) {
			return false;
		}
		if (!StringUtil.equals(this.workingSetId, connection.workingSetId)) {
			return false;
		}
		if (this.authType != connection.authType) {
			return false;
		}

		if (this.osAuthUserType != connection.osAuthUserType) {
			return false;
		}

		if (!StringUtil.equals(this.host, connection.host)) {
			return false;
		}
		if (!StringUtil.equals(this.port, connection.port)) {
			return false;
		}
		if (!StringUtil.equals(this.userName, connection.userName)) {
			return false;
		}
		if (!StringUtil.equals(this.password, connection.password)) {
			return false;
		}
		if (!StringUtil.equals(this.driverFile, connection.driverFile)) {
			return false;
		}
		// Handles null and non-null property sets and compares values by their string form before
		// the Properties.equals check below.
		if (!compareProperties(this.connProps, connection.connProps)) {
			return false;
		}
		if (this.savePassword != connection.savePassword) {
			return false;
		}

		if (this.productEnvironment != connection.productEnvironment) {
			return false;
		}

		// both are null here or both are non-null
		if (this.connProps != null && !this.connProps.equals(connection.connProps)) {
			return false;
		}
		if (this.tempory != connection.tempory) {
			return false;
		}

		return true;
	}

	/**
	 * Two null sets are equal, and exactly one null makes them unequal. After the sizes match,
	 * each key of p1 is looked up in p2. A key missing from p2 gives null there, so the values
	 * differ unless the p1 value also converts to the same string.
	 */
	private boolean compareProperties(Properties p1, Properties p2) {
		if (p1 == null) {
			if (p2 == null) {
				return true;
			} else {
				return false;
			}
		}

		if (p2 == null) {
			return false;
		}

		Set<Object> p1keys = p1.keySet();
		Set<Object> p2keys = p2.keySet();
		if (p1keys.size() != p2keys.size()) {
			return false;
		}
		Iterator<Object> iterator = p1keys.iterator();
		while (iterator.hasNext()) {
			Object p1key = iterator.next();
			// Both values go through StringUtil.toString before comparison, so two values with the
			// same string form count as equal here.
			if (!StringUtil.equals(StringUtil.toString(p1.get(p1key)), StringUtil.toString(p2.get(p1key)))) {
				return false;
			}
		}

		return true;
	}
}
