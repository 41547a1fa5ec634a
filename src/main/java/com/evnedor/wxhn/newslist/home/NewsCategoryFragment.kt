/*
 * Builds the Compose screen for one news category, choosing between an embedded web page and
 * native news lists. For web categories, XhnNewsCategoryComposable inflates a data-bound layout
 * whose web view sits in a pull-to-refresh layout, loads the category url, and resumes or pauses
 * that web view as listStatus changes. Otherwise it reads the category's channel tags and shows
 * either one XhnNewsListComposable or a horizontal pager with one list per tag.
 * XhnNewsListComposable picks a list view model by classType and turns the shared listStatus into
 * a per-page status, so only the pager page on screen counts as resumed.
 */
package com.evnedor.wxhn.newslist.home

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.LaunchedEffect
import cn.com.elrotor.composebase.dimen.toDp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.newslist.SecondChannelListComposable
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListComposable
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.theme.ComposeTheme
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagListBean
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.NewsListFragmentWebviewBinding
import com.evnedor.wxhn.newslist.home.airefresh.ComposeAiRefreshNewsListComposableModel
import com.evnedor.wxhn.newslist.home.newslistwithbanner.NewsListWithBannerComposableModel
import com.evnedor.wxhn.newslist.home.toutiao.ToutiaoNewsListViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.smtt.sdk.WebView

@Composable
fun XhnNewsListComposable(
    pagerState: PagerState,
    page: Int,
    showTopPadding: Boolean = false,
    newsListParams: NewsListParams,
    listStatus: State<ComposableStatus>
) {
    // The cast makes this composable require an Activity as the local context; any other Context
    // throws ClassCastException here.
    val context = LocalContext.current as Activity
    // The key joins the params' JSON with the current city, so different params or a city change
    // get a separate view model, while the same params and city reuse the stored one without
    // calling the factory.
    val viewModel = viewModel<BaseNewsListViewModel>(
        key = GsonUtils.toJson(newsListParams) + ChangeCityColumnLiveData.getCurrentCity(),
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // classType is matched ignoring case: TOUTIAO gets the Toutiao model, TUIJIAN the
                // AI refresh model, and any other value, null included, the banner model.
                return if (NewsListStringType.TOUTIAO.type.equals(newsListParams.classType, true)) {
                    ToutiaoNewsListViewModel(newsListParams) as T
                } else if (NewsListStringType.TUIJIAN.type
                        .equals(newsListParams.classType, true)
                ) {
                    ComposeAiRefreshNewsListComposableModel(newsListParams) as T
                } else {
                    NewsListWithBannerComposableModel(newsListParams) as T
                }
            }
        }
    )

    // The 45 offset is used only when the list is a pager page (showTopPadding true); a single
    // list starts at the top.
    val topPadding = if (showTopPadding) 45.toDp() else 0.dp
    // Inside the pager only the currently shown page is treated as resumed
    val currentStatus = derivedStateOf(
        remember(listStatus, showTopPadding, pagerState, page) {
            {
                if (listStatus.value != ComposableStatus.ON_RESUMED
                    || (showTopPadding && pagerState.currentPage != page)
                ) {
                    ComposableStatus.ON_PAUSED
                } else {
                    ComposableStatus.ON_RESUMED
                }
            }
        }
    )
    // Besides padding, model, params and status, the list receives a callback that opens
    // NoNetworkActivity from the activity context, and a renderer lambda that just applies the
    // renderer to the model.
    NewsListComposable(
        topPadding,
        viewModel,
        newsListParams,
        currentStatus,
        {
            val intent = Intent(context, NoNetworkActivity::class.java)
            context.startActivity(intent)
        }
    ) { model, renderer -> renderer(model) }
}

/**
 * Delegates to isRegularCategory, so the types excluded there never get a tag pager.
 */
private fun isChannelListType(classType: String): Boolean {
    return isRegularCategory(classType)
}

