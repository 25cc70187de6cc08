/*
 * Holds a driver's current coordinates together with a distance text and an arrival estimate in
 * seconds; it is a plain data holder with no checks.
 */
package com.garretor.user.entity;

/**
 * Where the driver of an order is, and how far and how long from the pickup point.
 */
public class DriverPositionInfo {
    /**
     * Both coordinates are primitive doubles, so an unset position reads as 0.0 rather than null.
     */
    private double latitude; //司机纬度

    private double longitude; //司机经度

    /**
     * Kept as ready-made text, so callers show it as given and do no unit conversion of their own.
     */
    private String distanceText; //距离描述,如 1.2公里

    /**
     * A primitive int, so a missing estimate reads as 0 seconds.
     */
    private int duration; //预计到达时间(秒)

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "DriverPositionInfo{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", distanceText='" + distanceText + '\'' +
                ", duration=" + duration +
                '}';
    }
}
