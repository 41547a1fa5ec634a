/*
 * Adds setters to the topic view-model for four fields it inherits. Each one assigns its argument
 * unchanged, null included.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiBaseViewModel;

/**
 * The topic card 专题大图: a big picture over its rows.
 */
public class ZhuantiBigPicViewModel extends ZhuantiBaseViewModel {
    /**
     * The setter names keep the underscored field names, so picture_url pairs with setPicture_url.
     */
    public void setPicture_url(String pictureUrl) {
        picture_url = pictureUrl;
    }

    public void setNews_type(String newsType) {
        news_type = newsType;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setClass_id(String classId) {
        class_id = classId;
    }
}
