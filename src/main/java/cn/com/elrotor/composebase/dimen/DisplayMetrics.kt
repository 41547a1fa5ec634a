package cn.com.elrotor.composebase.dimen

import android.util.DisplayMetrics
import cn.com.elrotor.composebase.ComposeBaseApplication

/**
 * The screen's display metrics.
 */
val displayMetrics: DisplayMetrics
    get() = ComposeBaseApplication.application.resources.displayMetrics
