package com.garretor.user.presenter;

/**
 * 收藏司机
 */

public interface CollectionDriverPresenter extends BasePresenter {

    //收藏司机成功
    void onCollectionDriverSuccess();

    //收藏司机失败
    void onCollectionDriverFailure();

}
