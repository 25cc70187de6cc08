package com.garretor.user.presenter;

import com.garretor.user.entity.InvoiceInfo;

import java.util.List;

/**
 * 发票信息列表 presenter
 */

public interface InvoiceInfoListPresenter extends BasePresenter {

    //请求成功
    void onInvoiceInfoListRequestSuccess(List<InvoiceInfo> list);

    //请求失败
    void onInvoiceInfoListRequestFailure();

}
