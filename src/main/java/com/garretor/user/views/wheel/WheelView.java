/*
 * Draws the wheel by translating a vertical LinearLayout of adapter item views, reaching one item
 * past the visible ones at each end, so that the current item sits in the centre band shifted by
 * scrollingOffset pixels. Touches go through a GestureDetector: a drag calls doScroll directly,
 * and a fling drives a Scroller whose steps animationStep posts on the main thread every 10 ms. On
 * release, justify animates the leftover offset back to zero. Only doScroll moves currentItem
 * during a scroll, stepping it whenever the offset passes half an item and telling the changed
 * listeners; scrolling listeners hear the start and the end of each movement.
 */
package com.garretor.user.views.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.garretor.user.views.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 滑轮视图: shows the items of its adapter in a vertical wheel, keeps the centred one as the
 * current item, scrolls and flings under the finger and tells its changed, clicked and scrolling
 * listeners.
 */
public class WheelView extends View {
    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int DEF_ITEM_HEIGHT_DP = 40;
    /**
     * Milliseconds the snap back to the centre takes; ANIMATION_STEP_DELAY is the gap in
     * milliseconds between animation steps.
     */
    private static final int JUSTIFY_DURATION = 300;
    private static final int ANIMATION_STEP_DELAY = 10;
    private static final int[] SHADOW_COLORS = new int[]{0xEEFFFFFF, 0x00FFFFFF};

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    private boolean drawShadows = true;

    /**
     * Pixels per item, taken by layoutItems from the tallest item view; while it is 0, scrolling
     * and taps do nothing.
     */
    private int itemHeight = 0;
    /**
     * Pixels the wheel is moved off the centred position of currentItem, positive moving items
     * down; doScroll keeps it between minus and plus half an item.
     */
    private int scrollingOffset = 0;
    private boolean isScrollingPerformed;
    /**
     * True from a fling until it ends or justify starts; it stops a touch release from snapping
     * while the fling runs.
     */
    private boolean isFlinging;

