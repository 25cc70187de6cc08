/*
 * Shows the user's invitation code and share message and lets the user share the invite link to
 * QQ, WeChat friends, WeChat Moments or by SMS, or copy the code. onCreate binds the views, then
 * getData posts the customer id to the server and parses the JSON reply with Gson into mShareInfo,
 * which fills the two text views; initData builds the four-entry share grid. Tapping a grid entry
 * reads the title, link, content and logo from mShareInfo, so sharing works only after that reply
 * has arrived. Share outcomes reach the PlatformActionListener callbacks, which post codes to
 * handler so the toasts are shown on the main thread.
 */
package com.garretor.user.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garretor.user.R;
import com.garretor.user.adapter.ShareRecyclerAdapter;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.ShareInfo;
import com.garretor.user.entity.ShareInfoListModel;
import com.garretor.user.presenter.SharePresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.ShareUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShareActivity extends BaseActivity implements ShareRecyclerAdapter.onItemClickListener, SharePresenter, PlatformActionListener {

    @Bind(R.id.shareRecyclerView)
    RecyclerView mShareRecyclerView;
    @Bind(R.id.shareCode)
    TextView mShareCode;
    @Bind(R.id.shareMessage)
    TextView mShareMessage;
    /**
     * Share targets in grid order; each entry's index is the position onItemClick switches on, so
     * the two must be kept in the same order.
     */
    private List<ShareInfo> mList = new ArrayList<>();
    private ShareRecyclerAdapter mAdapter;
    private LoadingDialog mDialog;
    private static final String TAG = ShareActivity.class.getSimpleName();
    /**
     * Parsed server reply; it stays null until the request in getData succeeds.
     */
    private ShareInfoListModel mShareInfo;
    /**
     * Shown around each platform share call in onItemClick, separately from mDialog, which the
     * request callbacks use.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_share);
        dialog = new LoadingDialog(this);
        //绑定控件
        ButterKnife.bind(this);
        ImageView back=(ImageView)findViewById(R.id.shareBack);
        ImageViewTintUtil.setImageViewTint(back);
        //获取数据
        getData();
        initData();

    }

    private void getData() {
        mDialog = new LoadingDialog(this);
        //默认url
        RequestParams params = new RequestParams("https://203.0.113.6:8102/touring-car-core-interface/customerPrivateCode/c_customerPrivateCode.json");
        // When no customer id is stored, the request is skipped with a toast, which leaves
        // mShareInfo null and the code text empty.
        if (getCustomerId(this) == null) {
            showToast("您没有登录或请检查网络~~");
            return;
        }
        params.addBodyParameter("customerId",getCustomerId(this));
        // x.http().post runs asynchronously; onSuccess sets mShareInfo and the two texts, and
        // onFinished dismisses mDialog after either outcome.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Gson maps the JSON into ShareInfoListModel; the code and the message are read
                // from its result object.
                mShareInfo = gson.fromJson(result, ShareInfoListModel.class);
                mShareCode.setText(mShareInfo.getResult().getCustomerPrivateCode());
                mShareMessage.setText(mShareInfo.getResult().getShareSubstance());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络请求错误！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                mDialog.dismiss();
            }

            @Override
            public void onFinished() {
                mDialog.dismiss();
            }
        });

    }

    private void initData() {
        // Replaces the mDialog created in getData and lets the back key cancel it.
        mDialog = new LoadingDialog(this);
        mDialog.setCancelable(true);
        mList.add(new ShareInfo(R.drawable.qq, "QQ"));
        mList.add(new ShareInfo(R.drawable.icon_share_we_chat, "微信好友"));
        mList.add(new ShareInfo(R.drawable.icon_share_we_chat_comment, "朋友圈"));
        mList.add(new ShareInfo(R.drawable.icon_share_message, "短 信"));

        mAdapter = new ShareRecyclerAdapter(this, mList);
        mAdapter.setOnItemClickListener(this);
        // Four columns put the four share targets on a single row.
        mShareRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mShareRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.shareBack, R.id.shareCopyCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shareBack:
                finish();
                break;
            case R.id.shareCopyCode:
                // The code is read back from the text view, so it stays empty, and copying is
                // refused, until getData has filled it.
                String shareCode = mShareCode.getText().toString();
                if (TextUtils.isEmpty(shareCode)) {
                    showToast("未获取到邀请码信息");
                } else {

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //获取剪贴板管理器：
                    // The clip is plain text under a share-with-friends label; setPrimaryClip
                    // replaces whatever the clipboard held.
                    ClipData clip = ClipData.newPlainText("分享好友", shareCode);
                    clipboard.setPrimaryClip(clip);
                    showToast("复制成功");
                }
                break;
        }
    }

    /**
     * 平台合作分享的方法
     *
     * @param position
     */

    @Override
    public void onItemClick(int position) {
        // Before the share info has come, or when its request failed, there is nothing to share.
        if (mShareInfo == null || mShareInfo.getResult() == null) {
            showToast("未获取到邀请码信息");
            return;
        }
        switch (position) {
           case 0:
                // dialog is dismissed right after share() returns; the result arrives later
                // through onComplete, onError or onCancel.
                dialog.show();

                if(!isQQClientAvailable(this)){
                    showToast("您的手机没有安装QQ");
                    dialog.dismiss();
                }else {
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    // The QQ platform is given a QZone.ShareParams carrying the title, title link,
                    // text and image URL.
                    QZone.ShareParams mShareQQ = new QZone.ShareParams();
                    mShareQQ.setTitle(mShareInfo.getResult().getShareTitle());
                    mShareQQ.setTitleUrl(mShareInfo.getResult().getShareLink());
                    mShareQQ.setText(mShareInfo.getResult().getShareContent());
                    mShareQQ.setImageUrl(mShareInfo.getResult().getShareLogo());
                    qq.setPlatformActionListener(this);
                    qq.share(mShareQQ);
                    dialog.dismiss();
                }
                break;
            case 1:
                dialog.show();
                if(!isWeixinAvilible(this)){
                    showToast("您的手机没有安装微信！");
                    dialog.dismiss();
                }else {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    Wechat.ShareParams mShareWechat = new Wechat.ShareParams();
                    mShareWechat.setTitle(mShareInfo.getResult().getShareTitle());
                    // SHARE_WEBPAGE makes WeChat send a link card whose target is the share link.
                    mShareWechat.setShareType(Platform.SHARE_WEBPAGE);
                    mShareWechat.setUrl(mShareInfo.getResult().getShareLink());
                    mShareWechat.setText(mShareInfo.getResult().getShareContent());
                    wechat.setPlatformActionListener(this);
                    wechat.share(mShareWechat);
                    dialog.dismiss();
                }
                break;
            case 2:
                dialog.show();
                if(!isWeixinAvilible(this)){
                    showToast("您的手机没有安装微信！");
                    dialog.dismiss();
                }else {
                    // Moments uses the same webpage fields as the WeChat friends case, on the
                    // WechatMoments platform.
                    Platform wechatMonents = ShareSDK.getPlatform(WechatMoments.NAME);
                    WechatMoments.ShareParams mShareWechatMonents = new WechatMoments.ShareParams();
                    mShareWechatMonents.setTitle(mShareInfo.getResult().getShareTitle());
                    mShareWechatMonents.setShareType(Platform.SHARE_WEBPAGE);
                    mShareWechatMonents.setUrl(mShareInfo.getResult().getShareLink());
                    mShareWechatMonents.setText(mShareInfo.getResult().getShareContent());
                    wechatMonents.setPlatformActionListener(this);
                    wechatMonents.share(mShareWechatMonents);
                    dialog.dismiss();
                }
                break;
            case 3:
                // SMS needs no installed-app check and no dialog; ShareUtil is given the share
                // content and the link.
                ShareUtil.shareToShortMessage(this, mShareInfo.getResult().getShareContent(), mShareInfo.getResult().getShareLink());
                break;
        }

    }

    @Override
    public void onShareSuccess() {
        showToast("分享成功");
    }

    @Override
    public void onShareFailure() {
        showToast("分享失败");
    }

    @Override
    public void onShareCancel() {
        showToast("取消分享");
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * OnShare分享的回调
     */


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

        Log.e(TAG, "onComplete: vvvvv"+platform );
        // Only QQ, Moments and WeChat are matched; codes 1, 3 and 4 choose the success toast for
        // each of them.
        if (platform.getName().equals(QQ.NAME)) {// 判断成功的平台是不是QQ
            handler.sendEmptyMessage(1);// 发消息到主线程,提示分享成功
        } else if (platform.getName().equals(WechatMoments.NAME)) {// 判断成功的平台是不是微信朋友圈
            handler.sendEmptyMessage(3);
        } else if (platform.getName().equals(Wechat.NAME)) {// 判断成功的平台是不是微信好友
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The error text travels in msg.obj, and the toast appends it, so a throwable without a
        // message shows "null" at the end.
        Message msg = new Message();
        msg.what = 6;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        handler.sendEmptyMessage(5);
    }

    /**
     * Created as a field while the activity is built on the main thread, so its messages are
     * handled there; this lets the share callbacks trigger toasts from any thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes: 1 is QQ success, 3 is Moments success, 4 is WeChat friends success, 5 is
            // cancelled, and 6 is failed with the error text; any other code does nothing.
            switch (msg.what) {
                case 1: {
                    // getApplicationContext keeps the toast from referring to this activity.
                    Toast.makeText(getApplicationContext(), "QQ分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 2: {
                    Toast.makeText(getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 3: {
                    Toast.makeText(getApplicationContext(), "朋友圈分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 4: {
                    Toast.makeText(getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 5: {
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();
                }
                break;
                case 6: {
                    Toast.makeText(getApplicationContext(), "分享失败啊" + msg.obj, Toast.LENGTH_LONG).show();
                }
                break;
                default: {
                }
                break;
            }
        }
    };
}
