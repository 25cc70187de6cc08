/*
 * Carries whatever the server returns for starting a payment; a WeChat request uses the id, nonce,
 * timestamp and package fields, while an Alipay payment needs only payInfo, so the other group of
 * fields stays null.
 */
package com.garretor.user.entity;

/**
 * A prepay answer: the WeChat pay request fields, or the Alipay order string in payInfo.
 */
public class GetPreParIdInfo {
    /**
     * Each field is a String, so values such as the timestamp reach the payment SDK exactly as the
     * server sent them, with no numeric conversion.
     */
    private String appId; //微信应用ID

    private String partnerid; //商户号

    private String prepayId; //预支付交易会话ID

    /**
     * Spelled packAge because package is a reserved word in Java and cannot be a field name.
     */
    private String packAge; //扩展字段,package

    private String nonceStr; //随机字符串

    /**
     * Held as text rather than a number, which keeps any leading format intact when it is passed
     * on.
     */
    private String timeStamp; //时间戳

    /**
     * Already signed by the server; the client hands it to the Alipay SDK unchanged.
     */
    private String payInfo; //支付宝订单信息

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackAge() {
        return packAge;
    }

    public void setPackAge(String packAge) {
        this.packAge = packAge;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    @Override
    public String toString() {
        // Prints every field, including the nonce and prepay id, so any log that uses it carries
        // them too.
        return "GetPreParIdInfo{" +
                "appId='" + appId + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", packAge='" + packAge + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", payInfo='" + payInfo + '\'' +
                '}';
    }
}
