package com.garretor.user.presenter;

import com.garretor.user.entity.DriverPositionInfo;

/**
 * 查询司机详细信息
 */

public interface FindDriverByIdPresenter extends BasePresenter {

    //查询到司机详细信息
    void onFindDriverSuccess(DriverPositionInfo info);

    //查询失败
    void onFindDriverFailure();

}
