package com.garretor.user.presenter;

/**
 * 支付宝预支付 presenter
 */

public interface AliPrePayPresenter extends BasePresenter {

    //请求成功
    void onAliPrePaySuccess(String payInfo);

    //请求失败
    void onAliPrePayFailure();

}
