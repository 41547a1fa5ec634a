/*
 * One section of a special topic as parsed from the server: its name, style, id and news list. The
 * fields are private with getters only, so nothing here changes them after parsing.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.bean;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import java.util.List;

/**
 * A tag (section) of a special topic with its news.
 */
public class Xhn_Zhuanti_Data {
    private String tagName;
    private String tagStyle;
    private String tagId;
    private List<NewsListBean.BaseNewsItem> newsList;

    public String getTagName() {
        return tagName;
    }

    public String getTagStyle() {
        return tagStyle;
    }

    public String getTagId() {
        return tagId;
    }

    public List<NewsListBean.BaseNewsItem> getNewsList() {
        return newsList;
    }
}
