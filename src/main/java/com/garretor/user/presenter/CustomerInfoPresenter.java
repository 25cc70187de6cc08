package com.garretor.user.presenter;

import com.garretor.user.entity.CustomerInfo;

/**
 * 顾客信息 presenter
 */

public interface CustomerInfoPresenter extends BasePresenter {

    //请求成功
    void onCustomerInfoRequestSuccess(CustomerInfo info);

    //请求失败
    void onCustomerInfoRequestFailure(String result);

}
