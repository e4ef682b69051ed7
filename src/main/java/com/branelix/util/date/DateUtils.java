/*
 * Static date and time helpers built on SimpleDateFormat and Calendar: parsing and formatting with
 * the pattern constants below, day and age arithmetic, relative labels such as minutes or hours
 * ago, Chinese weekday names, and a 14-day schedule list that starts on Monday. Most helpers
 * create a new SimpleDateFormat in Locale.CHINA on each call and go through format/parse, which
 * take their default pattern from getDatePattern. Because FORMAT_LONG is a mutable static,
 * reassigning it changes every default. getNowWeekBegin writes the static mondayPlus, and
 * getLately2WeekDates reads it right after calling getNowWeekBegin, so those two share state and
 * depend on that order. Parse failures are mostly logged and turned into null, false, 0, -1 or an
 * empty string rather than thrown.
 */
package com.branelix.util.date;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期处理工具类
 */
public final class DateUtils{

	// 每天位移量毫秒计算公式=3600*24*1000
	private static final long day = 24 * 60 * 60 * 1000;
	// 每小时位移量毫秒计算公式=3600*1000
	private static final long hour = 60 * 60 * 1000;
	// 每分钟位移量毫秒计算公式=60*1000
	private static final long minute = 60 * 1000;
	// 每月位移量毫秒计算公式=60*60*24*30*1000，int 溢出后为 -1702967296
	private static final long month = 60 * 60 * 24 * 30 * 1000;

	/**
	 * The pattern fields are public and not final, except FORMAT_H_M_S, so any caller can reassign
	 * them and change the output of every helper that reads them.
	 */
	public static String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
	public static String FORMAT_LONG_CN = "yyyy年MM月dd日  HH时mm分ss秒";
	public static String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S";
	// 2016.02.26  12:59
	public static String FORMAT_C_ = "yyyy.MM.dd  HH:mm";
	// 2016-03-25 15:00
	public static String FORMAT_C_ZN = "yyyy-MM-dd HH:mm";
	public static String FORMAT_SHORT = "yyyy-MM-dd";
	public static String FORMAT_CUSTOM = "yyyy.MM.dd";
	public static String FORMAT_FULL_CN = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";
	public static String FORMAT_SHORT_CN_NOT_YEAR = "MM-dd";
	public static String FORMAT_SHORT_CN_NOT_YEAR_CN = "MM月dd日";
	public static String FORMAT_SHORT_CN_NOT_DAY_CN = "yyyy年MM月";
	public static String FORMAT_SHORT_CN = "yyyy年MM月dd日";
	public static String FORMAT_SHORT_CN_NOT_DAY = "yyyy-MM";
	public static String FORMAT_H_M = "HH:mm";
	public static String FORMAT_MM_SS = "mm:ss";
	public static String FORMAT_SS = "ss";
	public static String FORMAT_LONG_YYYY_MM__DD = "yyyy / MM / dd";
	public static String FORMAT_SHORT_MM__DD_E_HH_MM = "hh:mm-MM / dd  E";// 09:55-03 / 31  周四
	public static String FORMAT_LONG_YYYY_MM__DD_HH_MM = "yyyy/MM/dd HH:mm";// 2016/03/25 15:00
	public static String FORMAT_LONG_MM__DD = "MM / dd";// 03 / 28
	public static String FORMAT_LONG_YYYY_MM__DD_HH_MM_NULL = "yyyy / MM / dd HH:mm";// 2016 / 03 / 25 15:00
	/**
	 * The quoted 'T' is matched literally, so this pattern reads and writes strings with a T
	 * between the date and the time.
	 */
	public static String FORMAT_UNKNOW = "yyyy-MM-dd'T'HH:mm:ss";
	// 04.05
	public static String FORMAT_SHORT_MMDD = "MM.dd";
	// 04 / 05  21:25
	public static String FORMAT_SHORT_MM_DD_HH_MM = "MM / dd  HH:mm";
	public static String FORMAT_H = "HH";
	public static final String FORMAT_H_M_S = "HH:mm:ss";

