package com.evnedor.wxhn.newslist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.databinding.ActivityReadHistoryBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ListItemVideoBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListFragmentWebviewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes, and tag strings back to layout
 * ids. The module's layouts built here appear in four places: the constants, INTERNAL_LAYOUT_ID_LOOKUP, the
 * tag checks in the two dispatch methods, and InnerLayoutIdLookup. Adding or removing a layout
 * means updating all four consistently.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 without gaps. 0 is left unused because it is the "missing" value
   * of the lookup below. The contiguous range is what lets getDataBinder pick a dispatch method by
   * simple division.
   */
  private static final int LAYOUT_NEWSLISTFRAGMENTWEBVIEW = 1;

  private static final int LAYOUT_NEWSLISTITEMCOMMONBOTTOMVIEW = 2;

  private static final int LAYOUT_LISTITEMVIDEO = 3;

  private static final int LAYOUT_ACTIVITYREADHISTORY = 4;

  /**
   * Translates the platform's R.layout ids into the small internal ids above. The initial capacity
   * equals the number of entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Each R.layout id must appear once. A second put for the same resource id would overwrite the
    // first internal id, not add a new entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_fragment_webview, LAYOUT_NEWSLISTFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_common_bottom_view, LAYOUT_NEWSLISTITEMCOMMONBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video, LAYOUT_LISTITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_history, LAYOUT_ACTIVITYREADHISTORY);
  }

  /**
   * Handles internal ids 1 to 50, the first block chosen by getDataBinder. The tag passed in is
   * already known to be non-null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Any id without a case here, including the ids of the second block, reaches the final return
    // null.
    switch(internalId) {
      case  LAYOUT_NEWSLISTFRAGMENTWEBVIEW: {
        if ("layout/news_list_fragment_webview_0".equals(tag)) {
          return new NewsListFragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMCOMMONBOTTOMVIEW: {
        if ("layout/news_list_item_common_bottom_view_0".equals(tag)) {
          return new NewsListItemCommonBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_common_bottom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEO: {
        if ("layout/list_item_video_0".equals(tag)) {
          return new ListItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADHISTORY: {
        // The literal goes first in the equals call, so a tag of any other type or value simply
        // fails the comparison. Only the exact string "layout/<name>_0" builds the binding.
        if ("layout/activity_read_history_0".equals(tag)) {
          return new ActivityReadHistoryBindingImpl(component, view);
        }
        // The layout id is known, but the view was tagged for something else. This is reported as
        // an argument error, with the received tag in the message.
        throw new IllegalArgumentException("The tag for activity_read_history is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1..50.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. That is why the internal ids start
    // at 1: a result of 0 can only mean the resource id is not one of this module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from outside this table skips the tag check entirely and gets null back, not an
    // exception.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. It must be present before dispatch, because every
      // case below compares it with its expected "layout/<name>_0" string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException. A tag that
        // is present but does not match fails later with an IllegalArgumentException inside the
        // per-block method.
        throw new RuntimeException("view must have a tag");
      }
      // Ids are split into blocks of 50, each handled by its own method. Example: id 50 gives (50
      // - 1) / 50 = 0. With the ids here, only block 0 occurs.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. A null or empty array returns null.
   * For a known layout, the first view must carry a tag. No layout in this module is built here,
   * so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both unknown and known layout ids end here with null once the tag check passes.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initializes that nested class and fills its
    // map. Java runs a nested class's static initializer on its first use, not when
    // DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a missing key yields 0 instead of a NullPointerException from the null
    // Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding property ids known to this module, keyed by the same local ids that
   * convertBrIdToString receives. Like InnerLayoutIdLookup, it is filled on first use, the first
   * time convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all". The other entries map to the two variable names used by this module's
      // layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "commonBottomViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in the dispatch methods. Every key here must be exactly the string
   * that the matching case compares against. Otherwise getLayoutId would resolve a tag to a layout
   * whose binding then rejects that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout in this module.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/news_list_fragment_webview_0", R.layout.news_list_fragment_webview);
      sKeys.put("layout/news_list_item_common_bottom_view_0", R.layout.news_list_item_common_bottom_view);
      sKeys.put("layout/list_item_video_0", R.layout.list_item_video);
      sKeys.put("layout/activity_read_history_0", R.layout.activity_read_history);
    }
  }
}
