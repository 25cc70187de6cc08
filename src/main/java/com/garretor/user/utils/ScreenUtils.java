/*
 * Converts dp to pixels with the screen density, and gives the screen width less a margin.
 */
package com.garretor.user.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * dp 转为像素, 四舍五入
     */
    public static int dpToPx(Context context, int dp) {
        // For example, density 1.5 and 3dp give 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 屏幕宽度(像素)减去 paddingDp 的总边距
     */
    public static int getScreenWidth(Context context, int paddingDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // paddingDp is the total for both sides and is subtracted once.
        return metrics.widthPixels - dpToPx(context, paddingDp);
    }
}
