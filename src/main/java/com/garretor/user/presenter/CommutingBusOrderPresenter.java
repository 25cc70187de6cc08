package com.garretor.user.presenter;

/**
 * 通勤车订单
 */

public interface CommutingBusOrderPresenter extends BasePresenter {
    /**
     * Order detail is keyed by order id, station detail by station id.
     */
    void onCommutingOrderDetail(String orderJson);

    void onCommutingOrderStationDetail(String orderStationJson);

}
