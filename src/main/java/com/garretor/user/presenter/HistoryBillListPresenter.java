package com.garretor.user.presenter;

import com.garretor.user.entity.InvoiceHistoryInfo;

import java.util.List;

/**
 * 历史开票 presenter
 */

public interface HistoryBillListPresenter extends BasePresenter {


    //请求成功
    void onHistoryBillListRequestSuccess(List<InvoiceHistoryInfo> list);

    //请求失败
    void onHistoryBillListRequestFailure();

}
