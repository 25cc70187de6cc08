/*
 * Stand-in for com.tencent.mm.sdk.modelpay.PayReq of the old WeChat SDK (plain stand-in, not the
 * SDK): a request to pay a prepaid order in the WeChat client.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The SDK's PayReq also has extData and checks its fields before sending; this one checks nothing.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
