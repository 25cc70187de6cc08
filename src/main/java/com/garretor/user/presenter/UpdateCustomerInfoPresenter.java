package com.garretor.user.presenter;

import com.garretor.user.entity.CustomerInfo;

/**
 * 更新顾客信息 presenter
 */

public interface UpdateCustomerInfoPresenter extends BasePresenter {

    //更新成功
    void onUpdateCustomerInfoSuccess(CustomerInfo info);

    //更新失败
    void onUpdateCustomerInfoFailure(String result);

}
