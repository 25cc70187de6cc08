package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 未完成订单列表 presenter
 */

public interface UnCompletedOrderPresenter extends BasePresenter {


    //请求成功
    void onUncompletedOrderRequestSuccess(List<OrderDetailInfo> list);

    //请求失败
    void onUncompletedOrderRequestFailure();

}
