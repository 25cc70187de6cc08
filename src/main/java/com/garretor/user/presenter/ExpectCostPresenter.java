package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

/**
 * 预估费用 presenter
 */

public interface ExpectCostPresenter extends BasePresenter {

    //请求成功
    void onExpectCostRequestSuccess(OrderDetailInfo info);

    //请求失败
    void onExpectCostRequestFailure();

}
