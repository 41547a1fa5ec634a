package cn.com.elrotor.mobile.wxhn.pushapi

/**
 * A failed API call as reported to the push server.
 */
class PostErrorBody {
    var url: String? = null
    var response: Any? = null
    var headers: HashMap<String, String>? = null
    var requestParams: Any? = null
}
