package com.garretor.user.presenter;

/**
 * 预约订单界面
 */
public interface BookingOrderDetailPresenter extends BasePresenter {

    /**
     * Takes the JSON reply with the detail of the booking order.
     */
    void bookingOrderDetailPresenter(String json);
}
