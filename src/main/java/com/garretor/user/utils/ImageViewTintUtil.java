/*
 * Tints an ImageView's drawable with a pressed-state colour list: light grey while pressed, white
 * otherwise.
 */
package com.garretor.user.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

/**
 * 标题栏图标着色: 平时为白色, 按下时变灰, 作为点击反馈
 */
public class ImageViewTintUtil {

    /**
     * Lists are searched in order and the empty set matches any state, so the pressed entry must
     * stay first or it never applies.
     */
    private static final int[][] STATES = {
            {android.R.attr.state_pressed},
            {}
    };
    /**
     * Matched by index to STATES: light grey for pressed, white for everything else.
     */
    private static final int[] COLORS = {Color.LTGRAY, Color.WHITE};

    private ImageViewTintUtil() {
    }

    public static void setImageViewTint(ImageView imageView) {
        // Without a drawable there is nothing to tint, so the view is left alone.
        if (imageView == null || imageView.getDrawable() == null) {
            return;
        }
        // mutate gives this view its own drawable state so the tint does not reach other users of
        // the same resource; wrap enables tinting on older versions.
        Drawable drawable = DrawableCompat.wrap(imageView.getDrawable().mutate());
        DrawableCompat.setTintList(drawable, new ColorStateList(STATES, COLORS));
        // The wrapped drawable must be set back, because the tint lives on the wrapper.
        imageView.setImageDrawable(drawable);
    }
}
