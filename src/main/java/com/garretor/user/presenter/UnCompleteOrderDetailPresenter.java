package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

/**
 * 未完成订单详情 presenter
 */

public interface UnCompleteOrderDetailPresenter extends BasePresenter {

    //请求成功
    void onUnCompleteOrderDetailRequestSuccess(OrderDetailInfo info);

    //请求失败
    void onUnCompleteOrderDetailRequestFailure();

}
