/*
 * Stand-in for com.baidu.mapapi.SDKInitializer of the Baidu map SDK (plain stand-in, not the SDK):
 * there is no key to check and no native library to load, so initialising has nothing to do.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /**
     * Empty here; the SDK's initialize loads its native libraries and checks the app key.
     */
    public static void initialize(Context context) {
        // nothing to set up: the stand-in map, location and search classes need no engine
    }
}
