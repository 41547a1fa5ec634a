package cn.com.elrotor.mobile.base.customview;

import java.io.Serializable;

/**
 * Where a list item leads: the news it opens (id, channel, type, url) with what the opened page
 * shows before it loads (title, picture, abstract, time, channel name), the Xinhunan account of a
 * media news and the video collection it belongs to.
 */
public class BaseRouter implements Serializable {
    public String title;
    public String newsId = "";
    public String classId = "";
    public String url;
    public String smallPicUrl;
    public String absContent;
    public long publishTime;
    public String classCn;
    public NewsType newsType;
    public String didForAiRefresh;
    public String isMedia;
    public String mediaId;
    public String mediaName;
    public String mediaAvatar;
    public String mediaStyle;
    public String collection_id;
    public String collection_title;
    public String collection_url;
    public int isAtlas;
    public String from;
    public int zt;

    /** The suffix of a Xinhunan account's (media) news id, as the list converters build it. */
    private static final String MEDIA_SUFFIX = "_media";

    public static boolean isMediaNewsId(String id) {
        return id != null && id.endsWith(MEDIA_SUFFIX);
    }

    /** The plain news id of a media news id (e.g. "42" of "42_media"), the id itself otherwise. */
    public static String getNewsIdFromString(String id) {
        if (id == null) return "";
        return isMediaNewsId(id) ? id.substring(0, id.length() - MEDIA_SUFFIX.length()) : id;
    }
}
