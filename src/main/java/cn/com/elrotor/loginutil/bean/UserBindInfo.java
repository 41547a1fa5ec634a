/*
 * Carries a social account's identity as six plain string properties, each with a getter and a
 * setter. Every field starts null and changes only through its setter. Nothing is checked or
 * derived, so a field whose setter was never called reads back as null. loginType is a free string
 * rather than an enum, so the values it can take are decided wherever it is set.
 */
package cn.com.elrotor.loginutil.bean;

/**
 * A social account found by the platform's sign-in, kept between checking and binding it.
 */
public class UserBindInfo {
    private String uid;
    private String name;
    private String iconUrl;
    private String loginType;
    private String openid;
    private String unionid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
