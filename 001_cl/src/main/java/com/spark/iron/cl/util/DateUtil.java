/*
 * Static date helpers. They parse strings into java.util.Date and java.sql.Date, format dates back
 * to strings, shift and truncate dates through Calendar, and split dates into 1-based fields. They
 * also render the gap between two instants as a short day, hour, minute and second string. Most
 * methods build a fresh Calendar or SimpleDateFormat per call in the default time zone. trLocale
 * is used by getSqlDate, getDate, getDateByAddRemoveTime, now, getCalendar and
 * getTurkishDisplayName, and the single shared formatter backs only nowAsString. parseYear,
 * parseMonth and parseDay feed the start-of-day and end-of-day builders, and the *Between methods
 * feed remainingTime.
 */
package com.spark.iron.cl.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class for Date objects
 *
 */
public final class DateUtil {

	/**
	 * Passed to logp as the source class name, and also used as the logger name.
	 */
	public static final String CLASS_NAME = DateUtil.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Patterns for callers to pass in; DEFAULT_DATETIMEFORMAT is the one the single-argument
	 * getStringDateTime uses, giving 14 digits with no separators.
	 */
	public static final String DEFAULT_DATETIMEFORMAT = "ddMMyyyyHHmmss";
	public static final String DEFAULT_DATEFORMAT = "ddMMyyyy";
	public static final String DATEFORMAT10 = "dd/MM/yyyy";
	public static final String DATE_TIME_FORMAT_1 = "dd/MM/yyyy HH:mm:ss";

	/**
	 * The only shared formatter, used solely by nowAsString with the dotted day.month.year
	 * pattern.
	 */
	private static final SimpleDateFormat simpleFormatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	/**
	 * Locale handed to SimpleDateFormat, Calendar.getInstance and getDisplayName by the parsing,
	 * week- and display-related helpers below.
	 */
	private static final Locale trLocale = new Locale("tr", "TR");

	/**
	 * private constructor to avoid instantiate this class
	 */
	private DateUtil() {
	}

	/**
	 * converts string to sql date
	 * @param object input string date in the given format
	 * @param dateFormat the format of the input
	 * @return the java.sql.date object representing the input, or null if it cannot be parsed
	 */
	public static java.sql.Date getSqlDate(final String object, final String dateFormat) {
		// A null input returns null before any formatter is built.
		if (object == null)
			return null;
		DateFormat formatter;
		// A new formatter is built per call from the caller's pattern; the locale matters only for
		// text fields such as month names.
		formatter = new SimpleDateFormat(dateFormat, trLocale);

		// finally, try to parse the date
		java.util.Date parsedDate;
		try {
			// SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
			// the following month instead of failing, and parse may stop before the end of the
			// text.
			parsedDate = formatter.parse(object);
			return new java.sql.Date(parsedDate.getTime());
		} catch (ParseException ex) {
			// The parse failure is logged at WARNING and swallowed, so callers get null for both
			// null and unparseable input.
			logger.logp(Level.WARNING, CLASS_NAME, "getSqlDate(String)", "failed to convert field", ex);
			return null;
		}
	}

