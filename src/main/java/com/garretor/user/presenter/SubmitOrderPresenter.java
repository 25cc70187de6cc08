package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

/**
 * 提交订单 presenter
 */

public interface SubmitOrderPresenter extends BasePresenter {


    //提交订单成功
    void onSubmitOrderSuccess(String orderId,OrderDetailInfo info);

    //提交订单失败
    void onSubmitOrderFailure(String result);

}
