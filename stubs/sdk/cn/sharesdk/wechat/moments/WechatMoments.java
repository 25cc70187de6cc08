/*
 * Stand-in for cn.sharesdk.wechat.moments.WechatMoments of ShareSDK (plain stand-in, not the SDK):
 * the platform that shares to WeChat moments; see Platform for what sharing does here.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
