package com.garretor.user.presenter;

import com.garretor.user.entity.CouponInfo;

import java.util.ArrayList;

/**
 * 考虑orderId 的可用优惠券 presenter
 */

public interface UsableCouponListByOrderIdPresenter extends BasePresenter {

    //请求成功
    void onUsableCouponByOrderIdRequestSuccess(ArrayList<CouponInfo> list);

    //请求失败
    void onUsableCouponByOrderIdRequestFailure();

}
