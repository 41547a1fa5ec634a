/*
 * Holds direct references to the views of the activity_search_bsp layout. Either inflate method
 * inflates that layout and passes the root to bind, which resolves each required child by ID in a
 * fixed sequence. The first absent child aborts with a NullPointerException naming its resource;
 * otherwise the private constructor stores all references. The root LinearLayout is returned by
 * getRoot and also kept as searchContainer, so both fields point to one view. References are final
 * and set once, so the binding keeps those views reachable for as long as it is held.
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

public final class ActivitySearchBspBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as searchContainer, because bind casts rootView once for
   * the container and again for this argument.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each VocTextView field requires that class in the layout; a plain TextView under the same ID
   * fails the lookup's cast.
   */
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

  /**
   * Declared as ScrollDisabledRecyclerView, so the view under this ID must be that class or a
   * subclass, or bind fails with a cast error rather than the missing-view error.
   */
  @NonNull
  public final ScrollDisabledRecyclerView historyRecyclerView;

  @NonNull
  public final LinearLayout hotSearchListLayoutId;

  /**
   * Carries the same ScrollDisabledRecyclerView type constraint as historyRecyclerView.
   */
  @NonNull
  public final ScrollDisabledRecyclerView hotSearchRecyclerView;

  @NonNull
  public final VocTextView jingxuanId;

  @NonNull
  public final VocTextView latestFeedbackId;

  @NonNull
  public final VocTextView liveBroadcastId;

  /**
   * One of two ViewPager fields; bind resolves them from separate IDs, so they always refer to
   * different views.
   */
  @NonNull
  public final ViewPager mSearchResultViewPager;

  /**
   * One of two DslTabLayout fields, found by a different ID from searchResultTablayout, so the two
   * never refer to the same view.
   */
  @NonNull
  public final DslTabLayout mSmartTabLayoutCloud;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Not looked up by ID: bind casts the root into this field, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout searchContainer;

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
  public final VocTextView xiangwenId;

  @NonNull
  public final VocTextView zhuantiId;

  @NonNull
  public final VocTextView zongheId;

  /**
   * Private, so instances come only from bind, which calls it after every lookup succeeded.
   * Parameter order matches the field order. bind passes by position and many arguments share a
   * type (VocTextView, LinearLayout, ImageView), so swapping two of them would compile yet put
   * views in the wrong fields.
   */
  private ActivitySearchBspBinding(@NonNull LinearLayout rootView, @NonNull VocTextView btnCancel,
      @NonNull ImageView btnClear, @NonNull ImageView btnHistoryClear,
      @NonNull AutoCompleteTextView editSearch, @NonNull VocTextView editorId,
      @NonNull ViewFlipper flipper, @NonNull LinearLayout historyFrameLayout,
      @NonNull ScrollDisabledRecyclerView historyRecyclerView,
      @NonNull LinearLayout hotSearchListLayoutId,
      @NonNull ScrollDisabledRecyclerView hotSearchRecyclerView, @NonNull VocTextView jingxuanId,
      @NonNull VocTextView latestFeedbackId, @NonNull VocTextView liveBroadcastId,
      @NonNull ViewPager mSearchResultViewPager, @NonNull DslTabLayout mSmartTabLayoutCloud,
      @NonNull ViewPager mViewPager, @NonNull LinearLayout searchContainer,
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
      @NonNull VocTextView xiangwenId, @NonNull VocTextView zhuantiId,
      @NonNull VocTextView zongheId) {
    // Plain assignments with no checks: the non-null guarantee comes from bind, not from here.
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
    this.searchContainer = searchContainer;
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
  public static ActivitySearchBspBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, using parent only to generate the root's layout params,
    // and attaches by hand afterwards; attachToParent true with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_search_bsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBspBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: every step records its ID before looking up, so any break leaves id set to
    // the absent view's ID for the error after the block. Checks run in this order and stop at the
    // first gap, so a layout missing several views reports only the earliest.
    missingId: {
      id = R.id.btnCancel;
      // The generic lookup casts to the declared type here, so a view under this ID of the wrong
      // class throws ClassCastException instead of breaking out.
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
      ViewPager mSearchResultViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mSearchResultViewPager == null) {
        break missingId;
      }

      id = R.id.mSmartTabLayoutCloud;
      DslTabLayout mSmartTabLayoutCloud = ViewBindings.findChildViewById(rootView, id);
      if (mSmartTabLayoutCloud == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The root is taken by cast, with no lookup and no change to id; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout searchContainer = (LinearLayout) rootView;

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

      // Requires the view under this ID to be SearchNestedScrollview or a subclass, not a plain
      // scroll view, or the assignment's cast fails.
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

      // R.id.search_top_bar is also used by ActivitySearchBinding; the lookup is scoped to this
      // rootView, so the shared ID resolves only to this layout's view.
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

      // rootView is cast again for the root argument while searchContainer, the earlier cast of
      // the same view, fills its own slot, so both fields end up as one object.
      return new ActivitySearchBspBinding((LinearLayout) rootView, btnCancel, btnClear,
          btnHistoryClear, editSearch, editorId, flipper, historyFrameLayout, historyRecyclerView,
          hotSearchListLayoutId, hotSearchRecyclerView, jingxuanId, latestFeedbackId,
          liveBroadcastId, mSearchResultViewPager, mSmartTabLayoutCloud, mViewPager, searchContainer,
          searchFilterLayoutId, searchFilterOptionAllContentImageviewId,
          searchFilterOptionAllContentLayoutId, searchFilterOptionAllContentTextviewId,
          searchFilterOptionTitleImageviewId, searchFilterOptionTitleLayoutId,
          searchFilterOptionTitleTextviewId, searchNestedScrollview, searchOptionLayoutId,
          searchResultTablayout, searchTopBar, selectText, tablayoutViewpager, videoId, xiangwenId,
          zhuantiId, zongheId);
    }
    // Converts the stored ID to its package:type/entry resource name, so the thrown message points
    // to the view absent from activity_search_bsp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
