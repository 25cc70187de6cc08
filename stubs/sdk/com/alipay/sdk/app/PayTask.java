/*
 * Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (plain stand-in, not the SDK): no
 * Alipay is reached and nothing is paid. Every payment answers resultStatus 6001 (the user left
 * the payment) unless a test's own call setPaidForTest(true) made it answer 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String TAG = "PayTask";
    private static final String STATUS_PAID = "9000";
    private static final String STATUS_USER_LEFT = "6001";
    private static final String MEMO_USER_LEFT = "用户中途取消";

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the payments that follow answer paid (9000). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Returns at once without any payment screen; the SDK's payV2 shows the payment and blocks its
     * thread until the user finishes.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean paid = paidForTest;
        Log.i(TAG, "pay " + orderInfo + (paid ? ": paid (set by a test)" : ": not paid"));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? STATUS_PAID : STATUS_USER_LEFT);
        result.put("result", "");
        result.put("memo", paid ? "" : MEMO_USER_LEFT);
        return result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = payV2(orderInfo, isShowPayLoading);
        return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo")
                + "};result={" + result.get("result") + "}";
    }
}
