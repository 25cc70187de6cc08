/*
 * Starts a WeChat Pay request. pay() copies the prepay fields from a server response into a
 * PayReq, signs them locally and sends the request through the WeChat SDK. The signature joins the
 * six fields as name=value pairs, each followed by '&', then appends "key=" plus the API key. That
 * string is MD5-hashed and upper-cased.
 */
package com.garretor.user.utils;

import android.content.Context;

import com.garretor.user.entity.GetPreParIdInfo;
import com.garretor.user.entity.WeChatParams;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;

/**
 * 微信支付工具类
 */
public class WxPayUtils {
    public final static String APP_ID = "YOUR_WECHAT_APP_ID";
    private final static String API_KEY = "YOUR_WECHAT_API_KEY";//API密钥
    private final static String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private final static String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    /**
     * 产生签名
     *
     * @return String
     */
    private static String genAppSign(List<WeChatParams> params) {
        StringBuilder sb = new StringBuilder();

        // Pairs are appended in list order without sorting, so the caller decides the order that
        // goes into the hash, and a different order gives a different sign.
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(API_KEY);
        // getBytes() uses the platform default charset, so a non-ASCII value hashes according to
        // that charset.
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }


    /**
     * 前往微信支付
     */
    public static void pay(Context context, GetPreParIdInfo getPreParIdInfo) {

        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // The app id is registered on this API handle before the request is sent through it.
        msgApi.registerApp(WxPayUtils.APP_ID);

        PayReq request = new PayReq();
        request.appId = getPreParIdInfo.getAppId();
        request.partnerId = getPreParIdInfo.getPartnerid();
        request.prepayId = getPreParIdInfo.getPrepayId();
        request.packageValue = getPreParIdInfo.getPackAge();
        request.nonceStr =getPreParIdInfo.getNonceStr();
        request.timeStamp = getPreParIdInfo.getTimeStamp();

        List<WeChatParams> signParams = new LinkedList<>();
        // The names are added in ascending alphabetical order, and genAppSign keeps that order
        // because it does no sorting of its own.
        signParams.add(new WeChatParams("appid", request.appId));
        signParams.add(new WeChatParams("noncestr", request.nonceStr));
        signParams.add(new WeChatParams("package", request.packageValue));
        signParams.add(new WeChatParams("partnerid", request.partnerId));
        signParams.add(new WeChatParams("prepayid", request.prepayId));
        signParams.add(new WeChatParams("timestamp", request.timeStamp));

        // The sign is built from the values already copied into the request, so any later change
        // to those fields would no longer match it.
        request.sign = genAppSign(signParams);

        msgApi.sendReq(request);
    }

}
