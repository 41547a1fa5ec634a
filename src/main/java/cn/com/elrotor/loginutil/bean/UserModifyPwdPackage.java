package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The answer to a password change.
 */
public class UserModifyPwdPackage extends BaseBean {
}
