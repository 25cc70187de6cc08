package com.garretor.user.presenter;

/**
 * 支付宝支付状态 presenter
 */

public interface AliPayStatePresenter {

    //支付成功
    void onAliPaySuccess();

    //支付中
    void onAliPaying();

    //支付失败
    void onAliPayFailure();

}
