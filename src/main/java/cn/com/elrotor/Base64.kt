package cn.com.elrotor

/**
 * Standard Base64 (RFC 4648, padded, on one line) for the bodies sent to the push server.
 */
object Base64 {
    fun encode(data: ByteArray): String = android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP)
}
