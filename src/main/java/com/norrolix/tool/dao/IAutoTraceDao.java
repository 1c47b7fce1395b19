package com.norrolix.tool.dao;

import com.norrolix.common.persistence.transaction.TransactionType;

/**
 * 自动跟踪数据接口
 * 
 *
 */
public interface IAutoTraceDao {


	/**
	 * 获取自动跟踪数据
	 *
	 * @param sql
	 * @return
	 */
	@TransactionType("NO_TRANSACTION")
	String getAutoTrace(String sql);
}
