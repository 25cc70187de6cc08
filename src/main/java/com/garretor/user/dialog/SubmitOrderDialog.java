/*
 * Shows a modal, two-button recharge prompt whose title the caller supplies; the first button can
 * be hidden. onCreateView inflates the same two-button layout as the resend dialog, sets the
 * button texts and applies the rounded background and scale. The title, the visibility flag and
 * both click listeners are only stored by their setters. They are applied in setUiBeforShow, so
 * all setters must run before the dialog is shown.
 */
package com.garretor.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.garretor.user.R;

public class SubmitOrderDialog extends BaseDialog {

    private TextView submitOrderTitle;
    private TextView driverRecharge;
    private TextView recharge;
    private LinearLayout driverRechargeLayout;

    private String titleText;

    private View.OnClickListener driverRechargeListener;
    private View.OnClickListener rechargeListener;
    /**
     * Defaults to false, so the driver-recharge button stays hidden unless
     * setDriverRechargeVisible(true) is called before showing.
     */
    private boolean isDriverRechargeVisible = false;

    public SubmitOrderDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View mTwoButtonLayoutView = getLayoutInflater().inflate(R.layout.dialog_content_with_two_button_layout, null);
        submitOrderTitle = (TextView) mTwoButtonLayoutView.findViewById(R.id.contentTwoButtonContent);
        // The layout's views are cast to Button but stored in TextView fields; only setText and
        // setOnClickListener are used, and TextView provides both.
        driverRecharge = (Button) mTwoButtonLayoutView.findViewById(R.id.contentTwoButtonCancel);
        recharge = (Button) mTwoButtonLayoutView.findViewById(R.id.contentTwoButtonConfirm);
        // This is the container around the cancel-position button; hiding it rather than the
        // button also removes the space it takes up.
        driverRechargeLayout = (LinearLayout)mTwoButtonLayoutView.findViewById(R.id.contentTwoButtonCancelLayout);
        mTwoButtonLayoutView.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color),
                dp2px(DialogConfig.RADIUS)));
        driverRecharge.setText("司机代充");
        recharge.setText("去充值");
        mTwoButtonLayoutView.setScaleX(DialogConfig.SCALE_X);
        mTwoButtonLayoutView.setScaleY(DialogConfig.SCALE_Y);

        return  mTwoButtonLayoutView;
    }

    public void setOnDriverRechargeListener(View.OnClickListener listener){
        this.driverRechargeListener = listener;
    }

    public void setOnRechargeListener(View.OnClickListener listener){
        this.rechargeListener = listener;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setDriverRechargeVisible(boolean isDriverRechargeVisible) {
        this.isDriverRechargeVisible = isDriverRechargeVisible;
    }

    @Override
    public void setUiBeforShow() {

        showAnim(new FadeEnter().duration(DialogConfig.DURATION_FADE_ENTER));
        dismissAnim(new FadeExit().duration(DialogConfig.DURATION_FADE_EXIT));
        setCanceledOnTouchOutside(false);

        // The title comes from setTitleText, which stores it into a field that stays null until
        // that setter is called.
        submitOrderTitle.setText(titleText);

        // GONE, not INVISIBLE, is used, so the remaining button can take the freed space instead
        // of leaving a gap.
        if (isDriverRechargeVisible) {
            driverRechargeLayout.setVisibility(View.VISIBLE);
        } else {
            driverRechargeLayout.setVisibility(View.GONE);
        }

        // A listener that was never set is null here, and tapping that button then does nothing.
        driverRecharge.setOnClickListener(driverRechargeListener);
        recharge.setOnClickListener(rechargeListener);
    }
}
