/*
 * Stand-in for cn.jpush.android.api.JPushInterface of the JPush SDK (plain stand-in, not the SDK):
 * there is no push service here, so nothing registers anywhere and no message ever arrives; an
 * alias call answers success (code 0) through its callback on the main looper.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Keeps only a debug flag, which makes init and setAlias log. onResume and onPause do nothing.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init");
        }
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (debugMode) {
            Log.d(TAG, "setAlias " + alias);
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }

    public static void onResume(Context context) {
        // no statistics are gathered
    }

    public static void onPause(Context context) {
        // no statistics are gathered
    }
}
