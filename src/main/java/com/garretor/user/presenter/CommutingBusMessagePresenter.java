package com.garretor.user.presenter;

/**
 * 通勤车信息 presenter
 */

public interface CommutingBusMessagePresenter extends BasePresenter {

    //请求通勤车消息列表成功
    void onCommutingBusMesRequestSuccess(String result);

    //预约通勤车时间列表
    void getBookingTimeRange(String bussId);

    //获取距离信息
    void getDistanceWithDriver(String driverId);

    //通勤车信息请求失败
    void onCommutingBusMesRequestFailure(String result);

    //预约通勤车
    void toBookingCommutingBus(String startPositionId,int generation,int count);


    //取消通勤车
    void toCancelCommutingBus(String startPositionId, int generation, int count);


    //申请通勤车
    void toApplyForCommutingBus(String reason);




}
