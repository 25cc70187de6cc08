package com.garretor.user.views.wheel;

/**
 * 滑轮滚动监听器
 */
public interface OnWheelScrollListener {
    /**
     * 在滑轮滚动开始时执行回调
     * @param wheel 滑轮对象
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 在滑轮滚动完毕后执行回调
     * @param wheel 滑轮对象
     */
    void onScrollingFinished(WheelView wheel);
}
