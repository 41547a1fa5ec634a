package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A topic (专题) or video collection card: its picture, kind, title, news and channel, and its topic
 * or collection part.
 */
public class ZhuantiBaseViewModel extends BaseViewModel {
    public String picture_url;
    public String news_type;
    public String title;
    public String tid;
    public String class_id;
    public final ZhuantiCollection collection = new ZhuantiCollection();
    public final ZhuantiTopic topic = new ZhuantiTopic();
}
