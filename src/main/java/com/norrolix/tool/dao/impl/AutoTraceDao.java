/*
 * Fetches session trace text for a SQL statement by reflectively calling getSessionTrace(String)
 * on the DAO's connection. A null statement returns null without touching the connection.
 */
package com.norrolix.tool.dao.impl;

import com.norrolix.common.persistence.dao.JdbcDao;
import com.norrolix.common.service.Service;
import com.norrolix.common.util.ReflectUtil;
import com.norrolix.tool.dao.IAutoTraceDao;

/**
 * 自动跟踪数据Dao
 * 
 *
 */
@Service
public class AutoTraceDao extends JdbcDao implements IAutoTraceDao {

	public String getAutoTrace(String sql) {
		if (sql == null) {
			return null;
		}
		return (String) ReflectUtil.executeMethod(this.getConnection(), "getSessionTrace",
				new Class[] { String.class }, new String[] { sql });
	}

}
