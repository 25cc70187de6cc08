/*
 * Stand-in for com.tencent.mm.sdk.modelbase.BaseReq of the old WeChat SDK (plain stand-in, not the
 * SDK): a request that the app sends to the WeChat client.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * The SDK's BaseReq also carries transaction and openId and declares getType; this one is empty.
 */
public abstract class BaseReq {
}
