/*
 * One id-and-name pair used for both the car type list and the car brand list of the booking form.
 */
package com.garretor.user.entity;

/**
 * One entry of the car type or car brand list of the booking form. Both lists use this class.
 */
public class GongHangCarType {
    /**
     * Neither field is checked, so a missing key leaves null.
     */
    private String entry_id; //类型或品牌标识
    private String entry_name; //类型或品牌名称, shown by CarTypeAdapter

    public String getEntry_id() {
        return entry_id;
    }

    public void setEntry_id(String entry_id) {
        this.entry_id = entry_id;
    }

    public String getEntry_name() {
        return entry_name;
    }

    public void setEntry_name(String entry_name) {
        this.entry_name = entry_name;
    }

    @Override
    public String toString() {
        return "GongHangCarType{" +
                "entry_id='" + entry_id + '\'' +
                ", entry_name='" + entry_name + '\'' +
                '}';
    }
}
