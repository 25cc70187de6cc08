/*
 * Plain data holder that SwipeMenuLayout reads once, when it builds a row's buttons and sums their
 * widths. Nothing is checked, so unset fields stay null or zero.
 */
package com.garretor.user.views.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a SwipeMenu: its background, width in pixels and title text, size (sp) and
 * colour.
 */
public class SwipeMenuItem {

    private Drawable background;
    /**
     * Pixels; a width of 0 gives an invisible button that also adds nothing to the menu width or
     * to how far the row can open.
     */
    private int width;
    private String title;
    /**
     * Values of 0 or less leave the button at the TextView's default text size.
     */
    private int titleSize;
    /**
     * An ARGB colour passed as it stands to setTextColor, so the unset 0 draws fully transparent
     * text.
     */
    private int titleColor;

    /**
     * The context is not kept: the row that shows the item builds its view in its own context.
     */
    public SwipeMenuItem(Context context) {
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
