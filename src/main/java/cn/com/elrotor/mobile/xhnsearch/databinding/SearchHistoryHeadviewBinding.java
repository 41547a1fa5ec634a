/*
 * Gives typed access to a LinearLayout root and two VocTextViews inside it. It also exposes the
 * root as a public container field, so the same object is reachable through both container and
 * getRoot. bind looks up the two text views in order and throws on the first one not found.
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
 * A view binding for {@code res/layout/search_history_headview.xml}
 */
public final class SearchHistoryHeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Root view.
   * <p><b>Type:</b> {@link android.widget.LinearLayout}
   */
  @NonNull
  public final LinearLayout container;

  /**
   * <p><b>Type:</b> {@link cn.com.elrotor.mobile.base.widget.VocTextView}
   * <p><b>ID:</b> {@code @id/search_channels_tv}
   */
  @NonNull
  public final VocTextView searchChannelsTv;

  /**
   * <p><b>Type:</b> {@link cn.com.elrotor.mobile.base.widget.VocTextView}
   * <p><b>ID:</b> {@code @id/search_news_tv}
   */
  @NonNull
  public final VocTextView searchNewsTv;

  private SearchHistoryHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull VocTextView searchChannelsTv, @NonNull LinearLayout container,
      @NonNull VocTextView searchNewsTv) {
    this.rootView = rootView;
    this.searchChannelsTv = searchChannelsTv;
    // container receives the same reference as rootView, since bind passes the root for both
    // parameters.
    this.container = container;
    this.searchNewsTv = searchNewsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view this layout's root, which bind then uses
    // as both the root and container.
    View root = inflater.inflate(R.layout.search_history_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryHeadviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // search_channels_tv is checked before search_news_tv, so when both are missing the message
      // names search_channels_tv.
      id = R.id.search_channels_tv;
      VocTextView searchChannelsTv = ViewBindings.findChildViewById(rootView, id);
      if (searchChannelsTv == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after search_channels_tv has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.search_news_tv;
      VocTextView searchNewsTv = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsTv == null) {
        break missingId;
      }

      return new SearchHistoryHeadviewBinding(container, searchChannelsTv, container,
          searchNewsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
