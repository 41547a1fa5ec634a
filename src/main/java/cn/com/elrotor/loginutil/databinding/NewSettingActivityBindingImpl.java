/*
 * Fills the abstract binding by walking the inflated view tree once. A static table maps each view
 * id in the layout to a slot index, and mapBindings fills a 45-slot array from that table. The
 * constructor casts each slot to the type the superclass expects and passes it on. This binding
 * has no variables or observed fields, so its rebinding cycle only sets and clears a dirty flag.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package cn.com.elrotor.loginutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;

public class NewSettingActivityBindingImpl extends NewSettingActivityBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slot indexes into the array that mapBindings returns.
    // Indexes run from 1 to 44; slot 0 is taken by the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_vf, 1);
    sViewsWithIds.put(R.id.clear_cache_content_layout, 2);
    sViewsWithIds.put(R.id.clear_cache_item_title, 3);
    sViewsWithIds.put(R.id.setting_item_cache, 4);
    sViewsWithIds.put(R.id.under_view, 5);
    sViewsWithIds.put(R.id.announcer_content_layout, 6);
    sViewsWithIds.put(R.id.announcer_item_title, 7);
    sViewsWithIds.put(R.id.im_announcer_right_arrow, 8);
    sViewsWithIds.put(R.id.video_setting_layout, 9);
    sViewsWithIds.put(R.id.video_setting_item_title, 10);
    sViewsWithIds.put(R.id.privacy_layout, 11);
    sViewsWithIds.put(R.id.privacy_item_title, 12);
    sViewsWithIds.put(R.id.agreement_layout, 13);
    sViewsWithIds.put(R.id.agreement_item_title, 14);
    sViewsWithIds.put(R.id.copyright_layout, 15);
    sViewsWithIds.put(R.id.copyright_item_title, 16);
    sViewsWithIds.put(R.id.push_layout, 17);
    sViewsWithIds.put(R.id.push_item_title, 18);
    sViewsWithIds.put(R.id.push_switch_btn, 19);
    sViewsWithIds.put(R.id.about_us_layout, 20);
    sViewsWithIds.put(R.id.about_us_item_title, 21);
    sViewsWithIds.put(R.id.version_layout, 22);
    sViewsWithIds.put(R.id.version_item_title, 23);
    sViewsWithIds.put(R.id.auto_update_layout, 24);
    sViewsWithIds.put(R.id.auto_update_item_title, 25);
    sViewsWithIds.put(R.id.auto_update_switch_btn, 26);
    sViewsWithIds.put(R.id.loginout_layout, 27);
    sViewsWithIds.put(R.id.loginout_title, 28);
    sViewsWithIds.put(R.id.cloud_clear_cache_content_layout, 29);
    sViewsWithIds.put(R.id.cloud_clear_cache_item_title, 30);
    sViewsWithIds.put(R.id.cloud_setting_item_cache, 31);
    sViewsWithIds.put(R.id.cloud_version_layout, 32);
    sViewsWithIds.put(R.id.cloud_version_item_title, 33);
    sViewsWithIds.put(R.id.cloud_font_size_layout, 34);
    sViewsWithIds.put(R.id.cloud_font_size_item_title, 35);
    sViewsWithIds.put(R.id.cloud_font_size_item_content, 36);
    sViewsWithIds.put(R.id.cloud_auto_update_layout, 37);
    sViewsWithIds.put(R.id.cloud_auto_update_item_title, 38);
    sViewsWithIds.put(R.id.cloud_auto_update_switch_btn, 39);
    sViewsWithIds.put(R.id.cloud_push_layout, 40);
    sViewsWithIds.put(R.id.cloud_push_item_title, 41);
    sViewsWithIds.put(R.id.cloud_push_switch_btn, 42);
    sViewsWithIds.put(R.id.cloud_video_setting_layout, 43);
    sViewsWithIds.put(R.id.cloud_video_setting_item_title, 44);
  }

  public NewSettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 45 is the root plus the 44 ids in the table. A view id added to the layout needs a new table
    // entry, a larger count and a new constructor argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
  }
  private NewSettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the observable field count. Each cast reads the slot the table gave that id. For
    // example, the first argument, aboutUsItemTitle, reads bindings[21] because
    // about_us_item_title was put at 21.
    super(bindingComponent, root, 0
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[21]
        , (android.widget.LinearLayout) bindings[20]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[6]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[7]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[25]
        , (android.widget.LinearLayout) bindings[24]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[26]
        , (android.widget.LinearLayout) bindings[2]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[3]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[38]
        , (android.widget.LinearLayout) bindings[37]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[39]
        , (android.widget.LinearLayout) bindings[29]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[30]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[36]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[35]
        , (android.widget.LinearLayout) bindings[34]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[41]
        , (android.widget.LinearLayout) bindings[40]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[42]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[31]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[33]
        , (android.widget.LinearLayout) bindings[32]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[44]
        , (android.widget.LinearLayout) bindings[43]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[27]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[28]
        , (android.widget.ViewFlipper) bindings[1]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[18]
        , (android.widget.LinearLayout) bindings[17]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[19]
        , (android.widget.LinearLayout) bindings[0]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[4]
        , (android.view.View) bindings[5]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[23]
        , (android.widget.LinearLayout) bindings[22]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        );
    // Clears the tag that the root view carried for mapBindings, once it has been read.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so that bind can later return it for the same view.
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit stands for everything, since there are no variables that need separate bits.
        mDirtyFlags = 0x1L;
    }
    // Schedules executePendingBindings, which runs executeBindings and clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that executeBindings and invalidateAll use, so this never sees
        // a half-made update of the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are handled here: the value is not stored, and true is returned whatever the
    // id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, since the local field count passed up is 0, so no change ever asks for
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No binding expressions to evaluate; clearing the flags is the whole bind, and after it
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
