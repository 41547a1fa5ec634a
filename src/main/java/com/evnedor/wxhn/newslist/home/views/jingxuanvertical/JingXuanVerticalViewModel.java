package com.evnedor.wxhn.newslist.home.views.jingxuanvertical;

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

/**
 * The selection card of upright videos.
 */
public class JingXuanVerticalViewModel extends JingXuanViewModel {
}
