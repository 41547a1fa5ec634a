package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The answer to a logout.
 */
public class UserLoginOutPackage extends BaseBean {
}
