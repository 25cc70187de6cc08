package com.garretor.user.presenter;

import com.garretor.user.entity.WalletAccount;

import java.util.ArrayList;

/**
 * 钱包账户列表 presenter
 */

public interface WalletAccountPresenter extends BasePresenter {

    //请求成功
    void onWalletAccountRequestSuccess(ArrayList<WalletAccount> accounts);

    //请求失败
    void onWalletAccountRequestFailure();

}
