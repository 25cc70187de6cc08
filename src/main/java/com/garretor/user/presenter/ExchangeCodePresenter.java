package com.garretor.user.presenter;

/**
 * 兑换码 presenter
 */

public interface ExchangeCodePresenter extends BasePresenter {

    //兑换成功
    void onExchangeCodeRequestSuccess();

    //兑换失败
    void onExchangeCodeRequestFailure(String result);

}
