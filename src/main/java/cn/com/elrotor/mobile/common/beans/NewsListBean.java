package cn.com.elrotor.mobile.common.beans;

import java.util.List;

/**
 * A news list answer of the CGI and cloud back-ends: the rows in data.value (CGI) or data.data
 * (cloud), with the snapshot time of a cloud search in data.lasttime.
 */
public class NewsListBean {
    public int statecode;
    public String message;
    public Data data;

    public static class Data {
        public List<BaseNewsItem> value;
        public List<BaseNewsItem> data;
        public String lasttime;
    }

    public static class BaseNewsItem {
        public String ID;
        public String title;
        public String ClassCn;
        public String Url;
        public String pic;
        public long PublishTime;
    }
}
