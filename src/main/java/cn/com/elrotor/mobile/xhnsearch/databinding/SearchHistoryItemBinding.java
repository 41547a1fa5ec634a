/*
 * Gives typed access to a LinearLayout root holding an ImageView field named deleteButton and a
 * VocTextView. The field name differs from its layout ID, delete_id, which is the ID bind actually
 * searches for. bind checks both views in turn and reports the first absent one by resource name.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.xhnsearch.R;

/**
 * A view binding for {@code res/layout/search_history_item.xml}
 */
public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * <p><b>Type:</b> {@link android.widget.ImageView}
   * <p><b>ID:</b> {@code @id/delete_id}
   */
  @NonNull
  public final ImageView deleteButton;

  /**
   * <p><b>Type:</b> {@link cn.com.elrotor.mobile.base.widget.VocTextView}
   * <p><b>ID:</b> {@code @id/search_history_name}
   */
  @NonNull
  public final VocTextView searchHistoryName;

  private SearchHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteButton, @NonNull VocTextView searchHistoryName) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.searchHistoryName = searchHistoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater hands back the layout root instead of the parent, and
    // addView attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses delete_id, not a deleteButton ID, so renaming the ID in the layout means
      // changing this line.
      id = R.id.delete_id;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.search_history_name;
      VocTextView searchHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryName == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; both child lookups have already succeeded when it
      // runs.
      return new SearchHistoryItemBinding((LinearLayout) rootView, deleteButton, searchHistoryName);
    }
    // id holds whichever of delete_id or search_history_name failed, giving a message that ends in
    // id/delete_id or id/search_history_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
