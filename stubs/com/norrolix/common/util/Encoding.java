// Stand-in for the maker's common library class com.norrolix.common.util.Encoding (not available here): the members this project calls.
package com.norrolix.common.util;

import java.nio.charset.Charset;

/**
 * Table of the encodings EncodingDetector can report, indexed by its result.
 */
public class Encoding {

	static final int UTF8 = 0;
	static final int UTF16 = 1;
	static final int GB18030 = 2;
	static final int DEFAULT = 3;

	/**
	 * Java charset names: UTF-8, UTF-16 (BOM marked, either byte order), GB18030 (reads GB2312 and
	 * GBK too), and the platform's default charset.
	 */
	public static final String[] javaname = { "UTF-8", "UTF-16", "GB18030", Charset.defaultCharset().name() };
}
