package cn.com.elrotor.mobile.xhnmedia.witness.detail.bean;

import java.util.List;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * A page of a witness item's comments (data.list.data).
 */
public class WitnessCommentPackage extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public ListBean list;
    }

    public static class ListBean {
        public List<CommentDataBean> data;
    }

    /**
     * A comment (or a reply): its author, text, time (seconds), likes, and the number of its
     * replies with the first of them.
     */
    public static class CommentDataBean {
        public String id;
        public String avatar;
        public String userName;
        public String content;
        public String addTime;
        public String upvote;
        public int replyNum;
        public List<CommentDataBean> replyList;
    }
}
