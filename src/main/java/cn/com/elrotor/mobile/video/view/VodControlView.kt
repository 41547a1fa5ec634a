package cn.com.elrotor.mobile.video.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.beans.VideoPackage
import xyz.doikki.videocontroller.R

/**
 * The bottom bar of dkplayer with a mute button, a speed switch and a definition switch added
 * before the full-screen button. A live video hides the progress, the speed and the definition.
 */
class VodControlView(context: Context) : xyz.doikki.videocontroller.component.VodControlView(context) {
    interface OnRateSwitchListener {
        fun onDefinitionSwitch(url: String)
    }

    interface OnSpeedSwitchListener {
        fun onSpeedSwitch(speed: Float)
    }

    private val speeds = floatArrayOf(1.0f, 1.25f, 1.5f, 2.0f, 0.75f)
    private var speedIndex = 0
    private var definitions: List<VideoPackage.Video> = emptyList()
    private var definitionIndex = 0
    private var isLive = false
    private var rateSwitchListener: OnRateSwitchListener? = null
    private var speedSwitchListener: OnSpeedSwitchListener? = null
    private val muteButton = ImageView(context)
    private val speedButton = textButton()
    private val definitionButton = textButton()

    init {
        val bottomContainer = findViewById<LinearLayout>(R.id.bottom_container)!!
        val size = resources.getDimensionPixelSize(R.dimen.dkplayer_controller_height)
        val padding = resources.getDimensionPixelSize(R.dimen.dkplayer_controller_icon_padding)
        muteButton.setPadding(padding, padding, padding, padding)
        val index = bottomContainer.indexOfChild(findViewById(R.id.fullscreen))
        bottomContainer.addView(muteButton, index, LinearLayout.LayoutParams(size, size))
        bottomContainer.addView(speedButton, index + 1)
        bottomContainer.addView(definitionButton, index + 2)

        muteButton.setOnClickListener {
            val wrapper = mControlWrapper ?: return@setOnClickListener
            wrapper.isMute = !wrapper.isMute
            BaseApplication.isVideoMute = wrapper.isMute
            refreshMuteIcon()
        }
        speedButton.setOnClickListener {
            speedIndex = (speedIndex + 1) % speeds.size
            refreshSpeed()
            speedSwitchListener?.onSpeedSwitch(speeds[speedIndex])
        }
        definitionButton.setOnClickListener {
            if (definitions.size > 1) {
                definitionIndex = (definitionIndex + 1) % definitions.size
                refreshDefinition()
                definitions[definitionIndex].url?.let { rateSwitchListener?.onDefinitionSwitch(it) }
            }
        }
        refreshSpeed()
        refreshDefinition()
    }

    private fun textButton() = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val padding = resources.getDimensionPixelSize(R.dimen.dkplayer_default_spacing) / 2
        setPadding(padding, 0, padding, 0)
    }

    fun setRateSwitchListener(listener: OnRateSwitchListener?) {
        rateSwitchListener = listener
    }

    fun setSpeedSwitchListener(listener: OnSpeedSwitchListener?) {
        speedSwitchListener = listener
    }

    fun refreshMuteIcon() {
        muteButton.setImageResource(
            if (mControlWrapper?.isMute == true) R.drawable.dkplayer_ic_action_volume_off
            else R.drawable.dkplayer_ic_action_volume_up
        )
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, anim)
        if (isVisible) refreshMuteIcon()
    }

    fun setLiveState(isLive: Boolean) {
        this.isLive = isLive
        val vodOnly = if (isLive) View.GONE else View.VISIBLE
        findViewById<View>(R.id.curr_time)?.visibility = vodOnly
        findViewById<View>(R.id.seekBar)?.visibility = if (isLive) View.INVISIBLE else View.VISIBLE
        findViewById<View>(R.id.total_time)?.visibility = vodOnly
        showBottomProgress(!isLive)
        refreshSpeed()
        refreshDefinition()
    }

    /**
     * The streams of the video to switch between; the one playing is videoPackage.video.
     */
    fun setDefinitionData(videoPackage: VideoPackage) {
        definitions = videoPackage.videoList ?: emptyList()
        definitionIndex = definitions.indexOfFirst { it.url == videoPackage.video?.url }.coerceAtLeast(0)
        refreshDefinition()
    }

    /**
     * Back to normal speed, as a new video starts.
     */
    fun reset() {
        speedIndex = 0
        refreshSpeed()
    }

    fun release() {
        rateSwitchListener = null
        speedSwitchListener = null
        definitions = emptyList()
    }

    private fun refreshSpeed() {
        speedButton.text = "${speeds[speedIndex]}X"
        speedButton.visibility = if (isLive) View.GONE else View.VISIBLE
    }

    private fun refreshDefinition() {
        val definition = definitions.getOrNull(definitionIndex)
        definitionButton.text = definition?.definition?.takeIf { it.isNotEmpty() } ?: "清晰度${definitionIndex + 1}"
        definitionButton.visibility = if (isLive || definitions.size < 2) View.GONE else View.VISIBLE
    }
}
