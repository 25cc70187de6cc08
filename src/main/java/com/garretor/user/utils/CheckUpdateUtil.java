/*
 * Shows an app-update dialog built from version info. When the force-update flag equals 1 it uses
 * the library's forced-update dialog; otherwise it uses the regular update dialog. Both dialogs
 * download to the same app-wide file path and file name. Both show the size, release time, version
 * name, description and a title of the app name followed by an update notice.
 */
package com.garretor.user.utils;

import android.app.Activity;

import com.garretor.user.R;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.entity.AppVersionInfo;
import com.qiangxi.checkupdatelibrary.dialog.ForceUpdateDialog;
import com.qiangxi.checkupdatelibrary.dialog.UpdateDialog;

public class CheckUpdateUtil {
    /**
     * 展示软件更新界面
     */
    public static void showUpdateDialog(Activity activity, AppVersionInfo appVersionInfo) {
        //提供专门用于强制更新的界面库
        if(1 == appVersionInfo.getIsForceUpdate()){
            ForceUpdateDialog forceUpdateDialog = new ForceUpdateDialog(activity);
            forceUpdateDialog
                    .setFilePath(AppConstants.FILE_PATH)
                    .setFileName(AppConstants.FILE_NAME)
                    .setAppSize(appVersionInfo.getAppSize())
                    .setReleaseTime(appVersionInfo.getAppReleaseTime())
                    .setTitle(appVersionInfo.getAppName()+"有更新啦")
                    .setVersionName(appVersionInfo.getAppVersionName())
                    .setUpdateDesc(appVersionInfo.getAppUpdateDesc())
                    .setDownloadUrl(appVersionInfo.getAppUrl()).show();
        }else{
            // Unlike the forced dialog, this one is also given the app name and the launcher icon,
            // and it shows download progress.
            UpdateDialog updateDialog = new UpdateDialog(activity);
            updateDialog
                    .setFilePath(AppConstants.FILE_PATH)
                    .setFileName(AppConstants.FILE_NAME)
                    .setAppSize(appVersionInfo.getAppSize())
                    .setAppName(appVersionInfo.getAppName())
                    .setReleaseTime(appVersionInfo.getAppReleaseTime())
                    .setTitle(appVersionInfo.getAppName()+"有更新啦")
                    .setVersionName(appVersionInfo.getAppVersionName())
                    .setUpdateDesc(appVersionInfo.getAppUpdateDesc())
                    .setDownloadUrl(appVersionInfo.getAppUrl())
                    .setIconResId(R.mipmap.ic_launcher)
                    .setShowProgress(true).show();
        }
    }
}
