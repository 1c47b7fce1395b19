// Stand-in for the maker's common library class com.norrolix.common.util.StringEncoder (not available here): the members this project calls.
package com.norrolix.common.util;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Encoder of one charset, shared per charset name; tells how many bytes a text takes in it
 * (the export writers count the bytes written to split files by size).
 */
public class StringEncoder {

	private static final Map<String, StringEncoder> INSTANCES = new ConcurrentHashMap<String, StringEncoder>();

	private final Charset charset;

	private StringEncoder(Charset charset) {
		this.charset = charset;
	}

	/** The encoder of the charset; a null or empty name means the JVM default charset. */
	public static StringEncoder getInstance(String charsetName) {
		Charset charset = charsetName == null || charsetName.trim().length() == 0 ? Charset.defaultCharset()
				: Charset.forName(charsetName.trim());
		return INSTANCES.computeIfAbsent(charset.name(), name -> new StringEncoder(charset));
	}

	/** Number of bytes the text takes in this charset. */
	public int getLength(String str) {
		return str == null ? 0 : str.getBytes(charset).length;
	}
}
