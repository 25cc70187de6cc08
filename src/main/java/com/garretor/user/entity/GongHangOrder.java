/*
 * A booking order, one field per reply key; state and type are int codes and the dates stay
 * strings.
 */
package com.garretor.user.entity;

/**
 * A car booking order as its detail request returns it. The JSON keys are in snake case, except
 * carAmountMessage.
 */
public class GongHangOrder {
    /**
     * Any value other than 1 means a company booking, so 0 and unknown codes are treated alike.
     */
    private int order_type; //1 个人用车,其他为单位用车

    /**
     * Meaningful for company bookings; a personal order may leave it null.
     */
    private String company_name; //单位名称

    /**
     * Kept as unparsed text; the format is whatever the server sends, so compare or parse with
     * care.
     */
    private String begin_date; //开始时间

    private String end_date; //结束时间

    private String unit; //用车人

    private String customer_phone; //联系电话

    /**
     * A primitive int, so a reply without this key leaves 0, which reads as the under-review
     * state.
     */
    private int state; //0 审核中

    private String starting; //出发地

    private String destination; //目的地

    private String car_type; //车型

    private String car_brand; //品牌

    private String remark; //备注

    /**
     * Named in camel case unlike the other fields, so its JSON key differs in style; a missing key
     * gives 0.
     */
    private int carAmountMessage; //用车数量

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStarting() {
        return starting;
    }

    public void setStarting(String starting) {
        this.starting = starting;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCarAmountMessage() {
        return carAmountMessage;
    }

    public void setCarAmountMessage(int carAmountMessage) {
        this.carAmountMessage = carAmountMessage;
    }

    @Override
    public String toString() {
        // Lists every field, including the customer phone, so anything that logs it logs the phone
        // as well.
        return "GongHangOrder{" +
                "order_type=" + order_type +
                ", company_name='" + company_name + '\'' +
                ", begin_date='" + begin_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", unit='" + unit + '\'' +
                ", customer_phone='" + customer_phone + '\'' +
                ", state=" + state +
                ", starting='" + starting + '\'' +
                ", destination='" + destination + '\'' +
                ", car_type='" + car_type + '\'' +
                ", car_brand='" + car_brand + '\'' +
                ", remark='" + remark + '\'' +
                ", carAmountMessage=" + carAmountMessage +
                '}';
    }
}
