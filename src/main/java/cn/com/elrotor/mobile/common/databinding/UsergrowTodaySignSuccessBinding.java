/*
 * Declares the binding type of the sign-in success dialog layout, holding its three TextViews as
 * final public fields. The static inflate methods inflate R.layout.usergrow_today_sign_success and
 * return the binding. The static bind methods attach a binding to a view already inflated from
 * that layout. Overloads without a component argument forward DataBindingUtil's default component
 * to the one that has it.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * Binding for the layout R.layout.usergrow_today_sign_success, the login reward dialog.
 */
public abstract class UsergrowTodaySignSuccessBinding extends ViewDataBinding {
  /**
   * The layout's root is not exposed here; only these three text views are.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView todaySignText;

  /**
   * Stores the views exactly as the subclass passes them, after ViewDataBinding has taken the root
   * and field count.
   */
  protected UsergrowTodaySignSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, TextView loginButton, TextView todaySignText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.loginButton = loginButton;
    this.todaySignText = todaySignText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static UsergrowTodaySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the explicit component goes straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static UsergrowTodaySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UsergrowTodaySignSuccessBinding>inflateInternal(inflater, R.layout.usergrow_today_sign_success, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, through the component overload.
   */
  @NonNull
  public static UsergrowTodaySignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false attachToRoot.
   */
  @NonNull
  @Deprecated
  public static UsergrowTodaySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UsergrowTodaySignSuccessBinding>inflateInternal(inflater, R.layout.usergrow_today_sign_success, null, false, component);
  }

  /**
   * The view must come from usergrow_today_sign_success for the cast in the overload below to
   * hold.
   */
  public static UsergrowTodaySignSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id.
   */
  @Deprecated
  public static UsergrowTodaySignSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (UsergrowTodaySignSuccessBinding)bind(component, view, R.layout.usergrow_today_sign_success);
  }
}
