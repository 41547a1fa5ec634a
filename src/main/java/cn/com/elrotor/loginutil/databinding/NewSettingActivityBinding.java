/*
 * Exposes the views of the new_setting_activity layout as public final fields, so callers reach
 * each view without lookups by id. A subclass fills every field once, through the protected
 * constructor. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the overload that takes one. The fields come as a plain group and a group prefixed cloud; in
 * both, rows are LinearLayouts holding VocTextView titles, and some rows also hold a SwitchButton.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Abstract, so callers only get an instance from inflate or bind, which return the generated
 * subclass for this layout.
 */
public abstract class NewSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final VocTextView aboutUsItemTitle;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final VocTextView agreementItemTitle;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final LinearLayout announcerContentLayout;

  @NonNull
  public final VocTextView announcerItemTitle;

  @NonNull
  public final VocTextView autoUpdateItemTitle;

  @NonNull
  public final LinearLayout autoUpdateLayout;

  @NonNull
  public final SwitchButton autoUpdateSwitchBtn;

  @NonNull
  public final LinearLayout clearCacheContentLayout;

  @NonNull
  public final VocTextView clearCacheItemTitle;

  @NonNull
  public final VocTextView cloudAutoUpdateItemTitle;

  @NonNull
  public final LinearLayout cloudAutoUpdateLayout;

  @NonNull
  public final SwitchButton cloudAutoUpdateSwitchBtn;

  @NonNull
  public final LinearLayout cloudClearCacheContentLayout;

  @NonNull
  public final VocTextView cloudClearCacheItemTitle;

  @NonNull
  public final VocTextView cloudFontSizeItemContent;

  @NonNull
  public final VocTextView cloudFontSizeItemTitle;

  @NonNull
  public final LinearLayout cloudFontSizeLayout;

  @NonNull
  public final VocTextView cloudPushItemTitle;

  @NonNull
  public final LinearLayout cloudPushLayout;

  @NonNull
  public final SwitchButton cloudPushSwitchBtn;

  @NonNull
  public final VocTextView cloudSettingItemCache;

  @NonNull
  public final VocTextView cloudVersionItemTitle;

  @NonNull
  public final LinearLayout cloudVersionLayout;

  @NonNull
  public final VocTextView cloudVideoSettingItemTitle;

  @NonNull
  public final LinearLayout cloudVideoSettingLayout;

  @NonNull
  public final VocTextView copyrightItemTitle;

  @NonNull
  public final LinearLayout copyrightLayout;

  @NonNull
  public final ImageView imAnnouncerRightArrow;

  @NonNull
  public final LinearLayout loginoutLayout;

  @NonNull
  public final VocTextView loginoutTitle;

  /**
   * ViewFlipper for the screen; given the fields, it likely switches between the plain and the
   * cloud groups, but only the layout decides what it holds.
   */
  @NonNull
  public final ViewFlipper mainVf;

  @NonNull
  public final VocTextView privacyItemTitle;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final VocTextView pushItemTitle;

  @NonNull
  public final LinearLayout pushLayout;

  @NonNull
  public final SwitchButton pushSwitchBtn;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its bindings array, not from the
   * id table.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final VocTextView settingItemCache;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View underView;

  @NonNull
  public final VocTextView versionItemTitle;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final VocTextView videoSettingItemTitle;

  @NonNull
  public final LinearLayout videoSettingLayout;

  /**
   * Parameters must stay in the same order as the subclass's constructor arguments, because that
   * subclass passes cast array slots purely by position. Swapping two parameters of the same type
   * would compile but wire the wrong views.
   */
  protected NewSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VocTextView aboutUsItemTitle, LinearLayout aboutUsLayout, VocTextView agreementItemTitle,
      LinearLayout agreementLayout, LinearLayout announcerContentLayout,
      VocTextView announcerItemTitle, VocTextView autoUpdateItemTitle,
      LinearLayout autoUpdateLayout, SwitchButton autoUpdateSwitchBtn,
      LinearLayout clearCacheContentLayout, VocTextView clearCacheItemTitle,
      VocTextView cloudAutoUpdateItemTitle, LinearLayout cloudAutoUpdateLayout,
      SwitchButton cloudAutoUpdateSwitchBtn, LinearLayout cloudClearCacheContentLayout,
      VocTextView cloudClearCacheItemTitle, VocTextView cloudFontSizeItemContent,
      VocTextView cloudFontSizeItemTitle, LinearLayout cloudFontSizeLayout,
      VocTextView cloudPushItemTitle, LinearLayout cloudPushLayout,
      SwitchButton cloudPushSwitchBtn, VocTextView cloudSettingItemCache,
      VocTextView cloudVersionItemTitle, LinearLayout cloudVersionLayout,
      VocTextView cloudVideoSettingItemTitle, LinearLayout cloudVideoSettingLayout,
      VocTextView copyrightItemTitle, LinearLayout copyrightLayout,
      ImageView imAnnouncerRightArrow, LinearLayout loginoutLayout, VocTextView loginoutTitle,
      ViewFlipper mainVf, VocTextView privacyItemTitle, LinearLayout privacyLayout,
      VocTextView pushItemTitle, LinearLayout pushLayout, SwitchButton pushSwitchBtn,
      LinearLayout rootLayout, VocTextView settingItemCache, View underView,
      VocTextView versionItemTitle, LinearLayout versionLayout, VocTextView videoSettingItemTitle,
      LinearLayout videoSettingLayout) {
    // _localFieldCount is the number of observable local fields the base class tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsItemTitle = aboutUsItemTitle;
    this.aboutUsLayout = aboutUsLayout;
    this.agreementItemTitle = agreementItemTitle;
    this.agreementLayout = agreementLayout;
    this.announcerContentLayout = announcerContentLayout;
    this.announcerItemTitle = announcerItemTitle;
    this.autoUpdateItemTitle = autoUpdateItemTitle;
    this.autoUpdateLayout = autoUpdateLayout;
    this.autoUpdateSwitchBtn = autoUpdateSwitchBtn;
    this.clearCacheContentLayout = clearCacheContentLayout;
    this.clearCacheItemTitle = clearCacheItemTitle;
    this.cloudAutoUpdateItemTitle = cloudAutoUpdateItemTitle;
    this.cloudAutoUpdateLayout = cloudAutoUpdateLayout;
    this.cloudAutoUpdateSwitchBtn = cloudAutoUpdateSwitchBtn;
    this.cloudClearCacheContentLayout = cloudClearCacheContentLayout;
    this.cloudClearCacheItemTitle = cloudClearCacheItemTitle;
    this.cloudFontSizeItemContent = cloudFontSizeItemContent;
    this.cloudFontSizeItemTitle = cloudFontSizeItemTitle;
    this.cloudFontSizeLayout = cloudFontSizeLayout;
    this.cloudPushItemTitle = cloudPushItemTitle;
    this.cloudPushLayout = cloudPushLayout;
    this.cloudPushSwitchBtn = cloudPushSwitchBtn;
    this.cloudSettingItemCache = cloudSettingItemCache;
    this.cloudVersionItemTitle = cloudVersionItemTitle;
    this.cloudVersionLayout = cloudVersionLayout;
    this.cloudVideoSettingItemTitle = cloudVideoSettingItemTitle;
    this.cloudVideoSettingLayout = cloudVideoSettingLayout;
    this.copyrightItemTitle = copyrightItemTitle;
    this.copyrightLayout = copyrightLayout;
    this.imAnnouncerRightArrow = imAnnouncerRightArrow;
    this.loginoutLayout = loginoutLayout;
    this.loginoutTitle = loginoutTitle;
    this.mainVf = mainVf;
    this.privacyItemTitle = privacyItemTitle;
    this.privacyLayout = privacyLayout;
    this.pushItemTitle = pushItemTitle;
    this.pushLayout = pushLayout;
    this.pushSwitchBtn = pushSwitchBtn;
    this.rootLayout = rootLayout;
    this.settingItemCache = settingItemCache;
    this.underView = underView;
    this.versionItemTitle = versionItemTitle;
    this.versionLayout = versionLayout;
    this.videoSettingItemTitle = videoSettingItemTitle;
    this.videoSettingLayout = videoSettingLayout;
  }

  /**
   * Same meaning as LayoutInflater: with attachToRoot false, root only supplies layout parameters
   * and the view is not added to it.
   */
  @NonNull
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that app-wide binding adapters, if any are set,
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding; the generic type argument lets the
    // result come back without a cast.
    return ViewDataBinding.<NewSettingActivityBinding>inflateInternal(inflater, R.layout.new_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as root and false for attachToRoot, which gives the same result as the overload
    // with no component argument.
    return ViewDataBinding.<NewSettingActivityBinding>inflateInternal(inflater, R.layout.new_setting_activity, null, false, component);
  }

  /**
   * For a view tree that was inflated elsewhere from the same layout, for example by
   * setContentView, and that still needs a binding.
   */
  public static NewSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the view by this layout id; the cast is needed
    // because that call returns the base binding type.
    return (NewSettingActivityBinding)bind(component, view, R.layout.new_setting_activity);
  }
}
