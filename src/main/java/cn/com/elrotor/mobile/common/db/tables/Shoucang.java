/*
 * Public fields only, with no behaviour: callers set and read each one directly, and an unset
 * field stays null or 0.
 */
package cn.com.elrotor.mobile.common.db.tables;

/**
 * A news kept as a favourite.
 */
public class Shoucang {
    public String newsID;
    public String ClassID;
    public int zt;
    public String ClassCn;
    public int flag;
    public int IsAtlas;
    public int IsPic;
    public String pic;
    public long PublishTime;
    public String title;
    public String Url;
    public int IsBigPic;
    public String BigPic;
    public String from;
    public int itemType;
    public String video;
}
