/*
 * Builds a banner slide out of plain Android views. This layout's one child is minView, which
 * stacks the Glide-loaded picture, an empty video container and a title strip along the bottom.
 * startPlay hands that container to the shared BannerVideoPlayerV2 instance, so a playing video
 * lies over the picture but under the title.
 */
package com.evnedor.wxhn.newslist.home.views.banner.banneritemview

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.router.IntentUtil
import com.bumptech.glide.Glide
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2

/**
 * One slide of a banner: its picture with its title over the bottom (minView), the place its
 * video plays in; a tap opens its news.
 */
class BannerItemView(context: Context, private val newsAd: News_ad) : FrameLayout(context) {
    val minView = FrameLayout(context)
    private val videoContainer = FrameLayout(context)

    init {
        val picture = ImageView(context)
        picture.scaleType = ImageView.ScaleType.CENTER_CROP
        // The default picture shows until Glide has loaded ImgUrl into the centre-cropped view.
        Glide.with(context).load(newsAd.ImgUrl).placeholder(R.drawable.default_pic).into(picture)
        minView.addView(picture, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        minView.addView(videoContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val density = resources.displayMetrics.density
        val title = TextView(context)
        // A null or empty formatted title falls back to the ad name.
        title.text = if (TextUtils.isEmpty(newsAd.formattedTitle)) newsAd.ADName else newsAd.formattedTitle
        title.setTextColor(Color.WHITE)
        title.textSize = 16f
        title.maxLines = 1
        title.ellipsize = TextUtils.TruncateAt.END
        title.setBackgroundColor(0x66000000)
        // The paddings are dp values turned into pixels by the screen density: at density 3, 13 dp
        // becomes 39 px and the 24 dp bottom padding becomes 72 px.
        title.setPadding((13 * density).toInt(), (6 * density).toInt(), (13 * density).toInt(), (24 * density).toInt())
        minView.addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        addView(minView)
        setOnClickListener { IntentUtil.launchByRouter(context, newsAd.router) }
    }

    /**
     * Plays the slide's video (miniUrl) over its picture; a slide without one plays nothing.
     */
    fun startPlay() {
        BannerVideoPlayerV2.instance.play(videoContainer, newsAd.miniUrl ?: return)
    }
}
