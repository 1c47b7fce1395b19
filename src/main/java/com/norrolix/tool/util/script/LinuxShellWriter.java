/*
 * Base class for building shell scripts in memory with Unix line endings. A subclass implements
 * pack() with appendEx and appendLine calls, raising and lowering tabNum to indent blocks.
 * getScriptContent resets the buffer and then runs pack, so each call rebuilds the whole text.
 * cleanContent does not reset tabNum, so pack must leave tabNum back where it started for repeated
 * calls to give the same output.
 */
package com.norrolix.tool.util.script;

import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.Globals;

/**
 * Linux shell 脚本写入工具类<br>
 */
public abstract class LinuxShellWriter {
	/**
	 * 全局字符串内容
	 */
	private StringBuilder sb = new StringBuilder();

	/**
	 * 换行符 unix格式
	 */
	public static final String LINE_SEPARATOR = "\n";
	
	/**
	 * 行 缩进符
	 */
	protected int tabNum = 0;
	

	/**
	 * 获取脚本内容 java版
	 * 
	 */
	public String getScriptContent() {
		// The reset comes first so that a second call does not return the script twice.
		cleanContent();

		pack(); // 将各个单一的脚本代码合逻辑起来

		return sb.toString();
	}

	/**
	 * 清理内容，重新创建
	 */
	public void cleanContent() {
		sb = new StringBuilder();
	}
	
	/**
	 * 将各个单一的脚本代码合逻辑起来
	 */
	protected abstract void pack();
	
	/**
	 * 追加空行
	 */
	public void appendLine() {
		sb.append(LINE_SEPARATOR);
	}
	
	/**
	 * 添加文件头部脚本信息
	 * @param osType 操作系统类型 
	 */
	public void addShellHead(int osType) {
		// Writes the header text for the given OS type as one indented line.
		appendEx(SystemUtil.getShellScriptHead(osType));
	}

	/**
	 * 追加脚本行<br>
	 * 自动增加缩进符
	 */
	public void appendEx(String str) {
		appendEx(str, false);
	}
	
	/**
	 * 追加脚本行<br>
	 * @param ignoreTab 是否不在行首添加缩进符 true-不添加缩进符
	 */
	public void appendEx(String str, boolean ignoreTab) {
		// Each line is prefixed with tabNum tab characters; a zero or negative tabNum, or
		// ignoreTab set to true, adds none.
		if(!ignoreTab && tabNum != 0)
			for (int i = 0; i < tabNum; i++)
				sb.append("\t");
		sb.append(str);
		// Every appended line ends with "\n", whatever the platform.
		appendLine();
	}
	
