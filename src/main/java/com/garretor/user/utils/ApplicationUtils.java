/*
 * Static helpers that read the app's own version from PackageManager and give a device id, taking
 * ANDROID_ID first and otherwise a saved random UUID.
 */
package com.garretor.user.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 应用信息工具类: 版本号、版本名和设备标识
 */
public class ApplicationUtils {

    private ApplicationUtils() {
    }

    /**
     * 获取版本号(versionCode), 取不到时为0
     */
    public static int getVersionCode(Context context) {
        // A null package info gives 0, so callers comparing versions see 0 when the lookup fails.
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 获取版本名(versionName), 取不到时为空串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 获取设备标识: 系统的 ANDROID_ID; 没有时生成一个, 保存后每次都返回同一个
     */
    public static String getDeviceID(Context context) {
        // Comes from system settings; on some devices it can be empty, which leads to the fallback
        // below.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The preferences file and the key share one name; the value lasts until the app data is
        // cleared.
        SharedPreferences preferences = context.getSharedPreferences("deviceUuid", Context.MODE_PRIVATE);
        id = preferences.getString("deviceUuid", null);
        if (TextUtils.isEmpty(id)) {
            // The 36-character UUID text without its four dashes leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes at once, so the next call reads the same id instead of making a new
            // one.
            preferences.edit().putString("deviceUuid", id).commit();
        }
        return id;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for the basic package fields, which include versionCode and versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure both version getters fall back to 0 or an empty string.
            e.printStackTrace();
            return null;
        }
    }
}
