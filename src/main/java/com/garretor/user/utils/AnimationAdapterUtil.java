/*
 * Wraps a list adapter in an entrance-animation decorator from the listviewanimations library and
 * returns it. The animation is either a fade-in or a swing in from the bottom. The decorator is
 * bound to the list view whose rows it animates.
 */
package com.garretor.user.utils;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;

public class AnimationAdapterUtil {

    private AnimationAdapterUtil() {

    }


    /**
     * 透明渐变动画
     *
     * @param listView Adapter所对应的listView
     */
    public static AlphaInAnimationAdapter getAlphaInAnimationAdapter(BaseAdapter adapter, AbsListView listView) {
        // The wrapped adapter tells its registered observers that its data changed before it is
        // wrapped, so they refresh against the current data first.
        adapter.notifyDataSetChanged();
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        // The decorator is tied to this list view, so it animates rows as they appear in that
        // view.
        animationAdapter.setAbsListView(listView);
        return animationAdapter;
    }


    /**
     * 底部边滑动边渐变动画
     *
     * @param listView Adapter所对应的listView
     */
    public static SwingBottomInAnimationAdapter getBottomInAnimationAdapter(BaseAdapter adapter, AbsListView listView) {
        adapter.notifyDataSetChanged();
        SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(listView);
        return animationAdapter;
    }


}
