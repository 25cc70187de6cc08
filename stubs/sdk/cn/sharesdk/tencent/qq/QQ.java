/*
 * Stand-in for cn.sharesdk.tencent.qq.QQ of ShareSDK (plain stand-in, not the SDK): the platform
 * that shares to QQ; see Platform for what sharing does here.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
