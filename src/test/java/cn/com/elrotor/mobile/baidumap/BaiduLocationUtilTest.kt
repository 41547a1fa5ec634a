/*
 * Puts a place as JSON into the system property named by DeviceLocation.PROPERTY, starts locating
 * through the BaiduLocationUtil singleton, and drains the main looper. It then checks the
 * LocationSuccessEvent posts seen on RxBus and the values stored in the "common_data" preferences.
 * The recorder is registered before each test. After each test it is unregistered, the property is
 * cleared and the test-location switch is turned off, so nothing carries over to later tests.
 */
package cn.com.elrotor.mobile.baidumap

import android.content.Context
import android.os.Looper
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent
import com.baidu.standin.DeviceLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaiduLocationUtilTest {
    private val events = mutableListOf<LocationSuccessEvent>()
    private val recorder = object {
        @Subscribe
        fun on(event: LocationSuccessEvent) {
            events += event
        }
    }
    /**
     * A getter, so each read opens the preferences afresh rather than holding one instance across
     * tests.
     */
    private val stored get() = BaseApplication.INSTANCE.getSharedPreferences("common_data", Context.MODE_PRIVATE)

    private fun locate(place: String) {
        System.setProperty(DeviceLocation.PROPERTY, place)
        BaiduLocationUtil.getInstance(BaseApplication.INSTANCE)!!.startLocation()
        // Location results reach the main thread as posted work, and idling the looper runs it
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun listen() = RxBus.getDefault().register(recorder)

    @After
    fun reset() {
        RxBus.getDefault().unregister(recorder)
        System.clearProperty(DeviceLocation.PROPERTY)
        BaseApplication.isTestLocation = false
    }

    @Test
    fun theLocatedCityAndProvinceAreCleanedAndStored() {
        locate("""{"latitude":28.3119,"longitude":109.7389,"radius":25,"country":"中国","province":"湖南省",
            "city":"湘西土家族苗族自治州","district":"吉首市","street":"人民北路","adcode":433101,
            "address":"湖南省湘西土家族苗族自治州吉首市人民北路"}""")
        // One place gives one event. The stored city and province are shortened: "湘西土家族苗族自治州"
        // becomes "湘西" and "湖南省" becomes "湖南". The district is kept whole, and adcode and latitude
        // are stored as strings.
        assertEquals(1, events.size)
        assertEquals("湘西", stored.getString("location_city", null))
        assertEquals("湘西", stored.getString("current_city", null))
        assertEquals("湖南", stored.getString("location_province", null))
        assertEquals("吉首市", stored.getString("location_district", null))
        assertEquals("433101", stored.getString("location_adcode", null))
        assertEquals("28.3119", stored.getString("location_latitude", null))

        // a destroyed util's map is not handed out again
        val destroyed = BaiduLocationUtil.getInstance(BaseApplication.INSTANCE)!!.also { it.onDestroy() }
        assertNotSame(destroyed, BaiduLocationUtil.getInstance(BaseApplication.INSTANCE))
    }

    @Test
    fun nothingIsStoredWithTheTestSwitchOnOrWhenThePlaceHasNoAddress() {
        // With the test switch on, the full place stores nothing. With it off, a place carrying
        // only coordinates also stores nothing, so no event is posted in either case.
        BaseApplication.isTestLocation = true
        locate("""{"latitude":28.19,"longitude":112.97,"country":"中国","province":"湖南省","city":"长沙市","adcode":430100}""")
        BaseApplication.isTestLocation = false
        locate("""{"latitude":28.19,"longitude":112.97}""")
        assertEquals(0, events.size)
        assertNull(stored.getString("location_city", null))
    }
}
