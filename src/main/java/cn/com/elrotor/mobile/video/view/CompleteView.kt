package cn.com.elrotor.mobile.video.view

import android.content.Context

class CompleteView(context: Context) : xyz.doikki.videocontroller.component.CompleteView(context)
