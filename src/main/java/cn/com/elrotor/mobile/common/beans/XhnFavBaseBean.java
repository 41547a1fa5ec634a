package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The answer of a favourite check: data.status 1 when the user keeps the news, 0 when not.
 */
public class XhnFavBaseBean extends BaseBean {
    public Data data;

    public static class Data {
        public int status;
    }
}
