/*
 * Static helpers that turn strings, numbers and timestamps into display text. The text helpers
 * place bold or color spans on a Spannable. The date helpers build a fresh SimpleDateFormat on
 * each call, parse with one pattern and print with another, and most return the input string
 * unchanged when parsing fails. The day-count helpers work in whole local days, and getBeforeDays
 * also drives the pregnancy-week strings. The only shared state is the two fixed time zones:
 * several methods read an input in GMT+00 and print it in GMT+08.
 */
package com.tool.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrFormatUtil {

	/**
	 * Two decimals with thousands grouping; symbols come from the default locale because no
	 * DecimalFormatSymbols are passed.
	 */
	private static final String Format_Amount_00 = "###,###,##0.00";

	/**
	 * Regex alternatives; the leading \s* already covers tab, carriage return and newline, and it
	 * can also match an empty run.
	 */
	public static final String Pattern_Filt_Space = "\\s*|\t|\r|\n";

	public static final String Style_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
	public static final String Style_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
	public static final String Style_yyyy_MM_dd_HH_mm_ss_SSS = "yyyy-MM-dd HH:mm:ss.SSS";
	/**
	 * Same as the SSS pattern above but with a colon, not a dot, before the milliseconds, so the
	 * two patterns do not parse each other's strings.
	 */
	public static final String Style_yyyy_MM_dd_HH_mm_ss_SSS2 = "yyyy-MM-dd HH:mm:ss:SSS";
	public static final String Style_MM_dd_HH_mm = "MM-dd HH:mm";
	public static final String Style_yyyyMMddHHmmss = "yyyyMMddHHmmss";
	public static final String Style_yyyyMMdd = "yyyyMMdd";

	public static final String Style_yyyy_MM_dd = "yyyy-MM-dd";

	/**
	 * Despite the constant name, hh is the 12-hour field and a prints the AM/PM marker.
	 */
	public static final String Style_d_MMM_yyyy_HH_mm_a = "d MMM yyyy hh:mm a";
	public static final String Style_HH_mm = "HH:mm";

	/**
	 * The T and the trailing Z are quoted literals, so this pattern reads and writes no zone
	 * offset; callers must set the zone themselves.
	 */
	public static final String Style_yyyy_MM_dd_T_HH_mm_ss_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'";

	public static final String Style_dd_MM_yyyy = "dd-MM-yyyy";

	public static final String Style_EEEE_yyyy_MM_dd = "EEEE (yyyy-MM-dd)";

	/**
	 * dayMillis is 86,400,000 and fits in int arithmetic, but 30 days is 2,592,000,000, which is
	 * above the int maximum of 2,147,483,647, so monthMillis starts from 1000L to multiply as
	 * long.
	 */
	private static final long minuteMillis = 1000 * 60; // 1分钟毫秒值
	private static final long hourMillis = 1000 * 60 * 60; // 1小时毫秒值
	public static final long dayMillis = 1000 * 60 * 60 * 24; // 1天毫秒值
	private static final long monthMillis = 1000L * 60 * 60 * 24 * 30; // 1月毫秒值

	/**
	 * Both zones are built from custom "GMT+hh" IDs, so they are fixed offsets with no daylight
	 * saving. They are the only static state, and they are used by the methods that parse in UTC
	 * and print in GMT+08.
	 */
	private static TimeZone timeZone0 = TimeZone.getTimeZone("GMT+00");
	private static TimeZone timeZone8 = TimeZone.getTimeZone("GMT+08");

	/**
	 * 文本字体格式
	 * 
	 * @param wholeStr
	 *            全部文本
	 * @param replaceStr
	 *            替换部分文本
	 * @param typefaceStyle
	 *            {@link android.graphics.Typeface }.{@code BOLD},ITALIC
	 * @return
	 */
	public static SpannableStringBuilder spanFormat(String wholeStr, String replaceStr, int typefaceStyle) {
		// Only the first occurrence of replaceStr is styled, and the span covers exactly its
		// length.
		int index = wholeStr.indexOf(replaceStr);
		SpannableStringBuilder textSpanBuilder = new SpannableStringBuilder(wholeStr);
		textSpanBuilder.setSpan(new StyleSpan(typefaceStyle), index, index + replaceStr.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return textSpanBuilder;
	}

	/**
	 * 设置指定字符串中特定字符串的颜色
	 * 
	 * @param content
	 * @param keyword
	 * @param color
	 * @return
	 */
	public static final SpannableString getHighLightStr(String content, String keyword, int color) {
		SpannableString spanStr = new SpannableString(content);
		// The keyword is quoted so it matches literally, and every non-overlapping occurrence gets
		// its own color span.
		Pattern pn = Pattern.compile(Pattern.quote(keyword));
		Matcher matcher = pn.matcher(spanStr);
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			spanStr.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanStr;
	}

	/**
	 * 设置指定字符串中特定字符串的颜色并加粗
	 * @param content
	 * @param keywords 关键字列表
	 * @param colors 颜色列表
	 * @return
	 */
	public static final SpannableString getHLightBlodStr(String content, String[] keywords, int[] colors) {
		SpannableString spanStr = new SpannableString(content);
		int i = 0;
		for (String keyword : keywords) {
			// Each keyword is quoted before compiling, so characters like . or ( match
			// literally.
			Pattern pn = Pattern.compile(Pattern.quote(keyword));
			Matcher matcher = pn.matcher(spanStr);
			while (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				spanStr.setSpan(new StyleSpan(Typeface.BOLD),
						start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// When there are more keywords than colors, each extra keyword falls back to
				// colors[0]; for example, with three keywords and two colors, the third keyword
				// uses the first color.
				spanStr.setSpan(new ForegroundColorSpan(colors[i >= colors.length ? 0 : i]),
						start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			++i;
		}

		return spanStr;
	}

	/**
	 * 追加一段文本
	 * 
	 * @param textBuilderCache
	 * @param str
	 * @param typefaceStyle
	 */
	public static SpannableStringBuilder spanAdd(SpannableStringBuilder textBuilderCache, String str, int typefaceStyle) {
		// The builder is changed in place and the same object is returned; the style covers only
		// the newly appended text, starting at the old length.
		int start = textBuilderCache.length();
		textBuilderCache.append(str);

		textBuilderCache.setSpan(new StyleSpan(typefaceStyle), start, textBuilderCache.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return textBuilderCache;
	}

	public static String getPercentStr(int divisor, int dividend) {
		NumberFormat nf = new DecimalFormat("##0.00%");
		// The second argument is divided by the first, so getPercentStr(4, 1) gives "25.00%"; the
		// format multiplies by 100 and keeps two decimals.
		return nf.format(dividend / (double) divisor);
	}

	/**
	 * 使用java正则表达式替换匹配的内容
	 * 
	 * @param org
	 * @param regEx
	 * @param replaceStr
	 * @return
	 */
	public static String replaceSpic(String org, String regEx, String replaceStr) {
		if (org != null) {
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(org);

			// A null replacement deletes each match. Matcher.replaceAll still treats $ and \ in a
			// non-null replacement as group references and escapes.
			replaceStr = replaceStr == null ? "" : replaceStr;
			return m.replaceAll(replaceStr);
		} else {
			return org;
		}
	}

	/**
	 * 格式化费用。 表示格式：'###,###,##0.00'
	 * 
	 * @param amount
	 * @return
	 */
	public static String getFormatFloats(double amount) {
		// For example, 1234567.891 gives "1,234,567.89"; DecimalFormat rounds half-even by
		// default.
		DecimalFormat decimalFormat = new DecimalFormat(Format_Amount_00);
		return decimalFormat.format(amount);
	}

	private static final String Format_Amount = "###,###,##0";

	public static String getFormatFloats2(double amount) {
		// No grouping here, so 1234.5 gives "1234.50".
		DecimalFormat decimalFormat = new DecimalFormat("####0.00");
		return decimalFormat.format(amount);
	}

	public static String getFormatLong(long amount) {
		// A whole-number format with grouping: 1234567 gives "1,234,567".
		DecimalFormat decimalFormat = new DecimalFormat(Format_Amount);
		return decimalFormat.format(amount);
	}

	/**
	 * 格式化费用。 德国格式：'###.###.##0,00'
	 * 
	 * @param amount
	 * @return
	 */
	public static String getTurkeyFormatFloat(double amount) {
		// German symbols are used for this format only, so 1234.5 gives "1.234,50".
		DecimalFormat amountFormat = new DecimalFormat("###,###,##0.00", new DecimalFormatSymbols(Locale.GERMAN));
		return amountFormat.format(amount);
	}

	/**
	 * 格式化为指定日历字符。
	 * 
	 * @param context
	 * @param timeMillis
	 * @return
	 */
	public static String yyyy_MM_dd(Context context, long timeMillis) {
		// The output follows the device locale and date settings through DateUtils, not the
		// yyyy-MM-dd pattern that the name suggests.
		return DateUtils.formatDateTime(context, timeMillis,
				DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE);
	}

	/**
	 * 获得当前日期
	 * 
	 * @return
	 */
	public static String yyyy_MM_dd() {
		// 格式化日期
		SimpleDateFormat df = new SimpleDateFormat(Style_yyyy_MM_dd);
		return df.format(new Date());
	}

	/**
	 * 将指定日历格式化为yyyy-MM-dd格式字符串
	 * 
	 * @param timeMillis
	 * @return
	 */
	public static String yyyy_MM_dd(long timeMillis) {
		// 格式化日期
		SimpleDateFormat df = new SimpleDateFormat(Style_yyyy_MM_dd);
		return df.format(new Date(timeMillis));
	}

	/**
	 * 将格式为：yyyy-MM-dd HH:mm:ss.SSS的日历格式化为yyyy-MM-dd格式字符串
	 * 
	 * @param strDate
	 * @return
	 */
	public static String yyyy_MM_dd(String strDate) {
		// Parsing needs the input to reach the millisecond field; a plain "yyyy-MM-dd HH:mm:ss"
		// string fails here and comes back unchanged.
		return yyyy_MM_dd(strDate, Style_yyyy_MM_dd_HH_mm_ss_SSS);
	}

	public static String yyyy_MM_dd2(String strDate) {
		return yyyy_MM_dd(strDate, Style_yyyy_MM_dd_HH_mm_ss);
	}

	public static String yyyy_MM_dd3(String strDate) {
		// Only the first eight characters are kept, so a yyyyMMddHHmmss string is reduced to its
		// date part before parsing; strings of eight characters or fewer, and null, pass through
		// as they are.
		return yyyy_MM_dd(strDate != null && strDate.length() > 8 ? strDate.substring(0, 8) : strDate, Style_yyyyMMdd);
	}

	public static String yyyy_MM_dd(String strDate, String pattern) {
		try {
			SimpleDateFormat df = new SimpleDateFormat(pattern);
			// SimpleDateFormat.parse reads from the start and ignores trailing text, so extra
			// characters after the pattern do not cause a failure. Any exception, including one
			// for null input, is caught, and the original string is returned.
			Date date = df.parse(strDate);
			SimpleDateFormat df1 = new SimpleDateFormat(Style_yyyy_MM_dd);
			return df1.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDate;
	}

	/**
	 * 获得当前日期时间，格式：yyyy-MM-dd HH:mm
	 * 
	 * @return
	 */
	public static String yyyy_MM_dd_HH_mm() {
		// 格式化日期
		SimpleDateFormat df = new SimpleDateFormat(Style_yyyy_MM_dd_HH_mm);
		return df.format(new Date());
	}

	public static String yyyy_MM_dd_HH_mm(long timeMillis) {
		// 格式化日期
		SimpleDateFormat df = new SimpleDateFormat(Style_yyyy_MM_dd_HH_mm);
		return df.format(new Date(timeMillis));
	}

	public static String yyyy_MM_dd_HH_mm(String strDate) {
		return yyyy_MM_dd_HH_mm(strDate, Style_yyyy_MM_dd_HH_mm_ss_SSS);
	}

	public static String yyyy_MM_dd_HH_mm2(String strDate) {
		return yyyy_MM_dd_HH_mm(strDate, Style_yyyy_MM_dd_HH_mm_ss);
	}

	public static String yyyy_MM_dd_HH_mm(String strDate, String pattern) {
		try {
			SimpleDateFormat df = new SimpleDateFormat(pattern);
			// The same parse-then-reformat scheme as yyyy_MM_dd(String, String): failure returns
			// the input string, and success drops the seconds and smaller fields.
			Date date = df.parse(strDate);
			SimpleDateFormat df1 = new SimpleDateFormat(Style_yyyy_MM_dd_HH_mm);
			return df1.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDate;
	}

	public static String yyyy_MM_dd_HH_mm_ss() {
		// 格式化日期
		SimpleDateFormat df = new SimpleDateFormat(Style_yyyy_MM_dd_HH_mm_ss);
		return df.format(new Date());
	}

	public static String yyyy_MM_dd_HH_mm_ss(long timeMillis) {
		// 格式化日期
		SimpleDateFormat df = new SimpleDateFormat(Style_yyyy_MM_dd_HH_mm_ss);
		return df.format(new Date(timeMillis));
	}

	public static String yyyy_MM_dd_HH_mm_ss(String strDate) {
		return yyyy_MM_dd_HH_mm_ss(strDate, Style_yyyy_MM_dd_HH_mm_ss_SSS);
	}

	public static String yyyy_MM_dd_HH_mm_ss(String strDate, String pattern) {
		try {
			// The output keeps seconds but drops milliseconds. Both formatters use the default
			// time zone, so the clock time is not shifted.
			SimpleDateFormat df = new SimpleDateFormat(pattern);
			Date date = df.parse(strDate);
			SimpleDateFormat df1 = new SimpleDateFormat(Style_yyyy_MM_dd_HH_mm_ss);
			return df1.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDate;
	}

	/**
	 * 格式化
	 * 
	 * <pre>
	 * 入参：yyyy-MM-dd
	 * 出参：EEEE (yyyy-MM-dd)
	 * </pre>
	 * 
	 * @param strDate
	 * @return
	 */
	public static String EEEE_yyyy_MM_dd(String strDate) {
		SimpleDateFormat sdf3 = new SimpleDateFormat(Style_EEEE_yyyy_MM_dd);
		SimpleDateFormat sdf2 = new SimpleDateFormat(Style_yyyy_MM_dd);
		// The date is read as midnight UTC and printed in GMT+08, which gives 08:00 on the same
		// calendar day, so the date never shifts. The weekday name follows the default locale.
		sdf2.setTimeZone(timeZone0);
		sdf3.setTimeZone(timeZone8);

		try {
			Date dateInst = sdf2.parse(strDate);
			return sdf3.format(dateInst);
		} catch (Exception e) {
			LogUtil.exc(e);
			return strDate;
		}
	}

	public static String MM_dd_HH_mm(long timeMillis) {
		// 格式化日期
		SimpleDateFormat df = new SimpleDateFormat(Style_MM_dd_HH_mm);
		return df.format(new Date(timeMillis));
	}

	/**
	 * 将格式为：yyyy-MM-dd'T'HH:mm:ss'Z'日历格式化为：dd-MM-yyyy格式
	 * 
	 * @param strDate
	 * @return
	 */
	public static String dd_MM_yyyy(String strDate) {
		SimpleDateFormat sdf3 = new SimpleDateFormat(Style_dd_MM_yyyy);
		SimpleDateFormat sdf2 = new SimpleDateFormat(Style_yyyy_MM_dd_T_HH_mm_ss_Z);
		// The UTC instant is moved forward eight hours before printing, so any input at 16:00Z or
		// later shows the following calendar day.
		sdf2.setTimeZone(timeZone0);
		sdf3.setTimeZone(timeZone8);

		try {
			Date dateInst = sdf2.parse(strDate);
			return sdf3.format(dateInst);
		} catch (Exception e) {
			LogUtil.exc(e);
			return strDate;
		}
	}

	/**
	 * 将格式为：yyyy-MM-dd'T'HH:mm:ss'Z'日历格式化为：d MMM yyyy HH:mm a格式
	 * 
	 * @param strDate
	 * @return
	 */
	public static String d_MMM_yyyy_HH_mm_a(String strDate) {
		// hh is 12-hour with the a marker, e.g. "03:30 PM". MMM and a follow the
		// default locale.
		SimpleDateFormat sdf3 = new SimpleDateFormat(Style_d_MMM_yyyy_HH_mm_a);
		SimpleDateFormat sdf2 = new SimpleDateFormat(Style_yyyy_MM_dd_T_HH_mm_ss_Z);
		// The UTC input is shown in GMT+08; for example, 07:30Z prints as "03:30 PM" under the hh
		// and a fields.
		sdf2.setTimeZone(timeZone0);
		sdf3.setTimeZone(timeZone8);

		try {
			Date dateInst = sdf2.parse(strDate);
			return sdf3.format(dateInst);
		} catch (Exception e) {
			LogUtil.exc(e);
			return strDate;
		}
	}

	/**
	 * 获得时间
	 * 
	 * @param timeMillis
	 * @return
	 */
	public static String HH_mm(long timeMillis) {
		// 格式化日期
		SimpleDateFormat df = new SimpleDateFormat(Style_HH_mm);
		return df.format(new Date(timeMillis));
	}

	/**
	 * 将秒转换成分秒
	 * 
	 * @param totalsecond
	 * @return
	 */
	public static String mmm_ss(long totalsecond) {
		// The whole minutes come before the single quote, and the seconds are zero-padded to two
		// digits: 125 gives "2'05''", and 60 gives "1'00''".
		long second = totalsecond % 60;
		StringBuffer buffer = new StringBuffer((totalsecond / 60) + "'");
		buffer.append(second == 0 ? "00" : (second < 10) ? "0" + second : String.valueOf(second)).append("''");
		return buffer.toString();
	}

	/**
	 * 将秒转换成分秒
	 * 
	 * @param totalsecond
	 * @return
	 */
	public static String mmmFssM(long totalsecond) {
		long second = totalsecond % 60;
		// The same split as mmm_ss with Chinese unit markers: 125 gives "2分05秒".
		StringBuffer buffer = new StringBuffer((totalsecond / 60) + "分");
		buffer.append(second == 0 ? "00" : (second < 10) ? "0" + second : String.valueOf(second)).append("秒");
		return buffer.toString();
	}

	/**
	 * 获得当前日历
	 * 
	 * @return
	 */
	public static String yyyy_MM_dd_T_HH_mm_ss_Z() {
		// 格式化日期
		SimpleDateFormat df = new SimpleDateFormat(Style_yyyy_MM_dd_T_HH_mm_ss_Z);
		// The trailing Z is literal text, so the digits are UTC.
		df.setTimeZone(timeZone0);
		return df.format(new Date());
	}

	/**
	 * 字符串转日期类型
	 * 
	 * @param dateStr
	 *            格式如：yyyy-MM-dd
	 * @return
	 */
	public static Date getDate(String dateStr) {
		try {
			SimpleDateFormat df = new SimpleDateFormat(Style_yyyy_MM_dd);
			// Parsing uses the device's default time zone, so the result is local midnight of that
			// date.
			return df.parse(dateStr);
		} catch (Exception e) {
			LogUtil.exc(e);
		}
		// On a parse failure the current time is returned rather than null, so callers cannot tell
		// a bad input from today.
		return new Date();
	}

	public static String getWeekDay(Calendar c) {
		if(c != null) {
			// Each of the seven DAY_OF_WEEK values has a case; a null calendar gives "".
			switch (c.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.MONDAY:
				return "周一";
			case Calendar.TUESDAY:
				return "周二";
			case Calendar.WEDNESDAY:
				return "周三";
			case Calendar.THURSDAY:
				return "周四";
			case Calendar.FRIDAY:
				return "周五";
			case Calendar.SATURDAY:
				return "周六";
			case Calendar.SUNDAY:
				return "周日";
			}
		}

		return "";
	}

	public static String getWeekDay(String date) {
		if(!TextUtils.isEmpty(date)) {
			Calendar c = Calendar.getInstance();
			// Because getDate falls back to the current time, an unparseable non-empty string
			// reports today's weekday.
			c.setTime(getDate(date));
			return getWeekDay(c);
		}

		return "";
	}

	/**
	 * 根据指定日期计算距离现在多少天
	 * 
	 * @param dateStr
	 *            格式：yyyy-MM-dd
	 * @return
	 */
	public static int getBeforeDays(String dateStr) {
		try {
			SimpleDateFormat dateStyle = new SimpleDateFormat(Style_yyyy_MM_dd);
			// Both times are shifted by the device zone offset, so whole local days are counted.
			// Because of the +1, a date equal to today returns 1.
			long parsedMillis = dateStyle.parse(dateStr).getTime();
			long date = (parsedMillis + TimeZone.getDefault().getOffset(parsedMillis)) / StrFormatUtil.dayMillis;
			long nowMillis = System.currentTimeMillis();
			long now = (nowMillis + TimeZone.getDefault().getOffset(nowMillis)) / StrFormatUtil.dayMillis;

			// For example, tomorrow gives 2, and yesterday gives 0.
			return (int) (date - now) + 1;
		} catch (Exception e) {
			LogUtil.exc(e);
		}

		// A parse failure gives 0, the same value as a date one day in the past.
		return 0;
	}

	/**
	 * 根据指定日期计算距离现在多少天
	 * 
	 * @param dateStr
	 *            格式：yyyy-MM-dd
	 * @return
	 */
	public static int getAfterDays(String dateStr) {
		try {
			long nowMillis = System.currentTimeMillis();
			long now = (nowMillis + TimeZone.getDefault().getOffset(nowMillis)) / StrFormatUtil.dayMillis;
			SimpleDateFormat dateStyle = new SimpleDateFormat(Style_yyyy_MM_dd);
			long parsedMillis = dateStyle.parse(dateStr).getTime();
			long date = (parsedMillis + TimeZone.getDefault().getOffset(parsedMillis)) / StrFormatUtil.dayMillis;

			// The count runs the other way from getBeforeDays and has no +1: today gives 0, and
			// yesterday gives 1. A parse failure gives 1.
			return (int) (now - date);
		} catch (Exception e) {
			LogUtil.exc(e);
		}

		return 1;
	}

	/**
	 * 格式化成13位的时间戳(单位：毫秒)
	 * 
	 * @param dateStr
	 *            格式：yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static long getTimeMillis(String dateStr) {
		try {
			SimpleDateFormat dateStyle = new SimpleDateFormat(Style_yyyy_MM_dd_HH_mm_ss);

			// The text is read in the default time zone, and 0 is returned on failure.
			return dateStyle.parse(dateStr).getTime();
		} catch (Exception e) {
			LogUtil.exc(e);
		}

		return 0;
	}

	/**
	 * 根据预产期（按怀孕280天计）计算已怀孕的周数和天数
	 * 
	 * @param dateStr
	 *            格式：yyyy-MM-dd
	 * @return
	 */
	public static String getHuaiYunStr(String dateStr) {
		// For example, a due date 101 days ahead makes getBeforeDays return 102, so day is 178 and
		// the result is "25周3天". A parse failure makes getBeforeDays return 0, which gives
		// "40周0天".
		int day = 280 - getBeforeDays(dateStr);
		return String.format("%d周%d天", day / 7, day % 7);
	}

	/**
	 * 根据预产期（按怀孕280天计）计算已怀孕的周数
	 * 
	 * @param dateStr
	 *            格式：yyyy-MM-dd
	 * @return
	 */
	public static float getHuaiYunWeeks(String dateStr) {
		// The same count as getHuaiYunStr as a fraction: 178 days gives about 25.43.
		return (280 - getBeforeDays(dateStr)) / 7f;
	}

	/**
	 * 计算出宝宝年龄
	 * 
	 * @param dateStrValue
	 *            格式：yyyy-MM-dd
	 * @return 宝宝X月X天；超过12个月时为宝宝X岁零X个月
	 */
	public static String getAgeString(String dateStrValue) {
		try {
			Calendar startCalendar = Calendar.getInstance();
			startCalendar.setTime(new SimpleDateFormat(Style_yyyy_MM_dd).parse(dateStrValue));
			Calendar endCalendar = Calendar.getInstance();
			endCalendar.setTimeInMillis(System.currentTimeMillis());

			// 年
			int startYear = startCalendar.get(Calendar.YEAR);
			int endYear = endCalendar.get(Calendar.YEAR);

			// 月
			int startMonth = startCalendar.get(Calendar.MONTH) + 1;
			int endMonth = endCalendar.get(Calendar.MONTH) + 1;

			// 日
			int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
			int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

			LogUtil.e("StrFormatUtils", "getAgeString "
					+ "[startYear %s - endYear %s] [startMonth %s - endMonth%s] [startDay %s - endDay %s]", //
					String.valueOf(startYear), String.valueOf(endYear), //
					String.valueOf(startMonth), String.valueOf(endMonth), //
					String.valueOf(startDay), String.valueOf(endDay));

			int ageYear = endYear - startYear;
			int ageDay = endDay - startDay;
			LogUtil.e("StrFormatUtils", "getAgeString [%s -  %s] [%s - %s]",
					String.valueOf(startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)),
					String.valueOf(endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)),
					String.valueOf(startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) - startDay + endDay),
					String.valueOf(ageYear));

			// 计算月份
			int ageMonth = (ageYear * 12) + (endMonth - startMonth);
			// When the end day of the month is earlier than the start day, one month is borrowed
			// and the days are counted as the rest of the start month plus the end day. For
			// example, a start on day 25 of a 31-day month and an end on day 10 gives 31 - 25 + 10
			// = 16 days.
			if (ageDay < 0) {
				--ageMonth;
				ageDay = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) - startDay + endDay;
			}

			// Exactly 12 months still takes the month-and-day form ("宝宝12月…天"). Only 13 or more
			// months switch to years plus months, and that form drops the days.
			if (ageMonth > 12) {
				return String.format("宝宝%d岁零%d个月", ageMonth / 12, ageMonth % 12);
			}

			return String.format("宝宝%d月%d天", ageMonth, ageDay);
		} catch (Exception e) {
			LogUtil.exc(e);
		}

		// On a parse failure the plain string "0" is returned, not a formatted age.
		return "0";
	}

	/**
	 * 根据生日计算出宝宝年龄(单位：岁)
	 * 
	 * @param dateStrValue
	 *            格式：yyyy-MM-dd
	 * @return
	 */
	public static int getAge(String dateStrValue) {
		try {
			Calendar startCalendar = Calendar.getInstance();
			startCalendar.setTime(new SimpleDateFormat(Style_yyyy_MM_dd).parse(dateStrValue));
			Calendar endCalendar = Calendar.getInstance();
			endCalendar.setTimeInMillis(System.currentTimeMillis());

			int endYear = endCalendar.get(Calendar.YEAR);
			int startYear = startCalendar.get(Calendar.YEAR);

			// The calendar years are subtracted, less one if this year's birthday is still ahead.
			int age = endYear - startYear;
			int endMonth = endCalendar.get(Calendar.MONTH);
			int startMonth = startCalendar.get(Calendar.MONTH);
			if (endMonth < startMonth || (endMonth == startMonth
					&& endCalendar.get(Calendar.DAY_OF_MONTH) < startCalendar.get(Calendar.DAY_OF_MONTH))) {
				--age;
			}
			return age;
		} catch (Exception e) {
			LogUtil.exc(e);
		}

		return 0;
	}

	public static boolean equalStr(String str1, String str2) {
		// Null and empty strings count as equal to each other; otherwise the match is exact and
		// case-sensitive. (null, "") gives true, and (null, "a") gives false.
		return ((str1 == null || str1.length() == 0) && (str2 == null || str2.length() == 0))
				|| (str1 != null && str2 != null && str1.equals(str2));
	}

	/**
	 * 30天以内的显示相对时间，否则显示具体日期
	 * 文案内容依次从现在开始：刚刚、x分钟前、x小时前、x天前、超过30天的直接显示具体日期
	 *
	 * @param timeStr
	 * @return
	 */
	public static String getRecentTimeStr(String timeStr) {
		try {
			SimpleDateFormat sdfInput = new SimpleDateFormat(StrFormatUtil.Style_yyyy_MM_dd_HH_mm_ss);
			Date date = sdfInput.parse(timeStr);

			// A time in the future makes duration negative, and such a time always falls into the
			// "刚刚" branch.
			long duration = System.currentTimeMillis() - date.getTime();
			if (duration < monthMillis) {
				if (duration < minuteMillis) {
					return "刚刚";
				}
				if (duration < hourMillis) {
					// Each unit is found by integer division, so 90 minutes gives "1小时前" and 59
					// seconds gives "刚刚".
					return (duration / minuteMillis) + "分钟前";
				}
				if (duration < dayMillis) {
					return (duration / hourMillis) + "小时前";
				}

				return (duration / dayMillis) + "天前";
			}

			SimpleDateFormat sdfOutput = new SimpleDateFormat(StrFormatUtil.Style_yyyy_MM_dd);
			// At 30 days or more, the absolute date is shown instead of a relative count. A parse
			// failure returns the input string unchanged.
			return sdfOutput.format(date);
		} catch (Exception e) {
			LogUtil.exc(e);
		}
		
		return timeStr;
	}


	/**
	 *
	 * 根据sizeMode显示大小
	 *
	 * @param size
	 * @param sizeMode
	 * @return
	 */
	public static String getSizeFormat(String size, int sizeMode){
		if(null == size || "".equals(size)){
			return "0K";
		}else{
			String sizeFormat = null ;
			// size is treated as a string of decimal digits, and units step by 1000, with digits
			// cut off rather than rounded. Mode 0 keeps one digit after the millions: "1234567"
			// gives "1.2M". Four to six digits give thousands: "45678" gives "45K". Any value of
			// three digits or fewer gives "1K".
			if(sizeMode == 0){
				if(size.length() > 3){
					if(size.length() > 6){
						sizeFormat = size.substring(0, size.length()-6) + "." + size.substring(size.length()-6,size.length()-5) +"M";
					}else{
						sizeFormat = size.substring(0, size.length()-3) + "K";
					}
				}else{
					sizeFormat = "1K";
				}
			}else{
				// Any other mode treats the digits as already in thousands: "2048" gives "2.0M",
				// and "512" gives "512K".
				if(size.length() > 3){
					sizeFormat = size.substring(0, size.length()-3) + "." + size.substring(size.length()-3,size.length()-2) +"M";
				}else{
					sizeFormat = size + "K";
				}
			}
			return sizeFormat;
		}

	}
}
