/*
 * A two-button dialog warning that the birthday can be filled in only once. Cancel just dismisses,
 * while the confirm button runs the caller's click listener. That listener is attached in
 * setUiBeforShow, so setOnConfirmUpdateListener must be called before the dialog is shown. The
 * confirm button does not dismiss the dialog itself.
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

public class ConfirmUpdateUserInfoDialog extends BaseDialog {

	private TextView contentTv;
	private Button cancelBtn, confirmBtn;
	private View.OnClickListener listener;
	public ConfirmUpdateUserInfoDialog(Context context) {
		super(context);
	}

	@Override
	public View onCreateView() {
		View inflate = View.inflate(getContext(), R.layout.dialog_content_with_two_button_layout, null);

		contentTv = (TextView) inflate.findViewById(R.id.contentTwoButtonContent);
		cancelBtn = (Button) inflate.findViewById(R.id.contentTwoButtonCancel);
		confirmBtn = (Button) inflate.findViewById(R.id.contentTwoButtonConfirm);
		// The rounded background uses DialogConfig.RADIUS, converted from dp to pixels by dp2px.
		inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color),
				dp2px(DialogConfig.RADIUS)));

		contentTv.setText("生日信息一次填写后不可更改");
		cancelBtn.setText("再等等");
		confirmBtn.setText("确认");
		inflate.setScaleX(DialogConfig.SCALE_X);
		inflate.setScaleY(DialogConfig.SCALE_Y);
		return inflate;
	}

	public void setOnConfirmUpdateListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void setUiBeforShow() {
		showAnim(new FadeEnter().duration(DialogConfig.DURATION_FADE_ENTER));
		dismissAnim(new FadeExit().duration(DialogConfig.DURATION_FADE_EXIT));
		setCanceledOnTouchOutside(false);

		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// A null listener leaves the confirm button with no click action.
		confirmBtn.setOnClickListener(listener);
	}


}
