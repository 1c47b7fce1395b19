// Stand-in for the maker's common library class com.norrolix.common.util.EncodingDetector (not available here): the members this project calls.
package com.norrolix.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Guesses the charset of text bytes and returns its index into javaname: a byte order mark
 * first, then plain ASCII or valid UTF-8 (UTF-8), then valid GB18030/GBK double or four byte
 * sequences (GB18030); anything else, binary data included, gets the platform default.
 */
public class EncodingDetector extends Encoding {

	public int detectEncoding(byte[] bytes) {
		return detect(bytes, bytes.length, false);
	}

	/**
	 * Reads the whole file; an unreadable file gets the platform default.
	 */
	public int detectEncoding(File file) {
		try {
			byte[] bytes = Files.readAllBytes(file.toPath());
			return detect(bytes, bytes.length, false);
		} catch (IOException e) {
			return DEFAULT;
		}
	}

	/**
	 * Looks at the first len bytes of the file only (a character cut at the end is allowed); an
	 * unreadable file gets the platform default.
	 */
	public int detectEncoding(File file, int len) {
		byte[] bytes = new byte[Math.max(len, 0)];
		int read = 0;
		try (InputStream in = new FileInputStream(file)) {
			int n;
			while (read < bytes.length && (n = in.read(bytes, read, bytes.length - read)) > 0) {
				read += n;
			}
		} catch (IOException e) {
			return DEFAULT;
		}
		return detect(bytes, read, true);
	}

	private int detect(byte[] b, int len, boolean cut) {
		if (len >= 3 && (b[0] & 0xFF) == 0xEF && (b[1] & 0xFF) == 0xBB && (b[2] & 0xFF) == 0xBF) {
			return UTF8;
		}
		if (len >= 2 && (((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE) || ((b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF))) {
			return UTF16;
		}
		for (int i = 0; i < len; i++) {
			// NUL is not text
			if (b[i] == 0) {
				return DEFAULT;
			}
		}
		if (isUtf8(b, len, cut)) {
			return UTF8;
		}
		if (isGb18030(b, len, cut)) {
			return GB18030;
		}
		return DEFAULT;
	}

	private boolean isUtf8(byte[] b, int len, boolean cut) {
		int i = 0;
		while (i < len) {
			int c = b[i] & 0xFF;
			int more;
			if (c < 0x80) {
				i++;
				continue;
			} else if (c >= 0xC2 && c <= 0xDF) {
				more = 1;
			} else if (c >= 0xE0 && c <= 0xEF) {
				more = 2;
			} else if (c >= 0xF0 && c <= 0xF4) {
				more = 3;
			} else {
				return false;
			}
			for (int k = 1; k <= more; k++) {
				if (i + k >= len) {
					return cut;
				}
				if ((b[i + k] & 0xC0) != 0x80) {
					return false;
				}
			}
			i += more + 1;
		}
		return true;
	}

	private boolean isGb18030(byte[] b, int len, boolean cut) {
		int i = 0;
		while (i < len) {
			int c = b[i] & 0xFF;
			if (c < 0x80) {
				i++;
				continue;
			}
			if (c == 0x80 || c == 0xFF) {
				return false;
			}
			if (i + 1 >= len) {
				return cut;
			}
			int c2 = b[i + 1] & 0xFF;
			if (c2 >= 0x40 && c2 <= 0xFE && c2 != 0x7F) {
				// two bytes (GB2312 / GBK)
				i += 2;
			} else if (c2 >= 0x30 && c2 <= 0x39) {
				// four bytes: lead, digit, lead, digit
				if (i + 3 >= len) {
					return cut;
				}
				int c3 = b[i + 2] & 0xFF;
				int c4 = b[i + 3] & 0xFF;
				if (c3 < 0x81 || c3 > 0xFE || c4 < 0x30 || c4 > 0x39) {
					return false;
				}
				i += 4;
			} else {
				return false;
			}
		}
		return true;
	}
}
