package com.garretor.user.presenter;

import com.garretor.user.views.ImageCycleView;

import java.util.ArrayList;

/**
 * 广告 presenter
 */

public interface AdvertisementPresenter extends BasePresenter {

    //请求成功
    void onAdvertisementRequestSuccess(ArrayList<ImageCycleView.ImageInfo> list);

}
