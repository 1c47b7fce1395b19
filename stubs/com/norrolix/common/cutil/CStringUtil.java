// Stand-in for the maker's common library class com.norrolix.common.cutil.CStringUtil (not available here): the members this project calls.
package com.norrolix.common.cutil;

/**
 * String helpers: empty checks and repetition.
 */
public class CStringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/** The text repeated count times; "" for a count below 1. */
	public static String repeat(String str, int count) {
		if (str == null) {
			return null;
		}
		return count < 1 ? "" : str.repeat(count);
	}
}
