/*
 * Writes and reads a record file listing a directory's entries. createFileRecordFile joins the
 * entry names, each followed by '|', and readFileRecordFile splits such content back into a list.
 */
package com.norrolix.tool.util;

import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileRecordUtil {

	public static final String DEFAULT_FILE_RECODE_FILE_NAME = "dm_file.list";
	public static final String CUR_VERSION = "1.00";
	
	public static boolean createFileRecordFile(String destDirPath){
		return createFileRecordFile(destDirPath, DEFAULT_FILE_RECODE_FILE_NAME);
	}
	
	public static boolean createFileRecordFile(String destDirPath, String recordFileName){
		StringBuilder sb = new StringBuilder();
		File destDirFile = new File(destDirPath);
		// A missing path, a non-directory or an empty directory yields false and writes nothing.
		if(! (destDirFile.exists() && destDirFile.isDirectory())) {
			return false;
		}

		File[] fileArr = destDirFile.listFiles();
		if (fileArr.length == 0) {
			return false;
		}
		
		for (int i = 0; i < fileArr.length; i++) {
			File tmpFile = fileArr[i];
			// Subdirectories are listed too, and a record file already in the directory lists its
			// own name. For entries a.txt and b.txt, in listing order, the text is 'a.txt|b.txt|'.
			sb.append(tmpFile.getName()).append("|");
		}
		
		File recordFile = new File(destDirPath, recordFileName);
		try {
			FileUtil.writeText(recordFile, sb.toString(), SystemUtil.CURRENT_OS_ENCODING);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public static List<String> readFileRecordFile(String recordFilePath){
		List<String> fileNameList = new ArrayList<String>();
		File recordFile = new File(recordFilePath);
		if(! (recordFile.exists() && recordFile.isFile())) {
			return fileNameList;
		}
		String fileContent = "";
		try {
			// Read with the encoding FileUtil detects, since writing used the OS encoding.
			fileContent = FileUtil.readText(recordFile, FileUtil.getFileEncode(recordFile));
		} catch (IOException e) {
			e.printStackTrace();
			return fileNameList;
		}
		if(StringUtil.isEmpty(fileContent)){
			return fileNameList;
		}
		// The '|' is escaped because split takes a regex; pieces are trimmed and blanks dropped,
		// so 'a.txt|b.txt|' gives [a.txt, b.txt].
		String[] strArr = fileContent.split("\\|");
		for (int i = 0; i < strArr.length; i++) {
			String tmpStr = StringUtil.trimToEmpty(strArr[i]);
			if(! StringUtil.isEmpty(tmpStr)){
				fileNameList.add(tmpStr);
			}
		}
		return fileNameList;
	}
	
	public static void main(String[] args) {
		
	}
}
