package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * A tap started a list video.
 */
public class RecommendedVideoViewPlayEvent {
}
