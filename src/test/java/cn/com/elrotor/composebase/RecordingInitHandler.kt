package cn.com.elrotor.composebase

/**
 * Records the start hooks it is given, from the first hook of the latest start on.
 */
class RecordingInitHandler : IApplicationInitHandler {
    override fun onApplicationInitWhetherPrivacyAgreedOrNot(application: ComposeBaseApplication) {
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
