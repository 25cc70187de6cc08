/*
 * A confirm/cancel dialog with three layouts chosen by setDialogType: a text message, a list of
 * stations, or a text message with a code input. Callers pass order and user IDs and two list
 * positions through setDialogMessage. Both the confirm button and a tapped list row hand these
 * back, together with the type flag, to DialogConfirmOrCancelListener.dialogSure. The view fields
 * are found in onCreateView, so setDialogContent, setDialogType, setListAdapter and
 * getApplyCodeMessage only work after the view is created. The listener must be set before any
 * button or row is tapped.
 */
package com.garretor.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.garretor.user.R;
import com.garretor.user.listener.DialogConfirmOrCancelListener;

/**
 * 确认/取消弹出框
 */

public class ConfirmOrCancelDialog extends BaseDialog{
    private LinearLayout contentLayout;//文字内容布局
    private TextView dialogContent;
    private EditText applyCode;//验证码文字输入框
    private DialogConfirmOrCancelListener listener;
    private ListView stationsListView;//常用站点列表
    /**
     * Holds the last value passed to setDialogType and is passed back to the listener, so the
     * listener can tell which kind of dialog was confirmed.
     */
    private int flags;//按钮点击标识
    private int groupPosition;//常用站点一级列表序号
    private int childPosition;//常用站点二级列表序号
    private String orderId;//订单id
    private String customerId;//用户Id

    public ConfirmOrCancelDialog(Context context) {
        super(context);
    }

    /**
     * 点击监听
     */
    public void setDialogListener(DialogConfirmOrCancelListener listener) {
        this.listener = listener;
    }

    /**
     * 传递订单和用户ID
     */
    public void setDialogMessage(String orderId, String customerId, int groupPosition, int childPosition) {
        this.orderId = orderId;
        this.customerId = customerId;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    /**
     * 设置文字内容
     */
    public void setDialogContent(String text) {
        dialogContent.setText(text);
    }

    /**
     * 设置弹出框类型
     */
    public void setDialogType(int type) {
        // The value is stored even when it is not 0, 1 or 2; such values leave the visibility of
        // all three views as it was.
        flags = type;
        if (type == 2) {
            contentLayout.setVisibility(View.VISIBLE);
            stationsListView.setVisibility(View.GONE);
            applyCode.setVisibility(View.VISIBLE);
        }
        if (type == 1) {
            contentLayout.setVisibility(View.GONE);
            stationsListView.setVisibility(View.VISIBLE);
            applyCode.setVisibility(View.GONE);
        }
        if(type==0) {
            contentLayout.setVisibility(View.VISIBLE);
            stationsListView.setVisibility(View.GONE);
            applyCode.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_confirmorcancel, null);
        inflate.setScaleX(DialogConfig.SCALE_X);
        inflate.setScaleY(DialogConfig.SCALE_Y);

        dialogContent = (TextView) inflate.findViewById(R.id.dialog_content);
        applyCode = (EditText) inflate.findViewById(R.id.apply_code);
        contentLayout = (LinearLayout) inflate.findViewById(R.id.content_layout);
        stationsListView = (ListView) inflate.findViewById(R.id.stations_list_view);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel_button);
        TextView sure = (TextView) inflate.findViewById(R.id.sure_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.dialogCancel(ConfirmOrCancelDialog.this);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is 0 here because no list row was chosen; a tap in the list
                // from setListAdapter passes the row position instead.
                listener.dialogSure(ConfirmOrCancelDialog.this, orderId,
                        customerId, flags, groupPosition, childPosition, 0);
            }
        });

        return inflate;
    }

    /**
     * 添加列表内容
     */
    public void setListAdapter(String[] content) {
        // Each string becomes one row of the station list. A tap on row 2, for example, calls
        // dialogSure with position 2 and the same stored IDs that the confirm button sends.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_list_item_1, content);
        stationsListView.setAdapter(adapter);
        stationsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.dialogSure(ConfirmOrCancelDialog.this, orderId, customerId, flags, groupPosition,
                        childPosition, position);
            }
        });
    }

    /**
     * 获取文本框内容
     */
    public String getApplyCodeMessage() {
        // Leading and trailing spaces are trimmed, so input made only of spaces gives an empty
        // string.
        return applyCode.getText().toString().trim();
    }

    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(DialogConfig.DURATION_FADE_ENTER));
        dismissAnim(new FadeExit().duration(DialogConfig.DURATION_FADE_EXIT));
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }
}
