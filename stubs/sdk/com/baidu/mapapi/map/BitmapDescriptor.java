/*
 * Stand-in for com.baidu.mapapi.map.BitmapDescriptor of the Baidu map SDK (plain stand-in, not the
 * SDK): the image of a marker, kept as the app's drawable resource; the MapView draws it.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    /**
     * Keeps only the resource id; the SDK's descriptor holds a decoded Bitmap.
     */
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
