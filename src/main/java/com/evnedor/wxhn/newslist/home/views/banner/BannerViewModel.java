package com.evnedor.wxhn.newslist.home.views.banner;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_ad;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: its slides, its size (bannerType: the ratio it was built with, 11 for the large one)
 * and its "more" link (showMore "1" with moreUrl).
 */
public class BannerViewModel extends BaseViewModel {
    public List<News_ad> bannerList = new ArrayList<>();
    public int bannerType;
    public String showMore;
    public String moreUrl;

    public void setNewsAds(List<News_ad> newsAds) {
        bannerList = newsAds;
    }

    public void setBannerRatio(int bannerRatio) {
        bannerType = bannerRatio;
    }

    public void setIsMore(String isMore) {
        showMore = isMore;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }
}
