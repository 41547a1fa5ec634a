/*
 * Declares the data-binding type for the bsp_hot_search_view layout and exposes its root
 * LinearLayout as rootLayout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and a binding
 * component. The overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * library chooses the concrete subclass instance it returns.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.R;

public abstract class BspHotSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; rootLayout is the layout's root view.
   */
  protected BspHotSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BspHotSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BspHotSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BspHotSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight through, so with true the
    // view is attached to root during inflation.
    return ViewDataBinding.<BspHotSearchViewBinding>inflateInternal(inflater, R.layout.bsp_hot_search_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BspHotSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BspHotSearchViewBinding>inflateInternal(inflater, R.layout.bsp_hot_search_view, null, false, component);
  }

  public static BspHotSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BspHotSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the result is
    // then cast to this type.
    return (BspHotSearchViewBinding)bind(component, view, R.layout.bsp_hot_search_view);
  }
}
