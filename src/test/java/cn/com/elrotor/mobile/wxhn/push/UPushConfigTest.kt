/*
 * Checks the push setup started by agreeing and how type 13 pushes are handled. A recorder
 * subscribed to RxBus keeps every posted event. The first test matches the UPushStateEvent's token
 * with the stored one. The second feeds messages straight to PushAgent's message handler, then
 * counts bus events, alert dialogs and system notifications. The handler is read only after
 * agreeing, because the agreement is what starts push.
 */
package cn.com.elrotor.mobile.wxhn.push

import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.UPushStateEvent
import cn.com.elrotor.mobile.common.rxbusevent.message.PushMessageEvent
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class UPushConfigTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    private val events = mutableListOf<Any>()
    /**
     * Subscribing on Any keeps every posted event in order; each assertion picks the kind it needs
     * with filterIsInstance.
     */
    private val recorder = object {
        @Subscribe
        fun on(event: Any) {
            events += event
        }
    }

    @Before
    fun listen() = RxBus.getDefault().register(recorder)

    /**
     * Unregistering after each test stops a recorder from outliving its test instance.
     */
    @After
    fun stopListening() = RxBus.getDefault().unregister(recorder)

    @Test
    fun agreeingStartsPushAndStoresTheDeviceToken() {
        // No token is stored before agreeing. Afterwards there is exactly one UPushStateEvent,
        // carrying the same non-empty token.
        assertEquals("", SharedPreferencesTools.getPushDeviceToken())
        compose.onNodeWithText("同意").performClick()
        compose.waitForIdle()
        val token = SharedPreferencesTools.getPushDeviceToken()
        assertTrue(token.isNotEmpty())
        assertEquals(listOf(token), events.filterIsInstance<UPushStateEvent>().map { it.deviceToken })
        val agent = PushAgent.getInstance(BaseApplication.INSTANCE)
        // The app installs its own notification click handler on the push agent.
        assertTrue(agent.notificationClickHandler is XhnUmengNotificationClickHandler)
    }

    @Test
    fun aType13PushIsPostedOrShownAsTheCodeDecidesAndATapOpensTheApp() {
        compose.onNodeWithText("同意").performClick()
        compose.waitForIdle()
        val app = BaseApplication.INSTANCE
        val handler = PushAgent.getInstance(app).messageHandler
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun push(type: String, param: String) = UMessage().apply {
            title = "新湖南"
            text = "推送"
            extra["type"] = type
            extra["param"] = param
        }

        val notice = """{"message_type_id":2,"title":"服务通知"}"""
        // message_type_id 2 is posted to the bus only, as a PushMessageEvent with the raw param:
        // no dialog and no notification.
        handler.dealWithNotificationMessage(app, push("13", notice))
        compose.waitForIdle()
        assertEquals(listOf(notice), events.filterIsInstance<PushMessageEvent>().map { it.param })
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(0, notifications.size())

        // message_type_id 3 with tag_type_id 1 shows an alert dialog titled with the message's
        // title while a page is in front, again with no notification.
        handler.dealWithNotificationMessage(app, push("13", """{"message_type_id":3,"tag_type_id":1,"title":"新消息","content":"你有一条评论回复"}"""))
        compose.waitForIdle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("新消息", shadowOf(dialog).title)
        assertEquals(0, notifications.size())

        // Other ids and unreadable params fall back to the system notification.
        val news = push("13", """{"message_type_id":3,"tag_type_id":2}""")
        handler.dealWithNotificationMessage(app, news)
        handler.dealWithNotificationMessage(app, push("13", "not json"))
        // Both messages became notifications, and the bus still holds only the first
        // PushMessageEvent.
        assertEquals(2, notifications.size())
        assertEquals(1, events.filterIsInstance<PushMessageEvent>().size)

        // With no page in front, the message centre's message is a system notification.
        ForegroundManager.getInstance().onActivityDestroyed(ForegroundManager.getInstance().currentActivity)
        handler.dealWithNotificationMessage(app, push("13", """{"message_type_id":3,"tag_type_id":1,"title":"新消息"}"""))
        assertEquals(3, notifications.size())

        // A tap starts SplashActivity with the push's type and param as string extras.
        PushAgent.getInstance(app).notificationClickHandler.launchApp(app, news)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("13", opened.getStringExtra("type"))
        assertEquals(news.extra["param"], opened.getStringExtra("param"))
    }
}
