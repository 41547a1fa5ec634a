/*
 * Maps the hot-search response, whose "data" array becomes a list of entries with an id, a display
 * name and an integer type. Each field carries both Gson and Moshi annotations under the same JSON
 * names, so either parser fills it alike. Entries serve as marquee items by returning their name
 * as the scrolling text.
 */
package cn.com.elrotor.mobile.common.basicdata.hotsearch;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.views.marqueeview.IMarqueeItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

import java.util.List;

/**
 * 热搜接口的统一映射；
 */
public class HotSearchListBean extends BaseBean {

    /**
     * Stays null when the response has no "data" field, so readers must check for null, not only
     * for an empty list.
     */
    @Expose
    @SerializedName("data")
    @Json(name = "data")
    public List<HotSearch> hotSearches = null;

    public HotSearchListBean(int statecode, int errorID, String errorMsg) {
        super(statecode, errorID, errorMsg);
    }


    public static class HotSearch implements IMarqueeItem {

        @Expose
        @SerializedName("id")
        @Json(name = "id")
        public String searchId;

        /**
         * 热点搜索词条显示的名称
         */
        @Expose
        @SerializedName("name")
        @Json(name = "name")
        public String searchName;

        @Expose
        @SerializedName("type")
        @Json(name = "type")
        public int searchType;

        @Override
        public CharSequence getMarqueeText() {
            // The marquee shows the raw name, which is null if the entry had no "name".
            return searchName;
        }
    }
}
