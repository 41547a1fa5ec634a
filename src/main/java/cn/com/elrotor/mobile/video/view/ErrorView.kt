package cn.com.elrotor.mobile.video.view

import android.content.Context

class ErrorView(context: Context) : xyz.doikki.videocontroller.component.ErrorView(context)
