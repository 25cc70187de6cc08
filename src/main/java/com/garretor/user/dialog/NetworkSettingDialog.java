/*
 * A no-network dialog with cancel and settings buttons on the shared two-button layout. Both
 * buttons are wired in setUiBeforShow. Cancel only dismisses, while settings dismisses and then
 * asks NetWorkUtils to open the network settings with the constructor's context.
 */
package com.garretor.user.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.garretor.user.R;
import com.garretor.user.utils.NetWorkUtils;

public class NetworkSettingDialog extends BaseDialog {

	private TextView contentTv;
	private Button cancelBtn, settingBtn;
    /**
     * Kept from the constructor because the settings button passes it to NetWorkUtils.
     */
    private Context mContext;

	public NetworkSettingDialog(Context context) {
		super(context);
        mContext = context;
	}

    /**
     * Inflating with a null parent triggers the InflateParams lint check, which this annotation
     * silences.
     */
    @SuppressLint("InflateParams")
	@Override
	public View onCreateView() {
		View inflate = getLayoutInflater().inflate(R.layout.dialog_content_with_two_button_layout, null);

		contentTv = (TextView) inflate.findViewById(R.id.contentTwoButtonContent);
		cancelBtn = (Button) inflate.findViewById(R.id.contentTwoButtonCancel);
		settingBtn = (Button) inflate.findViewById(R.id.contentTwoButtonConfirm);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color),
                dp2px(DialogConfig.RADIUS)));

        // The \n splits the message into two lines.
        contentTv.setText("未连接到网络!请检查WiFi或数据\n是否开启");
		cancelBtn.setText("取消");
		settingBtn.setText("设置");
		inflate.setScaleX(DialogConfig.SCALE_X);
		inflate.setScaleY(DialogConfig.SCALE_Y);
		return inflate;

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
		settingBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Dismissing first closes the dialog before the settings screen opens.
                dismiss();
                NetWorkUtils.openSettingNetActivity(mContext);
			}
		});
	}


}
