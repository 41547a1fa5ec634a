/*
 * A page of Xiangwen search results: a status code and a list of posts. Each post has its link,
 * content, status, type and area names, pictures, time added, and a reply with its time.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans;

import java.util.List;

/**
 * A page of the TS site's Xiangwen search.
 */
public class XWSearchResultBean {
    public int statecode;
    public List<Value> value;

    public static class Value {
        public String id;
        public String title;
        public String url;
        public String content;
        public String status;
        public String addTime;
        public List<Image> images;
        public String typeName;
        public String areaName;
        public String replyTime;
        public String replyContent;
    }

    public static class Image {
        public String url;
    }
}
