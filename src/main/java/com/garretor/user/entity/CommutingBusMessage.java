/*
 * Carries the live position of a commuting bus as plain data: a list of stations with the bus's
 * distance and time to each, plus the two stations it is between. The class only stores what it is
 * given. Nothing here sorts the list or checks that the two stations appear in it.
 */
package com.garretor.user.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations of a running commuting bus with the bus's distance to each, and the two stations
 * the bus is between (sortDriverFirstStation, sortDriverSecondStation).
 */
public class CommutingBusMessage {
    /**
     * Starts as an empty list, so a new instance gives a list of size 0 until data arrives.
     */
    private List<DriverDistance> driverDistanceList = new ArrayList<>(); //各站点及距离

    private DriverDistance sortDriverFirstStation; //班车所在的站点

    private DriverDistance sortDriverSecondStation; //班车相邻的站点

    public List<DriverDistance> getDriverDistanceList() {
        return driverDistanceList;
    }

    /**
     * The setter replaces the list outright, so passing null undoes the empty default, and readers
     * of the list must then expect null.
     */
    public void setDriverDistanceList(List<DriverDistance> driverDistanceList) {
        this.driverDistanceList = driverDistanceList;
    }

    /**
     * Null until set; a new instance has neither station filled in.
     */
    public DriverDistance getSortDriverFirstStation() {
        return sortDriverFirstStation;
    }

    public void setSortDriverFirstStation(DriverDistance sortDriverFirstStation) {
        this.sortDriverFirstStation = sortDriverFirstStation;
    }

    public DriverDistance getSortDriverSecondStation() {
        return sortDriverSecondStation;
    }

    public void setSortDriverSecondStation(DriverDistance sortDriverSecondStation) {
        this.sortDriverSecondStation = sortDriverSecondStation;
    }

    /**
     * One station and the bus's distance (metres) and time (seconds) to it.
     */
    public static class DriverDistance {
        private String stationName; //站点名称

        private int stationSequence; //站点顺序,从 1 开始

        private double distance; //距离(米)

        private double duration; //时间(秒)

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public int getStationSequence() {
            return stationSequence;
        }

        public void setStationSequence(int stationSequence) {
            this.stationSequence = stationSequence;
        }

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
