package com.garretor.user.views.wheel;

/**
 * 滑轮项目适配器接口
 */
public interface WheelAdapter {
    /**
     * 获得项目的数量
     * @return 项目的数量
     */
    public int getItemsCount();
    
    /**
     * 获得项目的字符串对象
     * @param index 项目的编号
     * @return 项目的字符串表示或者 null
     */
    public String getItem(int index);
    
    /**
     * 获得项目的最大值长度
     * @return 最大值长度或 -1
     */
    public int getMaximumLength();
}
