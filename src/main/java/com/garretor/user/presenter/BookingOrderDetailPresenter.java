package com.garretor.user.presenter;

/**
 * 预约订单界面
 */
public interface BookingOrderDetailPresenter extends BasePresenter {

    /**
     * Takes the order id of the booking order whose detail is wanted.
     */
    void bookingOrderDetailPresenter(String json);
}
