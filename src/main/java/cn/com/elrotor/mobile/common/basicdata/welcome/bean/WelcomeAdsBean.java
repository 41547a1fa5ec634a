package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import java.util.List;

/**
 * The launch ads of the app.
 */
public class WelcomeAdsBean {
    public List<WelcomeAd> data;

    public static class WelcomeAd {
        /**
         * 0 an image, 3 a video
         */
        public int type;
        public String ImageUrl;
        /**
         * the page a tap on the ad opens
         */
        public String url;
        public String tag;
        /**
         * a video ad's video ({@link WelcomeVideo}) as JSON
         */
        public String videoJson;
    }
}
