package com.garretor.user.presenter;

/**
 * 预约用车界面
 */

public interface BookingCarPresenter extends BasePresenter {


    //获取车型信息
    void getCarTypeMessage(String json);


    //获取车辆品牌信息
    void getCarBrandMessage(String json);


    //预约车辆的服务器返回结果
    void bookingCarResultFromServer(String json);




}
