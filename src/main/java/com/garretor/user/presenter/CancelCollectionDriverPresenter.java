package com.garretor.user.presenter;

/**
 * 取消收藏司机 presenter
 */

public interface CancelCollectionDriverPresenter extends BasePresenter {

    //取消收藏成功
    void onCancelCollectionDriverSuccess(int position);

    //取消收藏失败
    void onCancelCollectionDriverFailure();

}
