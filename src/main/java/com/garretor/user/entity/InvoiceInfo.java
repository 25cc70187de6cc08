/*
 * Holds one invoice record: the billing-profile details (title, type, recipient name, phone and
 * address), the invoice status, time, number and amounts, an order-number list and the amount
 * still open for invoicing. Three overloaded constructors fill different subsets of fields. All
 * other access goes through getters and setters, some of whose names differ from the fields they
 * touch. It implements Parcelable so Android can pass it between components: writeToParcel and the
 * Parcel constructor must handle the thirteen fields in the same order, and CREATOR is what the
 * framework calls to rebuild an instance.
 */
package com.garretor.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceInfo implements Parcelable{
    private String billSettingId; //发票资料ID
    private String billSettingRise; //发票抬头
    private String billSettingType; //发票类型
    private String billSettingReceiveName; //发票接收人
    private String billSettingReceivePhone; //发票接收手机号
    private String billSettingReceiveAddress; //用户地址（邮箱地址/公司地址）

    private String invoiceType; //发票状态

    private String invoiceTime; //发票申请时间
    private String invoiceNumber; //发票流水记录ID
    /**
     * Amounts are held as text and never parsed in this class, so their format is whatever the
     * caller or the parcel supplies.
     */
    private String invoicePerMoney; //发票金额
    private String invoiceTotalMoney; //已开发票总金额

    private String orderIdStr; //订单号列表

    /**
     * The only numeric field; it stays 0.0f whenever it is not set, which is the case after the
     * no-arg constructor and the first two argument constructors.
     */
    private float avaliableBillAmount; //可开票金额

    /**
     * Android calls createFromParcel to rebuild an instance from data written by writeToParcel,
     * and newArray to allocate a typed array whose slots start as null.
     */
    public static final Creator<InvoiceInfo> CREATOR = new Creator<InvoiceInfo>() {
        @Override
        public InvoiceInfo createFromParcel(Parcel source) {
            return new InvoiceInfo(source);
        }

        @Override
        public InvoiceInfo[] newArray(int size) {
            return new InvoiceInfo[size];
        }
    };

    /**
     * Leaves every String null and avaliableBillAmount at 0.0f, so callers fill fields through the
     * setters.
     */
    public InvoiceInfo(){
    }

    /**
     * Sets ten fields, while invoiceTime and orderIdStr stay null and avaliableBillAmount stays
     * 0.0f. The overloads differ only in argument count (10, 9 and 12), so arguments are matched
     * purely by position and a swapped pair of strings still compiles.
     */
    public InvoiceInfo(String billSettingId,String billSettingRise,String billSettingType,String billSettingReceiveName,
                       String billSettingReceivePhone,String billSettingReceiveAddress, String invoiceType,
                       String invoiceNumber,String invoicePerMoney,String invoiceTotalMoney){
        this.billSettingId = billSettingId;
        this.billSettingRise = billSettingRise;
        this.billSettingType = billSettingType;
        this.billSettingReceiveName = billSettingReceiveName;
        this.billSettingReceivePhone = billSettingReceivePhone;
        this.billSettingReceiveAddress = billSettingReceiveAddress;

        this.invoiceType = invoiceType;
        this.invoiceNumber = invoiceNumber;
        this.invoicePerMoney = invoicePerMoney;
        this.invoiceTotalMoney = invoiceTotalMoney;
    }

    /**
     * Sets nine fields for a record tied to orders. billSettingId, invoicePerMoney and invoiceTime
     * are left null, and avaliableBillAmount stays 0.0f.
     */
    public InvoiceInfo(String billSettingRise,String billSettingType,String billSettingReceiveName,
                       String billSettingReceivePhone,String billSettingReceiveAddress,String invoiceType,
                       String invoiceNumber, String invoiceTotalMoney,String orderIdStr){
        this.billSettingRise = billSettingRise;
        this.billSettingType = billSettingType;
        this.billSettingReceiveName = billSettingReceiveName;
        this.billSettingReceivePhone = billSettingReceivePhone;
        this.billSettingReceiveAddress = billSettingReceiveAddress;
        this.invoiceType = invoiceType;
        this.invoiceNumber = invoiceNumber;
        this.invoiceTotalMoney = invoiceTotalMoney;
        this.orderIdStr = orderIdStr;
    }

    /**
     * Fills every field except orderIdStr. invoicePerTime sits between invoiceType and
     * invoiceNumber and is stored in invoiceTime, so the parameter order does not follow the field
     * order.
     */
    public InvoiceInfo(String billSettingId,String billSettingRise,String billSettingType,String billSettingReceiveName,
                       String billSettingReceivePhone,String billSettingReceiveAddress, String invoiceType,String invoicePerTime,
                       String invoiceNumber,String invoicePerMoney,String invoiceTotalMoney,float avaliableBillAmount){
        this.billSettingId = billSettingId;
        this.billSettingRise = billSettingRise;
        this.billSettingType = billSettingType;
        this.billSettingReceiveName = billSettingReceiveName;
        this.billSettingReceivePhone = billSettingReceivePhone;
        this.billSettingReceiveAddress = billSettingReceiveAddress;

        this.invoiceType = invoiceType;
        this.invoiceNumber = invoiceNumber;
        this.invoicePerMoney = invoicePerMoney;
        this.invoiceTotalMoney = invoiceTotalMoney;

        this.invoiceTime = invoicePerTime;

        this.avaliableBillAmount = avaliableBillAmount;
    }

    /**
     * The id, head, content and contact accessors below read and write the billSetting fields
     * rather than fields of the same name; for example, getInvoiceHead returns billSettingRise.
     */
    public String getInvoiceId() {
        return billSettingId;
    }

    public void setInvoiceId(String billSettingId) {
        this.billSettingId = billSettingId;
    }

    public String getInvoiceHead() {
        return billSettingRise;
    }

    public void setInvoiceHead(String billSettingRise) {
        this.billSettingRise = billSettingRise;
    }

    /**
     * Maps to billSettingType, not to the invoiceType field, which has its own getter further
     * down.
     */
    public String getInvoiceContent() {
        return billSettingType;
    }

    public void setInvoiceContent(String billSettingType) {
        this.billSettingType = billSettingType;
    }

    public String getInvoiceContactName() {
        return billSettingReceiveName;
    }

    public void setInvoiceContactName(String billSettingReceiveName) {
        this.billSettingReceiveName = billSettingReceiveName;
    }

    public String getInvoiceContactPhone() {
        return billSettingReceivePhone;
    }

    public void setInvoiceContactPhone(String billSettingReceivePhone) {
        this.billSettingReceivePhone = billSettingReceivePhone;
    }

    public String getInvoiceContactAddress() {
        return billSettingReceiveAddress;
    }

    public void setInvoiceContactAddress(String billSettingReceiveAddress) {
        this.billSettingReceiveAddress = billSettingReceiveAddress;
    }

    /**
     * Unlike getInvoiceContent, this reads the invoiceType field itself.
     */
    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoicePerMoney() {
        return invoicePerMoney;
    }

    public void setInvoicePerMoney(String invoicePerMoney) {
        this.invoicePerMoney = invoicePerMoney;
    }

    public String getInvoiceTotalMoney() {
        return invoiceTotalMoney;
    }

    public void setInvoiceTotalMoney(String invoiceTotalMoney) {
        this.invoiceTotalMoney = invoiceTotalMoney;
    }

    public String getOrderIdStr() {
        return orderIdStr;
    }

    public void setOrderIdStr(String orderIdStr) {
        this.orderIdStr = orderIdStr;
    }

    public float getAvaliableBillAmount() {
        return avaliableBillAmount;
    }

    public void setAvaliableBillAmount(float avaliableBillAmount) {
        this.avaliableBillAmount = avaliableBillAmount;
    }

    /**
     * Returns 0 because no file descriptors are among the values written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billSettingId);
        dest.writeString(this.billSettingRise);
        dest.writeString(this.billSettingType);
        dest.writeString(this.billSettingReceiveName);
        dest.writeString(this.billSettingReceivePhone);
        dest.writeString(this.billSettingReceiveAddress);
        dest.writeString(this.invoiceType);
        dest.writeString(this.invoiceTime);
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.invoicePerMoney);
        dest.writeString(this.invoiceTotalMoney);
        dest.writeString(this.orderIdStr);
        dest.writeFloat(this.avaliableBillAmount);
    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them. It is reached through
     * CREATOR.createFromParcel.
     */
    protected InvoiceInfo(Parcel in){
        this.billSettingId = in.readString();
        this.billSettingRise = in.readString();
        this.billSettingType = in.readString();
        this.billSettingReceiveName = in.readString();
        this.billSettingReceivePhone = in.readString();
        this.billSettingReceiveAddress = in.readString();
        this.invoiceType = in.readString();
        this.invoiceTime = in.readString();
        this.invoiceNumber = in.readString();
        this.invoicePerMoney = in.readString();
        this.invoiceTotalMoney = in.readString();
        this.orderIdStr = in.readString();
        this.avaliableBillAmount = in.readFloat();
    }

    @Override
    public String toString() {
        // Prints every field, including recipient name, phone and address, with strings quoted and
        // nulls shown as null.
        return "InvoiceInfo{" +
                "billSettingId='" + billSettingId + '\'' +
                ", billSettingRise='" + billSettingRise + '\'' +
                ", billSettingType='" + billSettingType + '\'' +
                ", billSettingReceiveName='" + billSettingReceiveName + '\'' +
                ", billSettingReceivePhone='" + billSettingReceivePhone + '\'' +
                ", billSettingReceiveAddress='" + billSettingReceiveAddress + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", invoiceTime='" + invoiceTime + '\'' +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", invoicePerMoney='" + invoicePerMoney + '\'' +
                ", invoiceTotalMoney='" + invoiceTotalMoney + '\'' +
                ", orderIdStr='" + orderIdStr + '\'' +
                ", avaliableBillAmount=" + avaliableBillAmount +
                '}';
    }
}
