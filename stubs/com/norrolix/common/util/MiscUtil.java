// Stand-in for the maker's common library class com.norrolix.common.util.MiscUtil (not available here): the members this project calls.
package com.norrolix.common.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import com.norrolix.tool.transport.support.TextWriter;

/**
 * Small helpers: quiet close of resources, running a piece of code that may fail, empty check of
 * an array.
 */
public class MiscUtil {

	private static final Logger LOG = Logger.getLogger(MiscUtil.class.getName());

	/** Code run by execute(); it may throw. */
	public interface Executable {
		void execute() throws Exception;
	}

	/** Runs the code; an exception it throws is logged and goes no further. */
	public static void execute(Executable executable) {
		if (executable == null) {
			return;
		}
		try {
			executable.execute();
		} catch (Exception e) {
			LOG.log(Level.FINE, e.toString(), e);
		}
	}

	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	/** Closes a stream, reader, statement, zip file...; null and errors are ignored. */
	public static void close(AutoCloseable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (Exception e) {
			LOG.log(Level.FINE, e.toString(), e);
		}
	}

	/** Closes an export file writer; null and errors are ignored. */
	public static void close(TextWriter writer) {
		if (writer == null) {
			return;
		}
		try {
			writer.close();
		} catch (Exception e) {
			LOG.log(Level.FINE, e.toString(), e);
		}
	}
}
