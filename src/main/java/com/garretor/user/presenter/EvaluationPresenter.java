package com.garretor.user.presenter;

/**
 * 订单评价 presenter
 */

public interface EvaluationPresenter extends BasePresenter {

    //评价成功
    void onEvaluationSuccess();

    //评价失败
    void onEvaluationFailure();

}
