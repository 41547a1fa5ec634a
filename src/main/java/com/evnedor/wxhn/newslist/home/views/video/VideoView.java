/*
 * Shows one video item in a news list and handles its playback, like, comment, share, favorite and
 * navigation actions. setDataToView binds a VideoViewModel, parses its stored JSON into a
 * News_list, resets and re-queries the favorite state, and wires the click listeners; onClick then
 * dispatches on the tapped view id. Playback goes through the shared VideoPlayer instance, and
 * playVideo re-registers that player's state listener for this item. Favorite state lives in
 * shoucangStatusLiveData; depending on BaseApplication.sIsXinhunan, either network observers or
 * ShoucangHandler, fed through a Messenger, update it. Play completion and stop requests leave the
 * view as RxBus events that carry positionInRecyclerView.
 */
package com.evnedor.wxhn.newslist.home.views.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.widget.IHistoryService;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean;
import cn.com.elrotor.mobile.common.db.ShoucangUtil;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.router.comment.CommentShowCallBack;
import cn.com.elrotor.mobile.common.router.comment.ICommentService;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;
import cn.com.elrotor.mobile.common.rxbusevent.FavoritesEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.RecommendedVideoViewPlayEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayFinishedEvent;
import cn.com.elrotor.mobile.video.SimpleVideoPlayStateListener;
import cn.com.elrotor.mobile.video.VideoPlayer;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ListItemVideoBinding;
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil;
import com.evnedor.wxhn.newslist.home.views.banner.BannerComposable;
import com.evnedor.wxhn.newslist.home.views.video.hits.VideoHitsUtil;
import com.evnedor.wxhn.newslist.home.views.video.zan.VideoZanModel;
import com.voc.xhn.social_sdk_library.CustomShare;
import com.voc.xhn.social_sdk_library.SharePopupViewInterface;

import java.lang.ref.WeakReference;

/**
 * List item view that binds a ListItemVideoBinding to a VideoViewModel, acts as the click listener
 * for its own child views, and acts as the share popup callback for CustomShare.
 */
@SuppressLint("ViewConstructor")
public class VideoView extends BaseNewsListItemView<ListItemVideoBinding, VideoViewModel> implements View.OnClickListener, SharePopupViewInterface {
    /**
     * Parsed from viewModel.newsListString on each bind. It stays null when parsing fails, and the
     * channel click then passes an empty "from".
     */
    private News_list newsList;
    /**
     * Stays -1 until the list calls setPositionInRecyclerView. postStopPlayEvent sends nothing
     * while it is negative, and completion events carry this value as given.
     */
    private int positionInRecyclerView = -1;
    /**
     * True when the bound item has a non-empty zhuanti_id. A tap on the video area then navigates
     * instead of playing inline.
     */
    boolean isZhuantiVideo = false;


    public VideoView(Context context, boolean isInlist) {
        super(context, isInlist);
    }

    /**
     * Holds no value until setDataToView calls clearFavoriteStatus. toggleFavorite unboxes
     * getValue(), so a bind must happen before the first favorite click.
     */
    private MutableLiveData<Boolean> shoucangStatusLiveData = new MutableLiveData();
    /**
     * Loaded once per view instance. playVideo checks it for null before recording history.
     */
    private IHistoryService historyService = VocServiceLoader.load(IHistoryService.class);
    private INewsService newsService = VocServiceLoader.load(INewsService.class);

    /**
     * 打开视频合辑页
     */
    private void openVideoCollection() {
        // Handles items whose benType is 2, which open as a collection instead of going through
        // the router or the web page.
        VideoColletionUtil.openVideoCollection(viewModel);
    }

