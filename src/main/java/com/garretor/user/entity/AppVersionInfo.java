/*
 * Plain Serializable holder for one app release record: name, release time, size, type, update
 * notes, download location, numeric version code, version name and a force-update flag. It holds
 * only fields with matching getters and setters and does no validation or comparison. Any rule for
 * deciding whether an update is needed or forced must live with the caller.
 */
package com.garretor.user.entity;

import java.io.Serializable;

public class AppVersionInfo implements Serializable {
    /**
     * Fixed at 1L, so Java serialization treats old and new class builds as the same version; if
     * fields change incompatibly, this value must be bumped or deserializing old data can fail or
     * silently drop values.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Identifier of this record; the class never reads or checks it.
     */
    private String appVersionInfoId;
    /** 软件名称 */
    private String appName;
    /** 软件发布日期 */
    private String appReleaseTime;
    /** 软件大小 */
    private float appSize;
    /** 软件类型 */
    private String appType;
    /** 更新说明 */
    private String appUpdateDesc;
    /** 网络下载地址 */
    private String appUrl;
    /** 版本号 */
    private int appVersionCode;
    /** 版本名称 */
    private String appVersionName;
    /** 是否强制更新 */
    private int isForceUpdate;

    public String getAppVersionInfoId() {
        return appVersionInfoId;
    }
    public void setAppVersionInfoId(String appVersionInfoId) {
        this.appVersionInfoId = appVersionInfoId;
    }
    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public String getAppReleaseTime() {
        return appReleaseTime;
    }
    public void setAppReleaseTime(String appReleaseTime) {
        this.appReleaseTime = appReleaseTime;
    }
    public float getAppSize() {
        return appSize;
    }
    public void setAppSize(float appSize) {
        this.appSize = appSize;
    }
    public String getAppType() {
        return appType;
    }
    public void setAppType(String appType) {
        this.appType = appType;
    }
    public String getAppUpdateDesc() {
        return appUpdateDesc;
    }
    public void setAppUpdateDesc(String appUpdateDesc) {
        this.appUpdateDesc = appUpdateDesc;
    }
    public String getAppUrl() {
        return appUrl;
    }
    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
    public int getAppVersionCode() {
        return appVersionCode;
    }
    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }
    public String getAppVersionName() {
        return appVersionName;
    }
    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }
    public int getIsForceUpdate() {
        return isForceUpdate;
    }
    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }
    @Override
    public String toString() {
        // Lists every field with strings wrapped in quotes, which makes a null string appear as
        // 'null' in log output.
        return "AppVersionInfo{" +
                "appVersionInfoId='" + appVersionInfoId + '\'' +
                ", appName='" + appName + '\'' +
                ", appReleaseTime='" + appReleaseTime + '\'' +
                ", appSize=" + appSize +
                ", appType='" + appType + '\'' +
                ", appUpdateDesc='" + appUpdateDesc + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", appVersionCode=" + appVersionCode +
                ", appVersionName='" + appVersionName + '\'' +
                ", isForceUpdate=" + isForceUpdate +
                '}';
    }
}
