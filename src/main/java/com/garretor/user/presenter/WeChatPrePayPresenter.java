package com.garretor.user.presenter;

import com.garretor.user.entity.GetPreParIdInfo;

/**
 * 微信充值预支付 presenter
 */

public interface WeChatPrePayPresenter extends BasePresenter {

    //预支付成功
    void onWeChatPrePaySuccess(GetPreParIdInfo info);

    //预支付失败
    void onWeChatPrePayFailure();

}
