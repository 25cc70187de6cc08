package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 历史订单 presenter
 */

public interface HistoryOrderPresenter extends BasePresenter {

    //请求成功
    void onHistoryOrderRequestSuccess(List<OrderDetailInfo> list);

    //请求失败
    void onHistoryOrderRequestFailure(String result);

}
