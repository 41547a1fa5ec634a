// Stand-in for the Baidu search SDK's GeoCoder (com.baidu.mapapi.search.geocode): no network; a
// reverse lookup answers, on the main thread, with the address of com.baidu.standin.DeviceLocation
// when the point is that place's, else RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.DeviceLocation;

import org.json.JSONObject;

/**
 * Unlike the SDK's geocoder, it has no forward lookup, so onGetGeoCodeResult is never called, and
 * reverseGeoCode always returns true. A point matches the place only within 1e-6 degrees on both
 * axes.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        JSONObject place = DeviceLocation.current();
        if (place != null && place.has("city") && samePoint(place, option.location)) {
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.countryName = place.optString("country");
            detail.province = place.optString("province");
            detail.city = place.optString("city");
            detail.district = place.optString("district");
            detail.street = place.optString("street");
            detail.adcode = place.optInt("adcode");
            result.addressDetail = detail;
            result.address = place.optString("address");
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        OnGetGeoCoderResultListener current = listener;
        handler.post(() -> current.onGetReverseGeoCodeResult(result));
        return true;
    }

    private static boolean samePoint(JSONObject place, LatLng point) {
        return Math.abs(place.optDouble("latitude") - point.latitude) < 1e-6
                && Math.abs(place.optDouble("longitude") - point.longitude) < 1e-6;
    }
}
