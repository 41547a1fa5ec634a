// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode): a point's address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * AddressComponent keeps only these six fields, while the SDK's has more, such as the street
 * number.
 */
public class ReverseGeoCodeResult extends SearchResult {
    LatLng location;
    String address;
    AddressComponent addressDetail;

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String countryName;
        public String province;
        public String city;
        public String district;
        public String street;
        public int adcode;
    }
}
