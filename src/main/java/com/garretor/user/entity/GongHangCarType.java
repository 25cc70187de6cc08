package com.garretor.user.entity;

/**
 * One entry of the car type or car brand list of the booking form. Both lists use this class.
 */
public class GongHangCarType {
    private String entry_id; //类型或品牌标识

    public String getEntry_id() {
        return entry_id;
    }

    public void setEntry_id(String entry_id) {
        this.entry_id = entry_id;
    }

    @Override
    public String toString() {
        return "GongHangCarType{" +
                "entry_id='" + entry_id + '\'' +
                '}';
    }
}
