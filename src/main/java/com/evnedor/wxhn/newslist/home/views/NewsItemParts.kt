package com.evnedor.wxhn.newslist.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.common.router.IntentUtil
import coil.compose.AsyncImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val NewsTitleColor = Color(0xFF222222)
val NewsInfoColor = Color(0xFF9EA4A9)

/**
 * A row of a news list: its content, padded, over a thin line; a tap opens the news of router.
 */
@Composable
fun NewsItemRow(router: BaseRouter?, divider: Boolean = true, content: @Composable ColumnScope.() -> Unit) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().clickable { IntentUtil.launchByRouter(context, router) }) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), content = content)
        if (divider) Divider(Modifier.padding(horizontal = 16.dp), color = Color(0xFFF0F0F0))
    }
}

@Composable
fun NewsItemTitle(text: CharSequence?, modifier: Modifier = Modifier, maxLines: Int = 2, fontSize: TextUnit = 17.sp, color: Color = NewsTitleColor, bold: Boolean = false) {
    Text(
        text?.toString().orEmpty(),
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = if (bold) FontWeight.Bold else null,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * A picture of a news, cropped to its box, grey until it loads.
 */
@Composable
fun NewsItemPicture(url: String?, modifier: Modifier) {
    Box(modifier.clip(RoundedCornerShape(4.dp)).background(Color(0xFFEEEEEE))) {
        AsyncImage(model = url, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
    }
}

@Composable
fun NewsItemInfo(text: String, modifier: Modifier = Modifier, color: Color = NewsInfoColor) {
    Text(text, modifier = modifier, color = color, fontSize = 12.sp, maxLines = 1)
}

/**
 * A time in seconds as a list shows it: "刚刚", "5分钟前", "3小时前", then the date ("05-12").
 */
fun formatListTime(seconds: Long): String {
    val elapsed = System.currentTimeMillis() / 1000 - seconds
    return when {
        elapsed < 60 -> "刚刚"
        elapsed < 3600 -> "${elapsed / 60}分钟前"
        elapsed < 86400 -> "${elapsed / 3600}小时前"
        else -> SimpleDateFormat("MM-dd", Locale.CHINA).format(Date(seconds * 1000))
    }
}

/**
 * The title of a card of news (a module of the page), bold.
 */
@Composable
fun NewsCardTitle(text: String?) {
    NewsItemTitle(text, Modifier.padding(bottom = 4.dp), maxLines = 1, bold = true)
}

/**
 * A news of a card as one line of title; a tap opens it.
 */
@Composable
fun NewsTitleLink(title: CharSequence?, router: BaseRouter?) {
    val context = LocalContext.current
    NewsItemTitle(title, Modifier.fillMaxWidth().clickable { IntentUtil.launchByRouter(context, router) }.padding(vertical = 6.dp), maxLines = 1, fontSize = 15.sp)
}
