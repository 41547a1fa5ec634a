package cn.com.elrotor

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Waits for work on background threads (network calls): idles the main looper and checks the
 * condition every 20 ms, failing after the deadline.
 */
fun waitUntil(what: String, seconds: Int = 30, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}
