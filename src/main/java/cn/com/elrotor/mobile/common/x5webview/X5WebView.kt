package cn.com.elrotor.mobile.common.x5webview

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The app's web view on Tencent's X5 (the system web view where X5's core is absent): scripts and
 * storage on, pages opened inside it.
 */
class X5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        setWebViewClient(MyWebViewClient(this))
    }

    /**
     * Keeps the links of a page in this web view.
     */
    open class MyWebViewClient(private val webView: X5WebView) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }
    }
}
