package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

/**
 * 检测派单 presenter
 */

public interface DispatchOrderPresenter extends BasePresenter {

    //接收到派单消息
    void onDispatchOrderSuccess(OrderDetailInfo info);

}
