/*
 * Callbacks reporting whether a share succeeded, was cancelled or failed.
 */
package com.garretor.user.presenter;

public interface SharePresenter extends BasePresenter {

    void onShareSuccess();

    void onShareCancel();

    void onShareFailure();

}
