/*
 * Runs an Alipay payment: pay starts the blocking SDK call on a new thread, and the result map
 * comes back through a main-looper Handler that maps resultStatus to one of three presenter
 * callbacks.
 */
package com.garretor.user.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.garretor.user.presenter.AliPayStatePresenter;

import java.util.Map;

/**
 * 支付宝支付: 在子线程中调起支付, 结果回到主线程告诉 AliPayStatePresenter
 */
public class AliPayUtils {

    /**
     * Marks the message as a payment result; the handler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 支付成功
     */
    private static final String RESULT_SUCCESS = "9000";
    /**
     * 支付结果确认中(以服务端的异步通知为准)
     */
    private static final String RESULT_PAYING = "8000";

    /**
     * Final and set once, so every result of this instance goes to the same presenter.
     */
    private final AliPayStatePresenter mPresenter;

    /**
     * Bound to the main looper, so the presenter callbacks run on the UI thread whatever thread
     * built this object.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            // The message object is the map from payV2, so the unchecked cast matches what pay
            // sends.
            @SuppressWarnings("unchecked")
            Map<String, String> result = (Map<String, String>) msg.obj;
            // A null map leaves resultStatus null, which falls to the failure branch.
            String resultStatus = result == null ? null : result.get("resultStatus");
            if (RESULT_SUCCESS.equals(resultStatus)) {
                mPresenter.onAliPaySuccess();
            } else if (RESULT_PAYING.equals(resultStatus)) {
                mPresenter.onAliPaying();
            } else {
                // 6001 用户取消, 4000 失败, 其余亦按失败处理
                mPresenter.onAliPayFailure();
            }
        }
    };

    /**
     * Private, so instances come only through getDefault, which builds a new one on each call.
     */
    private AliPayUtils(AliPayStatePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * @param presenter 接收支付结果的界面
     */
    public static AliPayUtils getDefault(AliPayStatePresenter presenter) {
        return new AliPayUtils(presenter);
    }

    /**
     * 调起支付宝支付. 支付宝要求支付在子线程中进行
     *
     * @param orderInfo 服务端签好名的订单信息
     */
    public void pay(final Activity activity, final String orderInfo) {
        // One new thread per call; two quick calls start two payments, and each reports on its
        // own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // Blocks until the Alipay flow returns, which is why it stays off the main thread.
                Map<String, String> result = payTask.payV2(orderInfo, true);
                // Sends the map as the message object, so handleMessage on the main thread reads
                // it.
                Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
                mHandler.sendMessage(msg);
            }
        }).start();
    }
}
