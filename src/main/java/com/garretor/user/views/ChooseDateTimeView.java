/*
 * Builds a vertical layout in code: a head row with a cancel text on the left and a confirm text
 * on the right, above a horizontal row of equally weighted wheels. Both taps go to the single
 * OnViewClickListener held in mViewClickListener, which must be set before the first tap. The
 * wheels are created empty, with no adapter or selection attached. Confirm always reports an empty
 * string as its content.
 */
package com.garretor.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretor.user.views.wheel.WheelView;

/**
 * Shows a cancel and confirm head row above a row of wheels. Both buttons report through the same
 * listener.
 */
public class ChooseDateTimeView extends LinearLayout {
    /**
     * initContentView reads this during construction, so two wheels are built and changing the
     * field later does not affect them.
     */
    private static final int DEFAULT_WHEEL_COUNT = 2;
    private int wheelCount = DEFAULT_WHEEL_COUNT;
    private boolean isChain = false;
    private LinearLayout contentViewLayout;
    private RelativeLayout headViewLayout;
    private OnViewClickListener mViewClickListener;

    public interface OnViewClickListener {
        void onCancelListener();
        void onConfirmListener(String content);
    }


    public ChooseDateTimeView(Context context) {
        this(context, null);
    }

    public ChooseDateTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends up here. The head is added before the content so it sits on top in
     * the vertical orientation.
     */
    public ChooseDateTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initHeadView();
        initContentView();
        addView(headViewLayout);
        addView(contentViewLayout);
    }

    private void initContentView(){
        contentViewLayout = new LinearLayout(getContext());
        contentViewLayout.setOrientation(HORIZONTAL);
        for (int i = 0; i < wheelCount; i++) {
            WheelView wheelView = new WheelView(getContext());
            // A width of 0 with weight 1 splits the row evenly, so each of the two wheels gets
            // half of it. The height is fixed at 200dp.
            LayoutParams wheelViewLp = new LayoutParams(0,dpToPx(200),1f);
            wheelView.setLayoutParams(wheelViewLp);
            contentViewLayout.addView(wheelView);
        }
    }

    private void initHeadView() {
        headViewLayout = new RelativeLayout(getContext());
        TextView cancelTv = new TextView(getContext());
        RelativeLayout.LayoutParams cancelTvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,dpToPx(40));
        cancelTvLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cancelTvLp.leftMargin = dpToPx(10);
        cancelTv.setLayoutParams(cancelTvLp);
        cancelTv.setGravity(Gravity.CENTER);
        cancelTv.setText("取消");
        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewClickListener.onCancelListener();
            }
        });
        TextView confirmTv = new TextView(getContext());
        RelativeLayout.LayoutParams confirmTvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,dpToPx(40));
        confirmTvLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        confirmTvLp.rightMargin = dpToPx(10);
        confirmTv.setLayoutParams(confirmTvLp);
        confirmTv.setGravity(Gravity.CENTER);
        confirmTv.setText("确定");
        confirmTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewClickListener.onConfirmListener("");
            }
        });
        headViewLayout.addView(cancelTv);
        headViewLayout.addView(confirmTv);
    }

    /**
     * Converts using the display density and truncates the result toward zero; at density 1.5,
     * 10dp gives 15px and 40dp gives 60px.
     */
    public int dpToPx(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * This method and setOnCancelListener write the same field. Whichever is called last receives
     * both cancel and confirm taps.
     */
    public void setOnConfirmListener(OnViewClickListener listener){
        this.mViewClickListener = listener;
    }

    public void setOnCancelListener(OnViewClickListener listener){
        this.mViewClickListener = listener;
    }

    /**
     * A non-static inner class with empty callbacks, so creating one needs an existing
     * ChooseDateTimeView. A subclass can override just one of the callbacks.
     */
    public class SimpleViewClickListener implements OnViewClickListener{

        @Override
        public void onCancelListener() {

        }

        @Override
        public void onConfirmListener(String content) {

        }
    }
}
