package cn.com.elrotor.loginutil.bean;

/**
 * The logged-in user's current data.
 */
public class UserInfoPackage extends UserLoginPackage {
}
