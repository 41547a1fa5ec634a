package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The answer to whether a phone number is still free to register.
 */
public class MobileVerifyPackage extends BaseBean {
}