	/**
	 * 创建 判断 是否为 服务脚本的函数
	 * @param fromFile true-判断服务名字符串来自文件，false-判断服务名字符串来自变量
	 */
	protected void createIsDmService(boolean fromFile) {
		// 判断是否为服务脚本
		appendEx("is_dm_service()");
		// Emits a shell function, is_dm_service, that returns 0 when its argument names a known
		// service and 1 otherwise. With fromFile set, the argument is a file path and its first 20
		// lines must contain "# service name"; without it, the argument is the description itself.
		appendEx("{");
		tabNum++;
		
		if(fromFile) {
			appendEx("dm_service_desc=`head -20 \"$1\" | grep \"# service name\"`");
			appendEx("if [ \"x$dm_service_desc\" = \"x\" ]");
			appendEx("then");
			tabNum++;
			appendEx("return 1"); // 注意 这里表示不是服务，返回1
			tabNum--;
			appendEx("fi"); 
		} else {
			appendEx("dm_service_desc=\"$1\"");
		}
		appendLine();
		
		appendEx("is_dmamon_service=`echo \"$dm_service_desc\" | grep DmAuditMonitorService`");
		appendEx("is_dmjmon_service=`echo \"$dm_service_desc\" | grep DmJobMonitorService`");
		appendEx("is_dmimon_service=`echo \"$dm_service_desc\" | grep DmInstanceMonitorService`");
		appendEx("is_dmap_service=`echo \"$dm_service_desc\" | grep DmAPService`");
		appendEx("is_dmserver_service=`echo \"$dm_service_desc\" | grep DmService`");
		
		// The set of service names tested depends on Globals.DM8; the if-test below must check
		// exactly the variables set here.
		if(!Globals.DM8) {
			appendEx("is_dmwatch_service=`echo \"$dm_service_desc\" | grep DmWatchService`");
			appendEx("is_dmrww_service=`echo \"$dm_service_desc\" | grep DmRWWatchService`");
			appendEx("is_dmwmon_service=`echo \"$dm_service_desc\" | grep DmWatchMonitorService`");
		} else {
			appendEx("is_dmdss_service=`echo \"$dm_service_desc\" | grep DmDSSService`");
			appendEx("is_dmdrs_service=`echo \"$dm_service_desc\" | grep DmDRSService`");
			appendEx("is_dmdcs_service=`echo \"$dm_service_desc\" | grep DmDCSService`");
			appendEx("is_dmdras_service=`echo \"$dm_service_desc\" | grep DmDRASService`");
		}
		
		appendEx("is_dmwatcher_service=`echo \"$dm_service_desc\" | grep DmWatcherService`");
		appendEx("is_dmmonitor_service=`echo \"$dm_service_desc\" | grep DmMonitorService`");
		appendEx("is_dmcss_service=`echo \"$dm_service_desc\" | grep DmCSSService`");
		appendEx("is_dmcssm_service=`echo \"$dm_service_desc\" | grep DmCSSMonitorService`");
		appendEx("is_dmasmsvr_service=`echo \"$dm_service_desc\" | grep DmASMSvrService`");
		
		appendLine();
		
		// Each variable is empty when grep found nothing, so the function returns 1 only when
		// every name failed to match.
		if(Globals.DM8)
			appendEx("if [ \"x$is_dmamon_service\" = \"x\" -a \"x$is_dmjmon_service\" = \"x\" -a \"x$is_dmimon_service\" = \"x\" -a \"x$is_dmap_service\" = \"x\" -a \"x$is_dmserver_service\" = \"x\" -a \"x$is_dmwatcher_service\" = \"x\" -a \"x$is_dmmonitor_service\" = \"x\" -a \"x$is_dmcss_service\" = \"x\" -a \"x$is_dmcssm_service\" = \"x\" -a \"x$is_dmasmsvr_service\" = \"x\" -a \"x$is_dmdss_service\" = \"x\" -a \"x$is_dmdcs_service\" = \"x\" -a \"x$is_dmdrs_service\" = \"x\" -a \"x$is_dmdras_service\" = \"x\" ]");
		else
			appendEx("if [ \"x$is_dmamon_service\" = \"x\" -a \"x$is_dmjmon_service\" = \"x\" -a \"x$is_dmimon_service\" = \"x\" -a \"x$is_dmap_service\" = \"x\" -a \"x$is_dmserver_service\" = \"x\" -a \"x$is_dmwatch_service\" = \"x\" -a \"x$is_dmrww_service\" = \"x\" -a \"x$is_dmwmon_service\" = \"x\" -a \"x$is_dmwatcher_service\" = \"x\" -a \"x$is_dmmonitor_service\" = \"x\" -a \"x$is_dmcss_service\" = \"x\" -a \"x$is_dmcssm_service\" = \"x\" -a \"x$is_dmasmsvr_service\" = \"x\" ]");
		
		appendEx("then ");
		tabNum++;
		appendEx("return 1"); // 注意 这里表示不是服务，返回1
		tabNum--;
		appendEx("fi");
		
		appendLine();
		
		appendEx("return 0"); // 注意 这里表示是服务，返回0
		// Balances the increment made after the opening brace, so tabNum returns to its starting
		// value.
		tabNum--;
		appendEx("}");
	}

	/**
	 * Prints the StringUtil.encrypt output for a fixed string.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println(StringUtil.encrypt("SYSDBA"));
	}
	
}
