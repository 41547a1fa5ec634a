/*
 * Builds a top bar from a string array of seven slot names: slots 0–2 fill the left containers,
 * slot 3 fills the center or search-layout container, and slots 4–6 fill the right containers.
 * createView turns each name into a native view or a ComposeView. Params come either from the
 * programmatic constructor or from XML, where only the title is read and the rest keep their
 * defaults. After inflation, a posted onAppConfigFinished call sets the background. While attached
 * with useAppConfig, the bar also takes AppConfigFinishEvent from RxBus to redo that step. Two
 * Compose states let callers hide the search and avatar composables later.
 */
package cn.com.elrotor.mobile.common.actionbar.views

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.composebase.theme.ComposeTheme
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarAr
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarAvatarComposable
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarCheckAllComposable
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarImageLogoComposable
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarMessageComposable
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarNewsPaperComposable
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarSearch
import cn.com.elrotor.mobile.common.actionbar.composables.SearchLayoutComposable
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarTitleComposable
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarTodaySignComposable
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarVideoComposable
import cn.com.elrotor.mobile.common.actionbar.utils.setBackgroundFromModel
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.databinding.ActionBarBinding

class ActionBar : LinearLayout {
    private var params: ActionBarParams? = null
    var binding: ActionBarBinding? = null
    private val searchVisible = mutableStateOf(true)
    private val avatarVisible = mutableStateOf(true)

    /**
     * Registers on RxBus when useAppConfig is set, so a changed app config changes the
     * background, for as long as the bar is attached to a window. Every bar also gets one
     * onAppConfigFinished call, posted from initViews.
     */
    constructor(context: Context?, params: ActionBarParams) : super(context) {
        // params must be stored before initViews, because initViews and the composables it creates
        // read params!!.
        val payload: Array<String> = getContext().resources.getStringArray(params.itemsArrayId)
        this.params = params
        initViews(payload)
        if (this.params!!.useAppConfig) {
            RxBus.getInstance().register(this);
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray: TypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.XhnCloudActionBar)
        // If the attribute is absent, the id is 0 and getStringArray throws, so itemsArray is
        // required in XML.
        val itemsArrayId: Int = typedArray.getResourceId(R.styleable.XhnCloudActionBar_itemsArray, 0)
        val payload: Array<String> = typedArray.resources.getStringArray(itemsArrayId)
        // Other fields keep their ActionBarParams defaults, so useAppConfig is true and
        // registration happens in onAttachedToWindow.
        params = ActionBarParams()
        params!!.title = typedArray.getString(R.styleable.XhnCloudActionBar_title)
        typedArray.recycle()
        initViews(payload)
    }

