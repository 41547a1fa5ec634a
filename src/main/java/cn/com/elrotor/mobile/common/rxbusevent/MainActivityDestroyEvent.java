package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the main page is destroyed, so that objects tied to it let go of its views.
 */
public class MainActivityDestroyEvent {
}