	/**
	 * The labels start on Monday, so index 0 is Monday and index 6 is Sunday. This matches
	 * getLately2WeekDates, which starts each list at the Monday of the current week.
	 */
	public static String[] weeks = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
	//yyyy-MM-dd HH:mm:ss
	public static String getDatePattern() {
		// The default pattern used by getNow(), parse(String), format(Date), getYear and
		// dateStrToTimestamp.
		return FORMAT_LONG;
	}

	/**
	 * 根据预设格式返回当前日期
	 *
	 * @return
	 */
	public static String getNow() {
		return format(new Date());
	}

	/**
	 * 根据用户格式返回当前日期
	 *
	 * @param format
	 * @return
	 */
	public static String getNow(String format) {
		return format(new Date(), format);
	}

	/**
	 * 使用预设格式提取字符串日期
	 *
	 * @param strDate 日期字符串
	 * @return
	 */
	public static Date parse(String strDate) {
		return parse(strDate, getDatePattern());
	}

	/**
	 * 使用用户格式提取字符串日期
	 *
	 * @param strDate 日期字符串
	 * @param pattern 日期格式
	 * @return
	 */
	public static Date parse(String strDate, String pattern) {
		// The formatter is created on every call, so no formatter instance is shared between
		// threads.
		SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
		try {
			return df.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
			// The caller gets null instead of an exception, so anything that calls getTime() or
			// Calendar.setTime on the result fails when the input does not match the pattern.
			return null;
		}
	}

	/**
	 * 使用预设格式格式化日期
	 *
	 * @param date
	 * @return
	 */
	public static String format(Date date) {
		return format(date, getDatePattern());
	}

	/**
	 * 使用用户格式格式化日期
	 *
	 * @param date    日期
	 * @param pattern 日期格式
	 * @return
	 */
	public static String format(Date date, String pattern) {
		// A null date gives an empty string instead of an exception.
		String returnValue = "";
		if (date != null) {
			SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
			returnValue = df.format(date);
		}
		return (returnValue);
	}

	/**
	 * 获取年份
	 *
	 * @param date
	 * @return
	 */
	public static String getYear(Date date) {
		// The first four characters of the default pattern are the year. A null date formats to an
		// empty string, so substring throws StringIndexOutOfBoundsException.
		return format(date).substring(0, 4);
	}

	/**
	 * 按默认格式的字符串距离今天的天数
	 *
	 * @param date 日期字符串
	 * @return
	 */
	public static int countDays(String date) {
		long t = Calendar.getInstance().getTime().getTime();
		Calendar c = Calendar.getInstance();
		c.setTime(parse(date));
		long t1 = c.getTime().getTime();
		// The cast to int applies to the seconds difference before the two divisions, which
		// truncate toward zero. A positive result means the date is in the past: 172,800 seconds
		// ago gives 2, while 86,399 seconds ago gives 0.
		return (int) (t / 1000 - t1 / 1000) / 3600 / 24;
	}

	/**
	 * 按用户格式字符串距离今天的天数
	 *
	 * @param date   日期字符串
	 * @param format 日期格式
	 * @return
	 */
	public static int countDays(String date, String format) {
		long t = Calendar.getInstance().getTime().getTime();
		Calendar c = Calendar.getInstance();
		c.setTime(parse(date, format));
		long t1 = c.getTime().getTime();
		// Uses the same arithmetic as the default-pattern overload, with the string parsed by the
		// given pattern.
		return (int) (t / 1000 - t1 / 1000) / 3600 / 24;
	}

	/**
	 * 将时间戳转为字符串
	 *
	 * @param activityDate
	 * @param FORMAT_TM
	 * @return
	 */
	public static String timeStampToDateStr(long activityDate, String FORMAT_TM) {
		return timeStampToDateStr(activityDate, FORMAT_TM, false);
	}

