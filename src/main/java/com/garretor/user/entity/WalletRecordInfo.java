/*
 * Describes one wallet transaction: real and bonus recharge amounts, transaction time, deal type,
 * amount, content text and recharge method. Values are set through setters on an instance made
 * with the implicit no-arg constructor. It cannot be put in a Parcel directly and computes
 * nothing, so no relationship between realRechargeAmount, presentRechargeAmount and dealAmount is
 * enforced here.
 */
package com.garretor.user.entity;

public class WalletRecordInfo {
    private float realRechargeAmount; //实际充值金额

    private float presentRechargeAmount; //赠送金额

    /**
     * Kept as text and neither parsed nor validated here, so its format is whatever the source
     * supplies.
     */
    private String dealTime; //交易时间

    private String walletAccountDealType; //交易类型

    private float dealAmount; //交易金额

    private String dealContent; //交易内容（标题或描述）

    /**
     * Free text, unchecked in this class, like walletAccountDealType above.
     */
    private String rechargeType; //充值方式

    public float getRealRechargeAmount() {
        return realRechargeAmount;
    }

    public void setRealRechargeAmount(float realRechargeAmount) {
        this.realRechargeAmount = realRechargeAmount;
    }

    public float getPresentRechargeAmount() {
        return presentRechargeAmount;
    }

    public void setPresentRechargeAmount(float presentRechargeAmount) {
        this.presentRechargeAmount = presentRechargeAmount;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getWalletAccountDealType() {
        return walletAccountDealType;
    }

    public void setWalletAccountDealType(String walletAccountDealType) {
        this.walletAccountDealType = walletAccountDealType;
    }

    public float getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(float dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getDealContent() {
        return dealContent;
    }

    public void setDealContent(String dealContent) {
        this.dealContent = dealContent;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    /**
     * Lists every field; strings are quoted, nulls print as null, and floats use Java's default
     * float text, for example 12.5.
     */
    @Override
    public String toString() {
        return "WalletRecordInfo{" +
                "realRechargeAmount=" + realRechargeAmount +
                ", presentRechargeAmount=" + presentRechargeAmount +
                ", dealTime='" + dealTime + '\'' +
                ", walletAccountDealType='" + walletAccountDealType + '\'' +
                ", dealAmount=" + dealAmount +
                ", dealContent='" + dealContent + '\'' +
                ", rechargeType='" + rechargeType + '\'' +
                '}';
    }
}