	/**
	 * converts string to date
	 * @param object input string date in the given format
	 * @param dateFormat the format of the input
	 * @return the java.util.Date object representing the input
	 */
	public static java.util.Date getDate(final String object, final String dateFormat) {
		// Null input gives null, as in getSqlDate, but a parse failure behaves differently here.
		if (object == null)
			return null;
		DateFormat formatter;
		formatter = new SimpleDateFormat(dateFormat, trLocale);

		// finally, try to parse the date
		java.util.Date parsedDate;
		try {
			parsedDate = formatter.parse(object);
			return parsedDate;
		} catch (ParseException ex) {
			logger.logp(Level.WARNING, CLASS_NAME, "getDate(String)", "failed to convert field", ex);
			// Unlike getSqlDate, a parse failure is logged and then rethrown as an unchecked
			// RuntimeException that wraps the ParseException.
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * converts java.util.Date object to string with a default format ("ddMMyyyyHHmmss")
	 * @param obj java.util.date object
	 * @return the string format of the date
	 */
	public static String getStringDateTime(java.util.Date obj) {
		// This overload has no null check, unlike the three-argument one below.
		SimpleDateFormat dFormat = new SimpleDateFormat(DEFAULT_DATETIMEFORMAT);
		String dateTimeString = dFormat.format(obj);

		return dateTimeString;
	}

	public static String getStringDateTime(java.util.Date date, String format) {
		// Passing a null locale means the default locale is used.
		return getStringDateTime(date, format, null);
	}

	public static String getStringDateTime(java.util.Date date, String format, Locale locale) {
		// A null date yields null rather than a formatting error.
		if (date == null)
			return null;

		// A non-null locale changes only text fields such as month and day names; numeric patterns
		// come out the same.
		SimpleDateFormat dFormat = locale != null ? new SimpleDateFormat(format, locale) : new SimpleDateFormat(format);
		String dateTimeString = dFormat.format(date);

		return dateTimeString;
	}

	public static synchronized String nowAsString() {
		// Formats the current instant with the shared dotted pattern; SimpleDateFormat is not
		// thread-safe, so calls take turns.
		return simpleFormatter.format(new java.util.Date());
	}

	/**
	 * Method to return a java.util.Date object given a Date object, adding or removing time to it.
	 * @param oldDate -the older date object
	 * @param calendarDateType -the date type either year, month, day or hour
	 * @param value -the value to add or subtract
	 * @param fromDayStart -denotes if the generated date should start from the first hour of the day
	 * @return the resulting java.util.Date
	 */
	public static java.util.Date getDateByAddRemoveTime(java.util.Date oldDate, int calendarDateType, int value, boolean fromDayStart) {

		// A null oldDate means the calculation starts from the current time.
		if (null == oldDate)
			oldDate = new java.util.Date();

		Calendar cal = Calendar.getInstance(trLocale);
		cal.setTime(oldDate);

		// Truncation happens before the add, so adding 1 DATE with fromDayStart gives midnight of
		// the next day.
		if (fromDayStart) {
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
		}

		// Only YEAR, MONTH, DATE and HOUR are applied; any other field constant falls to default
		// and returns the date unchanged apart from optional truncation. Calendar.HOUR adds plain
		// hours, a negative value subtracts, and adding 1 MONTH to the 31st of January gives the
		// last day of February.
		switch (calendarDateType) {
		case Calendar.YEAR:
			cal.add(calendarDateType, value);
			break;
		case Calendar.MONTH:
			cal.add(calendarDateType, value);
			break;
		case Calendar.DATE:
			cal.add(calendarDateType, value);
			break;
		case Calendar.HOUR:
			cal.add(calendarDateType, value);
			break;
		default:
			break;
		}
		return cal.getTime();
	}

	/**
	 * method to return the current date
	 * @param fromDayStart -denotes if the generated date should start from the first hour of the day
	 * @return the resulting java.util.Date
	 */
	public static java.util.Date now(boolean fromDayStart) {
		// getInstance starts at the current time; with fromDayStart the clock fields are zeroed,
		// giving today at 00:00:00.000.
		Calendar cal = Calendar.getInstance(trLocale);

		if (fromDayStart) {
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
		}

		return cal.getTime();
	}

	/**
	 * Method to return the Calendar object for the Turkish locale
	 * @return the necessary Calendar object
	 */
	public static Calendar getCalendar() {
		// Returns a fresh Calendar at the current time, using trLocale and the default time zone.
		return Calendar.getInstance(trLocale);
	}

	/**
	 * method to determine if today is a weekend or not
	 * @param calendar the calendar object set for the date
	 * @return true if the date is a Saturday or Sunday
	 */
	public static boolean isTodayWeekend(Calendar calendar) {

		// Reads whatever date the calendar holds, not the system clock; DAY_OF_WEEK does not
		// depend on the locale's first day of week.
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		return (Calendar.SUNDAY == dayOfWeek || Calendar.SATURDAY == dayOfWeek);
	}

	public static int getMonthDifference(java.util.Date d1, java.util.Date d2) {

		// The order of d1 and d2 does not matter, because the sign is removed by Math.abs at the
		// end.
		long timeDiff = d2.getTime() - d1.getTime();
		long dayCalc = 24 * 60 * 60 * 1000L;
		// This is long division, so partial days are dropped before the conversion to double; 95.5
		// days becomes 95, then 95 / 30 is about 3.17, and the floor gives 3.
		double dayDiff = timeDiff / dayCalc;

		double monthDiff = dayDiff / 30;

		return (int) Math.floor(Math.abs(monthDiff));
	}

	/**
	 * method to retrieve the last day date for the month
	 * @param d1 -date for which the month will be retrieved from
	 * @return last day date for the month
	 */
	public static java.util.Date getLastDateOfMonth(java.util.Date d1) {
		// Uses the default locale and time zone, which are also the ones parseYear, parseMonth and
		// parseDate use.
		Calendar calendar = Calendar.getInstance();

		calendar.setTime(d1);

		// The real month length for that year, for example 29 for February in a leap year or 30
		// for April.
		int lastMonthDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		int year = parseYear(d1);
		int month = parseMonth(d1);

		// parseDate returns midnight, so the result is the last day at 00:00:00.000, not at the
		// end of that day.
		java.util.Date lastDate = parseDate(year, month, lastMonthDay);

		return lastDate;
	}

	/**
	 * Method to parse a date's year
	 * @param date the date to retrieve year information from
	 * @return year information
	 */
	public static int parseYear(java.util.Date date) {
		// Each parse* helper reads one field from a fresh default-zone Calendar set to the given
		// instant.
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		return c.get(Calendar.YEAR);
	}

	/**
	 * Method to parse a date's month. Result is 1-based (January equal to 1 instead of 0) For most ops, it is important to use the result of this method
	 * @param date the date to retrieve month information from
	 * @return month information
	 */
	public static int parseMonth(java.util.Date date) {
		// Calendar.MONTH is 0-based, so 1 is added to give 1 to 12.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// 1-based (January equal to 1 instead of 0)
		return c.get(Calendar.MONTH) + 1;
	}

	/**
	 * Method to parse a date's day
	 * @param date the date to retrieve day of month information from
	 * @return day of month information
	 */
	public static int parseDay(java.util.Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		return c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Method to parse a date's hour
	 * @param date the date to retrieve hour information from
	 * @return hour information
	 */
	public static int parseHour(java.util.Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		// HOUR_OF_DAY gives the 24-hour value 0 to 23, not the 12-hour HOUR field.
		return c.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Method to parse a date's minute
	 * @param date the date to retrieve minute information from
	 * @return minute information
	 */
	public static int parseMinute(java.util.Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		return c.get(Calendar.MINUTE);
	}

	/**
	 * Method to parse a date's second
	 * @param date the date to retrieve second information from
	 * @return second information
	 */
	public static int parseSecond(java.util.Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		return c.get(Calendar.SECOND);
	}

	/**
	 * Method to construct a date
	 * @param year the year to set
	 * @param month the month to set
	 * @param day the day to set
	 * @return the new date
	 */
	public static java.util.Date parseDate(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		// clear() resets every field, including the time, so the result is at midnight; without
		// it, getInstance's current time would remain.
		c.clear();

		c.set(Calendar.YEAR, year);
		// The 1-based month argument is converted to Calendar's 0-based numbering.
		c.set(Calendar.MONTH, month - 1);

		// The maximum is computed once year and month are set, so parseDate(y, 4, 31) is clamped
		// to April 30. A day below 1 is not clamped; the lenient Calendar rolls it back, and day 0
		// becomes the last day of the previous month.
		int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (day > maxDay)
			c.set(Calendar.DAY_OF_MONTH, maxDay);
		else
			c.set(Calendar.DAY_OF_MONTH, day);

		return c.getTime();
	}

	/**
	 * Method to return the day of week, so that Monday is 1 and Sunday is 7, for Turkish calendar
	 * @param dt the date to use to look the day of week
	 * @return the day of the week
	 */
	public static int getDayOfWeekForTr(java.util.Date dt) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dt);
		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; the mapping below makes Monday 1 and
		// Sunday 7.
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

		// fix for Turkish-specific day of week numbers
		if (dayOfWeek == 1)
			return 7;
		else
			return dayOfWeek - 1;
	}

	/**
	 * read current day of week and convert to turkish calendar (monday 1, sunday 7) when the locale's country is TR
	 * @param dt the date to get day of week
	 * @param locale the locale to return weekdaynumbers
	 * @return the day of week
	 */

	public static int getDayOfWeek(java.util.Date dt, Locale locale) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dt);
		// Only a locale whose country is "TR", ignoring case, gets the Monday = 1 numbering; a
		// null locale throws NullPointerException when getCountry is called.
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

		// fix for Turkish-specific day of week numbers
		if (locale.getCountry().equalsIgnoreCase("TR")) {
			if (dayOfWeek == 1)
				dayOfWeek = 7;
			else
				dayOfWeek = dayOfWeek - 1;
		}
		// For other countries the raw Calendar number is returned unchanged, with Sunday as 1.
		return dayOfWeek;
	}