	/**
	 * 将时间戳转为字符串
	 *
	 * @param activityDate
	 * @param FORMAT_TM
	 * @param isShangHai 是否为东8区
	 * @return
	 */
	public static String timeStampToDateStr(long activityDate, String FORMAT_TM, boolean isShangHai) {
		Date date = new Date(activityDate);
		// A null or empty pattern falls back to FORMAT_LONG.
		SimpleDateFormat sdf = new SimpleDateFormat(TextUtils.isEmpty(FORMAT_TM) ? FORMAT_LONG :
				FORMAT_TM, Locale.CHINA);
		// Without the flag the formatter uses the device's default time zone, so the same
		// timestamp can print differently on different devices.
		if (isShangHai){
		// 使用东8区的时间
		sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		}
		// The timestamp is passed as a Long, which DateFormat.format(Object) accepts as epoch
		// milliseconds.
		return sdf.format(date.getTime());
	}

	/**
	 * 将日期字符串转为时间戳
	 *
	 * @return
	 */
	public static long dateStrToTimestamp(String activityDate) {

		// The string must match FORMAT_LONG: parse returns null on a mismatch, and getTime() then
		// throws NullPointerException.
		return parse(activityDate).getTime();
	}

	/**
	 * 将日期转为中文 星期
	 *
	 * @return
	 */
	public static String getWeekForToday(Date date) {
		return getWeekStr(date);
	}

