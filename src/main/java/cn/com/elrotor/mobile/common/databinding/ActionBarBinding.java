/*
 * Declares the binding type of the action bar layout: it holds the root LinearLayout and eight
 * FrameLayout slots as final public fields. The static inflate methods inflate the layout and
 * return its binding. The static bind methods attach a binding to a view already inflated from the
 * same layout. Every overload without a component argument passes DataBindingUtil's default
 * component to the one that has it. The slot fields are set once by the protected constructor,
 * which a concrete subclass calls with views it has looked up.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * Binding for the layout R.layout.action_bar, the slots of the top action bar.
 */
public abstract class ActionBarBinding extends ViewDataBinding {
  /**
   * The layout's root, where the slots below are laid out.
   */
  @NonNull
  public final LinearLayout actionBarContainer;

  @NonNull
  public final FrameLayout centerContainer;

  /**
   * The left slots are numbered 1 to 3; rightContainer1 to 3 follow the same numbering on the
   * right.
   */
  @NonNull
  public final FrameLayout leftContainer1;

  @NonNull
  public final FrameLayout leftContainer2;

  @NonNull
  public final FrameLayout leftContainer3;

  @NonNull
  public final FrameLayout rightContainer1;

  @NonNull
  public final FrameLayout rightContainer2;

  @NonNull
  public final FrameLayout rightContainer3;

  /**
   * A separate slot for a search layout, alongside the center slot.
   */
  @NonNull
  public final FrameLayout searchLayoutContainer;

  /**
   * The local field count goes to ViewDataBinding; the views are stored as given and are not
   * checked here.
   */
  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionBarContainer, FrameLayout centerContainer, FrameLayout leftContainer1,
      FrameLayout leftContainer2, FrameLayout leftContainer3, FrameLayout rightContainer1,
      FrameLayout rightContainer2, FrameLayout rightContainer3, FrameLayout searchLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarContainer = actionBarContainer;
    this.centerContainer = centerContainer;
    this.leftContainer1 = leftContainer1;
    this.leftContainer2 = leftContainer2;
    this.leftContainer3 = leftContainer3;
    this.rightContainer1 = rightContainer1;
    this.rightContainer2 = rightContainer2;
    this.rightContainer3 = rightContainer3;
    this.searchLayoutContainer = searchLayoutContainer;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it passes an explicit component straight to inflateInternal with
   * R.layout.action_bar.
   */
  @NonNull
  @Deprecated
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionBarBinding>inflateInternal(inflater, R.layout.action_bar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false attachToRoot, matching the parentless overload above.
   */
  @NonNull
  @Deprecated
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionBarBinding>inflateInternal(inflater, R.layout.action_bar, null, false, component);
  }

  /**
   * Expects a view inflated from action_bar; it goes through the component overload like the
   * inflate methods.
   */
  public static ActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view came from R.layout.action_bar, the layout id passed to bind.
   */
  @Deprecated
  public static ActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionBarBinding)bind(component, view, R.layout.action_bar);
  }
}
