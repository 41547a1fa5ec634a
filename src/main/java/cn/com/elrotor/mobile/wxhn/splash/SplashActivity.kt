/*
 * Hosts the splash and main page and routes deep links into it. Scheme URLs posted on RxBus are
 * wrapped in an Intent and sent down the same onNewIntent path as external intents. Once the
 * privacy agreement is agreed, that path hands them with viewModel to
 * SchemeAndPushAndShortCutHandler. The decor view's saturation follows the configured theme, and
 * Umeng share results are forwarded from onActivityResult. Back presses go to the video player
 * first, then the page state, then a two-press exit check.
 */
package cn.com.elrotor.mobile.wxhn.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.BaseSplashActivity
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.sheetExpanded
import cn.com.elrotor.composebase.utils.SaturationUtil
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.wxhn.ad.AdActivity
import cn.com.elrotor.mobile.wxhn.scheme.SchemeEvent
import cn.com.elrotor.mobile.wxhn.splash.utils.SchemeAndPushAndShortCutHandler

import com.umeng.socialize.UMShareAPI

class SplashActivity : BaseSplashActivity() {

    @Composable
    override fun splashActivityDecorViewChangeSkin() {
        // A "gray" theme in the config data gives saturation 0; any other, empty or missing theme,
        // or a negative refreshCount, gives 1.
        val saturation by remember {
            derivedStateOf {
                if (AppConfigInstance.refreshCount.value.toInt() >= 0 &&
                    !AppConfigInstance.configData?.theme.isNullOrEmpty() &&
                    "gray" == AppConfigInstance.configData?.theme
                ) 0F else 1F
            }
        }
        // Keyed on saturation, so the effect reruns only when the value changes, not on every
        // recomposition.
        LaunchedEffect(saturation) {
            SaturationUtil.applySaturation(window.decorView, saturation)
        }
    }

    /**
     * Reached through RxBus after onCreate registers this activity; the URL then takes the same
     * path as an incoming scheme intent.
     */
    @Subscribe
    fun handleSchemeEvent(event: SchemeEvent) {
        onNewIntent(Intent().apply { data = Uri.parse(event.url) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("SplashActivity", "onCreate$this")
        super.onCreate(savedInstanceState)
        RxBus.getDefault().register(this)
        // A start with the agreement given opens on the launch ad, over the main page
        if (savedInstanceState == null && BaseApplication.INSTANCE!!.isPrivacyAgreementAgreed == true) {
            startActivity(Intent(this, AdActivity::class.java))
        }
    }

    override fun onNewIntent(incomingIntent: Intent) {
        super.onNewIntent(intent)
        //隐私协议未同意
        if (BaseApplication.INSTANCE!!.isPrivacyAgreementAgreed == false) return
        Log.d("SplashActivity", "onNewIntent${incomingIntent?.data}")
        // Without a viewModel the intent is not handled, only logged.
        if (incomingIntent != null && viewModel != null) {
            SchemeAndPushAndShortCutHandler.handle(this, incomingIntent, viewModel!!)
            return
        }
        Log.e("SplashActivity","onNewIntent$this::incomingIntent=$incomingIntent::viewModel=$viewModel")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 双击后退退出程序
     */
    private var lastBackPressedTime: Long = 0
    override fun onBackPressed() {
        // A full-screen video takes the press to leave full screen, and the page stays.
        if (VideoPlayer.getInstance().handleBackPressed()) {
            return
        }
        // The default back handling runs until the view model is ready, and also while the sheet
        // is expanded.
        if (viewModel?.isReady() != true || sheetExpanded.value) {
            super.onBackPressed()
            return
        }
        // Two presses within 2000 ms send the task to the background. A press at 10000 shows the
        // toast, and one at 11500 (gap 1500) moves it back. One at 12500 (gap 2500) shows the
        // toast again.
        if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
            MyToast.show(BaseApplication.INSTANCE, "再按一次退出${getString(R.string.application_name)}")
            lastBackPressedTime = System.currentTimeMillis()
        } else { // 不退出应用，只将 app 放入后台
            moveTaskToBack(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops whatever super saved, so a recreated activity restores none
        // of it.
        outState.clear()
    }
}
