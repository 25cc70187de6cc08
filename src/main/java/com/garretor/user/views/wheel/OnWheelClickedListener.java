package com.garretor.user.views.wheel;

/**
 * 滑轮点击监听器
 */
public interface OnWheelClickedListener {
    /**
     * 在滑轮项目点击后执行回调
     * @param wheel 滑轮对象
     * @param itemIndex 滑轮项目编号
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
