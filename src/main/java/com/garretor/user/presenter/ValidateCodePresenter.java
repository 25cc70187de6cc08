package com.garretor.user.presenter;

/**
 * 验证码 presenter
 */

public interface ValidateCodePresenter extends BasePresenter {

    //验证成功
    void onValidateCodeRequestSuccess();

    //验证失败
    void onValidateCodeRequestFailure(String result);

}
