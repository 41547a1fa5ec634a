package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * A logged-in user as the server answers a login, a registration or a user-info request: the
 * user's fields, at the top level or in data.
 */
public class UserLoginPackage extends BaseBean {
    public String uid;
    /**
     * The nickname.
     */
    public String username;
    public String uname;
    /**
     * The login token (oauth_token).
     */
    public String auth;
    public String mobile;
    public String photo;
    public String dateline;
    public UserLoginPackage data;
}
