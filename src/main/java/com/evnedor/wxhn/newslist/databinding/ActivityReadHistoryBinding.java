/*
 * Abstract data binding of the read-history layout, exposing its one Compose host, newsList.
 * ActivityReadHistoryBindingImpl is the concrete class that the data binding library builds when
 * inflate or bind is called.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

/**
 * The binding of {@code res/layout/activity_read_history.xml}: the title bar over a news list
 * chosen by its type (the read history, the user's favourites).
 */
public abstract class ActivityReadHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView newsList;

    protected ActivityReadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView newsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsList = newsList;
    }

    @NonNull
    public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the data binding library with no binding component, so the result is
        // the binding built for activity_read_history.
        return ViewDataBinding.<ActivityReadHistoryBinding>inflateInternal(inflater, R.layout.activity_read_history, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityReadHistoryBinding bind(@NonNull View view) {
        // The layout id tells the library which binding to build for the view; the cast holds only
        // for a view inflated from this layout.
        return (ActivityReadHistoryBinding) ViewDataBinding.bind(null, view, R.layout.activity_read_history);
    }
}
