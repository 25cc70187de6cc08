/*
 * Pairs an image resource id with a description text for one share item. The no-arg constructor
 * leaves the id at 0 and the text null, so callers either use the two-argument constructor or both
 * setters.
 */
package com.garretor.user.entity;

public class ShareInfo {
    private int imageResId; //分享内容图片资源ID

    private String imageDesc; //分享内容描述文本信息

    public ShareInfo(){

    }

    public ShareInfo(int imageResId, String imageDesc){
        this.imageResId = imageResId;
        this.imageDesc = imageDesc;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    @Override
    public String toString() {
        return "ShareInfo{" +
                "imageResId=" + imageResId +
                ", imageDesc='" + imageDesc + '\'' +
                '}';
    }
}
