package com.garretor.user.presenter;

/**
 * 取消订单presenter
 */

public interface CancelOrderPresenter extends BasePresenter {

    //取消订单成功
    void onCancelOrderSuccess();

    //取消订单失败
    void onCancelOrderFailure();
}
