/*
 * Passenger message center: loads the customer's messages, shows them in a swipe list with one
 * left-swipe delete action, and opens a NoticeDialog for messages that carry commute times. The
 * list request is posted here with xUtils and its JSON parsed with Gson, while deletion goes
 * through ApiService and returns through DeleteMessagePresenter. mNoticeList is the one list the
 * adapter reads, so it is cleared and refilled in place, and every change is followed by
 * notifyDataSetChanged and showEmpty. Session error codes in the list response lead to onReLogin.
 */
package com.garretor.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.dialog.NetworkSettingDialog;
import com.garretor.user.dialog.NoticeDialog;
import com.garretor.user.entity.NoticeModel;
import com.garretor.user.entity.QueryResult;
import com.garretor.user.net.Api;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.DeleteMessagePresenter;
import com.garretor.user.presenter.MessageCenterPresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.ScreenUtils;
import com.garretor.user.views.swipemenulistview.SwipeMenu;
import com.garretor.user.views.swipemenulistview.SwipeMenuCreator;
import com.garretor.user.views.swipemenulistview.SwipeMenuItem;
import com.garretor.user.views.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 消息中心: 乘客的消息列表, 左滑删除; 带上下班预订时间的消息点开后用NoticeDialog显示
 */
public class MessageCenterActivity extends BaseActivity implements MessageCenterPresenter, DeleteMessagePresenter,
        SwipeMenuListView.OnMenuItemClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.messageCenterListView)
    SwipeMenuListView mMessageCenterListView;
    /**
     * Text shown instead of the list when mNoticeList is empty; showEmpty toggles it.
     */
    @Bind(R.id.messageCenterEmpty)
    TextView mMessageCenterEmpty;

    /**
     * Shared with NoticeAdapter by reference. Reassigning it would leave the adapter showing the
     * old list.
     */
    private List<NoticeModel> mNoticeList = new ArrayList<>();
    /**
     * Reads mNoticeList directly, so notifyDataSetChanged is enough to redraw after edits.
     */
    private NoticeAdapter mAdapter;
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.messageCenterBack));
        mDialog = new LoadingDialog(this);
        // The adapter is set before the first load, so the list is empty until the response
        // arrives.
        mAdapter = new NoticeAdapter(this, mNoticeList);
        mMessageCenterListView.setAdapter(mAdapter);
        // Only a leftward swipe reveals the menu.
        mMessageCenterListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        // The creator adds one item per row, so the delete action always has menu index 0.
        mMessageCenterListView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                //删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                // Converts 90 dp to pixels for the screen's density.
                deleteItem.setWidth(ScreenUtils.dpToPx(MessageCenterActivity.this, 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        });
        mMessageCenterListView.setOnMenuItemClickListener(this);
        mMessageCenterListView.setOnItemClickListener(this);
        getMessageCenterAction();
    }

    /**
     * 网络获取消息列表
     */
    private void getMessageCenterAction() {
        // Sends the session cookie as a header and customerId as a form field.
        RequestParams params = new RequestParams(Api.messageCenterAction);
        params.addHeader("cookie", getCookieInfo(this));
        params.addBodyParameter("customerId", getCustomerId(this));
        // The loading dialog is opened directly because this request does not go through
        // ApiService. onFinished closes it.
        onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The body is parsed as a QueryResult wrapping a list of NoticeModel. TypeToken
                // keeps the generic type that a plain class literal would lose.
                QueryResult<List<NoticeModel>> noticeResult = new Gson().fromJson(s,
                        new TypeToken<QueryResult<List<NoticeModel>>>() {
                        }.getType());
                // Any rows count as success. A failed result or an empty list both clear the
                // screen.
                if (noticeResult.isSuccess() && noticeResult.getResult() != null
                        && noticeResult.getResult().size() > 0) {
                    onMessageCenterRequestSuccess(noticeResult.getResult());
                } else {
                    onMessageCenterRequestNoResult();
                    // The exception code is compared, ignoring case, with the four re-login codes.
                    // A match ends the session after the list has been cleared.
                    if (Api.reLoginErrorCode.equalsIgnoreCase(noticeResult.getExceptionCode())
                            || Api.reLoginErrorCode02.equalsIgnoreCase(noticeResult.getExceptionCode())
                            || Api.reLoginErrorCode03.equalsIgnoreCase(noticeResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(noticeResult.getExceptionCode())) {
                        onReLogin(noticeResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Request failures open the network settings dialog through onRequestError.
                onRequestError();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after the outcome callback, so the dialog closes whichever branch ran.
                onRequestFinish();
            }
        });
    }

    @OnClick({R.id.messageCenterBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.messageCenterBack:
                finish();
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // index is the item's position within the row's menu; 0 is the only item, delete.
        switch (index) {
            case 0:
                // The row position travels with the request and comes back in
                // onDeleteMessageSuccess, which removes that index. The list must not change
                // between request and response for the right row to go.
                ApiService.deleteMessageAction(getCookieInfo(this), mNoticeList.get(position).getNoticeId(),
                        position, this);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NoticeModel notice = mNoticeList.get(position);
        // Only messages with an on-work or off-work time open the dialog; tapping other messages
        // does nothing.
        if (!TextUtils.isEmpty(notice.getOnWorkTime()) || !TextUtils.isEmpty(notice.getOffWorkTime())) {
            NoticeDialog noticeDialog = new NoticeDialog(this);
            noticeDialog.show();
            // The content is set after show, and either time may be empty.
            noticeDialog.setDialogContent(notice.getOnWorkTime(), notice.getOffWorkTime());
        }
    }

    private void showEmpty() {
        // VISIBLE when no rows remain, GONE otherwise.
        mMessageCenterEmpty.setVisibility(mNoticeList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageCenterRequestSuccess(List<NoticeModel> list) {
        // Cleared and refilled in place so the adapter's reference stays valid.
        mNoticeList.clear();
        mNoticeList.addAll(list);
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void onMessageCenterRequestNoResult() {
        // Also reached before a re-login, so old messages disappear before the login screen opens.
        mNoticeList.clear();
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void onDeleteMessageSuccess(int position) {
        // Example: deleting position 2 of 5 shifts rows 3 and 4 down to 2 and 3, leaving 4 rows.
        mNoticeList.remove(position);
        mAdapter.notifyDataSetChanged();
        showEmpty();
        showToast("删除成功");
    }

    @Override
    public void onDeleteMessageFailure() {
        // The row stays in the list.
        showToast("删除失败");
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onRequestError() {
        // Unlike the other screens, errors here open a network settings dialog rather than a
        // toast.
        new NetworkSettingDialog(this).show();
    }

    @Override
    public void onReLogin(String errorCode) {
        // On a session error, the saved login is cleared, the login screen is opened and this
        // screen finishes.
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 一行一条消息: 标题、内容、时间
     */
    private static class NoticeAdapter extends BaseAdapter {
        /**
         * Context used only to inflate row layouts.
         */
        private Context mContext;
        /**
         * The same list object as the activity's mNoticeList.
         */
        private List<NoticeModel> mList;

        NoticeAdapter(Context context, List<NoticeModel> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so an id names a row slot rather than a message.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as given; only their texts are replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_center_layout, parent, false);
            }
            // Title, content and creation time are written on every call, overwriting whatever a
            // recycled row showed.
            NoticeModel notice = mList.get(position);
            ((TextView) convertView.findViewById(R.id.itemMessageTitle)).setText(notice.getNoticeTitle());
            ((TextView) convertView.findViewById(R.id.itemMessageContent)).setText(notice.getNoticeContent());
            ((TextView) convertView.findViewById(R.id.itemMessageTime)).setText(notice.getNoticeCreateTime());
            return convertView;
        }
    }
}
