package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The answer to an avatar upload: where the new avatar is.
 */
public class UpdateAvatarBean extends BaseBean {
    public Data data;

    public static class Data {
        public String photo;
    }
}
