/*
 * Stand-in for com.baidu.mapapi.map.BaiduMap of the Baidu map SDK (plain stand-in, not the SDK):
 * the map that a MapView owns. It keeps its overlays, its info window, the device position of its
 * location layer and its status (centre and zoom), and tells its status listener on the main
 * looper when an animation or a drag of the view moves it.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final int DEFAULT_ANIMATION_MS = 300;
    private static final double METRES_PER_DEGREE = 111320;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    InfoWindow infoWindow;
    MyLocationData myLocationData;
    boolean myLocationEnabled;
    boolean mapPoiShown = true;
    boolean trafficEnabled;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapStatusChangeListener statusListener;
    private Runnable pendingStart;
    private Runnable pendingFinish;
    private boolean destroyed;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public void showMapPoi(boolean show) {
        // Both this flag and trafficEnabled are only stored: this stub draws no POI labels or
        // traffic, which the SDK's map shows or hides at once.
        mapPoiShown = show;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(this, options);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.detach();
        }
        overlays.clear();
        showInfoWindow(null);
        view.invalidate();
    }

    /** Shows the given info window in place of the one shown before, if any. */
    public void showInfoWindow(InfoWindow window) {
        InfoWindow old = infoWindow;
        infoWindow = window;
        view.swapInfoWindow(old, window);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        animateMapStatus(update, DEFAULT_ANIMATION_MS);
    }

    /**
     * Moves the map to the status the update gives: the listener hears the start at once and the
     * change and finish when the duration has passed. A later animation replaces one not yet
     * finished.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        // No frames are shown in between: the status jumps to its end value when the duration
        // passes, with a single onMapStatusChange, while the SDK moves the map smoothly and calls
        // onMapStatusChange many times along the way.
        if (destroyed || update == null) {
            return;
        }
        final MapStatus next = update.applyTo(status, view.getWidth(), view.getHeight());
        if (next == null) {
            return;
        }
        cancelAnimation();
        pendingStart = new Runnable() {
            @Override
            public void run() {
                pendingStart = null;
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(status);
                }
            }
        };
        pendingFinish = new Runnable() {
            @Override
            public void run() {
                pendingFinish = null;
                moveTo(next);
                if (statusListener != null) {
                    statusListener.onMapStatusChangeFinish(status);
                }
            }
        };
        handler.post(pendingStart);
        handler.postDelayed(pendingFinish, Math.max(0, durationMs));
    }

    private void cancelAnimation() {
        if (pendingStart != null) {
            handler.removeCallbacks(pendingStart);
            pendingStart = null;
        }
        if (pendingFinish != null) {
            handler.removeCallbacks(pendingFinish);
            pendingFinish = null;
        }
    }

    private void moveTo(MapStatus next) {
        status = next;
        view.statusChanged();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
    }

    void dragStart() {
        cancelAnimation();
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
    }

    /** Moves the centre against a drag of the given pixels, as the map follows the finger. */
    void dragBy(float dx, float dy) {
        double metresPerPixel = metresPerPixel(status.zoom);
        double latitude = status.target.latitude + dy * metresPerPixel / METRES_PER_DEGREE;
        latitude = Math.max(-85, Math.min(85, latitude));
        double longitude = status.target.longitude - dx * metresPerPixel
                / (METRES_PER_DEGREE * Math.cos(Math.toRadians(status.target.latitude)));
        moveTo(new MapStatus(new LatLng(latitude, longitude), status.zoom));
    }

    void dragFinish() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    void destroy() {
        cancelAnimation();
        clear();
        destroyed = true;
    }

    static double metresPerPixel(float zoom) {
        return Math.pow(2, 18 - zoom);
    }

    /** How far the second point lies north of the first, in metres. */
    static double metresNorth(LatLng from, LatLng to) {
        return (to.latitude - from.latitude) * METRES_PER_DEGREE;
    }

    /** How far the second point lies east of the first, in metres. */
    static double metresEast(LatLng from, LatLng to) {
        double midLatitude = Math.toRadians((from.latitude + to.latitude) / 2);
        return (to.longitude - from.longitude) * METRES_PER_DEGREE * Math.cos(midLatitude);
    }
}
