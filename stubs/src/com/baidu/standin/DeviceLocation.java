// Part of the Baidu LBS stand-in (location and geocoder, com.baidu.*): the place the device is at,
// set by the system property "baidu.location" (a setting or a test) as JSON: "latitude",
// "longitude", "radius" for the location client, and "country", "province", "city", "district",
// "street", "adcode", "address" for the geocoder. Unset: the device finds no location.
package com.baidu.standin;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceLocation {
    public static final String PROPERTY = "baidu.location";

    private DeviceLocation() {
    }

    /** The place set now, or null. */
    public static JSONObject current() {
        String json = System.getProperty(PROPERTY);
        if (json == null || json.isEmpty()) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(PROPERTY + " is not JSON: " + json, e);
        }
    }
}
