/*
 * Shows each element of an array as a wheel item. CharSequence elements are returned as they are
 * and others through toString. Null elements and indices outside the array give null, which the
 * base class shows as empty. The count is the array length, so the array itself must not be null.
 */
package com.garretor.user.views.wheel.adapters;

import android.content.Context;

/**
 * 数组滑轮适配器: the items are the elements of an array, shown by their toString().
 * @param <T> 元素类型
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item == null ? null : item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
