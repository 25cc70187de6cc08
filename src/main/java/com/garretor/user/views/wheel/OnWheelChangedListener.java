package com.garretor.user.views.wheel;

/**
 * 滑轮转变监听器
 */
public interface OnWheelChangedListener {
    /**
     * 在滑轮项目改变时执行回调
     * @param wheel 滑轮对象
     * @param oldValue 旧的滑轮项目值
     * @param newValue 新的滑轮项目值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
