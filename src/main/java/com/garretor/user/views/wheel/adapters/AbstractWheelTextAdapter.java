/*
 * Turns the text a subclass gives for each index into wheel item views. getItem checks the index
 * against getItemsCount before asking getItemText, and getEmptyItem fills blank slots with the
 * same kind of view. Both reuse a TextView passed back as convertView, and otherwise build a
 * centred one-line TextView with fixed colour, size and padding. Observers are kept in a
 * DataSetObservable that the wheel registers with.
 */
package com.garretor.user.views.wheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 滑轮文本适配器基类: each item is a centred TextView holding the text that the subclass gives
 * for its index.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    private static final int DEFAULT_TEXT_SIZE = 18;
    private static final int ITEM_PADDING_DP = 8;

    protected Context context;
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * 获取项目文本
     * @param index 项目编号
     * @return 项目文本
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside 0..count-1 returns null without calling getItemText, so subclasses only
        // ever see valid indices.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = getTextView(convertView);
        CharSequence text = getItemText(index);
        // Null text becomes empty, so a reused view never keeps the text of the item it showed
        // before.
        textView.setText(text == null ? "" : text);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        textView.setText("");
        return textView;
    }

    private TextView getTextView(View convertView) {
        // A reused TextView keeps whatever style it already has; only newly built views get the
        // defaults below.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(DEFAULT_TEXT_COLOR);
        // The size is in sp, so it follows the user's font scale as well as the screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
        textView.setMaxLines(1);
        // The 8 dp padding is converted to pixels with the display density; for example, 8 dp at
        // density 2.0 gives 16 px above and below the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_PADDING_DP,
                context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
