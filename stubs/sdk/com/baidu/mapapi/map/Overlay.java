/*
 * Stand-in for com.baidu.mapapi.map.Overlay of the Baidu map SDK (plain stand-in, not the SDK):
 * something that BaiduMap.addOverlay put on the map, until it is removed.
 */
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;
    private BaiduMap map;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    void detach() {
        map = null;
    }
}
