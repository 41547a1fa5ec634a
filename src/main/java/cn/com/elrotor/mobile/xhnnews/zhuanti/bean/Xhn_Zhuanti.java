package cn.com.elrotor.mobile.xhnnews.zhuanti.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti;

import java.util.List;

/**
 * A special topic as the server sends it: its head, tags, the news of each tag (data), banners and
 * head video; zhuanti is the row it was stored as.
 */
public class Xhn_Zhuanti extends BaseBean {
    public String id;
    public String title;
    public String descriptions;
    public String picurl;
    public String url;
    public String shareImg;
    public String lanmustyle;
    public int headType;
    public Object video;
    private List<Xhn_Zhuanti_Tag> tag;
    private List<Xhn_Zhuanti_Data> data;
    private List<Xhn_Zhuanti_banner> banner;

    public transient Zhuanti zhuanti;

    public List<Xhn_Zhuanti_Tag> getTag() {
        return tag;
    }

    public List<Xhn_Zhuanti_Data> getData() {
        return data;
    }

    public List<Xhn_Zhuanti_banner> getBanner() {
        return banner;
    }
}
