/*
 * String checks for blank text and for the mainland mobile number format.
 */
package com.garretor.user.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 大陆手机号: 1开头, 第二位3-9, 共11位数字
     */
    private static final Pattern MOBILE_NO = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtils() {
    }

    /**
     * 为null、空串或只含空白时为true
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings such as "  " count as empty because they are trimmed first.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 是否为合法的手机号码
     */
    public static boolean isMobileNo(String mobiles) {
        // Null gives false; matches requires the whole string to fit the pattern.
        return mobiles != null && MOBILE_NO.matcher(mobiles).matches();
    }
}
