package cn.com.elrotor.mobile.common.rxbusevent.message;

/**
 * A service-notice push received while the app runs; param is the push's JSON "param" text.
 */
public class PushMessageEvent {
    public final String param;

    public PushMessageEvent(String param) {
        this.param = param;
    }
}
