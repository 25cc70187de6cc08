/*
 * Opens the system wireless settings screen from any context.
 */
package com.garretor.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 网络工具类
 */
public class NetWorkUtils {

    private NetWorkUtils() {
    }

    /**
     * 打开系统的网络设置界面
     */
    public static void openSettingNetActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Starting an activity from a context that is not an Activity requires the new-task flag,
        // or the platform refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
