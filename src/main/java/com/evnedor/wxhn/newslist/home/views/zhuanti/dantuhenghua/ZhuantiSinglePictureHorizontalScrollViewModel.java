package com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiBaseViewModel;

/**
 * The topic card 单图横滑: one picture per row, scrolling sideways.
 */
public class ZhuantiSinglePictureHorizontalScrollViewModel extends ZhuantiBaseViewModel {
}
