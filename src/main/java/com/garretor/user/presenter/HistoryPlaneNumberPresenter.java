package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 历史航班号 presenter
 */

public interface HistoryPlaneNumberPresenter extends BasePresenter {


    //请求成功
    void onHistoryPlaneNumberRequestSuccess(List<OrderDetailInfo> list);

    //请求失败
    void onHistoryPlaneNumberRequestFailure();

}
