package com.garretor.user.presenter;

/**
 * 钱包支付订单 presenter
 */

public interface WalletPayOrderPresenter extends BasePresenter{

    //支付成功
    void onWalletPayOrderSuccess();

    //支付失败
    void onWalletPayOrderFailure(String result);
}
