package com.garretor.user.presenter;

import com.garretor.user.entity.CancelOrderReasonInfo;

import java.util.List;

/**
 * 取消订单前 presenter
 */

public interface PreCancelOrderPresenter extends BasePresenter {

    //获取成功
    void onPreCancelOrderSuccess(CancelOrderReasonInfo<List<CancelOrderReasonInfo.CancelOrderReason>> info);

    //获取失败
    void onPreCancelOrderFailure();

}
