package com.garretor.user.presenter;

/**
 * 通勤车订单
 */

public interface CommutingBusOrderPresenter extends BasePresenter {
    /**
     * Each takes the JSON reply of its request: the order detail, then the station detail.
     */
    void onCommutingOrderDetail(String orderJson);

    void onCommutingOrderStationDetail(String orderStationJson);

}
