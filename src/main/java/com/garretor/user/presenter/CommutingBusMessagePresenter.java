package com.garretor.user.presenter;

/**
 * 通勤车信息 presenter
 */

public interface CommutingBusMessagePresenter extends BasePresenter {

    //请求通勤车消息列表成功
    void onCommutingBusMesRequestSuccess(String result);

    //预约通勤车时间列表
    void getBookingTimeRange(String result);

    //获取距离信息
    void getDistanceWithDriver(String result);

    //通勤车信息请求失败
    void onCommutingBusMesRequestFailure(String result);

    //预约通勤车
    void toBookingCommutingBus(String result,int groupPosition,int childPosition);


    //取消通勤车
    void toCancelCommutingBus(String result, int groupPosition, int childPosition);


    //申请通勤车
    void toApplyForCommutingBus(String result);




}
