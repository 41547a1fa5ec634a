/*
 * Sends a PushDataBean to the feedback/add endpoint. The bean is serialized to JSON, passed
 * through NativeUtils.rsaEncryptionPublic and Base64-encoded before sending. An upload starts when
 * the app comes to the foreground, when a login or push-state event arrives on RxBus, or when
 * connectivity returns. On first access, the object's init block registers it as a foreground
 * listener and an RxBus subscriber. It adds a connectivity receiver only while the
 * shared-preferences success flag is unset. A Success response sets that flag, so later process
 * starts skip the receiver but still upload on the other triggers.
 */
package cn.com.elrotor.mobile.wxhn.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log

import cn.com.elrotor.Base64
import cn.com.elrotor.NativeUtils
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.RootUtil
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.rxbusevent.UPushStateEvent
import cn.com.elrotor.mobile.network.xhn.PushCoroutineApi
import cn.com.elrotor.mobile.wxhn.push.api.PushApiInterface
import cn.com.elrotor.mobile.wxhn.push.api.PushDataBean

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object PushDeviceTokenUtil: ForegroundManager.Listener {
    const val TAG = "PushDeviceTokenUtil"
    /**
     * Shared-preferences key of the success flag; it is read only in init, and this object only
     * ever sets it to true.
     */
    private const val TOKEN_SUBMIT_SUCCESS_KEY = "device_token_submit_success"

    init {
        ForegroundManager.getInstance().addListener(this)
        RxBus.getDefault().register(this)
        // The flag is checked once per process, so setting it later does not remove a receiver
        // that is already registered; that receiver keeps triggering uploads until the process
        // ends.
        if (!SharedPreferencesTools.getCommonDataBoolean(TOKEN_SUBMIT_SUCCESS_KEY, false)) {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            BaseApplication.INSTANCE!!.registerReceiver(NetworkReceiver(), filter)
        }
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent?) {
        if (event != null) {
            Log.i(TAG, if (event.isLogin) "User login event" else "User logout event")
        }
        // Uploads on both login and logout, and also when the event is null.
        uploadToken()
    }

    @Subscribe
    fun onUPushStateEvent(event: UPushStateEvent?) {
        if (event != null) {
            Log.i(TAG, "UMeng push state event")
        }
        uploadToken()
    }

    fun uploadToken() {
        // Emulators are skipped entirely: nothing is sent and the success flag stays unset.
        if (!RootUtil.isEmulator()) {
            val bean = PushDataBean()
            val originJson = GsonUtils.toJson(bean)
            // Serialization and encryption run on the caller's thread before the coroutine starts;
            // only the network request runs inside it.
            val encryptJson =
                Base64.encode(NativeUtils.rsaEncryptionPublic(originJson.toByteArray(), BaseApplication.INSTANCE))
            Log.i(TAG, "Update token to PUSH server. isDeviceRooted:" + RootUtil.isDeviceRooted())
            // The coroutine's outcome is logged and not returned, so callers of uploadToken cannot
            // wait for or observe the result.
            GlobalScope.launch {
                val requestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), encryptJson)
                val response = PushCoroutineApi.createService(PushApiInterface::class.java)
                    .addFeedback("v3", requestBody)
                // Only Success sets the flag; API, network and unknown errors just log, leaving a
                // retry to the next trigger.
                when (response) {
                    is NetworkResponse.ApiError -> Log.e(TAG, "Response:${GsonUtils.toJson(response.body)}")
                    is NetworkResponse.NetworkError -> Log.e(TAG, "Response:${GsonUtils.toJson(response.error)}")
                    is NetworkResponse.Success -> {
                        Log.i(TAG, "Response:${GsonUtils.toJson(response.body)}")
                        SharedPreferencesTools.setCommonDataBoolean(TOKEN_SUBMIT_SUCCESS_KEY, true)
                    }
                    is NetworkResponse.UnknownError -> Log.e(TAG, "Response:${GsonUtils.toJson(response.error)}")
                }
        }
        }
    }

    override fun onBecameForeground() {
        uploadToken()
    }

    override fun onBecameBackground() {

    }

    /**
     * Restart token uploading when network is available.
     */
    class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Uploads only when an active network exists and reports itself available; a broadcast
            // for lost connectivity yields null or unavailable info and is ignored.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                val manager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = manager.activeNetworkInfo
                if (info != null && info.isAvailable) {
                    Log.d(TAG, "Network resumed.")
                    uploadToken()
                }
            }
        }
    }
}
