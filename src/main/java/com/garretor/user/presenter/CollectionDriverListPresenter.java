package com.garretor.user.presenter;

import com.garretor.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 收藏司机列表 presenter
 */

public interface CollectionDriverListPresenter extends BasePresenter {

    //有收藏司机
    void onCollectionDriverListSuccess(List<OrderDetailInfo> list);

    //没有收藏司机
    void onCollectionDriverListFailure();

}
