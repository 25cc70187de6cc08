/*
 * Stand-in for com.baidu.mapapi.search.poi.PoiSearch of the Baidu search SDK (plain stand-in, not
 * the SDK): a search in a city answers on the main looper with the places of standin.baidu.Places
 * whose name or address holds the keyword (and whose city is the one asked, when one is asked).
 * Nothing goes to a network.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import standin.baidu.Places;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * @return false, with no answer to come, when there is no keyword or the search is destroyed
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || TextUtils.isEmpty(option.keyword)) {
            return false;
        }
        List<PoiInfo> poiList = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            if (!TextUtils.isEmpty(option.city) && !place.city.startsWith(option.city)
                    && !option.city.startsWith(place.city)) {
                continue;
            }
            if (place.name.contains(option.keyword) || place.address.contains(option.keyword)) {
                PoiInfo info = new PoiInfo();
                info.name = place.name;
                info.address = place.address;
                info.city = place.city;
                info.location = place.location;
                poiList.add(info);
            }
        }
        final PoiResult result = new PoiResult(poiList);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
