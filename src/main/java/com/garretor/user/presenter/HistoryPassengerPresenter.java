package com.garretor.user.presenter;

import com.garretor.user.entity.ContactsInfo;

import java.util.List;

/**
 * 历史乘客 presenter
 */

public interface HistoryPassengerPresenter extends BasePresenter {


    //请求成功
    void onHistoryPassengerRequestSuccess(List<ContactsInfo> list);

    //暂无历史乘客
    void onHistoryPassengerRequestNoResult();

}
