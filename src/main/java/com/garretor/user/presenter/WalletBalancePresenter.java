package com.garretor.user.presenter;

import com.garretor.user.entity.WalletAccount;

/**
 * 钱包余额 presenter
 */

public interface WalletBalancePresenter extends BasePresenter {

    //请求成功
    void onWalletBalanceRequestSuccess(WalletAccount account);

    //请求失败
    void onWalletBalanceRequestFailure(String result);

}
