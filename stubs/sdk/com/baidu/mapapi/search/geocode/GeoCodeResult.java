/*
 * Stand-in for com.baidu.mapapi.search.geocode.GeoCodeResult of the Baidu search SDK (plain
 * stand-in, not the SDK): the answer of a forward geocode, which the stand-in GeoCoder does not
 * offer; it is here because OnGetGeoCoderResultListener names it.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
