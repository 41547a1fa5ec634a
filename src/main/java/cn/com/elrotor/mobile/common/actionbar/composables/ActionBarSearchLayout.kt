/*
 * Draws a tappable, rounded search bar. Its hint color, background color and leading icon come
 * from the app configuration in AppConfigInstance, with local color resources and a bundled
 * drawable as fallbacks. Three remembered derived states compute these values as strings, and the
 * layout parses the color strings into Compose colors when it draws. Tapping the bar opens one of
 * two search routes, chosen by BaseApplication.sIsXinhunan. When that flag is set and
 * HotSearchInstance holds keywords, a vertical pager moves to the next keyword every five seconds,
 * and tapping a keyword opens search with it filled in; otherwise a fixed hint is shown. A string
 * resource decides which extra button, if any, sits at the right end.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.alibaba.android.arouter.launcher.ARouter
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance
import cn.com.elrotor.mobile.common.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ActionBar搜索框
 */
@Composable
fun SearchLayoutComposable() {
    // Yields the hint text color as a hex string with alpha. The refreshCount check passes for any
    // non-negative count, and then a non-empty config color is used. A seven-character value such
    // as "#3A3A3A" becomes "#FF3A3A3A", which makes it opaque.
    val mTextColor = remember {
        derivedStateOf {
            var themeTextColor: String? = null
            AppConfigInstance.let {
                if (it.refreshCount.value >= 0) {
                    themeTextColor = it.configData?.newsTopBg?.colorSearchHint
                    if (themeTextColor.isNullOrEmpty()) {
                        themeTextColor = null
                    } else if (themeTextColor?.length == 7) {
                        themeTextColor = themeTextColor?.replace("#", "#FF")
                    }
                }
            }
            if (themeTextColor != null) {
                themeTextColor
            } else {
                // The fallback turns the resource color int into hex, so 0xFF999999 gives
                // "#ff999999". Integer.toHexString drops leading zeros of a low alpha, and the
                // shorter string still parses to the same number.
                val mColor = BaseApplication.INSTANCE.let {
                    ContextCompat.getColor(
                        it,
                        R.color.serach_text_color
                    )
                }
                "#${Integer.toHexString(mColor)}"
            }
        }
    }

    // Follows the same rules as the hint color, but reads the search background config value and
    // the search_layout_bg_clr resource.
    val mSearchBackgroundColor = remember {
        derivedStateOf {
            var searchBackgroundColor: String? = null
            AppConfigInstance.let {
                if (it.refreshCount.value >= 0) {
                    searchBackgroundColor = it.configData?.newsTopBg?.colorSearchBg
                    if (searchBackgroundColor.isNullOrEmpty()) {
                        searchBackgroundColor = null
                    } else if (searchBackgroundColor?.length == 7) {
                        searchBackgroundColor = searchBackgroundColor?.replace("#", "#FF")
                    }
                }
            }
            if (searchBackgroundColor != null) {
                searchBackgroundColor
            } else {
                val mColor = BaseApplication.INSTANCE.let {
                    ContextCompat.getColor(it, R.color.search_layout_bg_clr)
                }
                "#${Integer.toHexString(mColor)}"
            }
        }
    }

    // Holds the configured search icon address. It holds an empty string when the refresh count is
    // negative or no icon is configured, and the image below treats that empty string as the cue
    // to show the bundled drawable.
    val mSearchUrl = remember {
        derivedStateOf {
            AppConfigInstance.let {
                if (it.refreshCount.value >= 0 && !it.configData?.newsTopBg?.iconHeadSearch.isNullOrEmpty()) {
                    it.configData?.newsTopBg?.iconHeadSearch
                } else {
                    ""
                }
            }
        }
    }


    // The background strips "#" and parses the rest as base 16, so "#FF3A3A3A" becomes the ARGB
    // value 0xFF3A3A3A. Both gradient stops use that color, which gives a solid fill inside the 15
    // dp rounded shape.
    Row(modifier = Modifier
        .height(dimenDp(25))
        .fillMaxWidth()
        .clickable(
            onClick = {
                if (BaseApplication.sIsXinhunan) {
                    ARouter.getInstance().build("/xhnsearch/search_v2").navigation()
                } else {
                    ARouter.getInstance().build("/xhnsearch/search").navigation()
                }
            },
        )
        .background(
            Brush.horizontalGradient(
                listOf(
                    Color(mSearchBackgroundColor.value!!.removePrefix("#").toLong(16)),
                    Color(mSearchBackgroundColor.value!!.removePrefix("#").toLong(16)),
                )
            ),
            RoundedCornerShape(dimenDp(15))
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(
            modifier = Modifier.width(dimenDp(8)),
        )
        val placeHolderResId = R.drawable.search_text_svg
        // Coil gets either the drawable resource id or the remote address as its model.
        AsyncImage(
            model = mSearchUrl.value.let { if (it == "") placeHolderResId else mSearchUrl.value },
            modifier = Modifier
                .width(dimenDp(11))
                .height(dimenDp(13)),
            contentDescription = stringResource(R.string.search_text),

            )
        Spacer(
            modifier = Modifier.width(dimenDp(4)),
        )
        // Hot keywords roll only when the list is non-empty and the flag is set; otherwise the
        // else branch shows the fixed hint text.
        val hotKeywords = HotSearchInstance.hotSearches
        if (hotKeywords.size > 0 && BaseApplication.sIsXinhunan) {
            val pagerState = rememberPagerState()
            // User scrolling is off, so pages change only through the timed effect below. Each
            // page's text opens search_v2 and passes that keyword under "keyword".
            VerticalPager(
                count = HotSearchInstance.hotSearches.size,
                modifier = Modifier
                    .weight(1f),
                state = pagerState,
                userScrollEnabled = false,
            ) { page ->
                Box(
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // ORing with 0xFF shl 24 forces full opacity whatever alpha the string
                    // carries, so "#803A3A3A" draws as 0xFF3A3A3A.
                    Text(
                        text = HotSearchInstance.hotSearches[page].searchName
                            ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = {
                                    ARouter.getInstance().build("/xhnsearch/search_v2")
                                        .withString(
                                            "keyword",
                                            HotSearchInstance.hotSearches[page].searchName.toString()
                                        )
                                        .navigation()
                                },
                            ),
                        color = Color(mTextColor.value!!
                            .removePrefix("#").toLong(16) or (0xFF.toLong() shl 24)),
                        maxLines = 1,
                        fontSize = dimenSp(12),
                        overflow = TextOverflow.Ellipsis,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // The effect is keyed on currentPage, so each page change restarts the five-second
            // wait and the effect keeps looping. The modulo wraps the index: with three keywords,
            // page 2 moves to page 0.
            val scope = rememberCoroutineScope()
            // Auto-advance to the next hot keyword every 5 seconds
            LaunchedEffect(pagerState.currentPage) {
                delay(5000)
                scope.launch {
                    pagerState.animateScrollToPage((pagerState.currentPage + 1) % HotSearchInstance.hotSearches.size)
                }
            }
            Spacer(
                modifier = Modifier.width(dimenDp(10))
            )
        } else {
            // Takes the remaining width, so the right-hand button stays at the end of the row.
            Text(
                text = stringResource(id = R.string.top_search_text),
                modifier = Modifier
                    .padding(dimenDp(0))
                    .weight(1f),
                color = Color(mTextColor.value!!
                    .removePrefix("#").toLong(16) or (0xFF.toLong() shl 24)),
                fontSize = dimenSp(12),
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The right_view resource picks the trailing button: "ar_scan" calls ActionBarAr, "video"
        // calls ActionBarVideoComposable, and an empty or other value adds nothing.
        val rightViewType =
            BaseApplication.INSTANCE!!.resources.getString(R.string.right_view)
        if (!TextUtils.isEmpty(rightViewType)) {
            when (rightViewType) {
                "ar_scan" -> {
                    ActionBarAr()
                }
                "video" -> {
                    ActionBarVideoComposable()
                }
            }
        }
        // This trailing 8 dp spacer matches the leading one.
        Spacer(
            modifier = Modifier.width(dimenDp(8)),
        )
    }
}
