package com.evnedor.wxhn.newslist.home.views.jingxuansmall;

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

/**
 * The small selection card, in its smaller layout when isSmallCard.
 */
public class JingXuanSmallViewModel extends JingXuanViewModel {
    public boolean isSmallCard;
}
