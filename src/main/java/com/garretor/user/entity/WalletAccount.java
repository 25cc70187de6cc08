/*
 * Carries a wallet account's state: total, frozen and available balances, a deal amount,
 * cumulative recharge, the recharge discount rate and its remark, enterprise customer, department
 * and employee names, a linked customer id and an account type. It implements Parcelable so
 * Android can hand it between components; writeToParcel and the Parcel constructor share one field
 * order, and CREATOR rebuilds instances. The three balances are stored independently and the class
 * never computes one from the others, so whoever sets them keeps them consistent.
 */
package com.garretor.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletAccount implements Parcelable {
    private float walletAccountBalance; //用户账户余额
    private float walletAccountFreezingBalance; //用户账户冻结余额
    private float walletAccountAvaliableBalance; //用户账户可用余额

    private String walletAccountId; //账户ID

    private float dealAmount; //交易金额

    private float totalRechargeAmount; //账户累计充值金额

    /**
     * Stored as a raw float and applied to no amount in this class, so whether it is a fraction or
     * a percentage is decided by whoever fills it.
     */
    private float walletRechargeDiscountRate; //账户充值优惠比例

    private String walletRechargeDiscountRateRemark; //账户充值优惠比例备注信息

    private String groupCustomerName; //企业用户单位名称

    private String groupDepartmentName; //企业用户部门名称

    private String groupDepartmentEmployeeName; //企业用户员工名称

    private String relationCustomerId; //对应关联用户ID

    private String walletAccountType; //账户类型

    /**
     * The framework uses this to rebuild a WalletAccount through the protected Parcel constructor.
     * newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<WalletAccount> CREATOR = new Parcelable.Creator<WalletAccount>() {
        @Override
        public WalletAccount createFromParcel(Parcel source) {
            return new WalletAccount(source);
        }

        @Override
        public WalletAccount[] newArray(int size) {
            return new WalletAccount[size];
        }
    };

    /**
     * 0 signals that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.walletAccountBalance);
        dest.writeFloat(this.walletAccountFreezingBalance);
        dest.writeFloat(this.walletAccountAvaliableBalance);
        dest.writeString(this.walletAccountId);
        dest.writeFloat(this.dealAmount);
        dest.writeFloat(this.totalRechargeAmount);
        dest.writeFloat(this.walletRechargeDiscountRate);
        dest.writeString(this.walletRechargeDiscountRateRemark);
        dest.writeString(this.groupCustomerName);
        dest.writeString(this.groupDepartmentName);
        dest.writeString(this.groupDepartmentEmployeeName);
        dest.writeString(this.relationCustomerId);
        dest.writeString(this.walletAccountType);
    }

    /**
     * Lets code create an empty account to fill through setters; floats start at 0.0f and strings
     * at null.
     */
    public WalletAccount() {
    }

    /**
     * Mirrors writeToParcel step for step, and any null written with writeString comes back as
     * null.
     */
    protected WalletAccount(Parcel in) {
        this.walletAccountBalance = in.readFloat();
        this.walletAccountFreezingBalance = in.readFloat();
        this.walletAccountAvaliableBalance = in.readFloat();
        this.walletAccountId = in.readString();
        this.dealAmount = in.readFloat();
        this.totalRechargeAmount = in.readFloat();
        this.walletRechargeDiscountRate = in.readFloat();
        this.walletRechargeDiscountRateRemark = in.readString();
        this.groupCustomerName = in.readString();
        this.groupDepartmentName = in.readString();
        this.groupDepartmentEmployeeName = in.readString();
        this.relationCustomerId = in.readString();
        this.walletAccountType = in.readString();
    }

    /**
     * The getters and setters below perform no checks, so negative or NaN amounts are stored
     * exactly as given.
     */
    public float getWalletAccountBalance() {
        return walletAccountBalance;
    }

    public void setWalletAccountBalance(float walletAccountBalance) {
        this.walletAccountBalance = walletAccountBalance;
    }

    public float getWalletAccountFreezingBalance() {
        return walletAccountFreezingBalance;
    }

    public void setWalletAccountFreezingBalance(float walletAccountFreezingBalance) {
        this.walletAccountFreezingBalance = walletAccountFreezingBalance;
    }

    public float getWalletAccountAvaliableBalance() {
        return walletAccountAvaliableBalance;
    }

    public void setWalletAccountAvaliableBalance(float walletAccountAvaliableBalance) {
        this.walletAccountAvaliableBalance = walletAccountAvaliableBalance;
    }

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public void setWalletAccountId(String walletAccountId) {
        this.walletAccountId = walletAccountId;
    }

    public float getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(float dealAmount) {
        this.dealAmount = dealAmount;
    }

    public float getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public void setTotalRechargeAmount(float totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public float getWalletRechargeDiscountRate() {
        return walletRechargeDiscountRate;
    }

    public void setWalletRechargeDiscountRate(float walletRechargeDiscountRate) {
        this.walletRechargeDiscountRate = walletRechargeDiscountRate;
    }

    public String getWalletRechargeDiscountRateRemark() {
        return walletRechargeDiscountRateRemark;
    }

    public void setWalletRechargeDiscountRateRemark(String walletRechargeDiscountRateRemark) {
        this.walletRechargeDiscountRateRemark = walletRechargeDiscountRateRemark;
    }

    public String getGroupCustomerName() {
        return groupCustomerName;
    }

    public void setGroupCustomerName(String groupCustomerName) {
        this.groupCustomerName = groupCustomerName;
    }

    public String getGroupDepartmentName() {
        return groupDepartmentName;
    }

    public void setGroupDepartmentName(String groupDepartmentName) {
        this.groupDepartmentName = groupDepartmentName;
    }

    public String getGroupDepartmentEmployeeName() {
        return groupDepartmentEmployeeName;
    }

    public void setGroupDepartmentEmployeeName(String groupDepartmentEmployeeName) {
        this.groupDepartmentEmployeeName = groupDepartmentEmployeeName;
    }

    public String getRelationCustomerId() {
        return relationCustomerId;
    }

    public void setRelationCustomerId(String relationCustomerId) {
        this.relationCustomerId = relationCustomerId;
    }

    public String getWalletAccountType() {
        return walletAccountType;
    }

    public void setWalletAccountType(String walletAccountType) {
        this.walletAccountType = walletAccountType;
    }
}
