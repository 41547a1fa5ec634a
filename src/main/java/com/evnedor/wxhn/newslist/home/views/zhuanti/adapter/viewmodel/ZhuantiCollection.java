package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The collection part of a card built from a video collection: its layout, count, cover pictures,
 * rows and the list items of its videos.
 */
public class ZhuantiCollection {
    public String collection_ui_type;
    public int count;
    public final List<String> images = new ArrayList<>();
    public final List<ZhuantiTextViewModel> textViewModels = new ArrayList<>();
    public final List<BaseViewModel> news = new ArrayList<>();
}
