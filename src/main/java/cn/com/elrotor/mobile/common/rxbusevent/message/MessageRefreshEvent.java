package cn.com.elrotor.mobile.common.rxbusevent.message;

/**
 * Posted when the user's messages changed, so their counts are shown again.
 */
public class MessageRefreshEvent {
}
