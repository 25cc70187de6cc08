/*
 * Describes one scheduled commuter line: its id, name, type and state, addresses and coordinates
 * for both ends, departure and arrival times, mileage, the contact person and phone, the weekdays
 * it runs, and its ordered stops. The inner Station type holds one stop with its own id, the
 * owning line's id, a name, coordinates and a sequence number. Both types only store and return
 * values, and no ordering, time format or coordinate scale is enforced here.
 */
package com.garretor.user.entity;

import java.math.BigDecimal;
import java.util.List;

public class CommutingLine {
    private String itineraryId; //班次标识
    private String arrivalTime;//到达时间
    private String beginAddress;//起始地址
    /**
     * Coordinates are held as ints, not floating-point degrees; this class applies no conversion,
     * so any scaling must match whatever produced the data.
     */
    private int beginAddressLatitude;//起始纬度
    private int beginAddressLongitude;//起始经度
    private String createTime;//创建时间
    private String departureTime;//发车时间
    private String endAddress;//终点地址
    private int endAddressLatitude;//终点纬度
    private int endAddressLongitude; //终点经度
    private String itineraryName; //班次名称
    private int type; //班次类型
    /**
     * Kept as BigDecimal so the exact decimal value is preserved; it is null until set.
     */
    private BigDecimal mileage; //里程
    private String personInCharge;//负责人
    private String phone;//电话
    /**
     * An int code whose meanings are not defined in this class.
     */
    private int state; //状态
    /**
     * Day values are plain strings with no format checked, and the list is null until setWeekdays
     * is called.
     */
    private List<String> weekdays;//发车日期
    /**
     * Null until set; the list is not sorted here, so stationSequence must be used to put stops in
     * order.
     */
    private List<Station> stationList;

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this object too.
     */
    public List<Station> getStationList() {
        return stationList;
    }

    public void setStationList(List<Station> stationList) {
        this.stationList = stationList;
    }

    public String getItineraryId() {
        return itineraryId;
    }

    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getBeginAddress() {
        return beginAddress;
    }

    public void setBeginAddress(String beginAddress) {
        this.beginAddress = beginAddress;
    }

    public int getBeginAddressLatitude() {
        return beginAddressLatitude;
    }

    public void setBeginAddressLatitude(int beginAddressLatitude) {
        this.beginAddressLatitude = beginAddressLatitude;
    }

    public int getBeginAddressLongitude() {
        return beginAddressLongitude;
    }

    public void setBeginAddressLongitude(int beginAddressLongitude) {
        this.beginAddressLongitude = beginAddressLongitude;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public int getEndAddressLatitude() {
        return endAddressLatitude;
    }

    public void setEndAddressLatitude(int endAddressLatitude) {
        this.endAddressLatitude = endAddressLatitude;
    }

    public int getEndAddressLongitude() {
        return endAddressLongitude;
    }

    public void setEndAddressLongitude(int endAddressLongitude) {
        this.endAddressLongitude = endAddressLongitude;
    }

    public String getItineraryName() {
        return itineraryName;
    }

    public void setItineraryName(String itineraryName) {
        this.itineraryName = itineraryName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BigDecimal getMileage() {
        return mileage;
    }

    public void setMileage(BigDecimal mileage) {
        this.mileage = mileage;
    }

    public String getPersonInCharge() {
        return personInCharge;
    }

    public void setPersonInCharge(String personInCharge) {
        this.personInCharge = personInCharge;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Same as the station list, this returns the live list reference held by the object.
     */
    public List<String> getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(List<String> weekdays) {
        this.weekdays = weekdays;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Non-static inner class, so each Station needs an enclosing CommutingLine instance and keeps
     * a reference to it.
     */
    public class Station{
        private String stationId;//站点标识
        /**
         * Repeats the owning line's id; nothing here checks that it matches the enclosing line's
         * itineraryId.
         */
        private String itineraryId; //班次标识
        private String stationName;//站点名称
        private int stationLatitude;//站点纬度
        private int stationLongitude;//站点经度
        /**
         * Position of the stop along the line; callers sort by this because stationList keeps
         * whatever order it was given.
         */
        private int stationSequence;//顺序

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getItineraryId() {
            return itineraryId;
        }

        public void setItineraryId(String itineraryId) {
            this.itineraryId = itineraryId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public int getStationLatitude() {
            return stationLatitude;
        }

        public void setStationLatitude(int stationLatitude) {
            this.stationLatitude = stationLatitude;
        }

        public int getStationLongitude() {
            return stationLongitude;
        }

        public void setStationLongitude(int stationLongitude) {
            this.stationLongitude = stationLongitude;
        }

        public int getStationSequence() {
            return stationSequence;
        }

        public void setStationSequence(int stationSequence) {
            this.stationSequence = stationSequence;
        }
    }
}
