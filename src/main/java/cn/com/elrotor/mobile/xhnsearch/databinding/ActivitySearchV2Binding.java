/*
 * Holds typed references to the views of the activity_search_v2 layout, a screen with a search
 * field, history and hot-search lists, filter options, tab layouts and view pagers. inflate
 * inflates the layout and passes its root to bind. bind finds every required child by id in a
 * fixed order and throws as soon as one is missing, so every field of a returned binding is
 * non-null. The root must be a LinearLayout and doubles as searchContent. The constructor only
 * stores its arguments, so all of the lookup work happens in bind.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.SearchNestedScrollview;

import com.angcyo.tablayout.DslTabLayout;

public final class ActivitySearchV2Binding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot(); it is the same object as searchContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VocTextView btnCancel;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnHistoryClear;

  @NonNull
  public final AutoCompleteTextView editSearch;

  @NonNull
  public final VocTextView editorId;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final LinearLayout historyFrameLayout;

  @NonNull
  public final ScrollDisabledRecyclerView historyRecyclerView;

  @NonNull
  public final LinearLayout hotSearchListLayoutId;

  @NonNull
  public final ScrollDisabledRecyclerView hotSearchRecyclerView;

  @NonNull
  public final VocTextView jingxuanId;

  @NonNull
  public final VocTextView latestFeedbackId;

  @NonNull
  public final VocTextView liveBroadcastId;

  @NonNull
  public final ViewPager mSearchResultViewPager;

  @NonNull
  public final DslTabLayout mSmartTabLayoutCloud;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Filled by casting the root rather than by a lookup, so it and getRoot() always refer to one
   * view.
   */
  @NonNull
  public final LinearLayout searchContent;

  @NonNull
  public final LinearLayout searchFilterLayoutId;

  @NonNull
  public final ImageView searchFilterOptionAllContentImageviewId;

  @NonNull
  public final LinearLayout searchFilterOptionAllContentLayoutId;

  @NonNull
  public final VocTextView searchFilterOptionAllContentTextviewId;

  @NonNull
  public final ImageView searchFilterOptionTitleImageviewId;

  @NonNull
  public final LinearLayout searchFilterOptionTitleLayoutId;

  @NonNull
  public final VocTextView searchFilterOptionTitleTextviewId;

  @NonNull
  public final SearchNestedScrollview searchNestedScrollview;

  @NonNull
  public final LinearLayout searchOptionLayoutId;

  @NonNull
  public final DslTabLayout searchResultTablayout;

  @NonNull
  public final LinearLayout searchTopBar;

  @NonNull
  public final VocTextView selectText;

  @NonNull
  public final LinearLayout tablayoutViewpager;

  @NonNull
  public final VocTextView videoId;

  @NonNull
  public final VocTextView xhnHaoId;

  @NonNull
  public final VocTextView xiangwenId;

  @NonNull
  public final VocTextView zhuantiId;

  @NonNull
  public final VocTextView zongheId;

  /**
   * Reachable only through bind. Many parameters share a type, such as the VocTextView ones, the
   * two ViewPagers and the two DslTabLayouts, so two swapped arguments here or in the call in bind
   * would still compile and would silently bind the wrong views. The parameter order must match
   * the call in bind argument for argument.
   */
  private ActivitySearchV2Binding(@NonNull LinearLayout rootView, @NonNull VocTextView btnCancel,
      @NonNull ImageView btnClear, @NonNull ImageView btnHistoryClear,
      @NonNull AutoCompleteTextView editSearch, @NonNull VocTextView editorId,
      @NonNull ViewFlipper flipper, @NonNull LinearLayout historyFrameLayout,
      @NonNull ScrollDisabledRecyclerView historyRecyclerView,
      @NonNull LinearLayout hotSearchListLayoutId,
      @NonNull ScrollDisabledRecyclerView hotSearchRecyclerView, @NonNull VocTextView jingxuanId,
      @NonNull VocTextView latestFeedbackId, @NonNull VocTextView liveBroadcastId,
      @NonNull ViewPager mSearchResultViewPager, @NonNull DslTabLayout mSmartTabLayoutCloud,
      @NonNull ViewPager mViewPager, @NonNull LinearLayout searchContent,
      @NonNull LinearLayout searchFilterLayoutId,
      @NonNull ImageView searchFilterOptionAllContentImageviewId,
      @NonNull LinearLayout searchFilterOptionAllContentLayoutId,
      @NonNull VocTextView searchFilterOptionAllContentTextviewId,
      @NonNull ImageView searchFilterOptionTitleImageviewId,
      @NonNull LinearLayout searchFilterOptionTitleLayoutId,
      @NonNull VocTextView searchFilterOptionTitleTextviewId,
      @NonNull SearchNestedScrollview searchNestedScrollview,
      @NonNull LinearLayout searchOptionLayoutId, @NonNull DslTabLayout searchResultTablayout,
      @NonNull LinearLayout searchTopBar, @NonNull VocTextView selectText,
      @NonNull LinearLayout tablayoutViewpager, @NonNull VocTextView videoId,
      @NonNull VocTextView xhnHaoId, @NonNull VocTextView xiangwenId,
      @NonNull VocTextView zhuantiId, @NonNull VocTextView zongheId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnHistoryClear = btnHistoryClear;
    this.editSearch = editSearch;
    this.editorId = editorId;
    this.flipper = flipper;
    this.historyFrameLayout = historyFrameLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.hotSearchListLayoutId = hotSearchListLayoutId;
    this.hotSearchRecyclerView = hotSearchRecyclerView;
    this.jingxuanId = jingxuanId;
    this.latestFeedbackId = latestFeedbackId;
    this.liveBroadcastId = liveBroadcastId;
    this.mSearchResultViewPager = mSearchResultViewPager;
    this.mSmartTabLayoutCloud = mSmartTabLayoutCloud;
    this.mViewPager = mViewPager;
    this.searchContent = searchContent;
    this.searchFilterLayoutId = searchFilterLayoutId;
    this.searchFilterOptionAllContentImageviewId = searchFilterOptionAllContentImageviewId;
    this.searchFilterOptionAllContentLayoutId = searchFilterOptionAllContentLayoutId;
    this.searchFilterOptionAllContentTextviewId = searchFilterOptionAllContentTextviewId;
    this.searchFilterOptionTitleImageviewId = searchFilterOptionTitleImageviewId;
    this.searchFilterOptionTitleLayoutId = searchFilterOptionTitleLayoutId;
    this.searchFilterOptionTitleTextviewId = searchFilterOptionTitleTextviewId;
    this.searchNestedScrollview = searchNestedScrollview;
    this.searchOptionLayoutId = searchOptionLayoutId;
    this.searchResultTablayout = searchResultTablayout;
    this.searchTopBar = searchTopBar;
    this.selectText = selectText;
    this.tablayoutViewpager = tablayoutViewpager;
    this.videoId = videoId;
    this.xhnHaoId = xhnHaoId;
    this.xiangwenId = xiangwenId;
    this.zhuantiId = zhuantiId;
    this.zongheId = zongheId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and has no container layout
    // params until the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done separately below, which keeps the inflated root, not the parent, as the view that bind
    // searches.
    View root = inflater.inflate(R.layout.activity_search_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated instance of this layout. Every public field except searchContent
   * comes from one findChildViewById call. Lookups run in the order of the statements below, and
   * the method either returns a complete binding or throws; it never returns a partial one.
   */
  @NonNull
  public static ActivitySearchV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Updating id before every lookup is what lets the code after the labelled block report
      // which view was missing. For example, if both editSearch and flipper are absent, the break
      // happens at editSearch, because it is checked first, and the message names editSearch.
      id = R.id.btnCancel;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. If
      // a view with this id exists but has another type, this line throws ClassCastException
      // instead of the missing-view NullPointerException below.
      VocTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnHistoryClear;
      ImageView btnHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryClear == null) {
        break missingId;
      }

      id = R.id.editSearch;
      AutoCompleteTextView editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.editor_id;
      VocTextView editorId = ViewBindings.findChildViewById(rootView, id);
      if (editorId == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.historyFrameLayout;
      LinearLayout historyFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyFrameLayout == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      // historyRecyclerView and hotSearchRecyclerView share a type and are told apart only by
      // their ids, so their two lookups must keep their own ids.
      ScrollDisabledRecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_search_list_layout_id;
      LinearLayout hotSearchListLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchListLayoutId == null) {
        break missingId;
      }

      id = R.id.hotSearchRecyclerView;
      ScrollDisabledRecyclerView hotSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.jingxuan_id;
      VocTextView jingxuanId = ViewBindings.findChildViewById(rootView, id);
      if (jingxuanId == null) {
        break missingId;
      }

      id = R.id.latest_feedback_id;
      VocTextView latestFeedbackId = ViewBindings.findChildViewById(rootView, id);
      if (latestFeedbackId == null) {
        break missingId;
      }

      id = R.id.live_broadcast_id;
      VocTextView liveBroadcastId = ViewBindings.findChildViewById(rootView, id);
      if (liveBroadcastId == null) {
        break missingId;
      }

      id = R.id.mSearchResultViewPager;
      // This layout has two ViewPager fields, mSearchResultViewPager and mViewPager, which are
      // told apart only by id.
      ViewPager mSearchResultViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mSearchResultViewPager == null) {
        break missingId;
      }

      id = R.id.mSmartTabLayoutCloud;
      // One of two DslTabLayout fields; the other is searchResultTablayout, looked up further down
      // by its own id.
      DslTabLayout mSmartTabLayoutCloud = ViewBindings.findChildViewById(rootView, id);
      if (mSmartTabLayoutCloud == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root itself is reached by this
      // cast. It throws ClassCastException for a root that is not a LinearLayout, but only when
      // every lookup above has succeeded; an earlier missing view ends bind first with the
      // NullPointerException below.
      LinearLayout searchContent = (LinearLayout) rootView;

      id = R.id.search_filter_layout_id;
      LinearLayout searchFilterLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterLayoutId == null) {
        break missingId;
      }

      id = R.id.search_filter_option_all_content_imageview_id;
      ImageView searchFilterOptionAllContentImageviewId = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterOptionAllContentImageviewId == null) {
        break missingId;
      }

      id = R.id.search_filter_option_all_content_layout_id;
      LinearLayout searchFilterOptionAllContentLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterOptionAllContentLayoutId == null) {
        break missingId;
      }

      id = R.id.search_filter_option_all_content_textview_id;
      VocTextView searchFilterOptionAllContentTextviewId = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterOptionAllContentTextviewId == null) {
        break missingId;
      }

      id = R.id.search_filter_option_title_imageview_id;
      ImageView searchFilterOptionTitleImageviewId = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterOptionTitleImageviewId == null) {
        break missingId;
      }

      id = R.id.search_filter_option_title_layout_id;
      LinearLayout searchFilterOptionTitleLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterOptionTitleLayoutId == null) {
        break missingId;
      }

      id = R.id.search_filter_option_title_textview_id;
      VocTextView searchFilterOptionTitleTextviewId = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterOptionTitleTextviewId == null) {
        break missingId;
      }

      id = R.id.search_nested_scrollview;
      SearchNestedScrollview searchNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (searchNestedScrollview == null) {
        break missingId;
      }

      id = R.id.search_option_layout_id;
      LinearLayout searchOptionLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (searchOptionLayoutId == null) {
        break missingId;
      }

      id = R.id.search_result_tablayout;
      DslTabLayout searchResultTablayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTablayout == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      LinearLayout searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.select_text;
      VocTextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.tablayout_viewpager;
      LinearLayout tablayoutViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutViewpager == null) {
        break missingId;
      }

      id = R.id.video_id;
      VocTextView videoId = ViewBindings.findChildViewById(rootView, id);
      if (videoId == null) {
        break missingId;
      }

      id = R.id.xhn_hao_id;
      VocTextView xhnHaoId = ViewBindings.findChildViewById(rootView, id);
      if (xhnHaoId == null) {
        break missingId;
      }

      id = R.id.xiangwen_id;
      VocTextView xiangwenId = ViewBindings.findChildViewById(rootView, id);
      if (xiangwenId == null) {
        break missingId;
      }

      id = R.id.zhuanti_id;
      VocTextView zhuantiId = ViewBindings.findChildViewById(rootView, id);
      if (zhuantiId == null) {
        break missingId;
      }

      id = R.id.zonghe_id;
      VocTextView zongheId = ViewBindings.findChildViewById(rootView, id);
      if (zongheId == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and searchContent are one
      // object. The argument order mirrors the constructor's parameter list exactly.
      return new ActivitySearchV2Binding((LinearLayout) rootView, btnCancel, btnClear,
          btnHistoryClear, editSearch, editorId, flipper, historyFrameLayout, historyRecyclerView,
          hotSearchListLayoutId, hotSearchRecyclerView, jingxuanId, latestFeedbackId,
          liveBroadcastId, mSearchResultViewPager, mSmartTabLayoutCloud, mViewPager, searchContent,
          searchFilterLayoutId, searchFilterOptionAllContentImageviewId,
          searchFilterOptionAllContentLayoutId, searchFilterOptionAllContentTextviewId,
          searchFilterOptionTitleImageviewId, searchFilterOptionTitleLayoutId,
          searchFilterOptionTitleTextviewId, searchNestedScrollview, searchOptionLayoutId,
          searchResultTablayout, searchTopBar, selectText, tablayoutViewpager, videoId, xhnHaoId,
          xiangwenId, zhuantiId, zongheId);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing flipper, for
    // example, yields "Missing required view with ID: ...:id/flipper". An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
