package com.garretor.user.presenter;

import com.garretor.user.entity.OtherInfo;

/**
 * 服务半径 presenter
 */

public interface ServiceAreaRadiusPresenter extends BasePresenter {

    //请求成功
    void onServiceAreaRadiusRequestSuccess(OtherInfo info);
}