@Composable
fun XhnNewsCategoryComposable(
    newsListParams: NewsListParams,
    listStatus: MutableState<ComposableStatus>,
) {
    if (isWebPage(newsListParams)) {
        val context = LocalContext.current
        // remember has no keys, so the layout is inflated and the url loaded once; a later change
        // to newsListParams.url does not reload it.
        val rootView = remember {
            DataBindingUtil.inflate<NewsListFragmentWebviewBinding>(
                LayoutInflater.from(context),
                R.layout.news_list_fragment_webview,
                null,
                false
            ).apply {
                webviewFragment.loadUrl(newsListParams.url)
                // A pull-down reloads the page, and the refresh indicator is closed in
                // onPageFinished below, once the reloaded page completes.
                refreshLayout.setOnRefreshListener {
                    reloadWebView(this, it)
                }
                webviewFragment.setWebViewClient(object : X5WebView.MyWebViewClient(webviewFragment) {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        refreshLayout.finishRefresh()
                    }
                })
                // Only pull-down refresh is used; the web page has no load-more step.
                refreshLayout.setEnableLoadMore(false)
            }.root
        }
        // The factory hands back the remembered view and update does nothing, so recomposition
        // never touches the web view.
        AndroidView(factory = { rootView },
            modifier = Modifier.fillMaxWidth(),
            update = {}
        )

        // The effect reruns on each change of the status value; ON_RESUMED resumes the web view
        // and posts a bottom-button update tagged "NewsCategoryFragment_" plus the category id,
        // ON_PAUSED pauses it, and other statuses do nothing.
        LaunchedEffect(listStatus.value) {
            when {
                ComposableStatus.ON_RESUMED == listStatus.value -> {
                    rootView.findViewById<X5WebView>(R.id.webview_fragment).onResume()
                    RxBus.getInstance().post(
                        MainActivityBottomItemNewsButtonUpdateEvent(
                            false,
                            false,
                            "NewsCategoryFragment_" + newsListParams.id
                        )
                    )
                }
                ComposableStatus.ON_PAUSED == listStatus.value -> {
                    rootView.findViewById<X5WebView>(R.id.webview_fragment).onPause()
                }
            }
        }
    } else {
        ComposeTheme {
            // Holds one entry per pager page: the tag ids when the category is regular and has
            // tags, e.g. three tags give three ids, otherwise just the category's own id.
            val channelTags: ArrayList<String> = ArrayList<String>()
            val channelTagList: List<ChannelTagListBean.Clas>? =
                ChannelTagInstance.getClasses(newsListParams.channelId)
            if (channelTagList != null && channelTagList.isNotEmpty() && isChannelListType(newsListParams.classType)) {
                for (channelTagListBean: ChannelTagListBean.Clas in channelTagList) {
                    channelTags.add(channelTagListBean.id)
                }
            } else {
                channelTags.add(newsListParams.id)
            }
            // Created even when no pager is shown; the single list gets page 0 with showTopPadding
            // false, so the pager position never affects it.
            val pagerState = rememberPagerState()
            // Without tag ids (no tags, or not a regular category) one plain list shows the
            // category's own news, with no pager.
            if (channelTagList.isNullOrEmpty() || !isChannelListType(newsListParams.classType)) {
                XhnNewsListComposable(pagerState, 0, false, newsListParams, listStatus)
            } else {
                SecondChannelListComposable(
                    0,
                    pagerState,
                    channelTags
                ) {
                    // Page indexes line up with channelTagList because channelTags was filled from
                    // it in the same order.
                    HorizontalPager(
                        count = channelTags.size,
                        modifier = Modifier.fillMaxSize(),
                        state = pagerState
                    ) { page ->
                        val pageParams =
                            GsonUtils.fromLocalJson(GsonUtils.toJson(newsListParams), NewsListParams::class.java)!!
                        pageParams.id = channelTagList.get(page).id
                        pageParams.channelId = channelTagList.get(page).channelId
                        pageParams.tagType = channelTagList.get(page).tagType
                        pageParams.tagStyle = channelTagList.get(page).tagStyle
                        pageParams.tagExtra = channelTagList.get(page).tagExtra
                        XhnNewsListComposable(pagerState, page, true, pageParams, listStatus)
                    }
                }
            }
        }
    }
}

/**
 * The first two types are compared with exact case, while MY_FAVORITE is matched ignoring case;
 * any of the three makes the category not regular.
 */
private fun isRegularCategory(classType: String): Boolean {
    return NewsListStringType.LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST.type != classType
            && NewsListStringType.READ_HISTORY.type != classType
            && !NewsListStringType.MY_FAVORITE.type.equals(classType, ignoreCase = true)
}

fun isWebPage(newsListParams: NewsListParams): Boolean {
    // Both "url" and "1" mark a web category, ignoring case, but only with a url that is neither
    // null nor empty, as TextUtils.isEmpty checks.
    return ("url".equals(newsListParams.classType, ignoreCase = true)
            || "1".equals(newsListParams.classType, ignoreCase = true)
            ) && !TextUtils.isEmpty(newsListParams.url)
}

private fun reloadWebView(binding: NewsListFragmentWebviewBinding, refreshLayout: RefreshLayout) {
    // Only reloads the page; stopping the refresh animation is left to onPageFinished in the web
    // view client set up above.
    binding.webviewFragment.reload()
}
