/*
 * Runs the personal-center screen: a header with avatar, name, points and message badge, and two
 * three-column grids of shortcut tiles built from parallel arrays in createFunctionList and
 * createServiceList. onCreateView inflates the layout once and reuses it, builds the grids, then
 * wires the header in init() and registers the @Subscribe handlers with bindRxBus. refreshUserInfo
 * redraws the parts that depend on login state and is called from onActivityCreated, from the
 * login and update-info bus events and from the user-info network callbacks that onResume starts.
 * Every tap on the header goes to the single onClick, which picks a target by view id; each grid
 * tile carries its own listener.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity;
import cn.com.elrotor.loginutil.activity.xhn.views.FunctionView;
import cn.com.elrotor.loginutil.activity.xhn.views.models.FunctionModel;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.setting.NewSettingActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.IXinHuNanHaoService;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfoUpdateEvent;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.UserPointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySignUpdateEvent;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.unityar.IUnityArService;
import cn.com.elrotor.mobile.common.router.xhnmessage.IMessageService;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.MessageRefreshEvent;
import cn.com.elrotor.mobile.common.utils.CircleTransform;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {

    public static final int REQUEST_CODE_SECONDARY = 10003;
    /**
     * Request code passed to startActivityForResult when a user who is not logged in taps the
     * avatar, the name or the login tip.
     */
    public static final int REQUEST_LOGIN = 10010;

    private ScrollDisabledRecyclerView serviceRecyclerView;
    private ScrollDisabledRecyclerView functionRecyclerView;
    /**
     * 顶部Title
     */
    private TextView titleView;
    /**
     * 头部用户头像
     */
    private ImageView userHeadView;
    private ImageView topRightButton;
    private ImageView topArRightButton;
    private ImageView topSecondRightButton;
    private SharedPreferences.Editor prefsEditor;
    private String userInfoCache;
    //收藏
    private LinearLayout collectionLayout;
    //消息
    private LinearLayout myMessageLayout;
    //阅读足迹
    private LinearLayout readHistoryLayout;
    //评论
    private LinearLayout commentLayout;
    //用户名
    private TextView usernameView;
    //积分
    private LinearLayout pointsLayout;
    //积分数量
    private TextView pointsView;
    //触发登录
    private TextView loginTipView;
    //主页面个人头像
    private ImageView centerHeadView;
    //签到
    private ViewFlipper signFlipper;
    //积分任务
    private ImageView pointsTaskView;

    private String nickname;
    /**
     * Obtained from the route manager in onCreateView and may be null, so onResume and
     * onMessageRefresh check it before filling the message count and red dot.
     */
    private IMessageService messageService;
    private TextView messageNumView;
    private TextView messageRedDotView;
    /**
     * Read from the isAct argument in onCreateView before init() runs; when true, the top-left
     * head view becomes a clickable back arrow that finishes the host activity.
     */
    boolean fromActivity = false;

    /**
     * Loaded once when the fragment is constructed; the AR button handler checks it for null
     * before it opens the AR page.
     */
    IUnityArService unityArService = VocServiceLoader.load(IUnityArService.class);

    /**
     * 服务数据
     */
    private ArrayList<FunctionModel> createServiceList() {
        //服务图标
        int[] serviceIcons = {
                R.drawable.ic_invitation_code,
               R.drawable.ic_complain,
                R.drawable.ic_points_mall,
                R.drawable.ic_lost_publication,
                R.drawable.ic_xiangying,
                R.drawable.ic_advertisement,
                R.drawable.ic_reader,
                R.drawable.ic_activity_square,
                R.drawable.ic_witness
        };
        //服务名称
        String[] serviceTitles = new String[]{
                "推广大使",
                "我要投诉",
                "积分商城",
                "遗失刊登",
                "湘影投稿",
                "广告刊例",
                "朗读者大赛",
                "活动广场",
                "目击者作品集"};
        //服务副标题
        String[] serviceSubTitles = new String[]{"邀请码", "投诉直通车", "积分兑好礼", "", "", "", "", "", ""};
        //服务 右上 图标对应的图片
        int[] serviceSubImages = new int[]{R.mipmap.tuiguang_dashi_sub_image, 0, 0, 0, 0, 0, 0, 0, 0};
        // Entry i of every array in this method describes tile i, so all of them must keep the
        // same order as serviceIcons.
        View.OnClickListener[] serviceClickListener = new View.OnClickListener[]{
                null, new tousuClick(), new readerClick(), new lostPublicationClick(), null, null, null, null, new witnessClick()};
        //对应的卡片跳转的链接
        String[] serviceUrl = new String[]
                {AppInfoManager.INSTANCE.getData().getPromoteUrl(),
                        "", "",
                        "",
                        "xhnscheme://openXiangYingSubmitPage",
                        "http://www.news-portal.example/pages/ad_price.html",
                        "https://reading.news-portal.example/huodong/3/#",
                        "https://h5.news-portal.example/service/#/pages/index/event_square?id=0",
                        "https://h5.news-portal.example/service/#/pages/rmt/eventSquare?id=1"};

        // The loop is bounded by the icon count, so each other array needs at least that many
        // entries or the loop throws ArrayIndexOutOfBoundsException.
        int imageCount = serviceIcons.length;
        ArrayList<FunctionModel> functionModels = new ArrayList<>();

        for (int i = 0; i < imageCount; i++) {
            //推广大使只在开启推广时显示
            if (i == 0 && (AppInfoManager.INSTANCE.getData() == null || AppInfoManager.INSTANCE.getData().getIsPromote() != 1)) {
                continue;
            }
            FunctionModel functionModel = new FunctionModel();
            functionModel.title = serviceTitles[i];
            functionModel.icon = serviceIcons[i];
            functionModel.subImage = serviceSubImages[i];
            functionModel.clickListener = serviceClickListener[i];
            functionModel.subTitle = serviceSubTitles[i];
            functionModel.url = serviceUrl[i];

            functionModels.add(functionModel);
        }
        return functionModels;
    }

    /**
     * 功能数据
     */
    private ArrayList<FunctionModel> createFunctionList() {
        //功能图标
        int[] functionIcons = new int[]{
                R.drawable.ic_news_push,
                R.drawable.ic_xhnh,
                R.drawable.ic_my_complaint,
                R.drawable.ic_font_size,
                R.drawable.ic_new_feedback,
                R.drawable.ic_help_center,
        };
        //功能名称
        String[] functionTitles = new String[]{
                "要闻推送",
                "新湖南号",
                "我的投诉",
                "字号设置",
                "意见反馈",
                "帮助中心",
        };
        // There are six listeners, one for each icon and title at the same index.
        View.OnClickListener[] functionClickListener = new View.OnClickListener[]{
                new yaowentuisongClick(), new xinHuNanHaoClick(), new myTousuClick(), new setFontSizeClick(), new feedBackClick(), new helpCenterClick()};
        // Indexed by the same i as the icons, so only the first six entries are read, because the
        // loop stops at functionIcons.length.
        int[] functionSubImages = new int[]{0, R.mipmap.xinhunanhao_sub_image, 0, 0, 0, 0, 0, 0, 0};
        ArrayList<FunctionModel> functionModels = new ArrayList<>();
        // Unlike the service list, no tile is filtered out here and no subtitle or URL is set.
        for (int i = 0; i < functionIcons.length; i++) {
            FunctionModel functionModel = new FunctionModel();
            functionModel.title = functionTitles[i];
            functionModel.icon = functionIcons[i];
            functionModel.clickListener = functionClickListener[i];
            functionModel.subImage = functionSubImages[i];
            functionModels.add(functionModel);
        }
        return functionModels;
    }

    /**
     * Looks up the header, points, sign, message and shortcut views in contentView and makes this
     * fragment their click listener. Most lookups are null-checked, but topArRightButton and
     * readHistoryLayout are used directly, so the layout must contain both.
     */
    private void init() {
        titleView = contentView.findViewById(R.id.top_title_view);
        //设置topbar的标题栏
        if (titleView != null) {
            titleView.setText("个人中心");
            titleView.setTextColor(getResources().getColor(R.color.white));
        }
        userHeadView = contentView.findViewById(R.id.common_user_head_iv);
        if (userHeadView != null) {
            // Without the isAct argument the head view is INVISIBLE, which still reserves its
            // space in the top bar.
            if (!fromActivity) {
                userHeadView.setVisibility(View.INVISIBLE);
            } else {
                userHeadView.setVisibility(View.VISIBLE);
                userHeadView.setOnClickListener(this);
                userHeadView.setImageResource(R.drawable.ic_pc_back_arrow);
            }
        }
        topRightButton = contentView.findViewById(R.id.top_right_btn);
        if (topRightButton != null) {
            topRightButton.setVisibility(View.VISIBLE);
            topRightButton.setOnClickListener(this);
        }
        topArRightButton = contentView.findViewById(R.id.top_ar_right_btn);
        topArRightButton.setOnClickListener(this);
        if (BaseApplication.sIsXinhunan) {
            topArRightButton.setVisibility(View.GONE);
        }else {
            topArRightButton.setVisibility(View.GONE);
        }
        topSecondRightButton = contentView.findViewById(R.id.top_sec_right_btn);
        if (topSecondRightButton != null) {
            topSecondRightButton.setVisibility(View.VISIBLE);
            topSecondRightButton.setOnClickListener(this);
        }
        usernameView = contentView.findViewById(R.id.pc_username);
        if (usernameView != null) {
            usernameView.setOnClickListener(this);
        }
        centerHeadView = contentView.findViewById(R.id.center_head_img);
        if (centerHeadView != null) {
            centerHeadView.setOnClickListener(this);
        }
        pointsLayout = contentView.findViewById(R.id.jifen_layout);
        // The points row is made visible and clickable only when points are enabled; otherwise it
        // keeps the visibility set in the layout.
        if (pointsLayout != null && AppInfoManager.INSTANCE.isPointsEnabled()) {
            pointsLayout.setVisibility(View.VISIBLE);
            pointsLayout.setOnClickListener(this);
        }
        pointsView = contentView.findViewById(R.id.jifen_tv);
        // The count is shown only for a logged-in user with points enabled. A negative
        // valid-points value is displayed as 0, so -1 shows the points name followed by 0.
        if (pointsView != null && AppInfoManager.INSTANCE.isPointsEnabled() && SharedPreferencesTools.isLogin()) {
            pointsLayout.setVisibility(View.VISIBLE);
            if (UserPointsInfo.INSTANCE.getValidPoints() >= 0) {
                pointsView.setText(AppPointsInfo.INSTANCE.getPointsName() + UserPointsInfo.INSTANCE.getValidPoints());
            } else {
                pointsView.setText(AppPointsInfo.INSTANCE.getPointsName() + "0");
            }
            pointsLayout.setOnClickListener(this);
        }
        loginTipView = contentView.findViewById(R.id.login_tishi_tv);
        if (loginTipView != null) {
            loginTipView.setOnClickListener(this);
        }
        signFlipper = contentView.findViewById(R.id.sign_vf);
        if (signFlipper != null) {
            signFlipper.setOnClickListener(this);
        }
        pointsTaskView = contentView.findViewById(R.id.im_jifenrenwu);
        if (pointsTaskView != null) {
            pointsTaskView.setOnClickListener(this);
        }
        // These two views are not null-checked here; they are passed as they are to the message
        // service, which fills in the count and the red dot.
        messageNumView = contentView.findViewById(R.id.message_num);
        messageRedDotView = contentView.findViewById(R.id.message_red_dot);
        collectionLayout = contentView.findViewById(R.id.my_collection_layout);
        if (collectionLayout != null) {
            collectionLayout.setOnClickListener(this);
        }
        myMessageLayout = contentView.findViewById(R.id.pc_my_message);
        if (myMessageLayout != null) {
            myMessageLayout.setOnClickListener(this);
        }
        readHistoryLayout = contentView.findViewById(R.id.pc_read_history);
        readHistoryLayout.setOnClickListener(this);
        commentLayout = contentView.findViewById(R.id.pc_comment_layout);
        if (commentLayout != null) {
            commentLayout.setOnClickListener(this);
        }
    }

    /**
     * Redraws the login-dependent header from stored user info and then puts a new adapter on the
     * function grid. It runs from several callbacks and bus events, so each call rebuilds the same
     * state from scratch.
     */
    private void refreshUserInfo() {
        //页面未附加时不刷新
        if (getContext() == null) {
            return;
        }
        // Both conditions must hold for the logged-in view; otherwise the else branch shows the
        // logged-out state.
        if (SharedPreferencesTools.isLogin() && Tools.isOnMainThread()) {

            // Photo URL from stored user info; while Glide loads it, and if loading fails, the
            // personal icon is shown instead.
            String pic = SharedPreferencesTools.getUserInfo("photo");
            //设置标题文字的View状态
            titleView.setVisibility(View.INVISIBLE);
            if (usernameView != null) {
                usernameView.setText(SharedPreferencesTools.getUserInfo("nickname"));
            }
            if (pointsLayout != null) {
                if (AppInfoManager.INSTANCE.isPointsEnabled()) {
                    pointsLayout.setVisibility(View.VISIBLE);
                } else {
                    pointsLayout.setVisibility(View.GONE);
                    pointsView.setText("");
                }
            }
            if (loginTipView != null) {
                loginTipView.setVisibility(View.GONE);
            }
            //加载圆形头像
            if (centerHeadView != null) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_personal);
                options.error(R.mipmap.icon_personal);
                options.transform(new CircleTransform(getContext()));
                Glide.with(getContext()).load(pic).apply(options).into(centerHeadView);
            }
            updateSignView();
        } else {
            titleView.setVisibility(View.INVISIBLE);

            //默认头像
            centerHeadView.setImageResource(R.mipmap.pc_default_head);

            if (usernameView != null) {
                usernameView.setText("未登录");
            }
            if (pointsLayout != null) {
                pointsLayout.setVisibility(View.GONE);
                pointsView.setText("");
            }
            if (loginTipView != null) {
                loginTipView.setVisibility(View.VISIBLE);
            }
        }

        // A new adapter is set on every refresh, so the function tiles are rebuilt.
        // functionRecyclerView must already be assigned by initRecyclerViews, which onCreateView
        // calls before anything else.
        ServiceRecyclerAdapter adapter = new ServiceRecyclerAdapter(createFunctionList());
        functionRecyclerView.setAdapter(adapter);
    }

    /***
     * 积分信息更新事件
     *
     */
    @Subscribe
    public void onPointsInfoUpdate(PointsInfoUpdateEvent pointsInfoUpdateEvent) {
        // Unlike init(), this puts a space between the points name and the number, so 120 points
        // show as the name, a space, then 120. Afterwards initRecyclerViews replaces both grids'
        // layout managers and adapters.
        if (AppInfoManager.INSTANCE.isPointsEnabled() && SharedPreferencesTools.isLogin()) {
            pointsLayout.setVisibility(View.VISIBLE);
            if (UserPointsInfo.INSTANCE.getValidPoints() >= 0) {
                pointsView.setText(AppPointsInfo.INSTANCE.getPointsName() + " " + UserPointsInfo.INSTANCE.getValidPoints());
            } else {
                pointsView.setText(AppPointsInfo.INSTANCE.getPointsName() + " 0");
            }
            pointsLayout.setOnClickListener(this);
        }
        initRecyclerViews();
    }

    private class xinHuNanHaoClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            Log.d("XinHuNanHao:", "XinHuNanHao clicked.");
            // The service is looked up through VocServiceLoader on every click and then asked to
            // open its home page.
            final IXinHuNanHaoService xinHuNanHaoService = VocServiceLoader.load(IXinHuNanHaoService.class);
            xinHuNanHaoService.startXinHuNanHaoHome();
        }
    }

    private class witnessClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            Log.d("Witness:", "Witness clicked.");

            // Opens the witness route with a title extra and a flag that marks the personal center
            // as the caller; the host activity's transition is overridden right after navigation.
            ARouter.getInstance().build("/witness/personal_home_page")
                    .withString("title", "个人作品集")
                    .withBoolean("isFromPersonalCenter", true).navigation();
            getActivity().overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
        }
    }

    private class lostPublicationClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Opens the shared web route with a fixed notices URL and no title extra.
            ARouter.getInstance().build("/social_sdk_library/web").withString("url", "https://notices.news-portal.example/postad/post_ad/index").navigation();
            getActivity().overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
        }
    }

    private class readerClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Opens the points-shop web page with close=1 in its query; this listener is attached
            // to the third tile of the service list.
            ARouter.getInstance().build("/social_sdk_library/web").withString("url", "https://usergrow.news-portal.example/points/web/pages/shop/index?close=1").withString("title", "积分商城").navigation();
            getActivity().overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
        }
    }

    private class tousuClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Starts the complaint flow through XiangWenService, passing an empty string, and then
            // slides the host activity's transition.
            VocServiceLoader.load(XiangWenService.class).startComplaint("");
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        }
    }

    private class helpCenterClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Opens the help page in the shared web route; unlike the other web tiles, it keeps
            // the default transition.
            ARouter.getInstance().build("/social_sdk_library/web").withString("url", "https://topics.news-portal.example/Topic/guide/mobile/").withString("title", "用户帮助协议").navigation();
        }
    }

    private class feedBackClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            ARouter.getInstance().build("/social_sdk_library/web").withString("url", "https://h5.news-portal.example/feedback/").withString("title", "意见反馈").navigation();
            getActivity().overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
            //埋点统计
            Monitor.getInstance().trackEvent("personal_center_feedback");

        }
    }

    private class setFontSizeClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Opens the font-size screen; the size a user picks comes back to this fragment as a
            // WordSizeEvent on the bus.
            Intent intent = new Intent(getActivity(), SettingFontSizeActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        }
    }


    private class myTousuClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            VocServiceLoader.load(XiangWenService.class).startMyComplaints("2", "1");
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        }
    }

    private class yaowentuisongClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            ARouter.getInstance().build("/xhnnews/pushlist").withString("title", "要闻推送").navigation();
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        }
    }

    @Subscribe
    public void onTodaySignUpdate(TodaySignUpdateEvent todaySignUpdateEvent) {
        updateSignView();
    }

    public void updateSignView() {

    }

    @Subscribe
    public void onUpdateInfo(UpdateInfoEvent updateInfoEvent) {
        // Only an event that reports a successful update triggers a refresh.
        if (updateInfoEvent.isUpdated()) {
            refreshUserInfo();
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // The event's contents are ignored; refreshUserInfo reads the login state again from
        // SharedPreferencesTools.
        refreshUserInfo();
    }

    @Subscribe
    public void onWordSizeEvent(WordSizeEvent wordSizeEvent) {
        onFontSizeChanged(wordSizeEvent.wordSize);
    }

    @Subscribe
    public void onMessageRefresh(MessageRefreshEvent messageRefreshEvent) {
        if (messageService != null) {
            // Same update that onResume performs: the service writes the new count into the number
            // view and the red dot.
            messageService.updateMessageCount(getContext(), messageNumView, messageRedDotView);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onFontSizeChanged(int wordSize) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // contentView is set in onCreateView, which runs first; the status bar is fitted to the
        // top bar before the first refresh of the header.
        super.onActivityCreated(savedInstanceState);
        if (contentView != null) {
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(getActivity(), true, false, contentView.findViewById(R.id.top_bar));
            refreshUserInfo();
        }
    }

    /***
     * View点击事件
     *
     */
    @Override
    public void onClick(View v) {
        // init() attaches this listener to the header and shortcut views. Each branch matches one
        // id or a group of ids, and every path ends with CommonTools.afterViewClick(v).
        int id = v.getId();
        if (id == R.id.common_user_head_iv) {
            // This can only be reached when fromActivity made the head view clickable; it closes
            // the host activity.
            getActivity().finish();
        } else if (id == R.id.privacy_layout) {
            //隐私政策
            ARouter.getInstance()
                    .build("/social_sdk_library/web")
                    .withString("url", BaseApplication.INSTANCE.getResources().getString(R.string.xhn_privacy_policy))
                    .navigation();
        } else if (id == R.id.user_agreement_layout) {
            //用户协议
            ARouter.getInstance()
                    .build("/social_sdk_library/web")
                    .withString("url", BaseApplication.INSTANCE.getResources().getString(R.string.xhn_user_agreement_url))
                    .withString("title", "用户协议")
                    .navigation();
        } else if (id == R.id.top_left_btn) {
            onBackPressed();
        } else if (id == R.id.top_right_btn) {
            //设置
            Intent settingIntent = new Intent(getActivity(), NewSettingActivity.class);
            startActivity(settingIntent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
            Monitor.getInstance().trackEvent("personal_setting");
        } else if (id == R.id.top_ar_right_btn) {
            // Camera permission is checked, and then checked again inside its granted callback,
            // before the AR page opens.
            DexterExt.checkPermission(mContext, Manifest.permission.CAMERA, new DexterExt.CheckPermissionCallback() {
                @Override
                public void onGranted() {
                    // 摄像头权限
                    DexterExt.checkPermission(mContext, Manifest.permission.CAMERA, new DexterExt.CheckPermissionCallback() {
                        @Override
                        public void onGranted() {
                            // 打开AR 页面
                            if (unityArService != null) {
                                unityArService.startArPage(mContext);
                            }
                        }
                    }, true);

                }
            }, true);
        } else if (id == R.id.top_sec_right_btn) {
            // Once camera permission is granted, the scan route is opened with isJS set to false.
            DexterExt.checkPermission(mContext, Manifest.permission.CAMERA, new DexterExt.CheckPermissionCallback() {
                @Override
                public void onGranted() {
                    ARouter.getInstance()
                            .build("/scan/activity")
                            .withBoolean("isJS", false)
                            .navigation();
                }
            }, true);
        } else if (id == R.id.center_head_img || id == R.id.pc_username || id == R.id.login_tishi_tv) {
            //跳到个人主页
            if (SharedPreferencesTools.isLogin()) {
                Monitor.getInstance().trackEventWithParams("personal_user", Monitor.buildParams(new Pair<String, String>("user_id", SharedPreferencesTools.getUserInfo("uid"))));
                //跳转个人主页页面
                Intent personalIntent = new Intent(getActivity(), PersonalHomePageActivity.class);
                startActivity(personalIntent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
            } else {
                //跳转登录
                Intent gotologing = new Intent(getActivity(), LoginActivity.class);
                gotologing.putExtra("isCallBack", true);
                startActivityForResult(gotologing, REQUEST_LOGIN);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
            }
        } else if (id == R.id.jifen_tv || id == R.id.jifen_layout) {
            // Opens the points-detail page only when app data exists and the URL is not empty;
            // otherwise the tap does nothing except the afterViewClick call.
            if (AppInfoManager.INSTANCE.getData() != null && !TextUtils.isEmpty(AppInfoManager.INSTANCE.getData().getPointsDetailUrl())) {
                ARouter.getInstance()
                        .build("/social_sdk_library/web")
                        .withString("url", AppInfoManager.INSTANCE.getData().getPointsDetailUrl())
                        .navigation();
            }
        } else if (id == R.id.sign_vf || id == R.id.im_jifenrenwu) {
            // The sign flipper and the points-task image share this branch; it uses the same guard
            // as above, but with the points URL.
            if (AppInfoManager.INSTANCE.getData() != null && !TextUtils.isEmpty(AppInfoManager.INSTANCE.getData().getPointsUrl())) {
                ARouter.getInstance()
                        .build("/social_sdk_library/web")
                        .withString("url", AppInfoManager.INSTANCE.getData().getPointsUrl())
                        .navigation();
            }
        } else if (id == R.id.pc_my_message) {
            ARouter.getInstance()
                    .build("/xhnmessage/xhn_message_center")
                    .withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left)
                    .navigation();
            //埋点统计
            Monitor.getInstance().trackEvent("personal_center_mymessage");
        } else if (id == R.id.pc_read_history) {
            // In the sIsXinhunan build, read history opens through the news-list service; in other
            // builds it opens through the readhistory route.
            if (BaseApplication.sIsXinhunan) {
                INewsListFragmentService newsListFragmentService = VocServiceLoader.load(INewsListFragmentService.class);
                if (newsListFragmentService != null) {
                    newsListFragmentService.openReadHistory();
                }
            } else {
                //新闻资讯 足迹
                ARouter.getInstance()
                        .build("/readhistory/act")
                        .withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left)
                        .navigation();
            }
        } else if (id == R.id.my_collection_layout) {
            // Collections require login. A user who is not logged in gets a toast and the login
            // route, not LoginActivity for a result.
            if (SharedPreferencesTools.isLogin()) {
                INewsListFragmentService newsListFragmentService = VocServiceLoader.load(INewsListFragmentService.class);
                if (newsListFragmentService != null) {
                    newsListFragmentService.openMyCollection();
                }
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
            } else {
                MyToast.show(BaseApplication.INSTANCE, "您还未登录,请先登录");
                ARouter.getInstance().build("/user/login").navigation();
            }
        } else if (id == R.id.pc_comment_layout) {
            ARouter.getInstance()
                    .build("/comment/my")
                    .navigation();
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else if (id == R.id.feedback_layout) {
            //意见反馈
            ARouter.getInstance()
                    .build("/social_sdk_library/web")
                    .withString("url", "https://www.news-portal.example/qrsys/index.php")
                    .withString("title", "意见反馈")
                    .navigation();
            getActivity().overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
            //点击统计
            Monitor.getInstance().trackEvent("personal_center_feedback");
        }
        // Runs after every branch, including taps whose id matched none of them.
        CommonTools.afterViewClick(v);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        nickname = SharedPreferencesTools.getUserInfo("nickname");
        // The inflated view is kept in contentView and reused whenever the view is created again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xhn_personal_center, container, false);
        }
        // getArguments() must not be null, so the fragment has to be created with an arguments
        // bundle.
        fromActivity = getArguments().getBoolean("isAct", false);
        // A reused view still attached to its old container is removed first; Android throws
        // IllegalStateException when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        // The grids are built before init(), and bindRxBus comes after both, so the @Subscribe
        // handlers that touch these views are registered only once the views have been looked up.
        initRecyclerViews();
        init();
        bindRxBus();
        messageService = RouteServiceManager.provide(IMessageService.class, "/xhnmessage/xhn_message_service");
        return contentView;
    }

    /**
     * Finds both grids through findViewById and gives each one a three-column GridLayoutManager
     * and a new adapter. Called from onCreateView and again on every points update, and each call
     * replaces the layout managers and adapters.
     */
    private void initRecyclerViews() {
        functionRecyclerView = (ScrollDisabledRecyclerView) findViewById(R.id.function_recyclerview);
        if(functionRecyclerView != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            functionRecyclerView.setLayoutManager(gridLayoutManager);

            ServiceRecyclerAdapter functionAdapter = new ServiceRecyclerAdapter(createFunctionList());
            functionRecyclerView.setAdapter(functionAdapter);
        }

        serviceRecyclerView = (ScrollDisabledRecyclerView) findViewById(R.id.service_recyclerview);
        if(serviceRecyclerView != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            serviceRecyclerView.setLayoutManager(gridLayoutManager);

            ServiceRecyclerAdapter serviceAdapter = new ServiceRecyclerAdapter(createServiceList());
            serviceRecyclerView.setAdapter(serviceAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginUtil.noop();
    }

    @Override
    public void onResume() {
        // Each resume refreshes the message badge, fetches user info with userInfoObserver
        // handling the reply, and refreshes today's sign state.
        super.onResume();
        if (messageService != null) {
            messageService.updateMessageCount(getContext(), messageNumView, messageRedDotView);
        }
        LoginApi.getUserInfo(new BaseObserver<>(null, userInfoObserver));
        TodaySign.INSTANCE.refresh();
    }

    /**
     * Both callbacks dismiss the custom dialog. A failure with code 20001 also refreshes the
     * header, while any other failure leaves it as it is.
     */
    private MvvmNetworkObserver<UserInfoPackage> userInfoObserver = new MvvmNetworkObserver<UserInfoPackage>() {

        @Override
        public void onSuccess(UserInfoPackage userInfoPackage, boolean fromCache) {
            //刷新个人中心页面
            refreshUserInfo();
            dismissCustomDialog();
        }

        @Override
        public void onFailure(ResponseThrowable responseThrowable) {
            if (responseThrowable.code == 20001) {
                refreshUserInfo();
            }
            dismissCustomDialog();
        }
    };

    /**
     * Binds FunctionModel tiles to FunctionView cells; each cell is created in code, fills the
     * width of its column and wraps its height.
     */
    public class ServiceRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private ArrayList<FunctionModel> functions;

        public ServiceRecyclerAdapter(ArrayList<FunctionModel> functions) {
            this.functions = functions;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields zero items, so onBindViewHolder is never called with
            // such a list.
            if (functions != null && functions.size() > 0) {
                return functions.size();
            } else {
                return 0;
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FunctionView view = new FunctionView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        }

        public void updateData(ArrayList<FunctionModel> functions) {
            // Only the reference is swapped here; the views change when a notify method is called
            // or the adapter is set again.
            this.functions = functions;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // position is always within range, because getItemCount reports the size of this same
            // list.
            holder.bind(functions.get(position));
        }
    }


}
