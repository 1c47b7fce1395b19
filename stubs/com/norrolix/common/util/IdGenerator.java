// Stand-in for the maker's common library class com.norrolix.common.util.IdGenerator (not available here): the members this project calls.
package com.norrolix.common.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Unique ids: rising numbers that start from the current time in milliseconds, so ids of a later
 * run do not repeat those of an earlier one.
 */
public class IdGenerator {

	private static final AtomicLong LAST = new AtomicLong();

	public static long generate() {
		return LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
	}
}
