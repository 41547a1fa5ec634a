/*
 * One page of wenzheng search: a status code and message, then Data with lasttime and the list of
 * questions. Each question has its title, content, department, status and time added.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans;

import java.util.List;

/**
 * A page of the cloud's wenzheng (questions to the government) search.
 */
public class WZPackage {
    public int statecode;
    public String message;
    public Data data;

    public static class Data {
        public String lasttime;
        private List<WZItem> data;

        public List<WZItem> getData() {
            return data;
        }
    }

    public static class WZItem {
        public String id;
        public String title;
        public String content;
        public String dept;
        public String status;
        public String addtime;
    }
}
