package cn.com.elrotor

import cn.com.elrotor.composebase.network.environment.SERVER_URL_PROPERTY
import standin.StandInServer

/**
 * The server stand-in for the tests: started once on a free port, with the app's one server
 * setting pointed at it before any API is created (the recording init handler touches it first
 * at every application start).
 */
object TestServer {
    val server: StandInServer by lazy {
        StandInServer.start(0, "stubs/server/data.json").also {
            System.setProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:${it.port()}/")
        }
    }
}
