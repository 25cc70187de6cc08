/*
 * A notice dialog that shows the booking times for going to work and coming back, with one button
 * that only dismisses. The text views are found in onCreateView, so setDialogContent works only
 * after the view exists; if it is called earlier, its fields are still null.
 */
package com.garretor.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.garretor.user.R;

public class NoticeDialog extends BaseDialog {
    private TextView onWorkTime;
    private TextView offWorkTime;

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_noticedialog, null);

        inflate.setScaleX(DialogConfig.SCALE_X);
        inflate.setScaleY(DialogConfig.SCALE_Y);

        onWorkTime = (TextView) inflate.findViewById(R.id.onWork_time);
        offWorkTime = (TextView) inflate.findViewById(R.id.offWork_time);
        TextView known = (TextView) inflate.findViewById(R.id.i_know);
        known.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    /**
     * 添加上下班预订时间
     * @param onWork 上班时间
     * @param offWork 下班时间
     */
    public void setDialogContent(String onWork, String offWork) {

        // Each label puts its prefix before the given time, so passing 08:00 shows 上班预订时间：08:00.
        onWorkTime.setText("上班预订时间：" + onWork);
        offWorkTime.setText("下班预订时间：" + offWork);

    }
 @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(DialogConfig.DURATION_FADE_ENTER));
        dismissAnim(new FadeExit().duration(DialogConfig.DURATION_FADE_EXIT));
        // Touches outside do not close the dialog, so the button closes it.
        setCanceledOnTouchOutside(false);
    }
}
