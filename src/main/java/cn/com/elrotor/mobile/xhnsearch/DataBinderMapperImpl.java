package cn.com.elrotor.mobile.xhnsearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.databinding.BspHotSearchViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.HotSearchViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.NewsListItemTryAllContentViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchActivityViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchChannelItemBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchChannelItemViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchChannelViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchLabelViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchLeaderViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchRecommendViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchServiceItemViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchServiceViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.WzListItemBaseForSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes. Layouts from other modules are
 * resolved by the mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_BSPHOTSEARCHVIEW = 1;

  private static final int LAYOUT_HOTSEARCHVIEW = 2;

  private static final int LAYOUT_NEWSLISTITEMTRYALLCONTENTVIEW = 3;

  private static final int LAYOUT_SEARCHACTIVITYVIEW = 4;

  private static final int LAYOUT_SEARCHCHANNELITEM = 5;

  private static final int LAYOUT_SEARCHCHANNELITEMVIEW = 6;

  private static final int LAYOUT_SEARCHCHANNELVIEW = 7;

  private static final int LAYOUT_SEARCHLABELVIEW = 8;

  private static final int LAYOUT_SEARCHLEADERVIEW = 9;

  private static final int LAYOUT_SEARCHRECOMMENDVIEW = 10;

  private static final int LAYOUT_SEARCHSERVICEITEMVIEW = 11;

  private static final int LAYOUT_SEARCHSERVICEVIEW = 12;

  private static final int LAYOUT_WZLISTITEMBASEFORSEARCH = 13;

  /**
   * Keyed by R.layout id, with the local constants above as values. It is sized for the 13
   * layouts.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(13);

  static {
    layoutIdMap.put(R.layout.bsp_hot_search_view, LAYOUT_BSPHOTSEARCHVIEW);
    layoutIdMap.put(R.layout.hot_search_view, LAYOUT_HOTSEARCHVIEW);
    layoutIdMap.put(R.layout.news_list_item_try_all_content_view, LAYOUT_NEWSLISTITEMTRYALLCONTENTVIEW);
    layoutIdMap.put(R.layout.search_activity_view, LAYOUT_SEARCHACTIVITYVIEW);
    layoutIdMap.put(R.layout.search_channel_item, LAYOUT_SEARCHCHANNELITEM);
    layoutIdMap.put(R.layout.search_channel_item_view, LAYOUT_SEARCHCHANNELITEMVIEW);
    layoutIdMap.put(R.layout.search_channel_view, LAYOUT_SEARCHCHANNELVIEW);
    layoutIdMap.put(R.layout.search_label_view, LAYOUT_SEARCHLABELVIEW);
    layoutIdMap.put(R.layout.search_leader_view, LAYOUT_SEARCHLEADERVIEW);
    layoutIdMap.put(R.layout.search_recommend_view, LAYOUT_SEARCHRECOMMENDVIEW);
    layoutIdMap.put(R.layout.search_service_item_view, LAYOUT_SEARCHSERVICEITEMVIEW);
    layoutIdMap.put(R.layout.search_service_view, LAYOUT_SEARCHSERVICEVIEW);
    layoutIdMap.put(R.layout.wz_list_item_base_for_search, LAYOUT_WZLISTITEMBASEFORSEARCH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the modules and libraries this one depends on. Bindings for their layouts are
    // found there, not here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.video.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnnews.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
    result.add(new com.voc.xhn.social_sdk_library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Returns null for any id outside 0 to 2.
    return InnerBrLookup.brNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout not registered here gives 0 and falls through to the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag holds the layout name with a numeric suffix, as in
      // "layout/search_label_view_0". A view without a tag cannot be matched, so it throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BSPHOTSEARCHVIEW: {
          // Only the "_0" tag is accepted. Any other tag on this layout throws, so a mismatch
          // between view and layout id surfaces at once.
          if ("layout/bsp_hot_search_view_0".equals(tag)) {
            return new BspHotSearchViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsp_hot_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTSEARCHVIEW: {
          if ("layout/hot_search_view_0".equals(tag)) {
            return new HotSearchViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hot_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEMTRYALLCONTENTVIEW: {
          if ("layout/news_list_item_try_all_content_view_0".equals(tag)) {
            return new NewsListItemTryAllContentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_try_all_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITYVIEW: {
          if ("layout/search_activity_view_0".equals(tag)) {
            return new SearchActivityViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_activity_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCHANNELITEM: {
          if ("layout/search_channel_item_0".equals(tag)) {
            return new SearchChannelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCHANNELITEMVIEW: {
          if ("layout/search_channel_item_view_0".equals(tag)) {
            return new SearchChannelItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_channel_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCHANNELVIEW: {
          if ("layout/search_channel_view_0".equals(tag)) {
            return new SearchChannelViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_channel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLABELVIEW: {
          if ("layout/search_label_view_0".equals(tag)) {
            return new SearchLabelViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_label_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLEADERVIEW: {
          if ("layout/search_leader_view_0".equals(tag)) {
            return new SearchLeaderViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_leader_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRECOMMENDVIEW: {
          if ("layout/search_recommend_view_0".equals(tag)) {
            return new SearchRecommendViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSERVICEITEMVIEW: {
          if ("layout/search_service_item_view_0".equals(tag)) {
            return new SearchServiceItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_service_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSERVICEVIEW: {
          if ("layout/search_service_view_0".equals(tag)) {
            return new SearchServiceViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_service_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WZLISTITEMBASEFORSEARCH: {
          if ("layout/wz_list_item_base_for_search_0".equals(tag)) {
            return new WzListItemBaseForSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wz_list_item_base_for_search is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value getDataBinder treats as not owned here.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so a known layout with a tagged first view still returns null. A null tag
      // throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is "_all". The other entries are binding variable names looked up by id in
     * convertBrIdToString.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(3);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "commonBottomViewModel");
      brNames.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse lookup for the tag strings checked in getDataBinder. Each tag accepted there must
     * appear here with the same layout id, or getLayoutId returns 0 for it.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(13);

    static {
      layoutIdByName.put("layout/bsp_hot_search_view_0", R.layout.bsp_hot_search_view);
      layoutIdByName.put("layout/hot_search_view_0", R.layout.hot_search_view);
      layoutIdByName.put("layout/news_list_item_try_all_content_view_0", R.layout.news_list_item_try_all_content_view);
      layoutIdByName.put("layout/search_activity_view_0", R.layout.search_activity_view);
      layoutIdByName.put("layout/search_channel_item_0", R.layout.search_channel_item);
      layoutIdByName.put("layout/search_channel_item_view_0", R.layout.search_channel_item_view);
      layoutIdByName.put("layout/search_channel_view_0", R.layout.search_channel_view);
      layoutIdByName.put("layout/search_label_view_0", R.layout.search_label_view);
      layoutIdByName.put("layout/search_leader_view_0", R.layout.search_leader_view);
      layoutIdByName.put("layout/search_recommend_view_0", R.layout.search_recommend_view);
      layoutIdByName.put("layout/search_service_item_view_0", R.layout.search_service_item_view);
      layoutIdByName.put("layout/search_service_view_0", R.layout.search_service_view);
      layoutIdByName.put("layout/wz_list_item_base_for_search_0", R.layout.wz_list_item_base_for_search);
    }
  }
}
