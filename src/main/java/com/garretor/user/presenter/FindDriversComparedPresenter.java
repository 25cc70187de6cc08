package com.garretor.user.presenter;

import com.garretor.user.entity.AroundCarInfo;

import java.util.List;

/**
 * 周边司机 presenter
 */

public interface FindDriversComparedPresenter extends BasePresenter {

    //查询到周边司机
    void onFindDriversComparedRequestSuccess(List<AroundCarInfo> list);

    //未找到周边司机
    void onFindDriversComparedRequestNoResult();

}
