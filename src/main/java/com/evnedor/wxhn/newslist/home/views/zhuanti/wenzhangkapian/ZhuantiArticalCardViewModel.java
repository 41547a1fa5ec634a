package com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiBaseViewModel;

/**
 * The topic card 文章卡片: its rows in a card.
 */
public class ZhuantiArticalCardViewModel extends ZhuantiBaseViewModel {
}
