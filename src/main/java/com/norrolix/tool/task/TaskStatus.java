package com.norrolix.tool.task;

/**
 * 任务状态(WAITING, RUNNING, ERROR, CANCELED, FINISHED, CANCELING)
 */
public enum TaskStatus {
	
	/**
	 * 等待
	 */
	WAITING,
	
	/**
	 * 执行中
	 */
	RUNNING,
	
	/**
	 * 执行失败
	 */
	ERROR,
	
	/**
	 * 取消
	 */
	CANCELED,
	
	/**
	 * 完成
	 */
	FINISHED,
	
	/**
	 * 正在取消中
	 */
	CANCELING

};
