/*
 * Shared look and timing values for the dialogs in this package: corner radius in dp for dp2px,
 * view scale, and the durations given to the fade animations.
 */
package com.garretor.user.dialog;

public class DialogConfig {
    /**
     * 圆角弧度
     */
    public static final int RADIUS = 5;

    /**
     * 进入动画xy缩放值
     */
    public static final float SCALE_X = 0.8f;
    public static final float SCALE_Y = 0.8f;

    /**
     * 动画时长
     */
    public static final int DURATION_FADE_ENTER = 100;
    public static final int DURATION_FADE_EXIT = 100;

}
