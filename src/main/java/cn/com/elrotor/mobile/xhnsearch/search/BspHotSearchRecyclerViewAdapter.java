/*
 * Feeds a RecyclerView with the hot-search list held by HotSearchInstance and draws each entry as
 * a BspHotSearchView. The constructor loads the list at once. refreshItems rebuilds every item
 * from the singleton's current list, so it must be called again to show a changed list.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import android.view.ViewGroup;

import java.util.List;

import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance;
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchListBean;
import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.BspHotSearchView;
import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.HotSearchViewModel;

public class BspHotSearchRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    public BspHotSearchRecyclerViewAdapter() {

        refreshItems();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same view type, each bound to one
        // HotSearchViewModel.
        return new BaseViewHolder(new BspHotSearchView(parent.getContext()));
    }

    public void refreshItems() {
        // Items are cleared even when the list is null, and the view is told either way.
        mItems.clear();
        List<HotSearchListBean.HotSearch> searchList = HotSearchInstance.INSTANCE.getHotSearches();
        if (searchList != null) {
            // Each HotSearch gets its own view model, and the singleton's order is kept.
            for (HotSearchListBean.HotSearch hotSearch : searchList) {
                HotSearchViewModel hotSearchViewModel = new HotSearchViewModel();
                hotSearchViewModel.hotSearch = hotSearch;
                mItems.add(hotSearchViewModel);
            }
        }
        notifyDataSetChanged();
    }

}
