/*
 * Two independent checks with no cached result: isEmulator matches Build strings against emulator
 * patterns, and isDeviceRooted checks the build tags and then probes fixed su paths.
 */
package cn.com.elrotor.mobile.base.util

import android.os.Build

import java.io.File

/**
 * Tells from the build properties whether the app runs in an emulator or on a rooted device.
 */
object RootUtil {
    private val SU_PATHS = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/app/Superuser.apk"
    )

    fun isEmulator(): Boolean {
        // A null Build field becomes "", so its tests just fail and cannot throw.
        val fingerprint = Build.FINGERPRINT ?: ""
        val model = Build.MODEL ?: ""
        val product = Build.PRODUCT ?: ""
        val hardware = Build.HARDWARE ?: ""
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || (Build.MANUFACTURER ?: "").contains("Genymotion")
                || ((Build.BRAND ?: "").startsWith("generic") && (Build.DEVICE ?: "").startsWith("generic"))
                || product == "google_sdk" || product.startsWith("sdk") || product.contains("emulator")
                || hardware == "goldfish" || hardware == "ranchu"
    }

    fun isDeviceRooted(): Boolean {
        // A test-keys build returns true before any file is probed.
        if (Build.TAGS?.contains("test-keys") == true) return true
        // any stops at the first path that exists; files are only checked for existence, never
        // run.
        return SU_PATHS.any { File(it).exists() }
    }
}
