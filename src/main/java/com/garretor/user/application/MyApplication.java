/*
 * Sets up the speech, Baidu map, xUtils, JPush and ShareSDK libraries once when the process
 * starts, and holds two static strings any screen can read or set.
 */
package com.garretor.user.application;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.iflytek.cloud.SpeechUtility;

import org.xutils.x;

public class MyApplication extends Application {

    /**
     * Stays null until some screen assigns it, so readers must handle null.
     */
    public static String cityName = null;

    /**
     * 微信支付是否成功的标识
     */
    public static String isWXPaySuccessed = null;

    @Override
    public void onCreate() {
        super.onCreate();
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
        //在使用SDK各组件之前先初始化SDK
        SDKInitializer.initialize(getApplicationContext());
        x.Ext.init(this);

        //极光推送
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);

        // ShareSDK 分享
        ShareSDK.initSDK(this);
    }
}
