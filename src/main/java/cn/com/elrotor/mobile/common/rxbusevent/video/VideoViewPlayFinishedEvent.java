package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * The list video at position finished.
 */
public class VideoViewPlayFinishedEvent {
    public final int position;

    public VideoViewPlayFinishedEvent(int position) {
        this.position = position;
    }
}
