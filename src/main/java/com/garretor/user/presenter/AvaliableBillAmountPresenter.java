package com.garretor.user.presenter;

/**
 * 发票可用余额 presenter
 */

public interface AvaliableBillAmountPresenter extends BasePresenter {

    //请求成功
    void onAvaliableBillSuccess(float amount);

    //请求失败
    void onAvaliableBillRequestFailure();

}
