/*
 * Receives a WeChat payment result. onCreate hands the launching intent to the SDK's handleIntent,
 * which calls back onReq or onResp on this activity. onResp stores the outcome as a string in
 * MyApplication and closes the activity at once, so it never shows anything of its own.
 */
package com.garretor.user.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garretor.user.application.MyApplication;
import com.garretor.user.utils.WxPayUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调activity: the result is left in MyApplication.isWXPaySuccessed, which the pay
 * screen and the wallet read when they come to the front again.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WxPayUtils.APP_ID).handleIntent(getIntent(), this);
    }

    /**
     * Requests are ignored; only payment responses matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /** errCode 0 is paid; any other code (cancelled, failed) is a failure. */
    @Override
    public void onResp(BaseResp resp) {
        MyApplication.isWXPaySuccessed = resp.errCode == 0 ? "successed" : "failed";
        // The activity closes right after recording the result.
        finish();
    }
}
