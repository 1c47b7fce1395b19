package com.norrolix.tool.dao;

import com.norrolix.common.persistence.transaction.TransactionType;

import java.util.Map;

/**
 * 执行计划Dao接口
 * 
 *
 */
public interface IExplainPlanDao {

	/**
	 * 获取执行计划
	 *
	 * @return
	 */
	@TransactionType("NO_TRANSACTION")
	String getExplainPlan(String sql);

	/**
	 * 获取节点说明map
	 * 
	 * @return
	 */
	@TransactionType("NO_TRANSACTION")
	Map<String, String> getNodeMap();
}
