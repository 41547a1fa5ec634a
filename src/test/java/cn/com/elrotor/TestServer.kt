package cn.com.elrotor

import cn.com.elrotor.composebase.network.environment.SERVER_URL_PROPERTY
import standin.StandInServer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * The server stand-in for the tests: started once on a free port, with the app's one server
 * setting pointed at it before any API is created (the recording init handler touches it first
 * at every application start). Connections to any other host than this machine are sent to a
 * closed local port, so that SDKs which would fetch something from outside (the X5 web core) fail
 * at once.
 */
object TestServer {
    val server: StandInServer by lazy {
        ProxySelector.setDefault(LocalOnly)
        StandInServer.start(0, "stubs/server/data.json").also {
            System.setProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:${it.port()}/")
        }
    }

    private object LocalOnly : ProxySelector() {
        private val closedPort = listOf(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", 9)))

        override fun select(uri: URI): List<Proxy> {
            val host = uri.host ?: return closedPort
            if (host == "localhost" || host.startsWith("127.") || host == "[::1]") return listOf(Proxy.NO_PROXY)
            System.err.println("TestServer: refused a connection to $uri")
            return closedPort
        }

        override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}
    }
}
