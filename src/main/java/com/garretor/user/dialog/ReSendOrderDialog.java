/*
 * Shows a modal, two-button dialog telling the user their order got no response for over two
 * minutes, offering to cancel the order or call again. onCreateView inflates the shared two-button
 * layout, fills in the fixed texts, and applies the rounded background and scale from
 * DialogConfig. The two setters only store click listeners. setUiBeforShow attaches them to the
 * buttons, so the setters must be called before the dialog is shown.
 */
package com.garretor.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.garretor.user.R;

public class ReSendOrderDialog extends BaseDialog {

    private TextView contentTv;
    private Button cancelBtn;
    private Button confirmBtn;

    private View.OnClickListener resendOrderListener;
    private View.OnClickListener cancelOrderListener;

    public ReSendOrderDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The content view and both buttons are looked up here and kept in fields, because
        // setUiBeforShow needs them later to attach listeners.
        View mTwoButtonLayoutView = View.inflate(getContext(), R.layout.dialog_content_with_two_button_layout, null);
        contentTv = (TextView)mTwoButtonLayoutView.findViewById(R.id.contentTwoButtonContent);
        cancelBtn = (Button)mTwoButtonLayoutView.findViewById(R.id.contentTwoButtonCancel);
        confirmBtn = (Button)mTwoButtonLayoutView.findViewById(R.id.contentTwoButtonConfirm);
        // The radius in DialogConfig is in dp, so dp2px converts it to pixels for the corner
        // drawable.
        mTwoButtonLayoutView.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color),
                dp2px(DialogConfig.RADIUS)));
        contentTv.setText("您的订单超过2分钟没有响应");
        cancelBtn.setText("取消订单");
        confirmBtn.setText("重新呼叫");
        mTwoButtonLayoutView.setScaleX(DialogConfig.SCALE_X);
        mTwoButtonLayoutView.setScaleY(DialogConfig.SCALE_Y);
        return  mTwoButtonLayoutView;
    }

    /**
     * The body is empty and does not call super, so the back key never closes this dialog; only
     * the two buttons can act on it.
     */
    @Override
    public void onBackPressed() {
    }

    public void setOnResendOrderClickListener(View.OnClickListener resendOrderListener){
        this.resendOrderListener = resendOrderListener;
    }

    public void setOnCancelOrderClickListener(View.OnClickListener cancelOrderListener){
        this.cancelOrderListener = cancelOrderListener;
    }

    @Override
    public void setUiBeforShow() {

        showAnim(new FadeEnter().duration(DialogConfig.DURATION_FADE_ENTER));
        dismissAnim( new FadeExit().duration(DialogConfig.DURATION_FADE_EXIT));
        // With outside taps also blocked, the user has to pick one of the two buttons.
        setCanceledOnTouchOutside(false);

        // If a setter was never called, the field is null and tapping that button runs nothing.
        cancelBtn.setOnClickListener(cancelOrderListener);
        confirmBtn.setOnClickListener(resendOrderListener);
    }
}
