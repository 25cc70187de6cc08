/*
 * Holds one invoice request record as a mutable bean. One constructor sets every field at once and
 * the other sets none, and each getter and setter pair returns or stores a value unchanged. The
 * class is not Parcelable and has no logic beyond toString for debugging.
 */
package com.garretor.user.entity;

public class InvoiceHistoryInfo {
    /**
     * The apply time and amount are Strings, so no date parsing or arithmetic happens here;
     * whoever uses the amount must parse it.
     */
    private String billApplyTime;
    private String billAmount;
    private String billType;// 发票类型
    private String billSettingReceiveName;// 发票收件人名字
    private String billSettingReceivePhone;// 发票收件人手机号
    private String billSettingReceiveAddress;// 发票收件人地址
    /**
     * The billed flag is an int and is 0 when unset or after the no-argument constructor; no value
     * is rejected.
     */
    private int isBilled;// 是否已开发票

    public InvoiceHistoryInfo() {
    }

    /**
     * Takes seven arguments in declaration order; the six Strings can be swapped without a compile
     * error.
     */
    public InvoiceHistoryInfo(String billApplyTime, String billAmount, String billType, String billSettingReceiveName, String billSettingReceivePhone, String billSettingReceiveAddress, int isBilled) {
        this.billApplyTime = billApplyTime;
        this.billAmount = billAmount;
        this.billType = billType;
        this.billSettingReceiveName = billSettingReceiveName;
        this.billSettingReceivePhone = billSettingReceivePhone;
        this.billSettingReceiveAddress = billSettingReceiveAddress;
        this.isBilled = isBilled;
    }

    public String getBillApplyTime() {
        return billApplyTime;
    }

    public void setBillApplyTime(String billApplyTime) {
        this.billApplyTime = billApplyTime;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillSettingReceiveName() {
        return billSettingReceiveName;
    }

    public void setBillSettingReceiveName(String billSettingReceiveName) {
        this.billSettingReceiveName = billSettingReceiveName;
    }

    public String getBillSettingReceivePhone() {
        return billSettingReceivePhone;
    }

    public void setBillSettingReceivePhone(String billSettingReceivePhone) {
        this.billSettingReceivePhone = billSettingReceivePhone;
    }

    public int getIsBilled() {
        return isBilled;
    }

    public void setIsBilled(int isBilled) {
        this.isBilled = isBilled;
    }

    public String getBillSettingReceiveAddress() {
        return billSettingReceiveAddress;
    }

    public void setBillSettingReceiveAddress(String billSettingReceiveAddress) {
        this.billSettingReceiveAddress = billSettingReceiveAddress;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, quoting Strings and printing isBilled without
        // quotes. A null field prints as 'null' in quotes.
        return "InvoiceHistoryInfo{" +
                "billApplyTime='" + billApplyTime + '\'' +
                ", billAmount='" + billAmount + '\'' +
                ", billType='" + billType + '\'' +
                ", billSettingReceiveName='" + billSettingReceiveName + '\'' +
                ", billSettingReceivePhone='" + billSettingReceivePhone + '\'' +
                ", billSettingReceiveAddress='" + billSettingReceiveAddress + '\'' +
                ", isBilled=" + isBilled +
                '}';
    }
}
