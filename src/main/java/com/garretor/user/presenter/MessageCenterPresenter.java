package com.garretor.user.presenter;

import com.garretor.user.entity.NoticeModel;

import java.util.List;

/**
 * 消息中心 presenter
 */

public interface MessageCenterPresenter extends BasePresenter {

    //请求成功
    void onMessageCenterRequestSuccess(List<NoticeModel> list);

    //暂无消息
    void onMessageCenterRequestNoResult();

}
