/*
 * Carries one coupon's details and lets Android pass it between components through Parcelable.
 * writeToParcel writes ten Strings and then the isFrozen int. The protected Parcel constructor
 * reads them back in that same order, which follows the public constructor's argument order rather
 * than the field declarations. CREATOR is the hook Android uses to rebuild single instances and
 * arrays, and toString lists fields in the same order for logging. A new field must be added at
 * matching positions in both writeToParcel and the Parcel constructor.
 */
package com.garretor.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponInfo implements Parcelable{
    private String couponId;//优惠券id
    private String couponName;//优惠券名称
    private String couponDenomination;//面额
    /**
     * The use condition and the denomination above are Strings, so no numeric parsing or
     * comparison happens in this class.
     */
    private String couponLimitValue;//使用条件
    private String couponPurchaseTime;//购买日期
    private String couponExpiredTime;//到期时间
    private String couponUseRange;//使用范围
    private String couponRemark;//备注

    /**
     * 使用状态
     */
    private String couponUseState;

    /**
     * Use time, like every String field, is null after the no-argument constructor.
     */
    private String couponUseTime;
    /**
     * The frozen flag is an int rather than a boolean and is 0 when unset; its values are not
     * checked.
     */
    private int isFrozen;//是否冻结

    public CouponInfo() {
    }

    /**
     * All ten String arguments share one type, so the compiler cannot catch a swap. Expiry time
     * comes third and denomination sixth, which differs from the field declaration order.
     */
    public CouponInfo(String couponId, String couponName, String couponExpiredTime,
                      String couponUseRange, String couponLimitValue, String couponDenomination,
                      String couponPurchaseTime, String couponRemark, String couponUseState,
                      String couponUseTime, int isFrozen) {
        this.couponId = couponId;
        this.couponName = couponName;
        this.couponExpiredTime = couponExpiredTime;
        this.couponUseRange = couponUseRange;
        this.couponLimitValue = couponLimitValue;
        this.couponDenomination = couponDenomination;
        this.couponPurchaseTime = couponPurchaseTime;
        this.couponRemark = couponRemark;
        this.couponUseState = couponUseState;
        this.couponUseTime = couponUseTime;
        this.isFrozen = isFrozen;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponExpiredTime() {
        return couponExpiredTime;
    }

    public void setCouponExpiredTime(String couponExpiredTime) {
        this.couponExpiredTime = couponExpiredTime;
    }

    public String getCouponUseRange() {
        return couponUseRange;
    }

    public void setCouponUseRange(String couponUseRange) {
        this.couponUseRange = couponUseRange;
    }

    public String getCouponLimitValue() {
        return couponLimitValue;
    }

    public void setCouponLimitValue(String couponLimitValue) {
        this.couponLimitValue = couponLimitValue;
    }

    public String getCouponDenomination() {
        return couponDenomination;
    }

    public void setCouponDenomination(String couponDenomination) {
        this.couponDenomination = couponDenomination;
    }

    public String getCouponPurchaseTime() {
        return couponPurchaseTime;
    }

    public void setCouponPurchaseTime(String couponPurchaseTime) {
        this.couponPurchaseTime = couponPurchaseTime;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public String getCouponUseState() {
        return couponUseState;
    }

    public void setCouponUseState(String couponUseState) {
        this.couponUseState = couponUseState;
    }

    public String getCouponUseTime() {
        return couponUseTime;
    }

    public void setCouponUseTime(String couponUseTime) {
        this.couponUseTime = couponUseTime;
    }

    public int getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(int isFrozen) {
        this.isFrozen = isFrozen;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that needs special parcel handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor, and the reads there must
        // match it one for one.
        dest.writeString(this.couponId);
        dest.writeString(this.couponName);
        dest.writeString(this.couponExpiredTime);
        dest.writeString(this.couponUseRange);
        dest.writeString(this.couponLimitValue);
        dest.writeString(this.couponDenomination);
        dest.writeString(this.couponPurchaseTime);
        dest.writeString(this.couponRemark);
        dest.writeString(this.couponUseState);
        dest.writeString(this.couponUseTime);
        // The only int is written last, so it must also be read last.
        dest.writeInt(this.isFrozen);
    }

    /**
     * Reads the fields back in write order. If this order changes, one String's value lands in
     * another field, or the int read shifts, with no error to show it.
     */
    protected CouponInfo(Parcel in) {
        this.couponId = in.readString();
        this.couponName = in.readString();
        this.couponExpiredTime = in.readString();
        this.couponUseRange = in.readString();
        this.couponLimitValue = in.readString();
        this.couponDenomination = in.readString();
        this.couponPurchaseTime = in.readString();
        this.couponRemark = in.readString();
        this.couponUseState = in.readString();
        this.couponUseTime = in.readString();
        this.isFrozen = in.readInt();
    }

    /**
     * Android finds this object by its public static final CREATOR name when unparcelling, so the
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<CouponInfo> CREATOR = new Parcelable.Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel source) {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            // The array comes back filled with nulls, for the caller to fill.
            return new CouponInfo[size];
        }
    };

    @Override
    public String toString() {
        // Builds a debug string that quotes every String field, so a null shows as 'null' in
        // quotes. isFrozen is printed without quotes.
        return "CouponInfo{" +
                "couponId='" + couponId + '\'' +
                ", couponName='" + couponName + '\'' +
                ", couponExpiredTime='" + couponExpiredTime + '\'' +
                ", couponUseRange='" + couponUseRange + '\'' +
                ", couponLimitValue='" + couponLimitValue + '\'' +
                ", couponDenomination='" + couponDenomination + '\'' +
                ", couponPurchaseTime='" + couponPurchaseTime + '\'' +
                ", couponRemark='" + couponRemark + '\'' +
                ", couponUseState='" + couponUseState + '\'' +
                ", couponUseTime='" + couponUseTime + '\'' +
                ", isFrozen=" + isFrozen +
                '}';
    }
}