    /**
     * Like request model. On a success state of 1 it raises the shown count by one, switches the
     * icon on, disables the like button and remembers the like locally by news_id, so a later bind
     * or onResume still shows the item as liked.
     */
    VideoZanModel zanModel = new VideoZanModel(new IBaseModelListener<BaseBean>() {
        @Override
        public void onLoadFinish(@Nullable MvvmBaseModel<?, ?> model, @Nullable BaseBean o, @Nullable PagingResult... pagingResults) {
            if (o != null && o.statecode == 1) {

                // The count comes from the label text, not from the model. A label of "12" becomes
                // "13". A label that is not a number leaves count at 0, so it shows "1".
                int count = 0;
                try {
                    count = Integer.parseInt(dataBinding.zanCount.getText().toString());

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                count = count + 1;
                dataBinding.zanCount.setText(count + "");
                dataBinding.ivZan.setImageResource(R.mipmap.ic_xs_zan_on);
                dataBinding.zanLl.setEnabled(false);
                if (viewModel != null) {
                    SharedPreferencesTools.setNewsZan(viewModel.news_id);
                }
            }
        }

        // A failed like request leaves the icon, count and button state unchanged.
        @Override
        public void onLoadFail(@Nullable MvvmBaseModel<?, ?> model, @Nullable BaseBean o, @Nullable PagingResult... pagingResults) {

        }
    });

    //判断视频是否完整显示在屏幕上
    public boolean isPlayerVisibleOnScreen() {
        // A GONE container has no layout, so it counts as not visible without measuring it.
        if (dataBinding.playerContainer.getVisibility() == View.GONE) {
            return false;
        }
        Rect scrollBounds = new Rect();
        // getLocalVisibleRect fills in the part of the container that is not clipped, in the
        // container's own coordinates.
        dataBinding.playerContainer.getLocalVisibleRect(scrollBounds);
        // Fully visible means nothing is clipped at the top and the visible height equals the full
        // height. For a 600 px container scrolled 100 px under the top edge, top is 100, so this
        // returns false. A container cut at the bottom to 450 px fails the height test.
        return scrollBounds.top == 0 && scrollBounds.height() == dataBinding.playerContainer.getHeight();
    }

    /**
     * Lets the list tell this item where it sits, so completion events can name the row and
     * postStopPlayEvent is enabled.
     */
    public void setPositionInRecyclerView(int positionInRecyclerView) {
        this.positionInRecyclerView = positionInRecyclerView;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.list_item_video;
    }

    @Override
    public MutableLiveData<Boolean> getShoucangStatusLiveData() {
        return shoucangStatusLiveData;
    }

    @Override
    public void onShoucangClick() {
        // The favorite button in the base item view calls this path.
        toggleFavorite();
    }

    private void toggleFavorite() {
        // One branch uses the news service with the observers declared below. The other branch
        // uses the local ShoucangUtil calls, whose results come back to ShoucangHandler.
        if (BaseApplication.sIsXinhunan) {
            // A true status means the item is currently a favorite, so the click removes it.
            // Otherwise the click adds it. Both directions first require a login and open the
            // login route when there is none.
            if (shoucangStatusLiveData.getValue()) {
                if (!SharedPreferencesTools.isLogin()) {
                    MyToast.show("您还未登录,请先登录");
                    ARouter.getInstance().build("/user/login").navigation();
                } else {
                    // unfavoriteObserver clears the status and broadcasts a FavoritesEvent on
                    // success. A null title is sent as an empty string.
                    newsService.cancelFavorite(viewModel.news_id, viewModel.url, viewModel.title != null ? viewModel.title.toString() : "", unfavoriteObserver);
                }
            } else {
                if (!SharedPreferencesTools.isLogin()) {
                    MyToast.show("您还未登录,请先登录");
                    ARouter.getInstance().build("/user/login").navigation();
                } else {
                    newsService.addFavorite(viewModel.news_id, viewModel.url, viewModel.title != null ? viewModel.title.toString() : "", favoriteObserver);
                }
            }
        } else {
            // This branch works from the raw News_list JSON. If it does not parse, the click does
            // nothing at all.
            News_list newsList = GsonUtils.fromLocalJson(viewModel.newsListString, News_list.class);
            if (newsList != null) {
                if (shoucangStatusLiveData.getValue()) {
                    // The Messenger wraps a handler built with isAddAction false, so a success
                    // reply sets the status to false.
                    ShoucangUtil.cancelShoucang(getContext(), SharedPreferencesTools.getUserInfo("oauth_token"), newsList.newsID, newsList.ClassID, String.valueOf(newsList.zt), new Messenger(new ShoucangHandler(this, false)));
                } else {
                    // Copies the list fields into a new favorite record. itemType is derived from
                    // the atlas, big-picture and picture flags. video is copied only when it is
                    // non-empty.
                    Shoucang shoucang = new Shoucang();
                    shoucang.newsID = newsList.newsID;
                    shoucang.ClassID = newsList.ClassID;
                    shoucang.zt = newsList.zt;
                    shoucang.ClassCn = newsList.ClassCn;
                    shoucang.flag = newsList.flag;
                    shoucang.IsAtlas = newsList.IsAtlas;
                    shoucang.IsPic = newsList.IsPic;
                    shoucang.pic = newsList.pic;
                    shoucang.PublishTime = newsList.PublishTime;
                    shoucang.title = newsList.title;
                    shoucang.Url = newsList.Url;
                    shoucang.IsBigPic = newsList.IsBigPic;
                    shoucang.BigPic = newsList.BigPic;
                    shoucang.from = newsList.from;
                    shoucang.itemType = News_list.getFavItemType(newsList.IsAtlas, newsList.IsBigPic, newsList.IsPic);
                    if (!TextUtils.isEmpty(newsList.video))
                        shoucang.video = newsList.video;
                    ShoucangUtil.addShoucang(getContext(), SharedPreferencesTools.getUserInfo("oauth_token"), shoucang, new Messenger(new ShoucangHandler(this, true)));
                }
                // This runs right after the request is issued, whatever its outcome. A non-empty
                // newsID logs the analytics event, and an empty one only shows a toast.
                if (!TextUtils.isEmpty(newsList.newsID))
                    Monitor.getInstance().onEvent("video_list_fav", Monitor.buildParams(new Pair<>("class_id", newsList.ClassID), new Pair<>("news_id", newsList.newsID)));
                else
                    MyToast.show(getContext(), "无内容收藏");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The id is read once. Later branches call v.getId() again and get the same value.
        final int id = v.getId();
        if (id == R.id.btn_share) {//分享
            // Both share buttons call CustomShare with the same arguments and pass this view as
            // the popup callback.
            CustomShare.share(getContext(), viewModel.title != null ? viewModel.title.toString() : "", "", viewModel.url, "", this);
        } else if (id == R.id.not_interest) {// 不喜欢
            NotInterestUtil.showNotInterest(v, viewModel);
        } else if (v.getId() == R.id.channel_ll) { // 栏目
            // 跳转栏目页,并传入栏目id和name
            if (getContext() != null && ((Activity) getContext()).getClass().getName().contains("SplashActivity")) {
                // 在开屏页 才可跳转
                if (BaseApplication.sIsXinhunan) {
                    ARouter.getInstance()
                            .build("/xhnnews/cloumn/first")
                            .withString("ParentID", "" + viewModel.channel_id)
                            .withString("ParentName", viewModel.channel_name)
                            .navigation();
                } else {
                    // The "from" value comes from the newsList parsed in setDataToView, empty when
                    // that failed.
                    ARouter.getInstance()
                            .build("/xhnnews/cloumn/first")
                            .withString("ParentID", "" + viewModel.channel_id)
                            .withString("ParentName", viewModel.channel_name)
                            .withString("from", "" + (newsList != null ? newsList.from : ""))
                            .navigation();
                }
            }

        } else if (v.getId() == R.id.zan_ll) { // 赞
            // Once a like is recorded locally, later taps send no request, even when the button is
            // still enabled.
            if (!SharedPreferencesTools.isNewsZan(viewModel.news_id)) {
                zanModel.submitZan(viewModel.news_id);
            }
        } else if (v.getId() == R.id.video_title) { //标题
            // A recommended video whose router isAtlas equals 4 ignores this click. All other
            // items, and one without a router, navigate.
            if (!viewModel.isRecommendedVideo || viewModel.router == null ||
                    viewModel.router.isAtlas != 4) {
                if (BaseApplication.sIsXinhunan) {
                    if (viewModel.router != null) {
                        // When a router is present it drives navigation. Without one, the item's
                        // url opens in the web route.
                        IntentUtil.launchByRouter(getContext(), viewModel.router);
                    } else {
                        ARouter.getInstance()
                                .build("/social_sdk_library/web")
                                .withString("url", viewModel.url)
                                .navigation();
                    }
                } else {
                    //如果是视频合辑,用videoCollection跳转
                    if (viewModel.benType == 2) {
                        openVideoCollection();
                    } else {
                        if (viewModel.router != null) {
                            IntentUtil.launchByRouter(getContext(), viewModel.router);
                        } else {
                            ARouter.getInstance()
                                    .build("/social_sdk_library/web")
                                    .withString("url", viewModel.url)
                                    .navigation();
                        }
                    }
                }
            }
        } else if (v.getId() == R.id.comment_ll) { //评论
            // The comment service is looked up on each tap. A null result makes the tap do
            // nothing.
            ICommentService commentService = VocServiceLoader.load(ICommentService.class);
            if (commentService != null) {// 显示评论,显示时暂停视频,关闭后继续播放
                // The callback pauses the shared player while the comment panel is shown and
                // resumes it on dismiss.
                commentService.showComment(getContext(), viewModel.news_id, new CommentShowCallBack() {
                    @Override
                    public void dismiss() {
                        VideoPlayer.getInstance().resume();
                    }

                    @Override
                    public void show() {
                        VideoPlayer.getInstance().pause();
                    }
                });
            }
        } else if (v.getId() == R.id.iv_share) { //分享图标  点击分享弹出窗口
            CustomShare.share(getContext(), viewModel.title != null ? viewModel.title.toString() : "", "", viewModel.url, "", this);
        } else if (v.getId() == R.id.prepare_view || v.getId() == R.id.player_container) {
            //视频区域点击
            if (isZhuantiVideo) {
                // Topic items use the same rules as the title click, including ignoring
                // recommended videos whose router isAtlas is 4.
                if (!viewModel.isRecommendedVideo || viewModel.router == null ||
                        viewModel.router.isAtlas != 4) {
                    if (BaseApplication.sIsXinhunan) {
                        if (viewModel.router != null) {
                            IntentUtil.launchByRouter(getContext(), viewModel.router);
                        } else {
                            ARouter.getInstance()
                                    .build("/social_sdk_library/web")
                                    .withString("url", viewModel.url)
                                    .navigation();
                        }
                    } else {
                        //如果是视频合辑,用videoCollection跳转
                        if (viewModel.benType == 2) {
                            openVideoCollection();
                        } else {
                            if (viewModel.router != null) {
                                IntentUtil.launchByRouter(getContext(), viewModel.router);
                            } else {
                                ARouter.getInstance()
                                        .build("/social_sdk_library/web")
                                        .withString("url", viewModel.url)
                                        .navigation();
                            }
                        }
                    }
                }
            } else {//非专题视频点击不跳转,直接播放视频
                // The shared player is reset before this item starts, so playback that was running
                // elsewhere is stopped first.
                VideoPlayer.getInstance().reset();
                playVideo();
                // Other listeners on the bus learn that a video was started by a direct tap.
                RxBus.getInstance().post(new RecommendedVideoViewPlayEvent()); //点击播放指定视频
            }

        } else if (v.getId() == R.id.not_interest) { // 不喜欢
            NotInterestUtil.showNotInterest(v, viewModel);
        }
    }

    /**
     * Taps on the item root are ignored; only the child views wired in setDataToView react.
     */
    @Override
    public void onRootClick(View v) {
    }

    //播放视频
    public void playVideo() {
        // This does nothing when there is no videoPackage or while BannerComposable.playLock is locked.
        if (viewModel != null && viewModel.videoPackage != null &&
                !BannerComposable.playLock.isLocked()) {
            // History is recorded only when newsListString is non-empty, the service loaded and
            // the item has a router: the id is taken from router.newsId.
            if (!TextUtils.isEmpty(viewModel.newsListString) && historyService != null && viewModel.router != null) {
                historyService.takeHistoryAction(viewModel.router.newsId, viewModel.newsListString);
            }
            // The shared player reports to the item that plays, so this is registered when this
            // item starts playing, not at every bind.
            VideoPlayer.getInstance().setPlayStateListener(new SimpleVideoPlayStateListener() {
                @Override
                public void onPlayCompleted() {
                    super.onPlayCompleted();
                    //视频播放完成后通知列表
                    RxBus.getInstance().post(new VideoViewPlayFinishedEvent(positionInRecyclerView));
                }

                @Override
                public void onPlayStarted() {
                    super.onPlayStarted();
                    // Hits are reported only when news_id is non-empty, a router exists and the
                    // app id matches the literal. Type and source are turned into strings, so a
                    // null from or zt is sent as "null".
                    if (VideoView.this.viewModel != null && !TextUtils.isEmpty(VideoView.this.viewModel.news_id) && VideoView.this.viewModel.router != null) {
                        // 记录单个视频点击量
                        if ("122".equalsIgnoreCase(BaseApplication.sAppId)) {
                            // 类型和来源从router中取
                            VideoHitsUtil.reportHits(VideoView.this.viewModel.news_id, VideoView.this.viewModel.router.from + "", VideoView.this.viewModel.router.zt + "");
                        }
                    }
                }
            });
            // The prepare view and container are handed to the player, which uses them for this
            // item's playback. isLiveVideo() tells it whether the source is live.
            VideoPlayer.getInstance().play(getContext(), viewModel.videoPackage, dataBinding.prepareView, dataBinding.playerContainer, viewModel.isLiveVideo());
        }
    }


    /**
     * 通知停止播放视频
     */
    public synchronized void postStopPlayEvent() {
        // The event carries -1, not this item's position. Views that have never been given a
        // position post nothing.
        if (positionInRecyclerView >= 0) {
            RxBus.getInstance().post(new VideoViewPlayEvent(-1));
        }
    }

    @Override
    public void setDataToView(VideoViewModel viewModel) {
        // The fields below are read from this.viewModel, not from the parameter.
        dataBinding.setViewModel(viewModel);
        isZhuantiVideo = !TextUtils.isEmpty(viewModel.zhuanti_id);
        // Parsed on every bind, because a recycled view may now show a different item.
        newsList = GsonUtils.fromLocalJson(this.viewModel.newsListString, News_list.class);

        // Resetting to false first keeps a recycled view from showing the previous item's favorite
        // state while the query runs. favStatusObserver only ever sets it back to true.
        clearFavoriteStatus();
        // The news id is turned into a string by concatenation, and an empty url or a null title
        // is sent as an empty string.
        newsService.queryFavorite("" + this.viewModel.news_id, TextUtils.isEmpty(this.viewModel.url) ? "" : this.viewModel.url, this.viewModel.title != null ? this.viewModel.title.toString() : "", favStatusObserver);


        // The whole player container is not registered here, so only the prepare view starts
        // inline playback from this bind.
        dataBinding.videoTitle.setOnClickListener(this);
        dataBinding.ivShare.setOnClickListener(this);
        dataBinding.zanLl.setOnClickListener(this);
        dataBinding.commentLl.setOnClickListener(this);
        dataBinding.channelLl.setOnClickListener(this);
        dataBinding.prepareView.setOnClickListener(this);
        dataBinding.notInterest.setOnClickListener(this);

        // The same Activity name check as the channel click decides the channel colour, arrow and
        // enabled state, so the row only looks tappable where a tap navigates.
        if (getContext() != null && ((Activity) getContext()).getClass().getName().contains("SplashActivity")) {
            //标题/频道 单独控制颜色
            dataBinding.channelName.setTextColor(Color.parseColor("#E11513"));
            dataBinding.channelArrow.setVisibility(View.VISIBLE);
            dataBinding.channelLl.setEnabled(true);
        } else {
            dataBinding.channelName.setTextColor(Color.parseColor("#9EA4A9"));
            dataBinding.channelArrow.setVisibility(View.GONE);
            dataBinding.channelLl.setEnabled(false);
        }

        // Live items hide the like row and give the prepare view their url. Other items pass null,
        // and their like state is restored from local storage.
        if (this.viewModel.isLiveVideo()) {
            dataBinding.zanLl.setVisibility(View.GONE);
            dataBinding.prepareView.setLiveInfo(this.viewModel.url, this.viewModel.liveStatus);
        } else {
            if (SharedPreferencesTools.isNewsZan(this.viewModel.news_id)) {
                dataBinding.ivZan.setImageResource(R.mipmap.ic_xs_zan_on);
                dataBinding.zanLl.setEnabled(false);
            } else {
                dataBinding.zanLl.setEnabled(true);
                dataBinding.ivZan.setImageResource(R.mipmap.ic_xs_zan_off);
            }
            dataBinding.zanLl.setVisibility(View.VISIBLE);
            dataBinding.prepareView.setLiveInfo(null, this.viewModel.liveStatus);
        }

        // Passes the videoPackage to the prepare view every time, live or not.
        dataBinding.prepareView.setPreData(this.viewModel.videoPackage);
    }

    @Override
    public void onDestroy() {
        // Resets the shared player, not just the playback that this item started.
        VideoPlayer.getInstance().reset();
    }

    @Override
    public void onPause() {
        VideoPlayer.getInstance().pause();

    }

    @Override
    public void onResume() {
        // A like stored locally wins over the server count. A count of "0" is shown as "1", so the
        // liked state never shows zero. A non-numeric count leaves the label unchanged.
        if (SharedPreferencesTools.isNewsZan(viewModel.news_id)) {
            dataBinding.ivZan.setImageResource(R.mipmap.ic_xs_zan_on);
            dataBinding.zanLl.setEnabled(false);
            try {
                if (!TextUtils.isEmpty(viewModel.getZanCount())) {
                    int count = Integer.parseInt(viewModel.getZanCount());
                    if (count == 0) {
                        count = 1;
                    }
                    dataBinding.zanCount.setText(count + "");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Answers the query made in setDataToView. It casts the bean to XhnFavBaseBean and marks the
     * item only when both statecode and data.status equal 1. Any other answer leaves the reset
     * false value.
     */
    MvvmNetworkObserver<BaseBean> favStatusObserver = new MvvmNetworkObserver<BaseBean>() {
        @Override
        public void onSuccess(BaseBean bean, boolean hasNext) {
            // Failures show the message as a toast only when it is non-empty, and the favorite
            // state stays as it was.
            if (bean != null && bean.statecode == 1 && ((XhnFavBaseBean) bean).data.status == 1) {
                markFavoriteStatus();
            }
        }

        @Override
        public void onFailure(ResponseThrowable throwable) {
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                MyToast.show(throwable.getMessage());
            }
        }
    };

    /**
     * On a success state of 1 it marks the item, broadcasts FavoritesEvent so other screens can
     * refresh, and shows any server message.
     */
    MvvmNetworkObserver<BaseBean> favoriteObserver = new MvvmNetworkObserver<BaseBean>() {

        @Override
        public void onSuccess(BaseBean bean, boolean hasNext) {
            if (bean != null && bean.statecode == 1) {
                markFavoriteStatus();
                postFavoritesEvent();
                if (!TextUtils.isEmpty(bean.message)) {
                    MyToast.show(bean.message);
                }
            }
        }

        @Override
        public void onFailure(ResponseThrowable throwable) {
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                MyToast.show(throwable.getMessage());
            }
        }
    };

    /**
     * Mirror of favoriteObserver for removal: a success state of 1 clears the status and
     * broadcasts the same event.
     */
    MvvmNetworkObserver<BaseBean> unfavoriteObserver = new MvvmNetworkObserver<BaseBean>() {

        @Override
        public void onSuccess(BaseBean bean, boolean hasNext) {
            if (bean != null && bean.statecode == 1) {
                clearFavoriteStatus();
                postFavoritesEvent();
                if (!TextUtils.isEmpty(bean.message)) {
                    MyToast.show(bean.message);
                }
            }
        }

        @Override
        public void onFailure(ResponseThrowable throwable) {
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                MyToast.show(throwable.getMessage());
            }
        }
    };

    /**
     * 旧收藏接口的结果处理
     */
    private static class ShoucangHandler extends Handler {
        /**
         * Held weakly, so a reply that arrives after the view is gone is dropped instead of
         * keeping the view alive.
         */
        WeakReference<VideoView> viewRef;
        /**
         * Fixed when the handler is built. It tells a success reply whether the item became a
         * favorite (true) or stopped being one (false).
         */
        boolean isAddAction;

        ShoucangHandler(VideoView view, boolean isAddAction) {
            viewRef = new WeakReference(view);
            this.isAddAction = isAddAction;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef.get() != null) {
                // arg1 carries the result code and obj carries the message text. -1 and -99 only
                // show the text, 1 also updates the status and broadcasts FavoritesEvent, and any
                // other code is ignored.
                int i = msg.arg1;
                switch (i) {
                    case -1:
                    case -99:
                        MyToast.show(viewRef.get().getContext(), (String) msg.obj);
                        break;
                    case 1:
                        viewRef.get().shoucangStatusLiveData.setValue(isAddAction);
                        MyToast.show(viewRef.get().getContext(), (String) msg.obj);
                        RxBus.getInstance().post(new FavoritesEvent());
                        break;
                }
            }
        }
    }

    private void clearFavoriteStatus() {
        shoucangStatusLiveData.setValue(Boolean.FALSE);
    }

    private void markFavoriteStatus() {
        shoucangStatusLiveData.setValue(Boolean.TRUE);
    }

    private void postFavoritesEvent() {
        RxBus.getInstance().post(new FavoritesEvent());
    }
}
