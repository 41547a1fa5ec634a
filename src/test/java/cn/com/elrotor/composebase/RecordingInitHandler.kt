package cn.com.elrotor.composebase

import cn.com.elrotor.TestServer

/**
 * Records the start hooks it is given, from the first hook of the latest start on; makes sure the
 * server stand-in runs before anything of the app is started.
 */
class RecordingInitHandler : IApplicationInitHandler {
    override fun onApplicationInitWhetherPrivacyAgreedOrNot(application: ComposeBaseApplication) {
        TestServer.server
        calls.clear()
        calls += "whether"
    }

    override fun onApplicationInitWithPrivacyAgreed(application: ComposeBaseApplication, isMainThread: Boolean) {
        calls += "agreed:$isMainThread"
    }

    override fun onApplicationInitWithPrivacyDenied(application: ComposeBaseApplication) {
        calls += "denied"
    }

    companion object {
        val calls = mutableListOf<String>()
    }
}
