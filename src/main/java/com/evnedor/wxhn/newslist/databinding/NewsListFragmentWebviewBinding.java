/*
 * Abstract data binding of the web channel layout, exposing the SmartRefreshLayout and the
 * X5WebView inside it. NewsListFragmentWebviewBindingImpl is the class the data binding library
 * builds for it through inflate or bind.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.evnedor.wxhn.newslist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The binding of {@code res/layout/news_list_fragment_webview.xml}: a web channel's page in its
 * pull-to-reload layout.
 */
public abstract class NewsListFragmentWebviewBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final X5WebView webviewFragment;

    protected NewsListFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout, X5WebView webviewFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.webviewFragment = webviewFragment;
    }

    @NonNull
    public static NewsListFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No binding component is passed, so the library uses its default and returns the binding
        // for news_list_fragment_webview.
        return ViewDataBinding.<NewsListFragmentWebviewBinding>inflateInternal(inflater, R.layout.news_list_fragment_webview, root, attachToRoot, null);
    }

    @NonNull
    public static NewsListFragmentWebviewBinding bind(@NonNull View view) {
        // The layout id tells the library which binding to build; the cast holds only for a view
        // inflated from this layout.
        return (NewsListFragmentWebviewBinding) ViewDataBinding.bind(null, view, R.layout.news_list_fragment_webview);
    }
}
