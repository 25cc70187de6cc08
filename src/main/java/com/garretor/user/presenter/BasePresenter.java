package com.garretor.user.presenter;

/**
 * Presenter层基类
 */

public interface BasePresenter {

    //开始统一操作
    void onRequestStart();

    //结束统一操作
    void onRequestFinish();

    //统一的请求出错处理
    void onRequestError();

    //重新登录
    void onReLogin(String resultCode);
}
