package cn.com.elrotor.mobile.xhnsearch.search.hotsearchview;

import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchListBean;

/**
 * A hot word of the hot-search list.
 */
public class HotSearchViewModel {
    public HotSearchListBean.HotSearch hotSearch;
}
