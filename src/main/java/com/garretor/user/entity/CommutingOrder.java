/*
 * Holds one commuting order as a plain mutable bean. Each field has a getter and setter pair that
 * stores or returns the value exactly as given, with no validation, derivation or shared state.
 * Money and distance use BigDecimal, times are kept as text, and coordinates, passenger counts and
 * type codes are ints. There is no explicit constructor, so a new instance holds null references
 * and zero ints until setters fill it. Setters can be called in any order.
 */
package com.garretor.user.entity;

import java.math.BigDecimal;

public class CommutingOrder {
    /**
     * Both identifiers are declared together as Strings and stay null until their setters run.
     * Nothing here links an itinerary id to an order id.
     */
    private String itineraryId,scheduledBusOrderId;
    /**
     * This time, like createTime and departureTime, is an unparsed String. No format is checked,
     * and nothing ensures departure comes before arrival.
     */
    private String arrivalTime;
    private String beginAddress;
    /**
     * Coordinates are ints, so no fractional part can be stored. Any scaling a caller uses is not
     * applied in this class, and an unset coordinate reads as 0, the same as a real 0.
     */
    private int beginAddressLatitude;
    private int beginAddressLongitude;
    private String carNumber;
    private String createTime;
    private String departureTime;
    private String driverId;
    private String driverName;
    private String endAddress;
    private int endAddressLatitude;
    private int endAddressLongitude;
    private String itineraryName;
    /**
     * Capacity is never compared with realPassengerNumber, so a setter can store a real count
     * above this maximum.
     */
    private int maxPassengerNumber;
    /**
     * The BigDecimal amounts start as null. Code that does arithmetic on mileage, oilPrice,
     * orderCost or orderOil must handle a value that was never set.
     */
    private BigDecimal mileage;
    private BigDecimal oilPrice;
    private BigDecimal orderCost;
    private BigDecimal orderOil;
    /**
     * Order state is free text; this class enforces no set of allowed values.
     */
    private String orderState;
    private String personInCharge;
    private String phone;
    private int realPassengerNumber;
    /**
     * type, isReservation and itineraryType are int codes whose meanings are not defined in this
     * class. An unset code reads as 0, which a caller cannot tell apart from an explicit 0.
     */
    private int type;
    private int isReservation;
    private int itineraryType;

    public int getIsReservation() {
        return isReservation;
    }

    public void setIsReservation(int isReservation) {
        this.isReservation = isReservation;
    }

    public String getItineraryId() {
        return itineraryId;
    }

    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public String getScheduledBusOrderId() {
        return scheduledBusOrderId;
    }

    public void setScheduledBusOrderId(String scheduledBusOrderId) {
        this.scheduledBusOrderId = scheduledBusOrderId;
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

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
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

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    public int getMaxPassengerNumber() {
        return maxPassengerNumber;
    }

    public void setMaxPassengerNumber(int maxPassengerNumber) {
        this.maxPassengerNumber = maxPassengerNumber;
    }

    public BigDecimal getMileage() {
        return mileage;
    }

    /**
     * Keeping the caller's reference does no harm, because BigDecimal is immutable.
     */
    public void setMileage(BigDecimal mileage) {
        this.mileage = mileage;
    }

    public BigDecimal getOilPrice() {
        return oilPrice;
    }

    public void setOilPrice(BigDecimal oilPrice) {
        this.oilPrice = oilPrice;
    }

    public BigDecimal getOrderCost() {
        return orderCost;
    }

    public void setOrderCost(BigDecimal orderCost) {
        this.orderCost = orderCost;
    }

    public BigDecimal getOrderOil() {
        return orderOil;
    }

    public void setOrderOil(BigDecimal orderOil) {
        this.orderOil = orderOil;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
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

    public int getRealPassengerNumber() {
        return realPassengerNumber;
    }

    public void setRealPassengerNumber(int realPassengerNumber) {
        this.realPassengerNumber = realPassengerNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItineraryType() {
        return itineraryType;
    }

    public void setItineraryType(int itineraryType) {
        this.itineraryType = itineraryType;
    }
}
