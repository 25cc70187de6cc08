/*
 * A payment-failed dialog that offers cancel and retry on the shared two-button layout. Both
 * buttons run caller listeners set through the two setters, and setDialogTitle can replace the
 * message. All three are applied in setUiBeforShow, so they must be set before the dialog is
 * shown.
 */
package com.garretor.user.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.garretor.user.R;

/**
 * 重新支付弹出框
 */

public class RePayDialog extends BaseDialog {
	private TextView contentTv;
	private Button cancelBtn, confirmBtn;
	private View.OnClickListener rePayListener;//重新支付点击监听
	private View.OnClickListener cancelPayListener;//取消支付点击监听
	private String title;
	public RePayDialog(Context context) {
		super(context);
	}

	@Override
	public View onCreateView() {
		View inflate = View.inflate(getContext(), R.layout.dialog_content_with_two_button_layout, null);

		contentTv = (TextView) inflate.findViewById(R.id.contentTwoButtonContent);
		cancelBtn = (Button) inflate.findViewById(R.id.contentTwoButtonCancel);
		confirmBtn = (Button) inflate.findViewById(R.id.contentTwoButtonConfirm);
		inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color),
				dp2px(DialogConfig.RADIUS)));

		// This is the default message; setUiBeforShow replaces it only when a non-empty title was
		// given.
		contentTv.setText("支付失败,请您重新支付");
		cancelBtn.setText("取消");
		confirmBtn.setText("重新支付");
		inflate.setScaleX(DialogConfig.SCALE_X);
		inflate.setScaleY(DialogConfig.SCALE_Y);
		return inflate;
	}

	public void setOnCancelPayClickListener(View.OnClickListener listener) {
		this.cancelPayListener = listener;
	}

	public void setOnRePayClickListener(View.OnClickListener listener) {
		this.rePayListener = listener;
	}

	/**
	 * 设置提示内容，为空时显示默认内容
	 */
	public void setDialogTitle(String title) {
		this.title = title;
	}

	@Override
	public void setUiBeforShow() {
		showAnim(new FadeEnter().duration(DialogConfig.DURATION_FADE_ENTER));
		dismissAnim(new FadeExit().duration(DialogConfig.DURATION_FADE_EXIT));
		setCanceledOnTouchOutside(false);

		// Neither button dismisses the dialog here, so the listeners decide whether it closes. A
		// null listener leaves its button with no action.
		cancelBtn.setOnClickListener(cancelPayListener);
		confirmBtn.setOnClickListener(rePayListener);
		// TextUtils.isEmpty counts both null and the empty string as empty, so either one keeps
		// the default text.
		if (!TextUtils.isEmpty(title)) {
			contentTv.setText(title);
		}
	}


}
