/*
 * Stand-in for cn.sharesdk.framework.PlatformActionListener of ShareSDK (plain stand-in, not the
 * SDK): what a Platform reports the outcome of an action to.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
