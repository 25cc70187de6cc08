/*
 * Holds one nearby car's state, its coordinates and the time it needs to reach the pickup point,
 * with plain getters and setters.
 */
package com.garretor.user.entity;

/**
 * One car near the pickup point, from the radius search.
 */
public class AroundCarInfo {
    private String driverState; //司机状态,DS00002 为空闲

    private double latitude; //纬度

    private double longitude; //经度

    /**
     * Kept as a double, so fractions of a second are not lost.
     */
    private double duration; //到达上车点的时间(秒)

    public String getDriverState() {
        return driverState;
    }

    public void setDriverState(String driverState) {
        this.driverState = driverState;
    }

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

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        // Prints all four fields on one line. For example, a car with no state set at 30.5, 120.1
        // and 90 s prints AroundCarInfo{driverState='null', latitude=30.5, longitude=120.1,
        // duration=90.0}.
        return "AroundCarInfo{" +
                "driverState='" + driverState + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", duration=" + duration +
                '}';
    }
}
