package cn.com.elrotor.loginutil.bean;

/**
 * The user after a nickname change.
 */
public class UserModifyNickNamePackage extends UserLoginPackage {
}
