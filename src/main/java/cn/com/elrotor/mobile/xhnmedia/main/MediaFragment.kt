/*
 * Builds a tabbed media screen inside a host fragment. On view creation it inserts an action bar
 * at the top of the root layout, builds a list of pager pages, binds them to a ViewPager and a tab
 * strip, sets up the personal-center icon, and only then registers on RxBus.
 * BaseApplication.sIsXinhunan picks one of two setups: three fixed pages with a DslTabLayout, or
 * pages built from AppConfigInstance.getShortVideoNavs with a MySmartTabLayout. The init order is
 * required: the tab layouts are found inside the action bar, and pages must be assigned before the
 * pager reads it. Hidden and visible-hint changes are passed on to the fragment of the current
 * page.
 */
package cn.com.elrotor.mobile.xhnmedia.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.JumpToNavigationItemPageIndexEvent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.common.actionbar.tablayout.ThemeManager
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.router.loginutil.LoginService
import cn.com.elrotor.mobile.common.router.xhnmedia.XhnmediaRouter
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentMediaBinding
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.VideoLiveHomeFragment
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.benshipin.BenVideoLiveHomeFragmentV2
import cn.com.elrotor.mobile.xhnmedia.video.VideoFragment
import cn.com.elrotor.mobile.xhnmedia.witness.home.MediaWebPageFragment
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeFragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

@Route(path = "/xhnmedia//mediafragment")
class MediaFragment : BaseMvpFragment<BasePresenterInterface<*>>() {
    /**
     * Stays null until initViewPager finds at least one page, and both visibility handlers return
     * early while it is null.
     */
    private var pagerAdapter: MediaPagerAdapter? = null
    /**
     * Assigned only in initPagerItems; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pages: FragmentPagerItems
    /**
     * Only one of these two tab fields is set, depending on sIsXinhunan, and both come from the
     * same view id inside the action bar.
     */
    private var smartTabLayout: MySmartTabLayout? = null
    private var dslTabLayout: DslTabLayout? = null
    private lateinit var actionBar: ActionBar

    /**
     * Resolved once when the fragment is constructed, and used only by initPersonalCenter.
     */
    private val loginService: LoginService =
        RouteServiceManager.provide(LoginService::class.java, "/user_service/login_util")

    override fun setContentView(): Int {
        return 0
    }

