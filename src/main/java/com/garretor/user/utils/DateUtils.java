/*
 * Static date helpers: text to Date and back with a given pattern in the China locale, and a year
 * guess for month-day text.
 */
package com.garretor.user.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * 按格式把字符串解析为日期, 为空或不合格式时返回null
     */
    public static Date getDateByFormat(String strDate, String format) {
        // Only null is screened here; an empty string reaches parse, throws ParseException and
        // also returns null.
        if (strDate == null) {
            return null;
        }
        try {
            // A new formatter on each call, since SimpleDateFormat keeps mutable state and cannot
            // be shared across threads; parse reads from the start and ignores trailing text.
            return new SimpleDateFormat(format, Locale.CHINA).parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按格式把日期转为字符串, 日期为null时返回空串
     */
    public static String getStringByFormat(Date date, String format) {
        if (date == null) {
            return "";
        }
        // A null format or a bad pattern throws rather than returning an empty string.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 只有月日的日期(如"01月03日", 一周之内)所在的年: 今年, 月份早于本月时为明年
     */
    public static int getYearOfMonthDay(String monthDay) {
        // The monthDay text must start with two digits, otherwise substring or parseInt throws.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1; in March, "01月03日" gives 1 < 3, so next year,
        // while "03月05日" stays this year.
        return Integer.parseInt(monthDay.substring(0, 2)) < now.get(Calendar.MONTH) + 1 ? year + 1 : year;
    }
}
