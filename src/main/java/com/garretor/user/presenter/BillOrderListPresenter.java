package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 发票开始订单列表 presenter
 */

public interface BillOrderListPresenter extends BasePresenter {

    //请求成功
    void onBillOrderListRequestSuccess(List<OrderDetailInfo> list);

    //请求失败
    void onBillOrderListRequestFailure();

}
