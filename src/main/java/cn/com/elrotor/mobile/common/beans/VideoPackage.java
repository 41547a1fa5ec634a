package cn.com.elrotor.mobile.common.beans;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A video as the players take it: its cover, title and the list of its streams (one per
 * definition), with video the one to play.
 */
public class VideoPackage {
    public String title;
    public String cover;
    @SerializedName("mini_url")
    public String miniUrl;
    @SerializedName("videos")
    public List<Video> videoList = new ArrayList<>();
    public Video video = new Video();

    public static class Video {
        public String url;
        /**
         * The definition's name, shown on the definition switch.
         */
        public String definition;
    }

    /**
     * Reads the JSON of a news item's video object ({"title", "cover", "mini_url", "videos": [{"url",
     * "definition"}]}); the first stream is the one to play. Empty or unreadable JSON gives an empty
     * package.
     */
    public static VideoPackage parser(String json) {
        VideoPackage videoPackage = null;
        try {
            videoPackage = new Gson().fromJson(json, VideoPackage.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        if (videoPackage == null) {
            videoPackage = new VideoPackage();
        }
        if (videoPackage.videoList == null) {
            videoPackage.videoList = new ArrayList<>();
        }
        if (!videoPackage.videoList.isEmpty()) {
            videoPackage.video = videoPackage.videoList.get(0);
        }
        return videoPackage;
    }
}
