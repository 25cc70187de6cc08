package com.garretor.user.presenter;

/**
 * 充值 presenter
 */

public interface PrePayWalletPresenter extends BasePresenter {

    //充值成功
    void onPrePayWalletSuccess();

    //充值失败
    void onPrePayWalletFailure();

}
