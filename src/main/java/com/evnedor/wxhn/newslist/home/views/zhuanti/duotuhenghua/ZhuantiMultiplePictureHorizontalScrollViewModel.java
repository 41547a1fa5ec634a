package com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiBaseViewModel;

/**
 * The topic card 多图横滑: pictures scrolling sideways.
 */
public class ZhuantiMultiplePictureHorizontalScrollViewModel extends ZhuantiBaseViewModel {
}