	/**
	 * Method to compare service date with execution date
	 * @param comparableDate -execution date
	 * @param serviceDate -service date
	 * @return
	 *         <ul>
	 *         <li>-1 if it is early for the service date, to indicate a collision
	 *         <li>0 if it is the same for the service date
	 *         <li>1 if it later for the service date
	 *         </ul>
	 */
	public static int compareDate(java.util.Date comparableDate, java.util.Date serviceDate) {

		// check for nullness
		if (comparableDate == null && serviceDate == null)
			return 0;
		// A null date counts as earlier than any non-null date, and two nulls count as equal.
		if (comparableDate != null && serviceDate == null)
			return 1;
		if (comparableDate == null && serviceDate != null)
			return -1;

		// now, compare the dates
		Calendar serviceDateCalendar = Calendar.getInstance();
		Calendar comparableDateCalendar = Calendar.getInstance();
		serviceDateCalendar.setTime(serviceDate);
		comparableDateCalendar.setTime(comparableDate);

		// Only the calendar day is compared first, so 09:00 and 18:00 on the same day give 0;
		// dates on different days are then ordered by their full instant.
		if (serviceDateCalendar.get(Calendar.YEAR) == comparableDateCalendar.get(Calendar.YEAR)
				&& serviceDateCalendar.get(Calendar.MONTH) == comparableDateCalendar.get(Calendar.MONTH)
				&& serviceDateCalendar.get(Calendar.DATE) == comparableDateCalendar.get(Calendar.DATE))
			return 0;
		else if (comparableDateCalendar.before(serviceDateCalendar))
			return -1;
		else if (comparableDateCalendar.after(serviceDateCalendar))
			return 1;

		return 'U';
	}

