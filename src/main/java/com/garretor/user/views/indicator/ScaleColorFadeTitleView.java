/*
 * Adds size scaling to the colour transition the library superclass already animates. The
 * indicator reports a swipe's progress through onEnter and onLeave, and a settled page through
 * onSelected and onDeselected. Each override first lets the superclass set the colour, then sets
 * both scale axes to the same value through setScale.
 */
package com.garretor.user.views.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A pager title whose colour fades between the normal and the selected colour and whose size grows
 * to full while the pager moves onto its page; away from its page it stays smaller.
 */
public class ScaleColorFadeTitleView extends ColorTransitionPagerTitleView {
    private static final float MIN_SCALE = 0.8f;

    public ScaleColorFadeTitleView(Context context) {
        super(context);
        // Every title starts at the reduced size; only onSelected or a complete onEnter brings it
        // to 1.
        setScale(MIN_SCALE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(MIN_SCALE);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // A leavePercent of 0 keeps full size and 1 gives 0.8; at 0.5 the scale is 1 - 0.2 * 0.5 =
        // 0.9.
        setScale(1f + (MIN_SCALE - 1f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // This mirrors onLeave: an enterPercent of 0.5 gives 0.8 + 0.2 * 0.5 = 0.9, and 1 reaches
        // full size.
        setScale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
