// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library),
// which no registry serves: a working replacement written from its callers. It wraps a
// refreshable view; a pull down at its start or up at its end (as the mode allows), let go past
// the loading layout's height, starts a refresh: the loading layout shows the refreshing label
// and the OnRefreshListener2 is told, until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * MANUAL_REFRESH_ONLY and the library's older mode aliases are absent here.
     */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** A pull moves the loading layout by half the finger's travel. */
    private static final float FRICTION = 2.0f;

    protected T mRefreshableView;
    protected FrameLayout mRefreshableViewWrapper;
    final LoadingLayout mHeaderLayout;
    final LoadingLayout mFooterLayout;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private Mode mPulling;
    private float mInitialY;
    private final int mTouchSlop;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mRefreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addLoadingLayouts(mHeaderLayout, mFooterLayout);
        // Pulling is read through this touch listener, so a touch listener set later on the
        // refreshable view replaces it and ends pulling, unlike the library, which reads touches
        // in its own container.
        mRefreshableView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onPullTouch(event);
            }
        });
    }

    /** Makes the view that scrolls and refreshes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Places the two loading layouts at the start and the end of the refreshable view. */
    protected abstract void addLoadingLayouts(View header, View footer);

    /** Whether the refreshable view shows its very start, so that a pull down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its very end, so that a pull up may begin. */
    protected abstract boolean isReadyForPullEnd();

    /** Brings the end loading layout into sight once it refreshes. */
    protected void onFooterRefreshing() {
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Only OnRefreshListener2 is taken; the library also accepts the single-callback
     * OnRefreshListener.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /**
     * The labels of the start layout, the end layout or both.
     */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) {
                    mHeaderLayout.setLastUpdatedLabel(label);
                }
                if (includeEnd) {
                    mFooterLayout.setLastUpdatedLabel(label);
                }
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) {
                    mHeaderLayout.setPullLabel(pullLabel);
                }
                if (includeEnd) {
                    mFooterLayout.setPullLabel(pullLabel);
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart) {
                    mHeaderLayout.setRefreshingLabel(refreshingLabel);
                }
                if (includeEnd) {
                    mFooterLayout.setRefreshingLabel(refreshingLabel);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart) {
                    mHeaderLayout.setReleaseLabel(releaseLabel);
                }
                if (includeEnd) {
                    mFooterLayout.setReleaseLabel(releaseLabel);
                }
            }
        };
    }

    /**
     * Starts a refresh from one end, as a pull let go far enough does (the touch handling calls
     * it): PULL_FROM_START tells onPullDownToRefresh, PULL_FROM_END onPullUpToRefresh. Nothing
     * happens while a refresh runs or when the mode does not allow that end.
     */
    public final void onPullReleased(Mode end) {
        boolean start = end == Mode.PULL_FROM_START;
        if (mRefreshing || !(start ? mMode.allowsStart() : end == Mode.PULL_FROM_END && mMode.allowsEnd())) {
            return;
        }
        mRefreshing = true;
        if (start) {
            mHeaderLayout.refreshing();
        } else {
            mFooterLayout.refreshing();
            onFooterRefreshing();
        }
        if (mOnRefreshListener2 != null) {
            if (start) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /** Ends the refresh: the loading layouts hide again and a new pull may start one. */
    public final void onRefreshComplete() {
        // The layouts vanish at once here, where the library scrolls them back out of sight.
        mRefreshing = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
    }

    private boolean onPullTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mPulling = null;
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (mRefreshing || mMode == Mode.DISABLED) {
                    return false;
                }
                float dy = event.getY() - mInitialY;
                if (mPulling == null) {
                    if (dy > mTouchSlop && mMode.allowsStart() && isReadyForPullStart()) {
                        mPulling = Mode.PULL_FROM_START;
                    } else if (dy < -mTouchSlop && mMode.allowsEnd() && isReadyForPullEnd()) {
                        mPulling = Mode.PULL_FROM_END;
                    } else {
                        return false;
                    }
                }
                // The pulled layout grows in height here, where the library scrolls the whole view
                // by the pull distance.
                int distance = Math.round(Math.max(0, mPulling == Mode.PULL_FROM_START ? dy : -dy) / FRICTION);
                (mPulling == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout).pullTo(distance);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mPulling == null) {
                    return false;
                }
                Mode end = mPulling;
                mPulling = null;
                LoadingLayout layout = end == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout;
                float dy = event.getY() - mInitialY;
                int distance = Math.round((end == Mode.PULL_FROM_START ? dy : -dy) / FRICTION);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && distance >= layout.getContentHeight()) {
                    onPullReleased(end);
                } else {
                    layout.reset();
                }
                return true;
            }
            default:
                return false;
        }
    }
}
