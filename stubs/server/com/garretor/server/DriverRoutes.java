/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Drivers on the server replacement (stubs/server): the cars near a point.
 */
class DriverRoutes {
    /** No driver on line within the radius. */
    static final String NO_DRIVER_NEAR = "err03001";

    static void register(BackendServer server) {
        server.open("/redisDriverPosition/c_getNearDriverPositionList.json", DriverRoutes::nearDrivers);
    }

    /**
     * The drivers on line within the radius asked (radius, in km) or the catalogue's, by real
     * distance: idle ones first, each group nearest first, each with the seconds it needs to reach
     * the point at the catalogue's city speed.
     */
    static void nearDrivers(Call call) throws IOException {
        double latitude;
        double longitude;
        double radiusKm;
        try {
            latitude = Double.parseDouble(call.param("latitude"));
            longitude = Double.parseDouble(call.param("longitude"));
            radiusKm = call.param("radius") == null
                    ? call.server.catalogue.number("nearDriverRadiusKm") : Double.parseDouble(call.param("radius"));
        } catch (NullPointerException | NumberFormatException e) {
            call.fail(AppRoutes.BAD_PARAMETER, "latitude、longitude 须为数字");
            return;
        }
        Catalogue catalogue = call.server.catalogue;
        Set<String> online = catalogue.texts("onlineDriverStates");
        final String idle = catalogue.text("idleDriverState");
        double metersPerSecond = catalogue.number("citySpeedKmPerHour") / 3.6;
        List<JsonObject> near = new ArrayList<>();
        synchronized (call.server.store) {
            for (JsonObject driver : call.server.store.drivers) {
                String state = driver.get("driverState").getAsString();
                double lat = driver.get("latitude").getAsDouble();
                double lng = driver.get("longitude").getAsDouble();
                double meters = Geo.distanceMeters(latitude, longitude, lat, lng);
                if (online.contains(state) && meters <= radiusKm * 1000) {
                    JsonObject car = new JsonObject();
                    car.addProperty("driverId", driver.get("driverId").getAsString());
                    car.addProperty("driverState", state);
                    car.addProperty("latitude", lat);
                    car.addProperty("longitude", lng);
                    car.addProperty("distance", Math.round(meters));
                    car.addProperty("duration", Math.round(meters / metersPerSecond));
                    near.add(car);
                }
            }
        }
        if (near.isEmpty()) {
            call.fail(NO_DRIVER_NEAR, "附近暂无车辆");
            return;
        }
        Collections.sort(near, (a, b) -> {
            boolean aIdle = idle.equals(a.get("driverState").getAsString());
            boolean bIdle = idle.equals(b.get("driverState").getAsString());
            if (aIdle != bIdle) {
                return aIdle ? -1 : 1;
            }
            return Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong());
        });
        call.ok(near);
    }
}
