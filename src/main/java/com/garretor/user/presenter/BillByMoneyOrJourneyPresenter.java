package com.garretor.user.presenter;

/**
 * 金额或按行程开票 presenter
 */

public interface BillByMoneyOrJourneyPresenter extends BasePresenter {

    //提交成功
    void onBillByMoneyOrJourneyRequestSuccess();

    //提交失败
    void onBillByMoneyOrJourneyRequestFailure(String resultCode);

}
