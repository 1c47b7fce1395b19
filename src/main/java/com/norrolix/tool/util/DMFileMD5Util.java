/*
 * Appends an MD5 checksum to the end of installer packages, chosen by the ISO, ZIP or BIN
 * extension, and later checks it; main drives both steps from the command line. The hash covers at
 * most the first READ_LENGTH bytes, so writing and verifying must hash the same window:
 * getReadFileSize sizes it from the current length when writing and from the length less the
 * 32-character trailer when verifying. writeMD5ForFile calls verifyMD5ForFile first, so a file
 * whose trailer already matches is left unchanged.
 */
package com.norrolix.tool.util;

import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.MD5Util;
import com.norrolix.common.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 目前用于DM安装文件（binary package）的增加MD5校验
 */

public class DMFileMD5Util {

	private static final Log log = LogFactory.getLog(DMFileMD5Util.class);
	
	/**
	 * Changing this value makes stamps written under the old value fail to verify on files longer
	 * than the smaller of the old and new values.
	 */
	private static final int READ_LENGTH = 10000000;// 10M
	/**
	 * Length of the hex trailer that verification subtracts from the file length before hashing.
	 */
	public static final int MD5_STR_LENGTH = 32;
	private static final String WRITE_MD5 = "WRITE_MD5";
	private static final String READ_MD5 = "READ_MD5";
	private static final String FILE_TYPE_ISO = "ISO";
	private static final String FILE_TYPE_ZIP = "ZIP";
	private static final String FILE_TYPE_BIN = "BIN";
	
	/**
	 * 判断file是否是DM安装文件：.ISO,.ZIP,.bin
	 * @param file
	 */
	public static boolean isDMInstallFile(File file){
		// The test is by file name only, after an existence check, and never looks at the content.
		if(!file.exists()){
			return false;
		}
		String fileExtension = FileUtil.getFileExtension(file.getName());
		if (fileExtension.equalsIgnoreCase(FILE_TYPE_ISO)
				|| fileExtension.equalsIgnoreCase(FILE_TYPE_ZIP)
				|| fileExtension.equalsIgnoreCase(FILE_TYPE_BIN)) {
			return true;
		}
		return false;
	}
	/**
	 * 为文件末尾写MD5值
	 * @param file
	 * @throws IOException 
	 */
	public static void writeMD5ForFile(File file) throws IOException{
		// Returning when the trailer already matches keeps repeated runs from appending a second
		// hash.
		if(verifyMD5ForFile(file)){
			return;
		}
		// Example: a 1,000-byte file hashes all 1,000 bytes and grows to 1,032 bytes after the
		// append. Verification then hashes 1,032 - 32 = 1,000 bytes, so the two windows line up.
		String md5Str = getFileMD5(file,true);
		FileUtil.writeTextAppend(file, md5Str);
	}
	/**
	 * @param file
	 * @param isWirte true： 针对写
	 * 				  false：针对读
	 */
	private static int getReadFileSize(File file, boolean isWirte){
		return getReadFileSize(file.length(),isWirte);
	}
	private static int getReadFileSize(long fileSize, boolean isWrite){
		if(isWrite){
			if (fileSize <= READ_LENGTH) {
				return (int) fileSize;
			}
			return READ_LENGTH;
		}else{
			// Up to READ_LENGTH + 32 bytes, the window is the length less the trailer, and above
			// that it is the same fixed prefix that writing used. A 10,000,032-byte file gives
			// 10,000,000, and a file shorter than 32 bytes gives 0.
			if (fileSize <= READ_LENGTH + MD5_STR_LENGTH) {// 读
				int size = (int) (fileSize - MD5_STR_LENGTH);
				return size < 0 ? 0 : size;
			}
			return READ_LENGTH;
		}
	}
	private static String getFileMD5(File file,boolean isWirte) throws IOException{
		return MD5Util.getMD5String(FileUtil.readBytes(file, getReadFileSize(file, isWirte)));
	}
	public static boolean verifyMD5ForFile(File file) throws IOException{
		RandomAccessFile randomAccessFile = null;
		try {
			String md5Str = getFileMD5(file, false);
			randomAccessFile = new RandomAccessFile(file, "r");
			// The stored hash is read from the last md5Str.length() bytes. For a file shorter than
			// that, the offset is negative and RandomAccessFile.seek throws IOException.
			randomAccessFile.seek(randomAccessFile.length()
					- md5Str.length());
			byte[] md5ByteArr = new byte[md5Str.length()];
			randomAccessFile.read(md5ByteArr);
			if(!md5Str.equals(new String(md5ByteArr))){
				return false;
			}
			
		} finally {
			if (randomAccessFile != null) {
				randomAccessFile.close();
			}
		}
		return true;
	}
	/**
	 * WRITE_MD5 /tmp/DMInstall.bin
	 * READ_MD5 /tmp/DMInstall.bin
	 */
	
	public static void main(String[] args) {
		if( args.length == 0){
			return;
		}
		String argStr_0 = StringUtil.trimToEmpty(args[0]);
		// The mode keyword is matched case-insensitively, and any other first argument falls
		// through and exits without output.
		if(argStr_0.equalsIgnoreCase(WRITE_MD5)){
			String filePath = StringUtil.trimToEmpty(args.length > 1 ? args[1] : "");
			if (StringUtil.isEmpty(filePath)) {
				log.error("文件路径为空!");
				return;
			}
			// 判断该文件是否存在
			File file = new File(filePath);
			// Unlike isDMInstallFile, this check also rejects directories before the extension
			// test.
			if (!file.exists() || !file.isFile()) {
				log.error("文件(" + file.getPath() + ")不存在!");
				return;
			}
			// 判断该文件是否为DM安装包
			String fileExtension = FileUtil.getFileExtension(file.getName());
			if (!fileExtension.equalsIgnoreCase(FILE_TYPE_ISO) && !fileExtension.equalsIgnoreCase(FILE_TYPE_ZIP) && !fileExtension.equalsIgnoreCase(FILE_TYPE_BIN)) {
				log.error("文件类型("+fileExtension + ")不支持!");
				return;
			}
			try {
				writeMD5ForFile(file);
			} catch (IOException e) {
				log.error("写入文件(" + file.getPath() + ")MD5值失败!",e);
				return;
			}
		}else if(argStr_0.equalsIgnoreCase(READ_MD5)){
			String filePath = StringUtil.trimToEmpty(args.length > 1 ? args[1] : "");
			if (StringUtil.isEmpty(filePath)) {
				log.error("文件路径为空!");
				return;
			}
			// 判断该文件是否存在
			File file = new File(filePath);
			if (!file.exists() || !file.isFile()) {
				log.error("文件(" + file.getPath() + ")不存在!");
				return;
			}
			// 判断该文件是否为DM安装包
			String fileExtension = FileUtil.getFileExtension(file.getName());
			if (!fileExtension.equalsIgnoreCase(FILE_TYPE_ISO) && !fileExtension.equalsIgnoreCase(FILE_TYPE_ZIP) && !fileExtension.equalsIgnoreCase(FILE_TYPE_BIN)) {
				log.error("文件类型("+fileExtension + ")不支持!");
				return;
			}
			boolean flag = false;
			try {
				flag = verifyMD5ForFile(file);
			} catch (IOException e) {
				log.error("验证文件(" + file.getPath() + ")失败!",e);
				return;
			}
			// The verdict goes to standard output, while the failures above go to the log.
			if(flag){
				System.out.println("文件(" + file.getPath() + ")合法");
			}else{
				System.out.println("文件(" + file.getPath() + ")非法");
			}
			return;
		}
	}
}
