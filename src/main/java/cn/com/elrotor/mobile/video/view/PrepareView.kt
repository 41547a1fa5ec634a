package cn.com.elrotor.mobile.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.common.beans.VideoPackage
import com.bumptech.glide.Glide
import xyz.doikki.videocontroller.R

/**
 * The cover shown before a video plays, with a "直播中" badge on a live video.
 */
class PrepareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    xyz.doikki.videocontroller.component.PrepareView(context, attrs) {
    private val thumb = findViewById<ImageView>(R.id.thumb)!!
    private val liveBadge = TextView(context).apply {
        text = "直播中"
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setBackgroundColor(Color.parseColor("#E11513"))
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(padding * 2, padding, padding * 2, padding)
        visibility = View.GONE
    }

    init {
        addView(liveBadge, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
    }

    /**
     * url is the live item's url, null for a video that is not live; status 2 is a live stream
     * that is on now.
     */
    fun setLiveInfo(url: String?, liveStatus: Int) {
        liveBadge.visibility = if (url != null && liveStatus == 2) View.VISIBLE else View.GONE
    }

    fun setPreData(videoPackage: VideoPackage?) {
        Glide.with(thumb).load(videoPackage?.cover).into(thumb)
    }
}
