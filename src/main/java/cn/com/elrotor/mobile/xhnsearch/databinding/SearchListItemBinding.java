/*
 * Gives typed access to a LinearLayout root holding three VocTextViews. Both inflate methods go
 * through bind, which resolves the three views by ID in a fixed order. It throws a
 * NullPointerException naming the first one it cannot find, and it builds the binding only when
 * all three are found.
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
 * A view binding for {@code res/layout/search_list_item.xml}
 */
public final class SearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * <p><b>Type:</b> {@link cn.com.elrotor.mobile.base.widget.VocTextView}
   * <p><b>ID:</b> {@code @id/search_list_class_cn}
   */
  @NonNull
  public final VocTextView searchListClassCn;

  /**
   * <p><b>Type:</b> {@link cn.com.elrotor.mobile.base.widget.VocTextView}
   * <p><b>ID:</b> {@code @id/search_list_date}
   */
  @NonNull
  public final VocTextView searchListDate;

  /**
   * <p><b>Type:</b> {@link cn.com.elrotor.mobile.base.widget.VocTextView}
   * <p><b>ID:</b> {@code @id/search_list_title}
   */
  @NonNull
  public final VocTextView searchListTitle;

  private SearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull VocTextView searchListClassCn, @NonNull VocTextView searchListDate,
      @NonNull VocTextView searchListTitle) {
    this.rootView = rootView;
    this.searchListClassCn = searchListClassCn;
    this.searchListDate = searchListDate;
    this.searchListTitle = searchListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root rather than the parent. The parent still shapes the
    // layout parameters, and addView attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id holds the failing view's ID;
    // for example, if only search_list_date is absent, the first lookup succeeds and the message
    // ends with id/search_list_date.
    missingId: {
      id = R.id.search_list_class_cn;
      VocTextView searchListClassCn = ViewBindings.findChildViewById(rootView, id);
      if (searchListClassCn == null) {
        break missingId;
      }

      id = R.id.search_list_date;
      VocTextView searchListDate = ViewBindings.findChildViewById(rootView, id);
      if (searchListDate == null) {
        break missingId;
      }

      id = R.id.search_list_title;
      VocTextView searchListTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchListTitle == null) {
        break missingId;
      }

      // Constructor arguments follow the order class, date, title, matching the field order;
      // swapping two would still compile because all three share one type.
      return new SearchListItemBinding((LinearLayout) rootView, searchListClassCn, searchListDate,
          searchListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
