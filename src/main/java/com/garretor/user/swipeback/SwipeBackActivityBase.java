/*
 * Contract for an activity that closes by swiping: it exposes its swipe layout, toggles swiping,
 * and scrolls itself to finish.
 */
package com.garretor.user.swipeback;

public interface SwipeBackActivityBase {
    /**
     * 获取滑动布局
     */
    public abstract SwipeBackLayout getSwipeBackLayout();

    /**
     * 设置是否可以滑动返回
     */
    public abstract void setSwipeBackEnable(boolean enable);

    /**
     * 滑动关闭activity
     */
    public abstract void scrollToFinishActivity();

}
