/*
 * Holder for a list row with two mapping helpers. parseNewsList turns each NewsListBean item into
 * a fresh News_list through parseNewsItem, which copies six of the item's fields, takes ClassID
 * from the caller and turns the zt flag into 1 or 0. Fields that are not copied keep null or 0.
 * getFavItemType picks a favourite's kind from three flags by priority.
 */
package cn.com.elrotor.mobile.common.db.tables;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

/**
 * A news row of a list.
 */
public class News_list {
    public String newsID;
    public String title;
    public String ClassCn;
    public String ClassID;
    public String Url;
    public String pic;
    public long PublishTime;
    public int zt;
    public int flag;
    public int IsAtlas;
    public int IsPic;
    public int IsBigPic;
    public String BigPic;
    public String from;
    public String video;
    public String titleTag;
    public String titleTagColor;
    public String titleTagBackgroundColor;
    public String biaoqian;
    public String location;
    public String replynumber;

    /**
     * The kind of a kept favourite: 3 a gallery, 2 a big picture, 1 a picture, 0 text only.
     */
    public static int getFavItemType(int isAtlas, int isBigPic, int isPic) {
        // Gallery wins over big picture, and big picture over picture; e.g. isAtlas 0, isBigPic 1,
        // isPic 1 gives 2.
        if (isAtlas == 1) return 3;
        if (isBigPic == 1) return 2;
        return isPic == 1 ? 1 : 0;
    }

    public static List<News_list> parseNewsList(List<NewsListBean.BaseNewsItem> items, String classId, boolean zt) {
        List<News_list> list = new ArrayList<>();
        // A null items list yields an empty list, never null.
        if (items != null) {
            for (NewsListBean.BaseNewsItem item : items) {
                list.add(parseNewsItem(new News_list(), item, classId, zt));
            }
        }
        return list;
    }

    /**
     * Fills the given object in place and returns it, so other fields keep whatever they held.
     */
    public static News_list parseNewsItem(News_list news, NewsListBean.BaseNewsItem item, String classId, boolean zt) {
        news.newsID = item.ID;
        news.title = item.title;
        news.ClassCn = item.ClassCn;
        // ClassID comes from the classId argument, not from the item.
        news.ClassID = classId;
        news.Url = item.Url;
        news.pic = item.pic;
        news.PublishTime = item.PublishTime;
        news.zt = zt ? 1 : 0;
        return news;
    }
}
