/*
 * Wraps the caller's adapter in SwipeMenuAdapter so every row is a SwipeMenuLayout, and follows
 * touches in dispatchTouchEvent before the ListView sees them. A gesture starts at ACTION_DOWN by
 * finding the touched row. Once the finger passes the touch slop it moves through a small state
 * machine (none, horizontal, vertical, ignore), and ACTION_UP or CANCEL settles the row open or
 * closed. Two fields carry state between events: mTouchView, the row under the current gesture,
 * and mOpenView, the one row left open, which a later touch elsewhere or adapter reuse closes.
 */
package com.garretor.user.views.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows slide sideways to show the buttons of a SwipeMenu. Each row gets its own
 * menu from the SwipeMenuCreator; a swipe past half the menu's width leaves the row open, a
 * shorter one closes it again, and a touch on another row closes an open one. A tap on a button
 * goes to the OnMenuItemClickListener with the row's position, its menu and the button's index.
 */
public class SwipeMenuListView extends ListView {

    /** The rows open by a swipe to the left and show their menu on the right. */
    public static final int DIRECTION_LEFT = 1;

    /**
     * NONE lasts until the finger passes the slop; X while a row slides; Y once the gesture is a
     * list scroll; IGNORE for the rest of a gesture whose down only closed an open row.
     */
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;
    private static final int TOUCH_STATE_IGNORE = 3;

    /**
     * Called when a menu button is tapped. Returning false closes the row; true leaves it open.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private int mDirection = DIRECTION_LEFT;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /** The caller's adapter, as given to setAdapter. */
    private ListAdapter mListAdapter;

    /**
     * Pixels a move must exceed before it counts as horizontal or vertical.
     */
    private int mTouchSlop;
    private int mTouchState;
    private float mDownX;
    private float mDownY;
    /**
     * Row offset at ACTION_DOWN; moves are added to it, so an open row is dragged from where it is
     * rather than from closed.
     */
    private int mStartOffset;
    private SwipeMenuLayout mTouchView;
    private SwipeMenuLayout mOpenView;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * DIRECTION_LEFT (1) opens rows by a swipe to the left; any other value by a swipe to the
     * right, with the menu on the left. Rows made before the call keep their side.
     */
    public void setSwipeDirection(int direction) {
        mDirection = direction;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mOpenView = null;
        mListAdapter = adapter;
        // A null adapter is passed on unwrapped; mOpenView is dropped first so no row of the
        // previous adapter stays recorded as open.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    void onMenuItemClick(SwipeMenuLayout row, int index) {
        // With no listener keepOpen stays false and the row closes.
        boolean keepOpen = false;
        if (mOnMenuItemClickListener != null) {
            keepOpen = mOnMenuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index);
        }
        if (!keepOpen) {
            closeRow(row);
        }
    }

    private void closeRow(SwipeMenuLayout row) {
        row.close();
        // mOpenView is cleared only when it is this row, so closing another row keeps the record
        // of the open one.
        if (mOpenView == row) {
            mOpenView = null;
        }
    }

    private SwipeMenuLayout findRow(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        // Children are counted from the first visible position: position 12 with 10 first visible
        // is child 2. A child that is not a SwipeMenuLayout gives null.
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    private boolean canSwipe(SwipeMenuLayout row) {
        // A row without buttons, or with only zero-width ones, never swipes.
        if (row.getMenuWidth() == 0) {
            return false;
        }
        // Only an adapter of type BaseSwipListAdapter can refuse a position; with any other
        // adapter every row with a menu swipes.
        if (mListAdapter instanceof BaseSwipListAdapter) {
            return ((BaseSwipListAdapter) mListAdapter).getSwipeEnableByPosition(row.getPosition());
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTouchState = TOUCH_STATE_NONE;
                mTouchView = findRow(mDownX, mDownY);
                if (mOpenView != null && mOpenView != mTouchView) {
                    // A touch away from the open row only closes it.
                    closeRow(mOpenView);
                    // IGNORE swallows the rest of this gesture, so its moves and its up neither
                    // scroll the list nor click a row.
                    mTouchState = TOUCH_STATE_IGNORE;
                    return true;
                }
                // A closed row that may not swipe is dropped, but an open one stays touchable so
                // it can still be dragged shut.
                if (mTouchView != null && !mTouchView.isOpen() && !canSwipe(mTouchView)) {
                    mTouchView = null;
                }
                mStartOffset = mTouchView == null ? 0 : mTouchView.getOffset();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_IGNORE) {
                    return true;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mTouchState == TOUCH_STATE_NONE) {
                    // Vertical wins ties: with an 8 px slop, |dy| 20 and |dx| 20 make a list
                    // scroll, not a row swipe.
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) >= Math.abs(dx)) {
                        mTouchState = TOUCH_STATE_Y;
                    } else if (mTouchView != null && Math.abs(dx) > mTouchSlop) {
                        mTouchState = TOUCH_STATE_X;
                        // The list and the row stop taking the gesture as a press or a scroll.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        // Keeps any scrolling parent from taking over the rest of the horizontal
                        // gesture.
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                if (mTouchState == TOUCH_STATE_X) {
                    // With direction 1, a row starting closed and a 60 px move left give dx -60
                    // and offset 0 - (-60) = 60; a 50 px move right on a row open at 200 gives
                    // 150. Direction -1 flips dx's sign.
                    mTouchView.setOffset(mStartOffset - (int) (mDirection == DIRECTION_LEFT ? dx : -dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == TOUCH_STATE_IGNORE) {
                    mTouchState = TOUCH_STATE_NONE;
                    return true;
                }
                if (mTouchState == TOUCH_STATE_X) {
                    mTouchState = TOUCH_STATE_NONE;
                    // More than half the menu opens it fully: with a 200 px menu, 101 opens and
                    // 100 closes.
                    if (mTouchView.getOffset() > mTouchView.getMenuWidth() / 2) {
                        mTouchView.open();
                        // Only a row settled open is recorded; it is the one the next touch
                        // elsewhere closes.
                        mOpenView = mTouchView;
                    } else {
                        closeRow(mTouchView);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        // Every event not consumed above reaches the ListView, for scrolling, presses and item
        // clicks.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hands every call on to the caller's adapter, and wraps each row view it makes in a
     * SwipeMenuLayout; a reused row is closed before it shows another position.
     */
    private class SwipeMenuAdapter implements WrapperListAdapter {

        private final ListAdapter mAdapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The list hands back only views this getView returned, so a recycled view is a
            // SwipeMenuLayout.
            SwipeMenuLayout row = (SwipeMenuLayout) convertView;
            // The caller's adapter gets the row's inner content view to reuse, not the wrapper.
            View content = mAdapter.getView(position, row == null ? null : row.getContentView(), parent);
            if (row == null) {
                // A menu is built only when a row is created; a reused row keeps the menu and
                // direction it was made with.
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new SwipeMenuLayout(getContext(), content, menu, mDirection, SwipeMenuListView.this);
            } else {
                // A reused row may still be open from its old position; closing it also clears
                // mOpenView if it was that row.
                closeRow(row);
                row.setContentView(content);
            }
            // Set on every call, because a reused row's old position would send clicks and swipe
            // checks to the wrong item.
            row.setPosition(position);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types come from the wrapped adapter, so the list recycles a row only for
            // content of the same type.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
