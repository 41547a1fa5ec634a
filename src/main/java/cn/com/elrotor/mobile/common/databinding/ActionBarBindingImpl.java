/*
 * Builds the action bar binding from an inflated view. A static table maps the eight slot view ids
 * to array indexes 1 to 8. mapBindings fills a nine-entry array, with the root at index 0. The
 * private constructor passes those entries to the parent in its parameter order, then tags the
 * root and requests a first rebind. Because the layout has no variables, binding only sets and
 * clears a dirty flag.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * Concrete binding for action_bar. The layout declares no variables, so this class only resolves
 * views by id.
 */
public class ActionBarBindingImpl extends ActionBarBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Index 0 is left out of this table because mapBindings puts the root view there.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_container1, 1);
    sViewsWithIds.put(R.id.left_container2, 2);
    sViewsWithIds.put(R.id.left_container3, 3);
    sViewsWithIds.put(R.id.center_container, 4);
    sViewsWithIds.put(R.id.search_layout_container, 5);
    sViewsWithIds.put(R.id.right_container1, 6);
    sViewsWithIds.put(R.id.right_container2, 7);
    sViewsWithIds.put(R.id.right_container3, 8);
  }

  public ActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's order differs from the table's, so center is bindings[4], search is bindings[5]
    // and right1 to 3 are bindings[6] to 8; changing either side needs the other changed too.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[5]
        );
    // Clearing the root's tag keeps the layout's own tag string from staying on the view once the
    // binding is set.
    this.actionBarContainer.setTag(null);
    setRootTag(root);
    // Replaces the all-ones field initial value with just bit 0, then asks for a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which executeBindings clears under the same monitor.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or invalidateAll until executeBindings has run.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no variables to push into views, running the bindings only clears the flag, so
    // hasPendingBindings turns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
