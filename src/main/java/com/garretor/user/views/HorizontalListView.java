/*
 * Keeps a row of adapter views inside one horizontal LinearLayout, which is the scroll view's only
 * child. setAdapter swaps the observer, clears the row and fills it. After that, every data change
 * from the adapter refills the row through the same fillItems, which offers the child at each
 * position to the adapter as its convert view.
 */
package com.garretor.user.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list laid out from left to right that scrolls sideways: it shows one view per adapter item,
 * reusing the views it already holds, and fills itself again whenever the adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout itemsLayout;
    private ListAdapter mAdapter;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView takes a single child, so the items live in this layout; the
        // MATCH_PARENT height lets them span the bar's height.
        addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The old adapter is unregistered so its changes stop refilling this list, and the row is
     * cleared so the old views are never passed as convert views to the new adapter.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        itemsLayout.removeAllViews();
        fillItems();
        scrollTo(0, 0);
    }

    private void fillItems() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int position = 0; position < count; position++) {
            // The child already at this position is offered for reuse; an adapter that returns it
            // unchanged leaves the row untouched.
            View old = position < itemsLayout.getChildCount() ? itemsLayout.getChildAt(position) : null;
            View view = mAdapter.getView(position, old, itemsLayout);
            if (view != old) {
                if (old != null) {
                    itemsLayout.removeViewAt(position);
                }
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                itemsLayout.addView(view, position);
            }
        }
        // Drops children beyond the new count: 5 children and a count of 3 remove index 3 twice. A
        // null adapter gives a count of 0 and empties the row.
        while (itemsLayout.getChildCount() > count) {
            itemsLayout.removeViewAt(count);
        }
    }
}
