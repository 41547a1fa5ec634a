package cn.com.elrotor.mobile.common.db.tables;

/**
 * A banner of a special topic: its picture, link and what it leads to.
 */
public class Zhuanti_banner {
    public String ImgUrl;
    public String adID;
    public String classid;
    public String ADName;
    public String LinkUrl;
    public String ADType;
    public int zt;
    public String reply;
    public String tag;
}
