/*
 * Registers three activity routes in the xhnsearch group by adding one RouteMeta per path to the
 * map passed to loadInto. Each map key is the same path string stored in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnsearch.search.BspSearchActivityV1;
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivity;
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivityV2;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$xhnsearch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the /xhnsearch/search route declares a parameter map, with the single entry type mapped
    // to 3. The other two routes pass null.
    atlas.put("/xhnsearch/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/xhnsearch/search", "xhnsearch", new HashMap<String, Integer>() {
						{put("type", 3); }
						}, -1, -2147483648));
    atlas.put("/xhnsearch/search_bsp", RouteMeta.build(RouteType.ACTIVITY, BspSearchActivityV1.class, "/xhnsearch/search_bsp", "xhnsearch", null, -1, -2147483648));
    atlas.put("/xhnsearch/search_v2", RouteMeta.build(RouteType.ACTIVITY, SearchActivityV2.class, "/xhnsearch/search_v2", "xhnsearch", null, -1, -2147483648));
  }
}
