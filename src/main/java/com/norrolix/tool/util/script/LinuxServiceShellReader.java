/*
 * Turns an existing shell script into Java source lines that rebuild it through the
 * LinuxShellWriter calls appendLine and appendEx. Each indented line becomes an appendEx call with
 * its text escaped as a Java string literal. Changes in indent level are emitted as "++tabNum;" or
 * "--tabNum;" statements before the line.
 */
package com.norrolix.tool.util.script;

import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 读服务脚本工具类
 */
public class LinuxServiceShellReader {
	
	/**
	 * 读取shell脚本内容转化为java脚本
	 */
	public static String readShellContentToJavaCode(File shellFile) {
		List<String> lineStrList = null;
		try {
			// A read failure leaves the list null and the method returns an empty string.
			lineStrList = FileUtil.readLines(shellFile, FileUtil.getFileEncode(shellFile));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(lineStrList == null)
			return "";
		
		StringBuilder sb = new StringBuilder();
		int curTabNum = 0;
		for (int i = 0; i < lineStrList.size(); i++) {
			String str = lineStrList.get(i);
			String[] strArr = splitLineStr(str);
			// A blank line emits appendLine() and is then skipped by the length check below.
			if(strArr.length == 0)
				sb.append("appendLine();")
						.append(SystemUtil.LINE_SEPARATOR);
			
			if(strArr.length != 2) {
				continue;
			}
			
			int tabNum = getTabNum(strArr[0]);
			// One statement per level changed; going from level 1 to level 3 writes "++tabNum;"
			// twice.
			for(int j = 0 ; j < Math.abs(tabNum - curTabNum) ; j++) {
				sb.append(tabNum > curTabNum ? "++" : "--").append("tabNum").append(";")
						.append(SystemUtil.LINE_SEPARATOR);
			}
			
			curTabNum = tabNum;
			
			// Backslashes are doubled before quotes are escaped, so the backslashes added for
			// quotes are not doubled again.
			sb.append("appendEx(\"").append(strArr[1].replace("\\", "\\\\").replace("\"", "\\\"")).append("\");")
					.append(SystemUtil.LINE_SEPARATOR);
		}
		
		return sb.toString();
	}


	/**
	 * 分割行 为 前面的缩进符 和 后面的脚本内容<br>
	 * 若为空字符串 则返回空数组<br>
	 * 例如：<br>
	 * 输入：\t\techo 'a'  <br>
	 * 输出：["\t\t", "echo 'a'"]  
	 * 输入：echo 'a' <br>
	 * 输出：["", "echo 'a'"] <br>
	 */
	private static String[] splitLineStr(String str) {
		if(StringUtil.isEmpty(StringUtil.trimToEmpty(str)))
			return new String[0];
		
		for (int i = 0; i < str.length(); i++) {
			// [ \t]
			if(str.charAt(i) != ' ' && str.charAt(i) != '\t')
				return new String[] { str.substring(0, i) , str.substring(i) };
			
		}
		
		return new String[] { "" , str };
	}
	
	/**
	 * 计算缩进次数
	 * @param str 缩进符
	 * @return 缩进次数
	 */
	private static int getTabNum(String str) {
		if(StringUtil.isEmpty(str))
			return 0;
		int blankSpaceNum = 0;
		int tabNum = 0;
		for (int i = 0; i < str.length(); i++) {
			if(str.charAt(i) == '\t') {
				tabNum++;
			}
			if(str.charAt(i) == ' ') {
				blankSpaceNum++;
			}
		}
		
		// Four spaces count as one level and leftover spaces are dropped; one tab and six spaces
		// give 1 + 1 = 2.
		return tabNum + blankSpaceNum / 4;
	}
	
	public static void main(String[] args) {
		String filePath = "E:\\dm_src\\client_src\\branches\\develop\\tool\\install\\template\\tool\\new_service_installer\\dm_service_installer.sh";
		File shellFile = new File(filePath);
		String str = readShellContentToJavaCode(shellFile);
		
		System.out.println(str);
	}
	
}
