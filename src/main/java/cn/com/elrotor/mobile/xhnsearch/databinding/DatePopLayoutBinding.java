/*
 * Gives typed access to a LinearLayout root and the one RecyclerView inside it. Both inflate
 * methods end in bind, which can also be called on an already inflated view. bind looks the
 * RecyclerView up by ID and throws when it is absent.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.xhnsearch.R;

/**
 * A view binding for {@code res/layout/date_pop_layout.xml}
 */
public final class DatePopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * <p><b>Type:</b> {@link androidx.recyclerview.widget.RecyclerView}
   * <p><b>ID:</b> {@code @id/mRecyclerView}
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DatePopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root, not the parent, which is the
    // view bind needs; the parent only supplies layout parameters, and attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.date_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path, where id still holds the ID of
    // the view that was missing.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DatePopLayoutBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
