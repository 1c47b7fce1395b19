// Stand-in for the maker's common library class com.norrolix.common.util.StringUtil (not available here): the members this project calls.
package com.norrolix.common.util;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * String helpers: empty checks, trimming, comparisons, number checks, hex and IP conversions.
 */
public class StringUtil {

	public static final String LINE_SEPARATOR = System.lineSeparator();

	/** Display values for yes and no. */
	public static final String[] strYN = { "Y", "N" };

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	// mask for encrypt(): each byte is xor-ed with the key byte at its position
	private static final byte[] KEY = "norrolix.common".getBytes(StandardCharsets.US_ASCII);

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/** Trims, null stays null. */
	public static String trim(String str) {
		return str == null ? null : str.trim();
	}

	/** Trims, null gives "". */
	public static String trimToEmpty(String str) {
		return str == null ? "" : str.trim();
	}

	/** Removes trailing white space only. */
	public static String rightTrim(String str) {
		if (str == null) {
			return null;
		}
		int end = str.length();
		while (end > 0 && Character.isWhitespace(str.charAt(end - 1))) {
			end--;
		}
		return str.substring(0, end);
	}

	/**
	 * Trims a zero fraction of seconds from a date-time text: "2024-01-02 10:11:12.0" gives
	 * "2024-01-02 10:11:12", "10:11:12.500" gives "10:11:12.5".
	 */
	public static String trimTime(String str) {
		if (str == null) {
			return null;
		}
		int dot = str.lastIndexOf('.');
		if (dot < 0 || str.lastIndexOf(':') > dot || str.lastIndexOf(':') < 0) {
			return str;
		}
		int end = str.length();
		for (int i = dot + 1; i < end; i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return str;
			}
		}
		while (end > dot + 1 && str.charAt(end - 1) == '0') {
			end--;
		}
		return end == dot + 1 ? str.substring(0, dot) : str.substring(0, end);
	}

	public static boolean equals(String s1, String s2) {
		return s1 == null ? s2 == null : s1.equals(s2);
	}

	public static boolean equalsIgnoreCase(String s1, String s2) {
		return s1 == null ? s2 == null : s1.equalsIgnoreCase(s2);
	}

	/** String form of a value, null stays null. */
	public static String toString(Object obj) {
		return obj == null ? null : obj.toString();
	}

	public static String join(Object[] array, String separator) {
		if (array == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i > 0 && separator != null) {
				sb.append(separator);
			}
			if (array[i] != null) {
				sb.append(array[i]);
			}
		}
		return sb.toString();
	}

	/** Locale as "language_COUNTRY", e.g. "en_US". */
	public static String localeToString(Locale locale) {
		return locale == null ? null : locale.toString();
	}

	/** True for a non-empty text of digits 0-9 only. */
	public static boolean isDigit(String str) {
		if (isEmpty(str)) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}
		return true;
	}

	public static boolean isInteger(String str) {
		if (isEmpty(str)) {
			return false;
		}
		try {
			Integer.parseInt(str.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isLong(String str) {
		if (isEmpty(str)) {
			return false;
		}
		try {
			Long.parseLong(str.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** True for a decimal number such as "12", "-3" or "4.5". */
	public static boolean isNumerical(String str) {
		return str != null && str.trim().matches("[+-]?\\d+(\\.\\d+)?");
	}

	/** Floats and doubles in positional form, with no exponent; other values as they are. */
	public static String floatToPlainString(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Float || value instanceof Double) {
			double d = ((Number) value).doubleValue();
			if (Double.isNaN(d) || Double.isInfinite(d)) {
				return value.toString();
			}
			// the text form keeps the float's own digits (no binary expansion)
			return new BigDecimal(value.toString()).toPlainString();
		}
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		return value.toString();
	}

	public static String bytesToHexString(byte[] bytes) {
		return bytesToHexString(bytes, false);
	}

	/**
	 * Upper case hex of the bytes; with prefix the text starts with "0x". Null gives null, an
	 * empty array gives "".
	 */
	public static String bytesToHexString(byte[] bytes, boolean prefix) {
		if (bytes == null) {
			return null;
		}
		if (bytes.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder(bytes.length * 2 + 2);
		if (prefix) {
			sb.append("0x");
		}
		for (byte b : bytes) {
			sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
		}
		return sb.toString();
	}

	/**
	 * Bytes of a hex text, with or without a "0x" prefix; an odd count of digits is read as if
	 * led by a 0. A character that is no hex digit throws IllegalArgumentException.
	 */
	public static byte[] hexStringToBytes(String hex) {
		if (hex == null) {
			return null;
		}
		String s = hex.trim();
		if (s.startsWith("0x") || s.startsWith("0X")) {
			s = s.substring(2);
		}
		if (s.length() % 2 != 0) {
			s = "0" + s;
		}
		byte[] bytes = new byte[s.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int hi = Character.digit(s.charAt(i * 2), 16);
			int lo = Character.digit(s.charAt(i * 2 + 1), 16);
			if (hi < 0 || lo < 0) {
				throw new IllegalArgumentException("Not a hex string: " + hex);
			}
			bytes[i] = (byte) ((hi << 4) | lo);
		}
		return bytes;
	}

	/** "a.b.c.d" to the int a<<24 | b<<16 | c<<8 | d. */
	public static int ipToInt(String ip) {
		String[] parts = trimToEmpty(ip).split("\\.");
		if (parts.length != 4) {
			throw new IllegalArgumentException("Not an IPv4 address: " + ip);
		}
		int value = 0;
		for (String part : parts) {
			int n = Integer.parseInt(part);
			if (n < 0 || n > 255) {
				throw new IllegalArgumentException("Not an IPv4 address: " + ip);
			}
			value = (value << 8) | n;
		}
		return value;
	}

	/** The int (or its text) made by ipToInt back to "a.b.c.d". */
	public static String intToIp(Object ip) {
		if (ip == null) {
			return null;
		}
		int value = ip instanceof Number ? ((Number) ip).intValue() : (int) Long.parseLong(ip.toString().trim());
		return ((value >>> 24) & 0xFF) + "." + ((value >>> 16) & 0xFF) + "." + ((value >>> 8) & 0xFF) + "."
				+ (value & 0xFF);
	}

	/**
	 * Escapes the characters that keep a meaning inside double quotes of a shell script
	 * (\ " $ `), so the text stays one literal argument.
	 */
	public static String replaceSpecialCharFromShell(String str) {
		if (str == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(str.length() + 8);
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '\\' || c == '"' || c == '$' || c == '`') {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/** Obscures a text: UTF-8 bytes xor-ed with a fixed mask, as hex. decrypt() reverses it. */
	public static String encrypt(String str) {
		if (str == null) {
			return null;
		}
		return bytesToHexString(mask(str.getBytes(StandardCharsets.UTF_8)));
	}

	/** Reverse of encrypt(); used by CryptFieldModel. */
	static String decrypt(String str) {
		if (str == null) {
			return null;
		}
		return new String(mask(hexStringToBytes(str)), StandardCharsets.UTF_8);
	}

	private static byte[] mask(byte[] bytes) {
		byte[] out = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			out[i] = (byte) (bytes[i] ^ KEY[i % KEY.length] ^ (i * 31));
		}
		return out;
	}
}
