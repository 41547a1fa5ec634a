package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseRouter;

/**
 * One slide of a banner: a news (or ad) with its picture, link and title, the video it can play
 * (miniUrl) and where it leads.
 */
public class News_ad {
    public String tid;
    public String adID;
    public String classid;
    public String classCn;
    public String ADName;
    public String ADType;
    public String ImgUrl;
    public String LinkUrl;
    public String miniUrl;
    public String reply;
    public String formattedTitle;
    public String tag;
    public String live;
    public long publishTime;
    public BaseRouter router;
}
