package com.garretor.user.presenter;

import com.garretor.user.entity.GetPreParIdInfo;

/**
 * 订单预支付 presenter
 */

public interface PrePayOrderPresenter extends BasePresenter {


    //预支付成功
    void onPrePayOrderSuccess(GetPreParIdInfo info);

    //支付失败
    void onPrePayOrderFailure();

}
