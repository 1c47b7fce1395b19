// Stand-in for the maker's native crypt library class com.norrolix.console.crypt.CryptDll (not available here): the members this project calls.
package com.norrolix.console.crypt;

import java.nio.charset.StandardCharsets;

/**
 * Reversible encoding of a byte buffer: each byte is xor-ed with a key byte that also depends on
 * its position, so decrypt(encrypt(b)) gives b back. Not the maker's cipher: values encoded by
 * the real library do not decode here.
 */
public class CryptDll {

	private static final byte[] KEY = "norrolix.console.crypt".getBytes(StandardCharsets.US_ASCII);

	/** Encodes the first len bytes of data. */
	public static byte[] encrypt(byte[] data, int len) {
		return transform(data, len);
	}

	/** Decodes the first len bytes of data. */
	public static byte[] decrypt(byte[] data, int len) {
		return transform(data, len);
	}

	/** The xor is its own inverse, so one method serves both ways. */
	private static byte[] transform(byte[] data, int len) {
		int n = Math.max(0, Math.min(len, data.length));
		byte[] out = new byte[n];
		for (int i = 0; i < n; i++) {
			out[i] = (byte) (data[i] ^ KEY[i % KEY.length] ^ (i * 31 + 7));
		}
		return out;
	}
}
