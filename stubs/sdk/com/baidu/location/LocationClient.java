/*
 * Stand-in for com.baidu.location.LocationClient of the Baidu location SDK (plain stand-in, not the
 * SDK): it reports the fix given by the system property "location.fix" ("lat,lng", default
 * "22.5431,114.0579"), with the city and address of the nearest place of standin.baidu.Places, to
 * its listeners on the main looper: once after start(), then every scan span while the span is
 * 1000 ms or more. stop() stops the reports.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import standin.baidu.Places;

public class LocationClient {
    /** The system property that holds the fix, as "latitude,longitude". */
    public static final String FIX_PROPERTY = "location.fix";
    private static final String DEFAULT_FIX = "22.5431,114.0579";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /**
     * Unlike the SDK, which locates by GPS, Wi-Fi or cell towers, this stub takes the fix from the
     * system property and reads it again for each report; a value lacking a comma or a number
     * throws.
     */
    private static BDLocation currentFix() {
        String[] parts = System.getProperty(FIX_PROPERTY, DEFAULT_FIX).split(",");
        double latitude = Double.parseDouble(parts[0].trim());
        double longitude = Double.parseDouble(parts[1].trim());
        Places.Place nearest = Places.nearest(new LatLng(latitude, longitude));
        return new BDLocation(latitude, longitude, nearest.city, nearest.address);
    }
}
