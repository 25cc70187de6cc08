package com.garretor.user.presenter;

import com.garretor.user.entity.CouponInfo;

import java.util.ArrayList;

/**
 * 可用优惠券 presenter
 */

public interface UsableCouponListPresenter extends BasePresenter {

    //请求成功
    void onUsableCouponRequestSuccess(ArrayList<CouponInfo> list);

    //请求失败
    void onUsableCouponRequestFailure();

}
