package cn.com.elrotor.mobile.xhnnews.zhuanti.bean;

/**
 * A banner of a special topic: its picture, link and what it leads to.
 */
public class Xhn_Zhuanti_banner {
    public String imgUrl;
    public String adId;
    public String classId;
    public String adName;
    public String linkUrl;
    public String adType;
    public int zt;
    public Integer reply;
    public String tag;
}
