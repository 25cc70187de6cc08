/*
 * Callbacks for login: customer info on success, a cookie string, or a failure result code.
 */
package com.garretor.user.presenter;

import com.garretor.user.entity.CustomerInfo;

/**
 * 登录接口
 */

public interface LoginPresenter extends BasePresenter {

    void onLoginSuccess(CustomerInfo info);

    void onCookieCallback(String cookie);

    void onLoginFailure(String resultCode);
}
