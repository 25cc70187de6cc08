package com.garretor.user.presenter;

import com.garretor.user.entity.AppVersionInfo;

/**
 * 版本更新 presenter
 */

public interface CheckUpdatePresenter extends BasePresenter {

    //无新版本
    void noAppUpdate(String result);

    //需要更新
    void hasAppUpdate(AppVersionInfo info);

}
