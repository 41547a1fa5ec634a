package cn.com.elrotor.mobile.xhnmedia.witness.detail.bean;

import java.util.List;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * A page of a comment's replies, with the comment itself (data.origial).
 */
public class WitnessReplyPackage extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public WitnessCommentPackage.CommentDataBean origial;
        public List<WitnessCommentPackage.CommentDataBean> data;
    }
}
