/*
 * Maps this module's single data-binding layout to its binding class. getDataBinder looks up the
 * layout id, checks that the view's tag equals "layout/bsp_hot_search_view_0" and creates
 * BspHotSearchViewBindingImpl; unknown layouts get null. collectDependencies names three further
 * mappers, and the inner lookup tables turn BR ids into names and tags into layout ids.
 */
package cn.com.elrotor.mobile.xhnsearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.databinding.BspHotSearchViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Kept above zero because SparseIntArray.get returns 0 for a missing key, so 0 means "not a
   * layout of this module".
   */
  private static final int LAYOUT_BSPHOTSEARCHVIEW = 1;













  /**
   * Keyed by R.layout id, with the local constants above as values. It is sized for the one
   * layout.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.bsp_hot_search_view, LAYOUT_BSPHOTSEARCHVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of three matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for ids outside 0 to 2.
    return InnerBrLookup.brNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id yields 0, which skips straight to the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BSPHOTSEARCHVIEW: {
          // Only an exact tag match builds the binding; any other non-null tag throws instead of
          // returning null.
          if ("layout/bsp_hot_search_view_0".equals(tag)) {
            return new BspHotSearchViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsp_hot_search_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "no layout" value used by layoutIdMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout returns null here once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is "_all"; ids 1 and 2 name the bindable variables.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(3);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "commonBottomViewModel");
      brNames.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(1);

    static {
      layoutIdByName.put("layout/bsp_hot_search_view_0", R.layout.bsp_hot_search_view);
    }
  }
}
