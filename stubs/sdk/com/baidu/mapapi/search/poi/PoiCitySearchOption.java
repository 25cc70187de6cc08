/*
 * Stand-in for com.baidu.mapapi.search.poi.PoiCitySearchOption of the Baidu search SDK (plain
 * stand-in, not the SDK): the city and keyword of a place search.
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
