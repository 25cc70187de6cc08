// Stand-in for Android-PullToRefresh's loading layout (com.handmark.pulltorefresh.library), which
// no registry serves: the row at either end of the list that shows the pull, release and
// refreshing labels. Built in code; it is hidden (no height) when idle.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class LoadingLayout extends LinearLayout implements ILoadingLayout {
    private final TextView mLabel;
    private final TextView mSubLabel;
    private final ProgressBar mProgress;
    private final int mContentHeight;

    private CharSequence mPullLabel;
    private CharSequence mRefreshingLabel;
    private CharSequence mReleaseLabel;

    LoadingLayout(Context context, boolean start) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mContentHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);

        // Only an indeterminate spinner is shown; the library's layout also has an image that
        // turns or flips as it is pulled.
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setIndeterminate(true);
        addView(mProgress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mLabel = new TextView(context);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLabel.setTextColor(0xFF666666);
        texts.addView(mLabel);
        mSubLabel = new TextView(context);
        mSubLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mSubLabel.setTextColor(0xFF999999);
        mSubLabel.setVisibility(GONE);
        texts.addView(mSubLabel);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = mContentHeight / 4;
        addView(texts, textParams);

        // The labels are fixed English text here, where the library takes them from string
        // resources that follow the locale.
        mPullLabel = start ? "Pull to refresh" : "Pull to load more";
        mRefreshingLabel = "Loading...";
        mReleaseLabel = start ? "Release to refresh" : "Release to load more";
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContentHeight));
        reset();
    }

    /** How far a pull must go for letting go to refresh. */
    int getContentHeight() {
        return mContentHeight;
    }

    /** Shows the layout as pulled by the given distance in pixels. */
    void pullTo(int distance) {
        setHeight(Math.min(distance, mContentHeight * 2));
        mProgress.setVisibility(INVISIBLE);
        mLabel.setText(distance >= mContentHeight ? mReleaseLabel : mPullLabel);
    }

    void refreshing() {
        setHeight(mContentHeight);
        mProgress.setVisibility(VISIBLE);
        mLabel.setText(mRefreshingLabel);
    }

    void reset() {
        mProgress.setVisibility(INVISIBLE);
        mLabel.setText(mPullLabel);
        setVisibility(GONE);
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = Math.max(height, 1);
        setLayoutParams(params);
        setVisibility(VISIBLE);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mSubLabel.setText(label);
        mSubLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
        if (mProgress.getVisibility() != VISIBLE) {
            mLabel.setText(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
        if (mProgress.getVisibility() == VISIBLE) {
            mLabel.setText(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }
}
