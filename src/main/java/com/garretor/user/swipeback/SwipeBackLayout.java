/*
 * Puts the activity's content under a drag layout so that an edge swipe can slide it off and
 * finish the activity. attachToActivity moves the decor child into this layout. ViewDragHelper
 * catches touches that start at the left edge, and DragCallback limits movement to horizontal and
 * records the left offset and scroll fraction. drawChild uses those values to shade the uncovered
 * strip. On release, or through scrollToFinishActivity, mSettleRunnable animates the content frame
 * by frame, and finishActivity runs once the content is fully off screen.
 */
package com.garretor.user.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 滑动返回布局: 包住 Activity 的内容, 从左边缘向右拖动可把界面拖走, 拖过一定距离或快速滑动时关闭 Activity
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * 拖过内容宽度的这一比例后松手即关闭
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    /**
     * 遮罩的最大透明度
     */
    private static final int SCRIM_ALPHA = 0x99;

    /**
     * Owns the whole gesture and the settle animation; DragCallback answers its questions.
     */
    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    /**
     * The decor's original first child, moved here by attachToActivity; until then every touch and
     * finish path treats it as absent.
     */
    private View mContentView;
    private boolean mEnable = true;
    /**
     * The last left offset from onViewPositionChanged, kept so onLayout can put the content back
     * where the drag left it.
     */
    private int mContentLeft;
    /**
     * The dragged share of the content width, from 0 to 1; it drives the scrim alpha and the
     * release decision.
     */
    private float mScrollPercent;
    /**
     * Set on the first finish and never reset, so finish() runs at most once per layout.
     */
    private boolean mFinishing;

    /**
     * 松手后把内容一帧一帧地滑到终点
     */
    private final Runnable mSettleRunnable = new Runnable() {
        @Override
        public void run() {
            // continueSettling returns true while the view is still moving, so the runnable posts
            // itself again for the next frame until the target is reached.
            if (mDragHelper.continueSettling(false)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
            }
        }
    };

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DragCallback reads the outer fields, so every drag updates mContentLeft and
        // mScrollPercent.
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        // 边缘宽度用 ViewDragHelper 默认的 20dp
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        float density = getResources().getDisplayMetrics().density;
        // The minimum fling is 400 dp per second in pixels, for example 1200 px/s at density 3;
        // ViewDragHelper reports slower release speeds as 0, which sends onViewReleased to its
        // threshold branch.
        mDragHelper.setMinVelocity(400 * density);
    }

    /**
     * 是否允许滑动返回
     */
    public void setEnableGesture(boolean enable) {
        // Read on every touch event, so a change takes effect from the next event.
        mEnable = enable;
    }

    /**
     * 把 Activity 的内容放进本布局, 本布局再放回 DecorView
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // The decor view must already have its content child, so call this after the activity has
        // set its content view.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // Removed first because a view can have only one parent; adding it while it is still in
        // the decor throws IllegalStateException.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        // This layout now sits where the content was, and every touch reaches the content through
        // it.
        decor.addView(this);
    }

    /**
     * 把内容滑出屏幕并关闭 Activity
     */
    public void scrollToFinishActivity() {
        // With nothing attached there is nothing to slide, so the activity is finished at once.
        if (mContentView == null) {
            finishActivity();
            return;
        }
        int width = mContentView.getWidth();
        // A width of 0 means the content has not been laid out, and a false result means no
        // movement is needed; both finish directly. Otherwise the activity finishes when
        // onViewPositionChanged sees the fraction reach 1.
        if (width == 0 || !mDragHelper.smoothSlideViewTo(mContentView, width, 0)) {
            finishActivity();
        } else {
            ViewCompat.postOnAnimation(this, mSettleRunnable);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled or not attached, returning false leaves touches to the children.
        if (!mEnable || mContentView == null) {
            return false;
        }
        try {
            // Returns true once an edge drag is captured, which takes the rest of the gesture away
            // from the children.
            return mDragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            // ViewDragHelper can lose track of a pointer in multi-touch gestures.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        // Returning true keeps the rest of the gesture coming here, so the drag helper sees every
        // move and the release.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A relayout puts the child back at 0; keep it where the drag left it.
        if (mContentView != null && mContentLeft != 0) {
            // Layout puts the child back at 0; offsetting by the difference restores the drag
            // position, for example mContentLeft 300 with left 0 shifts it by 300.
            mContentView.offsetLeftAndRight(mContentLeft - mContentView.getLeft());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // The scrim is drawn only over the content while it is moved from 0 by a drag or a settle,
        // so a resting layout draws nothing extra.
        if (child == mContentView && mContentLeft > 0 && mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            // 被拖开的部分加一层随距离变淡的遮罩
            int alpha = (int) (SCRIM_ALPHA * (1 - mScrollPercent));
            canvas.save();
            // Clipping to the strip from 0 to the child's left edge keeps the shade off the
            // content itself.
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            // Moving the alpha into the top byte with zero RGB gives translucent black, for
            // example 76 << 24.
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
        return result;
    }

    private void finishActivity() {
        // Both the drag path and scrollToFinishActivity can get here, so the flag keeps finish
        // from running twice.
        if (mFinishing || mActivity == null) {
            return;
        }
        mFinishing = true;
        if (!mActivity.isFinishing()) {
            mActivity.finish();
            // The content has already slid away, so the window's own exit animation is turned off.
            mActivity.overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only a drag that starts at the left edge takes the content.
            return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets ViewDragHelper pass its horizontal touch-slop check, so an edge
            // drag can be intercepted from the children.
            return child == mContentView ? child.getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps left between 0 and the width; with width 1080, -20 becomes 0 and 1200 becomes
            // 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Returning 0 keeps the content fixed vertically whatever dy is.
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            // For example left 540 of width 1080 gives 0.5; a zero width gives 0, so there is no
            // division by zero.
            mScrollPercent = changedView.getWidth() == 0 ? 0 : Math.abs((float) left / changedView.getWidth());
            invalidate();
            // Reaching 1 means the content is fully off screen, from a drag or a settle, so the
            // activity finishes here.
            if (mScrollPercent >= 1) {
                finishActivity();
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // A rightward fling of any speed closes, a leftward one returns; with zero velocity it
            // closes past 30%. With width 1080, a stop at 400 gives 0.37 and closes, and a stop at
            // 300 gives 0.28 and snaps back.
            int left = xvel > 0 || (xvel == 0 && mScrollPercent > SCROLL_THRESHOLD) ? width : 0;
            // Returns false when the content is already at the target, and then no animation is
            // started.
            if (mDragHelper.settleCapturedViewAt(left, 0)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, mSettleRunnable);
            }
            invalidate();
        }
    }
}
