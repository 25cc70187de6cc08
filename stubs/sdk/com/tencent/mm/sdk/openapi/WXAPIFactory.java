/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the old WeChat SDK (plain stand-in, not
 * the SDK): the link it makes reaches no WeChat client. Registering succeeds; a request is written
 * to the log and goes no further. A pay request pays nothing: its answer comes back, as WeChat's
 * does, to the app's <package>.wxapi.WXPayEntryActivity, with errCode -2 (the user left the
 * payment) unless a test's own call setPaidForTest(true) made it answer 0 (paid).
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    private static final String TAG = "WXAPI";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    private static volatile boolean paidForTest;

    /** For tests only: whether the pay requests that follow answer paid (errCode 0). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String registeredAppId) {
                Log.i(TAG, "registerApp " + registeredAppId);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof PayReq) {
                    boolean paid = paidForTest;
                    Log.i(TAG, "pay request for prepay id " + ((PayReq) req).prepayId
                            + (paid ? ": paid (set by a test)" : ": not paid"));
                    Intent answer = new Intent().setComponent(new ComponentName(context.getPackageName(),
                            context.getPackageName() + ".wxapi.WXPayEntryActivity"));
                    answer.putExtra(EXTRA_ERR_CODE, paid ? ERR_OK : ERR_USER_CANCEL);
                    context.startActivity(answer);
                } else {
                    Log.i(TAG, "request " + req + ": not sent");
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                // The handler gets a bare BaseResp that carries only errCode. For a pay answer,
                // the SDK hands it a PayResp instead.
                BaseResp resp = new BaseResp() {
                };
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
