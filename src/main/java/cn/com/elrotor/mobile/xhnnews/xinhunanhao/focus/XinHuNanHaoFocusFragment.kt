/*
 * Shows a list of followed accounts inside a Fragment, built with Compose inside a ComposeView.
 * onCreateView takes a shared model from the activity's ViewModel store and builds one
 * composition. That composition picks a login prompt, a list for choosing accounts to follow, or a
 * news list, based on BaseApplication.sIsXinhunan, the login flag and the first content item.
 * Lifecycle callbacks write two Compose states, statusState and loginState, and each write
 * recomposes the screen. RxBus events, registered in onResume and unregistered in onDestroy,
 * refresh the model or remove items from it.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListComposable
import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.tips.TipsComposable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.event.XinHuNanHaoFocusChangeEvent
import com.alibaba.android.arouter.launcher.ARouter

class XinHuNanHaoFocusFragment : Fragment() {
    /**
     * Kept so onDestroy can strip the ComposeView's children and drop the reference.
     */
    private var composeView:View? = null
    /**
     * Null until onCreateView runs. The event handlers are registered later, in onResume, so by
     * then this is set.
     */
    private var composableModel: XinHuNanHaoFocusComposableModel? = null
    /**
     * Starts as ON_CREATE. The isVisible mapping turns any value except ON_RESUMED into ON_PAUSED,
     * so the news list treats ON_CREATE as paused.
     */
    private val statusState = mutableStateOf(ComposableStatus.ON_CREATE)
    /**
     * Read once when the fragment is built, then read again on every onResume.
     */
    private val loginState = mutableStateOf(SharedPreferencesTools.isLogin())


    @Composable
    fun FocusNoLoginComposable() {
        // The 100 dp top padding pushes the image and the button down from the top edge of the
        // screen.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(top = dimenDp(100)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                    painter = painterResource(id = R.mipmap.tips_no_login_xhnh),
                    contentDescription = null,
                    modifier = Modifier
                            .width(dimenDp(210))
                            .height(dimenDp(210))
            )

            // This 90 by 30 dp pill has a 15 dp corner radius, which is half its height, so its
            // ends are fully round. A tap opens the login route, and a later LoginEvent refreshes
            // the list.
            Box(modifier = Modifier
                    .width(dimenDp(90))
                    .height(dimenDp(30))
                    .border(
                            BorderStroke(1.dp, color = Color(0xFFFFC9C9)),
                            shape = RoundedCornerShape(dimenDp(15))
                    )
                    .clickable { ARouter.getInstance().build("/user/login").navigation() },
                    contentAlignment = Alignment.Center
            ) {
                Text(
                        text = "立即登录",
                        color = Color(0xFFFE6363),
                        fontSize = dimenSp(13)
                )
            }

        }
    }

    /**
     * Wraps the SelectFocusList view. Shown when the user follows nothing yet, so they can pick
     * accounts to follow.
     */
    @Composable
    fun SelectFocusListComposable(

    ) {
        AndroidView(
                factory = { context -> SelectFocusList(context) },
                modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ViewModel store belongs to the activity, not the fragment, so the model outlives
        // this fragment's view.
        val modelStoreOwner: FragmentActivity = requireActivity()
        val factory = SavedStateViewModelFactory(
            BaseApplication.INSTANCE,
            requireActivity(),
                arguments
        )
        // Fetching by the fixed key "XinHuNanHaoFocusFragment" returns the same model instance
        // each time within one activity.
        composableModel =
                ViewModelProvider(modelStoreOwner, factory).get("XinHuNanHaoFocusFragment", XinHuNanHaoFocusComposableModel::class.java)

        composeView = ComposeView(requireContext()).apply {
            setContent {
                // Disposes the composition when the view tree's lifecycle is destroyed, not when
                // the view is detached.
                this@apply.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                Column(
                        modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                ) {
                    // When the flag is false, the screen adds its own ActionBar with a fixed title
                    // and a fixed item array. Only this branch shows an action bar.
                    if (!BaseApplication.sIsXinhunan) {
                        val params = ActionBar.ActionBarParams()
                        params.itemsArrayId = R.array.action_bar_config_for_hu_nan_jiao_yu_hao
                        params.title = "湖南教育号"
                        // The board resource decides whether the top bar gets its background
                        // drawable.
                        if (this@apply.resources.getBoolean(R.bool.is_show_other_topbar_bg)) {
                            params.bgResId = R.drawable.other_topbar_bg
                        }
                        AndroidView(factory = { ctx -> ActionBar(ctx, params) })
                    }
                    if (BaseApplication.sIsXinhunan) {
                        // Reading loginState here subscribes the composition to it. When onResume
                        // writes a new value, this branch switches between TipsComposable and the
                        // login prompt.
                        if(loginState.value) {
                            TipsComposable(
                                composableModel!!, true, false, startNoNetworkActivity = {
                                    // 网络加载失败
                                    startActivity(
                                        Intent(
                                            activity,
                                            NoNetworkActivity::class.java
                                        )
                                    )
                                }, headerContent = null
                            ) {
                                // Nothing is drawn while contentItems is empty. When it has items,
                                // only the first one is checked, and it must be a
                                // XinHuNanHaoFocusViewModel or the cast throws.
                                if(composableModel!!.contentItems.size>0) {
                                    val first = composableModel!!.contentItems.get(0) as XinHuNanHaoFocusViewModel
                                    // If the first item has no focus items, the user follows no
                                    // one yet, so the selection list replaces the news list.
                                    if(first.focusItems().isEmpty()) {
                                        SelectFocusListComposable()
                                    } else {
                                        NewsListComposable(
                                                0.dp,
                                                composableModel!!,
                                                null,
                                                isVisible = derivedStateOf {
                                                    when (statusState.value) {
                                                        ComposableStatus.ON_RESUMED -> ComposableStatus.ON_RESUMED
                                                        else -> ComposableStatus.ON_PAUSED
                                                    }
                                                }, startNoNetworkActivity = {}, lazyColumnItemWrapper = { item, render -> render(item) }
                                        )
                                    }
                                }
                            }
                        } else {
                            // 没有登录的情况下显示
                            FocusNoLoginComposable()
                        }
                    } else {// 其他版本直接显示
                        // This path matches the logged-in path above but skips the login check and
                        // the TipsComposable wrapper, so it has no loading or error tips and no
                        // no-network screen.
                        if(composableModel!!.contentItems.size>0) {
                            val first = composableModel!!.contentItems.get(0) as XinHuNanHaoFocusViewModel
                            if(first.focusItems().isEmpty()) {
                                SelectFocusListComposable()
                            } else {
                                NewsListComposable(
                                        0.dp,
                                        composableModel!!,
                                        null,
                                        isVisible = derivedStateOf {
                                            when (statusState.value) {
                                                ComposableStatus.ON_RESUMED -> ComposableStatus.ON_RESUMED
                                                else -> ComposableStatus.ON_PAUSED
                                            }
                                        }, startNoNetworkActivity = {}, lazyColumnItemWrapper = { item, render -> render(item) }
                                )
                            }
                        }
                    }
                }
            }
        }
        return composeView
    }
    /**
     * Called through RxBus. It removes the event's item from the shared model.
     */
    @Subscribe
    fun onRemoveRecyclerviewItem(event: RemoveRecyclerviewItemEvent) {
        composableModel!!.removeBaseViewModel(event.item)
    }
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // Only a login refreshes the list, and a logout event is ignored here. Setting LOADING
        // before refresh makes the UI show the loading state while data is fetched.
        if (event.isLogin) {
            composableModel?.viewStatus?.value = ViewStatus.LOADING
            composableModel?.refresh()
        }
    }

    @Subscribe
    fun onFocusChangeEvent(event: XinHuNanHaoFocusChangeEvent) {
        // The followed accounts have changed, so the whole model is reloaded.
        composableModel?.refresh()
    }
    override fun onDestroy() {
        super.onDestroy()
        // The only place the fragment unregisters from RxBus, so it keeps receiving events while
        // paused.
        RxBus.getInstance().unregister(this)
        // Removing the children and clearing the field drops the view hierarchy when the fragment
        // itself is destroyed.
        if (composeView != null && composeView is ComposeView) {
            (composeView as ComposeView).removeAllViews()
        }
        composeView = null
    }


    override fun onPause() {
        super.onPause()
        // News list visibility becomes paused through the isVisible mapping.
        statusState.value = ComposableStatus.ON_PAUSED
    }

    override fun onResume() {
        super.onResume()
        // Registration happens here, after onCreateView, so every handler sees a non-null
        // composableModel.
        RxBus.getInstance().register(this)
        statusState.value = ComposableStatus.ON_RESUMED
        // Reading the flag again catches a login that finished on another screen, even without a
        // LoginEvent.
        loginState.value = SharedPreferencesTools.isLogin()
    }

    /**
     * Pager visibility hints write statusState directly. A page hidden while its fragment is
     * resumed therefore reads as ON_PAUSED, and onResume or a visible hint sets it back to
     * ON_RESUMED.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        statusState.value = if (isVisibleToUser) ComposableStatus.ON_RESUMED else ComposableStatus.ON_PAUSED
    }
}
