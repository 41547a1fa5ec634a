package cn.com.elrotor.mobile.wxhn.widget.scalablevideoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * A video view that fills itself with the video, cropping what is beyond its bounds (center crop).
 */
class ScalableVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), TextureView.SurfaceTextureListener {

    private val mediaPlayer = MediaPlayer()

    init {
        surfaceTextureListener = this
        mediaPlayer.setOnVideoSizeChangedListener { _, width, height -> scaleVideo(width, height) }
    }

    fun setDataSource(path: String) {
        mediaPlayer.setDataSource(path)
    }

    fun setVolume(left: Float, right: Float) {
        mediaPlayer.setVolume(left, right)
    }

    fun prepare(listener: MediaPlayer.OnPreparedListener) {
        mediaPlayer.setOnPreparedListener(listener)
        mediaPlayer.prepareAsync()
    }

    fun setOnInfoListener(listener: MediaPlayer.OnInfoListener) {
        mediaPlayer.setOnInfoListener(listener)
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        mediaPlayer.setOnCompletionListener(listener)
    }

    fun start() {
        mediaPlayer.start()
    }

    fun stop() {
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
    }

    fun release() {
        mediaPlayer.release()
    }

    private fun scaleVideo(videoWidth: Int, videoHeight: Int) {
        if (videoWidth == 0 || videoHeight == 0 || width == 0 || height == 0) return
        val scale = maxOf(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
        val matrix = Matrix()
        matrix.setScale(videoWidth * scale / width, videoHeight * scale / height, width / 2f, height / 2f)
        setTransform(matrix)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        mediaPlayer.setSurface(Surface(surface))
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        scaleVideo(mediaPlayer.videoWidth, mediaPlayer.videoHeight)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
