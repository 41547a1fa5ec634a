/*
 * Holds a selection card and its news as public fields, and each setter only assigns one field, so
 * callers may use either the field or the setter. JingXuanCard reads only title, tagTitle and
 * items, and for each news only pic, title and the router of newsListViewModel.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.NewsType;
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * A selection card (精选) that scrolls sideways: its title, the title with its tags, its picture,
 * ids and tab, its kind (type 1 from a topic, 2 from a video collection) and its news.
 */
public class JingXuanViewModel extends BaseViewModel {
    public String id;
    /**
     * The field is final, so it is filled through getTitleBuilder and changed only in place, for
     * example by clearing it before appending a new title.
     */
    public final StringBuilder title = new StringBuilder();
    /**
     * When it is not null, JingXuanCard shows it in place of title.
     */
    public CharSequence tagTitle;
    public int type;
    public String ypic;
    public String tab;
    /**
     * setItems swaps in the caller's own list object, so later changes to that list show up here.
     */
    public List<JingXuanItemViewModel> items = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public StringBuilder getTitleBuilder() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTagTitle(CharSequence tagTitle) {
        this.tagTitle = tagTitle;
    }

    public void setItems(List<JingXuanItemViewModel> items) {
        this.items = items;
    }

    /**
     * One news of the card, with the list item it opens as (newsListViewModel).
     */
    public static class JingXuanItemViewModel extends BaseViewModel {
        public String id;
        /**
         * The text JingXuanCard shows under the picture. setTagTitle sets it.
         */
        public CharSequence title;
        public String classId;
        public String classname;
        public String pic;
        public String url;
        public NewsType type;
        public String likecount;
        public Video videoMetailData;
        /**
         * Its router decides where a tap on this news goes in JingXuanCard. getViewModel and
         * setViewModel read and write it.
         */
        public BaseViewModel newsListViewModel;

        public void setNewsId(String newsId) {
            id = newsId;
        }

        public void setTagTitle(CharSequence tagTitle) {
            title = tagTitle;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            classname = className;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setNewsType(NewsType newsType) {
            type = newsType;
        }

        public void setSupportNumber(String supportNumber) {
            likecount = supportNumber;
        }

        public void setVideo(Video video) {
            videoMetailData = video;
        }

        public BaseViewModel getViewModel() {
            return newsListViewModel;
        }

        public void setViewModel(BaseViewModel viewModel) {
            newsListViewModel = viewModel;
        }
    }
}
