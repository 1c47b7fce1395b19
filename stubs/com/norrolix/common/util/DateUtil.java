// Stand-in for the maker's common library class com.norrolix.common.util.DateUtil (not available here): the members this project calls.
package com.norrolix.common.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Date helpers: dates as "yyyy-MM-dd", times as "HH:mm:ss", date-times as "yyyy-MM-dd HH:mm:ss"
 * (plus the fraction of a Timestamp that has one), parsing, and day counts. A null date gives
 * a null text.
 */
public class DateUtil {

	/** Today as "yyyy-MM-dd". */
	public static String getDate() {
		return getDate(new Date());
	}

	public static String getDate(Date date) {
		return date == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	public static String getTime(Date date) {
		return date == null ? null : new SimpleDateFormat("HH:mm:ss").format(date);
	}

	public static String getDateTime(Date date) {
		if (date == null) {
			return null;
		}
		String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		if (date instanceof Timestamp && ((Timestamp) date).getNanos() != 0) {
			// keep the fraction of seconds, without trailing zeros
			String nanos = String.format("%09d", ((Timestamp) date).getNanos()).replaceAll("0+$", "");
			text += "." + nanos;
		}
		return text;
	}

	/** The text read with the SimpleDateFormat pattern; null when it does not match. */
	public static Date parse(String text, String pattern) {
		if (text == null || pattern == null) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		try {
			return format.parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Reads a date-time followed by a time zone, e.g. "2024-01-02 10:11:12.5 +08:00" or
	 * "2024-01-02 10:11:12 Asia/Shanghai", as the instant it names; null when it does not parse.
	 */
	public static Date parseWithTimeZone(String text) {
		if (text == null) {
			return null;
		}
		String s = text.trim();
		int space = s.lastIndexOf(' ');
		if (space < 0) {
			return null;
		}
		String local = s.substring(0, space).trim();
		String zone = s.substring(space + 1);
		try {
			ZoneId zoneId = zone.startsWith("+") || zone.startsWith("-") ? ZoneOffset.of(zone) : ZoneId.of(zone);
			LocalDateTime dateTime = local.indexOf(' ') < 0 && local.indexOf('T') < 0
					? LocalDate.parse(local).atStartOfDay()
					: LocalDateTime.parse(local.replace(' ', 'T'));
			return Date.from(dateTime.atZone(zoneId).toInstant());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * Whole days from start to end, times of day counted (so 23 hours give 0); negative when end
	 * is earlier. -1 when a date is missing.
	 */
	public static long daysOfTwoWithTime(Date start, Date end) {
		if (start == null || end == null) {
			return -1;
		}
		ZoneId zone = ZoneId.systemDefault();
		// through the millis: java.sql.Date has no toInstant()
		return ChronoUnit.DAYS.between(LocalDateTime.ofInstant(Instant.ofEpochMilli(start.getTime()), zone),
				LocalDateTime.ofInstant(Instant.ofEpochMilli(end.getTime()), zone));
	}
}
