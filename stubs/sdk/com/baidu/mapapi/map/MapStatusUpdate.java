/*
 * Stand-in for com.baidu.mapapi.map.MapStatusUpdate of the Baidu map SDK (plain stand-in, not the
 * SDK): a change of the map status, worked out against the status it applies to.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    /**
     * @return the status after this change, or null when it changes nothing
     */
    MapStatus applyTo(MapStatus current, int width, int height) {
        if (status != null) {
            LatLng target = status.target != null ? status.target : current.target;
            float zoom = Float.isNaN(status.zoom) ? current.zoom : status.zoom;
            return new MapStatus(target, clampZoom(zoom));
        }
        if (bounds != null) {
            // the bounds' centre, at the zoom that shows all of them when the view has a size
            float zoom = current.zoom;
            double north = BaiduMap.metresNorth(bounds.southwest, bounds.northeast);
            double east = BaiduMap.metresEast(bounds.southwest, bounds.northeast);
            if (width > 0 && height > 0 && (north > 0 || east > 0)) {
                double metresPerPixel = Math.max(east / width, north / height);
                zoom = (float) (18 - Math.log(metresPerPixel) / Math.log(2));
            }
            return new MapStatus(bounds.getCenter(), clampZoom(zoom));
        }
        return null;
    }

    private static float clampZoom(float zoom) {
        return Math.max(MapStatus.MIN_ZOOM, Math.min(MapStatus.MAX_ZOOM, zoom));
    }
}
