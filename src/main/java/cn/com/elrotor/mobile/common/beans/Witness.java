/*
 * Plain holder of one eyewitness video's public fields, filled field by field, with no methods or
 * defaults beyond Java's.
 */
package cn.com.elrotor.mobile.common.beans;

/**
 * A short video of an eyewitness ("目击者") as a list shows it.
 */
public class Witness {
    public String id;
    public String addtime;
    public String avator;
    public String title;
    public String picture;
    public String classid;
    public String classname;
    public String comment;
    public String content;
    public boolean isFromNewsList;
    public String is_vip;
    public String is_jing;
    public String url;
    public String userid;
    public String username;
    public String upvote;
    /**
     * Unlike the other fields, the name starts with a capital letter, and the value is a long.
     */
    public long PublishTime;
    public String video;
    public String is_top;
    public String class_ids;
    public String order;
    /**
     * An int, while counts such as upvote and comment are kept as strings.
     */
    public int duration;
    public String show_video_title;
}
