package com.evnedor.wxhn.newslist.home.views.video;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.beans.VideoPackage;

/**
 * A video news that plays in the list: its title, news and channel, counts, the video to play
 * (videoPackage) and, for a live broadcast, its status.
 */
public class VideoViewModel extends BaseViewModel {
    public final StringBuilder title = new StringBuilder();
    public boolean is_goushou;
    public String ClassID;
    public String pic;
    public String url;
    public String news_id;
    public String channel_id;
    public String channel_name;
    public long publish_time;
    public String ClassIcon;
    public String support;
    public String replynumber;
    public boolean isreply;
    public String absContent;
    public VideoPackage videoPackage = new VideoPackage();
    public int liveStatus = -1;
    public CommonBottomViewModel commonBottomViewModel;
    public boolean isRecommendedVideo;
    public int benType;
    public String zhuanti_id;

    /**
     * A live broadcast carries its status; other videos keep -1.
     */
    public boolean isLiveVideo() {
        return liveStatus != -1;
    }

    public String getZanCount() {
        return support;
    }

    @Override
    public boolean isVideoViewModel() {
        return true;
    }
}
