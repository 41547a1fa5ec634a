package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The social accounts of a user ("1" bound, "2" to bind again, else not bound), or, for a check of
 * one account, whether it is bound already (isBind 1).
 */
public class UserBindPackage extends BaseBean {
    public Data data;

    public static class Data {
        public int isBind;
        public String qq;
        public String wechat;
        public String sina;

        public int getIsBind() {
            return isBind;
        }
    }
}