    private LinearLayout itemsLayout;
    /**
     * Index of the top view in itemsLayout; it may be negative or past the end, and onDraw uses it
     * to bring currentItem to the centre.
     */
    private int firstItem;
    private final LinkedList<View> recycledItems = new LinkedList<View>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller position at the previous step, so each step scrolls by the difference; reset to 0
     * before every fling or snap, since both start the Scroller at 0.
     */
    private int lastScrollY;
    private final Handler animationHandler = new Handler(Looper.getMainLooper());

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private final Paint centerLinePaint = new Paint();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // An adapter change pulls currentItem back inside the new count and rebuilds the items
            // at the next measure and draw.
            keepCurrentInRange();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Last minus current, because the Scroller counts the opposite way to doScroll: a snap
            // from offset 15 runs the Scroller from 0 to 15, and the negative deltas bring the
            // offset down to 0.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // A fling that runs into either end of a wheel that does not wrap stops there.
            if (running && isFlinging && !isCyclic && scrollingOffset == 0 && isAtEnd(delta)) {
                // doScroll has already held the offset at 0 at that end, so the movement finishes
                // without a snap.
                scroller.forceFinished(true);
                running = false;
            }
            if (running) {
                animationHandler.postDelayed(this, ANIMATION_STEP_DELAY);
            } else if (scrollingOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Stops any running fling or snap; the scroll listeners hear the start only once
                // per movement.
                startScrolling();
                // distanceY is the previous minus the current finger y, so a 12 px drag down
                // arrives as -12 and scrolls by +12.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                isFlinging = true;
                lastScrollY = 0;
                // The velocity sign is flipped to match the last-minus-current delta, so a
                // downward fling moves items down; the bounds span the int range, and
                // animationStep handles the ends.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                animationHandler.post(animationStep);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemHeight > 0) {
                    // Measured from the top of the centre band, corrected by the offset: a 200 px
                    // view with 40 px items and offset 0, tapped at y 170, gives 170 - 80 = 90,
                    // and floor(90 / 40) = 2 items below the current one.
                    float fromCenterTop = e.getY() - (getHeight() - itemHeight) / 2f - scrollingOffset;
                    int index = currentItem + (int) Math.floor(fromCenterTop / itemHeight);
                    // On a cyclic wheel every index counts and is wrapped; otherwise taps on the
                    // blank space beyond the ends are ignored.
                    if (isValidItemIndex(index)) {
                        notifyClickListenersAboutClick(wrapIndex(index));
                    }
                }
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        centerLinePaint.setColor(0xFFDDDDDD);
        // Half a dip but at least 1 px: at a density of 3, dp(1) is 3 and the line is 1.5 px.
        centerLinePaint.setStrokeWidth(Math.max(1f, dp(1) / 2f));
    }

    /**
     * Sets the adapter whose items the wheel shows. The current item stays where it was as long as
     * the new adapter has it, otherwise it moves to the adapter's last item.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            // The observer moves from the old adapter to the new one, so only the current
            // adapter's changes reach the wheel.
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        if (itemsLayout != null) {
            // Old item views are dropped, not recycled, since they came from the other adapter.
            itemsLayout.removeAllViews();
        }
        recycledItems.clear();
        scrollingOffset = 0;
        keepCurrentInRange();
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes the given item the current one and tells the changed listeners. On a cyclic wheel an
     * index outside the items wraps round; otherwise it is held to the first or last item.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (isCyclic) {
            // With 5 items on a cyclic wheel, 7 becomes 2 and -1 becomes 4; otherwise 7 becomes 4
            // and -1 becomes 0.
            index = wrapIndex(index);
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // Any partial scroll is dropped even when the item stays the same, so the item lands
        // centred.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public void setVisibleItems(int count) {
        // Sets how many items the measured height asks for; buildItems makes this many views plus
        // enough beyond each end.
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates a copy, so a listener can add listeners during the call without disturbing the
        // loop.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelClickedListener listener : new ArrayList<OnWheelClickedListener>(clickingListeners)) {
            listener.onItemClicked(this, item);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void keepCurrentInRange() {
        int count = getItemsCount();
        // Only lowers currentItem: with 10 items a current 12 becomes 9, and an empty adapter
        // gives 0; no listener is told.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
    }

    private boolean isValidItemIndex(int index) {
        int count = getItemsCount();
        // With no items no index is valid, not even on a cyclic wheel.
        return count > 0 && (isCyclic || (index >= 0 && index < count));
    }

    private int wrapIndex(int index) {
        int count = getItemsCount();
        // Java's % keeps the sign, so -1 % 5 is -1, then moved to 4; every caller has already made
        // sure there are items, since a count of 0 would divide by zero.
        index %= count;
        return index < 0 ? index + count : index;
    }

    private boolean isAtEnd(int delta) {
        // A positive delta brings earlier items down, so the first item stops it; a negative delta
        // is stopped by the last.
        return (delta > 0 && currentItem == 0) || (delta < 0 && currentItem == getItemsCount() - 1);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- scrolling

    private void startScrolling() {
        animationHandler.removeCallbacks(animationStep);
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        isFlinging = false;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Moves the wheel by delta pixels (down is positive, bringing earlier items to the centre).
     * Whenever the offset passes half an item the current item steps and the listeners hear it.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        // With 40 px items (half 20), an offset of 5 and a delta of 70 give 75, which steps to 35
        // and then to -5, so current 3 becomes 1.
        scrollingOffset += delta;
        int half = itemHeight / 2;
        int item = currentItem;
        while (scrollingOffset > half && (isCyclic || item > 0)) {
            item--;
            scrollingOffset -= itemHeight;
        }
        while (scrollingOffset < -half && (isCyclic || item < count - 1)) {
            item++;
            scrollingOffset += itemHeight;
        }
        if (!isCyclic) {
            // No scrolling past the first or the last item.
            if (item == 0 && scrollingOffset > 0) {
                scrollingOffset = 0;
            }
            if (item == count - 1 && scrollingOffset < 0) {
                scrollingOffset = 0;
            }
        } else {
            // On a cyclic wheel the loops may run the index below 0 or past the end; it is wrapped
            // once here.
            item = wrapIndex(item);
        }
        // Listeners hear only the net change of one call: the example above reports 3 to 1 once,
        // not each step.
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /** Brings the nearest item back exactly to the centre. */
    private void justify() {
        isFlinging = false;
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        lastScrollY = 0;
        // The Scroller runs from 0 to the offset, and animationStep turns its steps into a scroll
        // back to 0.
        scroller.startScroll(0, 0, 0, scrollingOffset, JUSTIFY_DURATION);
        animationHandler.post(animationStep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel still consumes touches, so they never reach views behind it.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a fling or snap at once, leaving the offset where it is for
                // the drag to continue from.
                scroller.forceFinished(true);
                animationHandler.removeCallbacks(animationStep);
                isFlinging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Once the finger moves, no parent may take the gesture away.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Release snaps to the nearest item unless the detector has just started a fling, which
        // snaps on its own when it stops.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !isFlinging) {
            justify();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation so no posted step runs after the view leaves the window.
        animationHandler.removeCallbacks(animationStep);
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- items, measuring, drawing

    /**
     * Fills the items layout with the views from one item above the visible ones to one below,
     * reusing the views it held before.
     */
    private void buildItems() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // The current views go to the recycle list and are handed back to the adapter as
        // convertView in the same order.
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            recycledItems.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // One more than half the visible count: 5 visible items give half 3 and seven views, from
        // current - 3 to current + 3, so an item can scroll in at either edge.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        for (int index = firstItem; index <= currentItem + half; index++) {
            View convertView = recycledItems.poll();
            View view;
            // Indices beyond the ends of a wheel that does not wrap get the adapter's empty item,
            // keeping the spacing.
            if (isValidItemIndex(index)) {
                view = viewAdapter.getItem(wrapIndex(index), convertView, itemsLayout);
            } else {
                view = viewAdapter.getEmptyItem(convertView, itemsLayout);
            }
            // A null view becomes a blank one of item height, or 40 dp before the first layout.
            if (view == null) {
                view = new View(getContext());
                view.setMinimumHeight(itemHeight > 0 ? itemHeight : dp(DEF_ITEM_HEIGHT_DP));
            }
            // A view still attached elsewhere is detached first, because addView rejects a child
            // that has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            itemsLayout.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void layoutItems(int width) {
        // Measured with unlimited height so each item reports its natural height.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        int tallest = 0;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            tallest = Math.max(tallest, itemsLayout.getChildAt(i).getMeasuredHeight());
        }
        // itemHeight follows the tallest view; if every view measures 0 it keeps its old value or
        // falls back to 40 dp.
        if (tallest > 0) {
            itemHeight = tallest;
        } else if (itemHeight == 0) {
            itemHeight = dp(DEF_ITEM_HEIGHT_DP);
        }
        // Every item takes the same height (an empty one can come out lower than one with text), so
        // that they line up with the centre band.
        boolean uneven = false;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View child = itemsLayout.getChildAt(i);
            if (child.getMeasuredHeight() != itemHeight) {
                child.getLayoutParams().height = itemHeight;
                child.forceLayout();
                uneven = true;
            }
        }
        // A second measure and layout pass runs only when some height was changed.
        if (uneven) {
            itemsLayout.forceLayout();
            itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The items are built first because the width may depend on them.
        buildItems();
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Without an exact width the widest item decides, capped by any AT_MOST limit.
            itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = Math.max(itemsLayout.getMeasuredWidth(), getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        layoutItems(width);
        // 5 items of 40 px ask for 200 px, which resolveSize cuts to an AT_MOST limit or replaces
        // with an exact size.
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (getItemsCount() > 0 && width > 0) {
            // Rebuilt on every frame, since scrolling changes currentItem and with it which views
            // are needed.
            buildItems();
            layoutItems(width);
            canvas.save();
            // With height 200, 40 px items and 5 visible (firstItem = current - 3), offset 0 gives
            // top = 80 - 120 = -40, so the fourth view, the current one, is drawn from y 80 to
            // 120.
            float top = (height - itemHeight) / 2f - (currentItem - firstItem) * itemHeight + scrollingOffset;
            canvas.translate(0, top);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        if (itemHeight > 0) {
            // The two lines mark the centre band, one item high.
            float lineTop = (height - itemHeight) / 2f;
            canvas.drawLine(0, lineTop, width, lineTop, centerLinePaint);
            canvas.drawLine(0, lineTop + itemHeight, width, lineTop + itemHeight, centerLinePaint);
        }
        if (drawShadows) {
            if (topShadow == null) {
                topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOW_COLORS);
                bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOW_COLORS);
            }
            // Each shadow reaches one and a half items in from its edge: 60 px for 40 px items.
            int shadowHeight = (int) (itemHeight * 1.5);
            topShadow.setBounds(0, 0, width, shadowHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, height - shadowHeight, width, height);
            bottomShadow.draw(canvas);
        }
    }
}
