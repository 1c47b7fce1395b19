/*
 * Extends OsService with the instance's Item settings and a start-mode holder. Both constructors
 * create a fresh OsServiceModel, whose mode starts at UNKNOW, while item stays null until setItem
 * is called. OsServiceModel turns its int mode into a localized label or a lowercase keyword.
 * getDesFromStr maps a keyword back to a label, ignoring case.
 */
package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

import java.io.Serializable;

/**
 * 与OSService的区别是记录实例配置信息和启动模式
 * 
 */
public class OsInstanceService extends OsService implements Serializable {

	private static final long serialVersionUID = 4965112633830906167L;
	
	private OsServiceModel serviceModel;
	
	private Item item;
	

	public OsInstanceService() {
		super();
		this.initInstanceService();
	}

	public OsInstanceService(String displayName, String serviceName, String executePath) {
		super(displayName, serviceName, executePath);
		this.initInstanceService();
	}
	
	/**
	 * Called from both constructors, so serviceModel is non-null unless a caller later sets it to
	 * null.
	 */
	private void initInstanceService(){
		this.serviceModel = new OsServiceModel();
	}
	
	public Item getItem() {
		return item;
	}

	public void setItem(Item item) {
		this.item = item;
	}
	
	public OsServiceModel getServiceModel() {
		return serviceModel;
	}

	public void setServiceModel(OsServiceModel serviceModel) {
		this.serviceModel = serviceModel;
	}
	
	/**
	 * 数据库启动模式
	 */
	public static class OsServiceModel implements Serializable {

		private static final long serialVersionUID = 6156865027960245153L;

		/**
		 * Open 启动
		 */
		public static final int OPEN = 1;

		/**
		 * MOUNT 启动
		 */
		public static final int MOUNT = 2;

		/**
		 * UNKNOW 未知状态
		 */
		public static final int UNKNOW = -1;


		// 启动模式
		private int model = UNKNOW;

		public OsServiceModel() {
			super();
		}

		public OsServiceModel(int model) {
			super();
			this.model = model;
		}

		public int getModel() {
			return model;
		}

		public void setModel(int model) {
			this.model = model;
		}

		public String getDesc() {
			return OsServiceModel.getDesc(model);
		}

		/**
		 * Any value other than OPEN or MOUNT, including UNKNOW, gives the unknown label.
		 */
		public static String getDesc(int startModel) {
			switch (startModel) {
			case OPEN:
				return Messages.getMessage("ServiceViewer.Value.OpenStatus");
			case MOUNT:
				return Messages.getMessage("ServiceViewer.Value.MountStatus");
			default:
				return Messages.getMessage("ServiceViewer.StartType.Unknown");
			}
		}
		
		/**
		 * For example, 2 gives "mount", while -1 or any other unlisted number gives "unknown".
		 */
		public static String getStr(int startModel){
			switch (startModel) {
			case OPEN:
				return "open";
			case MOUNT:
				return "mount";
			default:
				return "unknown";
			}
		}
		
		/**
		 * "OPEN" and "Open" both match open; "unknown" and any other text give the unknown label,
		 * and a null name throws NullPointerException.
		 */
		public static String getDesFromStr(String modelName){
			if(modelName.equalsIgnoreCase("open")){
				return Messages.getMessage("ServiceViewer.Value.OpenStatus");
			}else if(modelName.equalsIgnoreCase("mount")){
				return Messages.getMessage("ServiceViewer.Value.MountStatus");
			}else{
				return Messages.getMessage("ServiceViewer.StartType.Unknown");
			}
		}
		
	}

}
