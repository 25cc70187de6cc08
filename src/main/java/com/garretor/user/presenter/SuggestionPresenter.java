package com.garretor.user.presenter;

/**
 * 提交建议 presenter
 */

public interface SuggestionPresenter extends BasePresenter {

    //提交成功
    void onSuggestionSuccess();

    //提交失败, 显示服务端的提示
    void onSuggestionFailure(String message);

}
