package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiBaseViewModel;

/**
 * The topic card 时间轴: its first rows on a time line.
 */
public class ZhuantiTimeLineViewModel extends ZhuantiBaseViewModel {
}
