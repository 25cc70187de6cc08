/*
 * Plain holder for a service-area radius, an order count and a standard rent amount, filled
 * through setters or the radius constructor. Unlike the Parcelable entities, it cannot be put in a
 * Parcel directly.
 */
package com.garretor.user.entity;

public class OtherInfo {
    private float serviceAreaRadius; //服务区域半径

    private int orderNumber; //订单个数

    private int rentMoney; //租金(标准租金)

    public OtherInfo(){
    }

    /**
     * The int argument widens into the float field, so a fractional radius can only be set through
     * setServiceAreaRadius. orderNumber and rentMoney stay 0.
     */
    public OtherInfo(int serviceAreaRadius){
        this.serviceAreaRadius = serviceAreaRadius;
    }

    public float getServiceAreaRadius() {
        return serviceAreaRadius;
    }

    public void setServiceAreaRadius(float serviceAreaRadius) {
        this.serviceAreaRadius = serviceAreaRadius;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getRentMoney() {
        return rentMoney;
    }

    public void setRentMoney(int rentMoney) {
        this.rentMoney = rentMoney;
    }

    @Override
    public String toString() {
        return "OtherInfo{" +
                "serviceAreaRadius=" + serviceAreaRadius +
                ", orderNumber=" + orderNumber +
                ", rentMoney=" + rentMoney +
                '}';
    }
}
