/*
 * Stand-in for cn.sharesdk.tencent.qzone.QZone of ShareSDK (plain stand-in, not the SDK): the
 * platform that shares to QZone; see Platform for what sharing does here.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
