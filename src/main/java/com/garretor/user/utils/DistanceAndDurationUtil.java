/*
 * Computes straight-line distances between two coordinates with the Baidu map SDK and estimates
 * travel minutes from them. Overloads take either raw latitude/longitude doubles or LatLng points.
 * Results are truncated ints. Most overloads work in whole kilometres at 30 km/h, but the
 * double-plus-LatLng pair and the int variant work in metres at 5 m/s.
 */
package com.garretor.user.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * 返回距离和时间的工具类
 */
public class DistanceAndDurationUtil {
    /**
     * 返回按公里为单位的距离
     */
    public static int getDistance(double startPointLaT, double startPointLoT, double endPointLaT, double endPointLoT) {
        LatLng startPoint = new LatLng(startPointLaT, startPointLoT);
        LatLng endPoint = new LatLng(endPointLaT, endPointLoT);
        // DistanceUtil returns metres, and dividing by 1000 then casting truncates, so 1999 m
        // gives 1 and anything under 1000 m gives 0.
        int distance = (int) (DistanceUtil.getDistance(startPoint, endPoint) / 1000);
        return distance;
    }

    /**
     * 返回按m为单位的距离
     */
    public static int getDistance(double startPointLaT, double startPointLoT, LatLng endPoint) {
        LatLng startPoint = new LatLng(startPointLaT, startPointLoT);
        // No division is done here, so this overload returns metres, not kilometres like its
        // siblings.
        int distance = (int) DistanceUtil.getDistance(startPoint, endPoint);
        return distance;
    }

    /**
     * 返回按公里为单位的距离
     */
    public static int getDistance(LatLng startPoint, double endPointLaT, double endPointLoT) {
        LatLng endPoint = new LatLng(endPointLaT, endPointLoT);
        int distance = (int) (DistanceUtil.getDistance(startPoint, endPoint) / 1000);
        return distance;
    }

    /**
     * 返回按公里为单位的距离
     */
    public static int getDistance(LatLng startPoint, LatLng endPoint) {
        int distance = (int) (DistanceUtil.getDistance(startPoint, endPoint) / 1000);
        return distance;
    }

    /**
     * 返回按分钟为单位的时间
     */
    public static int getDuration(double startPointLaT, double startPointLoT, double endPointLaT, double endPointLoT) {
        int distance = getDistance(startPointLaT, startPointLoT, endPointLaT, endPointLoT);
        // Kilometres over 30 km/h times 60 gives minutes: 15 km is 0.5 h, which is 30 minutes. The
        // distance is already truncated, so trips under 1 km give 0.
        int duration = (int) (distance / 30.0 * 60);
        return duration;
    }

    /**
     * 返回按分钟为单位的时间
     */
    public static int getDuration(double startPointLaT, double startPointLoT, LatLng endPoint) {
        int distance = getDistance(startPointLaT, startPointLoT, endPoint);
        // The distance is in metres here. Dividing by 5 gives seconds at 5 m/s and dividing by 60
        // gives minutes, both as integer division, so 900 m becomes 180 s and then 3 minutes.
        int duration = distance / 5 / 60;
        return duration;
    }

    /**
     * 返回按分钟为单位的时间
     */
    public static int getDuration(LatLng startPoint, double endPointLaT, double endPointLoT) {
        int distance = getDistance(startPoint, endPointLaT, endPointLoT);
        int duration = (int) (distance / 30.0 * 60);
        return duration;
    }

    /**
     * 返回按分钟为单位的时间
     */
    public static int getDuration(LatLng startPoint, LatLng endPoint) {
        int distance = getDistance(startPoint, endPoint);
        int duration = (int) (distance / 30.0 * 60);
        return duration;
    }

    public static int getDuration(int distance) {
        int duration = -1;
        // A distance of -1 means unknown and is returned unchanged. Any other value is treated as
        // metres at 5 m/s plus one minute, so 600 m gives 600/5=120, 120/60=2, plus 1 is 3, and 0
        // m gives 1.
        if (distance != -1) {
            duration = distance / 5 / 60 + 1;
        }
        return duration;
    }
}
