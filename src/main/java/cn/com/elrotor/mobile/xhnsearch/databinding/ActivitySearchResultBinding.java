/*
 * Holds typed references to the views of the activity_search_result layout so callers can reach
 * them without repeated id lookups. A caller gets an instance either from inflate, which inflates
 * the layout and passes its root to bind, or from bind on a view that is already inflated. bind
 * looks up each required child by id in a fixed order and throws on the first one it cannot find,
 * so a returned binding never has a null field. The root must be a LinearLayout, and searchContent
 * is that same root object.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.xhnsearch.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ScrollDisabledRecyclerView channelRecyclerView;

  @NonNull
  public final VocTextView mBrowseAllTextView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final VocTextView resultType;

  @NonNull
  public final LinearLayout searchChannelLayout;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout searchContent;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ScrollDisabledRecyclerView channelRecyclerView,
      @NonNull VocTextView mBrowseAllTextView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull VocTextView resultType, @NonNull LinearLayout searchChannelLayout,
      @NonNull LinearLayout searchContent, @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.channelRecyclerView = channelRecyclerView;
    this.mBrowseAllTextView = mBrowseAllTextView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.resultType = resultType;
    this.searchChannelLayout = searchChannelLayout;
    this.searchContent = searchContent;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given, so the parent only
    // supplies layout params. With true, LayoutInflater would return the parent instead of the
    // layout's own root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that failed and the error message can name it.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.channelRecyclerView;
      ScrollDisabledRecyclerView channelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelRecyclerView == null) {
        break missingId;
      }

      id = R.id.mBrowseAllTextView;
      VocTextView mBrowseAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (mBrowseAllTextView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.result_type;
      VocTextView resultType = ViewBindings.findChildViewById(rootView, id);
      if (resultType == null) {
        break missingId;
      }

      id = R.id.search_channel_layout_id;
      LinearLayout searchChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchChannelLayout == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root itself is
      // taken by a cast. A root that is not a LinearLayout throws ClassCastException, but only
      // once all six earlier lookups have succeeded.
      LinearLayout searchContent = (LinearLayout) rootView;

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((LinearLayout) rootView, btnBack,
          channelRecyclerView, mBrowseAllTextView, mSmartRefreshLayout, resultType,
          searchChannelLayout, searchContent, searchRecyclerView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message reads, for example, "Missing required view with ID: ...:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
