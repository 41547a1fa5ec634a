/*
 * Concrete binding of news_list_fragment_webview. Using the id table below, mapBindings fills
 * three slots: the root FrameLayout in slot 0, the refresh layout in slot 1 and the web view in
 * slot 2. The layout has no variables, so the dirty flag only records that a rebind was requested,
 * and executeBindings clears it without touching a view.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnedor.wxhn.newslist.R;

/**
 * Binds {@code news_list_fragment_webview}; the layout has no variables, so nothing is ever
 * rebound.
 */
public class NewsListFragmentWebviewBindingImpl extends NewsListFragmentWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        // Slot 2 follows slot 1 to match the casts in the constructor; mapBindings is asked for 3
        // slots to cover both views and the root.
        sViewsWithIds.put(R.id.webview_fragment, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NewsListFragmentWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsListFragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (cn.com.elrotor.mobile.common.x5webview.X5WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag has served mapBindings and is cleared; setRootTag then ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty until the first executeBindings, so hasPendingBindings starts
        // out true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
