package com.norrolix.tool.transport.support;

import com.norrolix.common.util.StringEncoder;

import java.io.IOException;
import java.io.Writer;

/**
 * Writer of an export file that keeps count of the bytes written, so the writing task can split
 * the output by size. Bytes are counted only when splitting is on.
 */
public class TextWriter {

	private final Writer writer;

	private final boolean needSplit;

	private final StringEncoder encoder;

	private long length = 0;

	/**
	 * @param writer the file writer, in the export encoding
	 * @param needSplit count the bytes written
	 * @param encoder encoder of the same charset as the writer, used for the count
	 */
	public TextWriter(Writer writer, boolean needSplit, StringEncoder encoder) {
		this.writer = writer;
		this.needSplit = needSplit;
		this.encoder = encoder;
	}

	public void write(String text) throws IOException {
		writer.write(text);
		// When splitting is off nothing is counted and getLength stays 0.
		if (needSplit) {
			// The count is in bytes of the export charset, not chars, so multi-byte characters
			// count fully toward the split size.
			length += encoder.getLength(text);
		}
	}

	public void flush() throws IOException {
		writer.flush();
	}

	public void close() throws IOException {
		writer.close();
	}

	/**
	 * @return bytes written so far (0 when splitting is off)
	 */
	public long getLength() {
		return length;
	}
}
