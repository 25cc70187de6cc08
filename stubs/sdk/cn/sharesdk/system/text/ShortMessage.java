/*
 * Stand-in for cn.sharesdk.system.text.ShortMessage of ShareSDK (plain stand-in, not the SDK): the
 * platform that shares to text messages; see Platform for what sharing does here.
 */
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
    public static final String NAME = "ShortMessage";

    @Override
    public String getName() {
        return NAME;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
