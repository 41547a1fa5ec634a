/*
 * Holds direct references to the views of the activity_search layout, so callers avoid repeated
 * lookups. Either inflate method inflates that layout and hands the root to bind. bind finds each
 * required child by ID, stops at the first one missing and throws with its resource name, and
 * otherwise builds the binding through the private constructor. The root LinearLayout is exposed
 * by getRoot and also stored as searchContainer, so both name the same view.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.xhnsearch.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same LinearLayout in searchContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollDisabledRecyclerView channelResultsRecyclerview;

  @NonNull
  public final ImageView dateArrow;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final VocTextView listAllId;

  @NonNull
  public final VocTextView resultType;

  @NonNull
  public final ImageButton searchBack;

  @NonNull
  public final LinearLayout searchChannelLayoutId;

  @NonNull
  public final ImageView searchDel;

  @NonNull
  public final ListView searchHistoryList;

  /**
   * Not looked up by ID: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final VocTextView searchOk;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final SmartRefreshLayout searchSmartLayout;

  @NonNull
  public final AutoCompleteTextView searchText;

  @NonNull
  public final LinearLayout searchTopBar;

  @NonNull
  public final ViewFlipper searchVf;

  @NonNull
  public final VocTextView tvDateTitle;

  /**
   * Parameters follow the field order except searchRecyclerview, which comes last. bind passes
   * arguments by position, and several share a type (VocTextView, LinearLayout), so a reordering
   * among those would still compile while wiring views to the wrong fields.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollDisabledRecyclerView channelResultsRecyclerview,
      @NonNull ImageView dateArrow, @NonNull LinearLayout dateLl, @NonNull VocTextView listAllId,
      @NonNull VocTextView resultType, @NonNull ImageButton searchBack,
      @NonNull LinearLayout searchChannelLayoutId, @NonNull ImageView searchDel,
      @NonNull ListView searchHistoryList, @NonNull LinearLayout searchContainer,
      @NonNull VocTextView searchOk,
      @NonNull SmartRefreshLayout searchSmartLayout, @NonNull AutoCompleteTextView searchText,
      @NonNull LinearLayout searchTopBar, @NonNull ViewFlipper searchVf,
      @NonNull VocTextView tvDateTitle, @NonNull RecyclerView searchRecyclerview) {
    this.rootView = rootView;
    this.channelResultsRecyclerview = channelResultsRecyclerview;
    this.dateArrow = dateArrow;
    this.dateLl = dateLl;
    this.listAllId = listAllId;
    this.resultType = resultType;
    this.searchBack = searchBack;
    this.searchChannelLayoutId = searchChannelLayoutId;
    this.searchDel = searchDel;
    this.searchHistoryList = searchHistoryList;
    this.searchContainer = searchContainer;
    this.searchOk = searchOk;
    this.searchSmartLayout = searchSmartLayout;
    this.searchText = searchText;
    this.searchTopBar = searchTopBar;
    this.searchVf = searchVf;
    this.tvDateTitle = tvDateTitle;
    this.searchRecyclerview = searchRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only so the root's layout params come from it,
    // then adds the view by hand; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so a break out of this block leaves id naming the
    // view that was missing, which the code after the block reports. Lookups run in order, so only
    // the first missing view is named.
    missingId: {
      id = R.id.channel_results_recyclerview;
      // The generic lookup casts to the declared type at this assignment, so a view with this ID
      // of another type throws ClassCastException rather than giving null.
      ScrollDisabledRecyclerView channelResultsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (channelResultsRecyclerview == null) {
        break missingId;
      }

      id = R.id.dateArrow;
      ImageView dateArrow = ViewBindings.findChildViewById(rootView, id);
      if (dateArrow == null) {
        break missingId;
      }

      id = R.id.date_ll;
      LinearLayout dateLl = ViewBindings.findChildViewById(rootView, id);
      if (dateLl == null) {
        break missingId;
      }

      id = R.id.list_all_id;
      VocTextView listAllId = ViewBindings.findChildViewById(rootView, id);
      if (listAllId == null) {
        break missingId;
      }

      id = R.id.result_type;
      VocTextView resultType = ViewBindings.findChildViewById(rootView, id);
      if (resultType == null) {
        break missingId;
      }

      id = R.id.search_back;
      ImageButton searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_channel_layout_id;
      LinearLayout searchChannelLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (searchChannelLayoutId == null) {
        break missingId;
      }

      id = R.id.search_del;
      ImageView searchDel = ViewBindings.findChildViewById(rootView, id);
      if (searchDel == null) {
        break missingId;
      }

      id = R.id.search_history_list;
      ListView searchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryList == null) {
        break missingId;
      }

      // The root is cast, not searched for, and id is left unchanged; a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout searchContainer = (LinearLayout) rootView;

      id = R.id.search_ok;
      VocTextView searchOk = ViewBindings.findChildViewById(rootView, id);
      if (searchOk == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_smartLayout;
      SmartRefreshLayout searchSmartLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSmartLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      AutoCompleteTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      LinearLayout searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.search_vf;
      ViewFlipper searchVf = ViewBindings.findChildViewById(rootView, id);
      if (searchVf == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      VocTextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      // searchContainer fills both the root argument and the searchContainer argument, and
      // searchRecyclerview goes last to match the constructor's parameter order.
      return new ActivitySearchBinding(searchContainer, channelResultsRecyclerview,
          dateArrow, dateLl, listAllId, resultType, searchBack, searchChannelLayoutId, searchDel,
          searchHistoryList, searchContainer, searchOk, searchSmartLayout, searchText, searchTopBar,
          searchVf, tvDateTitle, searchRecyclerview);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
