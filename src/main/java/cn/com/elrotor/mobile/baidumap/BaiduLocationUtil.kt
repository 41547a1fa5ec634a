/*
 * Finds the device once, shows the fix on a map and turns it into an address that the app stores.
 * startLocation starts the location client. Each fix reaches MyLocationListener, which puts it on
 * the map, centres the view and asks the geocoder for an address. The geocoder's callback,
 * onGetReverseGeoCodeResult, trims the city and province names, posts LocationSuccessEvent when a
 * city is known, saves the result to preferences and stops the client. The Lifecycle callbacks
 * pass pause, resume and destroy on to the MapView.
 */
package cn.com.elrotor.mobile.baidumap

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult

/**
 * 百度地图定位工具类
 */
class BaiduLocationUtil private constructor(private val context: Context) : LifecycleObserver,
    OnGetGeoCoderResultListener {

    // 百度定位客户端以及百度地图视图
    private var locationClient: LocationClient? = null
    /**
     * Built in initialize from the constructor context; its map receives each fix and the camera
     * moves.
     */
    private var mMapView: MapView? = null
    private lateinit var mBaiduMap: BaiduMap
    private lateinit var locData: MyLocationData
    private lateinit var mSearch: GeoCoder

    // 百度定位回调监听
    inner class MyLocationListener : BDLocationListener {

        /**
         * Runs for each fix while the client is started; a null fix is dropped without touching
         * the map or the geocoder.
         */
        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null) {
                return
            }
            // Heading is fixed at 0, so the location marker never shows a direction; accuracy uses
            // the fix's radius.
            locData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(0F)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()

            // Fix coordinates go to the map and geocoder without conversion, so they must stay in
            // the bd09ll type set in initialize.
            mBaiduMap.setMyLocationData(locData)

            //设置地图中心点以及缩放级别
            val latLng = LatLng(location.latitude, location.longitude)

            val builder = MapStatus.Builder()
            // Each fix re-centres the map on itself at zoom 18, replacing any pan or zoom made
            // since.
            builder.target(latLng).zoom(18.0f)
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))

            //反编码 经纬度-->地理信息
            mSearch.reverseGeoCode(ReverseGeoCodeOption().location(latLng))
        }
    }

    companion object {
        /**
         * A single instance is built with the context of the first caller. Later calls ignore
         * their context argument until that instance is destroyed.
         */
        private var INSTANCE: BaiduLocationUtil? = null

        /**
         * 传入上下文，获取定位工具
         */
        fun getInstance(context: Context): BaiduLocationUtil? {
            // Every call after the first returns the instance built with the first caller's
            // context, until onDestroy clears it.
            if (INSTANCE == null) {
                synchronized(BaiduLocationUtil::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = BaiduLocationUtil(context)
                    }
                }
            }
            return INSTANCE
        }
    }

    init {
        // Runs in the constructor, so the lateinit map and geocoder are set before any listener
        // can fire.
        initialize()
    }

    /**
     *  初始化数据
     */
    private fun initialize() {
        mMapView = MapView(context)
        mBaiduMap = mMapView!!.map
        // The client is given the application context, while the MapView above uses the caller's
        // context.
        locationClient = LocationClient(context.applicationContext)

        val option = LocationClientOption()
        option.apply {
            //设置使用gps
            setOpenGps(true)
            setCoorType("bd09ll")
        }
        // Options must be set on the client before start, or they do not apply to that run.
        locationClient!!.locOption = option
        //注册定位监听
        locationClient!!.registerLocationListener(MyLocationListener())

        //地理位置信息编码工具(反编码：经纬度-->地理位置信息)
        mSearch = GeoCoder.newInstance()
        // This object handles the geocoder results, so every reverseGeoCode call from the listener
        // ends in onGetReverseGeoCodeResult.
        mSearch.setOnGetGeoCodeResultListener(this)
    }

    /**
     * 停止定位
     */
    private fun stopLocation() {
        // Called after each handled geocoder result, so one startLocation call normally gives one
        // saved location.
        locationClient?.stop()
    }

    /**
     * 生命周期 OnDestroy
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Stops the client first so no new fix reaches the map while the MapView is destroyed.
        try {
            locationClient?.stop()
            mMapView?.onDestroy()
        } catch (e: Exception) {
        }
        // The destroyed map is not handed out again: the next getInstance builds a new one.
        synchronized(BaiduLocationUtil::class.java) {
            if (INSTANCE === this) INSTANCE = null
        }
    }

    /**
     * 地理编码查询结果回调函数
     */
    override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {
        // 获取地理编码结果,此处并不需要
    }

    /**
     * 反地理编码查询结果回调函数(解析出地理信息，结果比GeoCodeResult含有更丰富的地理信息)
     * @param reverseGeoCodeResult 反地理编码查询结果
     */
    override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
        // A missing or failed result is only logged; the client is stopped and nothing is stored
        // or posted.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Log.d("BaiduLocation", "定位失败")
            stopLocation()
            return
        }

        if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            val addressDetail = reverseGeoCodeResult.addressDetail
            val address = reverseGeoCodeResult.address
            val country = addressDetail.countryName
            var province = addressDetail.province
            var city = addressDetail.city
            val district = addressDetail.district
            val street = addressDetail.street
            val adcode = addressDetail.adcode
            Log.d("BaiduLocation", "address: $address")
            Log.d("BaiduLocation", "country: $country")
            Log.d("BaiduLocation", "province: $province")
            Log.d("BaiduLocation", "city: $city")
            Log.d("BaiduLocation", "district: $district")
            Log.d("BaiduLocation", "street: $street")
            Log.d("BaiduLocation", "adcode: $adcode")
            Log.d("BaiduLocation", "latitude: ${reverseGeoCodeResult.location.latitude}")
            Log.d("BaiduLocation", "longitude: ${reverseGeoCodeResult.location.longitude}")

            if (!TextUtils.isEmpty(city)) {
                // Removes the city suffix, so 长沙市 becomes 长沙; any name containing 湘西, such as
                // 湘西土家族苗族自治州, becomes just 湘西.
                city = city.replace("市", "")
                if (city.contains("湘西")) {
                    // 含“湘西”的城市名统一为“湘西”
                    city = "湘西"
                }
            }

            if (!TextUtils.isEmpty(province)) {
                // Removes the province suffix, so 湖南省 becomes 湖南.
                province = province.replace("省", "")
            }

            // The event is posted only for a non-empty city, but the location is still stored
            // below with whatever city is left.
            if (TextUtils.isEmpty(city)) {
                Log.d("BaiduLocation", "定位城市失败！")
            } else {
                Log.d("BaiduLocation", "定位城市成功，当前城市：$city")
                RxBus.getDefault().post(LocationSuccessEvent())
            }

            //存储到Sp
            SharedPreferencesTools.setLocation(
                country, reverseGeoCodeResult.location.latitude.toString(),
                reverseGeoCodeResult.location.longitude.toString(),
                province, city, city, district, address, adcode.toString()
            )

            stopLocation()
        }
    }

    /**
     * 生命周期 OnPause
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Keeps the MapView in step with the observed lifecycle; pause here and resume below are
        // forwarded unchanged.
        mMapView?.onPause()
    }

    /**
     * 生命周期 OnResume
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mMapView?.onResume()
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        // When BaseApplication.isTestLocation is set, no location is requested and nothing is
        // stored.
        if (!BaseApplication.isTestLocation) {
            // Starts only an idle client, so repeated calls while a fix is pending do not restart
            // it.
            if (!locationClient!!.isStarted) {
                locationClient?.start()
                Log.d("BaiduLocation", "start()")
            }
        }
    }
}
