package cn.com.elrotor.composebase.network.environment

/**
 * The one setting for where the app's back-end is: a system property, so that a test can start the
 * server stand-in on a free port and point every API at it before the first API is used.
 */
const val SERVER_URL_PROPERTY = "wxhn.server.url"

private const val DEFAULT_SERVER_URL = "http://127.0.0.1:8700/"

/**
 * The server's base url, always ending with "/" as Retrofit requires.
 */
internal fun serverBaseUrl(): String {
    val url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL)!!
    return if (url.endsWith("/")) url else "$url/"
}
