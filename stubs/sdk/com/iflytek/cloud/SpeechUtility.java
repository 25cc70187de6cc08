/*
 * Stand-in for com.iflytek.cloud.SpeechUtility of the iFlytek speech SDK (plain stand-in, not the
 * SDK): there is no speech service to log in to, so creating the utility only keeps its instance.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /**
     * Context and params are ignored, unlike the SDK, which sets up its service from params.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