    /**
     * 初始化ActionBar
     */
    private fun initActionBar() {
        val actionBarParams = ActionBar.ActionBarParams()
        if (BaseApplication.sIsXinhunan) {
            actionBarParams.itemsArrayId = R.array.action_bar_config_for_media_tabs
        } else {
            actionBarParams.itemsArrayId = R.array.action_bar_config_for_media_tabs_xhncloud
        }
        actionBarParams.title = ""
        //此标志在配置文件里
        if (this.resources.getBoolean(R.bool.is_show_other_topbar_bg)) {
            actionBarParams.bgResId = R.drawable.other_topbar_bg
        }
        // The action bar follows the app config only in the non-sIsXinhunan setup.
        actionBarParams.useAppConfig = !BaseApplication.sIsXinhunan
        actionBar = ActionBar(this.context, actionBarParams)
        // Index 0 places the action bar above the existing children of root_view; requireView
        // means this can only run once the view exists.
        requireView().findViewById<LinearLayout>(R.id.root_view).addView(actionBar, 0)
        if (BaseApplication.sIsXinhunan) {
            // The cast must match the branch's type; a different view under that id throws
            // ClassCastException.
            dslTabLayout = actionBar.findViewById<View>(R.id.mSmartTabLayoutCloud) as DslTabLayout
        } else {
            smartTabLayout = actionBar.findViewById<View>(R.id.mSmartTabLayoutCloud) as MySmartTabLayout
            smartTabLayout?.setCustomTabView(R.layout.media_tab_layout_cloud, R.id.custom_tab_title)
            // Title-style changes are turned off when the isBenShiPin resource is true.
            smartTabLayout?.setChangeTitleStyleEnable(!BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin))
        }
    }

    /**
     * 添加页面
     */
    private fun initPagerItems() {
        pages = FragmentPagerItems(this.requireContext())
        if (BaseApplication.sIsXinhunan) {
            // Each fixed page gets this fragment's own arguments, or an empty Bundle when there
            // are none.
            pages.add(FragmentPagerItem.of("直播", VideoLiveHomeFragment::class.java, arguments?: Bundle()))
            pages.add(FragmentPagerItem.of("目击者", WitnessHomeFragment::class.java, arguments?: Bundle()))
            pages.add(FragmentPagerItem.of("视频", VideoFragment::class.java, arguments?: Bundle()))
        } else {
            // When navs is null or empty, no pages are added, and initViewPager then does nothing.
            val navs = AppConfigInstance.getShortVideoNavs()
            navs?.forEach {
                // "1" maps to WitnessHomeFragment, and "2" maps to BenVideoLiveHomeFragmentV2 only
                // when isBenShiPin is true. Any other type, including "2" when isBenShiPin is
                // false, opens MediaWebPageFragment with the nav's url.
                if ("1" == it.type) {
                    pages.add(FragmentPagerItem.of(it.title, WitnessHomeFragment::class.java, arguments))
                } else if ("2" == it.type && BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin)) {
                    val params = NewsListParams()
                    params.title = it.title
                    val bundle = Bundle()
                    // The page receives its NewsListParams, carrying only the nav title, as a JSON
                    // string.
                    bundle.putString("NewsListFragmentParams", GsonUtils.toJson(params))
                    bundle.putString("url", "1111")
                    pages.add(FragmentPagerItem.of(it.title, BenVideoLiveHomeFragmentV2::class.java, bundle))
                } else {
                    val bundle = Bundle()
                    bundle.putString("url", it.url)
                    pages.add(FragmentPagerItem.of(it.title, MediaWebPageFragment::class.java, bundle))
                }
            }
        }
    }

    private fun initViewPager() {
        if (pages.size > 0) {
            pagerAdapter = MediaPagerAdapter(this.childFragmentManager, pages)
            val viewPager = requireView().findViewById<ViewPager>(R.id.mViewPager)
            viewPager.adapter = pagerAdapter
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // Keeps up to three pages on each side of the current one alive, so with four or fewer
            // pages none are destroyed while swiping.
            viewPager.offscreenPageLimit=3
            if (BaseApplication.sIsXinhunan) {
                initDslTabLayout()
            } else {
                smartTabLayout?.setViewPager(viewPager)
            }
            // This is set after the tab strip is bound, so the strip shows the default tab as
            // selected.
            viewPager.currentItem = XhnmediaRouter.defaultTabIndex
            if (!BaseApplication.sIsXinhunan) {
                // Theme binding happens only for the smart-tab setup; the DslTabLayout tabs use
                // their own inflated views.
                ThemeManager.getInstance().bindTabLayout(this, smartTabLayout, pagerAdapter, viewPager, true)
            }
        }
    }

    /**
     * 初始化动态tab
     */
    private fun initDslTabLayout() {
        // Nothing is set up when the action bar has no DslTabLayout under that id.
        if (dslTabLayout != null) {
            // One TextView tab is added per page, in page order, so tab i matches page i.
            for (itemData in pages) {
                val tabView =
                    View.inflate(this.requireContext(), R.layout.item_media_tablayout_view, null) as TextView
                tabView.text = itemData.title
                dslTabLayout?.addView(tabView)
            }
            // Links the DslTabLayout to the pager, so selecting a tab changes the page and swiping
            // updates the tab.
            ViewPager1Delegate.install(
                requireView().findViewById<ViewPager>(R.id.mViewPager), dslTabLayout!!
            )
        }
    }

    override fun init() {

    }

    /**
     * 初始化个人中心
     */
    private fun initPersonalCenter() {
        if (!BaseApplication.sIsXinhunan) {
            // The personal center is set up only in the non-sIsXinhunan setup.
            loginService.setupPersonalCenter(
                BaseApplication.INSTANCE!!,
                requireView().findViewById<ImageView>(R.id.personalCenter),
                Color.parseColor("#f3f3f3"),
                0
            )
        }
    }

    /**
     * 跳转到指定页
     */
    @Subscribe
    fun onJumpToPageIndex(event: JumpToNavigationItemPageIndexEvent) {
        // Only events for navigation item "3" move the pager, and pageIndex is passed to it as
        // given.
        if (event.navigationItem == "3") {
            requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem = event.pageIndex
        }
    }

    override fun getDataBindingView(container: ViewGroup?): View? {
        // The binding is kept in the public binding field, and its root becomes the fragment view.
        binding = DataBindingUtil.inflate(
            this.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.fragment_media,
            container, false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registered in onViewCreated, so unregistered with the view: the handler calls
        // requireView.
        RxBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // No adapter means no pages were built, so there is no child to update.
        if (pagerAdapter == null) {
            return
        }
        //控制子fragment隐藏
        val viewPager = view?.findViewById<ViewPager>(R.id.mViewPager)
        // getItemFragment can return null when the current page's fragment has not been created
        // yet. Otherwise the child gets the opposite of hidden: hidden true sends false.
        if (viewPager != null && pagerAdapter!!.getItemFragment(
                viewPager,
                viewPager.currentItem
            ) != null) {
            pagerAdapter!!.getItemFragment(
                viewPager,
                viewPager.currentItem
            )!!.setUserVisibleHint(!hidden)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar()
        initPagerItems()
        initViewPager()
        initPersonalCenter()
        // Registration comes last because onJumpToPageIndex needs the view and the pager to exist.
        RxBus.getDefault().register(this)
    }

    override fun isUserDataBinding(): Boolean {
        return true
    }

    var binding: FragmentMediaBinding? = null

    /**
     * Works like onHiddenChanged, but passes the flag to the current page's fragment unchanged.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Logcat.D("NewsIndicatorFragment", "onHiddenChanged-------" + this + "---------" + isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        if (pagerAdapter == null) {
            return
        }
        val viewPager = view?.findViewById<ViewPager>(R.id.mViewPager)
        if (viewPager != null && pagerAdapter!!.getItemFragment(
                viewPager,
                viewPager.currentItem
            ) != null) {
            pagerAdapter!!.getItemFragment(
                viewPager,
                viewPager.currentItem
            )!!.setUserVisibleHint(isVisibleToUser)
        }
    }
}
