package cn.com.elrotor.mobile.xhnnews.zhuanti.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The server's answer holding a special topic (none when it is not there).
 */
public class XhnCloudZhuantiPackage extends BaseBean {
    public Xhn_Zhuanti data;
}
