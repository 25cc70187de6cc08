/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the old WeChat SDK (plain stand-in, not
 * the SDK): the link it makes reaches no WeChat client. Registering succeeds; a request is written
 * to the log and goes no further, so a pay request pays nothing and no answer ever comes back:
 * the order stays unpaid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    private static final String TAG = "WXAPI";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String registeredAppId) {
                Log.i(TAG, "registerApp " + registeredAppId);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof PayReq) {
                    Log.i(TAG, "pay request for prepay id " + ((PayReq) req).prepayId + ": not paid");
                } else {
                    Log.i(TAG, "request " + req + ": not sent");
                }
                return true;
            }
        };
    }
}
