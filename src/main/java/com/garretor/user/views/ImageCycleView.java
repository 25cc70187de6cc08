/*
 * A ViewPager and a bottom row of dots sit in this frame, and loadData rebuilds both from mData.
 * Paging is driven by mCycleStep, posted on a main-thread Handler. startImageCycle sets mCycling
 * and schedules the step, stopImageCycle clears both, and attaching or detaching the view calls
 * them. Touches only delay the next step, and each page selection repaints the dots through
 * updateIndicator.
 */
package com.garretor.user.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Advertisement carousel: one page per ImageInfo, its picture loaded from its address with Glide,
 * a row of dots showing the current page, and a page change every few seconds while the view is
 * shown and not touched. Tapping a page tells the OnPageClickListener.
 */
public class ImageCycleView extends FrameLayout {
    private static final long DEFAULT_CYCLE_DELAYED = 3000;
    private static final int DOT_SIZE_DP = 7;
    private static final int DOT_SELECTED_COLOR = 0xFFFFFFFF;
    private static final int DOT_NORMAL_COLOR = 0x80FFFFFF;

    /** One advertisement: the address of its picture and the link it leads to. */
    public static class ImageInfo implements Parcelable {
        private String image;
        private String value;

        /**
         * Reads image then value, the same order writeToParcel writes them; the two orders must
         * stay the same or the fields swap.
         */
        protected ImageInfo(Parcel in) {
            image = in.readString();
            value = in.readString();
        }

        public String getImage() {
            return image;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(value);
        }

        public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
            @Override
            public ImageInfo createFromParcel(Parcel in) {
                return new ImageInfo(in);
            }

            @Override
            public ImageInfo[] newArray(int size) {
                return new ImageInfo[size];
            }
        };
    }

    public interface OnPageClickListener {
        void onClick(View imageView, ImageInfo imageInfo);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final List<ImageInfo> mData = new ArrayList<ImageInfo>();
    private OnPageClickListener mOnPageClickListener;
    private long mCycleDelayed = DEFAULT_CYCLE_DELAYED;
    /**
     * Whether auto paging is wanted; it stays true while a finger is down, so lifting the finger
     * can resume the cycle.
     */
    private boolean mCycling;
    /**
     * Bound to the main looper, so steps run on the UI thread whatever thread builds the view.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mCycleStep = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing moves, yet the step still reposts itself while
            // cycling.
            int count = mData.size();
            if (count > 1) {
                // From the last page it wraps to 0 without animation: with 3 pages, item 2 gives
                // (2 + 1) % 3 = 0, and smooth scroll is off because next is 0.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
            }
            // Reposting only while mCycling holds is what ends the loop after stopImageCycle.
            if (mCycling) {
                mHandler.postDelayed(this, mCycleDelayed);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // A generated id lets the pager save and restore its page state.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.setGravity(Gravity.CENTER);
        int padding = dp(8);
        mIndicatorLayout.setPadding(padding, padding, padding, padding);
        addView(mIndicatorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        mViewPager.setAdapter(new CyclePagerAdapter());
    }

    /** Shows the given advertisements from the first one on. */
    public void loadData(List<ImageInfo> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        // A fresh adapter makes the pager drop every page built for the old list;
        // notifyDataSetChanged would keep them because getItemPosition is not overridden.
        mViewPager.setAdapter(new CyclePagerAdapter());
        mIndicatorLayout.removeAllViews();
        // One page or none gets no dots, so updateIndicator then has nothing to paint.
        if (mData.size() > 1) {
            int size = dp(DOT_SIZE_DP);
            for (int i = 0; i < mData.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                // Half the dot size on each side leaves one dot's width between neighbours.
                lp.leftMargin = size / 2;
                lp.rightMargin = size / 2;
                mIndicatorLayout.addView(dot, lp);
            }
        }
        updateIndicator(0);
        // Restarting reschedules with the full delay, so the new first page is shown for a whole
        // period.
        if (mCycling) {
            startImageCycle();
        }
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
    }

    /** Sets the time, in milliseconds, each page stays before the next one comes. */
    public void setCycleDelayed(long delayed) {
        mCycleDelayed = delayed;
    }

    /**
     * Any pending step is removed first, so repeated calls never leave two loops running.
     */
    public void startImageCycle() {
        mCycling = true;
        mHandler.removeCallbacks(mCycleStep);
        mHandler.postDelayed(mCycleStep, mCycleDelayed);
    }

    public void stopImageCycle() {
        mCycling = false;
        mHandler.removeCallbacks(mCycleStep);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startImageCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the Handler holds no pending step for a view that is gone.
        stopImageCycle();
        super.onDetachedFromWindow();
    }

    /** No page change under the finger; the cycle starts again from the full delay when it lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN only cancels the pending step and leaves mCycling as it is.
                mHandler.removeCallbacks(mCycleStep);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a lift the count starts again from the full delay: with 3000 ms, the next
                // page comes 3 s after the finger leaves.
                if (mCycling) {
                    mHandler.removeCallbacks(mCycleStep);
                    mHandler.postDelayed(mCycleStep, mCycleDelayed);
                }
                break;
            default:
                break;
        }
        // Events still go on to the pager and its pages, so swipes and taps work as usual.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each dot gets a new oval drawable, coloured by whether its index equals position.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? DOT_SELECTED_COLOR : DOT_NORMAL_COLOR);
            mIndicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // The cast truncates: 7dp at density 1.5 gives 10.5, so 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class CyclePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the ImageView itself, because instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // info is captured for each page, so a click reports the item that the page was built
            // for.
            final ImageInfo info = mData.get(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onClick(v, info);
                    }
                }
            });
            // Glide loads the picture asynchronously, tied to this view's context.
            Glide.with(getContext()).load(info.getImage()).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager no longer keeps are removed; returning to one later builds and loads
            // a new ImageView.
            container.removeView((View) object);
        }
    }
}
