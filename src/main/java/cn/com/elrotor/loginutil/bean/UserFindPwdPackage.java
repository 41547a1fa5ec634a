package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The answer to a password reset by SMS code.
 */
public class UserFindPwdPackage extends BaseBean {
}
