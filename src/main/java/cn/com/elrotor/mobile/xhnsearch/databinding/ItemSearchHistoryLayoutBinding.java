/*
 * Gives typed access to a LinearLayout root and its single VocTextView. The inflate overloads
 * delegate to bind, which looks the text view up by ID and throws a NullPointerException carrying
 * the resource name if it is not found.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.xhnsearch.R;

/**
 * A view binding for {@code res/layout/item_search_history_layout.xml}
 */
public final class ItemSearchHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * <p><b>Type:</b> {@link cn.com.elrotor.mobile.base.widget.VocTextView}
   * <p><b>ID:</b> {@code @id/tvTitle}
   */
  @NonNull
  public final VocTextView tvTitle;

  private ItemSearchHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VocTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is this layout's root. When attaching
    // is requested it is done with addView, so bind receives the same view either way.
    View root = inflater.inflate(R.layout.item_search_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      VocTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException instead of NullPointerException.
      return new ItemSearchHistoryLayoutBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
