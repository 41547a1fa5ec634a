package cn.com.elrotor.mobile.common.db.tables;

import java.util.List;

/**
 * A tag (section) of a special topic with its news.
 */
public class Zhuanti_tag {
    public String tagName;
    public String tagStyle;
    public String tagId;
    public List<Zhuanti_data> newsList;
}
