package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 待支付订单 presenter
 */

public interface WaitPayOrderListPresenter extends BasePresenter{

    //请求成功
    void onWaitPayOrderListRequestSuccess(List<OrderDetailInfo> list);

    //请求失败
    void onWaitPayOrderListRequestFailure();

}
