/*
 * Builds a grey centred "no data" TextView sized like a given list, for the caller to set as its
 * empty view.
 */
package com.garretor.user.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * 列表无数据时显示的空视图
 */
public class EmptyViewUtil {

    private EmptyViewUtil() {
    }

    /**
     * 生成一个与列表同样大小、居中显示"暂无数据"的视图; 由调用方设给列表(setEmptyView)
     */
    public static TextView getEmptyView(Context context, AbsListView listView) {
        TextView emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setTextSize(16);
        emptyView.setGravity(Gravity.CENTER);
        // Null when the list has not yet been put in a parent; then the view fills its parent.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Only width and height are copied into plain LayoutParams; margins and weights of the
        // list are not carried over.
        emptyView.setLayoutParams(params != null
                ? new ViewGroup.LayoutParams(params.width, params.height)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return emptyView;
    }
}
