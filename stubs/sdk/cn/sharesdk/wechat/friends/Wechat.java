/*
 * Stand-in for cn.sharesdk.wechat.friends.Wechat of ShareSDK (plain stand-in, not the SDK): the
 * platform that shares to WeChat friends; see Platform for what sharing does here.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
