/*
 * Checks DateUtil's parsing, formatting, date building, day-of-week numbering, null-aware day
 * comparison and remaining-time text. Expected dates come from the local helper in the JVM's
 * default time zone, so parsed and built values are compared in that same zone.
 */
package com.spark.iron.cl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

public class DateUtilTest {

	/**
	 * Takes a one-based month and subtracts one because GregorianCalendar counts months from zero;
	 * for example, (2024, 3, 5, ...) becomes March 5.
	 */
	private static Date date(int year, int month, int day, int hour, int minute, int second) {
		return new GregorianCalendar(year, month - 1, day, hour, minute, second).getTime();
	}

	@Test
	public void parsesTextToDates() {
		// DATEFORMAT10 reads day first, so "05/03/2024" must give midnight on 5 March 2024;
		// getTime is compared because the result is an SQL date and the expected value is a plain
		// Date.
		assertEquals(date(2024, 3, 5, 0, 0, 0).getTime(), DateUtil.getSqlDate("05/03/2024", DateUtil.DATEFORMAT10).getTime());
		assertNull(DateUtil.getSqlDate(null, DateUtil.DATEFORMAT10));
		// getSqlDate returns null for unparseable text, while getDate at 129 throws a
		// RuntimeException whose cause is the ParseException.
		assertNull(DateUtil.getSqlDate("not a date", DateUtil.DATEFORMAT10));

		assertEquals(date(2024, 3, 5, 14, 7, 9), DateUtil.getDate("05/03/2024 14:07:09", DateUtil.DATE_TIME_FORMAT_1));
		try {
			DateUtil.getDate("not a date", DateUtil.DATEFORMAT10);
			throw new AssertionError("unparseable text must throw");
		} catch (RuntimeException e) {
			assertEquals(java.text.ParseException.class, e.getCause().getClass());
		}
	}

	@Test
	public void formatsDates() {
		Date date = date(2024, 3, 5, 14, 7, 9);
		// The default format runs day, month, year, hour, minute and second with no separators: 5
		// March 2024 14:07:09 gives "05032024140709".
		assertEquals("05032024140709", DateUtil.getStringDateTime(date));
		// The same pattern gives a different month name for each locale passed in, so the locale
		// argument drives the MMMM field.
		assertEquals("05 Mart 2024", DateUtil.getStringDateTime(date, "dd MMMM yyyy", new Locale("tr", "TR")));
		assertEquals("05 March 2024", DateUtil.getStringDateTime(date, "dd MMMM yyyy", Locale.ENGLISH));
		Calendar monday = new GregorianCalendar(2024, Calendar.JANUARY, 15);
		assertEquals("Ocak", DateUtil.getTurkishDisplayName(monday, Calendar.MONTH, Calendar.LONG));
		assertEquals("Pazartesi", DateUtil.getTurkishDisplayName(monday, Calendar.DAY_OF_WEEK, Calendar.LONG));
	}

	@Test
	public void buildsAndShiftsDates() {
		// With the last argument true the time of day is cleared: 31 January 15:30 plus one day
		// gives 1 February at midnight, rolling into the next month.
		assertEquals(date(2024, 2, 1, 0, 0, 0),
				DateUtil.getDateByAddRemoveTime(date(2024, 1, 31, 15, 30, 0), Calendar.DATE, 1, true));
		// Day 31 of April does not roll over to 1 May; the result is 30 April, the last day of
		// that month.
		assertEquals(date(2023, 4, 30, 0, 0, 0), DateUtil.parseDate(2023, 4, 31));
		// 2024 is a leap year, so the last date of February is the 29th, and the time of day 08:00
		// is dropped.
		assertEquals(date(2024, 2, 29, 0, 0, 0), DateUtil.getLastDateOfMonth(date(2024, 2, 10, 8, 0, 0)));
	}

	@Test
	public void dayOfWeekStartsOnMondayOnlyForTurkey() {
		// 3 March 2024 is a Sunday: a Turkish locale numbers it 7 because its week starts on
		// Monday, while the US locale numbers it 1.
		Date sunday = date(2024, 3, 3, 12, 0, 0);
		assertEquals(7, DateUtil.getDayOfWeek(sunday, new Locale("tr", "TR")));
		assertEquals(1, DateUtil.getDayOfWeek(sunday, Locale.US));
	}

	@Test
	public void compareDateComparesDaysAndNulls() {
		// Only the calendar day counts: 09:00 and 18:00 on the same day compare as 0.
		assertEquals(0, DateUtil.compareDate(date(2024, 3, 5, 9, 0, 0), date(2024, 3, 5, 18, 0, 0)));
		assertEquals(-1, DateUtil.compareDate(date(2024, 3, 4, 9, 0, 0), date(2024, 3, 5, 9, 0, 0)));
		assertEquals(1, DateUtil.compareDate(date(2024, 3, 6, 9, 0, 0), date(2024, 3, 5, 9, 0, 0)));
		// Two nulls are equal, and a null sorts before any date.
		assertEquals(0, DateUtil.compareDate(null, null));
		assertEquals(1, DateUtil.compareDate(new Date(), null));
		assertEquals(-1, DateUtil.compareDate(null, new Date()));
	}

	@Test
	public void remainingTimeInEachLanguage() {
		Date begin = date(2024, 3, 5, 10, 0, 0);
		// 93784000 ms is 86400000 + 7200000 + 180000 + 4000, that is 1 day, 2 hours, 3 minutes and
		// 4 seconds.
		Date end = new Date(begin.getTime() + 93784000L);
		assertEquals("1g 2s 3d 4sn", DateUtil.remainingTime(begin, end));
		assertEquals("1d 2h 3m 4s", DateUtil.remainingTime(begin, end, true, "en"));
		// By default every unit is printed, even when it is zero; passing false as at 179 keeps
		// only the non-zero units, leaving "5d".
		assertEquals("0g 0s 5d 0sn", DateUtil.remainingTime(begin, date(2024, 3, 5, 10, 5, 0)));
		assertEquals("5d", DateUtil.remainingTime(begin, date(2024, 3, 5, 10, 5, 0), false));
		// An end before the begin gives null, and an equal end gives "0".
		assertNull(DateUtil.remainingTime(end, begin));
		assertEquals("0", DateUtil.remainingTime(begin, new Date(begin.getTime())));
	}
}
