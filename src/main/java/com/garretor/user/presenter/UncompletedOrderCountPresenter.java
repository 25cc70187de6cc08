package com.garretor.user.presenter;

import com.garretor.user.entity.OtherInfo;

/**
 * 未完成订单数量 presenter
 */

public interface UncompletedOrderCountPresenter extends BasePresenter {

    //请求成功
    void onUncompletedOrderCountRequestSuccess(OtherInfo info);

    //请求失败
    void onUncompletedOrderCountRequestFailure();

}
