/*
 * Static soft-keyboard helpers that act on the view focused in the given activity.
 */
package com.garretor.user.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeybordS {

    private KeybordS() {
    }

    /**
     * 软键盘是否正为当前获得焦点的输入框显示
     */
    public static boolean isSoftInputShow(Activity activity) {
        // Without a focused view there is nothing to check, and the result is false.
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive tells whether the input method serves this view, which is close to, but not the
        // same as, the keyboard being visible.
        return focus != null && imm != null && imm.isActive(focus);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeyboard(Activity activity) {
        // With no focused view there is no window token, so nothing is hidden.
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            // Flags 0 hide the keyboard whether it was shown by request or forced.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
