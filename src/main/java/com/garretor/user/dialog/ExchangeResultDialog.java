/*
 * A result dialog for an exchange: an animated status image above a line of text, and a confirm
 * button that only dismisses. The two setters only store the image resource and the text, and
 * setUiBeforShow applies them, so both must be set before show. The views themselves are found in
 * onCreateView.
 */
package com.garretor.user.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.garretor.user.R;

/**
 * 兑换结果弹出框
 */

public class ExchangeResultDialog extends BaseDialog {

    private int exchangeResultStateResId;

    private String exchangeResultDesc;
    private ImageView mDialogExchangeResultState;
    private TextView mDialogExchangeResultDesc;
    private Button mDialogExchangeResultConfirm;
    /**
     * The constructor's context, kept here to inflate the layout and load the status animation.
     */
    private Context mContext;

    public ExchangeResultDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange_result_layout, null);
        mDialogExchangeResultState = (ImageView) inflate.findViewById(R.id.dialogExchangeResultState);
        mDialogExchangeResultDesc = (TextView) inflate.findViewById(R.id.dialogExchangeResultDesc);
        mDialogExchangeResultConfirm = (Button) inflate.findViewById(R.id.dialogExchangeResultConfirm);

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color),
                dp2px(DialogConfig.RADIUS)));
        inflate.setScaleX(DialogConfig.SCALE_X);
        inflate.setScaleY(DialogConfig.SCALE_Y);
        return inflate;
    }

    public void setExchangeResultImage(int resId) {
        // Expects a drawable resource ID. It is only stored here and is applied when the dialog is
        // shown.
        this.exchangeResultStateResId = resId;
    }

    public void setExchangeResultText(String desc) {
        this.exchangeResultDesc = desc;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(false);
        showAnim(new FadeEnter().duration(DialogConfig.DURATION_FADE_ENTER));
        dismissAnim(new FadeExit().duration(DialogConfig.DURATION_FADE_EXIT));

        Animation stateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.exchange_result_dialog_anim);
        mDialogExchangeResultState.startAnimation(stateAnimation);
        // Setting the image right after the animation starts works because the animation
        // transforms the view, not a particular drawable.
        mDialogExchangeResultState.setImageResource(exchangeResultStateResId);
        // A null text leaves the view empty.
        mDialogExchangeResultDesc.setText(exchangeResultDesc);
        mDialogExchangeResultConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
