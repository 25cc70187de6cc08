/*
 * Stand-in for com.baidu.location.BDLocationListener of the Baidu location SDK (plain stand-in,
 * not the SDK): what a LocationClient reports its fixes to.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
