/*
 * Describes a local or remote operating-system service as a serializable bean. It holds the
 * service's names, executable path, host and IP addresses and dependent service. Its state and
 * start type are each held in a small nested object. Both constructors call initService, so the
 * two holders start non-null, each holding code -1 (unknown) until a setter or the holder's own
 * setter changes it. Each holder keeps an int code and turns it into a localized label through
 * Messages. Any code outside its named constants falls to the unknown label. OsMonService adds its
 * own fields on top of this class and relies on this initialisation.
 */
package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

import java.io.Serializable;

/**
 * 远程操作系统信息.
 */
public class OsService implements Serializable {

	private static final long serialVersionUID = 5850204124645215417L;

	/**
	 * Free-form string with no default, so it is null until setServiceType is called.
	 */
	protected String serviceType;
	//	显示名称
	protected String displayName;
	//	服务名称
	protected String serviceName;
	//	服务描述
	protected String description;
	//	执行路径
	protected String executePath;
	//	远程服务所在主机名
	protected String hostName;
	//状态
	protected OsServiceState serviceState;
	//启动设置
	protected OsServiceStartType serviceStartType;
	//	是否远程
	protected boolean isRemote = false;
	//	远程主机ip
	protected String remoteIp;
	//	本地主机ip
	protected String localIp;
	//	依赖服务
	protected String dependentService = "";

	public OsService() {
		initService();
	}

	/**
	 * Only the three given names are set here. Description, host, IP addresses and serviceType
	 * stay null, and dependentService stays empty.
	 */
	public OsService(String displayName, String serviceName, String executePath) {
		this.displayName = displayName;
		this.serviceName = serviceName;
		this.executePath = executePath;
		initService();
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getExecutePath() {
		return executePath;
	}

	public void setExecutePath(String executePath) {
		this.executePath = executePath;
	}

	public OsServiceStartType getServiceStartType() {
		return serviceStartType;
	}

	public void setServiceStartType(OsServiceStartType serviceStartType) {
		this.serviceStartType = serviceStartType;
	}

	public OsServiceState getServiceState() {
		return serviceState;
	}

	public void setServiceState(OsServiceState serviceState) {
		this.serviceState = serviceState;
	}

	/**
	 * Both constructors call this, so a newly built service never reports null for its state or
	 * start type.
	 */
	private void initService() {
		serviceState = new OsServiceState();
		serviceStartType = new OsServiceStartType();
	}

	/**
	 * Wraps an int state code. Constants 1 to 3 have their own labels, and -1 is the unknown
	 * default.
	 */
	static public class OsServiceState implements Serializable {
		private static final long serialVersionUID = -554195115578269748L;


		public final static int RUNNING = 1;
		public final static int STOPPED = 2;
		public final static int PAUSED = 3;
		public final static int UNKNOW = -1;

		/**
		 * A holder built with the no-arg constructor reports unknown until setState is called.
		 */
		private int state = UNKNOW;

		public OsServiceState() {
		}


		/**
		 * Accepts any int. Values that are not one of the constants are stored unchanged and are
		 * labelled as unknown.
		 */
		public OsServiceState(int state) {
			this.state = state;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public String getDesc() {
			return getDesc(state);
		}

		/**
		 * Static, so callers can label a raw code without building a holder. For example,
		 * getDesc(2) returns the Stop message, while getDesc(0) or getDesc(-1) returns the Unknown
		 * message.
		 */
		public static String getDesc(int state) {
			switch (state) {
				case RUNNING:
					return Messages.getMessage("ServiceViewer.Status.Running");
				case STOPPED:
					return Messages.getMessage("ServiceViewer.Status.Stop");
				case PAUSED:
					return Messages.getMessage("ServiceViewer.Status.Suspend");
				default:
					return Messages.getMessage("ServiceViewer.Status.Unknown");
			}
		}
	}

	/**
	 * Same pattern as OsServiceState, but for how the service starts: 1 auto, 2 on demand, 3
	 * disabled, -1 unknown.
	 */
	static public class OsServiceStartType implements Serializable {
		private static final long serialVersionUID = -1277611709093186712L;


		public final static int UNKNOW = -1;
		public final static int AUTO = 1;
		public final static int DEMAND = 2;
		public final static int DISABLED = 3;

		private int startType = UNKNOW;

		public OsServiceStartType() {
		}


		public OsServiceStartType(int startType) {
			this.startType = startType;
		}

		public int getStartType() {
			return startType;
		}

		public void setStartType(int startType) {
			this.startType = startType;
		}

		public String getDesc() {
			return getDesc(startType);
		}

		/**
		 * DEMAND maps to the Manual message key. For example, getDesc(2) yields the manual-start
		 * label and getDesc(7) yields the unknown label.
		 */
		public static String getDesc(int startType) {
			switch (startType) {
				case AUTO:
					return Messages.getMessage("ServiceViewer.StartType.Auto");
				case DEMAND:
					return Messages.getMessage("ServiceViewer.StartType.Manual");
				case DISABLED:
					return Messages.getMessage("ServiceViewer.StartType.Disable");
				default:
					return Messages.getMessage("ServiceViewer.StartType.Unknown");
			}
		}
	}

	/**
	 * The field defaults to false, so a service counts as local until setRemote(true) is called.
	 */
	public boolean isRemote() {
		return isRemote;
	}

	public void setRemote(boolean isRemote) {
		this.isRemote = isRemote;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getRemoteIp() {
		return remoteIp;
	}

	public void setRemoteIp(String remoteIp) {
		this.remoteIp = remoteIp;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getLocalIp() {
		return localIp;
	}

	public void setLocalIp(String localIp) {
		this.localIp = localIp;
	}

	public String getDependentService() {
		return dependentService;
	}

	/**
	 * Defaults to an empty string, not null, so callers can test it without a null check unless it
	 * has been set to null.
	 */
	public void setDependentService(String dependentService) {
		this.dependentService = dependentService;
	}
}
