package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The answer to a request for an SMS code.
 */
public class SMSCodePackage extends BaseBean {
}
