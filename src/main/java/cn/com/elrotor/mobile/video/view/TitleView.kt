package cn.com.elrotor.mobile.video.view

import android.content.Context

class TitleView(context: Context) : xyz.doikki.videocontroller.component.TitleView(context)
