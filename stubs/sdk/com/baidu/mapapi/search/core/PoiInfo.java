/*
 * Stand-in for com.baidu.mapapi.search.core.PoiInfo of the Baidu search SDK (plain stand-in, not
 * the SDK): a named place as a search answers it.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