	/**
	 * returns date with 12.00 am
	 * @param date
	 * @return datetime as date 12.00
	 */
	public static java.util.Date truncateDate(java.util.Date date) {

		// truncate hour, minute,second part
		Calendar cal = Calendar.getInstance();
		// Works in the default time zone; the result is midnight of that local day.
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * Retrieve the display name of the given calendar field for Turkish locale
	 * @param cal the calendar to use
	 * @param field the field to use
	 * @param style the style of the field
	 * @return display name of the field
	 */
	public static String getTurkishDisplayName(Calendar cal, int field, int style) {
		// Uses trLocale for the display text, whatever locale the given calendar has.
		return cal.getDisplayName(field, style, trLocale);
	}

	/**
	 * Add a specific amount of days to a date
	 * @param myDate
	 * @param day
	 * @return
	 */
	public static java.util.Date addDay(java.util.Date myDate, int day) {
		Calendar c = Calendar.getInstance();
		c.setTime(myDate);
		// A negative day subtracts days.
		c.add(Calendar.DATE, day);
		return c.getTime();
	}

	/**
	 * Add a specific amount of months to a date
	 * @param myDate
	 * @param month
	 * @return
	 */
	public static java.util.Date addMonth(java.util.Date myDate, int month) {
		Calendar c = Calendar.getInstance();
		c.setTime(myDate);
		// Calendar.add clamps the day when the target month is shorter, so the 31st plus one month
		// can land on the 30th.
		c.add(Calendar.MONTH, month);
		return c.getTime();
	}

	/**
	 * method to return a datetime object, set with the last hour-minute-second denoting the end of day. Basically this method sets day of month,month and
	 * year parts. It also can be used like - updating end_date of period start - end date combo
	 * <p>
	 * <STRONG>!!! In this method milliseconds are set to last value(min/max) as well</STRONG>
	 * @param date
	 * @return the updated date with last hour of day
	 */
	public static java.util.Date getDateWithLastTime(java.util.Date date) {

		// A null date yields null; otherwise the day is rebuilt at 23:59:59.999 in the default
		// zone.
		if (date == null)
			return null;

		return parseDateWithTimeByMaxMilliSeconds(parseYear(date), parseMonth(date), parseDay(date), 23, 59, 59);
	}

	/**
	 * method to return a datetime object, set with the first hour-minute-second denoting the start of day. Basically this method sets day of month,month and
	 * year parts. It also can be used like - updating start_date of period start - end date combo
	 * <p>
	 * <STRONG>!!! In this method milliseconds are set to last value(min/max) as well</STRONG>
	 * @param date
	 * @return the updated date with first hour of day
	 */
	public static java.util.Date getDateWithFirstTime(java.util.Date date) {

		if (date == null)
			return null;

		// The same day rebuilt at 00:00:00.000.
		return parseDateWithTimeByMinMilliSeconds(parseYear(date), parseMonth(date), parseDay(date), 0, 0, 0);
	}

	/**
	 * Method to construct a date, set with the last hour-minute-second
	 * <p>
	 * <STRONG>!!! In this method milliseconds are set to last value(min/max) as well</STRONG>
	 * @param year the year to set
	 * @param month the month to set
	 * @param day the day to set
	 * @return the new date
	 */
	public static java.util.Date parseDateWithTimeByMaxMilliSeconds(int year, int month, int day, int hour, int minute, int second) {
		// set(...) does not touch MILLISECOND, which still holds the current milliseconds from
		// getInstance; the next line overwrites it with the maximum, 999.
		Calendar c = Calendar.getInstance();
		c.set(year, month - 1, day, hour, minute, second);
		// set millisecond to last
		c.set(Calendar.MILLISECOND, c.getActualMaximum(Calendar.MILLISECOND));
		return c.getTime();
	}

	/**
	 * * Method to construct a date, set with the first hour-minute-second
	 * <p>
	 * <STRONG>!!! In this method milliseconds are set to last value(min/max) as well</STRONG>
	 * @param year the year to set
	 * @param month the month to set
	 * @param day the day to set
	 * @return the new date
	 */
	public static java.util.Date parseDateWithTimeByMinMilliSeconds(int year, int month, int day, int hour, int minute, int second) {
		Calendar c = Calendar.getInstance();
		c.set(year, month - 1, day, hour, minute, second);
		// Milliseconds are forced to the minimum, 0, for the same reason as in the max variant.
		c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));
		return c.getTime();
	}

	/**
	 * method to return a string representing the difference between begin and end
	 * <p>
	 * The time will be displayed like 2g 5s 5d 3sn
	 * @param begin
	 * @param end
	 * @return remaning time between begin and end
	 */
	public static String remainingTime(java.util.Date begin, java.util.Date end) {

		// Uses the "tr" labels and shows zero-valued parts.
		return remainingTime(begin, end, true, "tr");
	}

	/**
	 * method to return a string representing the difference between begin and end. the showZero flag will specify if the string will show zero values or not
	 * <p>
	 * The time will be displayed like 2g 5s 5d 3sn
	 * @param begin
	 * @param end
	 * @param showZero
	 * @return remaning time between begin and end
	 */
	public static String remainingTime(java.util.Date begin, java.util.Date end, boolean showZero) {

		return remainingTime(begin, end, showZero, "tr");
	}

	/**
	 * method to return a string representing the difference between begin and end. the showZero flag will specify if the string will show zero values or not
	 * <p>
	 * The time will be displayed like 2g 5s 5d 3sn for "tr", otherwise like 2d 5h 5m 3s
	 * @param begin
	 * @param end
	 * @param showZero
	 * @param langCode
	 * @return remaning time between begin and end
	 */
	public static String remainingTime(java.util.Date begin, java.util.Date end, boolean showZero, String langCode) {
		// A null or non-"tr" langCode gets the d/h/m/s labels.
		if (langCode != null && langCode.equalsIgnoreCase("tr"))
			return remainingTime(begin, end, "g", "s", "d", "sn", showZero);
		else
			return remainingTime(begin, end, "d", "h", "m", "s", showZero);
	}

	/**
	 * method to return a string representing the difference between begin and end
	 * <p>
	 * The time will be displayed with the given postfixes, like 2g 5s 5d 3sn
	 * @param begin
	 * @param end
	 * @param dayPostfix
	 * @param hourPostfix
	 * @param minutePostfix
	 * @param secondPostfix
	 * @param showZero
	 * @return string representing the remaining time
	 */
	public static String remainingTime(java.util.Date begin, java.util.Date end, String dayPostfix, String hourPostfix, String minutePostfix,
			String secondPostfix, boolean showZero) {
		// A begin later than end yields null, and equal instants yield "0".
		if (begin == null || end == null || (begin.after(end))) // if begin is after end, return null
			return null;

		if (begin.compareTo(end) == 0)
			return "0";

		String result = null;
		// Counts whole 24-hour blocks from the millisecond difference, not calendar days.
		int diff = daysBetween(begin, end);
		if (showZero || (diff != 0))
			result = "" + diff + dayPostfix;

		diff = hourBetween(begin, end);
		// hourBetween returns total hours, and % 24 keeps what is left after whole days. For a gap
		// of 93784 seconds this gives 1 day, 26 % 24 = 2 hours, 1563 % 60 = 3 minutes and 93784 %
		// 60 = 4 seconds, which prints "1g 2s 3d 4sn" in tr.
		diff = diff % 24;
		if (showZero || (diff != 0))
			result = (result == null ? "" : (result + " ")) + diff + hourPostfix;

		diff = minuteBetween(begin, end);
		diff = diff % 60;
		if (showZero || (diff != 0))
			result = (result == null ? "" : (result + " ")) + diff + minutePostfix;

		diff = secondBetween(begin, end);
		diff = diff % 60;
		// The seconds part is appended only when a seconds label is given; with showZero false,
		// zero-valued parts are left out, so a gap of 5 minutes prints just the minutes.
		if (StringUtil.isNotEmpty(secondPostfix)) {
			if (showZero || (diff != 0))
				result = (result == null ? "" : (result + " ")) + diff + secondPostfix;
		}

		// If every part was skipped, result is still null, and this check returns "0" instead.
		return StringUtil.isEmpty(result) ? "0" : result;
	}

	/**
	 * method to return number of miliseconds between two dates
	 * @param begin
	 * @param end
	 * @return number of miliseconds between two dates
	 */
	public static long milisecondBetween(java.util.Date begin, java.util.Date end) {
		// The result is negative when end is before begin; no absolute value is taken.
		return (end.getTime() - begin.getTime());
	}

	/**
	 * method to return number of seconds between two dates
	 * @param begin
	 * @param end
	 * @return number of seconds between two dates
	 */
	public static int secondBetween(java.util.Date begin, java.util.Date end) {
		// The cast happens after division, so spans up to about 68 years fit in an int; the
		// division truncates toward zero.
		return (int) ((end.getTime() - begin.getTime()) / 1000);
	}

	/**
	 * method to return number of minutes between two dates
	 * @param begin
	 * @param end
	 * @return number of minutes between two dates
	 */
	public static int minuteBetween(java.util.Date begin, java.util.Date end) {
		// Truncates toward zero, so 119 seconds gives 1 minute.
		return (int) ((end.getTime() - begin.getTime()) / (60 * 1000));
	}

	/**
	 * method to return number of hours between two dates
	 * @param begin
	 * @param end
	 * @return number of hours between two dates
	 */
	public static int hourBetween(java.util.Date begin, java.util.Date end) {
		final int hour = 60 * 60 * 1000;
		// 3,600,000 fits in an int, and the long difference keeps the division in long before the
		// cast.
		return (int) ((end.getTime() - begin.getTime()) / hour);
	}

	/**
	 * method to return number of days between two dates
	 * @param begin
	 * @param end
	 * @return number of days between two dates
	 */
	public static int daysBetween(java.util.Date begin, java.util.Date end) {
		final int day = 24 * 60 * 60 * 1000;
		// Counts full 24-hour periods, so 23:00 to 01:00 the next day gives 0.
		return (int) ((end.getTime() - begin.getTime()) / day);
	}

	/**
	 * Method to return the 1-based month number of a date
	 * @param date
	 * @return month
	 */
	public static int getMonthNo(java.util.Date date) {
		// Converts through the system default zone, so the month matches the local calendar; the
		// result runs from 1 to 12.
		LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		return localDate.getMonthValue();
	}

}
