/*
 * Gives typed access to a FrameLayout root holding an ImageView and a VocTextView. Both inflate
 * methods go through bind, which finds the two child views by ID in a fixed order. It stops at the
 * first one that is absent and reports its resource name in a NullPointerException.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.xhnsearch.R;

/**
 * A view binding for {@code res/layout/item_search_date_pop_layout.xml}
 */
public final class ItemSearchDatePopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * <p><b>Type:</b> {@link android.widget.ImageView}
   * <p><b>ID:</b> {@code @id/ivPosition}
   */
  @NonNull
  public final ImageView ivPosition;

  /**
   * <p><b>Type:</b> {@link cn.com.elrotor.mobile.base.widget.VocTextView}
   * <p><b>ID:</b> {@code @id/tvTitle}
   */
  @NonNull
  public final VocTextView tvTitle;

  private ItemSearchDatePopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPosition, @NonNull VocTextView tvTitle) {
    this.rootView = rootView;
    this.ivPosition = ivPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDatePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDatePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the returned view is the layout root; the parent is used only for
    // layout parameters, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.item_search_date_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDatePopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly the view that
    // failed.
    missingId: {
      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      // ivPosition is checked first, so if both views are missing the message names ivPosition.
      id = R.id.tvTitle;
      VocTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchDatePopLayoutBinding((FrameLayout) rootView, ivPosition, tvTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
