/*
 * Carries one exchange code and the coupon type it grants, and passes it between Android
 * components through Parcelable. Unlike the coupon class, the constructor, writeToParcel, the
 * Parcel constructor and toString all follow the field declaration order. The fields mix Strings,
 * ints and floats. writeToParcel and the protected Parcel constructor must stay in step type by
 * type: a String, a String, an int, a String, an int, three floats, then four Strings. CREATOR is
 * how Android rebuilds instances from that stream.
 */
package com.garretor.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeCodeInfo implements Parcelable{
    private String exchangeCodeId;// 兑换码Id
    private String exchangeCodePwd;// 兑换码密码
    /**
     * The type code is an int and is 0 when unset; its values are not defined in this class.
     */
    private int exchangeType;//  兑换码类型。
    private String couponTypeName;// 优惠券类型名称。
    /**
     * The validity period is an int; this class states no unit and checks no range.
     */
    private int couponTypeValidityPeriod;//  优惠券有效期。
    /**
     * These amounts are floats, so decimal values such as 0.1 are held only approximately and
     * equality checks on them can fail. toString prints them in float form, so 5 appears as 5.0.
     */
    private float couponTypeDenomination;//兑换码对应的优惠券面值
    /**
     * Nothing compares this limit with the denomination, so any pair of values is accepted.
     */
    private float couponTypeLimitValue;// 满多少元使用
    private float exchangeCodeDenomination;//  兑换码面额。
    /**
     * The use state and the three times below are unparsed Strings and stay null until set.
     */
    private String exchangeCodeUseState;// 兑换码使用状态
    private String exchangeCodeUseTime;//  兑换码使用时间。
    private String exchangeCodeGetTime;// 兑换码获取时间。
    private String exchangeCodeExpiredTime;// 兑换码到期时间。

    public ExchangeCodeInfo() {
    }

    /**
     * Takes twelve arguments in declaration order. The three float arguments sit side by side, so
     * swapping denomination, limit and code denomination still compiles.
     */
    public ExchangeCodeInfo(String exchangeCodeId, String exchangeCodePwd, int exchangeType, String couponTypeName, int couponTypeValidityPeriod, float couponTypeDenomination, float couponTypeLimitValue, float exchangeCodeDenomination, String exchangeCodeUseState, String exchangeCodeUseTime, String exchangeCodeGetTime, String exchangeCodeExpiredTime) {
        this.exchangeCodeId = exchangeCodeId;
        this.exchangeCodePwd = exchangeCodePwd;
        this.exchangeType = exchangeType;
        this.couponTypeName = couponTypeName;
        this.couponTypeValidityPeriod = couponTypeValidityPeriod;
        this.couponTypeDenomination = couponTypeDenomination;
        this.couponTypeLimitValue = couponTypeLimitValue;
        this.exchangeCodeDenomination = exchangeCodeDenomination;
        this.exchangeCodeUseState = exchangeCodeUseState;
        this.exchangeCodeUseTime = exchangeCodeUseTime;
        this.exchangeCodeGetTime = exchangeCodeGetTime;
        this.exchangeCodeExpiredTime = exchangeCodeExpiredTime;
    }

    public String getExchangeCodeId() {
        return exchangeCodeId;
    }

    public void setExchangeCodeId(String exchangeCodeId) {
        this.exchangeCodeId = exchangeCodeId;
    }

    public String getExchangeCodePwd() {
        return exchangeCodePwd;
    }

    public void setExchangeCodePwd(String exchangeCodePwd) {
        this.exchangeCodePwd = exchangeCodePwd;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public int getCouponTypeValidityPeriod() {
        return couponTypeValidityPeriod;
    }

    public void setCouponTypeValidityPeriod(int couponTypeValidityPeriod) {
        this.couponTypeValidityPeriod = couponTypeValidityPeriod;
    }

    public float getCouponTypeDenomination() {
        return couponTypeDenomination;
    }

    public void setCouponTypeDenomination(float couponTypeDenomination) {
        this.couponTypeDenomination = couponTypeDenomination;
    }

    public float getCouponTypeLimitValue() {
        return couponTypeLimitValue;
    }

    public void setCouponTypeLimitValue(float couponTypeLimitValue) {
        this.couponTypeLimitValue = couponTypeLimitValue;
    }

    public float getExchangeCodeDenomination() {
        return exchangeCodeDenomination;
    }

    public void setExchangeCodeDenomination(float exchangeCodeDenomination) {
        this.exchangeCodeDenomination = exchangeCodeDenomination;
    }

    public String getExchangeCodeUseState() {
        return exchangeCodeUseState;
    }

    public void setExchangeCodeUseState(String exchangeCodeUseState) {
        this.exchangeCodeUseState = exchangeCodeUseState;
    }

    public String getExchangeCodeUseTime() {
        return exchangeCodeUseTime;
    }

    public void setExchangeCodeUseTime(String exchangeCodeUseTime) {
        this.exchangeCodeUseTime = exchangeCodeUseTime;
    }

    public String getExchangeCodeGetTime() {
        return exchangeCodeGetTime;
    }

    public void setExchangeCodeGetTime(String exchangeCodeGetTime) {
        this.exchangeCodeGetTime = exchangeCodeGetTime;
    }

    public String getExchangeCodeExpiredTime() {
        return exchangeCodeExpiredTime;
    }

    public void setExchangeCodeExpiredTime(String exchangeCodeExpiredTime) {
        this.exchangeCodeExpiredTime = exchangeCodeExpiredTime;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write uses the method that matches the field's type. The reads in the Parcel
        // constructor must use the same type at the same position.
        dest.writeString(this.exchangeCodeId);
        dest.writeString(this.exchangeCodePwd);
        dest.writeInt(this.exchangeType);
        dest.writeString(this.couponTypeName);
        dest.writeInt(this.couponTypeValidityPeriod);
        // Floats travel through the parcel as floats, so each value read back is the same float
        // that was written.
        dest.writeFloat(this.couponTypeDenomination);
        dest.writeFloat(this.couponTypeLimitValue);
        dest.writeFloat(this.exchangeCodeDenomination);
        dest.writeString(this.exchangeCodeUseState);
        dest.writeString(this.exchangeCodeUseTime);
        dest.writeString(this.exchangeCodeGetTime);
        dest.writeString(this.exchangeCodeExpiredTime);
    }

    /**
     * Reading a slot with the wrong type, such as readFloat where an int was written, can yield a
     * wrong value without raising an error. Keep this list aligned with writeToParcel.
     */
    protected ExchangeCodeInfo(Parcel in) {
        this.exchangeCodeId = in.readString();
        this.exchangeCodePwd = in.readString();
        this.exchangeType = in.readInt();
        this.couponTypeName = in.readString();
        this.couponTypeValidityPeriod = in.readInt();
        this.couponTypeDenomination = in.readFloat();
        this.couponTypeLimitValue = in.readFloat();
        this.exchangeCodeDenomination = in.readFloat();
        this.exchangeCodeUseState = in.readString();
        this.exchangeCodeUseTime = in.readString();
        this.exchangeCodeGetTime = in.readString();
        this.exchangeCodeExpiredTime = in.readString();
    }

    /**
     * This object is public static final and named CREATOR so that Android's unparcelling can find
     * it.
     */
    public static final Parcelable.Creator<ExchangeCodeInfo> CREATOR = new Parcelable.Creator<ExchangeCodeInfo>() {
        @Override
        public ExchangeCodeInfo createFromParcel(Parcel source) {
            return new ExchangeCodeInfo(source);
        }

        @Override
        public ExchangeCodeInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new ExchangeCodeInfo[size];
        }
    };

    @Override
    public String toString() {
        // Builds debug text with every field in declaration order, printing numbers unquoted and
        // Strings in quotes.
        return "ExchangeCodeInfo{" +
                "exchangeCodeId='" + exchangeCodeId + '\'' +
                ", exchangeCodePwd='" + exchangeCodePwd + '\'' +
                ", exchangeType=" + exchangeType +
                ", couponTypeName='" + couponTypeName + '\'' +
                ", couponTypeValidityPeriod=" + couponTypeValidityPeriod +
                ", couponTypeDenomination=" + couponTypeDenomination +
                ", couponTypeLimitValue=" + couponTypeLimitValue +
                ", exchangeCodeDenomination=" + exchangeCodeDenomination +
                ", exchangeCodeUseState='" + exchangeCodeUseState + '\'' +
                ", exchangeCodeUseTime='" + exchangeCodeUseTime + '\'' +
                ", exchangeCodeGetTime='" + exchangeCodeGetTime + '\'' +
                ", exchangeCodeExpiredTime='" + exchangeCodeExpiredTime + '\'' +
                '}';
    }
}
