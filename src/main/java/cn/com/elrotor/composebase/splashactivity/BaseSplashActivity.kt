/*
 * Hosts the splash and the main page in one content tree. onCreate builds the SplashViewModel,
 * posts NewSplashActivityEvent on the bus, and sets showMainPage from the stored privacy agreement
 * choice. The content then draws the skin hook and MainPageComposable with that flag. Because
 * showMainPage is Compose state, setting it from SplashPage's agree button recomposes the content
 * with the main page shown.
 */
package cn.com.elrotor.composebase.splashactivity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.R
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.rxbusevent.NewSplashActivityEvent
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.MainPageComposable

/**
 * The app's single activity: the splash with the privacy agreement, then the main page under it.
 */
open class BaseSplashActivity : FragmentActivity() {
    /**
     * Set in onCreate, so it is null before then; SplashPage reads it only through safe calls.
     */
    var viewModel: SplashViewModel? = null

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ViewModelProvider(this)[SplashViewModel::class.java]
        viewModel = model
        RxBus.getInstance().post(NewSplashActivityEvent())
        // When the agreement was agreed on an earlier start, the main page shows at once and the
        // splash draws nothing.
        model.showMainPage.value = ComposeBaseApplication.getInstance().isPrivacyAgreementAgreed
        setContent {
            splashActivityDecorViewChangeSkin()
            // Reading showMainPage.value here ties this content to that state, so setting it to
            // true later redraws it with the main page.
            MainPageComposable(model, model.showMainPage.value)
        }
    }

    /**
     * Empty here; a subclass overrides it to add composable content that is drawn before the main
     * page.
     */
    @Composable
    open fun splashActivityDecorViewChangeSkin() {
    }

    /**
     * The splash, drawn over the main page until it shows; asks for the privacy agreement first.
     * Refusing leaves the app.
     */
    @Composable
    fun SplashPage() {
        if (viewModel?.showMainPage?.value == true) return
        Box(Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
            Text(ComposeBaseApplication.sAppName ?: "", fontSize = 28.sp, color = Color(0xFFD32F2F))
        }
        if (ComposeBaseApplication.getInstance().isPrivacyAgreementAgreed != true) {
            // onDismissRequest does nothing, so a tap outside or the back key leaves the dialog
            // up; only its two buttons end it.
            AlertDialog(
                onDismissRequest = {},
                title = { Text(stringResource(R.string.privacy_agreement_title)) },
                text = { Text(stringResource(R.string.privacy_agreement_content)) },
                confirmButton = {
                    TextButton(onClick = {
                        ComposeBaseApplication.getInstance().agreePrivacyAgreement()
                        viewModel?.showMainPage?.value = true
                    }) { Text(stringResource(R.string.privacy_agreement_agree)) }
                },
                dismissButton = {
                    TextButton(onClick = { finish() }) { Text(stringResource(R.string.privacy_agreement_refuse)) }
                }
            )
        }
    }
}
