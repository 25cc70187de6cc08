package com.garretor.user.presenter;

import com.garretor.user.entity.CarTypeInfo;

import java.util.List;

/**
 * 服务车辆 presenter
 */

public interface ServiceCarInfoPresenter extends BasePresenter {


    //请求成功
    void onServiceCarInfoRequestSuccess(List<CarTypeInfo> list);

    //请求失败
    void onServiceCarInfoRequestFailure(String resultCode);

}
