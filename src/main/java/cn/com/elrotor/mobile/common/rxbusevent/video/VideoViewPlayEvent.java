package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * Asks the list to play the video at position (-1: none).
 */
public class VideoViewPlayEvent {
    public final int position;

    public VideoViewPlayEvent(int position) {
        this.position = position;
    }
}
