/*
 * Local history row stored with OrmLite: the annotations map each field to a column of the
 * historyPositionInfo table, and the id is generated on insert.
 */
package com.garretor.user.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A position the user has chosen before, kept in the local history table. Rows are looked up by
 * position and listed newest first by insertTime.
 */
@DatabaseTable(tableName = "historyPositionInfo")
public class HistoryPositionInfo {
    /**
     * Stays 0 until OrmLite inserts the row; after a create call it holds the database-assigned
     * key.
     */
    @DatabaseField(generatedId = true)
    private int id; //自增主键

    /**
     * Column names repeat the field names, so renaming a field needs the columnName kept, or old
     * rows stop mapping.
     */
    @DatabaseField(columnName = "position")
    private String position; //位置名称

    @DatabaseField(columnName = "positionDetail")
    private String positionDetail; //详细地址

    @DatabaseField(columnName = "latitude")
    private double latitude; //纬度

    @DatabaseField(columnName = "longitude")
    private double longitude; //经度

    /**
     * Epoch milliseconds; newest-first ordering sorts on this value, so a row saved again should
     * get a fresh time to move to the top.
     */
    @DatabaseField(columnName = "insertTime")
    private long insertTime; //插入时间(毫秒)

    /**
     * OrmLite builds rows through this constructor.
     */
    public HistoryPositionInfo() {
    }

    /**
     * Leaves id at 0 so that creating the row lets the database assign it; pass something like
     * System.currentTimeMillis() as insertTime.
     */
    public HistoryPositionInfo(String position, String positionDetail, double latitude, double longitude, long insertTime) {
        this.position = position;
        this.positionDetail = positionDetail;
        this.latitude = latitude;
        this.longitude = longitude;
        this.insertTime = insertTime;
    }

    public int getId() {
        return id;
    }

    /**
     * Changing the id of a stored row makes later updates address a different row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionDetail() {
        return positionDetail;
    }

    public void setPositionDetail(String positionDetail) {
        this.positionDetail = positionDetail;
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

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    @Override
    public String toString() {
        return "HistoryPositionInfo{" +
                "id=" + id +
                ", position='" + position + '\'' +
                ", positionDetail='" + positionDetail + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", insertTime=" + insertTime +
                '}';
    }
}
