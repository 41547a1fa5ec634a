/*
 * The web view is created anew in each onCreateView, so a recreated view loads the page again.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import androidx.fragment.app.Fragment

/**
 * A media tab page showing the web page of its "url" argument.
 */
class MediaWebPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = X5WebView(inflater.context)
        webView.webViewClient = X5WebView.MyWebViewClient(webView)
        // With no arguments or no "url", the view stays blank.
        arguments?.getString("url")?.let { webView.loadUrl(it) }
        return webView
    }
}