	/**
	 * 将日期字符串转为中文 星期
	 *
	 * @return
	 */
	public static String getWeekForToday(String mDate) {
		// The input must be yyyy-MM-dd. Any text after the date is ignored because parse(String)
		// only reads a leading match.
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
		try {
			return getWeekStr(sdf.parse(mDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 格式化时间-显示 年月日  星期
	 *
	 * @param mDate
	 * @return
	 */
	public static String formatTimeToYW(String mDate) {
		StringBuilder builder = new StringBuilder();
		// The string is parsed and formatted again so the output is normalized to yyyy-MM-dd. If
		// parsing fails, the first append never runs and the result is an empty string.
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
		try {
			builder.append(format.format(format.parse(mDate)));
			builder.append("  ");
			// The string overload parses mDate a second time to find the weekday.
			builder.append(getWeekForToday(mDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return builder.toString();
	}

	/**
	 * 格式化时间-显示 年月日  星期
	 *
	 * @param date
	 * @return
	 */
	public static String formatTimeToYW(Date date) {
		StringBuilder builder = new StringBuilder();
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
		builder.append(format.format(date));
		builder.append("  ");
		builder.append(getWeekForToday(date));
		return builder.toString();
	}

	/**
	 * 将日期转化为星期
	 *
	 * @param aDate
	 * @return 周几
	 */
	private static String getWeekStr(Date aDate) {// 将日期转化为星期
		String weekStr = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(aDate);
		switch (cal.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
				weekStr = "星期日";
				break;
			case Calendar.MONDAY:
				weekStr = "星期一";
				break;
			case Calendar.TUESDAY:
				weekStr = "星期二";
				break;
			case Calendar.WEDNESDAY:
				weekStr = "星期三";
				break;
			case Calendar.THURSDAY:
				weekStr = "星期四";
				break;
			case Calendar.FRIDAY:
				weekStr = "星期五";
				break;
			case Calendar.SATURDAY:
				weekStr = "星期六";
				break;
		}
		return weekStr;
	}

	/**
	 * 加减天数
	 *
	 * @param deteOrg 源时间
	 * @param day     要加减的天数（若要减，则传入负数）
	 * @return
	 */
	public static Date addDay(Date deteOrg, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(deteOrg);
		// Calendar.add carries into the month and year, so adding 1 to the last day of a month
		// gives the first day of the next month.
		calendar.add(Calendar.DATE, day);
		return calendar.getTime();
	}

	/**
	 * 加减month
	 *
	 * @param deteOrg 源时间
	 * @param hour    要加减的月数（若要减，则传入负数）
	 * @return
	 */
	public static Date addMonth(Date deteOrg, int hour) {
		// The parameter named hour holds a number of months. Calendar clamps the day of month to
		// the length of the target month.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(deteOrg);
		calendar.add(Calendar.MONTH, hour);
		return calendar.getTime();
	}

	/**
	 * 加减小时
	 *
	 * @param deteOrg 源时间
	 * @param hour    要加减的Hour数（若要减，则传入负数）
	 * @return
	 */
	public static Date addHour(Date deteOrg, int hour) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(deteOrg);
		// For add, Calendar.HOUR moves the time the same way as HOUR_OF_DAY.
		calendar.add(Calendar.HOUR, hour);
		return calendar.getTime();
	}


	/**
	 * Returns the current time in FORMAT_FULL, whose single S prints milliseconds without zero
	 * padding.
	 */
	public static String getTimeString() {
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_FULL, Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		return format.format(calendar.getTime());
	}

	/***
	 * 计算两个时间相差的天数
	 *
	 * @param dateStr   被比较的日期
	 * @param dateStr1  如果为空 比较的日期就变为当前的
	 * @param formatStr 日期的格式
	 * @return
	 */
	public static int calcDateDiff(String dateStr, String dateStr1,
	                               String formatStr) {
		long diff = 0;
		SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.CHINA);
		try {
			Date before = format.parse(dateStr);
			// When dateStr1 is empty, the current FORMAT_LONG time is parsed with formatStr. With
			// yyyy-MM-dd only the leading date is read, so the comparison is against today's
			// midnight.
			Date after = format.parse(TextUtils.isEmpty(dateStr1) ? getNow() : dateStr1);
			// The result is positive when dateStr is later. The division truncates toward zero, so
			// 36 hours gives 1.
			diff = (before.getTime() - after.getTime()) / day;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If either string fails to parse, diff stays 0, which looks the same as two equal dates.
		return (int) diff;
	}

	/**
	 * 毫秒数转化为小时:分:秒的形式
	 * <p>
	 * "01:20:42
	 *
	 * @param timeMs 毫秒时间
	 * @return "00:04:53
	 */
	public static String stringForTime(int timeMs) {
		// Zero, negative values and values of 24 hours or more all give "00:00".
		if (timeMs > 0 && timeMs < 24 * 60 * 60 * 1000) {
			int totalSeconds = timeMs / 1000;
			int seconds = totalSeconds % 60;
			// Worked example for 4,842,000 ms: totalSeconds is 4842, seconds is 42, minutes is 80
			// % 60 = 20, and hours is 1, giving "1:20:42".
			int minutes = (totalSeconds / 60) % 60;
			int hours = totalSeconds / 3600;

			StringBuilder stringBuilder = new StringBuilder();
			Formatter mFormatter = new Formatter(stringBuilder, Locale.CHINA);
			// The hour field appears only when it is non-zero and is not zero-padded. 293,000 ms
			// gives "04:53".
			if (hours > 0) {
				return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
			} else {
				return mFormatter.format("%02d:%02d", minutes, seconds).toString();
			}
		} else {
			return "00:00";
		}

	}

	/**
	 * 根据生日计算年龄
	 *
	 * @param birthDay
	 * @return
	 */
	public static int getAge(Date birthDay) {
		Calendar cal = Calendar.getInstance();

		// A birthday later than the current moment throws IllegalArgumentException.
		if (cal.getTime().before(birthDay)) {
			throw new IllegalArgumentException(
					"The birthDay is before Now.It's unbelievable!");
		}

		int yearNow = cal.get(Calendar.YEAR);
		int monthNow = cal.get(Calendar.MONTH);
		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

		// The same Calendar is reused for the birthday, so the current year, month and day must be
		// read before setTime.
		cal.setTime(birthDay);
		int yearBirth = cal.get(Calendar.YEAR);
		int monthBirth = cal.get(Calendar.MONTH);
		int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

		int age = yearNow - yearBirth;

		// One year is subtracted when this year's birthday has not come yet: an earlier month, or
		// the same month with an earlier day. On the birthday itself the full age is returned.
		if (monthNow <= monthBirth) {
			if (monthNow == monthBirth) {
				if (dayOfMonthNow < dayOfMonthBirth) {
					age--;
				}
			} else {
				age--;
			}
		}

		return age;
	}

	/**
	 * 判断 sDate 是否不晚于 eDate（逐项比较到分钟）
	 *
	 * @param sDate
	 * @param eDate
	 * @return 返回true或false
	 */
	public static boolean isTodayAfter2hm(String sDate, String eDate) {
		// Both strings must be in FORMAT_LONG. Any parse failure returns false.
		DateFormat df = new SimpleDateFormat(FORMAT_LONG, Locale.CHINA);
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try {
			c1.setTime(df.parse(sDate));
			c2.setTime(df.parse(eDate));
		} catch (java.text.ParseException e) {
			return false;
		}
		// 先比较年份和月份
		if (c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR)) {
			return true;
		} else if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
				&& c1.get(Calendar.MONTH) < c2.get(Calendar.MONTH)) {
			return true;
		} else if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
				&& c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)) {
			if (c1.get(Calendar.DAY_OF_MONTH) < c2.get(Calendar.DAY_OF_MONTH)) {
				return true;
			} else if (c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)) {
				if (c1.get(Calendar.HOUR_OF_DAY) < c2.get(Calendar.HOUR_OF_DAY)) {
					return true;
				} else if (c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY)
						&& c1.get(Calendar.MINUTE) <= c2.get(Calendar.MINUTE)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 判断两个时间是否同一天
	 *
	 * @param sDate
	 * @param dateStr
	 * @return
	 */
	public static boolean isSameDate(String sDate, String dateStr) {
		// Both strings must be in FORMAT_LONG. A parse failure returns false.
		DateFormat df = new SimpleDateFormat(FORMAT_LONG, Locale.CHINA);
		java.util.Date date2, date1;
		try {
			date1 = df.parse(sDate);
			date2 = df.parse(dateStr);
		} catch (ParseException e) {
			return false;
		}
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		// 先判断是否同一天
		if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
				&& cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)) {
			return true;
		}
		return false;
	}

	/**
	 * 判断日期是否在当前时间之前或等于当前时间
	 *
	 * @param mDate yyyy-MM-dd 格式的日期字符串
	 * @return
	 */
	public static boolean isDateBeforeToday(String mDate) {
		Calendar now = Calendar.getInstance();
		// This formatter uses the device's default locale, not Locale.CHINA.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		boolean after;
		try {
			Calendar target = Calendar.getInstance();
			// The parsed date is midnight, so today's date is never after now and returns true.
			// Only dates from tomorrow on return false. Unparseable input also returns false.
			target.setTime(df.parse(mDate));
			after = target.after(now);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		return !after;
	}

	/**
	 * Checks the weekday only: Monday to Friday give true, and Saturday and Sunday give false.
	 */
	public static boolean isWorkingDay(Date date) {
		Calendar mCal = Calendar.getInstance();
		mCal.setTime(date);
		int day = mCal.get(Calendar.DAY_OF_WEEK);
		switch (day) {
			case Calendar.MONDAY:
			case Calendar.TUESDAY:
			case Calendar.WEDNESDAY:
			case Calendar.THURSDAY:
			case Calendar.FRIDAY:
				return true;
		}
		return false;
	}

	/**
	 * Converts yyyy-MM-dd to yyyy.MM.dd. Empty or unparseable input gives an empty string.
	 */
	public static String getDotTim(String mDate) {
		if(TextUtils.isEmpty(mDate)) return "";
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
		Date date = null;
		try {
			date = format.parse(mDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_CUSTOM, Locale.CHINA);
		return simpleDateFormat.format(date);
	}

	/**
	 * 9点到18点之间返回1，否则返回0
	 *
	 * @param date 当前时间
	 * @return
	 */

	public static int checkCurrentTimeSlot2(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int h = calendar.get(Calendar.HOUR_OF_DAY);
		// The range includes the start hour and excludes the end hour, so 9:00 to 17:59 gives 1
		// and 18:00 gives 0.
		if (h >= 9 && h < 18) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * 10点到22点之间返回1，否则返回0
	 *
	 * @param date 当前时间
	 * @return
	 */

	public static int checkCurrentTimeSlot3(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int h = calendar.get(Calendar.HOUR_OF_DAY);
		// The range includes the start hour and excludes the end hour, so 10:00 to 21:59 gives 1
		// and 22:00 gives 0.
		if (h >= 10 && h < 22) {
			return 1;
		} else {
			return 0;
		}
	}

	public static String computingTime(long timestamp) {
		// The elapsed time is converted to whole minutes, truncated. Under 60 gives "N分钟前", and
		// anything else keeps the fixed initial string.
		long timeGap = (System.currentTimeMillis() - timestamp) / 1000 / 60;
		String timeStr = "1W年前";
		if (timeGap < 60) {
			timeStr = timeGap + "分钟前";
		}
		return timeStr;
	}

	/**
	 * 获取离现在最近的一个日期(未过去)
	 *
	 * @param dates
	 * @return 返回数组对象下标
	 */
	public static int dateCompare(String[] dates) {
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
		List<Long> deta = new ArrayList<>();
		// 与 deta 对应的原数组下标
		List<Integer> indexes = new ArrayList<>();
		try {
			// getNow() is FORMAT_LONG text, and parsing it with yyyy-MM-dd reads only the date
			// part, so now becomes today's midnight. A date equal to today passes the !after test
			// and counts as not yet past.
			Date now = format.parse(getNow());
			for (int i = 0; i < dates.length; i++) {
				Date target = format.parse(dates[i]);
				if (!now.after(target)) {
					deta.add(Math.abs(((target.getTime() -
							now.getTime()) / 1000)));
					// indexes runs in parallel with deta, so each distance can be mapped back to
					// its position in dates.
					indexes.add(i);
				}
			}

			if (deta.size() > 0) {
				long min = deta.get(0);
				for (int i = 1; i < deta.size(); i++) {
					if (min > deta.get(i)) {
						min = deta.get(i);
					}
				}

				// indexOf returns the first occurrence, so when two dates are equally near the
				// earlier array position wins. For example, with distances [172800, 0, 0] stored
				// at indexes [0, 2, 3], the result is 2.
				return indexes.get(deta.indexOf(min));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The method also returns -1 when every date is in the past, or when any string fails to
		// parse, even if an earlier string matched.
		return -1;
	}

	public static String getTimeZoneText() {
		return getTimeZoneText(TimeZone.getDefault(), true);
	}

	/**
	 * 获取时区信息
	 *
	 * @param timeZone
	 * @param daylight
	 * @return
	 */

	public static String getTimeZoneText(TimeZone timeZone, boolean daylight) {
		String result = "";
		Date date = new Date();

		SimpleDateFormat format = new SimpleDateFormat(
				"ZZZZ");
		// The ZZZZ pattern prints the zone as a GMT offset for the given zone at the current
		// instant.
		format.setTimeZone(timeZone);
		result = format.format(date);
		BidiFormatter formatter = BidiFormatter.getInstance();
		// The text is wrapped with direction marks that match the layout direction of the default
		// locale, so the signs and digits of the offset display in order inside right-to-left
		// text.
		result = formatter.unicodeWrap(
				result,
				TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? TextDirectionHeuristics.RTL
						: TextDirectionHeuristics.LTR);

		return result;
	}

	/**
	 * One day's cell in the two-week list built by getLately2WeekDates. It implements Serializable
	 * so it can be passed between Android components.
	 */
	public static class DatesEntity implements Serializable {

		public DatesEntity(String week, String date, boolean due, String fullDate) {
			this.week = week;
			this.date = date;
			this.due = due;
			this.fullDate = fullDate;
		}

		public String week;
		public String date;
		public String fullDate;
        /**
         * Set once in the constructor. It is true for the days of the current week that come
         * before today.
         */
        public boolean due;  //是否过期
		public boolean AMHas;// 上午是否能预约
		public boolean PMHas;// 下午是否能预约

        public int amCount = 0;//上午预约数
        public int pmCount = 0;//下午预约数
        public int amCount_ = 0;//上午预约数
        public int pmCount_ = 0;//下午预约数

        public void setAMHas(boolean amHas) {
			AMHas = amHas;
		}

		public void setPMHas(boolean PMHas) {
			this.PMHas = PMHas;
		}
	}

	/**
	 * Builds the 14 days from Monday of this week through Sunday of next week. Each day gets a
	 * weekday label, an MM-dd date, a past-day flag and a FORMAT_LONG timestamp.
	 */
	public static List<DatesEntity> getLately2WeekDates() {
		List<DatesEntity> dates = new ArrayList<>();
		for (int i = 0; i < 14; i++) {
			// getNowWeekBegin is called on every pass and rewrites mondayPlus, so the flag on the
			// next line reads the value for the current day.
			Date date = DateUtils.addDay(getNowWeekBegin(), i);
            boolean flag ;
            // Worked example for a Wednesday: mondayPlus is -2, so only i = 0 and i = 1 (Monday
            // and Tuesday) are flagged as past. Today and the following days are not.
            flag = Math.abs(mondayPlus) > i ;
            // Days 7 to 13 reuse the same seven labels for the second week.
            if (i > 6)
				dates.add(new DatesEntity(weeks[i - 7], DateUtils.format(date, DateUtils
						.FORMAT_SHORT_CN_NOT_YEAR), flag, DateUtils.format(date, DateUtils
				.FORMAT_LONG)));
			else
				dates.add(new DatesEntity(weeks[i], DateUtils.format(date, DateUtils
						.FORMAT_SHORT_CN_NOT_YEAR), flag, DateUtils.format(date, DateUtils
						.FORMAT_LONG)));
		}
		return dates;
	}

	/**
	 * Days from Monday of the current week to today, as zero or a negative number. It is written
	 * only by getNowWeekBegin.
	 */
	private static int mondayPlus;

	public static Date getNowWeekBegin() {
		Calendar cd = Calendar.getInstance();
		// 获得今天是一周的第几天，星期日是第一天，星期一是第二天......
		int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1; // 因为按中国礼拜一作为第一天所以这里减1
		// Worked examples: on Sunday, DAY_OF_WEEK is 1, so dayOfWeek is 0 and the method steps
		// back 6 days. On Wednesday, DAY_OF_WEEK is 4, so dayOfWeek is 3 and mondayPlus is -2.
		if (dayOfWeek == 0) {
			mondayPlus = -6;
		} else {
			mondayPlus = 1 - dayOfWeek;
		}
		// The returned Monday keeps the current time of day, so the FORMAT_LONG values built from
		// it carry that clock time.
		return addDay(cd.getTime(), mondayPlus);
	}


	/**
	 * 创建日期选择器DatePicker
	 *
	 * @param context
	 * @param tv
	 */
	public static void initDateTimePicker(Context context, final TextView tv) {
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar months are zero-based, and DatePickerDialog also expects a zero-based month.
		int month = (c.get(Calendar.MONTH));
		int day = c.get(Calendar.DAY_OF_MONTH);
		final StringBuilder ymd = new StringBuilder();

		new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
			                      int dayOfMonth) {
				// ymd is captured by the listener and reused on every selection, so the old text
				// must be cleared before building the new one.
				if (ymd.length() > 0) {
					ymd.delete(0, ymd.length());
				}
				// monthOfYear is zero-based, so 1 is added. The month and day are zero-padded to
				// give yyyy-MM-dd.
				ymd.append(year).append("-")
						.append(((monthOfYear + 1) < 10) ? ("0" + (monthOfYear + 1))
								: (monthOfYear + 1)).append("-")
						.append(((dayOfMonth) < 10) ? ("0" + (dayOfMonth)) : (dayOfMonth));
				tv.setText(ymd.toString());
			}
		}, year, month, day).show();

	}

	/**
	 * 计算指定日期（yyyy-MM-dd）距离现在的天数
	 */
	public static long getTimeWithDate(String end) {
		if (TextUtils.isEmpty(end)) return 0;
		// The input is yyyy-MM-dd, and midnight is appended before parsing. Empty or unparseable
		// input gives 0.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);
		Date date = null;
		try {
			end = end + " 00:00:00";
			date = df.parse(end);
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
		long currentTime = System.currentTimeMillis();
		// A positive result means the date is in the future. The division truncates toward zero,
		// so tomorrow's midnight seen from 10:00 today is 14 hours away and gives 0.
		return (date.getTime() - currentTime) / day;
	}

	/***
	 * timeAgo 超过一天都取 pattern 格式的时间
	 *
	 * @param timestamp
	 * @param pattern
	 * @return
	 */
	public static String timeAgo(long timestamp, String pattern) {
		long currentTime = new Date().getTime();
		long timeGap = currentTime - timestamp;// 与现在时间相差毫秒数
		String timeStr = null;
		// A timestamp in the future gives an empty string.
		if (timeGap < 0) return "";
		long month = timeGap / DateUtils.month;
		long week = timeGap / (7 * day);
		// These locals hide the static fields of the same names. The week calculation on the line
		// above still uses the field day.
		long day = timeGap / DateUtils.day;
		long hour = timeGap / DateUtils.hour;
		long minute = timeGap / DateUtils.minute;
		if (day >= 1) {// 1天
			// One full day or more prints the date with pattern. An empty pattern falls back to
			// FORMAT_LONG.
			timeStr = timeStampToDateStr(timestamp, pattern);
		} else if (hour >= 1) {// 1小时
			timeStr = hour + "小时前";
		} else if (minute >= 1) {// 1分钟
			timeStr = minute + "分钟前";
		} else {// 不足1分钟
			timeStr = "刚刚";
		}
		return timeStr;
	}

	/***
	 * 将时间戳转为 刚刚、几分钟前、几小时前、昨天、前天 或日期
	 *
	 * @param timestamp
	 * @return
	 */
	public static String timeAgoV2(long timestamp) {
		long currentTime = new Date().getTime();
		// Formats now as yyyy-MM-dd, appends midnight and parses the result as FORMAT_LONG. This
		// gives today's 00:00 in the default time zone.
		long currentDate = dateStrToTimestamp(timeStampToDateStr(currentTime, DateUtils.FORMAT_SHORT) + " 00:00:00");
		// Positive when the timestamp is before today's midnight. It decides between yesterday and
		// the day before yesterday.
		long timeDayGap = currentDate - timestamp;// 与今天零点相差毫秒数
		long timeGap = currentTime - timestamp;// 与现在时间相差毫秒数
		if (timeGap < 0) return "";
		long day = 60 * 60 * 1000 * 24;
		int second = (int) (timeGap / 1000);
		int minute = second / 60;
		if (second < 60) {
			return "刚刚";
		} else if (minute < 60) {
			return minute + "分钟前";
		}
		int hour = minute / 60;
		// The rules are checked in order. Anything within 24 hours is labelled in hours, even when
		// it falls on the previous calendar day.
		if (hour < 24) {
			return hour + "小时前";
		} else if (timeDayGap / day < 1) {
			return "昨天" + new SimpleDateFormat(DateUtils.FORMAT_H_M, Locale.CHINA).format(timestamp);
		} else if (timeDayGap / day < 2) {
			return "前天" + new SimpleDateFormat(DateUtils.FORMAT_H_M, Locale.CHINA).format(timestamp);
		} else if (timeStampToDateStr(timestamp, FORMAT_C_ZN).substring(0, 4).
				equals(getNow().substring(0, 4))) {//同一年
			return timeStampToDateStr(timestamp, FORMAT_M_D_ZN);
		} else
			return timeStampToDateStr(timestamp, FORMAT_C_ZN);
	}

	/**
	 * 将时间 转为 昨天 今天
	 *
	 * @param timestamp
	 * @return
	 */
	public static String timeToDay(long timestamp) {
		long currentTime = new Date().getTime();
		long timeGap = currentTime - timestamp;// 与现在时间相差毫秒数
		String timeStr = null;
		if (timeGap < 0) return "";
		long hour = timeGap / DateUtils.hour;
		// The labels are based on elapsed time, not calendar days: anything under 24 hours old is
		// shown as today, even when it was on the previous date.
		if (hour < 24) {// 24小时内
			timeStr = "今天" + "\t" + "\t" + new SimpleDateFormat(DateUtils.FORMAT_H_M,
					Locale.CHINA).format(timestamp);
		} else if (timeGap / DateUtils.day < 2) {// 2天
			timeStr = "昨天" + "\t" + "\t" + new SimpleDateFormat(DateUtils.FORMAT_H_M,
					Locale.CHINA).format(timestamp);
		} else {// 更早
			timeStr = timeStampToDateStr(timestamp, FORMAT_C_ZN);
		}
		return timeStr;
	}

	//    MM-dd  HH:mm
	public static String FORMAT_M_D_ZN = "MM-dd  HH:mm";
}
