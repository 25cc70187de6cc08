package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 按行程开票 presenter
 */

public interface BillByJourneyPresenter extends BasePresenter {

    //请求成功
    void onBillByJourneyRequestSuccess(List<OrderDetailInfo> list);

    //请求失败
    void onBillByJourneyRequestFailure();

}
