/*
 * Serializable record of one database instance's settings, all held as strings: instance name,
 * ini, dcr, data, control and temp paths, port, dpcMode, signkeyPass and enckeyPass. check reports
 * whether the fields it treats as required are filled.
 */
package com.norrolix.tool.model;

import com.norrolix.common.util.StringUtil;

import java.io.Serializable;

//dm.ini标记
public class Item implements Serializable{

	/**
	 * Keeping this value fixed lets previously serialized instances still deserialize after
	 * compatible changes to the class.
	 */
	private static final long serialVersionUID = 2808396129389436315L;
	
	/*
	 * 实例名称
	 */
	private String instanceName;
	/*
	 * dm.ini文件位置路径
	 */
	private String iniPath;
	/**
	 * 数据文件路径
	 */
	private String dataPath;
	
	/**
	 * 数据库服务监听端口
	 */
	private String port;
	
	//dcr文件位置路径
	private String dcrIniPath;
	

	/**
	 * DSC模式
	 */
	private String dpcMode;
	
	/**
	 * 控制文件路径
	 */
	private String ctlPath;
	/**
	 * tempPath, signkeyPass and enckeyPass are only stored; check does not look at them.
	 */
	private String tempPath;
	private String signkeyPass;
	private String enckeyPass;
	
	/**
	 * Complete only when port, instanceName and dataPath are all non-empty; iniPath, dcrIniPath,
	 * dpcMode and ctlPath may be left blank.
	 */
	public boolean check(){
		if(StringUtil.isEmpty(port) || StringUtil.isEmpty(instanceName) || StringUtil.isEmpty(dataPath) ){
			//不完整
			return false;
		}
		return true;
	}
	
	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	
	public String getIniPath() {
		return iniPath;
	}

	public void setIniPath(String iniPath) {
		this.iniPath = iniPath;
	}

	public String getDataPath() {
		return dataPath;
	}
	
	public void setDataPath(String dataPath) {
		this.dataPath = dataPath;
	}
	
	public String getPort() {
		return port;
	}
	
	public void setPort(String port) {
		this.port = port;
	}
	

	public String getDcrIniPath() {
		return dcrIniPath;
	}

	public void setDcrIniPath(String dcrIniPath) {
		this.dcrIniPath = dcrIniPath;
	}

	public String getDpcMode() {
		return dpcMode;
	}

	public void setDpcMode(String dpcMode) {
		this.dpcMode = dpcMode;
	}

	public String getCtlPath() {
		return ctlPath;
	}

	public void setCtlPath(String ctlPath) {
		this.ctlPath = ctlPath;
	}
	
	
	public String getTempPath() {
		return tempPath;
	}
	
	public void setTempPath(String tempPath) {
		this.tempPath = tempPath;
	}
	
	public String getSignkeyPass() {
		return signkeyPass;
	}
	
	public void setSignkeyPass(String signkeyPass) {
		this.signkeyPass = signkeyPass;
	}
	
	public String getEnckeyPass() {
		return enckeyPass;
	}
	
	public void setEnckeyPass(String enckeyPass) {
		this.enckeyPass = enckeyPass;
	}
	
}
