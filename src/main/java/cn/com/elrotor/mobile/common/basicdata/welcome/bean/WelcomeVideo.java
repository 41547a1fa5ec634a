package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

/**
 * The video of a launch ad.
 */
public class WelcomeVideo {
    private String videoUrl;
    /**
     * 0 plays with sound
     */
    private int muted;

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getMuted() {
        return muted;
    }
}
