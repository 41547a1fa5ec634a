package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic part of a topic card: its rows, layout and count of news.
 */
public class ZhuantiTopic {
    public final List<ZhuantiTextViewModel> news = new ArrayList<>();
    public String topicUiType;
    public int count;

    public void setTopic_ui_type(String topicUiType) {
        this.topicUiType = topicUiType;
    }
}
