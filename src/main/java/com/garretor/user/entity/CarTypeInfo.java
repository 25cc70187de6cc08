/*
 * Parcelable description of one car type, holding its id, image, name and description plus the
 * package-price, overage-rate, long-distance threshold and unit-price numbers. writeToParcel
 * writes the four strings and then the seven floats. The protected Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order. This class only stores the values and
 * computes no fare from them.
 */
package com.garretor.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CarTypeInfo implements Parcelable{

    /** 车类型标识*/
    private String carTypeId;
    /** 车类型图片*/
    private String carTypeImage;
    /** 车类型名称*/
    private String carTypeName;
    /** 车类型描述*/
    private String carTypeDesc;

    /** 一口价时间*/
    private float packageMinute;
    /** 一口价公里*/
    private float packageKm;
    /** 一口价总价格 */
    private float packageTotalPrice;

    /** 一口价超出公里单价 */
    private float packageOutKmPrice;

    /** 一口价超出时间单价 */
    private float packageOutMinutePrice;

    /** 长短途临界公里*/
    private float longKm;

    /** 单价 */
    private float longPrice;


    public CarTypeInfo() {
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarTypeImage() {
        return carTypeImage;
    }

    public void setCarTypeImage(String carTypeImage) {
        this.carTypeImage = carTypeImage;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCarTypeDesc() {
        return carTypeDesc;
    }

    public void setCarTypeDesc(String carTypeDesc) {
        this.carTypeDesc = carTypeDesc;
    }

    public float getPackageMinute() {
        return packageMinute;
    }

    public void setPackageMinute(float packageMinute) {
        this.packageMinute = packageMinute;
    }

    public float getPackageKm() {
        return packageKm;
    }

    public void setPackageKm(float packageKm) {
        this.packageKm = packageKm;
    }

    public float getPackageTotalPrice() {
        return packageTotalPrice;
    }

    public void setPackageTotalPrice(float packageTotalPrice) {
        this.packageTotalPrice = packageTotalPrice;
    }

    public float getPackageOutKmPrice() {
        return packageOutKmPrice;
    }

    public void setPackageOutKmPrice(float packageOutKmPrice) {
        this.packageOutKmPrice = packageOutKmPrice;
    }

    public float getPackageOutMinutePrice() {
        return packageOutMinutePrice;
    }

    public void setPackageOutMinutePrice(float packageOutMinutePrice) {
        this.packageOutMinutePrice = packageOutMinutePrice;
    }

    public float getLongKm() {
        return longKm;
    }

    public void setLongKm(float longKm) {
        this.longKm = longKm;
    }

    public float getLongPrice() {
        return longPrice;
    }

    public void setLongPrice(float longPrice) {
        this.longPrice = longPrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data holds only strings and floats, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor below: reordering or adding a
        // field here without the same change there shifts every later value, for example longKm
        // would be read into packageOutMinutePrice.
        dest.writeString(this.carTypeId);
        dest.writeString(this.carTypeImage);
        dest.writeString(this.carTypeName);
        dest.writeString(this.carTypeDesc);
        dest.writeFloat(this.packageMinute);
        dest.writeFloat(this.packageKm);
        dest.writeFloat(this.packageTotalPrice);
        dest.writeFloat(this.packageOutKmPrice);
        dest.writeFloat(this.packageOutMinutePrice);
        dest.writeFloat(this.longKm);
        dest.writeFloat(this.longPrice);
    }

    /**
     * The Android framework finds this static field by the name CREATOR to rebuild instances from
     * a Parcel, so it must stay public, static and keep this name.
     */
    public static final Parcelable.Creator<CarTypeInfo> CREATOR = new Creator<CarTypeInfo>() {
        @Override
        public CarTypeInfo createFromParcel(Parcel source) {
            return new CarTypeInfo(source);
        }

        @Override
        public CarTypeInfo[] newArray(int size) {
            // Returns an array of nulls with the requested length, as the Parcelable contract
            // expects.
            return new CarTypeInfo[size];
        }
    };


    /**
     * Reads the fields in the same sequence writeToParcel wrote them, four strings and then seven
     * floats; both methods must be kept in step.
     */
    protected CarTypeInfo(Parcel in) {
        this.carTypeId = in.readString();
        this.carTypeImage = in.readString();
        this.carTypeName = in.readString();
        this.carTypeDesc = in.readString();
        this.packageMinute = in.readFloat();
        this.packageKm = in.readFloat();
        this.packageTotalPrice = in.readFloat();
        this.packageOutKmPrice = in.readFloat();
        this.packageOutMinutePrice = in.readFloat();
        this.longKm = in.readFloat();
        this.longPrice = in.readFloat();

    }

    @Override
    public String toString() {
        return "CarTypeInfo{" +
                "carTypeId='" + carTypeId + '\'' +
                ", carTypeImage='" + carTypeImage + '\'' +
                ", carTypeName='" + carTypeName + '\'' +
                ", carTypeDesc='" + carTypeDesc + '\'' +
                ", packageMinute=" + packageMinute +
                ", packageKm=" + packageKm +
                ", packageTotalPrice=" + packageTotalPrice +
                ", packageOutKmPrice=" + packageOutKmPrice +
                ", packageOutMinutePrice=" + packageOutMinutePrice +
                ", longKm=" + longKm +
                ", longPrice=" + longPrice +
                '}';
    }
}
