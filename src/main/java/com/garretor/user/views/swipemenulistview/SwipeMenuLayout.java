/*
 * Turns the SwipeMenu items into a horizontal LinearLayout of TextView buttons and lays it just
 * outside one edge of the content view. The open state is a single pixel offset, mOffset, applied
 * as the same translationX to both children. SwipeMenuListView drives that offset through
 * setOffset, open and close while it tracks a swipe, and each button's click goes back to the list
 * with this row and the button's index. When a row is reused, the list's adapter swaps in the new
 * content view and updates the position.
 */
package com.garretor.user.views.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row of a SwipeMenuListView: the adapter's own row view, and beside it, outside the row's
 * bounds, the buttons of its SwipeMenu. Swiping slides both by the same offset, so the buttons
 * come into view as the content moves away.
 */
class SwipeMenuLayout extends ViewGroup {

    private View mContentView;
    private LinearLayout mMenuView;
    private SwipeMenu mMenu;
    /**
     * Adapter position this row last showed; the list's adapter sets it on every getView, and
     * clicks and swipe checks report it.
     */
    private int mPosition;
    /** 1: the menu sits right of the content and opens by a swipe to the left; -1: the mirror. */
    private int mDirection;
    /**
     * Pixels slid toward the menu, from 0 (closed) to getMenuWidth() (fully open); only setOffset
     * writes it.
     */
    private int mOffset;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu menu, int direction,
                    final SwipeMenuListView listView) {
        super(context);
        mMenu = menu;
        mDirection = direction;
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView itemView = new TextView(context);
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackground(item.getBackground());
            itemView.setText(item.getTitle());
            if (item.getTitleSize() > 0) {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            itemView.setTextColor(item.getTitleColor());
            // Copied into a final local so each listener reports its own button's index.
            final int index = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            // Each button is exactly its item's width and, because onMeasure gives the menu the
            // content's height, as tall as the row.
            mMenuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(),
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The menu is added first; setContentView then puts the content at index 0, beneath it in
        // drawing order.
        addView(mMenuView);
        setContentView(contentView);
    }

    View getContentView() {
        return mContentView;
    }

    /**
     * Puts a new row view in place of the old one, as when the adapter did not reuse it.
     */
    void setContentView(View contentView) {
        if (mContentView == contentView) {
            return;
        }
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        addView(contentView, 0);
        // Reapplies the current translation to the new view, which would otherwise sit unshifted
        // while the menu stayed moved.
        setOffset(mOffset);
    }

    SwipeMenu getMenu() {
        return mMenu;
    }

    View getMenuView() {
        return mMenuView;
    }

    int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    int getMenuWidth() {
        // Summed again on every call; it is both the widest offset and the menu's measured width.
        int width = 0;
        for (SwipeMenuItem item : mMenu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    int getOffset() {
        return mOffset;
    }

    /**
     * Slides the row by offset pixels toward its menu, kept between 0 (closed) and the menu
     * width (open).
     */
    void setOffset(int offset) {
        // With a 200 px menu, an offset of 250 becomes 200 and -30 becomes 0.
        mOffset = Math.max(0, Math.min(offset, getMenuWidth()));
        // With direction 1, an offset of 120 moves both views 120 px left, so the menu laid out
        // right of the row slides 120 px into view; with -1 they move right.
        float translation = -mDirection * mOffset;
        mContentView.setTranslationX(translation);
        mMenuView.setTranslationX(translation);
    }

    boolean isOpen() {
        return mOffset > 0;
    }

    void open() {
        setOffset(getMenuWidth());
    }

    void close() {
        setOffset(0);
    }

    /**
     * A row view inflated without a parent has no layout params; it then fills the row's width.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content is measured first because its height sets both the row's height and the
        // menu's.
        measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the row takes the content's own width instead of the spec's size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = mContentView.getMeasuredWidth();
        }
        int height = mContentView.getMeasuredHeight();
        mMenuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The content always fills the row from x 0; only translation moves it.
        mContentView.layout(0, 0, width, height);
        int menuWidth = mMenuView.getMeasuredWidth();
        // Direction 1 places the menu starting at the right edge, any other value ending at the
        // left edge, so at offset 0 it lies outside the row.
        if (mDirection == SwipeMenuListView.DIRECTION_LEFT) {
            mMenuView.layout(width, 0, width + menuWidth, height);
        } else {
            mMenuView.layout(-menuWidth, 0, 0, height);
        }
    }
}
