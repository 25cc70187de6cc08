package com.garretor.user.presenter;

import com.garretor.user.entity.CouponInfo;

import java.util.List;

/**
 * 优惠券列表 presenter
 */

public interface CouponListPresenter extends BasePresenter {

    //请求成功
    void onCouponListRequestSuccess(List<CouponInfo> list);

    //请求失败
    void onCouponListRequestFailure();

}
