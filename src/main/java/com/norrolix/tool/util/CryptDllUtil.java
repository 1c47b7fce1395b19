/*
 * Converts strings to and from CryptDll ciphertext carried as hexadecimal text; byte conversions
 * use the platform default charset.
 */
package com.norrolix.tool.util;

import com.norrolix.common.util.StringUtil;
import com.norrolix.console.crypt.CryptDll;

public class CryptDllUtil {
	
	public static String decodeStr(String str) throws Exception{
		// Empty input decodes to an empty string without calling CryptDll.
		if(StringUtil.isEmpty(str)){
			return "";
		}
		byte[] decrypt = CryptDll.decrypt(StringUtil.hexStringToBytes(str), StringUtil.hexStringToBytes(str).length);
		return new String(decrypt);
	}
	
	public static String encodeStr(String str) throws Exception{
		byte[] encrypt = CryptDll.encrypt(str.getBytes(), str.getBytes().length);
		return StringUtil.bytesToHexString(encrypt);
	}
	
	public static void main(String[] args) {
		// Round-trips a sample value, then prints the decoded text and the hex form.
		try {
			String str = "SYSDBA";
			String encodeStr = encodeStr(str);
			System.out.println(decodeStr(encodeStr));
			System.out.println(encodeStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
