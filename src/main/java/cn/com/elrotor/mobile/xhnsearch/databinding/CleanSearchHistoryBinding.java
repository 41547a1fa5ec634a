/*
 * Holds typed references to the clean_search_history layout: a root LinearLayout, a clean-history
 * ImageView and a title RelativeLayout. inflate inflates the layout and passes the root to bind,
 * which looks up both children by id and throws if either is missing. A returned binding therefore
 * always has non-null fields.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.xhnsearch.R;

public final class CleanSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cleanHistoryBtn;

  @NonNull
  public final RelativeLayout searchTitleViewId;

  private CleanSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cleanHistoryBtn, @NonNull RelativeLayout searchTitleViewId) {
    this.rootView = rootView;
    this.cleanHistoryBtn = cleanHistoryBtn;
    this.searchTitleViewId = searchTitleViewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's own root, not the parent, is returned and
    // passed to bind. Attaching happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.clean_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanSearchHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both children are missing the exception names clean_history_btn.
      id = R.id.clean_history_btn;
      ImageView cleanHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanHistoryBtn == null) {
        break missingId;
      }

      id = R.id.search_title_view_id;
      RelativeLayout searchTitleViewId = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleViewId == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once both children have been found.
      return new CleanSearchHistoryBinding((LinearLayout) rootView, cleanHistoryBtn,
          searchTitleViewId);
    }
    // The message carries the resource name of the first missing id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
