/*
 * Checks when the push device token reaches the push server and what the app records about it.
 * After agreeing, the stored token must appear under the server's "pushDevices" object with the
 * app id and "android" as os, and the "device_token_submit_success" flag must be set. Later
 * uploads are triggered by a login event, a return to the foreground and a connectivity broadcast;
 * each sends the uid then stored in the USERINFO preferences. A second test checks that an
 * emulator fingerprint sends nothing, and that a refused upload leaves the flag unset and is
 * reported to "apiErrors".
 */
package cn.com.elrotor.mobile.wxhn.push

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.TestServer
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.waitUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class PushDeviceTokenUtilTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    private val devices get() = TestServer.server.data.getAsJsonObject("pushDevices")
    /**
     * Reads under the server's lock because the server writes the same JSON tree while handling
     * requests; the result is null until a device with that token is stored.
     */
    private fun device(token: String): JsonObject? = synchronized(TestServer.server) { devices.getAsJsonObject(token) }
    private fun submitted() = SharedPreferencesTools.getCommonDataBoolean("device_token_submit_success", false)

    /**
     * commit writes synchronously, so the next upload already reads the new uid.
     */
    private fun logIn(uid: String) = BaseApplication.INSTANCE.getSharedPreferences("USERINFO", Context.MODE_PRIVATE)
        .edit().putString("uid", uid).commit()

    /**
     * Each step uses a new uid so the wait can tell this upload apart from earlier ones, which
     * left the same token with a different uid.
     */
    private fun uidSent(token: String, uid: String) = waitUntil("an upload with uid $uid") { device(token)?.get("uid")?.asString == uid }

    @Test
    fun theTokenIsUploadedOnStartLoginForegroundAndNetworkReturn() {
        compose.onNodeWithText("同意").performClick()
        val token = SharedPreferencesTools.getPushDeviceToken()
        waitUntil("the token on the push server") { device(token) != null && submitted() }
        assertEquals(BaseApplication.sAppId, device(token)!!.get("appId").asString)
        assertEquals("android", device(token)!!.get("os").asString)

        logIn("u-login")
        RxBus.getDefault().post(LoginEvent(true))
        uidSent(token, "u-login")

        logIn("u-foreground")
        // Moving to CREATED and back to RESUMED sends the app to the background and brings it
        // back, which triggers the foreground upload.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        uidSent(token, "u-foreground")

        logIn("u-network")
        // Calls the receiver directly with the connectivity action instead of sending a system
        // broadcast.
        PushDeviceTokenUtil.NetworkReceiver().onReceive(BaseApplication.INSTANCE, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        uidSent(token, "u-network")
    }

    @Test
    fun nothingIsSentFromAnEmulatorAndARefusedUploadIsNotMarkedDone() {
        compose.onNodeWithText("同意").performClick()
        waitUntil("the start's upload") { submitted() }
        // The start may upload twice (on the push state, and on coming to the foreground once an
        // earlier test has made the uploader listen): let the second finish too.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        // The fingerprint is changed only around this one upload and set back to "robolectric"
        // before the next, so later uploads run as on a device.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:userdebug/dev-keys")
        SharedPreferencesTools.setPushDeviceToken("token-from-an-emulator")
        PushDeviceTokenUtil.uploadToken()
        ShadowBuild.setFingerprint("robolectric")

        // A device without a token: the server refuses it, the flag stays unset and the failed
        // call is reported.
        SharedPreferencesTools.setCommonDataBoolean("device_token_submit_success", false)
        // An empty token with a fresh uid: the server's refusal is found in the reports by that
        // uid and the feedback/add URL.
        SharedPreferencesTools.setPushDeviceToken("")
        logIn("u-refused")
        PushDeviceTokenUtil.uploadToken()
        val errors = TestServer.server.data.getAsJsonArray("apiErrors")
        waitUntil("the report of the refused upload") {
            synchronized(TestServer.server) {
                errors.map { it.asJsonObject }.any {
                    it.get("uid").asString == "u-refused" && it.getAsJsonObject("errorBody").get("url").asString.endsWith("feedback/add")
                }
            }
        }
        // Checked after the report has arrived, so the refused call has finished without setting
        // the flag.
        assertFalse(submitted())
        // The upload made under the emulator fingerprint never reached the server.
        assertNull(device("token-from-an-emulator"))
    }
}
