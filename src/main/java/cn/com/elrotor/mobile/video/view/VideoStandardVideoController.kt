package cn.com.elrotor.mobile.video.view

import android.content.Context
import xyz.doikki.videocontroller.StandardVideoController

class VideoStandardVideoController(context: Context) : StandardVideoController(context)
