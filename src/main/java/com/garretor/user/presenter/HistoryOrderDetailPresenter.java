package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

/**
 * 历史订单详情 presenter
 */

public interface HistoryOrderDetailPresenter extends BasePresenter {

    //请求成功
    void onHistoryOrderDetailRequestSuccess(OrderDetailInfo info);

    //请求失败
    void onHistoryOrderDetailRequestFailure(String result);

}
