package com.garretor.user.presenter;

/**
 * 删除消息 presenter
 */

public interface DeleteMessagePresenter extends BasePresenter {

    //消息删除成功
    void onDeleteMessageSuccess(int position);

    //消息删除失败
    void onDeleteMessageFailure();

}
