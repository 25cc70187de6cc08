/*
 * Stand-in for com.tencent.mm.sdk.modelbase.BaseResp of the old WeChat SDK (plain stand-in, not the
 * SDK): the WeChat client's answer to a request; errCode 0 is success.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /**
     * Only errCode is kept here; the SDK's BaseResp also has errStr, transaction and openId.
     */
    public int errCode;
}
