/*
 * Shows a launch splash page that picks one stored welcome ad at random and displays it as an
 * image or a local video before closing the host activity. onViewCreated reads the display time,
 * binds the views in setupViews, then loadWelcomeAds decides: no ads or a first launch closes
 * after defaultDelay, otherwise showAd branches on the ad type. Ad display ends through
 * scheduleFinish, which arms finishTimer to call finishPage, while jumpTimer drives the skip
 * countdown label. Tapping the ad opens its URL in WebPageActivity and tapping the countdown
 * skips, and both close the page at once. Pausing arms the finish timer with defaultDelay, and
 * onDestroyView releases the player and cancels both timers.
 */
package cn.com.elrotor.mobile.wxhn.ad

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.welcome.DownloadManager
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeAdsBean.WelcomeAd
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.wxhn.widget.scalablevideoview.ScalableVideoView

import com.bosphere.filelogger.FL
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evnedor.wxhn.activity.R
import com.voc.xhn.social_sdk_library.WebPageActivity

import java.io.File
import java.util.ArrayList
import java.util.Random

import org.jetbrains.anko.startActivity

@SuppressLint("CheckResult")
class CloudWelcomeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Target of a tap on the ad; it stays empty until showStaticAd copies ad.url, and onClick
     * ignores ad taps while it is empty, so video ads open nothing.
     */
    private var clickUrl: String = ""
    /**
     * Milliseconds an image ad stays up and where its countdown starts; onViewCreated may replace
     * it from config, and video playback overwrites it with the clip length.
     */
    private var welcomeShowTime = 3000L
    /**
     * Delay used when there is nothing to show, on errors, on pause and after a video ends.
     */
    private var defaultDelay = 0L
    private var isFirstOpen = false
    /**
     * jumpTimer updates the skip label once a second and finishTimer calls finishPage;
     * onDestroyView cancels both.
     */
    private var jumpTimer = RxTimer()
    private var finishTimer = RxTimer()
    private var welcomeAds: List<WelcomeAd> = ArrayList()
    private var welcomeInstance = WelcomeInstance.getInstance(mContext)

    /**
     * Records the launch through SharedPreferencesTools.setIsFirst and closes the host activity;
     * when mContext is null it does nothing, so a late timer or click has no effect.
     */
    private fun finishPage() {
        if (this.mContext != null) {
            SharedPreferencesTools.setIsFirst()
            activity?.finish()
            FL.d("WelcomeFragment", "finishPage")
        }
    }

    private fun loadWelcomeAds() {
        welcomeAds = welcomeInstance.getWelcomeAds()
        if (welcomeAds.isNotEmpty()) {
            // On a first launch, stored ads are not shown and the page closes after defaultDelay.
            if (isFirstOpen) {
                FL.d("WelcomeFragment", "isFirstOpen")
                scheduleFinish(defaultDelay)
            } else {
                // nextInt(size) yields 0 to size-1, so three ads give index 0, 1 or 2; the
                // isNotEmpty check keeps size above zero, which nextInt requires.
                val welcomeAd = welcomeAds[Random().nextInt(welcomeAds.size)]
                showAd(welcomeAd)
            }
        } else {
            FL.d("WelcomeFragment", "no data")
            scheduleFinish(defaultDelay)
        }
    }

    private fun setupViews() {
        // Must be read before loadWelcomeAds, which branches on it.
        isFirstOpen = SharedPreferencesTools.getIsFirst()
        val vfMain = requireView().findViewById<ViewFlipper>(R.id.vf_main)
        // Child 0 is the default image shown until an ad is ready; showStaticAd switches to child
        // 1 and showVideoAd to child 2.
        vfMain?.displayedChild = 0
        requireView().findViewById<ImageView>(R.id.img).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.welcome_video_layout).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_jump_count).setOnClickListener(this)
        // Sets the companion flag that other code reads through isInitialized().
        isInitialized = true

        if (BaseApplication.sIsXinhunan) {
            requireView().findViewById<ImageView>(R.id.iv_defult)
                .setImageResource(cn.com.elrotor.loginutil.R.drawable.welcome_drawable)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_defult)
                .setImageResource(R.drawable.welcome_xhncloud_drawable)
        }

        adjustBottomLogoHeight()
    }

    private fun adjustBottomLogoHeight() {
        val screenWidth = Tools.get_screenWidth(context)
        val screenHeight = Tools.get_screenHeight(context)
        // The bottom logo takes the screen height left below the ad image
        val ratio = if (WelcomeInstance.useLongImageRatio) 1.8611112f else 1.5324074f
        // Example: width 1000 and height 2000 with the 1.5324074 ratio gives 2000 minus 1532.4, so
        // 467.6, truncated to 467 pixels.
        var heightDiff = (screenHeight - screenWidth * ratio).toInt()
        // A screen shorter than the scaled width gives a negative value, clamped to zero so the
        // logo collapses.
        heightDiff = if (heightDiff < 0) 0 else heightDiff
        val params = requireView().findViewById<ImageView>(R.id.welcome_bottom_logo).layoutParams
        params.height = heightDiff
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            cn.com.elrotor.xhncloud.xinqiyang.R.id.img, cn.com.elrotor.xhncloud.xinqiyang.R.id.welcome_video_layout -> {
                // Ad taps act only when a URL was set: the event is logged with the URL, the page
                // opens in WebPageActivity and the welcome page closes.
                if (!TextUtils.isEmpty(clickUrl)) {
                    Monitor.getInstance().onEventWithParams("welcome_detail", Monitor.createParams(Pair("url", clickUrl)))
                    activity?.startActivity<WebPageActivity>("url" to clickUrl, "needSB" to false)
                    finishPage()
                }
            }
            cn.com.elrotor.xhncloud.xinqiyang.R.id.tv_jump_count -> {
                // Skipping closes at once rather than waiting for finishTimer.
                Monitor.getInstance().onEvent("welcome_skip")
                finishPage()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_welcome_cloud, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped and released here because nothing else frees it if the view goes
        // away mid-playback.
        view?.findViewById<ScalableVideoView>(R.id.video_view)?.let {
            it.stop()
            it.release()
        }
        FL.d("WelcomeFragment", "onDestroyView")
        // Cancelling both timers keeps the countdown and finishPage from firing after the view is
        // gone.
        jumpTimer.cancel()
        finishTimer.cancel()
    }

    override fun onPause() {
        super.onPause()
        FL.d("WelcomeFragment", "onPause")
        // Leaving the page, for example to the background, arms finishTimer with defaultDelay so
        // the welcome page closes instead of resuming the ad.
        scheduleFinish(defaultDelay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logcat.D("screen x320：" + this.resources.getDimensionPixelOffset(cn.com.elrotor.loginutil.R.dimen.x320).toString() + "---width：" + Tools.get_screenWidth(context) + "---height：" + Tools.get_screenHeight(context))
        if (!BaseApplication.sIsXinhunan) {
            if (AppConfigInstance.configData != null) {
                // Config holds seconds, so welcome_show_time 5 becomes 5000 ms; the sIsXinhunan
                // build, or missing config, keeps the 3000 ms default.
                welcomeShowTime = AppConfigInstance.configData!!.welcome_show_time.toLong() * 1000
            }
        }
        // setupViews must run first: it reads isFirstOpen and binds the views that loadWelcomeAds
        // fills.
        setupViews()
        loadWelcomeAds()
    }

    private fun showAd(ad: WelcomeAd) {
        // Type 0 is an image and 3 a video; any other type shows nothing and closes after
        // welcomeShowTime.
        when (ad.type) {
            0 -> showStaticAd(ad)
            3 -> showVideoAd(ad)
            else -> scheduleFinish(welcomeShowTime)
        }
    }

    /**
     * The image loads asynchronously, so the countdown and finish timer start only in the Glide
     * callbacks and a slow load keeps the default image up.
     */
    private fun showStaticAd(ad: WelcomeAd) {
        try {
            clickUrl = ad.url
            val staticLayout = requireView().findViewById<LinearLayout>(R.id.welcome_static_layout)
            staticLayout.visibility = View.VISIBLE
            CommonTools.loadImage(mContext, ad.ImageUrl, requireView().findViewById<ImageView>(R.id.img),
                object : RequestListener<Any> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Any>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load still waits the full welcomeShowTime before closing;
                        // returning false leaves Glide's own failure handling in place.
                        scheduleFinish(welcomeShowTime)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Any,
                        model: Any,
                        target: Target<Any>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The flipper moves to the ad only once the image is ready, so a failed
                        // load never shows an empty ad area.
                        view?.findViewById<ViewFlipper>(R.id.vf_main)?.displayedChild = 1
                        if (!TextUtils.isEmpty(ad.tag)) {
                            view?.findViewById<TextView>(R.id.tv_welcome_video_ad)?.visibility =
                                View.VISIBLE
                            view?.findViewById<TextView>(R.id.tv_welcome_video_ad)?.text =
                                ad.tag
                        }
                        // The display is recorded, then the finish timer and the countdown both
                        // start from welcomeShowTime so they end together.
                        WelcomeInstance.onAdShown(ad)
                        scheduleFinish(welcomeShowTime)
                        showCountdown(welcomeShowTime)
                        return false
                    }
                })
        } catch (e: Exception) {
            // Any exception during setup, such as requireView finding no view, closes the page
            // after defaultDelay.
            FL.d("WelcomeFragment", "show image error : " + e.message)
            scheduleFinish(defaultDelay)
        }
    }

    private fun showVideoAd(ad: WelcomeAd) {
        // Without video data there is nothing to play, so the page finishes right away.
        if (TextUtils.isEmpty(ad.videoJson)) {
            scheduleFinish(defaultDelay)
            return
        }

        // videoJson holds a WelcomeVideo, and playback uses only the local file DownloadManager
        // maps its URL to.
        val welcomeVideo =
            GsonUtils.fromLocalJson<WelcomeVideo>(ad.videoJson, WelcomeVideo::class.java)
        val videoPath = DownloadManager.getLocalPath(welcomeVideo.getVideoUrl())
        // A missing path or absent file closes the page after defaultDelay; the video is never
        // streamed.
        if (TextUtils.isEmpty(videoPath) || !File(videoPath!!).exists()) {
            scheduleFinish(defaultDelay)
            return
        }

        requireView().findViewById<ViewFlipper>(R.id.vf_main)?.displayedChild = 2
        val videoView = requireView().findViewById<ScalableVideoView>(R.id.video_view)
        videoView.setDataSource(videoPath)
        // getMuted of 0 plays at full volume on both channels; any other value mutes both.
        if (welcomeVideo.getMuted() == 0)
            videoView.setVolume(1f, 1f)
        else
            videoView.setVolume(0f, 0f)

        videoView.prepare(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer?) {
                // Playback starts only once preparation completes, and the info listener is
                // attached after start.
                requireView().findViewById<ScalableVideoView>(R.id.video_view)?.let {
                    it.start()
                    it.setOnInfoListener(object : MediaPlayer.OnInfoListener {
                        override fun onInfo(player: MediaPlayer?, what: Int, extra: Int): Boolean {
                            // Start the countdown once the first video frame is shown
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && player != null) {
                                WelcomeInstance.onAdShown(ad)
                                // welcomeShowTime becomes the clip length in ms, e.g. 6000 for a 6
                                // s clip, and feeds only the countdown label; closing waits for
                                // onCompletion.
                                welcomeShowTime = player.duration.toLong()
                                showCountdown(welcomeShowTime)
                            }
                            return false
                        }
                    })
                }
            }
        })

        videoView.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer?) {
                // A video ad closes when playback ends, not by a timed delay.
                scheduleFinish(defaultDelay)
            }
        })
    }

    private fun scheduleFinish(delay: Long) {
        // Single route for closing; every closing path in this class calls it with either
        // defaultDelay or welcomeShowTime.
        startFinishTimer(delay)
    }

    private fun showCountdown(delay: Long) {
        view?.findViewById<TextView>(R.id.tv_jump_count)?.visibility = View.VISIBLE
        // The label first shows whole seconds: integer division turns 6500 ms into 6.
        view?.findViewById<TextView>(R.id.tv_jump_count)?.text =
            "" + delay / 1000 + " 跳过"
        jumpTimer.interval(0, 1000, object : RxTimer.RxAction {
            override fun action(number: Long) {
                // With delay 5000, ticks 0 to 4 show 5, 4, 3, 2, 1; later ticks fail the check and
                // leave the label unchanged.
                if (number < delay / 1000) {
                    view?.findViewById<TextView>(R.id.tv_jump_count)
                        ?.setText("" + (delay / 1000 - number) + " 跳过")
                }
            }
        })
    }

    private fun startFinishTimer(welcomeShowTime: Long) {
        // The parameter shadows the field, so the delay comes from the caller, not from the
        // current welcomeShowTime.
        finishTimer.timer(welcomeShowTime, object : RxTimer.RxAction {
            override fun action(number: Long) {
                finishPage()
            }
        })
    }

    companion object {
        /**
         * Being in the companion, the flag is shared by all instances and outlives each fragment;
         * only setupViews and setInitialized change it.
         */
        private var isInitialized = false

        fun setInitialized(value: Boolean) {
            isInitialized = value
        }

        fun isInitialized(): Boolean {
            return isInitialized
        }
    }
}
