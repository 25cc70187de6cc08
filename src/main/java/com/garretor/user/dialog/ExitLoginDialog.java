/*
 * A two-button logout confirmation: cancel dismisses, and the exit button runs the click listener
 * given through setOnExitClickListener. That listener is attached in setUiBeforShow, so it must be
 * set before the dialog is shown. The exit button itself does not dismiss the dialog.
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

public class ExitLoginDialog extends BaseDialog {
	private TextView contentTv;
	private Button cancelBtn, confirmBtn;
	/**
	 * Stays null until setOnExitClickListener is called.
	 */
	private View.OnClickListener listener;
	public ExitLoginDialog(Context context) {
		super(context);
	}

	@Override
	public View onCreateView() {
		// Uses the same two-button layout as the other confirm dialogs; only the three texts set
		// below differ.
		View inflate = View.inflate(getContext(), R.layout.dialog_content_with_two_button_layout, null);

		contentTv = (TextView) inflate.findViewById(R.id.contentTwoButtonContent);
		cancelBtn = (Button) inflate.findViewById(R.id.contentTwoButtonCancel);
		confirmBtn = (Button) inflate.findViewById(R.id.contentTwoButtonConfirm);
		inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color),
				dp2px(DialogConfig.RADIUS)));

		contentTv.setText("您确定要退出吗?");
		cancelBtn.setText("取消");
		confirmBtn.setText("退出");
		inflate.setScaleX(DialogConfig.SCALE_X);
		inflate.setScaleY(DialogConfig.SCALE_Y);
		return inflate;
	}

	public void setOnExitClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void setUiBeforShow() {
		showAnim(new FadeEnter().duration(DialogConfig.DURATION_FADE_ENTER));
		dismissAnim(new FadeExit().duration(DialogConfig.DURATION_FADE_EXIT));
		// Touches outside the dialog do not close it.
		setCanceledOnTouchOutside(false);

		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		confirmBtn.setOnClickListener(listener);
	}


}