    /**
     * Returns a non-null view for every input: "smart_layout" and "city_select" become native
     * views, and any other name, including an unknown one, becomes a ComposeView that shows
     * nothing for unmatched names.
     */
    private fun createView(item: String?): View? {
        return when {
            "smart_layout" == item -> {
                ActionBarSmartLayout(this.context)
            }
            "city_select" == item -> {
                ActionBarCitySelect(this.context)
            }
            else -> {
                ComposeView(this.context).apply {
                    setContent {
                        ComposeTheme {
                            // Names are matched case-sensitively. The title items fall back to a
                            // fixed default when params.title is null.
                            when (item) {
                                "message" -> ActionBarMessageComposable()
                                "search" -> ActionBarSearch()
                                "image_logo" -> ActionBarImageLogoComposable()
                                "video" -> ActionBarVideoComposable()
                                "avatar_without_theme" -> ActionBarAvatarComposable(
                                    useTheme = false,
                                    visibility = avatarVisible
                                )

                                "avatar" -> ActionBarAvatarComposable()
                                "avator_xiang_wen" -> ActionBarAvatarComposable(
                                    false,
                                    R.mipmap.xiangwen_user_head
                                )

                                "check_all" -> ActionBarCheckAllComposable()

                                "search_without_theme" -> ActionBarSearch(
                                    useThemeIcon = false,
                                    visible = searchVisible
                                )

                                "search_xiang_wen" -> ActionBarSearch(
                                    useThemeIcon = false,
                                    isXiangwen = true
                                )

                                "title" -> ActionBarTitleComposable(
                                    params!!.title ?: "新湖南云"
                                )

                                "title_without_theme" -> ActionBarTitleComposable(
                                    params!!.title ?: "新湖南云",
                                    shouldUseTopbarColorConfig = false
                                )

                                "ar_scan" -> ActionBarAr()

                                "todaysign" -> ActionBarTodaySignComposable()

                                "search_layout" -> SearchLayoutComposable()

                                "newspaper" -> ActionBarNewsPaperComposable()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The array must hold at least seven entries, since indexes 0–6 are read unconditionally; an
     * empty string leaves that slot's container untouched.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initViews(actionBarConfig: Array<String>) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false so the containers can be filled first; the root is
        // added to this layout at the end.
        binding = DataBindingUtil.inflate(inflater, R.layout.action_bar, this, false);
        if (params!!.statusBarPadding) {
            val layoutParams =
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    Tools.getStatusBarHeight(context)
                )
            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams = layoutParams
            // Index 0 puts a status-bar-high spacer above every other child of actionBarContainer.
            binding!!.actionBarContainer.addView(linearLayout, 0)
        }
        actionBarConfig.apply {
            if (!TextUtils.isEmpty(get(0))) {
                binding!!.leftContainer1.visibility = VISIBLE
                binding!!.leftContainer1.addView(createView(get(0)))
            }
            if (!TextUtils.isEmpty(get(1))) {
                binding!!.leftContainer2.visibility = VISIBLE
                binding!!.leftContainer2.addView(createView(get(1)))
            }
            if (!TextUtils.isEmpty(get(2))) {
                binding!!.leftContainer3.visibility = VISIBLE
                binding!!.leftContainer3.addView(createView(get(2)))
            }
            if (!TextUtils.isEmpty(get(3))) {
                // Only slot 3 is checked for "search_layout", ignoring case, and routed to its own
                // container; unlike the side slots, no container visibility is changed here.
                if ("search_layout".equals(get(3), ignoreCase = true)){
                    //当大小写不敏感的比较两个字符串是否相等的时候
                    binding!!.searchLayoutContainer.addView(createView(get(3)))
                }else{
                    binding!!.centerContainer.addView(createView(get(3)))
                }
            }
            // createView runs twice here; the view built for the null check is discarded and a
            // second one is added.
            if (!TextUtils.isEmpty(get(4)) && createView(get(4)) != null) {
                binding!!.rightContainer1.visibility = VISIBLE
                binding!!.rightContainer1.addView(createView(get(4)))
            }
            if (!TextUtils.isEmpty(get(5)) && createView(get(5)) != null) {
                binding!!.rightContainer2.visibility = VISIBLE
                binding!!.rightContainer2.addView(createView(get(5)))
            }
            if (!TextUtils.isEmpty(get(6))) {
                binding!!.rightContainer3.visibility = VISIBLE
                if (createView(get(6)) != null) {
                    binding!!.rightContainer3.addView(createView(get(6)))
                }
            }
        }
        addView(binding!!.root)
        // Posted so the first background load happens without any event arriving. If the bar is
        // not yet attached, the runnable waits until it is.
        post {
            //通知一次
            onAppConfigFinished(AppConfigFinishEvent())
        }
    }

    /**
     * Decision order: if showBackground is false, nothing changes. Without useAppConfig, bgResId
     * is used. With useAppConfig, the app-config image model is used when it is non-null,
     * otherwise bgResId. Example: useAppConfig true and bgAndroid null gives bgResId.
     */
    @Subscribe
    fun onAppConfigFinished(event: AppConfigFinishEvent?) {
        //订阅AppConfig完成事件
        if (params!!.showBackground) {
            //根据配置数据修改背景图
            if (!params!!.useAppConfig) {
                //不使用appconfig数据
                setBackgroundFromModel(context, params!!.bgResId, this)
            } else if (AppConfigInstance.configData?.newsTopBg?.bgAndroid != null) {
                //非空使用appconfig数据
                setBackgroundFromModel(
                    context,
                    AppConfigInstance.configData?.newsTopBg?.bgAndroid!!,
                    this
                )
            } else {
                // Fallback when the app config has no Android top background yet; a later event
                // can replace it with the configured image.
                setBackgroundFromModel(
                    context,
                    params!!.bgResId,
                    this
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration repeats on every attach, pairing with the unregister in
        // onDetachedFromWindow, so events only arrive while the bar is on screen.
        if (params!!.useAppConfig) {
            RxBus.getInstance().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Called on every detach, whether or not this bar registered.
        RxBus.getInstance().unregister(this)
    }

    fun setAvatarVisibility(isShow: Boolean) {
        // Only the composable built for "avatar_without_theme" reads this state; other avatar
        // items ignore it.
        avatarVisible.value = isShow
    }

    fun setSearchVisibility(isShow: Boolean) {
        // Only the composable built for "search_without_theme" reads this state, so the call has
        // no effect on other search items.
        searchVisible.value = isShow
    }

    class ActionBarParams() {
        @JvmField
        var itemsArrayId: Int = 0
        @JvmField
        var title: String? = null
        @JvmField
        var bgResId: Int = R.mipmap.app_news_head_bg
        @JvmField
        var statusBarPadding: Boolean = true
        @JvmField
        var useAppConfig: Boolean = true

        /**
         * 背景是否显示
         */
        @JvmField
        var showBackground: Boolean = true
    }
}
