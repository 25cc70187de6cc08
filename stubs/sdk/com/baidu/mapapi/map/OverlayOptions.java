/*
 * Stand-in for com.baidu.mapapi.map.OverlayOptions of the Baidu map SDK (plain stand-in, not the
 * SDK): the description of something to put on the map with BaiduMap.addOverlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
