package com.evnedor.wxhn.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.activity.databinding.FragmentH5ServiceBindingImpl;
import com.evnedor.wxhn.activity.databinding.LocationPromptPopupWindowBindingImpl;
import com.evnedor.wxhn.activity.databinding.PopupLocationWindowItemBindingImpl;
import com.evnedor.wxhn.activity.databinding.UpdateWindowLayoutBindingImpl;
import com.evnedor.wxhn.activity.databinding.WelcomeViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENT_H5_SERVICE = 1;

  private static final int LAYOUT_LOCATIONPROMPTPOPUPWINDOW = 2;

  private static final int LAYOUT_POPUPLOCATIONWINDOWITEM = 3;

  private static final int LAYOUT_UPDATEWINDOWLAYOUT = 4;

  private static final int LAYOUT_WELCOMEVIEWLAYOUT = 5;

  /**
   * SparseIntArray.get returns 0 for absent keys, so local ids start at 1 and 0 means the layout
   * is not one of these five.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_h5_service, LAYOUT_FRAGMENT_H5_SERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_prompt_popup_window, LAYOUT_LOCATIONPROMPTPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_location_window_item, LAYOUT_POPUPLOCATIONWINDOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_window_layout, LAYOUT_UPDATEWINDOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_view_layout, LAYOUT_WELCOMEVIEWLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.loginutil.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.local.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.qiniu.short_video.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.video.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnmedia.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnmessage.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnnews.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnsearch.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xiangwen.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.zhengwu.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.gaodemap.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
    result.add(new com.example.benshipin.DataBinderMapperImpl());
    result.add(new com.voc.xhn.social_sdk_library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal "layout/<name>_0". A missing tag throws RuntimeException and a wrong
      // tag throws IllegalArgumentException, so a view with the wrong tag is never bound with the
      // wrong binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENT_H5_SERVICE: {
          if ("layout/fragment_h5_service_0".equals(tag)) {
            return new FragmentH5ServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h5_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONPROMPTPOPUPWINDOW: {
          if ("layout/location_prompt_popup_window_0".equals(tag)) {
            return new LocationPromptPopupWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_prompt_popup_window is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLOCATIONWINDOWITEM: {
          if ("layout/popup_location_window_item_0".equals(tag)) {
            return new PopupLocationWindowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_location_window_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEWINDOWLAYOUT: {
          if ("layout/update_window_layout_0".equals(tag)) {
            return new UpdateWindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_window_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEVIEWLAYOUT: {
          if ("layout/welcome_view_layout_0".equals(tag)) {
            return new WelcomeViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_view_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so every known id still needs a tagged first view and then
      // falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Auto-unboxing a null Integer would throw, so the null check maps unknown tags to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder classes fill their tables on first use, not when this mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "commonBottomViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These keys must match the tag strings checked in getDataBinder, or getLayoutId and
     * getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_h5_service_0", R.layout.fragment_h5_service);
      sKeys.put("layout/location_prompt_popup_window_0", R.layout.location_prompt_popup_window);
      sKeys.put("layout/popup_location_window_item_0", R.layout.popup_location_window_item);
      sKeys.put("layout/update_window_layout_0", R.layout.update_window_layout);
      sKeys.put("layout/welcome_view_layout_0", R.layout.welcome_view_layout);
    }
  }
}
