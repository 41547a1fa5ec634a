// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): no drawing; it keeps the
// location mark and the status it is given.
package com.baidu.mapapi.map;

public class BaiduMap {
    MyLocationData myLocationData;
    MapStatus mapStatus;

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }
}
