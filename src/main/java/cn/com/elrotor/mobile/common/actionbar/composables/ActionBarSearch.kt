/*
 * Shows an optional search icon in the action bar and sends taps to a search screen. A remembered
 * derived state returns the configured iconHeadSearch URL only when useThemeIcon is true and
 * refreshCount is not negative. Otherwise the image uses a bundled icon chosen by isXiangwen.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import coil.compose.AsyncImage
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A default visible state is created anew on each call. A caller that needs to hide the icon
 * passes its own MutableState and changes its value.
 */
@Composable
fun ActionBarSearch(
    useThemeIcon: Boolean = true,
    isXiangwen: Boolean = false,
    visible: MutableState<Boolean> = mutableStateOf(true)
) {
    // useThemeIcon is captured once by the keyless remember, so changing that argument later does
    // not switch icons.
    val themeSearchUrl = remember {
        derivedStateOf {
            AppConfigInstance.run {
                if (refreshCount.value >= 0 && !configData?.newsTopBg?.iconHeadSearch.isNullOrEmpty() && useThemeIcon) {
                    configData?.newsTopBg?.iconHeadSearch
                } else {
                    ""
                }
            }
        }
    }
    // When visible is false nothing is composed, so the click target goes away too.
    if( visible.value){
        AsyncImage(
            model = if(themeSearchUrl.value == "") {
                if (isXiangwen) R.mipmap.xiangwen_search else R.mipmap.ic_search
            } else {
                themeSearchUrl.value
            },
            contentDescription = stringResource(R.string.search_text),
            modifier = Modifier
                .width(dimenDp(20))
                .height(dimenDp(20))
                .clickable(onClick = {
                    if (BaseApplication.sIsXinhunan) {
                        // isXiangwen adds type 1 to the v2 route. Other builds ignore it.
                        if (isXiangwen) {
                            ARouter.getInstance()
                                .build("/xhnsearch/search_v2")
                                .withInt("type", 1)
                                .navigation()
                        } else {
                            // 新湖南搜索页
                            ARouter.getInstance().build("/xhnsearch/search_v2").navigation()
                        }
                    } else {
                        // 其他站搜索页
                        ARouter.getInstance().build("/xhnsearch/search").navigation()
                    }
                }))
    }
}
