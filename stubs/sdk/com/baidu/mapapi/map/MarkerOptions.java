/*
 * Stand-in for com.baidu.mapapi.map.MarkerOptions of the Baidu map SDK (plain stand-in, not the
 * SDK): a marker, an image whose bottom centre stands on a point.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    BitmapDescriptor icon;
    LatLng position;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
