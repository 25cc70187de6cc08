package com.garretor.user.presenter;

import com.garretor.user.entity.ExchangeCodeInfo;

import java.util.List;

/**
 * 兑换历史 presenter
 */

public interface ExchangeHistoryListPresenter extends BasePresenter {

    //请求成功
    void onExchangeHistoryRequestSuccess(List<ExchangeCodeInfo> list);

    //暂无兑换记录
    void onExchangeHistoryRequestNoResult();

}
