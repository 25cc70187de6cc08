package com.garretor.user.presenter;

import com.garretor.user.entity.WalletRecordInfo;

import java.util.List;

/**
 * 钱包充值使用记录 presenter
 */

public interface WalletRechargeSpendRecordPresenter extends BasePresenter {

    //请求成功
    void onWalletRechargeSpendRecordRequestSuccess(List<WalletRecordInfo> list);

    //请求失败
    void onWalletRechargeSpendRecordRequestFailure();

}
