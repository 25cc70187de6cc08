/*
 * Groups one commuting bus order with how far and how long the bus is from the passenger's
 * boarding station, and that station. Each part is a plain field with a getter and setter, left
 * null until set.
 */
package com.garretor.user.entity;

/**
 * The detail of one commuting bus order: the order, the way from the bus to the passenger's
 * boarding station, and that station.
 */
public class CommutingOrderMessage {
    private CommutingOrder scheduledBusOrder; //班车订单

    private DistanceMap distanceMap; //班车到上车站点的距离和时间

    /**
     * Uses the station type nested in CommutingLine, so the boarding station has the same shape as
     * the stations of a line.
     */
    private CommutingLine.Station station; //乘客的上车站点

    public CommutingOrder getScheduledBusOrder() {
        return scheduledBusOrder;
    }

    public void setScheduledBusOrder(CommutingOrder scheduledBusOrder) {
        this.scheduledBusOrder = scheduledBusOrder;
    }

    public DistanceMap getDistanceMap() {
        return distanceMap;
    }

    public void setDistanceMap(DistanceMap distanceMap) {
        this.distanceMap = distanceMap;
    }

    public CommutingLine.Station getStation() {
        return station;
    }

    public void setStation(CommutingLine.Station station) {
        this.station = station;
    }

    /**
     * Distance in metres and duration in seconds, as decimals.
     */
    public static class DistanceMap {
        private double distance; //距离(米)

        private double duration; //时间(秒)

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }
    }
}
