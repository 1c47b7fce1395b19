// Stand-in for the maker's common library class com.norrolix.common.util.MD5Util (not available here): the members this project calls.
package com.norrolix.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * MD5 digest as text.
 */
public class MD5Util {

	/** MD5 of the bytes as 32 lower case hex digits. */
	public static String getMD5String(byte[] bytes) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(bytes == null ? new byte[0] : bytes);
			return StringUtil.bytesToHexString(digest).toLowerCase(Locale.ENGLISH);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
