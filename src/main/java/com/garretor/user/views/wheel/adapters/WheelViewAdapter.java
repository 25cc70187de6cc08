package com.garretor.user.views.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滑轮项目视图适配器
 */
public interface WheelViewAdapter {
	/**
	 * 根据编号获取填充项目视图
	 * @param index 项目编号
	 * @param convertView 视图
	 * @param parent 父视图
	 * @return 填充视图
	 */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取项目数量
     * @return 项目数量
     */
    int getItemsCount();
    
    /**
     * 获取空项目视图
     * @param convertView 视图
     * @param parent 父视图
     * @return 填充视图
     */
    View getEmptyItem(View convertView, ViewGroup parent);
    
    /**
     * 注册数据集
     * @param observer 数据集观察器
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * 取消注册数据集
     * @param observer 数据集观察器
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
