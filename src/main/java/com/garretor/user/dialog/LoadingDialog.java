/*
 * Builds a loading dialog entirely in code: a vertical, centred box with a dark rounded
 * background, holding an indeterminate spinner over a white message. The window's own background
 * is made transparent so only the rounded box shows. The dialog ignores the back key and outside
 * touches, so the code that shows it must also dismiss it.
 */
package com.garretor.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 请求网络时显示的加载框: 圆形进度条和"加载中..."; 默认不能取消
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // The title feature must be requested before setContentView further down, or the framework
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = dp2px(20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp2px(8));
        content.setBackgroundDrawable(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        content.addView(progressBar, new LinearLayout.LayoutParams(dp2px(40), dp2px(40)));

        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp2px(10);
        content.addView(message, messageParams);

        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // This blocks the back key; the next line also blocks touches outside the box.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel. At density 2.0, dp2px(20) is (int)(40 + 0.5) = 40. At
        // density 1.5, dp2px(7) is (int)(10.5 + 0.5) = 11.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
