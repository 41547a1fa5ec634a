package cn.com.elrotor.mobile.wxhn

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The app's start: runs the launcher activity, takes the steps given in -Dsteps (separated by
 * ";": "tap:TEXT" (a text, a view's content description, or the name of a view's id),
 * "type:TEXT" into the first empty field (else the first one), "back", "wait:SECONDS" (in real
 * time too, so that answers from the network come in), "link:URL" a scheme link delivered to the
 * running app, "scroll:TIMES" down the page's own list by its height, "restart" the app started
 * again with what it stored), then prints the texts on the screen and
 * writes a PNG of it to -Dscreenshot (target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private lateinit var activity: Activity
    /** The activities the app started since, the top one last. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    private fun top(): Activity = started.lastOrNull()?.get() ?: activity

    @Test
    fun start() {
        // what the app asks for is allowed, as a user allows it in the system's dialog
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // the device's player plays every video it is given, 30 s long
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        var splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        activity = splash.get()
        idle()
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "tap" -> check(tap(roots()) { it == arg } || tap(roots()) { it.contains(arg) }) { "no '$arg' on the screen" }
                "type" -> type(roots(), arg)
                // the system's back key reaches Activity.onBackPressed (target SDK 34, no predictive back)
                "back" -> @Suppress("DEPRECATION") top().onBackPressed()
                "link" -> splash.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                "restart" -> {
                    (started.reversed() + splash).forEach { it.pause().stop().destroy() }
                    started.clear()
                    BaseApplication.INSTANCE.onCreate()
                    splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
                    activity = splash.get()
                }
                "wait" -> repeat(arg.toInt() * 10) {
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                    Thread.sleep(100)
                    layout()
                }
                "scroll" -> repeat(arg.toIntOrNull() ?: 1) { scroll(roots()); idle() }
                else -> error("unknown step $step")
            }
            idle()
        }
        println("=== screen${if (activity.isFinishing) " (the activity has finished)" else ""}")
        roots().forEach { printTexts(it, "") }
        ShadowToast.getTextOfLatestToast()?.let { println("=== last toast: $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        for (window in roots()) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("screenshot", "target/screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${file.absolutePath}")
    }

    private fun idle() {
        repeat(5) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            followActivities()
            drawFrame()
            layout()
        }
    }

    /** Lays out the composable screens as their next frame would (they measure lazily). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layout() {
        roots().forEach { root -> walk(root) { if (it is ViewRootForTest) it.measureAndLayoutForTest() } }
    }

    /**
     * Draws the windows as a frame of the screen would: Compose lays out the views it hosts (a tab's
     * fragment) when it draws.
     */
    private fun drawFrame() {
        val canvas = android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        roots().forEach { it.draw(canvas) }
    }

    /**
     * Runs the activities the app started (each covers the one under it) and takes away the
     * finished ones.
     */
    private fun followActivities() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            val name = intent.component?.className ?: continue
            top().window.decorView.visibility = View.INVISIBLE
            @Suppress("UNCHECKED_CAST")
            started += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        }
        for (finished in started.filter { it.get().isFinishing }) {
            finished.get().window.decorView.visibility = View.GONE
            started -= finished
            finished.pause().stop().destroy()
        }
        top().window.decorView.visibility = View.VISIBLE
    }

    private fun roots(): List<View> =
        @Suppress("UNCHECKED_CAST")
        (Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null).let {
            it.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(it) as List<View>
        }).toList().filter { it.isShown }

    private fun walk(view: View, each: (View) -> Unit) {
        each(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), each)
    }

    private fun semantics(root: View): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        walk(root) { v ->
            if (v is ViewRootForTest) {
                fun add(n: SemanticsNode) { nodes += n; n.children.forEach { add(it) } }
                add(v.semanticsOwner.unmergedRootSemanticsNode)
            }
        }
        return nodes
    }

    private fun text(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    private fun printTexts(root: View, indent: String) {
        walk(root) { v -> if (v is TextView && v.isShown && v.text.isNotEmpty()) println("$indent[view] ${v.text}") }
        semantics(root).forEach { n -> text(n).takeIf { it.isNotBlank() }?.let { println("$indent$it") } }
    }

    private fun tap(roots: List<View>, matches: (String) -> Boolean): Boolean {
        for (root in roots.reversed()) {
            for (n in semantics(root)) {
                if (matches(text(n))) {
                    var node: SemanticsNode? = n
                    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
                    node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
                }
            }
            var clicked = false
            walk(root) { v ->
                val label = if (v is TextView) v.text.toString() else v.contentDescription?.toString()
                    ?: v.id.takeIf { it > 0xffffff }?.let { runCatching { v.resources.getResourceEntryName(it) }.getOrNull() }
                if (!clicked && label != null && v.isShown && matches(label)) {
                    var c: View? = v
                    while (c != null && !c.isClickable) c = c.parent as? View
                    clicked = (c ?: v).performClick()
                }
            }
            if (clicked) return true
        }
        return false
    }

    private fun scroll(roots: List<View>) {
        for (root in roots.reversed()) {
            // the outermost vertical list: the page's own, not a list inside one of its items
            val list = semantics(root).firstOrNull {
                it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null
            } ?: continue
            list.config[SemanticsActions.ScrollBy].action?.invoke(0f, list.size.height.toFloat())
            return
        }
        error("no list to scroll")
    }

    private fun type(roots: List<View>, value: String) {
        for (root in roots.reversed()) {
            semantics(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }?.let {
                it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)); return
            }
            val fields = mutableListOf<EditText>()
            walk(root) { v -> if (v is EditText && v.isShown) fields += v }
            (fields.firstOrNull { it.text.isEmpty() } ?: fields.firstOrNull())?.let { it.setText(value); return }
        }
        error("no field to type into")
    }
}
