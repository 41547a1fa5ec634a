package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The answer to "is this news a favourite": data.status 1 when it is.
 */
public class XhnFavBaseBean extends BaseBean {
    public Data data;

    public static class Data {
        public int status;
    }
}
