package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the channel tabs have been rebuilt with a new theme.
 */
public class AdFinishEvent {
}
