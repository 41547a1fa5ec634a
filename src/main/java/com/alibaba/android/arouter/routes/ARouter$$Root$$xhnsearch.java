package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root of the search module's routes: its one group, xhnsearch.
 */
public class ARouter$$Root$$xhnsearch implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("xhnsearch", ARouter$$Group$$xhnsearch.class);
  }
}
