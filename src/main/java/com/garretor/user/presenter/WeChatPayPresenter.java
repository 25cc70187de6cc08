package com.garretor.user.presenter;

import com.garretor.user.entity.GetPreParIdInfo;

/**
 * 微信支付 presenter
 */

public interface WeChatPayPresenter extends BasePresenter {

    //预支付成功
    void onWeChatPaySuccess(GetPreParIdInfo info);

    //预支付失败
    void onWeChatPayFailure();

}
