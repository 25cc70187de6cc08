/*
 * Stand-in for com.baidu.mapapi.map.InfoWindow of the Baidu map SDK (plain stand-in, not the SDK):
 * a view shown on the map with its bottom centre on a point, moved yOffset pixels down (up when
 * negative).
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
