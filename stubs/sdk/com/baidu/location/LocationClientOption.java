/*
 * Stand-in for com.baidu.location.LocationClientOption of the Baidu location SDK (plain stand-in,
 * not the SDK): the options a LocationClient is given. Only the scan span changes what the
 * stand-in client does; the other options are kept as set.
 */
package com.baidu.location;

/**
 * Only scanSpan is read here; the SDK also acts on the GPS, address, POI and coordinate options.
 */
public class LocationClientOption {
    int scanSpan;
    boolean isNeedAddress;
    boolean isNeedLocationPoiList;
    boolean openGps;
    String coorType;
    String prodName;

    /**
     * @param scanSpan the interval between fixes in ms; under 1000 means a single fix
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        this.isNeedLocationPoiList = isNeedLocationPoiList;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }
}
