/*
 * Provides explain-plan text for SQL through a reflective getExplainInfo(String) call on the
 * connection. Also provides a name-to-description map of plan node types, read once from the
 * SYS.V$SQL_NODE_NAME view.
 */
package com.norrolix.tool.dao.impl;

import com.norrolix.common.persistence.dao.JdbcDao;
import com.norrolix.common.persistence.jdbc.ResultSetProcessor;
import com.norrolix.common.service.Service;
import com.norrolix.common.util.ReflectUtil;
import com.norrolix.tool.dao.IExplainPlanDao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 执行计划dao类
 * 
 *
 */
@Service
public class ExplainPlanDao extends JdbcDao implements IExplainPlanDao {

	/**
	 * Static, so it is shared by all instances; filled by the first getNodeMap call, after which
	 * every call returns the same map without querying.
	 */
	private static Map<String,String> nodeMap;
	public String getExplainPlan(String sql) {
		if (sql == null) {
			return null;
		}
		return (String) ReflectUtil.executeMethod(this.getConnection(), "getExplainInfo",
				new Class[] { String.class }, new String[] { sql });

	}
	
	public Map<String,String> getNodeMap(){
		if(nodeMap==null){
			ResultSetProcessor<Map<String,String>> rsp=new ResultSetProcessor<Map<String,String>>() {
				public Map<String,String> process(ResultSet rs) throws SQLException {
					Map<String,String> nodeMap=new HashMap<String,String>();
					while(rs.next()){
						// Column 1 is the node name and column 2 its description; a repeated name
						// keeps the description from the last row read.
						nodeMap.put(rs.getString(1), rs.getString(2));
					}
					return nodeMap;
				}
			};
			String sql="select NAME,DESC_CONTENT from SYS.V$SQL_NODE_NAME";
			nodeMap=select(sql,rsp);
		}
		return nodeMap;
	}

}
