package com.garretor.user.presenter;

/**
 * 添加发票信息 presenter
 */

public interface AddInvoiceInfoPresenter extends BasePresenter {

    //添加成功
    void onAddInvoiceInfoSuccess();

    //添加失败
    void onAddInvoiceInfoFailure(String resultCode);

}
