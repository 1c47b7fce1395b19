// Stand-in for the maker's common library class com.norrolix.common.util.FileUtil (not available here): the members this project calls.
package com.norrolix.common.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CoderResult;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * File helpers: read and write text, lines and bytes, copy streams, encoding and BOM checks,
 * file name parts. A null encoding means the JVM default charset.
 */
public class FileUtil {

	private static final byte[] BOM_UTF8 = { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF };
	private static final byte[] BOM_UTF16LE = { (byte) 0xFF, (byte) 0xFE };
	private static final byte[] BOM_UTF16BE = { (byte) 0xFE, (byte) 0xFF };
	private static final byte[] BOM_UTF32LE = { (byte) 0xFF, (byte) 0xFE, 0, 0 };
	private static final byte[] BOM_UTF32BE = { 0, 0, (byte) 0xFE, (byte) 0xFF };

	private static Charset charset(String encoding) {
		return encoding == null || encoding.trim().length() == 0 ? Charset.defaultCharset() : Charset.forName(encoding.trim());
	}

	public static byte[] readBytes(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}

	/** At most the first size bytes of the file. */
	public static byte[] readBytes(File file, int size) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			byte[] buf = new byte[(int) Math.max(0, Math.min(size, file.length()))];
			int n = 0;
			while (n < buf.length) {
				int r = in.read(buf, n, buf.length - n);
				if (r < 0) {
					break;
				}
				n += r;
			}
			if (n == buf.length) {
				return buf;
			}
			byte[] out = new byte[n];
			System.arraycopy(buf, 0, out, 0, n);
			return out;
		}
	}

	/** Whole file as text; a leading byte order mark is dropped. */
	public static String readText(File file, String encoding) throws IOException {
		return dropBom(new String(readBytes(file), charset(encoding)));
	}

	private static String dropBom(String text) {
		return text.length() > 0 && text.charAt(0) == '\uFEFF' ? text.substring(1) : text;
	}

	/** At most the first size characters of the file, in the default charset. */
	public static String readText(File file, int size) throws IOException {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), Charset.defaultCharset())) {
			char[] buf = new char[Math.max(0, size)];
			int n = 0;
			while (n < buf.length) {
				int r = reader.read(buf, n, buf.length - n);
				if (r < 0) {
					break;
				}
				n += r;
			}
			return new String(buf, 0, n);
		}
	}

	public static List<String> readLines(File file, String encoding) throws IOException {
		return readLines(new FileInputStream(file), encoding);
	}

	/** All lines of the stream, which is closed afterwards; a leading byte order mark is dropped. */
	public static List<String> readLines(InputStream in, String encoding) throws IOException {
		List<String> lines = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, charset(encoding)))) {
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(lines.isEmpty() ? dropBom(line) : line);
			}
		}
		return lines;
	}

	public static void writeBytes(File file, byte[] bytes) throws IOException {
		try (OutputStream out = open(file, false)) {
			out.write(bytes);
		}
	}

	public static void writeText(File file, String text) throws IOException {
		writeText(file, text, null);
	}

	public static void writeText(File file, String text, String encoding) throws IOException {
		write(file, text, encoding, false);
	}

	public static void writeTextAppend(File file, String text) throws IOException {
		writeTextAppend(file, text, null);
	}

	public static void writeTextAppend(File file, String text, String encoding) throws IOException {
		write(file, text, encoding, true);
	}

	private static void write(File file, String text, String encoding, boolean append) throws IOException {
		try (Writer writer = new OutputStreamWriter(open(file, append), charset(encoding))) {
			if (text != null) {
				writer.write(text);
			}
		}
	}

	// creates missing parent folders first
	private static OutputStream open(File file, boolean append) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		return new FileOutputStream(file, append);
	}

	/** Copies the stream to its end; neither stream is closed. */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		out.flush();
	}

	/** Copies the reader to its end; neither is closed. */
	public static void copy(Reader reader, Writer writer) throws IOException {
		char[] buf = new char[8192];
		int n;
		while ((n = reader.read(buf)) != -1) {
			writer.write(buf, 0, n);
		}
		writer.flush();
	}

	/**
	 * Charset of a text file: from its byte order mark, else the first of UTF-8, the OS encoding
	 * and GB18030 that reads its bytes without error, else ISO-8859-1.
	 */
	public static String getFileEncode(File file) {
		byte[] bytes;
		try {
			bytes = readBytes(file, 1024 * 1024);
		} catch (IOException e) {
			return SystemUtil.CURRENT_OS_ENCODING;
		}
		if (startsWith(bytes, BOM_UTF8)) {
			return "UTF-8";
		} else if (startsWith(bytes, BOM_UTF32LE)) {
			return "UTF-32LE";
		} else if (startsWith(bytes, BOM_UTF32BE)) {
			return "UTF-32BE";
		} else if (startsWith(bytes, BOM_UTF16LE)) {
			return "UTF-16LE";
		} else if (startsWith(bytes, BOM_UTF16BE)) {
			return "UTF-16BE";
		}
		// the first charset that decodes the bytes; a multi-byte character cut at the end of a
		// partly read file is no error
		boolean whole = file.length() <= bytes.length;
		for (String name : new String[] { "UTF-8", SystemUtil.CURRENT_OS_ENCODING, "GB18030" }) {
			try {
				CoderResult result = Charset.forName(name).newDecoder().decode(ByteBuffer.wrap(bytes),
						CharBuffer.allocate(bytes.length), whole);
				if (!result.isError()) {
					return name;
				}
			} catch (IllegalArgumentException e) {
				// unknown charset: try the next
			}
		}
		return "ISO-8859-1";
	}

	/**
	 * Size in bytes of the byte order mark that starts the file, when it matches the encoding
	 * and the decoder of that encoding would not remove it itself; else 0.
	 */
	public static int isBomFile(File file, String encoding) {
		byte[] head;
		try {
			head = readBytes(file, 4);
		} catch (IOException e) {
			return 0;
		}
		String enc = encoding == null ? Charset.defaultCharset().name() : charset(encoding).name().toUpperCase(Locale.ENGLISH);
		if ("UTF-8".equals(enc) && startsWith(head, BOM_UTF8)) {
			return 3;
		} else if ("UTF-32LE".equals(enc) && startsWith(head, BOM_UTF32LE)) {
			return 4;
		} else if ("UTF-32BE".equals(enc) && startsWith(head, BOM_UTF32BE)) {
			return 4;
		} else if ("UTF-16LE".equals(enc) && startsWith(head, BOM_UTF16LE)) {
			return 2;
		} else if ("UTF-16BE".equals(enc) && startsWith(head, BOM_UTF16BE)) {
			return 2;
		}
		// "UTF-16" and "UTF-32" read the mark themselves to learn the byte order
		return 0;
	}

	private static boolean startsWith(byte[] bytes, byte[] prefix) {
		if (bytes.length < prefix.length) {
			return false;
		}
		for (int i = 0; i < prefix.length; i++) {
			if (bytes[i] != prefix[i]) {
				return false;
			}
		}
		return true;
	}

	/** Extension after the last dot of the name ("zip" for "a.zip"), "" when there is none. */
	public static String getFileExtension(String fileName) {
		if (fileName == null) {
			return "";
		}
		String name = new File(fileName).getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	/** Name without the extension ("dmserver" for "dmserver.exe"). */
	public static String getFileNameWithoutExtension(String fileName) {
		if (fileName == null) {
			return null;
		}
		String name = new File(fileName).getName();
		int dot = name.lastIndexOf('.');
		return dot <= 0 ? name : name.substring(0, dot);
	}
}
